package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.AdapterView

/**
 * Picking a category in the edit screen's drop-down stores it in the form state (matched by name,
 * as the drop-down may be filtered) and refreshes the save button.
 */
class ServiceProviderCategoryClickListener(
    private val fragment: RegularVisitorEditFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val name = parent?.getItemAtPosition(position)?.toString()
        val category = fragment.viewModel.categoriesLive.value
            ?.firstOrNull { it.categoryName == name } ?: return
        fragment.viewModel.formStateLive.value?.apply {
            categoryId = category.id?.toLong()
            categoryName = category.categoryName
        }
        fragment.viewModel.refreshSaveEnabled()
    }
}
