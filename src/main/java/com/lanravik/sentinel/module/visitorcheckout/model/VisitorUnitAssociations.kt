/*
 * Links a unit to its verified_by_owner value, which is kept as a string.
 */
package com.lanravik.sentinel.module.visitorcheckout.model

data class VisitorUnitAssociations (
   val verified_by_owner: String,
    val unit : VisitorUnit
  )
