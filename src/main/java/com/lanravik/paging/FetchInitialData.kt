/*
 * Resets the source, loads its first page and passes the result to the controller.
 */
package com.lanravik.paging

suspend fun <T> fetchInitialData(controller: PagingController<T>) {
    controller.source.invalidate()
    val items = controller.source.fetchInitial()
    controller.handleResult(items)
}
