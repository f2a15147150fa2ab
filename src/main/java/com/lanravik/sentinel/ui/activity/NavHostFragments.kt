package com.lanravik.sentinel.ui.activity

import androidx.annotation.NavigationRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.lanravik.sentinel.R

/**
 * The tab's NavHostFragment under this tag, created with its graph and added to the host
 * container when it is not there yet.
 */
fun FragmentManager.obtainNavHostFragment(fragmentTag: String, @NavigationRes navGraphId: Int): NavHostFragment {
    (findFragmentByTag(fragmentTag) as NavHostFragment?)?.let { return it }
    val navHostFragment = NavHostFragment.create(navGraphId)
    beginTransaction().add(R.id.nav_host_fragment, navHostFragment, fragmentTag).commitNow()
    return navHostFragment
}
