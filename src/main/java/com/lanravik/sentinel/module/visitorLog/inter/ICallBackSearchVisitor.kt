/*
 * Delivers unit search results as a Search_Unit list, or as separate messages for exceptions and
 * for failures.
 */
package com.lanravik.sentinel.module.visitorLog.inter

import com.lanravik.sentinel.module.visitorLog.model.Search_Unit

import java.util.ArrayList

interface ICallBackSearchVisitor {

    fun onSuccessReceiveUnit(search_unit: ArrayList<Search_Unit>)
    fun onErrorReceiveUnit(onException: String)
    fun onFailureReceiveUnit(onFailure: String)
}
