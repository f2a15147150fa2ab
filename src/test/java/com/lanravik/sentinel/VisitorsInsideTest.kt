/*
 * Robolectric tests that sign in, check visitors in through StubCalls, open the visitors-inside
 * list from the dashboard's visitor layout and then compare the list adapters, the stub listing
 * and the dashboard count. Each step waits through AppTestSupport.runUntil or waitFor before
 * reading the screen, because the fragments fill their lists after the click.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.AppTestSupport.waitFor
import androidx.databinding.DataBindingUtil
import app.databinding.DashboardBaseBinding
import app.databinding.SearchRefreshListBinding
import app.databinding.UnitCardBinding
import app.databinding.VisitorCheckOutBinding
import com.google.gson.JsonObject
import com.lanravik.sentinel.ui.fragment.HomeFragment
import com.lanravik.sentinel.ui.fragment.VisitorCheckOutFragment
import com.lanravik.sentinel.ui.fragment.VisitorListFragment
import com.lanravik.sentinel.ui.fragment.WithVehicleFragment
import com.lanravik.sentinel.ui.fragment.WithoutVehicleFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: dashboard, visitors inside, details and check-out. */
@RunWith(RobolectricTestRunner::class)
class VisitorsInsideTest {
    /**
     * Runs after every test, so each test starts from AppTestSupport's reset state.
     */
    @After
    fun tearDown() = AppTestSupport.reset()

    @Test
    fun checkingOutOneOfTwoInsideVisitorsLeavesOneAndTheDashboardCountDrops() {
        val main = AppTestSupport.startSignedIn().get()
        StubCalls.checkIn("9822222201")
        StubCalls.checkIn("9822222202")

        val home = AppTestSupport.tabScreen(main) as HomeFragment
        val dash = DataBindingUtil.getBinding<DashboardBaseBinding>(home.requireView())!!
        AppTestSupport.click(dash.visitorLayout)
        val list = waitFor<WithoutVehicleFragment>(main)
        // runUntil's result is asserted, so the test fails if the adapter never reaches two rows.
        assertTrue(AppTestSupport.runUntil { list.adapter.itemCount == 2 })

        val rows = DataBindingUtil.getBinding<SearchRefreshListBinding>(list.requireView())!!.rvWithoutVehicleList
        // Not asserted; if row 0 never gets a view holder, the !! below throws instead.
        AppTestSupport.runUntil { rows.findViewHolderForAdapterPosition(0) != null }
        // Kept before check-out so its id can be compared once the row is gone.
        val leaving = list.adapter.currentList[0]
        DataBindingUtil.getBinding<UnitCardBinding>(rows.findViewHolderForAdapterPosition(0)!!.itemView)!!.cardView.performClick()
        val checkOut = waitFor<VisitorCheckOutFragment>(main)
        val form = DataBindingUtil.getBinding<VisitorCheckOutBinding>(checkOut.requireView())!!
        form.inputField.setText("Left by cab")
        AppTestSupport.click(form.positiveButton)

        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is HomeFragment })
        // Reads the stub listing directly, with an empty body, to see which visitors are still
        // inside after check-out.
        val inside = StubCalls.post("visitor/merged/listing/sentinel/v2", JsonObject())
            .getAsJsonObject("results").getAsJsonArray("rows")
        assertEquals(1, inside.size())
        assertTrue(inside[0].asJsonObject["id"].asLong != leaving.id)
        // Looks the home screen's binding up again instead of reusing dash.
        val again = DataBindingUtil.getBinding<DashboardBaseBinding>((AppTestSupport.tabScreen(main) as HomeFragment).requireView())!!
        assertTrue(AppTestSupport.runUntil { again.viewModel?.state?.value?.insideVisitorCount == "1" })

        AppTestSupport.click(again.visitorLayout)
        val left = waitFor<WithoutVehicleFragment>(main)
        assertTrue(AppTestSupport.runUntil { left.adapter.itemCount == 1 })
        // A condition that never holds makes runUntil spend its whole bound of 2, so the next
        // check sees the screen after pending work has run.
        AppTestSupport.runUntil(2) { false }
        assertTrue(AppTestSupport.tabScreen(main) is VisitorListFragment)
    }

    @Test
    fun aVisitorWithAVehicleIsOnTheWithVehicleTabOnly() {
        val main = AppTestSupport.startSignedIn().get()
        StubCalls.checkIn("9822222201")
        // Only this visitor has a vehicle number, so each tab should hold one visitor.
        StubCalls.checkIn("9822222202", vehicle = "KA01AB1234")
        AppTestSupport.click(DataBindingUtil.getBinding<DashboardBaseBinding>(AppTestSupport.tabScreen(main)!!.requireView())!!.visitorLayout)
        val without = waitFor<WithoutVehicleFragment>(main)
        val with = waitFor<WithVehicleFragment>(main)
        // Both counts are checked in one condition, so they must hold at the same moment.
        assertTrue(AppTestSupport.runUntil { with.adapter.itemCount == 1 && without.adapter.itemCount == 1 })
        assertEquals("KA01AB1234", with.adapter.currentList[0].vehicleNo)
        assertEquals(null, without.adapter.currentList[0].vehicleNo)
    }
}

