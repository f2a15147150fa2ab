/*
 * A response holding only a status, with no data payload.
 */
package com.lanravik.sentinel.module.regularVisitor.model

import com.lanravik.sentinel.module.base.network.Status

class ResRegularVisitorUnitAssociation(
    val status: Status
)
