/*
 * Holds the single int navigation argument fragmentNumber for the visitor list screen, read from a
 * Bundle by fromBundle. Equality and hashCode depend only on that int, so instances with the same
 * number are equal and hash alike.
 */
package com.lanravik.sentinel.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class VisitorListArgs implements NavArgs {
    public final int fragmentNumber;

    public VisitorListArgs(int fragmentNumber) {
        this.fragmentNumber = fragmentNumber;
    }

    /**
     * The key is checked with containsKey rather than trusting getInt, which returns 0 for a
     * missing key. This way 0 is accepted only when it was actually stored.
     */
    public static final VisitorListArgs fromBundle(Bundle bundle) {
        // When the key check fails, this throws IllegalArgumentException. It has no default to
        // fall back on.
        bundle.setClassLoader(VisitorListArgs.class.getClassLoader());
        if (!bundle.containsKey("fragmentNumber")) {
            throw new IllegalArgumentException("Required argument \"fragmentNumber\" is missing and does not have an android:defaultValue");
        } else {
            return new VisitorListArgs(bundle.getInt("fragmentNumber"));
        }
    }

    @Override
    public String toString() {
        return "VisitorListFragmentArgs(fragmentNumber=" + this.fragmentNumber + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisitorListArgs)) {
            return false;
        } else {
            VisitorListArgs visitorListFragmentArgs = (VisitorListArgs) other;
            return this.fragmentNumber == visitorListFragmentArgs.fragmentNumber;
        }
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, e.g. fragmentNumber 3 gives hashCode 3.
        return this.fragmentNumber;
    }
}
