/*
 * Binds a CommercialVehicle and a click listener to a card item's views. setVariable stores either
 * variable, sets its dirty bit and requests a rebind, while invalidateAll sets bit 8.
 * executeBindings takes and clears the bits under the lock and rebuilds the views. From the
 * vehicle it derives a category and wheel title, block and unit text, a vehicle number with a
 * fallback, a day-only creation date, the elapsed time up to now and the visibility of the
 * pre-authorized icon.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.lanravik.sentinel.util.formatDuration
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.lanravik.network.model.CommercialVehicle
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.util.parseIsoDate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.lanravik.sentinel.R

/**
 * Slots 2 to 9 of the bindings array fill the base class views; slot 0 is the card and slot 1 the
 * inner layout kept in mboundView02.
 */
class EpoxyLayoutCommercialVehicleListBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : CommercialVehicleItemBinding(bindingComponent, root, os[9] as ImageView, os[4] as TextView, os[6] as TextView, os[8] as TextView, os[7] as TextView, os[5] as TextView, os[3] as TextView, os[2] as ShapeableImageView) {
    /**
     * Bit 1 marks a new vehicle, bit 4 a new click listener and bit 8 a full invalidation; it
     * starts as all ones until invalidateAll in init sets 8.
     */
    var mDirtyFlags: Long = -1
    /**
     * Inner layout that receives the click listener, rather than the card at slot 0.
     */
    val mboundView02: ConstraintLayout
    init {
        (os[0] as MaterialCardView).setTag(null)
        this.mboundView02 = os[1] as ConstraintLayout
        this.mboundView02.setTag(null)
        icon.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        plateText.setTag(null)
        statusText.setTag(null)
        detailText.setTag(null)
        priceText.setTag(null)
        photo.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, EpoxyLayoutCommercialVehicleListBindingImpl.sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val commercialVehicleLocal = commercialVehicle
        val clickListenerLocal = clickListener
        var createdAtLocal: String? = null
        var vehicleNumberLocal: String? = null
        var vehicleImageLocal: String? = null
        var isNullVehicleNumber = false
        var unitTextLocal: String? = null
        var iconVisibleVal = 0
        var titleTextLocal: String? = null
        // Mask 9 means a new vehicle or a full invalidation; with a null vehicle every field stays
        // null.
        if ((dirtyFlags and 9L) != 0L) {
            var unitLocal: com.lanravik.network.model.Unit? = null
            var preAuthorizedLocal: Boolean? = null
            var vehicleTypeLocal: String? = null
            var categoryLocal: String? = null
            if (commercialVehicleLocal != null) {
                unitLocal = commercialVehicleLocal.unit
                createdAtLocal = commercialVehicleLocal.createdAt
                vehicleNumberLocal = commercialVehicleLocal.vehicleNumber
                preAuthorizedLocal = commercialVehicleLocal.isPreAuthorized
                vehicleImageLocal = commercialVehicleLocal.vehicleImage
                vehicleTypeLocal = commercialVehicleLocal.type
                categoryLocal = commercialVehicleLocal.category
            }
            var blockNameLocal: String? = null
            var unitNumberLocal: String? = null
            if (unitLocal != null) {
                unitNumberLocal = unitLocal.unitNumber
                blockNameLocal = unitLocal.blockName
            }
            isNullVehicleNumber = vehicleNumberLocal == null
            // safeUnbox turns a null flag into false, so the icon is hidden.
            val preAuthorized = ViewDataBinding.safeUnbox(preAuthorizedLocal)
            if ((dirtyFlags and 9L) != 0L) {
                dirtyFlags = if (isNullVehicleNumber) dirtyFlags or 128L else dirtyFlags or 64L
            }
            if ((dirtyFlags and 9L) != 0L) {
                dirtyFlags = if (preAuthorized) dirtyFlags or 32L else dirtyFlags or 16L
            }
            // A null part prints as the word null; block B and unit 204 give "B 204".
            unitTextLocal = "$blockNameLocal $unitNumberLocal"
            iconVisibleVal = if (preAuthorized) View.VISIBLE else View.GONE
            // Category Goods and type 4 give "Goods (4Wheeler)".
            titleTextLocal = "$categoryLocal (${vehicleTypeLocal}Wheeler)"
        }
        // Mask 12 means a new click listener or a full invalidation.
        val clickDirty = dirtyFlags and 12L
        val vehicleDirty = dirtyFlags and 9L
        if (vehicleDirty != 0L) {
            // A missing vehicle number is shown as N.A.
            if (isNullVehicleNumber) {
                vehicleNumberLocal = "N.A."
            }
        } else {
            vehicleNumberLocal = null
        }
        if (clickDirty != 0L) {
            mboundView02.setOnClickListener(clickListenerLocal)
        }
        if (vehicleDirty != 0L) {
            icon.visibility = iconVisibleVal
            TextViewBindingAdapter.setText(titleText, titleTextLocal)

            // createdAt is expected in this 12-hour pattern. If it does not parse, the subtitle
            // is left blank. Only the day part is shown.
            val inputFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val createdDate = if (createdAtLocal != null) try { inputFormat.parse(createdAtLocal) } catch (e: ParseException) { null } else null
            val createdText = if (createdDate != null) outputFormat.format(createdDate) else null
            subtitleText.text = createdText ?: ""

            // Elapsed time is measured against the current moment
            val nowText: String? = try {
                val now = Calendar.getInstance().time
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(now)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            } catch (e: Throwable) {
                null
            }
            val nowDate = if (nowText != null) parseIsoDate(nowText) else null
            val unFormatDateLocal = commercialVehicleLocal?.unFormatDate
            val entryDate = if (unFormatDateLocal != null) parseIsoDate(unFormatDateLocal) else null
            // Without an out time, the duration runs from the entry date in unFormatDate up to
            // now.
            if (commercialVehicleLocal?.outTime == null) {
                // If either date fails to parse, plateText is cleared.
                plateText.text = if (nowDate != null && entryDate != null) formatDuration(entryDate, nowDate) else ""
            } else {
                // With an out time, the duration runs from that time to now instead; a failed
                // parse again clears the view.
                val outTimeLocal = commercialVehicleLocal?.outTime
                val outDate = if (outTimeLocal != null) parseIsoDate(outTimeLocal) else null
                plateText.text = if (nowDate != null && outDate != null) formatDuration(outDate, nowDate) else ""
            }

            // The checkout status adapter receives the whole vehicle, which may be null.
            BindingAdapters.bindCheckoutStatus(statusText, commercialVehicleLocal)
            TextViewBindingAdapter.setText(detailText, unitTextLocal)
            TextViewBindingAdapter.setText(priceText, vehicleNumberLocal)
            BindingAdapters.loadImageUrl(photo, vehicleImageLocal)
        }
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
            // Bit 8 alone matches both mask 9 and mask 12, so the whole item rebinds.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * No observable fields or LiveData are registered, so every field change is rejected.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    /**
     * Id 26 is the vehicle and id 18 the click listener; id 28 is accepted and ignored, and any
     * other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (26 == variableId) {
            commercialVehicle = variable as CommercialVehicle?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            notifyPropertyChanged(26)
            super.requestRebind()
        } else if (28 == variableId) {
            // Accepted but not bound in this layout
            val view = variable as View?
        } else {
            if (18 != variableId) {
                return false
            }
            clickListener = variable as View.OnClickListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            notifyPropertyChanged(18)
            super.requestRebind()
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.guideline_start, 10)
            sViewsWithIds.put(R.id.guideline_end, 11)
            sViewsWithIds.put(R.id.ivCarIcon, 12)
            sViewsWithIds.put(R.id.view_divider, 13)
            sViewsWithIds.put(R.id.ivFlatIcon, 14)
            sViewsWithIds.put(R.id.ivCheckInDateIcon, 15)
            sViewsWithIds.put(R.id.guideline_middle, 16)
            sViewsWithIds.put(R.id.ivCheckInTimeIcon, 17)
            sViewsWithIds.put(R.id.ivCheckInDurationIcon, 18)
        }
    }
}
