/*
 * Robolectric tests cover wrong-parking lookup with its warning, resident lookup by passcode, and
 * resident lookup by vehicle in each search mode. Each test opens a drawer item on a signed-in
 * MainActivity and waits until the tab shows the expected fragment. It then works on that
 * fragment's data-bound views and checks the shown text, the view model's state or what the test
 * server's store received. popupListWith searches every window root, because dropdown menus live
 * in their own windows outside the activity's view tree.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.AppTestSupport.openFromDrawer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import app.databinding.CheckInFormBinding
import app.databinding.FragmentResidentDetailsBinding
import app.databinding.FormCardBinding
import app.databinding.OtpInputBaseBinding
import app.databinding.VehicleSearchBinding
import com.lanravik.sentinel.ui.fragment.ResidentDetailsFragment
import com.lanravik.sentinel.ui.fragment.ResidentFragment
import com.lanravik.sentinel.ui.fragment.ResidentVehicleDetailsFragment
import com.lanravik.sentinel.ui.fragment.ResidentVehicleSearchFragment
import com.lanravik.sentinel.ui.fragment.SendWarningDialogFragment
import com.lanravik.sentinel.ui.fragment.WrongParkingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: find parking and wrong-parking alerts; resident search. */
@RunWith(RobolectricTestRunner::class)
class ParkingResidentTest {
    /**
     * Clears shared state after each test.
     */
    @After
    fun tearDown() = AppTestSupport.reset()

    @Test
    fun aVehicleNumberFindsItsParkingAndTheWarningReachesTheStub() {
        val main = AppTestSupport.startSignedIn().get()
        openFromDrawer(main, R.id.drawer_wrong_parking)
        // check throws with the given message when the screen never shows, so later casts do not
        // fail with a less useful error.
        check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is WrongParkingFragment }) { "wrong parking not shown" }
        val screen = AppTestSupport.tabScreen(main) as WrongParkingFragment
        val form = DataBindingUtil.getBinding<FormCardBinding>(screen.requireView())!!

        // Only the number is typed and no button is pressed. The lookup follows from the text, and
        // the subtitle shows the owner once it returns.
        form.input.setText("1234")
        assertTrue(AppTestSupport.runUntil { form.subtitle.text.toString() == "Anita Rao" })
        assertEquals(View.VISIBLE, form.card.visibility)
        // The unit of the found vehicle is shown in the totalUnits view.
        assertEquals("A-101", form.totalUnits.text.toString())

        AppTestSupport.click(form.sendDetails)
        // The warning dialog is a child of the screen's own fragment manager, so it is looked up
        // there and waited for.
        check(AppTestSupport.runUntil { StubCalls.find(screen.childFragmentManager, SendWarningDialogFragment::class.java) != null })
        val dialog = StubCalls.find(screen.childFragmentManager, SendWarningDialogFragment::class.java)!!
        val warning = DataBindingUtil.getBinding<CheckInFormBinding>(dialog.requireView())!!
        warning.inputField.setText("Blocking the gate")
        AppTestSupport.click(warning.actionButton)
        // Exactly this one note must reach the store, so a repeated or empty send would fail the
        // test.
        assertTrue(AppTestSupport.runUntil { AppTestSupport.server().store().wrongParkingAlertNotes() == listOf("Blocking the gate") })
        // Once the send completes, the dialog must remove itself.
        assertTrue(AppTestSupport.runUntil { !dialog.isAdded })
    }

    @Test
    fun aResidentsPassCodeShowsTheResidentsDetails() {
        val main = AppTestSupport.startSignedIn().get()
        openFromDrawer(main, R.id.drawer_resident_search)
        check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is ResidentFragment }) { "resident search not shown" }
        // The OTP field is taken from the resident screen's base binding.
        val otp = DataBindingUtil.getBinding<OtpInputBaseBinding>(AppTestSupport.tabScreen(main)!!.requireView())!!.otpView
        // The condition never holds. The call only lets the screen settle before the code is
        // entered.
        AppTestSupport.runUntil(1) { false }

        otp.setText("222222")
        // The keyboard's Done action submits the code, so no button is needed.
        otp.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is ResidentDetailsFragment })
        val details = DataBindingUtil.getBinding<FragmentResidentDetailsBinding>(AppTestSupport.tabScreen(main)!!.requireView())!!
        assertEquals("Suresh Nair", details.titleText.text.toString())
        // countText shows the resident's phone number.
        assertEquals("9811111103", details.countText.text.toString())
    }

    @Test
    fun aPlateFindsTheResidentWhoseVehicleDetailsOpen() {
        val main = AppTestSupport.startSignedIn().get()
        openFromDrawer(main, R.id.drawer_vehicle_search)
        check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is ResidentVehicleSearchFragment }) { "vehicle search not shown" }
        val screen = AppTestSupport.tabScreen(main) as ResidentVehicleSearchFragment
        val search = DataBindingUtil.getBinding<VehicleSearchBinding>(screen.requireView())!!

        // A partial plate is enough for the view model to resolve one resident.
        search.plateInput.setText("KA02EF")
        assertTrue(AppTestSupport.runUntil { screen.viewModel.residentInfoState.value?.userName == "Suresh Nair" })
        // The first view referenced by filterGroup is the one that opens the details.
        AppTestSupport.click(search.root.findViewById(search.filterGroup.referencedIds[0]))
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is ResidentVehicleDetailsFragment })
    }

    /** The list of a popup window on screen that offers [item]. */
    private fun popupListWith(item: String): ListView? {
        // Depth-first search: it returns a ListView whose adapter holds item, otherwise recurses
        // into each child of a ViewGroup, and returns the first match or null.
        fun listIn(v: View): ListView? = when {
            v is ListView && (0 until v.count).any { v.getItemAtPosition(it) == item } -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { listIn(v.getChildAt(it)) }
            else -> null
        }
        // WindowManagerGlobal lists the root views of all windows, popup windows included. Names
        // whose root cannot be read are skipped.
        val windows = WindowManagerGlobal.getInstance()
        return windows.viewRootNames.mapNotNull { windows.getRootView(it) }.firstNotNullOfOrNull { listIn(it) }
    }

    @Test
    fun eachSearchModeFindsThePickedRowsResidentAlsoAfterGoingBack() {
        val main = AppTestSupport.startSignedIn().get()
        openFromDrawer(main, R.id.drawer_vehicle_search)
        // Each triple holds the mode label picked in the menu, the text typed, and the resident
        // name that must be found.
        for ((option, typed, name) in listOf(Triple("Flat No.", "201", "Meera Iyer"), Triple("Owner", "Nair", "Suresh Nair"),
                Triple("Parking No.", "P-B1", "Farhan Ali"), Triple("Vehicle No.", "KA04", "Lakshmi Menon"))) {
            // From the second round on, Back from the details must return to the same search
            // screen, so each mode is also tested after going back.
            if (option != "Flat No.") main.onBackPressed()
            check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is ResidentVehicleSearchFragment }) { "vehicle search not shown" }
            val screen = AppTestSupport.tabScreen(main) as ResidentVehicleSearchFragment
            val search = DataBindingUtil.getBinding<VehicleSearchBinding>(screen.requireView())!!
            // makeInput is the mode selector. Clicking it opens the popup that popupListWith
            // finds.
            assertTrue(search.makeInput.isShown)
            AppTestSupport.click(search.makeInput)
            val menu = popupListWith(option)!!
            // The menu item is clicked at the index where the label appears. The view argument is
            // null and the id is 0.
            menu.performItemClick(null, (0 until menu.count).first { menu.getItemAtPosition(it) == option }, 0)
            AppTestSupport.runUntil(1) { false }
            // Each mode reveals its own input. For example, "Owner" uses colorInput and any other
            // label falls to plateInput.
            val input = when (option) { "Flat No." -> search.modelInput; "Owner" -> search.colorInput; "Parking No." -> search.typeInput; else -> search.plateInput }
            assertTrue(option, input.isShown)
            input.setText(typed)
            // Inputs with suggestions need one picked; a plain input searches on the text alone.
            if (input is AutoCompleteTextView) {
                // The typed text must narrow the suggestions to one or two entries, and the first
                // is then taken.
                check(AppTestSupport.runUntil { input.adapter.count in 1..2 }) { "$typed narrows nothing" }
                input.showDropDown()
                AppTestSupport.runUntil(1) { false }
                // Selecting position 0 and completing it acts as a tap on the first suggestion.
                input.listSelection = 0
                input.performCompletion()
            }
            // The mode label is the assertion message, so a failure names the mode that broke.
            assertTrue(option, AppTestSupport.runUntil { screen.viewModel.residentInfoState.value?.userName == name })
            AppTestSupport.click(search.root.findViewById(search.filterGroup.referencedIds[0]))
            assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is ResidentVehicleDetailsFragment })
        }
    }
}
