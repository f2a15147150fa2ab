/*
 * Reports the outcome of loading blocks: the data with an access token, an error message, or
 * nothing found.
 */
package com.lanravik.sentinel.module.block.inter

import org.json.JSONArray

interface ICallBackBlock {
    fun onSuccessBlock(blocks : JSONArray, accessToken : String)
    fun onErrorBlock(jsonMessage: String)
    fun onEmptyBlock()
}
