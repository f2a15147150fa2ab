/*
 * Mutable data record of a block name, unit number and unit id.
 */
package com.lanravik.sentinel.module.sentinelDelivery.model

data class ModelAddBlockUnit(
    var block_name:String,
        var unit_no:String,
                var unit_id:Int)
