/*
 * Paging state: whether more results exist, and the after cursor string.
 */
package com.lanravik.sentinel.module.visitorLog.model

data class Cursors(
    val hasNext: Boolean,
    val after: String
)
