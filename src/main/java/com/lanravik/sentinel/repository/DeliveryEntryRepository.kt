/*
 * Records delivery visitor entries through DeliveryEntryRequest, with one suspend method for
 * visitors already on record and one for new visitors. Both pass the request result through the
 * inherited handleResult and yield the same nullable success response type.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.VisitorEntryModel
import com.lanravik.sentinel.domain.DeliveryEntryRequest

class DeliveryEntryRepository (private val deliveryRequest: DeliveryEntryRequest) : BaseRepository() {
    /**
     * The nullable request body is forwarded as is. Use this path when the visitor already exists.
     */
    suspend fun deliveryVisitorEntryExistingAdd(visitorEntryModel: VisitorEntryModel.RequestForExistingVisitor?): BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>? = handleResult(
        deliveryRequest.deliveryVisitorEntryExistingAdd(visitorEntryModel)
    )
    suspend fun deliveryVisitorEntryNewAdd(visitorEntryModel: VisitorEntryModel.RequestForNewVisitor?): BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>? = handleResult(
        deliveryRequest.deliveryVisitorEntryNewAdd(visitorEntryModel)
    )
}
