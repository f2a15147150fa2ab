/*
 * Shows a paged log of commercial vehicle entries and asks for more when the last row is bound.
 * Entries with a nonzero id use the log layout and are filled by UserViewHolder.bindData, while an
 * entry with id 0 is drawn as a loading row. isLoading and isMoreDataAvailable gate the load-more
 * callback. Binding the last row sets isLoading and calls onLoadMore, and notifyDataChanged clears
 * isLoading after the caller has changed visitorListOBJ. setLoadMoreListener must be called before
 * the last row is bound, because loadMoreListener is lateinit and reading it unset throws.
 */
package com.lanravik.sentinel.module.sentinelVehicle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.sentinelVehicle.model.CommercialVehicleList

class CommercialLogAdapter(
    val context: Context,
    val visitorListOBJ: ArrayList<CommercialVehicleList>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isLoading: Boolean = false
    var isMoreDataAvailable = true
    lateinit var loadMoreListener: OnLoadMoreListener

    /**
     * Once this is set to false, onBindViewHolder stops calling onLoadMore.
     */
    internal fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    internal fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // viewType comes from getItemViewType: 0 gives a log row and any other value gives a
        // loading row.
        return if (viewType == 0) {
            val visitorViewOBJ = inflater.inflate(
                R.layout.layout_commercial_vehicle_log,
                parent, false
            )
            UserViewHolder(visitorViewOBJ)
        } else {
            val commerViewOBJ = inflater.inflate(
                R.layout.load_more_view,
                parent, false
            )
            LoadingViewHolder(commerViewOBJ)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With 10 items, binding position 9 sends one request. isLoading then blocks further
        // requests, including rebinds of that row, until notifyDataChanged resets it. This check
        // runs before the type test, so a trailing loading row triggers it too.
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading) {
            isLoading = true
            loadMoreListener.onLoadMore()
        }
        // Loading rows have nothing to bind.
        if (getItemViewType(position) == 0) {
            val userViewHolder = holder as UserViewHolder
            userViewHolder.bindData(context, visitorListOBJ[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An entry with id 0 marks the loading row; every other entry is a real log record.
        return if (visitorListOBJ[position].id != 0) 0 else 1
    }

    override fun getItemCount(): Int {
        return visitorListOBJ.size
    }

    /**
     * Refreshes every row and then clears isLoading, so the next bind of the last row can request
     * another page.
     */
    fun notifyDataChanged() {
        notifyDataSetChanged()
        isLoading = false
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txt_block: TextView =itemView.findViewById(R.id.txt_block)
        val txt_unit: TextView =itemView.findViewById(R.id.txt_unit)
        val txt_out_time: TextView =itemView.findViewById(R.id.txt_out_time)
        val txt_vehicle_noOBJ: TextView =itemView.findViewById(R.id.txt_vehicle_no)
        val txt_vehicle_typeOBJ: TextView =itemView.findViewById(R.id.txt_vehicle_type)
        val txt_in_date: TextView =itemView.findViewById(R.id.txt_in_date)
        val txt_in_time: TextView =itemView.findViewById(R.id.txt_in_time)
        val img_visitorOBJ: ImageView =itemView.findViewById(R.id.img_visitor)
        @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")

            fun bindData(context: Context, commercialVehicleList: CommercialVehicleList) {
            val options = RequestOptions()
            options.placeholder(R.drawable.icon_vehicle)
            options.error(R.drawable.icon_vehicle)
            Glide.with(context).load(commercialVehicleList.vehicle_image).apply(options).into(img_visitorOBJ)
            val csc = CommonStaticClass()
            if (!TextUtils.isEmpty(commercialVehicleList.createdAt)) {
                val dateInDate = csc.convertDatePartial(commercialVehicleList.createdAt)
                // The converted text is split at fixed positions: characters 0 to 9 become the
                // date and index 12 to the end becomes the time, so the result must be at least 12
                // characters long or substring throws.
                txt_in_date.text = dateInDate.substring(0, 10)
                txt_in_time.text = dateInDate.substring(12, dateInDate.length)
            }
            // TextUtils.isEmpty is true for both null and empty text, and in either case the out
            // time shows "---".
            if (!TextUtils.isEmpty(commercialVehicleList.out_time)) {
                val dateOutTime = csc.convertDatePartial(commercialVehicleList.out_time)
                txt_out_time!!.text = dateOutTime.substring(12, dateOutTime.length)
            } else {
                txt_out_time!!.text = "---"
            }
            txt_block!!.text = commercialVehicleList.unit.block.block_name
            txt_unit!!.text = commercialVehicleList.unit.unit_no
            // For example, type 4 is shown as "4 Wheeler".
            txt_vehicle_typeOBJ!!.text = commercialVehicleList.type.toString() + " Wheeler"
            txt_vehicle_noOBJ!!.text = commercialVehicleList.vehicle_number
        }
    }

    class LoadHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
