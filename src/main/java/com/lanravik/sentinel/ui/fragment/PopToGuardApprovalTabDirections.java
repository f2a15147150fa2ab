/*
 * Navigation directions for the pop-to-visitor-list action with fragmentNumber fixed at 1. Because
 * the number never varies, every instance equals every other instance and hashes to 1.
 */
package com.lanravik.sentinel.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lanravik.sentinel.R;

public final class PopToGuardApprovalTabDirections
implements NavDirections {
    public final int fragmentNumber;

    public PopToGuardApprovalTabDirections() {
        // The constructor takes no argument, so 1 is the only value;
        // NavigateToVisitorListDirections is the class that accepts any number.
        this.fragmentNumber = 1;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The destination receives the argument under the key 'fragmentNumber', the same key
        // NavigateToVisitorListDirections uses.
        bundle.putInt("fragmentNumber", this.fragmentNumber);
        return bundle;
    }

    public int getActionId() {
        return R.id.pop_to_visitor_list_fragment;
    }

    public String toString() {
        return "PopToVisitorListFragment(fragmentNumber="+this.fragmentNumber+')';
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PopToGuardApprovalTabDirections)) {
            return false;
        }
        PopToGuardApprovalTabDirections popToVisitorListDirections3 = (PopToGuardApprovalTabDirections)object;
        return this.fragmentNumber == popToVisitorListDirections3.fragmentNumber;
    }

    public int hashCode() {
        return this.fragmentNumber;
    }
}
