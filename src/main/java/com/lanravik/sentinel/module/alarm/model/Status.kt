/*
 * Status block holding a code string, success flag and message text.
 */
package com.lanravik.sentinel.module.alarm.model

data class Status(val statusCode:String, val isSuccess:Boolean, val message:String)
