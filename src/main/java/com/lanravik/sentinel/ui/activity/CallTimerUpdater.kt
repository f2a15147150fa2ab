/*
 * Implements both an RxJava 2 Consumer and an RxJava 1 Action1 over an untyped target, so each
 * entry point casts the target to the type it needs. accept expects a CallActivity and a Long of
 * seconds and writes the formatted call duration. call expects a SelectCategoryFragment and a
 * search query and submits the matching selected categories to its adapter.
 */
package com.lanravik.sentinel.ui.activity

import rx.functions.Action1
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.sentinel.ui.fragment.SelectCategoryFragment
import com.lanravik.sentinel.util.formatDuration
import io.reactivex.functions.Consumer
import java.util.Locale

class CallTimerUpdater(
    val target: Any
) : Consumer<Any?>, Action1<Any?> {
    override fun accept(t: Any?) {
        val activity = target as CallActivity
        activity.binding.callDuration.text = formatDuration(t as Long)
    }

    override fun call(t: Any?) {
        val fragment = target as SelectCategoryFragment
        val query = t as String?
        if (query.isNullOrEmpty()) {
            // A null or empty query shows every selected category; toList hands the adapter a new
            // list instance, so ListAdapter does not skip it as unchanged.
            fragment.categoryAdapter.submitList(fragment.selectedCategories.toList())
        } else {
            // Case-insensitive filter of the categories by name
            val list = ArrayList<AddRegularVisitorModel.ServiceProviderCategory>()
            for (category in fragment.selectedCategories) {
                val categoryName = category.categoryName
                // Categories with a null name never match a non-empty query.
                if (categoryName != null &&
                    categoryName.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT), false)
                ) {
                    list.add(category)
                }
            }
            fragment.categoryAdapter.submitList(list.toList())
        }
    }
}
