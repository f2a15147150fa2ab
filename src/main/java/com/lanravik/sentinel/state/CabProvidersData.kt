package com.lanravik.sentinel.state

import com.lanravik.network.model.CompanyList

/*
 * Fixed lists of cab company entries, built once when the class loads.
 */

// Entries 1 to 4 here must keep the same id, int and flag as entries 1 to 4 of
// cabCompanyList, or the two sections will disagree about the same company.
private val cabCompanyListForVehicleEntrySection = listOf(CompanyList(1, 2131231006, "Ola", false), CompanyList(2, 2131231061, "Uber", false), CompanyList(3, 2131230990, "Meru", false), CompanyList(4, 2131231047, "Shuttl", false))

/**
 * Ids run 0 to 8 in list order; only entry 0 carries a true flag.
 */
private val cabCompanyList = listOf(CompanyList(0, 2131231025, "Rapido", true), CompanyList(1, 2131231006, "Ola", false), CompanyList(2, 2131231061, "Uber", false), CompanyList(3, 2131230990, "Meru", false), CompanyList(4, 2131231047, "Shuttl", false), CompanyList(5, 2131230898, "Airport Service", false), CompanyList(6, 2131230912, "Cab", false), CompanyList(7, 2131230983, "Local Service", false), CompanyList(8, 2131231040, "Resident", false))

fun getCabCompanyList(): List<CompanyList> = cabCompanyList

fun getCabCompanyListForVehicleEntrySection(): List<CompanyList> = cabCompanyListForVehicleEntrySection
