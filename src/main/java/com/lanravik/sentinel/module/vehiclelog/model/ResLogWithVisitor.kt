/*
 * Gson-mapped response for a page of visitor log entries. It holds a Status and a data object,
 * which carries the entries and a cursor with hasNext and after. Each entry links one Visitor and
 * a list of unit associations, and each association wraps a single unit number.
 */
package com.lanravik.sentinel.module.vehiclelog.model

import com.google.gson.annotations.SerializedName
import com.lanravik.sentinel.module.base.network.Status

class ResLogWithVisitor (
    val status: Status,
    val data: LogGuardVisitor_Data
) {
    /**
     * Gson fills these classes by reflection, so a key missing from the JSON leaves a non-null
     * field holding null.
     */
    data class LogGuardVisitor_Data(
        val visitor_logs: ArrayList<Visitor_Logs>,
        val cursors: LogGuard_Cursor
    )

    data class Visitor_Logs(
        val id: Int,
        val property_id: Int,
        val in_time: String,
        val purpose: String,
        val vehicle_no: String,
        val vehicle_type: String,
        val visitor: Visitor,
        val visitor_unit_associations: ArrayList<VisitorUnitAssociations>



    )

    data class VisitorUnitAssociations (

        val unit: VisitorUnit,

    )

    data class VisitorUnit (
        @SerializedName("unit_no")
        val unit_no: String
    )

    data class Visitor(
        val id: Int,
        val first_name: String,
        val last_name: String,
        val phone_number: String,
        val image: String
    )

    data class LogGuard_Cursor(
        val hasNext: Boolean,
        val after: String
    )
}
