/*
 * Top-level resident search response pairing a Status with its ResidentData.
 */
package com.lanravik.sentinel.module.residentSearch.model

import com.lanravik.sentinel.module.base.network.Status

data class ResidentSearchRes(
    val status: Status,
    val data: ResidentData
)
