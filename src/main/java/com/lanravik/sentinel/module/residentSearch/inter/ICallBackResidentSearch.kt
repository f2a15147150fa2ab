/*
 * Receives a resident search result: ResidentData on success, or an error message string.
 */
package com.lanravik.sentinel.module.residentSearch.inter

import com.lanravik.sentinel.module.residentSearch.model.ResidentData

interface ICallBackResidentSearch {

    fun onSuccessSearch(data: ResidentData)

    fun onErrorSearch(jsonMessage: String)
}
