/*
 * Serializable data record of block name, unit number, unit id and phone number.
 */
package com.lanravik.sentinel.module.sentinelDelivery.model

import java.io.Serializable

data class ModelBlockUnit(
        var block_name:String,
        var unit_no:String,
        var unit_id:Int,
        var phone_number:String)
    :Serializable
