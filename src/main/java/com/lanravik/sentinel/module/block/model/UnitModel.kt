/*
 * Holds a unit record with its number, lockdown and approval statuses, an optional phone number
 * and a JSON object for its block. Units sort naturally by unit_id, or by unit_no through the
 * shared shortList comparator.
 */
package com.lanravik.sentinel.module.block.model

import java.io.Serializable
import java.util.Comparator
import org.json.JSONObject

class UnitModel : Comparable<UnitModel>, Serializable {
    var unit_id = 0
    var unit_no: String? = ""
    var phone_number: String? = ""
    var lockdown_status: String? = ""
    var approval_status = 0
    var blockOBJ: JSONObject? = null

    /**
     * Leaves every field at its default: unit_id and approval_status 0, the strings empty, and
     * blockOBJ null.
     */
    constructor()
    constructor(
        unit_id: Int,
        unit_no: String,
        lockdown_status: String,
        approval_status: Int,
        blockOBJ: JSONObject
    ) {
        this.unit_id = unit_id
        this.unit_no = unit_no
        this.lockdown_status = lockdown_status
        this.approval_status = approval_status
        this.blockOBJ = blockOBJ
    }

    /**
     * Matches the five-argument constructor and also sets phone_number, which otherwise stays
     * empty.
     */
    constructor(
        unit_id: Int,
        unit_no: String,
        phone_number: String,
        lockdown_status: String,
        approval_status: Int,
        blockOBJ: JSONObject
    ) {
        this.unit_id = unit_id
        this.unit_no = unit_no
        this.phone_number = phone_number
        this.lockdown_status = lockdown_status
        this.approval_status = approval_status
        this.blockOBJ = blockOBJ
    }

    override fun compareTo(other: UnitModel): Int {
        // Orders by unit_id; returns 0 only for matching unit_id.
        return unit_id.compareTo(other.unit_id)
    }

    companion object {
        var shortList: Comparator<UnitModel> = object : Comparator<UnitModel>, Serializable {
            override fun compare(one: UnitModel, other: UnitModel): Int {
                // Compares unit numbers as text rather than numbers, so "10" sorts before "9". A
                // null unit_no on either side throws NullPointerException.
                return one.unit_no!!.compareTo(other.unit_no!!)
            }
        }
    }
}
