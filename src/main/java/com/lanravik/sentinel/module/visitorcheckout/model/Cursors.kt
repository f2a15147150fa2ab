/*
 * Paging state that pairs a more-results flag with an after string.
 */
package com.lanravik.sentinel.module.visitorcheckout.model

data class Cursors(
    val hasNext: Boolean,
    val after: String
){

}
