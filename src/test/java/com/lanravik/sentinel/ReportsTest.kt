package com.lanravik.sentinel

import androidx.databinding.DataBindingUtil
import app.databinding.EpoxyListsBinding
import com.lanravik.network.AuthPref
import com.lanravik.sentinel.ui.fragment.DailyStatsFragment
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
}
