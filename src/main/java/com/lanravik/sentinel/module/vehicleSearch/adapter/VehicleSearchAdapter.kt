/*
 * Shows vehicle search results as a RecyclerView list. Rows with a nonzero id show the owner's
 * name, the vehicle number, parking badges and a dial button, and rows with id 0 show a loading
 * footer. Binding the final position fires the load-more listener once. The isLoading flag then
 * stays set until notifyDataChanged is called after the next page is appended, and
 * setMoreDataAvailable(false) stops further requests. The listener must be registered with
 * setLoadMoreListener before the last row is bound.
 */
package com.lanravik.sentinel.module.vehicleSearch.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.vehicleSearch.model.Vehicle_List

/**
 * Positions and item count are read straight from the passed list, so changes to that list appear
 * only after a notify call.
 */
class VehicleSearchAdapter(
    val context: Context?,
    private val vehicleListObj: ArrayList<Vehicle_List>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Blocks repeat load-more calls while a page is pending; it is set when the last row binds and
     * cleared only by notifyDataChanged.
     */
    private var isLoading = false
    /**
     * Binding the last row before setLoadMoreListener has been called throws
     * UninitializedPropertyAccessException, because this is lateinit.
     */
    private lateinit var loadMoreListener: OnLoadMoreListener
    /**
     * Starts true, so the first time the end is reached a page is requested;
     * setMoreDataAvailable(false) turns it off when no pages remain.
     */
    private var isMoreDataAvailable = true

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //notify the adapter and request the new data from server
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading) {
            // Reached when binding the final index, e.g. position 19 of 20 rows; isLoading is set
            // before the call, so rebinding that row while waiting does not request again.
            isLoading = true
            loadMoreListener.onLoadMore()
        }
        // Footer rows with id 0 get no data bound; for item rows, a null context throws a
        // NullPointerException through the !! operator.
        if (getItemViewType(position) == VIEW_ITEM) {
            (holder as UserViewHolder).bindData(context!!, vehicleListObj[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewHolder: RecyclerView.ViewHolder
        // The view type comes from getItemViewType, so each row's layout is chosen by its item's
        // id.
        if (viewType == VIEW_ITEM) {
            val view_flat_list: View =
                inflater.inflate(R.layout.layout_vehicle_list, parent, false)
            viewHolder = UserViewHolder(view_flat_list)
        } else {
            val view_load_more: View =
                inflater.inflate(R.layout.load_more_view, parent, false)
            viewHolder = LoadingViewHolder(view_load_more)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // An id of 0 marks a placeholder entry that is shown as the loading footer instead of a
        // vehicle.
        return if (vehicleListObj[position].id != 0) VIEW_ITEM else VIEW_PROG
    }

    override fun getItemCount(): Int {
        return vehicleListObj.size
    }

    internal fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    /* notify recycler view data changed*/
    fun notifyDataChanged() {
        notifyDataSetChanged()
        // Clearing the flag after the refresh lets the next arrival at the last row request
        // another page.
        isLoading = false
    }

    internal interface OnLoadMoreListener {
        fun onLoadMore()
    }

    internal fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtOwnerName: TextView
        private val linear_block_unit: LinearLayout
        private val txtOwnerUnit: TextView
        private val imgCallObj: ImageView

        @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")
        fun bindData(context: Context, vehicle_List: Vehicle_List) {
            // The screen width in pixels is used below to size the parking badges.
            val wm =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display: Display = wm.getDefaultDisplay()
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val mHeight = outMetrics.heightPixels
            val mWidth = outMetrics.widthPixels

            //set name in UI
            if (!TextUtils.isEmpty(vehicle_List.owner.first_name)) {
                // If the first name is empty, the whole name is blanked, even when a last name
                // exists.
                txtOwnerName.text =
                    vehicle_List.owner.first_name + " " + vehicle_List.owner.last_name
            } else {
                txtOwnerName.text = ""
            }

            // Empty values are set to blank text so that a reused holder does not keep the
            // previous vehicle's text.
            if (!TextUtils.isEmpty(vehicle_List.number)) {
                txtOwnerUnit.text = "Vehicle No: " + vehicle_List.number
            } else {
                txtOwnerUnit.text = ""
            }

            //bind the unit and parking UI value
            linear_block_unit.removeAllViews()

            // The container is emptied just above because holders are reused; without that, badges
            // from earlier vehicles would pile up. When there are no occupancies, a single wide
            // notice badge is shown.
            if (vehicle_List.owner.unit_occupancies.size == 0) {

                //dynamic view showing that no parking area is assigned
                val rl = LinearLayout(context)
                rl.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // The notice badge is mWidth / 2.35 wide, e.g. 1080 px gives 459 px.
                val parkingParams: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        (mWidth / 2.35).toInt(),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // These margins are raw pixels, not dp.
                parkingParams.setMargins(2, 3, 2, 3)

                val tv = CustomTextView(context)
                tv.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                tv.setBackgroundResource(R.drawable.ic_blue_bg)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                tv.setGravity(Gravity.CENTER)
                tv.text = context.resources.getString(R.string.parking_area_not_assign)
                tv.setTextColor(Color.WHITE)
                tv.layoutParams = parkingParams
                rl.addView(tv)
                linear_block_unit.addView(rl)
            } else {
                // Each occupancy whose unit has at least one parking space gets its own horizontal
                // row. If occupancies exist but none has spaces, nothing is added, not even the
                // notice.
                for (i in 0 until vehicle_List.owner.unit_occupancies.size) {
                    if (vehicle_List.owner.unit_occupancies[i].unit
                            .parking_spaces.size > 0
                    ) {

                        //dynamic view generate of parking
                        val rl = LinearLayout(context)
                        rl.layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                        for (j in 0 until vehicle_List.owner.unit_occupancies[i].unit
                            .parking_spaces.size) {
                            // Each label badge is mWidth / 4.5 wide, e.g. 1080 px gives 240 px, so
                            // four badges plus margins fit across one line.
                            val parkingParams: LinearLayout.LayoutParams =
                                LinearLayout.LayoutParams(
                                    (mWidth / 4.5).toInt(),
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            parkingParams.setMargins(2, 3, 2, 3)

                            val tv = CustomTextView(context)
                            tv.layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            tv.setBackgroundResource(R.drawable.ic_blue_bg)
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                            tv.setGravity(Gravity.CENTER)
                            tv.text =
                                vehicle_List.owner.unit_occupancies[i].unit
                                    .parking_spaces[j].parking_label
                            tv.setTextColor(Color.WHITE)
                            tv.layoutParams = parkingParams
                            rl.addView(tv)

                        }
                        linear_block_unit.addView(rl)
                    }
                }
            }

            //click, open the dialer with the owner's number
            imgCallObj.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The number is read at tap time from the bound item; an empty number makes
                    // the tap do nothing.
                    val phone_number = vehicle_List.owner.phone_number
                    if (!TextUtils.isEmpty(phone_number)) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        val intentCall = Intent(Intent.ACTION_DIAL)
                        intentCall.data = Uri.parse("tel:$phone_number")
                        context.startActivity(intentCall)
                    }
                }
            })

        }

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        init {
            linear_block_unit = itemView.findViewById(R.id.linear_block_unit)
            txtOwnerName = itemView.findViewById(R.id.txt_name_owner)
            txtOwnerUnit = itemView.findViewById(R.id.txt_unit)
            imgCallObj = itemView.findViewById(R.id.img_flat_owner_call)
        }
    }

    class LoadHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Holder for the loading footer; the load_more_view layout needs no data.
     */
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindUser(s: String) {}
    }

    companion object {
        /**
         * Row types returned by getItemViewType and checked in onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val VIEW_ITEM = 0
        private const val VIEW_PROG = 1
    }

}
