package com.lanravik.sentinel.state;

import com.airbnb.epoxy.a0_2;

import java.util.List;

public final class EntryStateKt {
    public static final List<EntryList> getDefaultEntryList() {
        // A new array is built on every call. Ids run 1 to 4, while the report lists start at 0.
        EntryList[] entries = new EntryList[]{new EntryList(1, 2131231074, "Personal Visitor & Guest"), new EntryList(2, 2131231121, "Regular Visitor"), new EntryList(3, 2131230950, "Delivery"), new EntryList(4, 2131231068, "Vehicle")};
        return a0_2.s(entries);
    }
}
