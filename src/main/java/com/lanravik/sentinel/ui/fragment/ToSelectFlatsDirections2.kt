/*
 * Navigation action to the flat selection screen, carrying an optional Visitor in a fresh Bundle
 * built on each read of arguments.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import java.io.Serializable
import com.lanravik.sentinel.R

data class ToSelectFlatsDirections2(val visitorData: Visitor? = null) : NavDirections {
    override val actionId: Int get() = R.id.toSelectFlatsFragment
    override fun toString(): String { return "ToSelectFlatsFragment(visitorData=$visitorData)" }
    override val arguments: Bundle get() { val it : Bundle = Bundle()
            // Visitor is stored as Parcelable when it implements that interface, otherwise as
            // Serializable, and it is omitted if it implements neither.
            if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
        it.putParcelable("visitorData", visitorData)
    } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
        it.putSerializable("visitorData", visitorData as Serializable?)
    }
        return it }
}
