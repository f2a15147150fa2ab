/*
 * Checkout response that holds only the shared network Status.
 */
package com.lanravik.sentinel.module.visitorcheckout.model

import com.lanravik.sentinel.module.base.network.Status

class ResCheckOut(
    val status: Status
) {
}
