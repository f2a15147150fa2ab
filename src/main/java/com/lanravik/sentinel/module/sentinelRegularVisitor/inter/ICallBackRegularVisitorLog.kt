/*
 * Declares the callbacks a regular-visitor log screen implements: one receives the loaded list of
 * visitor-unit associations, the other a tapped row's log and position.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.inter

import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorUnitAssociations

import java.util.ArrayList

interface ICallBackRegularVisitorLog {

    fun onSuccessRegularVisitList(visitor_unit_associations: ArrayList<VisitorUnitAssociations>)
    fun onClickRecyclerView(visitorInsideLogs: VisitorInsideLogs, position: Int)

}
