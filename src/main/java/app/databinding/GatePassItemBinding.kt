/*
 * Binds one GatePass and a click listener to a card layout with two text views and an image. Each
 * setter ORs a dirty bit into mDirtyFlags and requests a rebind: 0x1 is the pass, 0x2 is the
 * listener and 0x4 is the full invalidate. executeBindings reads and clears those bits under a
 * lock, then updates only the views whose bits are set. All access to mDirtyFlags is synchronized
 * on the binding.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.lanravik.network.model.GatePass
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.util.setHtmlText
import com.lanravik.sentinel.R

/**
 * The oc array comes from mapBindings with six slots. Slot 0 is the root card, 1 is the image, 2
 * and 3 are the text views, and 4 and 5 are the guidelines.
 */
class GatePassItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, oc: Array<Any?>) : app.databinding.GatePassBinding(bindingComponent, root, oc[2] as TextView?, oc[3] as TextView?, oc[1] as ShapeableImageView?) {

    /**
     * It starts at -1, with every bit set, so hasPendingBindings already reports true during
     * construction, before init resets it to 4.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)) {
    }

    /**
     * These tags are the markers that mapBindings used to find the views, so they are cleared once
     * the views have been mapped.
     */
    init {
        (oc[0] as MaterialCardView?)!!.setTag(null)
        this.passNumberText.setTag(null)
        this.statusText.setTag(null)
        this.qrImage.setTag(null)

        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 is part of both the 0x5 and 0x6 masks, so a full invalidate refreshes every
            // view.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returning false for any other id tells the caller that this layout does not declare that
     * variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // variable ids: 3 is gatePass, 14 is onClickListener
        if (3 == variableId) {
            setGatePass(variable as GatePass?)
        } else if (14 == variableId) {
            setOnClickListener(variable as View.OnClickListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    private fun setGatePass(gatePass: GatePass?) {
        this.gatePass = gatePass
        synchronized(this) {
            // ORing the bit lets several changes made before the next binding pass combine into a
            // single pass.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }
    private fun setOnClickListener(OnClickListener: View.OnClickListener?) {
        this.onClickListener = OnClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // The flags are copied and reset in one locked step. A setter that runs during binding
        // then marks a new pass, and its change is not lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var FirstNameGatePassUserFirstName : String? = null
        var UnitNumberGatePassUnitUnitNumber : String? = null
        var GatePassUnit : com.lanravik.network.model.Unit? = null
        var GatePassDescription : String? = null
        var GatePassUser : com.lanravik.network.model.User? = null
        var gatePass : GatePass? = this.gatePass
        var onClickListener : View.OnClickListener? = this.onClickListener
        var GatePassImageUrl : String? = null
        var LastNameGatePassUserLastName : String? = null
        var UnitBlockNameGatePassUnitBlockName : String? = null

        if ((dirtyFlags and 0x5L) != 0L) {

                // If gatePass is null, every string stays null and the concatenations below render
                // it as "null". For example, the first text would read "<B>Description:</B> null".
                if (gatePass != null) {
                    // read gatePass.description
                    GatePassDescription = gatePass.description
                    // read gatePass.imageUrl
                    GatePassImageUrl = gatePass.imageUrl
                    // read gatePass.user
                    GatePassUser = gatePass.user
                    // read gatePass.unit
                    GatePassUnit = gatePass.unit
                }


                if (GatePassUser != null) {
                    // read gatePass.user.firstName
                    FirstNameGatePassUserFirstName = GatePassUser.firstName
                    // read gatePass.user.lastName
                    LastNameGatePassUserLastName = GatePassUser.lastName
                }


                if (GatePassUnit != null) {
                    // read gatePass.unit.blockName
                    UnitBlockNameGatePassUnitBlockName = GatePassUnit.blockName
                    // read gatePass.unit.unitNumber
                    UnitNumberGatePassUnitUnitNumber = GatePassUnit.unitNumber
                }
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            this.passNumberText.setHtmlText("<B>Description:</B> " + GatePassDescription)
            // With user "A" "B", blockName "T1" and unitNumber "12", this gives "<B>Created
            // by:</B> A B<br/> (T1 - 12)".
            this.statusText.setHtmlText("<B>Created by:</B> " + FirstNameGatePassUserFirstName + " " + LastNameGatePassUserLastName + "<br/> (" + UnitBlockNameGatePassUnitBlockName + " - " + UnitNumberGatePassUnitUnitNumber + ")")
            BindingAdapters.loadImageUrl(this.qrImage, GatePassImageUrl)
        }
        // Mask 0x6 matches either the listener bit or the full invalidate.
        if ((dirtyFlags and 0x6L) != 0L) {
            this.qrImage.setOnClickListener(onClickListener)
        }
    }
    companion object {
        // resource ids of views without binding expressions, mapped to their binding index
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            // The guidelines have no expressions, so they only occupy slots 4 and 5 of the six.
            sViewsWithIds!!.put(R.id.guideline_start, 4)
            sViewsWithIds!!.put(R.id.guideline_end, 5)

        }
    }

}
