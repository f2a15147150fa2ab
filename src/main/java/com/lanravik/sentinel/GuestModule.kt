/*
 * Registers the guest list and guest OTP verification requests as Koin factories, so each
 * injection gets a new instance.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.GuestListRequest
import com.lanravik.sentinel.domain.GuestOtpVerificationRequest
import org.koin.dsl.module

val guestModule = module {
    factory { GuestListRequest(get()) }
    factory { GuestOtpVerificationRequest(get()) }
}
