/*
 * Feeds a RecyclerView with visitor log rows and grows the list page by page. onCreateViewHolder
 * picks a row layout or a loading layout from getItemViewType, which keys off a zero id.
 * onBindViewHolder asks the OnLoadMoreListener for more rows when the last position is bound, and
 * isLoading blocks repeat requests until notifyDataChanged clears it. setLoadMoreListener must run
 * before the last row is bound. Each row shows an image, name, phone and time; it dials the phone,
 * opens the image in a dialog and reports unit associations through the callback.
 */
package com.lanravik.sentinel.module.sentinelVehicle.adapter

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
import com.lanravik.sentinel.module.sentinelVehicle.view.VehicleLogActivity
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs

class VehicleLogDeliveryAdapter(
    val context: Context, private val visitorListOBJ: ArrayList<VisitorInsideLogs>,
    private val callBack: ICallBackDeliveryVisitLog
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only through setLoadMoreListener; binding the last row before that throws, because
     * Kotlin rejects reading an uninitialized lateinit property.
     */
    lateinit var loadMoreListener: OnLoadMoreListener
    /**
     * True from the moment a load is requested until notifyDataChanged, so binding the last row
     * again does not fire onLoadMore twice.
     */
    var isLoading = false
    /**
     * Set to false through setMoreDataAvailable to stop further load requests.
     */
    var isMoreDataAvailable = true


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return when (viewType) {
            VIEW_TYPE_ITEM -> UserViewHolder(
                layoutInflater.inflate(
                    R.layout.layout_regular_visitor_log_list,
                    parent,
                    false
                )
            )
            else -> LoadingViewHolder(
                layoutInflater
                    .inflate(R.layout.load_more_view, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With 5 items, binding position 4 is the trigger: any bind at or past itemCount - 1 fires
        // while more data is available and no load is running.
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading) {
            isLoading = true
            loadMoreListener.onLoadMore()
        }
        //Set data or Bind Data
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            (holder as UserViewHolder).bindData(context, visitorListOBJ[position], callBack)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A row with id 0 is treated as the loading placeholder, and onBindViewHolder binds
        // nothing for it.
        return if (visitorListOBJ[position].id != 0) {
            VIEW_TYPE_ITEM
        } else {
            VIEW_TYPE_LOADING
        }
    }



    override fun getItemCount(): Int {
        return visitorListOBJ.size
    }

    //Here we create user view holder
    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imgVisitorOBJ: ImageView =
            itemView.findViewById<ImageView>(R.id.img_visitor)

        private val txtVisitorName: TextView =
            itemView.findViewById<TextView>(R.id.txt_name_visitor)

        private val txtContactNo: TextView =
            itemView.findViewById<TextView>(R.id.txt_contact)

        private val txtTime: TextView =
            itemView.findViewById<TextView>(R.id.txt_time)

        private val txtBlockNoOBJ: TextView =
            itemView.findViewById<TextView>(R.id.txt_block_name)


        @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")
        fun bindData(
            context: Context,
            visitorInsideLogs: VisitorInsideLogs,
            callBack: ICallBackDeliveryVisitLog
        ) {

            // Placeholder and error both show the no-image drawable, so a missing or failing image
            // still leaves a picture in the row.
            val requestOptions = RequestOptions()
            requestOptions.placeholder(R.drawable.ic_user_no_image)
            requestOptions.error(R.drawable.ic_user_no_image)
            Glide.with(context).load(visitorInsideLogs.visitor.image).apply(requestOptions)
                .into(imgVisitorOBJ)
            val visitor_name = "${visitorInsideLogs.visitor.first_name} ${visitorInsideLogs.visitor.last_name}"
            txtVisitorName.text = visitor_name
            txtContactNo.text = visitorInsideLogs.visitor.phone_number
            txtBlockNoOBJ.paintFlags = txtContactNo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            txtContactNo.paintFlags = txtContactNo.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // Cleared first because holders are recycled and the checks below may set nothing.
            txtTime.text = ""
            if (!TextUtils.isEmpty(visitorInsideLogs.in_time)) {
                // The time shows only when in_time is longer than 11 characters; a shorter or
                // empty value leaves the text cleared. Only the part from index 11 on is kept, so
                // a 19-character in_time shows its last 8 characters.
                if (visitorInsideLogs.in_time.length > 11) {
                    val date_in = visitorInsideLogs.in_time.substring(0, 10)
                    val getIn =date_in.replace("-", "/", false)

                    val getIntime = visitorInsideLogs.in_time.substring(11, visitorInsideLogs.in_time.length)

                    // The out time is cut at the same offset 11 when it is longer than 11
                    // characters and shown as it is otherwise; an empty out time shows "Inside".
                    if (!TextUtils.isEmpty(visitorInsideLogs.out_time)) {
                        val date_Out = if (visitorInsideLogs.out_time.length > 11)
                            visitorInsideLogs.out_time.substring(
                                11,
                                visitorInsideLogs.out_time.length
                            )
                        else visitorInsideLogs.out_time
                        txtTime.text = "$getIntime - $date_Out"

                    } else {
                        txtTime.text = "$getIntime - Inside"
                    }

                }
            }
            // The click casts the context to VehicleLogActivity, so the adapter must be built with
            // that activity. The number goes into a tel: URI for ACTION_DIAL, which opens the
            // dialer without placing the call.
            txtContactNo.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + visitorInsideLogs.visitor.phone_number);
                    (context as VehicleLogActivity).startActivity(intent)
                }
            })
            // The dialog opens only when the visitor has a non-empty image link.
            imgVisitorOBJ.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View) {
                    if(!TextUtils.isEmpty(visitorInsideLogs.visitor.image)) {
                        dialogImageView(visitorInsideLogs.visitor.image,context)
                    }
                }

            })


            // Tapping the block name hands the visitor's unit associations to the callback passed
            // into the adapter.
            txtBlockNoOBJ.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    callBack.onSuccessDeliveryVisitList(
                        visitorInsideLogs.visitor_unit_associations
                    )
                }
            })
        }

        @SuppressLint("InflateParams")
        fun dialogImageView(imageLink: String, context: Context) {
            // Despite its name, builder holds the created AlertDialog itself, which the OK click
            // later dismisses.
            val builder = AlertDialog.Builder(context).create()
            val layout_alertDialog: View = LayoutInflater.from(context)
                .inflate(R.layout.dialog_full_image, null)

            val txtOKOBJ = layout_alertDialog.findViewById<CustomTextView>(R.id.txt_submit)
            val imgViewOBJ = layout_alertDialog.findViewById<ImageView>(R.id.imgView)


            val requestOptions = RequestOptions()
            Glide.with(context).load(imageLink).apply(requestOptions)
                .into(imgViewOBJ)
            // The title feature is dropped before the view is set and the dialog is shown.
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE)

            // Not cancelable, so back presses and outside taps do nothing; only txt_submit closes
            // it.
            builder.setCancelable(false)
            builder.setView(layout_alertDialog)

            txtOKOBJ.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    //Cancel the dialog
                    builder.dismiss()
                }
            })
            //Show the dialog
            builder.show()
        }
    }

    //Here we create loading view holder
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindUser(userName: String) {
        }
    }

    companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder to pick the row or loading
         * layout.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }


    /**
     * With false, reaching the last row no longer calls onLoadMore.
     */
    internal fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    /* You use this method to update the UI with new data
       Set the loading status to false if it's done loading
       notify the adapter to refresh the UI.*/

    fun notifyDataChanged() {
        // Refreshes every row and then reopens load requests. The adapter holds the same list that
        // was passed to its constructor, so new items must already be in that list when this is
        // called.
        notifyDataSetChanged()
        isLoading = false
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    class LoadHolder(paramView: View) : RecyclerView.ViewHolder(paramView)

    internal fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener) {
        this@VehicleLogDeliveryAdapter.loadMoreListener = loadMoreListener
    }

}
