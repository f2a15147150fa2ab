/*
 * Holds per-field validation messages for a visitor entry form as string resource ids, typed as
 * UiState.
 */
package com.lanravik.sentinel.state

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

/**
 * Null means that field has no error; otherwise the value is a string resource id.
 */
@Immutable
data class VisitorEntryNewErrorState(
    @StringRes val smsCodeError: Int? = null,
    @StringRes val profileImage: Int? = null,
    @StringRes val visitorNameError: Int? = null,
    @StringRes val visitorAddressError: Int? = null,
    @StringRes val vehicleTypeError: Int? = null,
    @StringRes val vehicleNumberError: Int? = null,
    @StringRes val selectCompanyError: Int? = null,

    ):UiState
