/*
 * Navigation directions for the visitor list action that carry a fragmentNumber. The number is put
 * into the argument Bundle under 'fragmentNumber', and equality and hashing depend on that number
 * alone.
 */
package com.lanravik.sentinel.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lanravik.sentinel.R;

public final class NavigateToVisitorListDirections
implements NavDirections {
    public final int fragmentNumber;

    public NavigateToVisitorListDirections(int fragmentNumber) {
        this.fragmentNumber = fragmentNumber;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key must match the argument name the destination reads; each call builds a new
        // Bundle, so callers cannot change shared arguments.
        bundle.putInt("fragmentNumber", this.fragmentNumber);
        return bundle;
    }

    public int getActionId() {
        // The action id selects the navigation graph action; two directions with the same number
        // and this id are interchangeable.
        return R.id.navigate_to_visitor_list_fragment;
    }

    public String toString() {
        return "NavigateToVisitorListScreen(fragmentNumber="+this.fragmentNumber+')';
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NavigateToVisitorListDirections)) {
            return false;
        }
        NavigateToVisitorListDirections navigateToVisitorListDirections = (NavigateToVisitorListDirections)object;
        return this.fragmentNumber == navigateToVisitorListDirections.fragmentNumber;
    }

    public int hashCode() {
        // Returning the number itself keeps hashCode consistent with equals: two directions built
        // with 2 are equal and both hash to 2.
        return this.fragmentNumber;
    }
}
