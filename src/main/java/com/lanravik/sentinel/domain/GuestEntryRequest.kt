/*
 * Submits a guest entry through one Api call wrapped by the inherited executeRequest; the reply
 * reuses the guest-list Response type.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.GuestListModel

class GuestEntryRequest(private val api: Api) : ApiSource() {

    suspend fun guestEntry(req: GuestListModel.GuestEntryRequest?): Result<BaseResponse<GuestListModel.Response>> {
        return executeRequest { api.guestEntry(req) }
    }

}
