/*
 * Shows visitor guest logs in a RecyclerView and requests the next page when the last position is
 * bound. Each entry is drawn either as a guest row with photo, name, phone, block and a check-in
 * button, or as a loader row, depending on its id. The caller must register an OnLoadMoreListener
 * first. It then appends to the same list it passed in and calls notifyDataChanged to refresh and
 * re-arm loading. Calling setMoreDataAvailable(false) stops further requests. Check-in taps go to
 * ICallBackListonClick along with the log and its position.
 */
package com.lanravik.sentinel.module.visitorGuest.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.visitorGuest.inter.ICallBackListonClick
import com.lanravik.sentinel.module.visitorGuest.model.VisitorGuestLogs
import java.util.ArrayList

class VisitorGuestAdapter(context: Context?, visitorGuestListOBJ: ArrayList<VisitorGuestLogs>, callBackObj: ICallBackListonClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the caller's own list instance, so entries the caller adds appear only after
     * notifyDataChanged.
     */
    private val visitorGuestListOBJ: ArrayList<VisitorGuestLogs>
    val context: Context?
    private lateinit var loadMoreListener: OnLoadMoreListener
    /**
     * Set when a page request fires and cleared only by notifyDataChanged, so reaching the end of
     * the list triggers at most one request until the caller refreshes.
     */
    private var isLoading = false
    /**
     * Once false, binding the last row never calls onLoadMore again unless it is set back to true.
     */
    private var isMoreDataAvailable = true
    private val callBackObj: ICallBackListonClick

    init {

        this.context = context
        this.visitorGuestListOBJ = visitorGuestListOBJ
        this.callBackObj = callBackObj
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // View type 0 is a data row, anything else is the load-more row
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.layout_guest_list, parent, false)
            UserViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.load_more_view, parent, false)
            LoadingViewHolder(view)
        }
    }

    /**
     * With 10 items, binding position 9 gives 9 >= 9, so onLoadMore fires once. Scrolling back and
     * forth rebinds position 9 but does nothing while isLoading is true. loadMoreListener is
     * lateinit, so it must be set before the last row is bound, or the call throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading) {
            isLoading = true
            loadMoreListener.onLoadMore()
        }
        val viewType = getItemViewType(position)
        // Loader rows need no binding. Data rows require a non-null context because of the !!
        // below.
        if (viewType == 0) {
            (holder as UserViewHolder).bindData(context!!, visitorGuestListOBJ[position],callBackObj,position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Entries with id 0 are placeholders for the load-more row
        return if (visitorGuestListOBJ[position].id != 0) {
            0
        } else 1
    }

    override fun getItemCount(): Int {
        return visitorGuestListOBJ.size
    }

    /**
     * Lets the caller stop page requests when the server has no more data.
     */
    internal fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    /**
     * Call this after new items or the loader placeholder change in the list. Clearing isLoading
     * lets the next bind of the last row request another page.
     */
    fun notifyDataChanged() {
        notifyDataSetChanged()
        isLoading = false
    }

    internal fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    /**
     * The child views are looked up once in init and reused on every rebind.
     */
    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgVisitorObj: ImageView
        private val txtNameObj: TextView
        private val txtPhone: TextView
        private val txtBlock: TextView
        private val buttonCheckIn: Button

        @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")
        fun bindData(context: Context, visitorGuestListOBJ: VisitorGuestLogs, callBackObj: ICallBackListonClick, position:Int) {
            // Both the loading placeholder and the error image are ic_user_no_image, so a missing
            // or failed photo shows the default avatar.
            val options = RequestOptions()
            options.placeholder(R.drawable.ic_user_no_image)
            options.error(R.drawable.ic_user_no_image)

            Glide.with(context).load(visitorGuestListOBJ.visitor.image).apply(options).into(imgVisitorObj)
            txtNameObj.text = visitorGuestListOBJ.visitor.first_name + " " + visitorGuestListOBJ.visitor.last_name
            txtPhone.text = visitorGuestListOBJ.visitor.phone_number
            // Renders as block name, a dash, then unit number, for example "A - 12".
            txtBlock.text = visitorGuestListOBJ.unit.block.block_name + " - " + visitorGuestListOBJ.unit.unit_no
            // The position passed to the callback is the one captured at bind time.
            buttonCheckIn.setOnClickListener {

                callBackObj.onClickList(visitorGuestListOBJ, position)

            }
        }

        init {
            imgVisitorObj = itemView.findViewById(R.id.imgVisitor)
            txtNameObj = itemView.findViewById(R.id.txtName)
            txtPhone = itemView.findViewById(R.id.txtPhone)
            txtBlock = itemView.findViewById(R.id.txtBlock)
            buttonCheckIn = itemView.findViewById(R.id.buttonCheckIn)
        }
    }

    /**
     * A view holder which shows the loader on last position while fetching new set of data.
     */
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindUser(userName: String) {
        }
    }

    class LoadHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * This interface will notify user for load more data.
     */
    public interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
