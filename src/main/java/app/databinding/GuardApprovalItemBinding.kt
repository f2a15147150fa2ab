/*
 * Binds one guard-approval row, driven by four variables: approve, reject and details click
 * listeners plus an approval record. setVariable stores each one, sets its own bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears those bits under a lock and writes only
 * the views whose bits are set. invalidateAll sets the separate bit 0x10, which every mask in
 * executeBindings includes, so the first pass after construction writes every view. The pass cuts
 * date and time out of createdAt, joins first and last name, and picks the visitor-type icon from
 * a fixed set of strings.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.BindingAdapters

/**
 * The superclass receives its views by slot from the array that mapBindings fills; slot 0 is the
 * card root and slot 2 is iconView, both handled in init below.
 */
class GuardApprovalItemBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    @androidx.annotation.NonNull root: View,
    bindings: Array<Any?>,
) : GuardApprovalItemBindingBase(_bindingComponent, root, bindings[7] as MaterialButton, bindings[9] as MaterialButton, bindings[8] as MaterialButton, bindings[4] as TextView, bindings[3] as TextView, bindings[6] as TextView, bindings[5] as TextView, bindings[1] as ImageView) {
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Starts true because mDirtyFlags begins at -1, with every bit set, and stays true
            // until executeBindings clears the flags.
            return mDirtyFlags != 0L
        }
    }

    /**
     * Each accepted id owns one bit: 7 sets 0x1, 3 sets 0x2, 19 sets 0x4 and 20 sets 0x8. Any
     * other id changes nothing and returns false, so the caller can tell the variable was not
     * taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        if (7 == variableId) {
            approveClickListener = variable as android.view.View.OnClickListener?
            synchronized(this) {
                    // The bit is set under the same lock that executeBindings uses to read and
                    // clear the flags, so a set that races a pass is never lost.
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(7)
            super.requestRebind()
        } else if (3 == variableId) {
            approval = variable as GuardApprovalModel.GuardApprovalVisitor?
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(3)
            super.requestRebind()
        } else if (19 == variableId) {
            rejectClickListener = variable as android.view.View.OnClickListener?
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(19)
            super.requestRebind()
        } else if (20 == variableId) {
            detailsClickListener = variable as android.view.View.OnClickListener?
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(20)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already forces every view to be
                // rewritten on the next pass.
                mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Nothing is registered for observation, so changes inside the approval object reach the
        // views only through another setVariable or invalidateAll.
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and clear in one locked step; a variable set while the pass runs marks new bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val approveClickListener = this.approveClickListener
        val approval = this.approval
        val rejectClickListener = this.rejectClickListener
        val detailsClickListener = this.detailsClickListener
        // Each mask is the variable's own bit OR the invalidate bit; for example, 0x11 is approve
        // (0x1) plus full refresh (0x10).
        val approveClickListenerDirty = dirtyFlags and 0x11L
        val approvalDirty = dirtyFlags and 0x12L
        var visitorTypeString: String? = null
        var approvalVisitorPhoneNumber: String? = null
        var approvalTime: String? = null
        var approvalImageUrl: String? = null
        var approvalVisitorFirstNameApprovalVisitorLastName: String? = null
        var approvalDate: String? = null
        if (approvalDirty != 0L) {
            var approvalVisitor: Visitor? = null
            var approvalCreatedAt: String? = null
            // With a null approval or visitor, the fields stay null and the views are set to null
            // text and a null image URL.
            if (approval != null) {
                visitorTypeString = approval.visitorType
                approvalVisitor = approval.visitor
                approvalCreatedAt = approval.createdAt
            }
            var approvalVisitorFirstName: String? = null
            var approvalVisitorLastName: String? = null
            if (approvalVisitor != null) {
                approvalVisitorFirstName = approvalVisitor.firstName
                approvalVisitorLastName = approvalVisitor.lastName
                approvalVisitorPhoneNumber = approvalVisitor.phoneNumber
                approvalImageUrl = approvalVisitor.imageUrl
            }
            if (approvalCreatedAt != null) {
                // Expects the layout "YYYY-MM-DDThh:mm...": characters 11 to 15 give "hh:mm" and
                // characters 0 to 9 give "YYYY-MM-DD". A string shorter than 16 characters throws
                // StringIndexOutOfBoundsException here.
                approvalTime = approvalCreatedAt.substring(11, 16)
                approvalDate = approvalCreatedAt.substring(0, 10)
            }
            // First name "Ana" and last name "Ruiz" produce "Ana Ruiz".
            approvalVisitorFirstNameApprovalVisitorLastName = (approvalVisitorFirstName + " ").plus(approvalVisitorLastName)
        }
        val rejectClickListenerDirty = dirtyFlags and 0x14L
        val detailsClickListenerDirty = dirtyFlags and 0x18L
        if (approveClickListenerDirty != 0L) {
            this.approveButton.setOnClickListener(approveClickListener)
        }
        if (rejectClickListenerDirty != 0L) {
            this.rejectButton.setOnClickListener(rejectClickListener)
        }
        if (detailsClickListenerDirty != 0L) {
            this.detailsButton.setOnClickListener(detailsClickListener)
        }
        if (approvalDirty != 0L) {
            TextViewBindingAdapter.setText(this.dateText, approvalDate)
            BindingAdapters.loadImageUrl(this.iconView, approvalImageUrl)
            TextViewBindingAdapter.setText(this.nameText, approvalVisitorFirstNameApprovalVisitorLastName)
            TextViewBindingAdapter.setText(this.phoneText, approvalVisitorPhoneNumber)
            TextViewBindingAdapter.setText(this.timeText, approvalTime)
            // "DELIVERY" picks the delivery icon and "HELP" the medical icon; any other value,
            // null included, falls back to the guest icon.
            when (visitorTypeString) {
                "DELIVERY" -> visitorTypeIcon.setImageResource(R.drawable.ic_delivery)
                "HELP" -> visitorTypeIcon.setImageResource(R.drawable.ic_medical)
                else -> visitorTypeIcon.setImageResource(R.drawable.ic_guest)
            }
        }
    }

    companion object {
        /**
         * Maps ids of views that have no binding expressions to slots 10–15 of the 16-slot array.
         */
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.approvalText, 10)
            sViewsWithIds.put(R.id.visitorTypeIcon, 11)
            sViewsWithIds.put(R.id.softwareSpecsSection, 12)
            sViewsWithIds.put(R.id.geallyIconDarkMode, 13)
            sViewsWithIds.put(R.id.anii, 14)
            sViewsWithIds.put(R.id.geallyTextDarkMode, 15)
        }
    }
    var mDirtyFlags: Long = -1L
    /**
     * Not supplied through the superclass constructor; it is taken from slot 2 in init.
     */
    public val iconView: ImageView
    /**
     * Builds the bindings array by walking root into 16 slots, then delegates to the private
     * constructor.
     */
    constructor(
        root: View,
        bindingComponent: DataBindingComponent?,
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds)
       )
    /**
     * Clears the tags used during mapping on every bound view, tags the root with this binding and
     * schedules a full first bind.
     */
    init {
        this.approveButton.setTag(null) 
        this.rejectButton.setTag(null) 
        this.detailsButton.setTag(null) 
        this.dateText.setTag(null) 
        (bindings[0] as MaterialCardView).setTag(null) 
        // Must be assigned before the setTag call on the next line, since this property has no
        // other initializer.
        this.iconView = bindings[2] as ImageView 
        this.iconView.setTag(null) 
        this.nameText.setTag(null) 
        this.phoneText.setTag(null) 
        this.timeText.setTag(null) 
        this.visitorTypeIcon.setTag(null) 
        setRootTag(root)
        invalidateAll()
    }
}
