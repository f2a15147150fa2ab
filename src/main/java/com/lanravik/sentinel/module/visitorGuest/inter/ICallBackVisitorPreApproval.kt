/*
 * Callback for loading visitor logs. Success methods receive the entries plus a Cursors paging
 * marker, and separate methods signal an error message or an empty result. The list and phone
 * variants also return the phone number.
 */
package com.lanravik.sentinel.module.visitorGuest.inter

import com.lanravik.sentinel.module.visitorGuest.model.Cursors
import com.lanravik.sentinel.module.visitorGuest.model.VisitorGuestLogs

import java.util.ArrayList

interface ICallBackVisitorPreApproval {
    fun onSuccessList(
        usertype: ArrayList<VisitorGuestLogs>,
        response: Cursors,
        phone_number: String
    )
    fun onErrorList(message: String)

    fun onEmptyList()
    fun onEmptyListPhone()

    fun onSuccessVisitorListPhone(
        usertype: ArrayList<VisitorGuestLogs>,
        response: Cursors,
        phone_number: String
    )
    /**
     * Unlike the other two success methods, this one receives no phone number.
     */
    fun onSuccessPagination(
        usertype: ArrayList<VisitorGuestLogs>,
        response: Cursors
    )
}
