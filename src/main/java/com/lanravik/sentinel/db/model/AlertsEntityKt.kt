/*
 * Converts a network Visitor into an AlertsEntity, or returns null when the visitor has no id.
 */
package com.lanravik.sentinel.db.model

import com.lanravik.network.model.Visitor

fun Visitor.mapToDb(): AlertsEntity? {
    // The id becomes the primary key, so a visitor with no id is skipped rather than stored.
    return visitorId?.let {
        AlertsEntity(
            visitorId = it,
            firstName = this.firstName,
            lastName = this.lastName,
            block = this.blockName,
            phoneNumber = this.phoneNumber,
            time = this.time,
            imageUrl = this.imageUrl,
            approvedStatus = this.approvedStatus
        )
    }
}
