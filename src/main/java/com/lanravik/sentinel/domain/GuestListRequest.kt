/*
 * Fetches guest-list pages filtered by search text and unit id; all three nullable values go
 * unchanged to one Api call wrapped by executeRequest.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.GuestListModel

class GuestListRequest(private val api: Api) : ApiSource() {
    suspend fun getGuestList(pageId: String?, search: String?, unitId: String?): Result<BaseResponse<GuestListModel.Response>> {
        return executeRequest { api.guestList(pageId, search, unitId) }
    }

}
