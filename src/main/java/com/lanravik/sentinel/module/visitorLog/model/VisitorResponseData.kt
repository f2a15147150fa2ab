/*
 * Visitor lookup result holding the visitor's details, a regular-visitor flag and related users.
 */
package com.lanravik.sentinel.module.visitorLog.model

class VisitorResponseData(
    val regular_visitor: Boolean,
    val visitor: VisitorInformation,
    val users : ArrayList<Users>
)
