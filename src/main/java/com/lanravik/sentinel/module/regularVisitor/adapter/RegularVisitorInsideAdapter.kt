/*
 * Shows a paged list of visitor log entries in a RecyclerView, with one row layout for real
 * entries and a load-more layout for entries whose id is 0. Binding the last position fires the
 * load-more listener once, and the isLoading flag blocks further calls until the caller refreshes
 * the list through notifyDataChanged. Each visitor row loads the photo with Glide and shows the
 * name, the phone number and an in/out time range. A tap on a row goes to the callback with that
 * entry and its position. setLoadMoreListener must be called before the last row is bound, because
 * the listener is lateinit.
 */
package com.lanravik.sentinel.module.regularVisitor.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.sentinelRegularVisitor.inter.ICallBackRegularVisitorLog
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs

class RegularVisitorInsideAdapter(
    val context: Context,
    private val visitorListOBJ: ArrayList<VisitorInsideLogs>,
    private val callBack: ICallBackRegularVisitorLog
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set when a load-more request fires and cleared only in notifyDataChanged, so the listener is
     * not called again while a page is still loading.
     */
    var isLoading = false

    /**
     * Reading this before setLoadMoreListener has been called throws
     * UninitializedPropertyAccessException, which happens as soon as the last row is bound.
     */
    lateinit var loadMoreListener: OnLoadMoreListener

    var isMoreDataAvailable = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.layout_regular_visitor_inside_list, parent, false)
            UserViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.load_more_view, parent, false)
            LoadingViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The check runs before the view type is looked at, so the placeholder row can trigger it
        // too. For example, with 20 entries, binding position 19 starts the load once.
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading) {
            isLoading = true
            loadMoreListener.onLoadMore()
        }

        if (getItemViewType(position) == 0) {
            val holder1 = holder as UserViewHolder
            holder1.bindData(context, visitorListOBJ[position], callBack, position)
        }
    }

    // An entry with id 0 stands for the load-more row
    override fun getItemViewType(position: Int): Int {
        // The id alone picks the row layout, so a placeholder entry must carry id 0 and every real
        // entry a nonzero id.
        return if (visitorListOBJ[position].id != 0) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        return visitorListOBJ.size
    }

    internal fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    fun notifyDataChanged() {
        notifyDataSetChanged()
        // Clearing the flag after the refresh lets the next bind of the last row ask for another
        // page.
        isLoading = false
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    internal fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    class LoadHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class UserViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val imgVisitorOBJ: ImageView = itemView.findViewById(R.id.img_visitor)
        private val txtVisitorName: TextView = itemView.findViewById(R.id.txt_name_visitor)
        private val txtContactNo: TextView = itemView.findViewById(R.id.txt_contact)
        private val txtTime: TextView = itemView.findViewById(R.id.txt_time)
        private val rootLayoutOBJ: LinearLayout = itemView.findViewById(R.id.rootLayout)

        @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")
        fun bindData(
            context: Context,
            visitorInsideLogs: VisitorInsideLogs,
            callBack: ICallBackRegularVisitorLog,
            position: Int
        ) {

            val requestOptions = RequestOptions()
            requestOptions.error(R.drawable.ic_user_no_image)

            Glide.with(context).load(visitorInsideLogs.visitor.image)
                .apply(requestOptions).into(imgVisitorOBJ)

            txtVisitorName.text =
                visitorInsideLogs.visitor.first_name.plus(" ")
                    .plus(visitorInsideLogs.visitor.last_name)

            txtContactNo.text = visitorInsideLogs.visitor.phone_number

            // Only an in_time longer than 11 characters is split, so substring(11) always has text
            // to return. An empty or shorter value leaves the time field blank.
            if(!TextUtils.isEmpty(visitorInsideLogs.in_time) && visitorInsideLogs.in_time.length > 11){
                val entry_date_time = visitorInsideLogs.in_time.substring(0, 10).replace("-", "/")
                val entry_time = visitorInsideLogs.in_time.substring(11, visitorInsideLogs.in_time.length)

                if(!TextUtils.isEmpty(visitorInsideLogs.out_time)){
                    // An out_time longer than 11 characters is cut at index 11 like in_time, a
                    // shorter one is shown whole, and an empty one shows "Inside".
                    val out_time = if (visitorInsideLogs.out_time.length > 11) visitorInsideLogs.out_time.substring(11, visitorInsideLogs.out_time.length) else visitorInsideLogs.out_time
                    txtTime.text = entry_time + " - " + out_time
                }else{
                    txtTime.text = entry_time + " - " + "Inside"
                }

            }else{
                txtTime.text = ""
            }


            // The position is captured when the row is bound, so it goes stale if entries move
            // without a rebind.
            rootLayoutOBJ.setOnClickListener {
                callBack.onClickRecyclerView(visitorInsideLogs, position)
            }

        }

    }

    class LoadingViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        fun bindUser(userName: String) {}
    }
}
