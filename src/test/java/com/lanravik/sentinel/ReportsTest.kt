package com.lanravik.sentinel

import androidx.databinding.DataBindingUtil
import app.databinding.EpoxyListsBinding
import com.lanravik.network.AuthPref
import android.widget.AutoCompleteTextView
import com.lanravik.sentinel.ui.fragment.DailyStatsFragment
import com.lanravik.sentinel.ui.fragment.FilterBottomSheetFragment
import com.lanravik.sentinel.ui.fragment.VisitorHistoryFragment
import com.lanravik.sentinel.ui.fragment.ReportsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Job: reports, histories, filters and daily stats (issue 20). */
@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    /** A commercial vehicle logged at the gate today, straight at the stub with the guard's token. */
    private fun logVehicleToday() {
        val c = URL(AppTestSupport.server().baseUrl() + "vehicle/check-in").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", AuthPref.authToken)
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"vehicle_number":"KA01AB1234","type":"COMMERCIAL","category":"Water"}""".toByteArray()) }
        check(c.responseCode == 200)
    }

    @Test
    fun theDailyStatsTileShowsTodaysCountsFromTheServer() {
        val main = AppTestSupport.startSignedIn().get()
        logVehicleToday()
        main.onNavigationItemSelected(main.binding.navigationView.menu.findItem(R.id.menu_previous_visitor))
        main.onDrawerClosed(main.binding.navigationView)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is ReportsFragment })
        val reports = AppTestSupport.tabScreen(main) as ReportsFragment
        val lists = DataBindingUtil.getBinding<EpoxyListsBinding>(reports.requireView())!!
        assertTrue(AppTestSupport.runUntil { lists.firstList.findViewHolderForAdapterPosition(0) != null })
        AppTestSupport.click(lists.firstList.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is DailyStatsFragment })
        val stats = AppTestSupport.tabScreen(main) as DailyStatsFragment
        assertTrue(AppTestSupport.runUntil { stats.adapter.currentList.size == 6 })
        val counts = stats.adapter.currentList.associate { it.visitorType to it.count }
        assertEquals(AppTestSupport.server().store().vehicleLogCount(), counts["Only Vehicles"])
        assertEquals(0, counts["Normal Visitor"])
    }

    @Test
    fun theVisitorHistoryShowsTodaysVisitorsAndABlockFilterNarrowsThem() {
        val main = AppTestSupport.startSignedIn().get()
        StubCalls.checkIn("9822222201")
        StubCalls.checkIn("9822222202", unit = 3)
        StubCalls.checkIn("9833333301", path = "visitor/log/existing-delivery")
        main.onNavigationItemSelected(main.binding.navigationView.menu.findItem(R.id.menu_previous_visitor))
        main.onDrawerClosed(main.binding.navigationView)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is ReportsFragment })
        val lists = DataBindingUtil.getBinding<EpoxyListsBinding>(AppTestSupport.tabScreen(main)!!.requireView())!!
        assertTrue(AppTestSupport.runUntil { lists.thirdList.findViewHolderForAdapterPosition(0) != null })
        AppTestSupport.click(lists.thirdList.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is VisitorHistoryFragment })
        val history = AppTestSupport.tabScreen(main) as VisitorHistoryFragment
        val phones = { history.adapter.currentList.map { it.visitor?.phoneNumber }.toSet() }
        assertTrue(AppTestSupport.runUntil { phones() == setOf("9822222201", "9822222202") })

        AppTestSupport.click(main.filterIcon)
        var sheet: FilterBottomSheetFragment? = null
        assertTrue(AppTestSupport.runUntil {
            StubCalls.find(history.childFragmentManager, FilterBottomSheetFragment::class.java)?.also { sheet = it } != null
        })
        val blocks = sheet!!.binding.root.findViewById<AutoCompleteTextView>(R.id.autoCompleteBlockSearch)
        assertTrue(AppTestSupport.runUntil { blocks.adapter?.count == 2 })
        // The dropdown, as typing opens it on a device (the sheet's window has no focus here), with every block.
        blocks.showDropDown()
        AppTestSupport.runUntil(1) { false }
        blocks.listSelection = (0 until blocks.adapter.count).first { blocks.adapter.getItem(it).toString() == "B" }
        blocks.performCompletion()
        AppTestSupport.click(sheet!!.binding.root.findViewById(R.id.submitBtn))
        assertTrue(AppTestSupport.runUntil { phones() == setOf("9822222202") })
    }
}
