/*
 * Fetches guest lists by delegating to the request object and wrapping the reply with
 * handleResult.
 */
package com.lanravik.sentinel.repository

import com.lanravik.sentinel.domain.GuestListRequest

class GuestListRepository(private val request: GuestListRequest) : BaseRepository() {
    suspend fun getGuestList(pageId : String?, search : String?, unitId : String?) = handleResult(request.getGuestList(pageId, search, unitId))
}
