/*
 * Paging state: hasNext says whether more entries exist, and after marks where to resume.
 */
package com.lanravik.sentinel.module.sentinelVehicle.model

data class Cursors(
    val hasNext: Boolean,
    val after: String
)
