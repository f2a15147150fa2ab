/*
 * Lists the units that one regular visitor is linked to, with one row per VisitorUnitAssociations
 * entry showing the block name and unit number. There is a single view type, so every holder is a
 * UserViewHolder. The list is read by index and never changed here, and after the caller edits it,
 * notifyDataChanged refreshes every row.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorUnitAssociations

class RegularVisitorVisitStatusAdapter(
    val context: Context,
    private val visitorListOBJ: ArrayList<VisitorUnitAssociations>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.layout_regular_visitor_log_visit_list, parent, false)
        return UserViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RegularVisitorVisitStatusAdapter.UserViewHolder).bindData(
            context,
            visitorListOBJ[position]
        )
    }

    override fun getItemCount(): Int {
        return visitorListOBJ.size
    }


    /**
     * Notifies that the list has changed.
     */
    fun notifyDataChanged() {
        // Redraws all rows without item animations, since it does not report which entries
        // changed.
        notifyDataSetChanged()
    }


    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtBlock: TextView = itemView.findViewById(R.id.txt_block_info)
        @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")
        fun bindData(context: Context, visitorInsideLogs: VisitorUnitAssociations) {
            // A block named A with unit 101 shows as "A -> 101".
            txtBlock.text =
                visitorInsideLogs.unit.block.block_name + " -> " + visitorInsideLogs.unit.unit_no

        }
    }

}
