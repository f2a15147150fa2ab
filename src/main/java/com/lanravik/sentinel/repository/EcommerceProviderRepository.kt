/*
 * Fetches the e-commerce provider list as a suspend call, routing the EcommerceProviderRequest
 * result through the inherited handleResult so the caller gets a nullable BaseResponse.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.EcommerceResponse
import com.lanravik.sentinel.domain.EcommerceProviderRequest

class EcommerceProviderRepository (private val ecommerceProviderRequest: EcommerceProviderRequest) : BaseRepository() {
    suspend fun getEcommerceProviderList(): BaseResponse<EcommerceResponse>? = handleResult(
        ecommerceProviderRequest.getEcommerceProviderList()
    )
}
