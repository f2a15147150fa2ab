/*
 * Describes navigation to the add regular visitor screen, carrying an optional Visitor under
 * addRegularVisitorState in a new Bundle built on each read of arguments.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class ToAddRegularVisitorFragment2(
    public val addRegularVisitorState: Visitor? = null
) : NavDirections {
    public override val actionId: Int = R.id.to_addRegularVisitorFragment2

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a Visitor implementing both goes in as a
            // Parcelable. If Visitor implements neither, the key is left out entirely.
            if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
                result.putParcelable("addRegularVisitorState",
                        this.addRegularVisitorState as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
                result.putSerializable("addRegularVisitorState",
                        this.addRegularVisitorState as Serializable?)
            }
            return result
        }

    public override fun toString(): String =
        "ToAddRegularVisitorFragment2(addRegularVisitorState=$addRegularVisitorState)"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass never equals this one.
        if (other == null || this::class != other::class) return false

        other as ToAddRegularVisitorFragment2

        if (addRegularVisitorState != other.addRegularVisitorState) return false

        return true
    }

    /**
     * A null state hashes to 0, so two null-state instances are equal and share a hash.
     */
    public override fun hashCode(): Int = addRegularVisitorState.hashCode()
}
