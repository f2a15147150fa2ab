/*
 * Feeds the paged list of commercial vehicle log entries, one page per loadData call, with the
 * page set by the base class's currentPage.
 */
package com.lanravik.sentinel.ui.helper

import com.lanravik.network.model.CommercialVehicle
import com.lanravik.paging.PagedSource
import com.lanravik.sentinel.repository.CommercialVehicleRepository
import java.io.Serializable

class CommercialVehicleListSource(
    private val repo: CommercialVehicleRepository,
    var search:String?
) :
    PagedSource<CommercialVehicle>() {

    override suspend fun loadData(): Pair<Pair<List<CommercialVehicle>?, Long?>, Boolean?>? {
        // search is a var, so a changed value is used on the next page request.
        return repo.commercialVehicleLog(pageId = currentPage, vehicleNo = search)
            ?.data?.run {
                // Rows, the next page as a Long, and the has-next flag; with no response or data,
                // the result is null.
                Pair(
                    Pair(results?.guestList, cursors?.nextPage?.toLong()), cursors?.hasNext
                )
            }
    }
}
