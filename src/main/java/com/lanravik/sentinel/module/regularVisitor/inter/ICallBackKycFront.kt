/*
 * Receives the front KYC image result: an image URL or a failure message.
 */
package com.lanravik.sentinel.module.regularVisitor.inter

interface ICallBackKycFront {

    fun onSuccessKycFront(imageUrl: String)

    fun onFailureKycFront(message: String)

}
