/*
 * Response wrapper whose only field is this package's Status, with its code, success flag and
 * message.
 */
package com.lanravik.sentinel.module.visitorGuest.model

class ResPreApprovalUpdate(val status: Status)
