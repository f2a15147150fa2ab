/*
 * Exposes suspend calls that attach a unit to, or detach one from, a regular visitor, each wrapped
 * by the inherited executeRequest.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.model.UnitAssociationAdd

class RegularVisitorDetailsRequest(private val api: Api) : ApiSource() {
    suspend fun addUnit(request : UnitAssociationAdd,regularVisitorId:String) = executeRequest {
        api.addUnit(request, regularVisitorId)
    }

    suspend fun removeUnit(unitId : String,regularVisitorId:String) = executeRequest {
        api.removeUnit(unitId, regularVisitorId)
    }
}
