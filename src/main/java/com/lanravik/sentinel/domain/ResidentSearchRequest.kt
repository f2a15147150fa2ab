/*
 * Runs a resident search through the inherited executeRequest, passing the nullable
 * ResidentSearchRequest to the Api as given.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.model.ResidentSearchModel

class ResidentSearchRequest(private val api: Api) : ApiSource() {
    suspend fun residentSearch(req:  ResidentSearchModel.ResidentSearchRequest?) = executeRequest {
        api.residentSearch(req)
    }
}
