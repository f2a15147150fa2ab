/*
 * Navigation direction for the select_flats action that carries an optional Visitor in its
 * argument Bundle.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

data class NavigateToSelectFlatsFragment(val visitorData: Visitor? = null) : NavDirections {
    override val actionId: Int = R.id.select_flats

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The entry is written as Parcelable if Visitor supports that and as Serializable
            // otherwise. If Visitor supports neither, the key is left out. A null visitorData is
            // still stored under the key.
            if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
                result.putParcelable("visitorData", this.visitorData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
                result.putSerializable("visitorData", this.visitorData as Serializable?)
            }

            return result
        }
}
