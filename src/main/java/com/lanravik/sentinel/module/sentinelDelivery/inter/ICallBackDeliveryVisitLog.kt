/*
 * Callback that receives the list of VisitorUnitAssociations when a delivery visit list request
 * succeeds.
 */
package com.lanravik.sentinel.module.sentinelDelivery.inter

import com.lanravik.sentinel.module.visitorcheckout.model.VisitorUnitAssociations

import java.util.ArrayList

interface ICallBackDeliveryVisitLog {
    fun onSuccessDeliveryVisitList(visitor_unit_associations: ArrayList<VisitorUnitAssociations>)
}
