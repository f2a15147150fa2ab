/*
 * Converts a BlockModel's raw unit JSONArray into typed unit lists for two UI model variants: one
 * from the sentinelVisitorLog.view package and one nested in VisitorNewActivity. parseUnit and
 * parseUnitNew read the same five fields from each element and differ only in the type they build.
 * The extension functions copy id, propertyId and blockName and force the parsed list to be
 * non-null. A BlockModel whose array is null therefore throws NullPointerException when it is
 * converted.
 */
@file:JvmName("BlockModelKt")

package com.lanravik.sentinel.module.block.model

import com.lanravik.sentinel.module.sentinelVisitorLog.view.BlockUiModel
import com.lanravik.sentinel.module.sentinelVisitorLog.view.UnitUiModel
import com.lanravik.sentinel.module.sentinelVisitorLog.view.VisitorNewActivity
import org.json.JSONArray

fun BlockModel.getUiModel() : BlockUiModel {
    return BlockUiModel(
        id = id,
        propertyId = propertyId,
        blockName = blockName,
        units = parseUnit(array)!!
    )
}

fun BlockModel.getUiModelNew() : VisitorNewActivity.BlockUiModelNew {
    return VisitorNewActivity.BlockUiModelNew(
        id = id,
        propertyId = propertyId,
        blockName = blockName,
        units = parseUnitNew(array)!!
    )
}
/**
 * Returns null for a null array but an empty list for an empty array. A missing key or a wrong
 * type in any element throws JSONException, and the units parsed so far are discarded.
 */
fun parseUnit(jsonArray: JSONArray?): List<UnitUiModel>? {
    val myUnits: MutableList<UnitUiModel> = mutableListOf()
    if (jsonArray != null) {
        for (i in 0 until jsonArray.length()) {
            val objectItem = jsonArray.getJSONObject(i)
            val id = objectItem.getInt("id")
            // getString turns a non-string value into text, so a numeric unit_no of 5 is read as
            // "5".
            val unitNo = objectItem.getString("unit_no")
            val approvalStatus = objectItem.getInt("approval_status")
            val lockdownStatus = objectItem.getString("lockdown_status")
            val occupancyStatus = objectItem.getString("occupancy_status")
            myUnits.add(
                UnitUiModel(
                    id = id,
                    unit_no = unitNo,
                    approval_status = approvalStatus,
                    lockdown_status = lockdownStatus,
                    occupancy_status = occupancyStatus
                )
            )
        }
        // toList hands back a read-only copy, so callers never see later changes to myUnits.
        return myUnits.toList()
    }
    return null
}
fun parseUnitNew(jsonArray: JSONArray?): List<VisitorNewActivity.UnitUiModelNew>? {
    val myUnits: MutableList<VisitorNewActivity.UnitUiModelNew> = mutableListOf()
    if (jsonArray != null) {
        for (i in 0 until jsonArray.length()) {
            val objectItem = jsonArray.getJSONObject(i)
            val id = objectItem.getInt("id")
            val unitNo = objectItem.getString("unit_no")
            val approvalStatus = objectItem.getInt("approval_status")
            val lockdownStatus = objectItem.getString("lockdown_status")
            val occupancyStatus = objectItem.getString("occupancy_status")
            myUnits.add(
                VisitorNewActivity.UnitUiModelNew(
                    id = id,
                    unit_no = unitNo,
                    approval_status = approvalStatus,
                    lockdown_status = lockdownStatus,
                    occupancy_status = occupancyStatus
                )
            )
        }
        return myUnits.toList()
    }
    return null
}
