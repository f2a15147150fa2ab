/*
 * Robolectric tests for checking in a new personal visitor from the let-visitor-in tab. addVisitor
 * opens the personal tile and types an unknown number to reach AddNewVisitorFragment, and otp
 * reads the code the stub issued for that phone so the test can enter it. The first test runs the
 * whole path: OTP, details, photo, block and unit, a refused upload and then a good one, ending
 * with checks on the inside list and the stored photo. The second test shows a wrong code being
 * refused and a resent one being accepted. The first test swaps BackendConfig.fileBaseUrl and
 * restores it before its retry.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.AppTestSupport.clickable
import com.lanravik.sentinel.AppTestSupport.screen
import com.lanravik.sentinel.AppTestSupport.bind
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddNewVisitorBinding
import app.databinding.EntryWithFlatSelectionBinding
import app.databinding.EpoxyListBinding
import app.databinding.FragmentEntryBinding
import app.databinding.ImageToggleBinding
import app.databinding.SearchRecyclerBinding
import app.databinding.SelectUnitBaseBinding
import app.databinding.TwoButtonBinding
import app.databinding.VisitorSearchBaseBinding
import com.google.gson.JsonObject
import com.lanravik.network.BackendConfig
import com.lanravik.sentinel.customcamera.CustomCameraFragment
import com.lanravik.sentinel.customcamera.SelectPictureFragment
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.ui.fragment.AddNewVisitorFragment
import com.lanravik.sentinel.ui.fragment.EntryFragment
import com.lanravik.sentinel.ui.fragment.EntryWithFlatSelectionFragment
import com.lanravik.sentinel.ui.fragment.SelectBlockFragment
import com.lanravik.sentinel.ui.fragment.SelectUnitFragment
import com.lanravik.sentinel.ui.fragment.SelectUnitHolderFragment
import com.lanravik.sentinel.ui.fragment.VisitorSearchFragment
import com.lanravik.sentinel.ui.fragment.VisitorListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job: a personal visitor or guest checked in, new or known, with photo, OTP and flats. */
@RunWith(RobolectricTestRunner::class)
class VisitorCheckInTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    private fun rowsOf(list: RecyclerView): List<View> {
        // The result of runUntil is ignored. If the list never draws, an empty list is returned
        // and the caller's [0] throws.
        AppTestSupport.runUntil(3) { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The let-visitor-in tab's personal tile, then an unknown number searched: the add-visitor screen. */
    private fun addVisitor(main: MainActivity, phone: String): AddNewVisitorFragment {
        // Setting the selected item switches tabs the same way a tap on the bottom bar does.
        main.binding.bottomNavigation.selectedItemId = R.id.let_visitor_in
        AppTestSupport.click(clickable(rowsOf(bind<FragmentEntryBinding>(screen<EntryFragment>(main)).itemList)[0])!!)
        bind<VisitorSearchBaseBinding>(screen<VisitorSearchFragment>(main)).searchInput.setText(phone)
        // The type argument of screen is inferred from the return type, so this waits for
        // AddNewVisitorFragment.
        return screen(main)
    }

    /**
     * A stub-only endpoint that returns the code it last issued for the phone.
     */
    private fun otp(phone: String) = StubCalls.post("_stub/otp?phone=$phone", JsonObject(), "GET")["otp"].asString

    @Test
    fun aNewVisitorWithOtpPhotoAndFlatIsCheckedInAndShownInside() {
        val main = AppTestSupport.startSignedIn().get()
        val add = addVisitor(main, "9811100001")
        val form = bind<AddNewVisitorBinding>(add)
        // The OTP is typed into emailInput, and verification finishes asynchronously, hence the
        // poll.
        form.emailInput.setText(otp("9811100001"))
        assertTrue(AppTestSupport.runUntil(5) { add.viewModel.otpVerified })
        // The name goes into phoneInput and the address into nameInput, and the assertion at the
        // end expects "Asha Rao" as the visitor's firstName.
        form.phoneInput.setText("Asha Rao")
        form.nameInput.setText("12 Lake Road")
        AppTestSupport.click(form.avatarImage)
        val camera = screen<CustomCameraFragment>(main)
        AppTestSupport.runUntil(2) { camera.imageCapture != null }
        AppTestSupport.click(bind<ImageToggleBinding>(camera).btnPhotoCapture)
        AppTestSupport.click(bind<TwoButtonBinding>(screen<SelectPictureFragment>(main)).positiveButton)
        // The form is fetched afresh after the camera screens close. Tapping driver then leads on
        // to the flat selection screen.
        AppTestSupport.click(bind<AddNewVisitorBinding>(screen<AddNewVisitorFragment>(main)).driver)

        AppTestSupport.click(bind<EntryWithFlatSelectionBinding>(screen<EntryWithFlatSelectionFragment>(main)).dividerView)
        AppTestSupport.click(clickable(rowsOf(bind<EpoxyListBinding>(screen<SelectBlockFragment>(main)).recyclerView)[0])!!)
        val units = screen<SelectUnitHolderFragment>(main)
        AppTestSupport.click(bind<SelectUnitBaseBinding>(units).titleText)
        // Confirming with no unit chosen shows this toast and leaves the holder as the tab screen.
        assertEquals("Please select at least one unit.", ShadowToast.getTextOfLatestToast())
        assertTrue(AppTestSupport.tabScreen(main) is SelectUnitHolderFragment)
        // The unit pages are child fragments of the holder, so they are found through its
        // childFragmentManager rather than the tab.
        AppTestSupport.runUntil(2) { StubCalls.find(units.childFragmentManager, SelectUnitFragment::class.java) != null }
        val page = StubCalls.find(units.childFragmentManager, SelectUnitFragment::class.java)!!
        AppTestSupport.click(rowsOf(bind<SearchRecyclerBinding>(page).recyclerView)[0])
        AppTestSupport.click(bind<SelectUnitBaseBinding>(units).titleText)
        // A file store that refuses the photo: the upload ends with its message and nothing is logged. Once the
        // store takes it, the same tap checks the visitor in.
        val entry = screen<EntryWithFlatSelectionFragment>(main)
        val files = BackendConfig.fileBaseUrl!!
        // This assumes the URL contains "/files/"; if it did not, replace would change nothing and
        // the refused case would not be exercised.
        BackendConfig.fileBaseUrl = files.replace("/files/", "/refused/")
        AppTestSupport.click(bind<EntryWithFlatSelectionBinding>(entry).submitButton)
        assertTrue(AppTestSupport.runUntil { ShadowToast.getTextOfLatestToast() == "An error has occurred while uploading the file to the server !!" })
        // After the failed upload the loading dialog is gone and no visitor log was created.
        assertFalse(entry.loadingDialog.isShowing)
        assertEquals(0, AppTestSupport.server().store().visitorLogCount())
        BackendConfig.fileBaseUrl = files
        AppTestSupport.click(bind<EntryWithFlatSelectionBinding>(entry).submitButton)

        val inside = screen<VisitorListFragment>(main).insideFragment.withoutVehicleViewModel
        assertTrue(AppTestSupport.runUntil { inside.pager.state.value?.items?.any { it.visitor?.phoneNumber == "9811100001" } == true })
        // single also fails the test if the phone shows up in more than one row.
        val row = inside.pager.state.value!!.items!!.single { it.visitor?.phoneNumber == "9811100001" }
        assertEquals("Asha Rao", row.visitor!!.firstName)
        assertEquals(1, row.visitedFlatCount)
        assertEquals(1, AppTestSupport.server().store().visitorLogCount())
        // The stored file's name is the last path segment of imageUrl, looked up under "user",
        // which shows the photo reached the file store.
        assertNotNull(AppTestSupport.server().store().file("user", row.visitor!!.imageUrl!!.substringAfterLast('/')))
        main.onBackPressed()
        screen<EntryFragment>(main)
    }

    @Test
    fun aWrongOtpIsRefusedAndAResentOneIsAccepted() {
        val main = AppTestSupport.startSignedIn().get()
        val add = addVisitor(main, "9811100002")
        val form = bind<AddNewVisitorBinding>(add)
        // The wrong code is chosen to differ from the real one: "2222" when the issued code is
        // "1111", "1111" otherwise.
        val wrong = if (otp("9811100002") == "1111") "2222" else "1111"
        // Clears earlier toasts so that an older message cannot satisfy the poll below.
        ShadowToast.reset()
        form.emailInput.setText(wrong)
        assertTrue(AppTestSupport.runUntil(5) { ShadowToast.getTextOfLatestToast() == "Invalid OTP" })
        assertFalse(add.viewModel.otpVerified)
        assertFalse(add.viewModel.entryState.value!!.profileSectionIsEnable)

        // Tapping submit before the code is verified asks for a new code, so the next otp call
        // reads the code that was resent.
        AppTestSupport.click(form.submitButton)
        assertTrue(AppTestSupport.runUntil(5) { ShadowToast.getTextOfLatestToast() == "OTP resent to 9811100002" })
        form.emailInput.setText(otp("9811100002"))
        assertTrue(AppTestSupport.runUntil(5) { add.viewModel.otpVerified })
        assertTrue(add.viewModel.entryState.value!!.profileSectionIsEnable)
    }
}
