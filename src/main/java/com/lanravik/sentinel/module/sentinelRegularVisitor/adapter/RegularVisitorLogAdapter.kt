/*
 * Shows regular visitor log entries in a RecyclerView with endless-scroll paging. An entry with a
 * nonzero id becomes a visitor row, and an entry with id 0 becomes a load-more row. Binding the
 * last position asks loadMoreListener for more data while isMoreDataAvailable is true and no load
 * is running. The caller then appends entries and calls notifyDataChanged, which clears isLoading,
 * and calls setMoreDataAvailable(false) once nothing is left. Tapping a row dials the visitor,
 * opens the photo in a dialog or passes the unit links to the callback.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.adapter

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
import com.lanravik.sentinel.module.sentinelRegularVisitor.inter.ICallBackRegularVisitorLog
import com.lanravik.sentinel.module.sentinelRegularVisitor.view.RegularVisitorLogActivity
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs

class RegularVisitorLogAdapter(
    val context: Context,
    private val visitorListOBJ: ArrayList<VisitorInsideLogs>, private val callBack: ICallBackRegularVisitorLog
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    /**
     * Stops another page from being requested while one is pending; only notifyDataChanged sets it
     * back to false.
     */
    var isLoading = false
    /**
     * Must be set through setLoadMoreListener before the last row is bound while more data is
     * available, or reading it throws.
     */
    lateinit var loadMoreListener: OnLoadMoreListener
    /**
     * Will continue to load more items while scrolling if it is true.
     * True means more data is available in api.
     * False means there is no more data.
     */
    var isMoreDataAvailable = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val viewHolder: RecyclerView.ViewHolder
        // getItemViewType returns 0 for entries with a nonzero id; every other entry gets the
        // load_more_view layout.
        if (viewType == 0) {
            val view1 = layoutInflater.inflate(R.layout.layout_regular_visitor_log_list, parent, false)
            viewHolder = UserViewHolder(view1)
        } else {
            val view = layoutInflater.inflate(R.layout.load_more_view, parent, false)
            viewHolder = LoadingViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For a list of 10 items the check fires when position 9 is bound, so reaching the end
        // starts at most one request until isLoading is cleared.
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading) {
            isLoading = true
            loadMoreListener.onLoadMore()
        }

        // Load-more rows get no binding.
        if (getItemViewType(position) == 0) (holder as RegularVisitorLogAdapter.UserViewHolder).bindData(
            context,
            visitorListOBJ[position],
            callBack
        )
    }

    // Entries with id 0 are shown as the load-more row
    override fun getItemViewType(position: Int): Int {
        return if (visitorListOBJ[position].id != 0) 0 else 1
    }

    override fun getItemCount(): Int {
        return visitorListOBJ.size
    }

    internal fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    /**
     * Notifies that the list has changed.
     */
    fun notifyDataChanged() {
        // isLoading is cleared after the refresh so that the next bind of the last row can request
        // a new page.
        notifyDataSetChanged()
        isLoading = false
    }

    internal fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    /**
     * Views are looked up once per holder, and bindData replaces their text, image and click
     * listeners, so a recycled holder keeps nothing from its previous entry.
     */
    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgVisitorOBJ: ImageView = itemView.findViewById(R.id.img_visitor)
        private val txtVisitorName: TextView = itemView.findViewById(R.id.txt_name_visitor)
        private val txtContactNo: TextView = itemView.findViewById(R.id.txt_contact)
        private val txtTime: TextView = itemView.findViewById(R.id.txt_time)
        private val txtBlockNoOBJ: TextView = itemView.findViewById(R.id.txt_block_name)
        @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")
        fun bindData(context: Context, visitorInsideLogs: VisitorInsideLogs, callBack: ICallBackRegularVisitorLog) {


            val options = RequestOptions()
            options.placeholder(R.drawable.ic_user_no_image)
            options.error(R.drawable.ic_user_no_image)
            // Loading into a recycled ImageView replaces any request already made for it, and
            // failed loads show ic_user_no_image.
            Glide.with(context)
                .load(visitorInsideLogs.visitor.image)
                .apply(options)
                .into(imgVisitorOBJ)
            txtVisitorName.text =
                visitorInsideLogs.visitor.first_name + " " + visitorInsideLogs.visitor.last_name
            txtContactNo.text = visitorInsideLogs.visitor.phone_number
            txtBlockNoOBJ.paintFlags = txtContactNo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            txtContactNo.paintFlags = txtContactNo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Cleared first so a recycled row does not keep the time of its previous entry when
            // in_time is empty or too short.
            txtTime.text = ""
            // in_time is cut at fixed offsets. Characters 0 to 9 are the date and everything from
            // index 11 on is the time. Values of 11 characters or fewer leave txtTime empty.
            if (!TextUtils.isEmpty(visitorInsideLogs.in_time)) {
                if (visitorInsideLogs.in_time.length > 11) {
                    val currentDate: String = visitorInsideLogs.in_time.substring(0, 10)
                    currentDate.replace("-", "/", false)
                    // For a 19-character value made of a date, a space and hh:mm:ss, this keeps
                    // indexes 11 to 18, which are the last 8 characters.
                    val inTime: String = visitorInsideLogs.in_time.substring(11, visitorInsideLogs.in_time.length)


                    // out_time is also cut from index 11 when it is longer than 11 characters;
                    // shorter values are shown as they are.
                    if (!TextUtils.isEmpty(visitorInsideLogs.out_time)) {
                        val outTime = if (visitorInsideLogs.out_time.length > 11)
                            visitorInsideLogs.out_time.substring(11, visitorInsideLogs.out_time.length)
                        else visitorInsideLogs.out_time
                        txtTime.text = "$inTime - $outTime"
                    } else {
                        // A visit with no out_time is shown as still in progress, for example
                        // "10:30:00 - Inside".
                        txtTime.text = "$inTime - Inside"
                    }

                }
            }
            txtContactNo.setOnClickListener {

                // ACTION_DIAL only fills in the dialer with the number. The handler casts context
                // to RegularVisitorLogActivity, so the adapter must be created with that activity.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + visitorInsideLogs.visitor.phone_number)
                (context as RegularVisitorLogActivity).startActivity(
                    intent
                )

            }
            imgVisitorOBJ.setOnClickListener {
                // A null or empty image link makes the tap do nothing.
                if (!TextUtils.isEmpty(visitorInsideLogs.visitor.image)) {
                    dialogImageView(visitorInsideLogs.visitor.image, context)
                }
            }
            txtBlockNoOBJ.setOnClickListener {
                // Hands this entry's unit associations to the callback.
                callBack.onSuccessRegularVisitList(visitorInsideLogs.visitor_unit_associations)
            }
        }

        @SuppressLint("InflateParams")
        fun dialogImageView(imageLink: String, context: Context) {
            val dialogBuilder = AlertDialog.Builder(context)

            val dialog = dialogBuilder.create()
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_full_image, null)

            dialog.apply {
                // The no-title feature has to be requested before the dialog is shown and its
                // content is created.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // With cancelling disabled, back presses and outside taps do not close the dialog,
                // so only txt_submit dismisses it.
                setCancelable(false)
                setView(dialogView)
            }

            val txtBtn = dialogView.findViewById<CustomTextView>(R.id.txt_submit)
            val imgView = dialogView.findViewById<ImageView>(R.id.imgView)


            val options = RequestOptions()
            Glide
                .with(context)
                .load(imageLink)
                .apply(options)
                .into(imgView)
            txtBtn.setOnClickListener {
                dialog.dismiss()

            }
            dialog.show()

        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindUser(userName: String) {
        }
    }

    class LoadHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
