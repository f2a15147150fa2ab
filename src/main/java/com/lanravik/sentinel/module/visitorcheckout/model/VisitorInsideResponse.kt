/*
 * Pairs a network Status with a Data payload; as a plain class it gets no generated equals.
 */
package com.lanravik.sentinel.module.visitorcheckout.model

import com.lanravik.sentinel.module.base.network.Status

class VisitorInsideResponse(
    val status: Status,
    val data: Data
)
