/*
 * Shows visitor log entries in a RecyclerView with endless paging. Entries whose id is 0 use the
 * loading layout; every other entry is bound by UserViewHolder. When the last position is bound,
 * onLoadMore fires once, and isLoading blocks further calls until the caller runs
 * notifyDataChanged after adding results. setLoadMoreListener must run before the last row binds,
 * because the lateinit listener throws if it is read while unset. Each visitor row shows the
 * photo, name, a dialable phone number, block and unit, a time range, a guest icon and a
 * verification colour, and tapping the photo opens a full-image dialog.
 */
package com.lanravik.sentinel.module.visitorLog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.sentinelVisitorLog.view.VisitorLogActivity
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs
import java.util.ArrayList

class VisitorLogAdapter(val context: Context, private val visitorListOBJ: ArrayList<VisitorInsideLogs>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set to true when onLoadMore fires and cleared only by notifyDataChanged, so rebinding the
     * last row during a fetch starts no second request.
     */
    var isLoading = false

    lateinit var loadMoreListener: OnLoadMoreListener
    /**
     * When false, reaching the end of the list never calls onLoadMore.
     */
    var isMoreDataAvailable = true

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    internal fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewHolder: RecyclerView.ViewHolder
        // View type 0 gets the visitor row, and any other type gets the load_more_view row.
        viewHolder = if (viewType == 0) {
            val view = inflater.inflate(R.layout.layout_visitor_log_list, parent, false)
            UserViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.load_more_view, parent, false)
            LoadingViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is true only for the final position; with 20 items, binding position 19 starts the
        // load.
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading) {
            isLoading = true
            loadMoreListener.onLoadMore()
        }
        val userViewType = getItemViewType(position)
        // Loading rows hold no data, so only type 0 is bound.
        if (userViewType == 0)
            (holder as UserViewHolder).bindData(context, visitorListOBJ[position])
    }

    override fun getItemViewType(position: Int): Int {
        // Entries with id 0 are drawn with the loading layout instead of the visitor layout.
        return if (visitorListOBJ[position].id != 0) 0 else 1
    }

    override fun getItemCount(): Int {
        return visitorListOBJ.size
    }

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")
        fun bindData(context: Context, visitorInsideLogs: VisitorInsideLogs) {

            val options = RequestOptions()
            options.placeholder(R.drawable.ic_user_no_image)
            options.error(R.drawable.ic_user_no_image)
            Glide.with(context)
                    .load(visitorInsideLogs.visitor.image)
                    .apply(options)
                    .into(imgVisitorOBJ)

            txtVisitorName.text = visitorInsideLogs.visitor.first_name + " " + visitorInsideLogs.visitor.last_name
            txtContactNo.text = visitorInsideLogs.visitor.phone_number
            // Reads only the first unit association, so the list needs at least one entry; block
            // "A" with unit "101" shows "A -> 101".
            txtBlockNoOBJ.text = visitorInsideLogs.visitor_unit_associations[0].unit.block.block_name + " -> " + visitorInsideLogs.visitor_unit_associations[0].unit.unit_no

            // The underline marks the number as tappable; the click listener below opens the
            // dialer.
            txtContactNo.setPaintFlags(txtContactNo.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);
            // For a value shaped "YYYY-MM-DD hh:mm:ss", the time "hh:mm:ss" is taken from index 11
            // to the end, which needs more than 11 characters.
            if (!TextUtils.isEmpty(visitorInsideLogs.in_time) && visitorInsideLogs.in_time!!.length > 11) {
                val date =( visitorInsideLogs.in_time!!).substring(0, 10).replace("-", "/")
                val time =( visitorInsideLogs.in_time!!).substring(11, visitorInsideLogs.in_time!!.length)
                // out_time is also cut from index 11 when it is longer than 11 characters;
                // shorter values are shown as they are.
                if (!TextUtils.isEmpty(visitorInsideLogs.out_time)) {
                    val timeOut = if (visitorInsideLogs.out_time!!.length > 11)
                        (visitorInsideLogs.out_time!!).substring(11, visitorInsideLogs.out_time!!.length)
                    else visitorInsideLogs.out_time
                    // Shows a range such as "hh:mm:ss - hh:mm:ss".
                    txtTime.text = "$time - $timeOut"
                } else {
                    // A missing out_time means the visitor has not checked out.
                    txtTime.text = "$time - Inside"
                }
            } else {
                // Cleared here so a recycled row keeps no old time when in_time is missing or too
                // short.
                txtTime.text = ""
            }
            // The icon shows only for the exact value "GUEST", and both branches are set so
            // recycled rows stay correct.
            if (visitorInsideLogs.visitor_type == "GUEST") {
                imgVisitorStatusOBJ.visibility = View.VISIBLE
            }else{
                imgVisitorStatusOBJ.visibility = View.GONE
            }

            // Red only for "NOT_VERIFIED"; any other value, null included, gives green.
            if (visitorInsideLogs.visitor_unit_associations[0].verified_by_owner == "NOT_VERIFIED") {
                llStatusOBJ.setBackgroundColor(Color.RED)
            } else {
                llStatusOBJ.setBackgroundColor(Color.GREEN)
            }
            // The context is cast to VisitorLogActivity, so this adapter must be created with that
            // activity, or the tap throws ClassCastException.
            txtContactNo.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data = Uri.parse("tel:" + visitorInsideLogs.visitor.phone_number)
                    (context as VisitorLogActivity).startActivity(callIntent)
                }
            })

            imgVisitorOBJ.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // With no image link the tap does nothing, and the row keeps the placeholder
                    // drawable.
                    if (!TextUtils.isEmpty(visitorInsideLogs.visitor.image)) {
                        dialogImageView(visitorInsideLogs.visitor.image!!, context)
                    }
                }
            })
        }

        private val llStatusOBJ: LinearLayout
        private val imgVisitorOBJ: ImageView
        private val txtVisitorName: TextView
        private val txtContactNo: TextView
        private val txtTime: TextView
        private val imgVisitorStatusOBJ: ImageView
        private val txtBlockNoOBJ: TextView


        @SuppressLint("InflateParams")
        fun dialogImageView(imageLink: String, context: Context) {
            // The dialog is not cancelable, so only txt_submit closes it.
            val dialogBuilder = AlertDialog.Builder(context).create()
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_full_image, null)
            dialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogBuilder.setCancelable(false)

            dialogBuilder.setView(dialogView)
            val txt_submitOBJ = dialogView.findViewById(R.id.txt_submit) as CustomTextView
            val imgViewOBJ = dialogView.findViewById(R.id.imgView) as ImageView
            val options = RequestOptions()
            Glide.with(context)
                    .load(imageLink)
                    .apply(options)
                    .into(imgViewOBJ)

            txt_submitOBJ.setOnClickListener {
                dialogBuilder.dismiss()
            }
            dialogBuilder.show()
        }

        /**
         * Views are looked up once per holder and reused across binds.
         */
        init {
            llStatusOBJ = itemView.findViewById(R.id.ll_status)
            imgVisitorOBJ = itemView.findViewById(R.id.img_visitor)
            txtVisitorName = itemView.findViewById(R.id.txt_name_visitor)
            txtContactNo = itemView.findViewById(R.id.txt_contact)
            txtTime = itemView.findViewById(R.id.txt_time)
            imgVisitorStatusOBJ = itemView.findViewById(R.id.img_visitor_status)
            txtBlockNoOBJ = itemView.findViewById(R.id.txt_block_name)
        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindUser(userName: String) {}
    }

    /**
     * The caller runs this after adding a page of entries; it redraws the list and allows the next
     * load-more.
     */
    fun notifyDataChanged() {
        notifyDataSetChanged()
        isLoading = false
    }

    class LoadHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Must be called before the last row is bound, because onBindViewHolder reads the lateinit
     * listener.
     */
    internal fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }
}
