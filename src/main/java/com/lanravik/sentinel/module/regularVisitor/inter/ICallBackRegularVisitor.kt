/*
 * Receives regular-visitor list results. The first page comes with paging cursors and the total
 * regular visitor count, and later pages and phone-number searches come with cursors only.
 * Separate calls report errors, empty lists and requests to edit a single entry.
 */
package com.lanravik.sentinel.module.regularVisitor.inter

import com.lanravik.sentinel.module.regularVisitor.model.RegularVisitorCursors
import com.lanravik.sentinel.module.regularVisitor.model.RegularVisitorResponseDataLogs

interface ICallBackRegularVisitor {
    fun onSuccess(al_data : ArrayList<RegularVisitorResponseDataLogs> ,cursors: RegularVisitorCursors,regular_visitors_count : Int)

    fun onSuccessLoadMore(al_data : ArrayList<RegularVisitorResponseDataLogs> ,cursors: RegularVisitorCursors)

    fun onSuccessSearchByPhone(al_data : ArrayList<RegularVisitorResponseDataLogs> ,cursors: RegularVisitorCursors)

    fun onError(onError: String)

    fun onEditRegularVisitor(logs : RegularVisitorResponseDataLogs)

    fun onEmptyList()
}
