/*
 * Pairs a response Status with a Search_Data payload that holds units.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.lanravik.sentinel.module.base.network.Status

data class SearchVisitorResponse(

    val status: Status,
    val data: Search_Data

)
