/*
 * Pairs a Visitor, which must be passed but may be null, with an optional success message.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.Visitor

data class InfoChangeSuccessState(
    val visitor: Visitor?, val successMsg: String? = null
)
