/*
 * Shows unit cards in a RecyclerView, each with its number, an approval icon, a lockdown icon, a
 * highlight for zero occupancy and a tick for the selected row. Binding reads rows from the
 * adapter's own mList and from mSelectedPosition, and every bind attaches a fresh
 * UnitClickListener that is given the adapter, the position and the holder.
 */
package com.lanravik.sentinel.ui.adapter

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanravik.sentinel.R
import com.lanravik.sentinel.db.model.UnitEntity
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.inflateLayout
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.viewmodel.SelectUnitHolderViewModel

class UnitListAdapter(
    unitList: List<UnitEntity>, viewModel: SelectUnitHolderViewModel?,
    selectionType: SelectionType
) : ListAdapter<UnitEntity, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<UnitEntity>() {
    /**
     * Rows count as the same unit when their ids match; content equality then decides whether
     * DiffUtil rebinds them.
     */
    override fun areItemsTheSame(
        oldUnit: UnitEntity,
        newUnit: UnitEntity
    ): Boolean = oldUnit.id == newUnit.id

    override fun areContentsTheSame(
        oldUnit: UnitEntity,
        newUnit: UnitEntity
    ): Boolean = oldUnit == newUnit
}) {

    val mViewModel: SelectUnitHolderViewModel?
    val mSelectionType: SelectionType
    // -1 matches no adapter position, so until it changes no row shows the tick or is marked
    // selected.
    var mSelectedPosition = -1
    // getItemCount and onBindViewHolder read this list rather than ListAdapter's list; assigning
    // units only swaps the reference and does not notify the adapter.
    var mList: List<UnitEntity>
    var units: List<UnitEntity>
        get() = mList
        set(value) { mList = value }
    inner class UnitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val blockName: TextView
        val tickIcon: ImageView
        val approvalIcon : ImageView
        val lockdownIcon:ImageView
        val parentLayout: ConstraintLayout
        // setBackgroundColor changes the layout's colour drawable in place, so the colour is kept.
        val defaultColor: Int

        init {
            blockName = itemView.findViewById(R.id.tvBlockName)
            tickIcon = itemView.findViewById(R.id.ivTick)
            approvalIcon = itemView.findViewById(R.id.approvalRequired)
            lockdownIcon = itemView.findViewById(R.id.lockDownIcon)
            parentLayout = itemView.findViewById(R.id.parent)
            // A background that is not a plain colour drawable yields 0, so later resets paint the
            // row transparent.
            defaultColor = (parentLayout.background as? ColorDrawable)?.color ?: 0
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = UnitViewHolder(parent.inflateLayout(R.layout.card_block))

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UnitViewHolder).run {
            val item = mList[position]
            blockName.text = item.unitNumber ?: ""
            if(item.approvalStatus!=0){
                approvalIcon.show()
            }else{
                approvalIcon.hide()
            }
            // Only the exact string FULL_LOCKDOWN shows the lock; any other value hides the icon
            // and frees its space.
            if(item.lockdownStatus == "FULL_LOCKDOWN"){
                lockdownIcon.visibility = View.VISIBLE
                BindingAdapters.loadImageResource(this.lockdownIcon, R.drawable.lock)
            }else{
                lockdownIcon.visibility = View.GONE
            }
            // Holders are recycled, so the colour is reset before the occupancy check; otherwise a
            // row once highlighted would keep the highlight when reused for another unit.
            parentLayout.setBackgroundColor(defaultColor)
            // A null occupancyCount keeps the default colour; only a count of 0 highlights the
            // card.
            item.occupancyCount?.let {
                if(it.toInt()==0)
                    parentLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.sentinel_checkbox));
            }

            if (mSelectedPosition == position) {
                holder.itemView.isSelected = true
                tickIcon.visibility = View.VISIBLE
            } else {
                holder.itemView.isSelected = false
                tickIcon.visibility = View.GONE
            }
            // A new listener is attached on every bind, replacing the one left on this recycled
            // view.
            holder.itemView.setOnClickListener(
                UnitClickListener(
                    this@UnitListAdapter,
                    position, this, holder
                )
            )
        }
    }

    enum class SelectionType {

        SINGLE_SELECTION,

        MULTIPLE_SELECTION;

    }

    init {
        mList = unitList
        mViewModel = viewModel
        mSelectionType = selectionType
    }
}
