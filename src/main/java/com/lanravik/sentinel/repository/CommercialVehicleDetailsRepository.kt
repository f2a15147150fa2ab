/*
 * Both suspend methods pass a Long id unchanged to the matching CommercialVehicleDetailsRequest
 * call and return what the inherited handleResult makes of that call's result.
 */
package com.lanravik.sentinel.repository

import com.lanravik.sentinel.domain.CommercialVehicleDetailsRequest

class CommercialVehicleDetailsRepository(val domainRequest: CommercialVehicleDetailsRequest): BaseRepository() {
    suspend fun vehicleCheckOut(
        visitorId: Long
    ) = handleResult(
        domainRequest.vehicleCheckOut(
                visitorId
            )
    )

    suspend fun getParkingCharges(
        id: Long
    ) = handleResult(
        domainRequest.getParkingCharges(
                id
            )
    )
}
