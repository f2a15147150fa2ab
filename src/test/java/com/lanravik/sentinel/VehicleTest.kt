package com.lanravik.sentinel

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommercialVehicleDetailsBinding
import com.lanravik.network.AuthPref
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.ui.fragment.CommercialVehicleDetailsFragment
import com.lanravik.sentinel.ui.fragment.CommercialVehicleListFragment
import com.lanravik.sentinel.ui.fragment.HomeFragment
import app.databinding.DashboardBaseBinding
import app.databinding.EpoxyListBinding3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Job: vehicle entry, commercial vehicles inside, parking charges, vehicle check-out (issue 14). */
@RunWith(RobolectricTestRunner::class)
class VehicleTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    /** A vehicle checked in at the gate by this guard (POST vehicle/check-in with the app's token). */
    private fun checkIn(number: String) {
        val c = URL(AppTestSupport.server().baseUrl() + "vehicle/check-in").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", AuthPref.authToken)
        c.outputStream.use { it.write("""{"vehicle_number":"$number","type":"CAB","category":"Uber"}""".toByteArray()) }
        check(c.responseCode == 200) { "check-in failed: ${c.responseCode}" }
    }

    private fun get(path: String): String {
        val c = URL(AppTestSupport.server().baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", AuthPref.authToken)
        return c.inputStream.bufferedReader().readText()
    }

    private fun clickable(v: android.view.View): android.view.View? {
        if (v.hasOnClickListeners()) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) clickable(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun texts(v: android.view.View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun vehicleInsideShowsItsChargeAndLeavesTheListAfterCheckOut() {
        val main: MainActivity = AppTestSupport.startSignedIn().get()
        checkIn("KA01AB1234")
        assertEquals(1, AppTestSupport.server().store().vehicleLogCount())

        val home = AppTestSupport.tabScreen(main) as HomeFragment
        DataBindingUtil.getBinding<DashboardBaseBinding>(home.requireView())!!.vehicleLayout.performClick()
        check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is CommercialVehicleListFragment }) { "list not shown" }
        val listScreen = AppTestSupport.tabScreen(main) as CommercialVehicleListFragment
        val list = DataBindingUtil.getBinding<EpoxyListBinding3>(listScreen.requireView())!!.epoxyList
        assertTrue(AppTestSupport.runUntil { rows(list).any { r -> texts(r).any { it.contains("KA01AB1234") } } })

        clickable(rows(list).first { r -> texts(r).any { it.contains("KA01AB1234") } })!!.performClick()
        check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is CommercialVehicleDetailsFragment }) { "details not shown" }
        val details = AppTestSupport.tabScreen(main) as CommercialVehicleDetailsFragment
        val binding = DataBindingUtil.getBinding<CommercialVehicleDetailsBinding>(details.requireView())!!
        assertTrue(AppTestSupport.runUntil { binding.viewModel?.state?.value?.vehicleCharges == "0" })

        binding.actionButton.performClick()
        check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) !is CommercialVehicleDetailsFragment }) { "still on details" }
        assertTrue(get("sentinel/dashboard").replace(" ", "").contains("\"commercial_vehicle_count\":0"))
    }
}
