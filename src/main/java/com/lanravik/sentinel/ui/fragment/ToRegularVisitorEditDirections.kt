/*
 * Implements NavDirections by pairing a fixed action id with a Bundle that holds one
 * RegularVisitorRow under the key "regularVisitorData". The receiving destination must read it
 * back by that same key. equals and hashCode depend only on that row, so two directions carrying
 * equal rows compare equal.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.sentinel.R
import java.io.Serializable

class ToRegularVisitorEditDirections : NavDirections {

    override val actionId = R.id.toAddRegularVisitorFragment
    
    val regularVisitorData : RegularVisitorRow

    constructor(regularVisitorData : RegularVisitorRow  ){ 
        this.regularVisitorData = regularVisitorData 
    }

    /**
     * A new Bundle is built on each access. The check tries Parcelable first, then Serializable,
     * and throws if RegularVisitorRow is neither, so that failure surfaces only when arguments is
     * read, not at construction.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(RegularVisitorRow::class.java)) {
                result.putParcelable("regularVisitorData", this.regularVisitorData as Parcelable ) 
            } else if (Serializable::class.java.isAssignableFrom(RegularVisitorRow::class.java)) {
                result.putSerializable("regularVisitorData", this.regularVisitorData as Serializable ) 
            } else {
                throw UnsupportedOperationException(RegularVisitorRow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            
            return result
        }

    override fun toString(): String {
        return "ToRegularVisitorEditFragment(regularVisitorData=" + regularVisitorData + ")"
    }

    /**
     * Compares only type and row, since actionId is the same constant for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToRegularVisitorEditDirections) {
            return false
        }
        if (regularVisitorData != other.regularVisitorData) {
            return false
        }
        return true
    }

    /**
     * Kept consistent with equals by hashing the row alone.
     */
    override fun hashCode(): Int {
        return regularVisitorData.hashCode()
    }
}
