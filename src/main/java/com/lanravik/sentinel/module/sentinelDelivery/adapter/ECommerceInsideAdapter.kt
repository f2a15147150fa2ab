/*
 * Shows a paged list of visitor inside logs in a RecyclerView, where each item with a nonzero id
 * is drawn as a visitor row and each item with id zero as a loading footer. When the last position
 * is bound, more data is flagged as available and no load is pending, the adapter sets isLoading
 * and asks the registered OnLoadMoreListener for the next page. The caller then adds items to the
 * shared list and calls notifyDataChanged, which refreshes and clears isLoading, or calls
 * setMoreDataAvailable(false) to stop paging. Taps on a row go to the ICallBackDeliveryVisitorLog
 * with the item and its position.
 */
package com.lanravik.sentinel.module.sentinelDelivery.adapter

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
import com.lanravik.sentinel.module.sentinelDelivery.inter.ICallBackDeliveryVisitorLog
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs

import java.util.ArrayList

/**
 * The list is held by reference, so items the caller adds to it appear after notifyDataChanged.
 */
class ECommerceInsideAdapter(
    val context: Context,
    private val visitorListOBJ: ArrayList<VisitorInsideLogs>,
    private val callBack: ICallBackDeliveryVisitorLog
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setLoadMoreListener must run before a bind reaches the last position, or reading this
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var loadMoreListener: OnLoadMoreListener
    /**
     * Blocks repeat onLoadMore calls while a page is pending; only notifyDataChanged sets it back
     * to false.
     */
    var isLoading = false
    /**
     * Once false, binding the last position no longer asks for more data.
     */
    var isMoreDataAvailable = true

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Type 0 comes from getItemViewType for visitor rows; any other value gets the loading
        // footer layout.
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.layout_delivery_list, parent, false)
            UserViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.load_more_view, parent, false)
            LoadingViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Trigger load more when reaching the end of the list
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading) {
            isLoading = true
            loadMoreListener.onLoadMore()
        }

        // Determine the view type and bind data accordingly
        if (getItemViewType(position) == 0) {
            (holder as UserViewHolder).bindData(context, visitorListOBJ[position], callBack, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val visitorInsideLogs = visitorListOBJ[position]
        // For example, id 42 gives 0 (a visitor row), while id 0 gives 1, so an item with id 0
        // added at the end acts as the loading footer.
        return if (visitorInsideLogs.id != 0) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        return visitorListOBJ.size
    }

    class LoadHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class UserViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val rootLayout: LinearLayout = itemView.findViewById(R.id.rootLayout)
        private val imgVisitorOBJ: ImageView = itemView.findViewById(R.id.img_visitor)
        private val txtVisitorName: TextView = itemView.findViewById(R.id.txt_name_visitor)
        private val txtContactNo: TextView = itemView.findViewById(R.id.txt_contact)
        private val txtCompanyName: TextView = itemView.findViewById(R.id.txt_delivery_company)
        private val txtTimeOBJ: TextView = itemView.findViewById(R.id.txtTime)

        @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")
        fun bindData(
            context: Context,
            visitorInsideLogs: VisitorInsideLogs,
            callBack: ICallBackDeliveryVisitorLog,
            position: Int
        ) {
            // The same drawable is used while loading and on failure, so a missing or broken image
            // shows the default icon.
            val requestOptions = RequestOptions().apply {
                placeholder(R.drawable.ic_user_no_image)
                error(R.drawable.ic_user_no_image)
            }

            // Rows of type 0 need a non-null visitor, since each access here uses !!.
            Glide.with(context)
                .load(visitorInsideLogs.visitor!!.image)
                .apply(requestOptions)
                .into(imgVisitorOBJ)

            txtVisitorName.text =
                "${visitorInsideLogs.visitor!!.first_name} ${visitorInsideLogs.visitor!!.last_name}"
            txtContactNo.text = visitorInsideLogs.visitor!!.phone_number
            txtCompanyName.text = visitorInsideLogs.ecommerce_list

            // Holders are reused, so the field is cleared first; otherwise a row whose in_time is
            // empty or short would show the previous row's time.
            txtTimeOBJ.text = ""
            if (!TextUtils.isEmpty(visitorInsideLogs.in_time)) {
                // Only text past index 11 is shown, after a 10-character prefix and one separator.
                // Strings of 11 characters or fewer leave the time view empty.
                if (visitorInsideLogs.in_time!!.length > 11) {
                    val date = visitorInsideLogs.in_time!!.substring(0, 10).replace("-", "/")
                    // For a value shaped like "YYYY-MM-DD hh:mm:ss", this keeps "hh:mm:ss".
                    val time = visitorInsideLogs.in_time!!.substring(11, visitorInsideLogs.in_time!!.length)
                    txtTimeOBJ.text = time
                }
            }

            // The position is the one captured at bind time and is passed unchanged to the
            // callback.
            rootLayout.setOnClickListener {
                callBack.onClickRecyclerView(visitorInsideLogs, position)
            }
        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindUser(userName: String) {
        }
    }

    internal fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    // Notify data changes and reset loading state
    fun notifyDataChanged() {
        // Rebinding every row runs the end-of-list check again at the new last position.
        notifyDataSetChanged()
        isLoading = false
    }

    internal fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }
}
