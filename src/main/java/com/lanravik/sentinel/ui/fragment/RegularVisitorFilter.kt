package com.lanravik.sentinel.ui.fragment

import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.ui.helper.RegularVisitorListSource

/**
 * The fields the inside list can be searched by.
 */
enum class Regular(val value: String) {
    UNIT_CODE("unit_code"),
    VEHICLE_NO("vehicle_no")
}

/**
 * Reloads the list from the first page with the given search; nulls drop the search. The typed
 * text goes where the list's other searches put it: the code field's as the query (phone_number),
 * the vehicle field's as the filter (verification_code).
 */
fun PagingController<RegularVisitorRow>.refresh(filterText: String?, filterField: String?) {
    (source as? RegularVisitorListSource)?.apply {
        query = filterText.takeIf { filterField != Regular.VEHICLE_NO.value }
        filter = filterText.takeIf { filterField == Regular.VEHICLE_NO.value }
    }
    refresh()
}
