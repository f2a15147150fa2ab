/*
 * Robolectric tests cover the patrol routes list and one full patrol run on a signed-in
 * MainActivity. A run goes through these steps in order: pick a route, take a selfie through the
 * camera screens, deliver a location fix to the route screen's callback, scan two checkpoints,
 * then end the patrol with confirmation and a second photo. QR scans skip the camera: a proxy
 * BarcodeSource is wrapped in an ML Kit Barcode and handed to the scanner fragment. The run the
 * test server's store recorded is then checked for its checkpoints, coordinates and selfie file.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.AppTestSupport.screen
import android.location.Location
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.BaseActionBinding
import app.databinding.CardDetailBinding
import app.databinding.GuardPatrollingRoutesBinding
import app.databinding.ImageToggleBinding
import app.databinding.TwoButtonBinding
import com.google.android.gms.location.LocationResult
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.lanravik.sentinel.customcamera.CustomCameraFragment
import com.lanravik.sentinel.customcamera.SelectPictureFragment
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.ui.fragment.CustomQrFragment
import com.lanravik.sentinel.ui.fragment.GuardPatrollingRoutesFragment
import com.lanravik.sentinel.ui.fragment.PatrolRouteFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

/** Job: guard patrolling with selfie, QR checkpoints and location. */
@RunWith(RobolectricTestRunner::class)
class PatrolTest {
    /**
     * Clears shared state after each test.
     */
    @After
    fun tearDown() = AppTestSupport.reset()

    private fun tasks(main: MainActivity): GuardPatrollingRoutesFragment {
        AppTestSupport.openFromDrawer(main, R.id.menu_tasks)
        // screen takes its fragment type from the declared return type and returns that fragment
        // once it is shown.
        return screen(main)
    }

    /** The camera screen's shutter, then the picture confirmed. */
    private fun takePhoto(main: MainActivity) {
        val camera = screen<CustomCameraFragment>(main)
        // The shutter is pressed only once the camera's imageCapture is set, with a wait of up to
        // two units.
        AppTestSupport.runUntil(2) { camera.imageCapture != null }
        AppTestSupport.click(DataBindingUtil.getBinding<ImageToggleBinding>(camera.requireView())!!.btnPhotoCapture)
        // The confirm screen that follows the shutter accepts the picture with its positive
        // button.
        AppTestSupport.click(DataBindingUtil.getBinding<TwoButtonBinding>(screen<SelectPictureFragment>(main).requireView())!!.positiveButton)
    }

    /** The scanner screen opened from the route; the camera's decoder (ML Kit) reads [text] from a QR code. */
    private fun scan(main: MainActivity, patrol: PatrolRouteFragment, text: String) {
        // Tapping the route's card opens CustomQrFragment, which the scan then uses.
        AppTestSupport.click(route(patrol).cardView)
        // The proxy returns text for the raw and display values, the QR format and the text type,
        // and null for every other method.
        val qr = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
            when (m.name) { "getRawValue", "getDisplayValue" -> text; "getFormat" -> Barcode.FORMAT_QR_CODE; "getValueType" -> Barcode.TYPE_TEXT; else -> null }
        } as BarcodeSource
        // The barcode goes straight to the detection callback, as the decoder would deliver it.
        screen<CustomQrFragment>(main).onBarcodesDetected(listOf(Barcode(qr)))
        // The result is unused. The call only waits until the route screen is back before the next
        // step.
        screen<PatrolRouteFragment>(main)
    }

    /**
     * Reads the route screen's binding, for its card and action button.
     */
    private fun route(patrol: PatrolRouteFragment) = DataBindingUtil.getBinding<BaseActionBinding>(patrol.requireView())!!

    @Test
    fun theDrawersTasksScreenListsThePatrolRoutesFromTheServer() {
        val main = AppTestSupport.startSignedIn().get()
        val screen = tasks(main)
        // Waits until both routes from the server are loaded.
        assertTrue(AppTestSupport.runUntil { screen.viewModel.routesView.value?.size == 2 })
        // The names are sorted, so the order the server sends does not matter.
        assertEquals(listOf("Night Round", "Parking Check"), screen.viewModel.routesView.value!!.mapNotNull { it.routeName }.sorted())
    }

    @Test
    fun aPatrolWithSelfieAndTwoScannedCheckpointsIsStoredWithItsPosition() {
        val main = AppTestSupport.startSignedIn().get()
        val list = DataBindingUtil.getBinding<GuardPatrollingRoutesBinding>(tasks(main).requireView())!!.recyclerView
        AppTestSupport.runUntil { list.adapter?.itemCount == 2 }
        // Scrolls so that row 1 gets bound. The row lambda looks the holder up again on each call,
        // since the bound view can change.
        list.scrollToPosition(1)
        val row = { list.findViewHolderForAdapterPosition(1)?.itemView?.let { DataBindingUtil.getBinding<CardDetailBinding>(it) } }
        assertTrue(AppTestSupport.runUntil { row()?.fifthText?.text.toString() == "Parking Check" })
        // sixthText on the route's row starts the patrol, and the camera opens for the selfie.
        AppTestSupport.click(row()!!.sixthText)
        takePhoto(main)
        val patrol = screen<PatrolRouteFragment>(main)
        // The route must report its two checkpoints before any scan.
        assertTrue(AppTestSupport.runUntil { patrol.viewModel.details.value?.results?.size == 2 })
        // The device's position, between the route's two checkpoints (Main Gate, Block A Basement).
        patrol.locationCallback.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 12.971899; longitude = 77.594866 })))
        // Each payload is JSON naming a checkpoint by uniqueString.
        scan(main, patrol, """{"uniqueString":"CP-001"}""")
        scan(main, patrol, """{"uniqueString":"CP-003"}""")
        // The action button ends the patrol. The dialog's OK then leads to the closing photo.
        AppTestSupport.click(route(patrol).actionButton)
        AppTestSupport.click((ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.ok_button)!!)
        takePhoto(main)

        val store = AppTestSupport.server().store()
        // Exactly one run must be stored.
        assertTrue(AppTestSupport.runUntil { store.patrolRunCount() == 1 })
        val run = store.patrolRun(0)
        assertEquals(2, run.getAsJsonArray("checkpoint_sequences").size())
        run.getAsJsonArray("checkpoint_sequences").map { it.asJsonObject }.forEach {
            // Every scanned checkpoint carries the fix's coordinates as strings, with all six
            // decimals kept.
            assertEquals("12.971899", it["checkpoints_scanned_latitude"].asString)
            assertEquals("77.594866", it["checkpoints_scanned_longitude"].asString)
        }
        val selfie = run["patrol_start_image"].asString
        // The selfie field holds a path whose last segment must name a file stored under
        // guard-images.
        assertNotNull(store.file("guard-images", selfie.substringAfterLast('/')))
    }
}
