/*
 * Lists searchable units as "block-unit" rows, for example "A-101". A row tap passes the unit
 * number, unit id and the joined country code and phone number of the unit's first occupant to
 * ICallBackVisitorSearchClick. The status icons are hidden on every bind, so they never show in
 * this list.
 */
package com.lanravik.sentinel.module.visitorLog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackVisitorSearchClick
import com.lanravik.sentinel.module.visitorLog.model.Search_Unit
import java.util.ArrayList

class VisitorUnitAdapter(val context: Context?, val visitorListOBJ: ArrayList<Search_Unit>, private var callBack: ICallBackVisitorSearchClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Holds the row views, found once in init so each bind reuses them.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val img_noti_statusOBJ: ImageView
            val img_statusOBJ: ImageView

            val visitorNameOBJ: TextView
            val rl_RootOBJ: RelativeLayout

            init {
                img_noti_statusOBJ = itemView.findViewById(R.id.img_notification_status)
                img_statusOBJ = itemView.findViewById(R.id.img_status)
                visitorNameOBJ = itemView.findViewById(R.id.txt_name_visitor)
                rl_RootOBJ = itemView.findViewById(R.id.rl_Root)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_visitor_search, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).visitorNameOBJ.text = visitorListOBJ[position].block.block_name+"-"+visitorListOBJ[position].unit_no
        // Both icons are set invisible on every bind, so they keep their space but recycled rows
        // never show them.
        holder.img_statusOBJ.visibility=View.INVISIBLE
        holder.img_noti_statusOBJ.visibility=View.INVISIBLE

        holder.rl_RootOBJ.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Joins country code and number, so "+1" and "5550100" become "+15550100"; the
                // unit needs at least one occupancy entry, and the position is the one captured
                // when the row was bound.
                val countryCode=visitorListOBJ[position].unit_occupancy[0].user.country_code+visitorListOBJ[position].unit_occupancy[0].user.phone_number
                callBack.onclickUnit(visitorListOBJ[position].unit_no,visitorListOBJ[position].id,countryCode)
            }

        })
    }

    override fun getItemCount(): Int {
     return visitorListOBJ.size
    }

}
