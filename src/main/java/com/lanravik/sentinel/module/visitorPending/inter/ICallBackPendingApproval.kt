/*
 * Declares the callbacks for approving, denying or phoning about pending visitor authorizations.
 * PendingApprovalPresenter fires the result callbacks on the Android main thread after its
 * approve/deny and resend-notification requests finish.
 */
package com.lanravik.sentinel.module.visitorPending.inter

import android.widget.LinearLayout

interface ICallBackPendingApproval {
    fun onClickRequestApproval(position: Int,authorization_id : Int)
    fun onClickPhoneApproval(phone_number : String,ll_phone_approvalOBJ : LinearLayout,
                             visitor_id : String,visitor_phone_number: String, owner_phone_number :String,unit_id : String)
    fun onClickApproveDeny(position :Int,authorization_id : Int,
                           authorization_type : String
    )
    /**
     * position is the value the caller gave PendingApprovalPresenter.authorizationUpdate, returned
     * unchanged so the caller can find the affected item.
     */
    fun onClickApproveSuccess(position :Int)
    fun onClickDenySuccess(position :Int)
    fun onClickApproveDenyFailure(jsonMessage : String)
    fun onSuccessResendNotification()
    fun onFailureResendNotification()
}
