/*
 * Feeds a ViewPager2 from a mutable fragment list: the page count is the list size, and page n
 * shows element n.
 */
package com.lanravik.sentinel.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListStateAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(manager, lifecycle) {

    val mFragmentList = ArrayList<Fragment>()

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance itself; a position outside 0 until size throws.
        return mFragmentList[position]
    }


}
