/*
 * Binds a paged list of regular-visitor logs into a RecyclerView that loads more as the user
 * scrolls. Entries whose id is 0 show as a loading row, and all others show as a visitor card.
 * Binding the last position calls OnLoadMoreListener once and sets isLoading. The caller then adds
 * data, calls setMoreDataAvailable when paging ends, and calls notifyDataChanged, which refreshes
 * the list and clears isLoading so the next load can start. Each card shows the visitor's unit
 * numbers as fixed-width chips: up to three at first, with the rest behind a toggle.
 */
package com.lanravik.sentinel.module.regularVisitor.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackRegularVisitor
import com.lanravik.sentinel.module.regularVisitor.model.RegularVisitorResponseDataLogs
import com.lanravik.sentinel.module.regularVisitor.model.RegularVisitorUnit

class RegularVisitorAdapter(val context: Context?, val visitorListOBJ: ArrayList<RegularVisitorResponseDataLogs>,  val callBackOBJ: ICallBackRegularVisitor) :
     RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stops onLoadMore from being called again while a page is loading; only notifyDataChanged
     * clears it.
     */
    private var isLoading = false
    /**
     * Must be set through setLoadMoreListener before the last row binds, because onBindViewHolder
     * calls it without a check and reading an unset lateinit throws.
     */
    private lateinit var loadMoreListener: OnLoadMoreListener
    /**
     * Once this is false, reaching the end of the list no longer requests more pages.
     */
    private var isMoreDataAvailable: Boolean = true



    /**
     * getItemViewType returns type 0 for real visitors, which get the card layout; any other type
     * gets load_more_view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val itemView = inflater.inflate(R.layout.layout_regular_visitor_list, parent, false)
            viewHolder = UserViewHolder(itemView)
        } else {
            val itemView = inflater.inflate(R.layout.load_more_view, parent, false)
            viewHolder = LoadingViewHolder(itemView)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemCount - 1 is the last index, so with 20 entries the load starts when position 19
        // binds; isLoading stops a re-bind of that row from requesting again.
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading) {
            isLoading = true
            loadMoreListener.onLoadMore()
        }
        // Loading rows are left as inflated; only visitor cards are bound.
        if (getItemViewType(position)== 0) {
            (holder as UserViewHolder).bindData(context!!,visitorListOBJ[position],position,callBackOBJ)

        }

    }

    // Entries with id 0 are placeholders for the loading row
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
     * Call this after changing visitorListOBJ for a page load; clearing isLoading here lets the
     * end-of-list trigger fire again.
     */
    fun notifyDataChanged() {
        notifyDataSetChanged()
        isLoading = false
    }

    internal fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    // ViewHolder for the userdata item
    class UserViewHolder(itemView: View) :  RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder and reused each time bindData shows a different log.
         */
        private val rootLayoutOBJ       :RelativeLayout = itemView.findViewById(R.id.rootLayout)
        private val llMoreDataOBJ       :LinearLayout = itemView.findViewById(R.id.llMoreData)
        private val txt_addressOBJ      :TextView     = itemView.findViewById(R.id.txt_address)

        /**
         * llBlockUnitOBJ holds the first row of unit chips and linear_rest_block_unitOBJ holds the
         * remaining rows; llMoreBlockUnitOBJ is the section the toggle shows or hides.
         */
        private val llBlockUnitOBJ       :LinearLayout = itemView.findViewById(R.id.linear_block_unit)
        private val llMoreBlockUnitOBJ   :LinearLayout = itemView.findViewById(R.id.linear_bottom_layout)

        private val linear_rest_block_unitOBJ     :LinearLayout = itemView.findViewById(R.id.linear_rest_block_unit)

        private val txt_NameOBJ         :TextView     = itemView.findViewById(R.id.txt_Name)

        private val txtCategoryOBJ      :TextView     = itemView.findViewById(R.id.txt_category)
        private val txt_phoneOBJ        :TextView     = itemView.findViewById(R.id.txt_phone)
        private val txtMoreDataOBJ      :TextView     = itemView.findViewById(R.id.txtMoreData)
        private val img_visitorOBJ      :ImageView    = itemView.findViewById(R.id.img_regular_visitor)

        @SuppressLint("SetTextI18n", "CheckResult")
        fun bindData(context:Context,  logs:RegularVisitorResponseDataLogs, position: Int, callBackOBJ : ICallBackRegularVisitor) {

            // The placeholder and the error image are the same no-image drawable, so a missing or
            // failed image still shows a picture.
            val requestOptions = RequestOptions()
            requestOptions.centerCrop()
            requestOptions.placeholder(R.drawable.ic_user_no_image)
            requestOptions.error(R.drawable.ic_user_no_image)
            Glide.with(context).setDefaultRequestOptions(requestOptions).load(logs.visitor.image).into(img_visitorOBJ)

            // Each text field is cleared when its source is empty, because a recycled holder may
            // still show the previous visitor's values.
            if(!TextUtils.isEmpty(logs.visitor.first_name))
                txt_NameOBJ.text = logs.visitor.first_name+" "+logs.visitor.last_name
            else
                txt_NameOBJ.text = ""

            if(!TextUtils.isEmpty(logs.category))
                txtCategoryOBJ.text = logs.category
            else
                txtCategoryOBJ.text = ""

            if(!TextUtils.isEmpty(logs.visitor.phone_number))
                txt_phoneOBJ.text = logs.visitor.phone_number
            else
                txt_phoneOBJ.text = ""

            if(!TextUtils.isEmpty(logs.visitor.address))
                txt_addressOBJ.text = logs.visitor.address
            else
                txt_addressOBJ.text = ""

            // Chips are added to these containers on every bind, so clearing them first stops a
            // recycled holder from piling up rows from earlier visitors.
            llBlockUnitOBJ.removeAllViews()
            linear_rest_block_unitOBJ.removeAllViews()

            // Editing goes to the callback only when Util.isNetworkAvailable reports a connection;
            // otherwise the user sees a toast.
            rootLayoutOBJ.setOnClickListener {
                if(Util.isNetworkAvailable(context)){
                 callBackOBJ.onEditRegularVisitor(logs)
                }
                else{
                    Toast.makeText(context,"No internet connection", Toast.LENGTH_SHORT).show()
                }
            }

            // For cards with more than three units, this toggles the extra rows. When they are
            // hidden it shows them and sets the label to Show less; otherwise it hides them and
            // restores the count, so 7 units gives "4 More..".
            llMoreDataOBJ.setOnClickListener {
                if(logs.units.size>3) {
                    if(llMoreBlockUnitOBJ.visibility == View.GONE) {
                        txtMoreDataOBJ.text = "Show less.."
                        llMoreBlockUnitOBJ.visibility = View.VISIBLE
                    }else{
                        txtMoreDataOBJ.visibility = View.VISIBLE
                        txtMoreDataOBJ.text = "" + (logs.units.size-3) + " More.."
                        llMoreBlockUnitOBJ.visibility = View.GONE
                    }
                }else{
                    llMoreBlockUnitOBJ.visibility = View.GONE
                }
            }


            // Screen width sets the chip width: each chip is width / 4.5 pixels, so a 1080 px
            // screen gives 240 px chips and about four fit across a row.
            val wm =context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            val display = wm.defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            val width = metrics.widthPixels
            val chunked: List<RegularVisitorUnit>
            if(logs.units.size>3) {
                // The sublist runs from size-4 up to size-1 exclusive, so it always holds three
                // entries. Only its size is used below, and the first row shows units 0, 1 and 2.
                chunked= logs.units.subList(logs.units.size-4, (logs.units.size-1));
                for (i in 0 until 1) {

                    val linearLayoutOBJ = LinearLayout(context)
                    linearLayoutOBJ.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    for (j in 0 until chunked.size) {
                        val paramsOBJ = LinearLayout.LayoutParams((width / 4.50).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                        paramsOBJ.setMargins(2, 0, 2, 0)
                        val customTextViewlet = CustomTextView(context)

                        customTextViewlet.setBackgroundResource(R.drawable.ic_blue_bg);
                        customTextViewlet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                        customTextViewlet.gravity = Gravity.CENTER;
                        customTextViewlet.text = logs.units[j].unit_no
                        customTextViewlet.setTextColor(Color.WHITE)
                        customTextViewlet.layoutParams = paramsOBJ

                        linearLayoutOBJ.addView(customTextViewlet)
                    }
                    llBlockUnitOBJ.addView(linearLayoutOBJ)

                    // The remaining rows start after index 2. Each pass reads units j+1 to
                    // j+numElements, three per row, and the last row takes size % 3. For 7 units:
                    // j=2 shows 3, 4, 5; at j=5, 8 < 7 is false, so 7 % 3 = 1 chip shows unit 6;
                    // j=8 ends the loop.
                    var j = 2
                    while (j < logs.units.size) {
                        var numElements : Int
                        val linearLayoutOBJnew = LinearLayout(context)
                        linearLayoutOBJnew.setOrientation(LinearLayout.HORIZONTAL)
                        linearLayoutOBJnew.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                        if (j + 3 < logs.units.size) {
                            numElements = 3;
                        } else {
                            numElements = logs.units.size % 3;
                        }
                        for (k in 0 until numElements) {

                                val paramsOBJ = LinearLayout.LayoutParams((width / 4.50).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)

                            paramsOBJ.setMargins(2, 2, 2, 2)
                            val customTextViewlet = CustomTextView(context)

                            customTextViewlet.setBackgroundResource(R.drawable.ic_blue_bg);
                            customTextViewlet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                            customTextViewlet.gravity = Gravity.CENTER;
                            customTextViewlet.text = logs.units[j+k+1].unit_no
                            customTextViewlet.setTextColor(Color.WHITE)
                            customTextViewlet.layoutParams = paramsOBJ

                            linearLayoutOBJnew.addView(customTextViewlet)
                        }
                        // These rows go into the collapsible section rather than llBlockUnitOBJ,
                        // so they stay hidden until the toggle opens it.
                        linear_rest_block_unitOBJ.addView(linearLayoutOBJnew)

                        j += 3;
                    }
                }
            }else {
                // With three or fewer units, all chips fit in one row, so there is no hidden
                // section to fill.
                for (i in 0 until 1) {

                    val linearLayoutOBJ = LinearLayout(context)
                    linearLayoutOBJ.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    for (j in 0 until logs.units.size) {
                        logs.units[j].block.block_name

                        val paramsOBJ = LinearLayout.LayoutParams((width / 4.50).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                        paramsOBJ.setMargins(2, 3, 2, 3)
                        val customTextViewlet = CustomTextView(context)
                        customTextViewlet.setLayoutParams(
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        );
                        customTextViewlet.setBackgroundResource(R.drawable.ic_blue_bg);
                        customTextViewlet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                        customTextViewlet.gravity = Gravity.CENTER;
                        customTextViewlet.text = logs.units[j].unit_no
                        customTextViewlet.setTextColor(Color.WHITE)
                        customTextViewlet.layoutParams = paramsOBJ

                        linearLayoutOBJ.addView(customTextViewlet)
                    }
                    llBlockUnitOBJ.addView(linearLayoutOBJ)
                }

            }
            // Resets the card to its collapsed state on every bind, because a recycled holder may
            // have been left open; the label shows how many units lie beyond the first three.
            if(logs.units.size>3){
                llMoreBlockUnitOBJ.visibility = View.GONE
                txtMoreDataOBJ.visibility = View.VISIBLE
                txtMoreDataOBJ.text = "" + (logs.units.size-3) + " More.."
            }else{
                txtMoreDataOBJ.visibility = View.GONE
                llMoreBlockUnitOBJ.visibility = View.GONE
            }
        }

    }



    // ViewHolder for the loading view item
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindUser(userName: String) {}
    }


    class LoadHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Implemented by whoever owns the list to fetch the next page; called from onBindViewHolder
     * when the last row binds.
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
    }



}
