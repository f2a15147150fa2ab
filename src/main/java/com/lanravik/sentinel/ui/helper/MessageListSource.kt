/*
 * Fetches one page of messages for the paging base using nextKey, then returns the rows, the
 * next-page cursor and the has-next flag. A null reply or null data makes the whole result null.
 */
package com.lanravik.sentinel.ui.helper

import com.lanravik.network.model.Message
import com.lanravik.paging.PagedSource
import com.lanravik.sentinel.repository.MessagesRepository
import java.io.Serializable

class MessageListSource(val repository: MessagesRepository) : PagedSource<Message>() {

    override suspend fun loadData(): Pair<Pair<List<Message>?, Long?>, Boolean?>? {
        return repository.getMessageList(nextKey.toString())?.data?.run {
            Pair(
                Pair(
                    result?.rows,
                    cursors?.nextPage?.toLong()
                ), cursors?.hasNext
            )
        }
    }

}
