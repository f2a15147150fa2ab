/*
 * Receives the outcome of a provider-category request: the parsed response with its token, or a
 * failure message.
 */
package com.lanravik.sentinel.module.serviceProvider.inter

import com.lanravik.sentinel.module.serviceProvider.model.ResServiceProvider

interface ICallBackProviderCategory {
    fun onSuccessProvider(jsonData: ResServiceProvider, accessToken: String)
    fun onFailureProvider(jsonMessage: String)
}
