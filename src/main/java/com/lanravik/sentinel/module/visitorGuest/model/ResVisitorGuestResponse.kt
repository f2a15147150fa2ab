/*
 * Response wrapper that pairs Data with the base network Status, not this package's Status.
 */
package com.lanravik.sentinel.module.visitorGuest.model

class ResVisitorGuestResponse(val status: com.lanravik.sentinel.module.base.network.Status,val data: Data)
