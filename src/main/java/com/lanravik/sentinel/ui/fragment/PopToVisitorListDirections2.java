/*
 * Describes a navigation action to R.id.pop_to_visitorListFragment that carries one int argument,
 * fragmentNumber, which the constructor always sets to 1. The action id and a Bundle holding that
 * argument are what this NavDirections supplies to navigation, and equals, hashCode and toString
 * are all built from the same field.
 */
package com.lanravik.sentinel.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.lanravik.sentinel.R;

public final class PopToVisitorListDirections2 implements NavDirections {
    /**
     * Written only by the constructor, so every instance holds 1.
     */
    public final int fragmentNumber;

    public PopToVisitorListDirections2() {
        this.fragmentNumber = 1;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.pop_to_visitorListFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changes to one result do not affect later calls;
        // given the fixed field, it always holds fragmentNumber=1.
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentNumber", this.fragmentNumber);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Returns the field itself, so every instance hashes to 1, which stays consistent with
        // equals.
        return this.fragmentNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two instances are equal when both are this class and hold the same fragmentNumber;
            // since that is always 1, any two instances are equal.
            return (obj instanceof PopToVisitorListDirections2) && this.fragmentNumber == ((PopToVisitorListDirections2) obj).fragmentNumber;
        }
        return true;
    }

    @Override
    public final String toString() {
        // The text names PopToVisitorListFragment rather than this class, so an instance prints as
        // PopToVisitorListFragment(fragmentNumber=1).
        return "PopToVisitorListFragment(fragmentNumber=" + this.fragmentNumber + ')';
    }
}
