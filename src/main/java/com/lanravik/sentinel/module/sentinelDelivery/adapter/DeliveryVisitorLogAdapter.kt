/*
 * Shows a paged list of delivery visitor log entries in a RecyclerView. The caller supplies the
 * list, a callback and a load-more listener. An entry whose id is 0 becomes a loading row, and
 * every other entry becomes a visitor row. Binding the last position asks the listener for more
 * data once, and no further request is made until notifyDataChanged clears isLoading. Taps on a
 * visitor row dial the phone number, open the photo in a dialog, or pass the visitor's unit
 * associations to the callback.
 */
package com.lanravik.sentinel.module.sentinelDelivery.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.sentinelDelivery.inter.ICallBackDeliveryVisitLog
import com.lanravik.sentinel.module.sentinelDelivery.view.DeliveryLogActivity
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs

/**
 * Reads the list it is given but never changes it; the caller adds pages to it and then calls
 * notifyDataChanged.
 */
class DeliveryVisitorLogAdapter(
    val context: Context,
    private val visitorListOBJ: ArrayList<VisitorInsideLogs>,
    private val callBack: ICallBackDeliveryVisitLog
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays true from the moment a load-more request fires until notifyDataChanged runs, so
     * binding the last row again does not send a second request.
     */
    var isLoading: Boolean = false
    var isMoreDataAvailable: Boolean = true
    /**
     * setLoadMoreListener must be called before the last row is bound, or reading this property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var loadMoreListener: OnLoadMoreListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Type 0 inflates a visitor row; any other type inflates the loading row.
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.layout_delivery_visitor_log_list, parent, false)
            UserViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.load_more_view, parent, false)
            LoadingViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // True only for the last row. With 20 entries, binding position 19 fires onLoadMore once,
        // unless setMoreDataAvailable(false) was called earlier.
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading) {
            isLoading = true
            loadMoreListener.onLoadMore()
        }
        // Loading rows get no data bound.
        if (getItemViewType(position) == 0) {
            (holder as UserViewHolder).bindData(context, visitorListOBJ[position], callBack)
        }
    }

    // An entry with id 0 stands for the "load more" row
    override fun getItemViewType(position: Int): Int {
        return when (visitorListOBJ[position].id) {
            0 -> 1
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        return visitorListOBJ.size
    }

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgVisitorOBJ: ImageView = itemView.findViewById(R.id.img_visitor)
        private val txtVisitorName: TextView = itemView.findViewById(R.id.txt_name_visitor)
        private val txtContactNo: TextView = itemView.findViewById(R.id.txt_contact)
        private val txtTime: TextView = itemView.findViewById(R.id.txt_time)
        private val txtBlockNoOBJ: TextView = itemView.findViewById(R.id.txt_block_name)

        @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")
        fun bindData(
            context: Context,
            visitorInsideLogs: VisitorInsideLogs,
            callBack: ICallBackDeliveryVisitLog
        ) {

            // The same drawable is used while the image loads and when it fails to load.
            val options = RequestOptions()
            options.placeholder(R.drawable.ic_user_no_image)
            options.error(R.drawable.ic_user_no_image)
            Glide.with(context)
                .load(visitorInsideLogs.visitor.image)
                .apply(options)
                .into(imgVisitorOBJ)

            txtVisitorName.text =
                visitorInsideLogs.visitor.first_name + " " + visitorInsideLogs.visitor.last_name
            txtContactNo.text = visitorInsideLogs.visitor.phone_number
            txtBlockNoOBJ.paintFlags = txtContactNo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            txtContactNo.paintFlags = txtContactNo.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // Cleared first because holders are reused, so a row without a usable in_time won't
            // keep the previous row's time.
            txtTime.text = ""
            // Expects a value like "YYYY-MM-DD hh:mm:ss", where the date is at indexes 0 to 9 and
            // the time starts at index 11. The length check keeps both substring calls in range.
            if (!TextUtils.isEmpty(visitorInsideLogs.in_time)
                && visitorInsideLogs.in_time.length > 11
            ) {
                val entryDate =
                    visitorInsideLogs.in_time.substring(0, 10)
                        .replace("-", "/")
                val entryTimes =
                    visitorInsideLogs.in_time.substring(11, visitorInsideLogs.in_time.length)

                // With no out_time, the visitor is shown as still inside. An out_time longer than
                // 11 characters shows only its time part; a shorter one is shown whole.
                if (!TextUtils.isEmpty(visitorInsideLogs.out_time)) {
                    val exitTime = if (visitorInsideLogs.out_time.length > 11)
                        visitorInsideLogs.out_time.substring(11, visitorInsideLogs.out_time.length)
                    else visitorInsideLogs.out_time
                    txtTime.text = "$entryTimes - $exitTime"
                } else {
                    txtTime.text = "$entryTimes - Inside"
                }

            }

            // The context must be a DeliveryLogActivity, because the cast throws
            // ClassCastException for any other context.
            txtContactNo.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + visitorInsideLogs.visitor.phone_number)

                    (context as DeliveryLogActivity).startActivity(intent)
                }

            })

            imgVisitorOBJ.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The photo dialog opens only when the visitor has a non-empty image link.
                    if (!TextUtils.isEmpty(visitorInsideLogs.visitor.image)) {
                        dialogImageView(visitorInsideLogs.visitor.image, context)
                    }
                }
            })


            txtBlockNoOBJ.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Tapping the block name passes this entry's unit associations to the
                    // callback.
                    callBack.onSuccessDeliveryVisitList(visitorInsideLogs.visitor_unit_associations)
                }
            })
        }

        @SuppressLint("InflateParams")
        fun dialogImageView(imageLink: String, context: Context) {
            val dialog = AlertDialog.Builder(context).create()
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_full_image, null)
            // Takes effect only because it runs before show().
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setView(dialogView)
            val txtSubmit = dialogView.findViewById<CustomTextView>(R.id.txt_submit)
            val imgView = dialogView.findViewById<ImageView>(R.id.imgView)

            val options = RequestOptions()
            Glide.with(context)
                .load(imageLink)
                .apply(options)
                .into(imgView)

            txtSubmit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindUser(userName: String) {
        }
    }

    class LoadHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Passing false stops onBindViewHolder from asking for more pages.
     */
    internal fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    /**
     * isLoading is cleared after the refresh, so the next binding of the new last row can request
     * another page.
     */
    fun notifyDataChanged() {
        notifyDataSetChanged()
        isLoading = false
    }

    internal fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
