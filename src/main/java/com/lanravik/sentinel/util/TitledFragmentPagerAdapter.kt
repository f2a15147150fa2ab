/*
 * Backs a ViewPager with fragments held in parallel lists of fragments and optional tab titles.
 */
package com.lanravik.sentinel.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanravik.sentinel.ui.fragment.BaseFragment

/**
 * With this behavior flag, only the current page's fragment reaches RESUMED; the other pages stop
 * at STARTED.
 */
class TitledFragmentPagerAdapter(
    manager: FragmentManager
) : FragmentPagerAdapter(
    manager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    val mFragmentList = ArrayList<Fragment>()
    val titles = ArrayList<String?>()

    /**
     * Adding to both lists together keeps title i paired with fragment i.
     */
    fun addFragment(fragment: BaseFragment, title: String?) {
        mFragmentList.add(fragment)
        titles.add(title)
    }

    override fun getCount() = mFragmentList.size

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
