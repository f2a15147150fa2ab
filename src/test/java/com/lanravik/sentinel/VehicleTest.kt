/*
 * Robolectric tests that drive MainActivity through vehicle flows against the stub server from
 * AppTestSupport.server(). Two helpers talk to that server directly over HttpURLConnection with
 * the AuthPref token: checkIn seeds a vehicle log before the UI is touched, and get reads JSON
 * back so a test can check what the app sent. Each test starts signed in, moves between screens by
 * clicking bound views, and polls with runUntil until the expected fragment or state appears. It
 * then asserts on both the UI and the store's counts, and tearDown resets the shared support state
 * after every test.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.AppTestSupport.bind
import com.lanravik.sentinel.AppTestSupport.waitFor
import com.lanravik.sentinel.AppTestSupport.texts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommercialVehicleDetailsBinding
import app.databinding.EpoxyListBinding
import app.databinding.FragmentEntryBinding
import app.databinding.FlatSelectionBinding
import app.databinding.ImageToggleBinding
import app.databinding.SearchRecyclerBinding
import app.databinding.SelectUnitBaseBinding
import app.databinding.TwoButtonBinding
import app.databinding.FragmentVehicleEntryBinding
import com.google.gson.JsonParser
import com.lanravik.sentinel.customcamera.CustomCameraFragment
import com.lanravik.sentinel.customcamera.SelectPictureFragment
import com.lanravik.network.AuthPref
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.ui.fragment.CommercialVehicleDetailsFragment
import com.lanravik.sentinel.ui.fragment.CommercialVehicleListFragment
import com.lanravik.sentinel.ui.fragment.EntryFragment
import com.lanravik.sentinel.ui.fragment.HomeFragment
import com.lanravik.sentinel.ui.fragment.SelectBlockFragment
import com.lanravik.sentinel.ui.fragment.SelectUnitFragment
import com.lanravik.sentinel.ui.fragment.SelectUnitHolderFragment
import com.lanravik.sentinel.ui.fragment.VehicleEntryFragment
import com.lanravik.sentinel.ui.fragment.VehicleEntryWithFlatSelection
import app.databinding.DashboardBaseBinding
import app.databinding.LayoutCommercialVehicleListBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Job: vehicle entry, commercial vehicles inside, parking charges, vehicle check-out. */
@RunWith(RobolectricTestRunner::class)
class VehicleTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    /** A vehicle checked in at the gate by this guard (POST vehicle/check-in with the app's token). */
    private fun checkIn(number: String) {
        val c = URL(AppTestSupport.server().baseUrl() + "vehicle/check-in").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        // Needed for the body write below, because HttpURLConnection refuses to hand out an output
        // stream unless doOutput is set.
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // The raw token is sent with no scheme prefix, the same one the signed-in app holds, so
        // the stub files this log under the guard the test signed in as.
        c.setRequestProperty("Authorization", AuthPref.authToken)
        // The plate is spliced into the JSON literal, so it must contain no quotes or backslashes.
        // The use block closes the stream once the body is written.
        c.outputStream.use { it.write("""{"vehicle_number":"$number","type":"CAB","category":"Uber"}""".toByteArray()) }
        // Reading responseCode sends the request. Any status other than 200 throws an
        // IllegalStateException here, so the test stops before any UI step runs on a missing log.
        check(c.responseCode == 200) { "check-in failed: ${c.responseCode}" }
    }

    /**
     * A plain GET with the same token that returns the raw body. If the server answers with an
     * error status, inputStream throws and the calling test fails.
     */
    private fun get(path: String): String {
        val c = URL(AppTestSupport.server().baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", AuthPref.authToken)
        return c.inputStream.bufferedReader().readText()
    }

    /**
     * Only the child views the list has laid out are returned, not every adapter item, so callers
     * poll with runUntil until the row they want has been drawn.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun vehicleInsideShowsItsChargeAndLeavesTheListAfterCheckOut() {
        val main: MainActivity = AppTestSupport.startSignedIn().get()
        checkIn("KA01AB1234")
        // Confirms that the seed reached the store, so a row missing later points at the UI rather
        // than at the check-in.
        assertEquals(1, AppTestSupport.server().store().vehicleLogCount())

        val home = AppTestSupport.tabScreen(main) as HomeFragment
        DataBindingUtil.getBinding<DashboardBaseBinding>(home.requireView())!!.vehicleLayout.performClick()
        check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is CommercialVehicleListFragment }) { "list not shown" }
        val listScreen = AppTestSupport.tabScreen(main) as CommercialVehicleListFragment
        val list = DataBindingUtil.getBinding<LayoutCommercialVehicleListBinding>(listScreen.requireView())!!.rvCommercialVehicleList
        assertTrue(AppTestSupport.runUntil { rows(list).any { r -> texts(r).contains("KA01AB1234") } })

        // clickable picks the tappable view inside the row, and !! fails the test if the row has
        // none.
        AppTestSupport.clickable(rows(list).first { r -> texts(r).contains("KA01AB1234") })!!.performClick()
        check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is CommercialVehicleDetailsFragment }) { "details not shown" }
        val details = AppTestSupport.tabScreen(main) as CommercialVehicleDetailsFragment
        val binding = DataBindingUtil.getBinding<CommercialVehicleDetailsBinding>(details.requireView())!!
        // viewModel and state are both nullable and filled asynchronously, so the test polls until
        // the charge reads exactly the string "0".
        assertTrue(AppTestSupport.runUntil { binding.viewModel?.state?.value?.vehicleCharges == "0" })

        binding.actionButton.performClick()
        check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) !is CommercialVehicleDetailsFragment }) { "still on details" }
        // Spaces are removed first so the match holds whether the dashboard JSON is written as
        // "key": 0 or "key":0.
        assertTrue(get("sentinel/dashboard").replace(" ", "").contains("\"commercial_vehicle_count\":0"))
    }

    @Test
    fun aTwoWheelerWithPhotoProviderAndFlatIsLoggedInside() {
        val main = AppTestSupport.startSignedIn().get()
        main.binding.bottomNavigation.selectedItemId = R.id.let_visitor_in
        AppTestSupport.click(AppTestSupport.row(bind<FragmentEntryBinding>(waitFor<EntryFragment>(main)).itemList, 3))
        val entry = waitFor<VehicleEntryFragment>(main)
        val form = bind<FragmentVehicleEntryBinding>(entry)
        assertTrue(form.plateInput.isShown && form.dividerView.isShown && form.recyclerList.isShown)
        AppTestSupport.click(form.flagIcon)
        // The flag is tapped while the plate is still empty, so the length error toast shows and
        // the form goes no further.
        assertTrue(AppTestSupport.runUntil { ShadowToast.getTextOfLatestToast() == entry.getString(R.string.errormsg_vehicle_number_length) })

        AppTestSupport.click(form.radioGroup.findViewById(R.id.two_wheeler))
        form.plateInput.setText("4321")
        AppTestSupport.click(form.dividerView)
        val camera = waitFor<CustomCameraFragment>(main)
        // imageCapture stays null until the camera is bound, and the capture button needs it.
        check(AppTestSupport.runUntil { camera.imageCapture != null }) { "no camera" }
        AppTestSupport.click(bind<ImageToggleBinding>(camera).btnPhotoCapture)
        AppTestSupport.click(bind<TwoButtonBinding>(waitFor<SelectPictureFragment>(main)).positiveButton)
        // The entry fragment is fetched again with waitFor once the camera screens close, and row
        // 1 of its list is then picked.
        AppTestSupport.click(AppTestSupport.row(bind<FragmentVehicleEntryBinding>(waitFor<VehicleEntryFragment>(main)).recyclerList, 1))

        AppTestSupport.click(waitFor<VehicleEntryWithFlatSelection>(main).requireView().findViewById(R.id.tvFlatSection))
        AppTestSupport.click(AppTestSupport.row(bind<EpoxyListBinding>(waitFor<SelectBlockFragment>(main)).recyclerView, 0))
        val holder = waitFor<SelectUnitHolderFragment>(main)
        AppTestSupport.click(AppTestSupport.row(bind<SearchRecyclerBinding>(waitFor<SelectUnitFragment>(main)).recyclerView, 0))
        AppTestSupport.click(bind<SelectUnitBaseBinding>(holder).titleText)
        val flats = waitFor<VehicleEntryWithFlatSelection>(main)
        // Waits for the pick to reach the view model: exactly one unit must be in the selection
        // before the submit button is tapped.
        check(AppTestSupport.runUntil { flats.viewModel.flatSelectionState.value?.unitList?.size == 1 }) { "no flat picked" }
        AppTestSupport.click(bind<FlatSelectionBinding>(flats).button)

        assertTrue(AppTestSupport.runUntil { AppTestSupport.server().store().vehicleLogCount() == 1 })
        val row = JsonParser.parseString(get("vehicle/logs-by-guard")).asJsonObject.getAsJsonObject("data")
            .getAsJsonObject("results").getAsJsonArray("rows").get(0).asJsonObject
        // Only the four typed digits are checked, with endsWith, so any prefix the form adds to
        // the plate does not affect the test.
        assertTrue(row["vehicle_number"].asString.endsWith("4321"))
        assertEquals("2", row["type"].asString)
        assertEquals("UBER", row["category"].asString)
        // An object under unit shows that the flat picked on the selection screens was sent along
        // with the log.
        assertTrue(row["unit"].isJsonObject)
    }
}
