package com.lanravik.sentinel.ui.activity

import android.util.SparseArray
import android.view.MenuItem
import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Switches tabs: attaches the selected tab's NavHostFragment, detaches the others and records
 * the switch on the back stack under the first tab's tag, so back returns to the first tab.
 */
class ItemSelectedListener(
    private val fragmentManager: FragmentManager,
    private val graphIdToTagMap: SparseArray<String>,
    private val selectedItemTag: Ref.ObjectRef<String?>,
    private val firstFragmentTag: String?,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val selectedNavController: MutableLiveData<NavController>
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Don't do anything if the state is already saved
        if (fragmentManager.isStateSaved) return false
        val newlySelectedItemTag = graphIdToTagMap[item.itemId]
        if (selectedItemTag.element == newlySelectedItemTag) return false
        // Pop everything above the first fragment (the "fixed start destination")
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        // The first tab is already on screen after the pop; any other one is attached
        if (firstFragmentTag != newlySelectedItemTag) {
            val transaction = fragmentManager.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
            graphIdToTagMap.forEach { _, fragmentTag ->
                if (fragmentTag != newlySelectedItemTag) {
                    transaction.detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                }
            }
            transaction.addToBackStack(firstFragmentTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedItemTag.element = newlySelectedItemTag
        isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag
        selectedNavController.value = selectedFragment.navController
        return true
    }
}
