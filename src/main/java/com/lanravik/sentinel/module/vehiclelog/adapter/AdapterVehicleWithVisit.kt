/*
 * Shows visitor vehicle logs in a RecyclerView and adds a loading footer row for any entry whose
 * id is 0. When the last position is bound, onBindViewHolder calls loadMoreListener.onLoadMore
 * once. The isLoading flag blocks further calls until notifyDataChanged clears it, and
 * isMoreDataAvailable stops requests entirely. UserViewHolder fills each row's text, loads the
 * visitor photo through Glide and works out the time elapsed since in_time. Tapping a card passes
 * that row's log to callBack.vehicleListClick.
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
import com.lanravik.sentinel.module.common.CommaSeparator
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.vehiclelog.inter.ICallBackListClick
import com.lanravik.sentinel.module.vehiclelog.model.ResLogWithVisitor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The adapter reads vehicleLIST by reference, so appending to the caller's list and then calling
 * notifyDataChanged shows the new rows. A null context fails at bind time because of context!!.
 */
class AdapterVehicleWithVisit(
    val context: Context?,
    val vehicleLIST: ArrayList<ResLogWithVisitor.Visitor_Logs>,
    var callBack : ICallBackListClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set through setLoadMoreListener before binding reaches the last row, otherwise the
     * lateinit access throws.
     */
    lateinit var loadMoreListener: OnLoadMoreListener
    var isMoreDataAvailable: Boolean = true;

    /**
     * Set to true when a load request fires and cleared only by notifyDataChanged, so rebinding
     * the last row does not fire repeated requests.
     */
    var isLoading = false
    internal fun setMoreDataAvailable(moreDataAvailable: Boolean) {

        isMoreDataAvailable = moreDataAvailable
    }
    /**
     * Redraws every row and re-arms the load trigger, so the next bind of the last row can request
     * another page.
     */
    fun notifyDataChanged(){
        notifyDataSetChanged();
        isLoading = false;

    }
    internal fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener) {

        this.loadMoreListener = loadMoreListener
    }

    /**
     * View type 0 gets the visitor row layout and any other type gets the loading footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater: LayoutInflater = LayoutInflater.from(context)

        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val view: View = inflater.inflate(R.layout.row_visitor_with_vehicle, parent, false);
            viewHolder = UserViewHolder(view)
        } else {
            val view: View = inflater.inflate(R.layout.load_more_view, parent, false);
            viewHolder = LoadingViewHolder(view)
        }

        return viewHolder;

    }

    /**
     * An entry with id 0 is rendered as the loading footer rather than as a log row.
     */
    override fun getItemViewType(position: Int): Int {
         if (vehicleLIST[position].id==0)
            return  1;
        else{
             return 0;

        }
    }
    override fun getItemCount(): Int =
        vehicleLIST.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Fires only for the last position. For example, with 20 items, binding position 19 calls
        // onLoadMore once, and later binds of it are skipped until isLoading is reset.
        if (position >= itemCount-1 && isMoreDataAvailable && !isLoading) {
            isLoading=true;
            loadMoreListener.onLoadMore()

        }

        // Loading footers get no binding.
        if (getItemViewType(position)==0){
            (holder as UserViewHolder).bindData(context!!,vehicleLIST[position])
            // The listener is replaced on every bind, so a recycled card reports the row it
            // currently shows.
            holder.card_rootOBJ.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    callBack.vehicleListClick(vehicleLIST[position])
                }
            })            }

    }
        /**
         * Looks up its views once when created and reuses them on every bind.
         */
        class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {



        val  txtVisitingUnitOBJ : TextView =itemView.findViewById(R.id.txt_visiting_unit);
        val  txt_time_visitor_durationOBJ : TextView =itemView.findViewById(R.id.txt_time_visitor_duration)
        val  txt_name_visitorOBJ: TextView =itemView.findViewById(R.id.txt_name_visitor);
        val  txt_visitor_contactOBJ: TextView =itemView.findViewById(R.id.txt_visitor_contact);
        val  txt_vehicle_noOBJ: TextView =itemView.findViewById(R.id.txt_vehicle_no);
        val  txt_vehicle_typeOBJ: TextView =itemView.findViewById(R.id.txt_vehicle_type);
        val  txt_time_visitorOBJ: TextView =itemView.findViewById(R.id.txt_time_visitor_check_out)
        val  txt_in_TimeOBJ: TextView =itemView.findViewById(R.id.txt_date_visitor_check_out)
        val  img_visitorOBJ: ImageView =itemView.findViewById(R.id.img_visitor);
        val   card_rootOBJ: CardView =itemView.findViewById(R.id.card_root);


            @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")
            fun bindData(context: Context, logs: ResLogWithVisitor.Visitor_Logs) {
                // Any exception thrown while setting up the image load leaves the placeholder
                // drawable shown.
                try {
                    //set Image Using Glide
                    if (!TextUtils.isEmpty(logs.visitor.image)) {
                        val requestOptions = RequestOptions();
                        requestOptions.centerCrop()
                        requestOptions.placeholder(R.drawable.ic_user_no_image)
                        requestOptions.error(R.drawable.ic_user_no_image)
                        Glide.with(context)
                            .setDefaultRequestOptions(requestOptions)
                            .load(logs.visitor.image)
                            .into(this.img_visitorOBJ)

                    } else {
                        // Clearing cancels a pending load from the view's earlier row so an old
                        // photo cannot land on this one.
                        Glide.with(context).clear(this.img_visitorOBJ)
                        img_visitorOBJ.setImageResource(R.drawable.ic_user_no_image)
                    }
                }catch (E: Exception){
                    img_visitorOBJ.setImageResource(R.drawable.ic_user_no_image);
                }

                // When in_time is empty or 11 characters or shorter, the date, time and duration
                // views are left as they are.
                if (!TextUtils.isEmpty(logs.in_time) && logs.in_time.length>11) {


                    val obj: CommonStaticClass = CommonStaticClass();

                    val temp: String = obj.convertDate(logs.in_time);
                    if (!TextUtils.isEmpty(temp)) {
                        // The first space-separated part goes to the date view and the next two
                        // are joined for the time view. Fewer than three parts leaves both views
                        // unchanged.
                        val temp_Array = temp.split(" ");
                        if (temp_Array.size >2){
                            txt_in_TimeOBJ.text = temp_Array[0]; // in date in txt_date_visitor_check_out
                            txt_time_visitorOBJ.text = "" + temp_Array[1] +" " +temp_Array[2]; // in time in txt_time_visitor_check_out
                        }

                    }



                    // This text is parsed with the pattern below, and any other shape makes parse
                    // throw a ParseException outside the try block.
                    val temp_for_min : String = obj.convertDatePartial(logs.in_time);
                    val currentDate : Calendar = Calendar.getInstance();
                    val dateFormat = "dd-MM-yyyy hh:mm:ss a"
                    val sdf = SimpleDateFormat(dateFormat)
                    // The current time is formatted and parsed back with the same pattern, so both
                    // dates are cut to whole seconds in the same way.
                    val out_time_str: String = sdf.format(currentDate.time);

                    //Date In and DateOut
                    val format= SimpleDateFormat(dateFormat);
                    val  inTimeDate: Date? = format.parse(temp_for_min);
                    val  outTimeDate: Date? = format.parse(out_time_str);

                    //calculate diff in  mill
                    var mills: Long = 0;

                    // Taking the absolute difference keeps the duration non-negative even when
                    // in_time is later than now.
                    if (outTimeDate!!.time > inTimeDate!!.time) {
                        mills = outTimeDate.time - inTimeDate.time;
                    }else{
                        mills = inTimeDate.time - outTimeDate.time;

                    }
                    val minuteMills = 1000L * 60
                    val hourMills = 60 * minuteMills
                    val dayMills = 24 * hourMills
                    // Example: 93,780,000 ms gives 1 day with 7,380,000 left over, which is 2
                    // hours (7,200,000) plus 180,000, or 3 minutes. The result is "1 Days, 2 Hrs,
                    // 3 Mts", and leftover seconds are dropped.
                    val Days = mills / dayMills
                    val restMills = mills % dayMills
                    val Hours = restMills / hourMills
                    val Minutes = restMills % hourMills / minuteMills

                    val duration = StringBuilder();
                    duration.append(Days.toString() + " Days, ");
                    duration.append(Hours.toString() + " Hrs, ");
                    duration.append(Minutes.toString() + " Mts");

                    txt_time_visitor_durationOBJ.text = duration.toString();

                }

                //visiting unit numbers
                val temp = StringBuilder();
                // The separator object is appended before each unit number, and the text it adds
                // comes from its toString.
                val separator = CommaSeparator(", ");
                for (assc in logs.visitor_unit_associations){
                    temp.append(separator);
                    temp.append(assc.unit.unit_no);
                }
                // An empty association list sets the unit view to empty text.
                txtVisitingUnitOBJ.text = temp.toString();

                if (!TextUtils.isEmpty(logs.vehicle_type)) {
                    // For example, a vehicle_type of "2" is shown as "2 Wheeler".
                    txt_vehicle_typeOBJ.text = logs.vehicle_type+" Wheeler";
                }

                // The name is set only when first_name is non-empty, and last_name is appended as
                // it is.
                if (!TextUtils.isEmpty(logs.visitor.first_name)) {
                    txt_name_visitorOBJ.text = logs.visitor.first_name+" "+logs.visitor.last_name
                }

                if (!TextUtils.isEmpty(logs.visitor.phone_number)) {
                    txt_visitor_contactOBJ.text = logs.visitor.phone_number
                }

                if (!TextUtils.isEmpty(logs.vehicle_no)) {
                    txt_vehicle_noOBJ.text = logs.vehicle_no
                }

            }

        }
        /**
         * Holds the load_more_view layout. onBindViewHolder binds nothing to it.
         */
        class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view){
            fun bindUser(userName: String) {

            }
        }
    class LoadHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
        {
        }
    /**
     * Called from onBindViewHolder. isLoading stays true until notifyDataChanged runs, so the
     * implementation must call it for any further request to fire.
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
