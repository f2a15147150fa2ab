/*
 * Describes one visitor entry record: in and out times, vehicle details, purpose and type, plus
 * the visitor and the lists that link them to units and gate passes.
 */
package com.lanravik.sentinel.module.visitorcheckout.model

data class VisitorInsideLogs (
    val id: Int,
    val in_time: String,
    val out_time: String,
    val vehicle_type: String,
    val vehicle_no: String,
    val ecommerce_list: String,
    val property_id: Int,
    val visitor_type: String,
    val purpose: String,
    val visitor: Visitor,
    val visitor_unit_associations : ArrayList<VisitorUnitAssociations>,
    val gate_pass : ArrayList<VisitorGatePass> )
