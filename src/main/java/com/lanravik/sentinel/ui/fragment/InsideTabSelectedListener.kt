/*
 * Tints tab icons so the selected tab takes the theme color and a tab losing selection turns gray;
 * reselecting changes nothing.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.lanravik.sentinel.R

class InsideTabSelectedListener(
    val fragment: InsideFragment
) : TabLayout.OnTabSelectedListener {

    /**
     * requireActivity throws if the fragment is detached when a tab event arrives.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.icon?.setTint(
            ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.color_theme_majorelle
            )
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.icon?.setTint(
            ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.color_gray_70
            )
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
