/*
 * Maps each CharSequence it receives to its String form, as an RxJava Func1 step in an observable
 * chain. Every branch of call returns the same toString result, so kind picks a branch but does
 * not change the output.
 */
package com.lanravik.sentinel.ui.fragment;

import rx.functions.Func1;

// Converts a CharSequence to a String; kind tells which fragment uses it
public final class CharSequenceToStringMapper implements Func1<Object, Object> {
    /**
     * Picks the switch branch in call: 0, 1 and 2 have their own cases, and any other value takes
     * the default branch.
     */
    public final int kind;

    public CharSequenceToStringMapper(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object call(Object value) {
        // Each case casts the argument to CharSequence. A non-CharSequence argument throws
        // ClassCastException, and a null one throws NullPointerException at toString.
        switch (kind) {
            case 0:
                CharSequence charSequence = (CharSequence) value;
                int defaultPosition = GuardPatrollingRoutesFragment.defaultPosition;
                return charSequence.toString();
            case 1:
                CharSequence charSequence1 = (CharSequence) value;
                int defaultPosition1 = RegularVisitorsFragment.defaultPosition;
                return charSequence1.toString();
            case 2:
                CharSequence charSequence2 = (CharSequence) value;
                int initialIndex = SelectEcommerceProviderFragment.initialIndex;
                return charSequence2.toString();
            default:
                CharSequence charSequence3 = (CharSequence) value;
                int initialValue = VisitorHistoryFragment.initialValue;
                return charSequence3.toString();
        }
    }
}
