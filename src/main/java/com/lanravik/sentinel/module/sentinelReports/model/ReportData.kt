/*
 * Holds the integer counts that one report response carries, grouped by kind of visitor, vehicle
 * and enrollment.
 */
package com.lanravik.sentinel.module.sentinelReports.model

data class ReportData(
    val total_visitor_count: Int,
    val normal_visitor_count: Int,
    val regular_visitor_count: Int,
    val deliveries_count: Int,
    val commercial_vehicle_count: Int,
    val visitor_vehicle_count: Int,
    val guest_count: Int,
    val new_enrollment_count: Int
)
