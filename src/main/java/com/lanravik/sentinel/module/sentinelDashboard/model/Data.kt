/*
 * Dashboard payload: the property, its alert time configuration, and integer counters for visitor
 * categories, vehicles and pending approvals.
 */
package com.lanravik.sentinel.module.sentinelDashboard.model

data class Data(
    val property: Property,
    val sentinel_alert_config: AlertConfig,
    val currently_inside_visitors_count: Int,
    val ecommerce_or_vendor_count: Int,
    val pending_approval_count: Int,
    val regular_visitor_count: Int,
    val new_visitor: Int,
    val expected_visitor_count: Int,
    val vehicle_with_visitor: Int,
    val only_vehicle: Int,
    val pre_visitor_count: Int,
    val regular_visitor_inside: Int
)
