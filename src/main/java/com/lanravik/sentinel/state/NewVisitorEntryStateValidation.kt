package com.lanravik.sentinel.state

import com.lanravik.sentinel.R

/**
 * Checks a new visitor's entry before it is submitted. Returns the error state to show and
 * whether the entry may proceed. Checks run in order and only the first failure is reported:
 * the SMS code, the name, the photo, then, when the visitor came with a vehicle, its type and
 * number (at least 4 characters).
 */
fun NewVisitorEntryState.validate(): Pair<VisitorEntryNewErrorState, Boolean> {
    val errorState = VisitorEntryNewErrorState()
    return when {
        smsCode.isEmpty() -> errorState.copy(smsCodeError = R.string.invalid_otp_code) to false
        name.isEmpty() -> errorState.copy(visitorNameError = R.string.please_enter_visitor_name_of_new) to false
        imageUriLocal == null && imageUrlFromServer.isNullOrEmpty() ->
            errorState.copy(profileImage = R.string.please_capture_picture_of_new) to false
        vehicleCheckedStatusYes && vehicleType == 0 ->
            errorState.copy(vehicleTypeError = R.string.please_select_vehicle_type_of_visitor) to false
        vehicleCheckedStatusYes && vehicleNumber.isEmpty() ->
            errorState.copy(vehicleNumberError = R.string.please_enter_vehicle_number) to false
        vehicleCheckedStatusYes && vehicleNumber.length < 4 ->
            errorState.copy(vehicleNumberError = R.string.please_enter_complete_vehicle_number) to false
        else -> errorState to true
    }
}
