/*
 * Shows a paged list of visitor log entries in a RecyclerView, drawing entries whose id is 0 as a
 * loading row and every other entry as a visitor card. Binding the last position asks the
 * registered OnLoadMoreListener for more data once, and further requests stay blocked until
 * notifyDataChanged clears isLoading. setLoadMoreListener must be called before the last item is
 * bound, and setMoreDataAvailable(false) stops further requests. Each card shows the visitor's
 * first unit, how long ago they came in and their verification state, and a tap is passed to
 * ICallBackListonClick only when the network is available.
 */
package com.lanravik.sentinel.module.visitorLog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackListonClick
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class VisitorApprovedAdapter(
    val context: Context,
    val visitorListOBJ: ArrayList<VisitorInsideLogs>,
    private val callBackObj: ICallBackListonClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set when a load-more request goes out and cleared only by notifyDataChanged, so the same
     * last row cannot trigger several requests while data is loading.
     */
    private var isLoading: Boolean = false
    /**
     * Read without a check in onBindViewHolder, so binding the last row before setLoadMoreListener
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var loadMoreListener: OnLoadMoreListener
    private var isMoreDataAvailable = true
    /**
     * viewType values come from getItemViewType: 0 builds a visitor card, and any other value
     * builds the loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        if (viewType == 0) {
            val view: View = inflater.inflate(R.layout.layout_visitor_list, parent, false)
            return UserViewHolder(view)
        } else {
            val view: View = inflater.inflate(R.layout.load_more_view, parent, false)
            return LoadingViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The request fires when the last position is bound, meaning the list has been scrolled to
        // its end. With 10 items, binding position 9 calls onLoadMore once, and positions 0 to 8
        // never do.
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading) {
            isLoading = true
            loadMoreListener.onLoadMore()
        }
        val userViewType: Int = getItemViewType(position)
        // Loading rows need no data, so only type 0 holders are bound.
        if (userViewType == 0) {
            (holder as UserViewHolder).bindData(
                context,
                visitorListOBJ[position],
                position,
                callBackObj
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Entries with id 0 act as the load-more placeholder
        return if (visitorListOBJ[position].id != 0) 0
        else 1
    }

    override fun getItemCount(): Int {
        return visitorListOBJ.size
    }

    internal fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    internal fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgVisitorStatus: ImageView = itemView.findViewById(R.id.imgVisitorStatus)
        private val imgVisitorOBJ: ImageView = itemView.findViewById(R.id.imgVisitor)
        private val txtNameOBJ: TextView = itemView.findViewById(R.id.txtName)
        private val txtPhoneOBJ: TextView = itemView.findViewById(R.id.txtPhone)
        private val txtBlockOBJ: TextView = itemView.findViewById(R.id.txtBlock)
        private val txtTimeOBJ: TextView = itemView.findViewById(R.id.txtTime)
        private val llVisitedStatus: LinearLayout = itemView.findViewById(R.id.llVisitedStatus)
        private val rootLayout: LinearLayout = itemView.findViewById(R.id.rootLayout)

        /**
         * Only the first entry of visitor_unit_associations is shown, and an empty list makes the
         * [0] lookups throw.
         */
        @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")
        fun bindData(
            context: Context,
            visitorInsideLogs: VisitorInsideLogs,
            position: Int,
            callBackObj: ICallBackListonClick
        ) {
            val blockName =
                visitorInsideLogs.visitor_unit_associations[0].unit.block.block_name
            val unitNo=visitorInsideLogs.visitor_unit_associations[0].unit.unit_no
            txtNameOBJ.text =
                "${visitorInsideLogs.visitor.first_name} ${visitorInsideLogs.visitor.last_name}"
            txtPhoneOBJ.text= visitorInsideLogs.visitor.phone_number
            txtBlockOBJ.text = "${blockName}${" - "}${unitNo}"
            val inTime = visitorInsideLogs.in_time
            // Cleared first because holders are recycled, so an entry without a usable in_time
            // must not keep the previous entry's time.
            txtTimeOBJ.text = ""
            if (!TextUtils.isEmpty(inTime)) {
                if (inTime!!.length > 11) {
                    // With the dd-MM-yyyy hh:mm a layout parsed below, the first 11 characters are
                    // the date and a space, so this keeps only the hh:mm a part.
                    val time = inTime.substring(11, inTime.length)
                    val cal = Calendar.getInstance()
                    val currentDateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a")
                    // The current time is formatted and parsed again with the same pattern, which
                    // cuts it to whole minutes, just like in_time.
                    val currentDateAndTime: String = currentDateFormat.format(cal.time)
                    val curFormater = SimpleDateFormat("dd-MM-yyyy hh:mm a")
                    // Throws ParseException if in_time does not match the pattern.
                    val currentDate = curFormater.parse(visitorInsideLogs.in_time)
                    val curDate = curFormater.parse(currentDateAndTime)
                    // Elapsed milliseconds from the visitor's entry to now.
                    val differenceDates: Long = curDate!!.time - currentDate!!.time
                    val seconds = differenceDates / 1000
                    val minutes = seconds / 60
                    val hours = minutes / 60
                    val days = hours / 24
                    // The remainder after whole days is split into hours and minutes. For example,
                    // 26 h 15 min is 94,500,000 ms, which gives days 1 and a remainder of
                    // 8,100,000 ms, so hours1 is 2 and minutes1 is 15, shown as "1 Days, 2 Hrs, 15
                    // Mts".
                    val duration: Long = differenceDates % (24 * 60 * 60 * 1000)
                    val hours1 = duration / (60 * 60 * 1000)
                    val minutes1 = duration % (60 * 60 * 1000) / (60 * 1000)
                    var durationS: String
                    // The days part is left out when less than 24 hours have passed.
                    if (days.toInt() == 0) {
                        durationS = "${hours1} Hrs, ${minutes1} Mts"
                    } else {
                        durationS = "${days} Days, ${hours1} Hrs, ${minutes1} Mts"
                    }
                    txtTimeOBJ.text = "$time ( $durationS )"
                }
            }

            // Only the exact value NOT_VERIFIED gets the first color, and any other value,
            // including null, gets the second.
            if (visitorInsideLogs.visitor_unit_associations[0].verified_by_owner == "NOT_VERIFIED") {
                llVisitedStatus.setBackgroundColor(Color.parseColor("#e9504f"));
            } else {
                llVisitedStatus.setBackgroundColor(Color.parseColor("#75b21e"));
            }
            // The status icon is shown only for GUEST visitors, and the else branch hides it again
            // on recycled holders.
            if (visitorInsideLogs.visitor_type == "GUEST") {
                imgVisitorStatus.visibility = View.VISIBLE
            } else {
                imgVisitorStatus.visibility = View.GONE
            }
            // The same drawable is shown while the image loads and when the load fails or the
            // image is missing.
            val options = RequestOptions().placeholder(R.drawable.ic_user_no_image)
                .error(R.drawable.ic_user_no_image)
            Glide.with(context)
                .load(
                    visitorInsideLogs.visitor.image
                )
                .apply(options)
                .into(imgVisitorOBJ)
            rootLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (!Util.isNetworkAvailable(context)) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.no_internet),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // position is captured when the row is bound, so it can be stale if the
                        // list changes without rebinding.
                        callBackObj.onClickRecyclerView(visitorInsideLogs, position)
                    }
                }
            })

        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindUser(userName: String) {
        }
    }

    class LoadHolder(v: View) : RecyclerView.ViewHolder(v)

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    /**
     * Callers add or remove items, including placeholder entries with id 0, and then call this to
     * refresh the list and allow the next load-more request.
     */
    fun notifyDataChanged() {
        //Refresh data and adjust flags here
        notifyDataSetChanged()
        isLoading = false
    }
}
