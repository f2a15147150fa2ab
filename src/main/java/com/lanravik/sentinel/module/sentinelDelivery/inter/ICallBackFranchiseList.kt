/*
 * Callback with two outcomes: a JSONArray on success or a message string on error.
 */
package com.lanravik.sentinel.module.sentinelDelivery.inter

import org.json.JSONArray

interface ICallBackFranchiseList {
    fun onSuccessFranchiseList(e_commerceList: JSONArray)
    fun onErrorFranchiseList(jsonMessage: String)
}
