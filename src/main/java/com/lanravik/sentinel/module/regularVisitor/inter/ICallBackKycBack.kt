/*
 * Receives the back KYC image result: an image URL or a failure message.
 */
package com.lanravik.sentinel.module.regularVisitor.inter

interface ICallBackKycBack {

    fun onSuccessKycBack(imageUrl: String)

    fun onFailureKycBack(message : String)

}
