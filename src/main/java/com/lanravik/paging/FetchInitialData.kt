package com.lanravik.paging

suspend fun fetchInitialData(controller: PagingController<Any>) {
    // Reset before loading so paging restarts from the first page.
    controller.source.reset()
    val items = controller.source.loadInitial()
    controller.handleResult(items)
}
