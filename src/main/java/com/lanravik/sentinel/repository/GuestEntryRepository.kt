/*
 * Submits a guest entry through the request object, wrapping the reply with handleResult.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.GuestListModel
import com.lanravik.sentinel.domain.GuestEntryRequest

class GuestEntryRepository(private val request: GuestEntryRequest) : BaseRepository() {
    /**
     * this.request selects the field, because the parameter shadows it.
     */
    suspend fun guestEntry(request : GuestListModel.GuestEntryRequest?) = handleResult(this.request.guestEntry(request))
}
