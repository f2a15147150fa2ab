/*
 * Shows a paged list of pending visitor entries in a RecyclerView. Entries with a non-zero id
 * become visitor rows, and entries with id 0 become a loading footer. Binding the last position
 * asks the load-more listener for the next page once, and it cannot ask again until the host calls
 * notifyDataChanged. Each UserViewHolder fills one visitor row and sends approve, deny,
 * phone-approval and app-approval taps to the ICallBackPendingApproval callback after a network
 * check. An app-approval tap starts a 30-second countdown that disables all four action buttons.
 * The holder records which visitor owns that countdown, so a reused row clears a lock that belongs
 * to another visitor.
 */
package com.lanravik.sentinel.module.visitorPending.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.visitorLog.model.VisitorListPending
import com.lanravik.sentinel.module.visitorPending.inter.ICallBackPendingApproval

/**
 * Changes to visitorListOBJ appear on screen only after notifyDataChanged, which is also what
 * re-arms paging.
 */
class VisitorPendingApprovalAdapter(
    val context: Context?,
    val visitorListOBJ: ArrayList<VisitorListPending>,
    private val callBackObj: ICallBackPendingApproval
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onBindViewHolder when a page is requested and cleared only by notifyDataChanged, so
     * repeated binds of the last row do not fire duplicate requests.
     */
    private var isLoading: Boolean = false
    /**
     * After the host passes false through setMoreDataAvailable, reaching the end of the list no
     * longer triggers a load.
     */
    private var isMoreDataAvailable: Boolean = true
    /**
     * Must be set through setLoadMoreListener before a bind reaches the last position, or reading
     * this lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var loadMoreListener: OnLoadMoreListener

    companion object {
        /**
         * getItemViewType returns these values and onCreateViewHolder matches on them.
         */
        private const val TYPE_ITEM = 0
        private const val TYPE_LOAD = 1
    }

    /**
     * Any view type other than TYPE_ITEM inflates the loading footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_ITEM -> {
                val view = inflater.inflate(R.layout.list_visitor_pending, parent, false)
                UserViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.load_more_view, parent, false)
                VisitorPendingApprovalAdapter.LoadingViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // With 10 entries, binding position 9 (itemCount - 1) calls onLoadMore once; later binds
        // of position 9 skip the call while isLoading stays true.
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading) {
            isLoading = true
            loadMoreListener.onLoadMore()
        }
        // Footer rows get no data binding because their layout is static.
        if (getItemViewType(position) == TYPE_ITEM) {
            (holder as UserViewHolder).bindData(
                context!!,
                position,
                visitorListOBJ.get(position),
                callBackObj
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An entry whose id is 0 acts as the load-more placeholder, so the host can append one to
        // show the footer.
        return if (visitorListOBJ.get(position).id != 0) TYPE_ITEM else TYPE_LOAD
    }

    override fun getItemCount(): Int {
        return visitorListOBJ.size
    }

    internal fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    /* notifyDataSetChanged is final method so we can't override it
    call adapter.notifyDataChanged(); after update the list
     */
    fun notifyDataChanged() {
        // The list change is announced first, and only then is the flag cleared, so the next bind
        // at the end may request another page.
        notifyDataSetChanged()
        isLoading = false
    }

    internal fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    class LoadHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ll_app_approvalOBJ: LinearLayout = itemView.findViewById(R.id.ll_app_approval)
        val ll_phone_approvalOBJ: LinearLayout = itemView.findViewById(R.id.ll_phone_approval)
        val ll_approveOBJ: LinearLayout = itemView.findViewById(R.id.ll_approve)
        val ll_denyOBJ: LinearLayout = itemView.findViewById(R.id.ll_deny)
        private val img_visitorOBJ: ImageView = itemView.findViewById(R.id.img_visitor)
        private val visitorName: TextView = itemView.findViewById(R.id.txt_name_visitor)
        private val visiting: TextView = itemView.findViewById(R.id.txt_visiting_visitor_check_out)
        private val date: TextView = itemView.findViewById(R.id.txt_date_visitor_check_out)
        private val time: TextView = itemView.findViewById(R.id.txt_time_visitor_check_out)
        private val visit_contact: TextView = itemView.findViewById(R.id.txt_visitor_contact)
        val txtTimeCountOBJ: TextView = itemView.findViewById(R.id.txt_time_count)
        private val txt_block_noOBJ: TextView = itemView.findViewById(R.id.txt_block_no)
        private val txt_owner_callOBJ: TextView = itemView.findViewById(R.id.txt_owner_call)
        /**
         * These persist across binds because RecyclerView reuses a holder for different positions,
         * so a timer may outlive the visitor it was started for.
         */
        private var timerOBJ: CountDownTimer? = null
        /**
         * Stays 0 until an app-approval tap records the visitor that owns the running timer.
         */
        private var timerVisitorId = 0

        @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")
        fun bindData(
            context: Context,
            position: Int,
            visitorData: VisitorListPending,
            callBackObj: ICallBackPendingApproval
        ) {

            // Local to this bind and shared by the listener closures below, so the five-tap limit
            // counts only taps made since the row was last bound.
            var clickcount: Int = 0

            // A running lock ends when the row is reused for another visitor.
            if (timerVisitorId != visitorData.id) {
                // cancel() alone does not run onFinish, so onFinish is called by hand to restore
                // clickability, colours and the hidden counter before the row shows a new visitor.
                timerOBJ?.let { it.cancel(); it.onFinish() }
                timerOBJ = null
            }

            var sharedOBJ = SharedPref(context)

            // Any status other than "0" enables phone approval and colours the button as active;
            // "0" greys it out and makes it unclickable.
            if (!sharedOBJ.knowlarityCallStatus.equals("0")) {
                ll_phone_approvalOBJ.isClickable = true
                ll_phone_approvalOBJ.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorSkyDark
                    )
                )
            } else {
                ll_phone_approvalOBJ.isClickable = false
                ll_phone_approvalOBJ.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorLightGrey
                    )
                )
            }
            // The same drawable serves as placeholder and error image, so a missing or failed
            // photo shows the default user icon.
            val requestOptions = RequestOptions()
            requestOptions.placeholder(R.drawable.ic_user_no_image)
            requestOptions.error(R.drawable.ic_user_no_image)

            Glide.with(context).load(visitorData.visitor.image).apply(requestOptions)
                .into(img_visitorOBJ)
            visitorName.text = visitorData.visitor.first_name + " " + visitorData.visitor.last_name
            visiting.text = visitorData.unit.unit_no
            visit_contact.text = visitorData.visitor.phone_number
            txt_block_noOBJ.text = visitorData.unit.block.block_name

            // A createdAt value of 11 characters or fewer is skipped. The converted text must
            // split on spaces into at least three parts: for "A B C", date shows "A" and time
            // shows "B C".
            if (!TextUtils.isEmpty(visitorData.createdAt) && visitorData.createdAt.length > 11) {

                val dateTIme = CommonStaticClass().convertDate(visitorData.createdAt)
                if(!TextUtils.isEmpty(dateTIme)){
                    var dateTime = dateTIme.split(" ")
                    if(dateTime.size > 2){
                        date.text = dateTime[0]
                        time.text = dateTime[1] + " " + dateTime[2]
                    }
                }

            }

            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            txt_owner_callOBJ.setOnClickListener {
                if (!TextUtils.isEmpty(visitorData.unit.phone_number)) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + visitorData.unit.phone_number)
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, "Owner number is not found", Toast.LENGTH_SHORT).show()
                }
            }

            ll_phone_approvalOBJ.setOnClickListener {
                if (!sharedOBJ.knowlarityCallStatus.equals("0")) {
                    // The callback below reads unit_occupancy[0], so an empty occupancy list is
                    // caught here and shown as a missing owner number.
                    if (visitorData.unit.unit_occupancy.isEmpty())
                        Toast.makeText(context, "Owner number is not found", Toast.LENGTH_SHORT).show()
                    else if(Util.isNetworkAvailable(context))
                    // Passes the unit phone, this button view, the visitor id as text, the visitor
                    // phone, the first occupant's phone and the unit id.
                    callBackObj.onClickPhoneApproval(
                        visitorData.unit.phone_number,
                        ll_phone_approvalOBJ,
                        visitorData.id.toString(),
                        visitorData.visitor.phone_number,
                        visitorData.unit.unit_occupancy[0].user.phone_number,
                        visitorData.unit.id
                    )
                    else
                        Toast.makeText(context,"No Internet Connection",Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(
                        context,
                        "This facility is not enabled for your Apartment",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

            ll_approveOBJ.setOnClickListener {

                if(Util.isNetworkAvailable(context))
                // The position captured at bind time is passed with the visitor id and the status
                // string.
                callBackObj.onClickApproveDeny(position, visitorData.id, "AUTHORIZED")
                else
                    Toast.makeText(context,"No Internet Connection",Toast.LENGTH_SHORT).show()

            }

            ll_denyOBJ.setOnClickListener {

                if(Util.isNetworkAvailable(context))
                callBackObj.onClickApproveDeny(position, visitorData.id, "DENIED")
                else
                    Toast.makeText(context,"No Internet Connection",Toast.LENGTH_SHORT).show()
            }

            ll_app_approvalOBJ.setOnClickListener {



                if(Util.isNetworkAvailable(context)){
                    // The tap counter grows only when the network is available, so taps made while
                    // offline do not count toward the limit.
                    clickcount++
                    if (clickcount <= 5) {
                        callBackObj.onClickRequestApproval(position, visitorData.id)

                        // Counts down in onTick: with a 30000 ms span and 1000 ms interval, the
                        // first tick shows 29.
                        var time: Long = 30

                        // Disable all actions for 30 seconds while showing the countdown
                        timerVisitorId = visitorData.id
                        // onTick re-applies the disabled state on every tick, so the buttons stay
                        // locked and grey even if something re-enables them during the 30 seconds.
                        timerOBJ = object : CountDownTimer(time * 1000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                time--
                                txtTimeCountOBJ.visibility = View.VISIBLE
                                ll_app_approvalOBJ.isClickable = false
                                ll_phone_approvalOBJ.isClickable = false
                                ll_approveOBJ.isClickable = false
                                ll_denyOBJ.isClickable = false
                                txtTimeCountOBJ.text = "" + time
                                ll_app_approvalOBJ.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorLightGrey
                                    )
                                )
                                ll_phone_approvalOBJ.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorLightGrey
                                    )
                                )
                                ll_approveOBJ.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorLightGrey
                                    )
                                )
                                ll_denyOBJ.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorLightGrey
                                    )
                                )

                            }

                            override fun onFinish() {
                                // INVISIBLE keeps the counter's layout space, so the row does not
                                // shift when the countdown ends.
                                txtTimeCountOBJ.visibility = View.INVISIBLE

                                // Resets the shared counter so a later timer on this row starts
                                // from a clean value.
                                time = 0
                                ll_app_approvalOBJ.isClickable = true
                                ll_phone_approvalOBJ.isClickable = true
                                ll_approveOBJ.isClickable = true
                                ll_denyOBJ.isClickable = true
                                ll_app_approvalOBJ.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorBlueBold
                                    )
                                )
                                // The phone button gets back the colour chosen by the same status
                                // rule that bindData applies.
                                ll_phone_approvalOBJ.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        if (!sharedOBJ.knowlarityCallStatus.equals("0")) R.color.colorSkyDark else R.color.colorLightGrey
                                    )
                                )
                                ll_approveOBJ.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorGreenLighter
                                    )
                                )
                                ll_denyOBJ.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorRedBold
                                    )
                                )

                            }
                        }.start()

                    } else {
                        // Reached on the sixth and later network-enabled taps since this row was
                        // bound.
                        Toast.makeText(context, "Too many clicks", Toast.LENGTH_SHORT).show()
                    }
                }
                else
                    Toast.makeText(context,"No Internet Connection",Toast.LENGTH_SHORT).show()


            }

        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindUser(userName: String) {

        }
    }

    /**
     * Implemented by the host, and called at most once between calls to notifyDataChanged while
     * more data is available.
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
    }

}
