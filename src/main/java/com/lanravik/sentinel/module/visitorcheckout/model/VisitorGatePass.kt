/*
 * Gate pass for one visitor log: its ticket, image URL, description and unit.
 */
package com.lanravik.sentinel.module.visitorcheckout.model

data class VisitorGatePass(
    val visitor_log_id:Int,
    val ticket:String,
    val image_url:String,
    val description:String,
    val unit:VisitorGatePassUnit

) {
}
