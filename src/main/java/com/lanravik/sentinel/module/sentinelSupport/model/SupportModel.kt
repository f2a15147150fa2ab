/*
 * Holds one support contact's name and phone number.
 */
package com.lanravik.sentinel.module.sentinelSupport.model

class SupportModel(var mName: String, var mPhone: String)
