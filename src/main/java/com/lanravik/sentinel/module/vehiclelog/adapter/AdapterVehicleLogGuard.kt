/*
 * Shows a paged list of vehicle log entries in a RecyclerView, using a loading row for entries
 * whose id is 0. Binding the last position, while more data is flagged available and no load is
 * pending, sets isLoading and calls the OnLoadMoreListener. The owner then appends to the shared
 * list and calls notifyDataChanged, which clears isLoading. Normal rows are filled by
 * UserViewHolder.bindData, and tapping a card passes its entry to callBack. setLoadMoreListener
 * must be called before any bind reaches the last row, since the listener is lateinit.
 */
package com.lanravik.sentinel.module.vehiclelog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.vehiclelog.inter.ICallBackVehicleListClick
import com.lanravik.sentinel.module.vehiclelog.model.ResLogGuard

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AdapterVehicleLogGuard(
    val context: Context?,
    private val vehicleLIST: ArrayList<ResLogGuard.Vehicle_Logs>,
    var callBack: ICallBackVehicleListClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cleared by the owner through setMoreDataAvailable to stop further onLoadMore calls at the
     * end of the list.
     */
    private var isMoreDataAvailable = true

    /**
     * Set when onLoadMore fires and cleared only by notifyDataChanged, so reaching the end
     * triggers one request until the list is refreshed.
     */
    private var isLoading: Boolean = false
    private lateinit var loadMoreListener: OnLoadMoreListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(context)
        // View type 0 comes from getItemViewType for entries with a non-zero id; any other type
        // gets the load_more_view row.
        if (viewType == 0) {
            val v1 = inflater.inflate(R.layout.layout_vehicle_log_guard, parent, false)
            viewHolder = UserViewHolder(v1)
        } else {
            val v2 = inflater.inflate(R.layout.load_more_view, parent, false)
            viewHolder = LoadingViewHolder(v2)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position >= itemCount - 1 holds only for the last row, so with 10 entries, binding
        // position 9 triggers the load.
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading) {
            isLoading = true
            loadMoreListener.onLoadMore()
        }
        if (getItemViewType(position) == 0) {
            val userViewHolder = holder as UserViewHolder
            // context is nullable in the constructor but must be non-null by the time a row is
            // bound, or the !! throws.
            userViewHolder.bindData(context!!, vehicleLIST[position])
            userViewHolder.card_rootOBJ.setOnClickListener {
                // The list is read at click time with the captured position, so the entry passed
                // is whatever sits at that index when the card is tapped.
                callBack.vehicleListonClick(vehicleLIST[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return vehicleLIST.size
    }

    override fun getItemViewType(position: Int): Int {
        // An id of 0 marks a placeholder entry that is drawn as the loading row.
        return if (vehicleLIST[position].id != 0) {
            0
        } else {
            1
        }
    }

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val txt_entry_dateOBJ: TextView = itemView.findViewById(R.id.txt_entry_date)
        val txt_entry_timeOBJ: TextView = itemView.findViewById(R.id.txt_entry_time)
        val txt_time_durationOBJ: TextView = itemView.findViewById(R.id.txt_time_duration)
        val txt_vehicle_typeOBJ: TextView = itemView.findViewById(R.id.txt_vehicle_type)
        val txt_vehicle_numberOBJ: TextView = itemView.findViewById(R.id.txt_vehicle_number)
        val txt_block_nameOBJ: TextView = itemView.findViewById(R.id.txt_block_name)
        val txt_unit_nameOBJ: TextView = itemView.findViewById(R.id.txt_unit_name)
        val img_vehicleOBJ: ImageView = itemView.findViewById(R.id.img_vehicle)
        val card_rootOBJ: CardView = itemView.findViewById(R.id.card_root)

        @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")
        fun bindData(context: Context, logs: ResLogGuard.Vehicle_Logs) {
            // Glide shows the car placeholder while loading and on error. For an empty image, any
            // pending Glide request on this recycled view is cleared first, so an older load
            // cannot replace the placeholder.
            if (!TextUtils.isEmpty(logs.vehicle_image)) {
                try {
                    Glide.with(context)
                        .load(logs.vehicle_image)
                        .apply(RequestOptions().apply {
                            placeholder(R.drawable.ic_car_placeholder)
                            error(R.drawable.ic_car_placeholder)
                            centerCrop()
                        })
                        .into(img_vehicleOBJ)
                } catch (e: Exception) {

                }
            } else {
                Glide.with(context).clear(img_vehicleOBJ)
                img_vehicleOBJ.setImageResource(R.drawable.ic_car_placeholder)
            }
            if (!TextUtils.isEmpty(logs.in_time)) {
                // Date, time and duration are filled only when in_time is longer than 11
                // characters; shorter values leave those views untouched.
                if (logs.in_time.length > 11) {
                    val csc = CommonStaticClass()
                    val convertedDate = csc.convertDate(logs.in_time)
                    if (!TextUtils.isEmpty(convertedDate)) {
                        val newvalue: List<String> = convertedDate.split(" ")
                        // At least three space-separated tokens are needed: the first becomes the
                        // date, and the second and third are joined into the time text.
                        if (newvalue.size > 2) {
                            txt_entry_dateOBJ.text = newvalue[0]
                            txt_entry_timeOBJ.text = "${newvalue[1]} ${newvalue[2]}"
                        }
                    }

                    val prvdate = csc.convertDatePartial(logs.in_time)
                    val c = Calendar.getInstance()
                    // The current time is formatted and then parsed with the same pattern as
                    // prvdate, so both Date values share that pattern's one-second precision.
                    val sdf = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a")
                    val currentDate: String = sdf.format(c.time)

                    val sdf2 = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a")
                    val d1: Date? = sdf2.parse(prvdate)
                    val d2: Date? = sdf2.parse(currentDate)

                    val diff: Long
                    var diffDays: Long = 0
                    var diffHours: Long = 0
                    var diffMinutes: Long = 0
                    //in milliseconds
                    diff = if (d2!!.time > d1?.time!!) d2!!.time - d1!!.time else d1!!.time - d2!!.time
                    // Example: a diff of 90,060,000 ms gives 1 day; 25 total hours mod 24 gives 1
                    // hour; 1501 total minutes mod 60 gives 1 minute. This shows as "1 Days, 1
                    // Hrs, 1 Mts".
                    diffDays = diff / (24 * 60 * 60 * 1000)
                    diffHours = diff / (60 * 60 * 1000) % 24
                    diffMinutes = diff / (60 * 1000) % 60

                    val hrsDuration: String =
                        "$diffDays Days, $diffHours Hrs, $diffMinutes Mts"
                    txt_time_durationOBJ.text = hrsDuration


                }
            }
            if (!TextUtils.isEmpty(logs.type) && !TextUtils.isEmpty(logs.category)) {
                val csc = CommonStaticClass()
                txt_vehicle_typeOBJ.text =
                    "${csc.capWord(logs.category.toLowerCase().replace("_", " "))} (${logs.type} ${"Wheeler)"}"
            }
            if (!TextUtils.isEmpty(logs.vehicle_number)) {
                txt_vehicle_numberOBJ.text = logs.vehicle_number.trim()
            }
            if (!TextUtils.isEmpty(logs.block.block_name)) {
                txt_block_nameOBJ.text = logs.block.block_name
            }
            if (!TextUtils.isEmpty(logs.unit.unit_no)) {
                txt_unit_nameOBJ.text = logs.unit.unit_no
            }
        }

    }

    class LoadHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    internal fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    /* notifyDataSetChanged is final method so we can't override it
         call adapter.notifyDataChanged(); after update the list
         */
    fun notifyDataChanged() {
        // isLoading is cleared after the refresh so that binding the new last row can request the
        // next page.
        notifyDataSetChanged()
        isLoading = false
    }

    /**
     * The owner implements this to fetch more entries and then call notifyDataChanged.
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    /**
     * Must run before the first bind of the last row, because reading the uninitialized lateinit
     * field throws.
     */
    internal fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindUser(userName: String) {

        }

    }



}
