package com.lanravik.sentinel.ui.fragment

import android.view.View
import com.lanravik.paging.PagingState

/**
 * Text that follows the empty-list message of a view; it is kept as the view's content
 * description.
 */
var View.trailText: CharSequence?
    get() = contentDescription
    set(value) {
        contentDescription = value
    }

/**
 * The suffix for the empty-list message: the paging error when there is one, else the search
 * term, else nothing.
 */
fun String?.toEmptyMessageSuffix(state: PagingState?): String = when {
    state is PagingState.Error -> state.error
    !isNullOrEmpty() -> "for \"$this\""
    else -> ""
}

/** Shows this view for an empty or missing list and the list view otherwise. */
fun View.setVisibilityByListData(list: List<*>?, listView: View) {
    val empty = list.isNullOrEmpty()
    visibility = if (empty) View.VISIBLE else View.GONE
    listView.visibility = if (empty) View.GONE else View.VISIBLE
}
