/*
 * Callback for a pre-approval update that reports success, error or already-exists, each with a
 * message string.
 */
package com.lanravik.sentinel.module.visitorGuest.inter

interface ICallBackPreApprovalUpdate {
    fun onSuccessAcceptPreApproval(message : String)
    fun onErrorAcceptPreApproval(message : String)
    fun onErrorAlreadyExists(message : String)
}
