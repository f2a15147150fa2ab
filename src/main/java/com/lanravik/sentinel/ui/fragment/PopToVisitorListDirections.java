/*
 * Navigation directions for the pop_to_visitorListFragment action, carrying one int argument,
 * fragmentNumber. The only constructor sets that field to 0 and it is final, so every instance
 * carries 0. Equality, hash code and string form all derive from that one field.
 */
package com.lanravik.sentinel.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.lanravik.sentinel.R;

public final class PopToVisitorListDirections implements NavDirections {
    public final int fragmentNumber;

    public PopToVisitorListDirections() {
        this.fragmentNumber = 0;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so changes a caller makes to it do not affect this
        // object.
        Bundle result = new Bundle();
        result.putInt("fragmentNumber", this.fragmentNumber);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.pop_to_visitorListFragment;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PopToVisitorListFragment(fragmentNumber=");
        sb.append(this.fragmentNumber);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // The hash is the field value itself, so equal instances hash alike. With fragmentNumber
        // fixed at 0, every instance hashes to 0.
        return this.fragmentNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PopToVisitorListDirections)) {
            return false;
        } else {
            // Equality rests only on fragmentNumber. Because that field is always 0, any two
            // instances of this class compare equal.
            return this.fragmentNumber == ((PopToVisitorListDirections)obj).fragmentNumber;
        }
    }
}
