/*
 * Holds a nullable list of Message values, which is empty by default rather than null.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.Message

data class MessagesState(
    val list: List<Message>? = emptyList()
) : UiState
