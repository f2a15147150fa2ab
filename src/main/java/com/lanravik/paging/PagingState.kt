/*
 * Closed set of loading states; only Error carries data, a message string.
 */
package com.lanravik.paging

sealed class PagingState {

    object Loading : PagingState()

    object Idle : PagingState()

    object Done : PagingState()

    object Empty : PagingState()

    data class Error(val error: String) : PagingState()

}
