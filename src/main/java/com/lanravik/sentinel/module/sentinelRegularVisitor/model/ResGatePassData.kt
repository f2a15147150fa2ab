/*
 * Plain holder of a visitor log id, unit number, url and description.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.model

class ResGatePassData(
    var visitor_log_id:Int,
    var unit_no:String,
    var url: String,
    var description: String)
