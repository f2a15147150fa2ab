package com.lanravik.sentinel.state;

import com.airbnb.epoxy.a0_2;

import java.util.List;

public final class ReportStateKt {
    public static final List<DailyStats> getDailyStatsList() {
        // Every count starts at 0. The first four ints match the ones used by getDefaultEntryList
        // in EntryStateKt, so keep them in step when editing.
        return a0_2.p(new DailyStats[]{new DailyStats(2131231074, "Normal Visitor", 0), new DailyStats(2131231121, "Regular Visitor", 0), new DailyStats(2131230950, "Delivery", 0), new DailyStats(2131231068, "Only Vehicles", 0), new DailyStats(2131231038, "Visitor Vehicles", 0), new DailyStats(2131231035, "Guest", 0)});
    }

    /**
     * Holds a single entry with id 0.
     */
    public static final List<EntryList> getOtherReportsDummyList() {
        return a0_2.o(new EntryList(0, 2131231031, "Daily Stats"));
    }


    public static final List<EntryList> getVehiclesDummyList() {
        // Ids are 0-based positions, 0 to 2.
        EntryList[] entries = new EntryList[]{new EntryList(0, 2131231033, "Visitors & Deliveries"), new EntryList(1, 2131231030, "Commercials"), new EntryList(2, 2131231037, "Residents")};
        return a0_2.p(entries);
    }

    /**
     * Package-private, unlike the other getters here, so it is reachable only from this package.
     */
    static final List<EntryList> getVisitorDummyList() {
        EntryList[] entries = new EntryList[]{new EntryList(0, 2131231034, "Personal Visitors & Guest"), new EntryList(1, 2131231036, "Regular Visitors"), new EntryList(2, 2131231032, "Deliveries")};
        return a0_2.p(entries);
    }
}
