package com.lanravik.sentinel

import com.lanravik.sentinel.ui.fragment.GuardPatrollingRoutesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: guard patrolling with selfie, QR checkpoints and location (issue 21). */
@RunWith(RobolectricTestRunner::class)
class PatrolTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    @Test
    fun theDrawersTasksScreenListsThePatrolRoutesFromTheServer() {
        val main = AppTestSupport.startSignedIn().get()
        main.onNavigationItemSelected(main.binding.navigationView.menu.findItem(R.id.menu_tasks))
        main.onDrawerClosed(main.binding.navigationView)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is GuardPatrollingRoutesFragment })
        val screen = AppTestSupport.tabScreen(main) as GuardPatrollingRoutesFragment
        assertTrue(AppTestSupport.runUntil { screen.viewModel.routesView.value?.size == 2 })
        assertEquals(listOf("Night Round", "Parking Check"), screen.viewModel.routesView.value!!.mapNotNull { it.routeName }.sorted())
    }
}
