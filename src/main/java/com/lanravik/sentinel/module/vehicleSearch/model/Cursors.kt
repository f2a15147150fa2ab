/*
 * Paging state for vehicle search results: a more-results flag and a string token.
 */
package com.lanravik.sentinel.module.vehicleSearch.model

data class Cursors (
    val hasNext: Boolean,
    val after: String
)
