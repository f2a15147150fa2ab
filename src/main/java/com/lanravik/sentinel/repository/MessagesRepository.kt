/*
 * Fetches a page of messages through MessagesRequest, passed through the inherited handleResult.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.MessagesModel
import com.lanravik.sentinel.domain.MessagesRequest

class MessagesRepository( private val messagesRequest: MessagesRequest) : BaseRepository() {

    /**
     * pageNumber stays a String and goes to the request unparsed.
     */
    suspend fun getMessageList(pageNumber: String): BaseResponse<MessagesModel.MessageResponse>? {
        return handleResult(messagesRequest.getMessageList(pageNumber))
    }
}
