/*
 * Fetches the e-commerce provider list through Api, with the call wrapped into a Result by the
 * inherited executeRequest.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.EcommerceResponse

class EcommerceProviderRequest(private val api: Api) : ApiSource() {

    /**
     * The name differs from the Api method it calls, getEcommerceList.
     */
    suspend fun getEcommerceProviderList(): Result<BaseResponse<EcommerceResponse>> = executeRequest {
        api.getEcommerceList()
    }
}
