/*
 * Result status with a string code, a success flag and a message, which ResPreApprovalUpdate
 * carries.
 */
package com.lanravik.sentinel.module.visitorGuest.model

data class Status (val statusCode:String,val isSuccess:Boolean,val message:String)
