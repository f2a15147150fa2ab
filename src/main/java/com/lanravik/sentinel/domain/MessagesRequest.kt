/*
 * Fetches one page of messages, keyed by a page id string, with the call run through the inherited
 * executeRequest so the caller gets a Result.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.MessagesModel

class MessagesRequest(val api: Api) : ApiSource() {
    suspend fun getMessageList(pageId: String): Result<BaseResponse<MessagesModel.MessageResponse>> {
        return executeRequest {api.getMessageList(pageId)}
    }
}
