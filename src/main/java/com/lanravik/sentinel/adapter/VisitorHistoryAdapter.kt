/*
 * Binds VisitorLogResult entries into item_visitor_history rows showing visitor, times, additional
 * visitors, type icon, photo, verification colour, approver, flat count and vehicle. The
 * additional-visitor, approver and vehicle views are shown or hidden on every bind, since
 * RecyclerView reuses rows. The details button gets an ActionClickListener carrying this adapter
 * and the log; on tap it passes the log's id to clickListener.onVisitorLogClick.
 * detailsStartToStart lets the button move its anchor and return.
 */
package com.lanravik.sentinel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.hide
import app.databinding.ItemVisitorHistoryBinding
import java.util.WeakHashMap

/** Full visitor-log card list. */
class VisitorHistoryAdapter(
    val clickListener: VisitorLogClickListener
) : ListAdapter<VisitorLogModel.VisitorLogResult, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    interface VisitorLogClickListener {
        fun onVisitorLogClick(id: Long?)
    }

    /**
     * Remembers each btnViewDetails view's startToStart constraint as first seen, so a button
     * reanchored for a log without approver can be restored later. Weak keys drop entries once
     * views are no longer referenced.
     */
    private val detailsStartToStart = WeakHashMap<View, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_visitor_history, parent, false
            )
        )

    /**
     * Binds only ItemVisitorHistoryBinding rows. Any other binding leaves the row unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder
        val log = getItem(position)

        when (val binding = bindingHolder.binding) {
            is ItemVisitorHistoryBinding -> with(binding) {
                tvVisitorName.text = "${log.visitor?.firstName} ${log.visitor?.lastName}"
                tvVisitorNo.text = log.visitor?.phoneNumber
                // A null or empty outTime yields the in time plus "(Inside)" on a new line;
                // otherwise the in time is followed by " -" and the out time on the next line.
                tvVisitorTime.text = log.inTime.toString() + if (log.outTime.isNullOrEmpty()) {
                    "\n(Inside)"
                } else " -\n${log.outTime}"

                profileIcon.visibility = View.VISIBLE
                tvVisitorAdditionalVisitor.visibility = View.VISIBLE
                // Null or 0 hides both views; 1 gives the singular label, any other count the
                // plural, e.g. "Additional Visitors: 2".
                if (log.additionalVisitorNo == null ||
                    (log.additionalVisitorNo?.toInt() == 0)
                ) {
                    profileIcon.hide()
                    tvVisitorAdditionalVisitor.hide()
                } else if (log.additionalVisitorNo?.toInt() == 1) {
                    tvVisitorAdditionalVisitor.text = "Additional Visitor: ${log.additionalVisitorNo}"
                } else {
                    tvVisitorAdditionalVisitor.text = "Additional Visitors: ${log.additionalVisitorNo}"
                }

                if (log.visitorType == "NORMAL") guestType.setImageResource(R.drawable.calendar)
                else if (log.visitorType == "GUEST") guestType.setImageResource(R.drawable.guest)

                Glide.with(ivVisitorImage)
                    .load(log.visitor?.imageUrl)
                    .placeholder(R.drawable.ic_baseline_person_6)
                    .error(R.drawable.ic_baseline_person_6)
                    .into(ivVisitorImage)

                // Only the first unit association counts: NOT_VERIFIED paints the status strip
                // dull_orange; any other value, or a null or empty list, paints it greenish.
                if (log.visitorUnitAssociations?.firstOrNull()?.verifiedByOwner == "NOT_VERIFIED") {
                    statusView.setBackgroundColor(
                        ContextCompat.getColor(bindingHolder.itemView.context, R.color.dull_orange)
                    )
                } else {
                    statusView.setBackgroundColor(
                        ContextCompat.getColor(bindingHolder.itemView.context, R.color.greenish)
                    )
                }

                val layoutParams = btnViewDetails.layoutParams as ConstraintLayout.LayoutParams
                // getOrPut runs before any reanchoring on the first bind of this button, so it
                // stores the constraint from the inflated layout.
                val defaultStartToStart = detailsStartToStart.getOrPut(btnViewDetails) { layoutParams.startToStart }
                // With no approver, the label and its divider are hidden and the button's start is
                // anchored to the parent view; requestLayout makes the changed parameters apply.
                if (log.approvedBy.isNullOrEmpty()) {
                    residentType.hide()
                    horizontalView2.hide()
                    layoutParams.startToStart = parent.id
                    btnViewDetails.requestLayout()
                } else {
                    residentType.visibility = View.VISIBLE
                    horizontalView2.visibility = View.VISIBLE
                    layoutParams.startToStart = defaultStartToStart
                    btnViewDetails.requestLayout()
                    residentType.text = log.approvedBy
                }
                val noOfFlats = log.visitedFlatCount
                if (noOfFlats != null) {
                    tvVisitorFlats.text = if (noOfFlats < 2) "$noOfFlats Flat" else "$noOfFlats Flats"
                }

                // A non-empty vehicle number shows with its type, e.g. vehicleNo AB12 and
                // vehicleType 4 give "AB12 (4 Wheeler)".
                if (log.vehicleNo.isNullOrEmpty()) {
                    vehicleIcon.hide()
                    tvVisitorVehicleNo.hide()
                } else {
                    vehicleIcon.visibility = View.VISIBLE
                    tvVisitorVehicleNo.visibility = View.VISIBLE
                    tvVisitorVehicleNo.text = "${log.vehicleNo} (${log.vehicleType} Wheeler)"
                }

                btnViewDetails.setOnClickListener(ActionClickListener(ACTION_VISITOR_LOG_ITEM, this@VisitorHistoryAdapter, log))
            }
        }
    }

    /**
     * ACTION_VISITOR_LOG_ITEM must match ActionClickListener's constant; any other kind sends the
     * click down its dialog branch, which casts this adapter to AlertDialog and throws.
     */
    private companion object {
        const val ACTION_VISITOR_LOG_ITEM = 0
    }
}
