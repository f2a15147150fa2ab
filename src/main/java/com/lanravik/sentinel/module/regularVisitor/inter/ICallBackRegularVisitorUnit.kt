/*
 * Receives the loaded list of units on success, or an error message on failure.
 */
package com.lanravik.sentinel.module.regularVisitor.inter

import com.lanravik.sentinel.module.regularVisitor.model.Unit_List

interface ICallBackRegularVisitorUnit {

    fun onSuccessUnit(onSuccess: ArrayList<Unit_List>)

    fun onErrorUnit(onError: String)

}
