/*
 * Feeds the paged guest list, filtered by the optional search and status passed in at
 * construction, and loads the page in currentPage on each call.
 */
package com.lanravik.sentinel.ui.helper

import com.lanravik.network.model.Guest
import com.lanravik.paging.PagedSource
import com.lanravik.sentinel.repository.GuestListRepository
import java.io.Serializable

class GuestListSource(private val repo: GuestListRepository,val search:String? = null,val status:String? = null) :
    PagedSource<Guest>() {

    override suspend fun loadData(): Pair<Pair<List<Guest>?, Long?>, Boolean?>? {
        // The page number is sent as text, and search and status are passed by position.
        return repo.getGuestList(pageId = "$currentPage",search,status)
            ?.data?.run {
                Pair(
                    Pair(
                        results?.guestList,
                        cursors?.nextPage?.toLong()
                    ), cursors?.hasNext
                )
            }
    }
}
