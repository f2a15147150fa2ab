/*
 * Fixed cab-provider lists built once when the file loads: a full list of nine with Rapido first,
 * the only entry whose flag is true, and a four-entry list for vehicle entry.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.CompanyList
import com.lanravik.sentinel.R


/**
 * Ids 1 to 4 match the same providers' ids in the full list.
 */
private val cabCompanyListForVehicleEntrySection = listOf(CompanyList(1, R.drawable.ic_ola_icon, "Ola", false), CompanyList(2, R.drawable.ic_uber_icon, "Uber", false), CompanyList(3, R.drawable.ic_meru_icon, "Meru", false), CompanyList(4, R.drawable.ic_shuttl, "Shuttl", false))

private val cabCompanyList = listOf(CompanyList(0, R.drawable.ic_rapido, "Rapido", true), CompanyList(1, R.drawable.ic_ola_icon, "Ola", false), CompanyList(2, R.drawable.ic_uber_icon, "Uber", false), CompanyList(3, R.drawable.ic_meru_icon, "Meru", false), CompanyList(4, R.drawable.ic_shuttl, "Shuttl", false), CompanyList(5, R.drawable.ic_airport_service_icon, "Airport Service", false), CompanyList(6, R.drawable.ic_cab_icon, "Cab", false), CompanyList(7, R.drawable.ic_local_service_icon, "Local Service", false), CompanyList(8, R.drawable.ic_resident_icon, "Resident", false))

/**
 * Each call returns the same shared list instance.
 */
fun getCabCompanyList(): List<CompanyList> = cabCompanyList

fun getCabCompanyListForVehicleEntrySection(): List<CompanyList> = cabCompanyListForVehicleEntrySection
