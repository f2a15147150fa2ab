package com.lanravik.sentinel.state;

import com.airbnb.epoxy.a0_2;
import com.lanravik.network.model.CompanyList;

import java.util.List;

/**
 * Fixed lists of cab company entries, built once when the class loads.
 */
public final class CabProvidersDataKt {
    private static final List<CompanyList> cabCompanyListForVehicleEntrySection;

    static {
        // Entries 1 to 4 here must keep the same id, int and flag as entries 1 to 4 of
        // cabCompanyList, or the two sections will disagree about the same company.
        CompanyList[] vehicleEntryCompanies = new CompanyList[]{new CompanyList(1, 2131231006, "Ola", false), new CompanyList(2, 2131231061, "Uber", false), new CompanyList(3, 2131230990, "Meru", false), new CompanyList(4, 2131231047, "Shuttl", false)};
        cabCompanyListForVehicleEntrySection = a0_2.p(vehicleEntryCompanies);
    }

    /**
     * Ids run 0 to 8 in list order; only entry 0 carries a true flag.
     */
    private static final List<CompanyList> cabCompanyList = a0_2.p(new CompanyList[]{new CompanyList(0, 2131231025, "Rapido", true), new CompanyList(1, 2131231006, "Ola", false), new CompanyList(2, 2131231061, "Uber", false), new CompanyList(3, 2131230990, "Meru", false), new CompanyList(4, 2131231047, "Shuttl", false), new CompanyList(5, 2131230898, "Airport Service", false), new CompanyList(6, 2131230912, "Cab", false), new CompanyList(7, 2131230983, "Local Service", false), new CompanyList(8, 2131231040, "Resident", false)});

    public static final List<CompanyList> getCabCompanyList() {
        return cabCompanyList;
    }

    public static final List<CompanyList> getCabCompanyListForVehicleEntrySection() {
        return cabCompanyListForVehicleEntrySection;
    }
}
