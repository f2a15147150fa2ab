/*
 * Robolectric tests cover regular visitors on a signed-in MainActivity. The flows are: checking in
 * and out by code from home's action button, the drawer's visitor list, enrolling a new visitor,
 * removing and re-adding a flat, the inside list with its searches and refresh, and editing with
 * photos. Helpers share the steps: screen and bind wait for a fragment and its binding, pickUnit
 * walks block, unit and confirm, and photo shoots and accepts a picture. Each helper assumes the
 * screen it starts on is already showing. StubCalls.post reads the test server directly, both to
 * build starting state (enrolled) and to check results (unitCount).
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.AppTestSupport.screen
import com.lanravik.sentinel.AppTestSupport.bind
import com.lanravik.sentinel.AppTestSupport.clickable
import com.lanravik.sentinel.AppTestSupport.openFromDrawer
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.AddRegularVisitorBinding
import app.databinding.FragmentAddRegularVisitorBinding
import app.databinding.FragmentRegularVisitorDetailsBinding
import app.databinding.CardListItemBinding
import app.databinding.DashboardBaseBinding
import app.databinding.EpoxyListBinding
import app.databinding.FragmentRegularVisitorInsideBinding
import app.databinding.FragmentPasscodeDialogBinding
import app.databinding.ImageToggleBinding
import app.databinding.SearchFieldBinding
import app.databinding.SearchInputBinding
import app.databinding.RegularVisitorsBinding
import app.databinding.SearchRecyclerBinding
import app.databinding.SelectUnitBaseBinding
import app.databinding.TwoButtonBinding
import app.databinding.RegularVisitorCheckInBinding
import app.databinding.RegularVisitorCheckOutBinding
import app.databinding.FragmentRegularVisitorEditBinding
import app.databinding.VerifyRegularVisitorBinding
import com.lanravik.sentinel.customcamera.CustomCameraFragment
import com.lanravik.sentinel.customcamera.SelectPictureFragment
import com.lanravik.sentinel.ui.activity.MainActivity
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanravik.sentinel.ui.fragment.AddRegularVisitor2Fragment
import com.lanravik.sentinel.ui.fragment.AddRegularVisitorFragment
import com.lanravik.sentinel.ui.fragment.AllDetailsDialogFragment
import com.lanravik.sentinel.ui.fragment.HomeFragment
import com.lanravik.sentinel.ui.fragment.PasscodeDialogFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorCheckInFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorCheckOutFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorDetailsFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorEditFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorInsideFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorsFragment
import com.lanravik.sentinel.ui.fragment.SearchRegularVisitorFragment
import com.lanravik.sentinel.ui.fragment.SelectBlockFragment
import com.lanravik.sentinel.ui.fragment.SelectCategoryFragment
import com.lanravik.sentinel.ui.fragment.SelectUnitFragment
import com.lanravik.sentinel.ui.fragment.SelectUnitHolderFragment
import com.lanravik.sentinel.ui.fragment.VerifyRegularVisitorFragment
import com.lanravik.sentinel.util.BindingAdapters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs: regular visitors verified by code; the regular visitors managed; both in turn. */
@RunWith(RobolectricTestRunner::class)
class RegularVisitorTest {
    /**
     * Clears shared state after each test.
     */
    @After
    fun tearDown() = AppTestSupport.reset()

    /** Home's action button opens the code screen. */
    private fun openVerify(main: MainActivity): VerifyRegularVisitorFragment {
        // The home tab is expected to show right after sign-in. The !! fails the test if no tab
        // fragment is present.
        val home = AppTestSupport.tabScreen(main)!!
        AppTestSupport.click(DataBindingUtil.getBinding<DashboardBaseBinding>(home.requireView())!!.actionButton)
        check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is VerifyRegularVisitorFragment }) { "code screen not shown" }
        return AppTestSupport.tabScreen(main) as VerifyRegularVisitorFragment
    }

    private fun sendCode(screen: VerifyRegularVisitorFragment, code: String) {
        // The condition never holds. The call only lets the screen settle before the code is set.
        // The helper presses nothing: the screen reacts to the text itself.
        AppTestSupport.runUntil(1) { false }
        DataBindingUtil.getBinding<VerifyRegularVisitorBinding>(screen.requireView())!!.otpView.setText(code)
    }

    @Test
    fun anUnknownCodeShowsTheServersMessageAndTheSeededCodeChecksTheVisitorInThenOut() {
        val main = AppTestSupport.startSignedIn().get()
        // The log count is taken first, so the check-in below can be measured as exactly one more
        // log.
        val logs = AppTestSupport.server().store().visitorLogCount()
        val verify = openVerify(main)
        // An unknown code leaves the guard on the code screen, with a toast carrying the server's
        // message.
        sendCode(verify, "999999")
        assertTrue(AppTestSupport.runUntil { ShadowToast.getTextOfLatestToast() == "Invalid visitor code" })
        assertTrue(AppTestSupport.tabScreen(main) is VerifyRegularVisitorFragment)

        // The first use of the seeded code opens the check-in screen.
        sendCode(verify, "246810")
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is RegularVisitorCheckInFragment })
        AppTestSupport.click(DataBindingUtil.getBinding<RegularVisitorCheckInBinding>(AppTestSupport.tabScreen(main)!!.requireView())!!.actionButton)
        // Confirming the check-in must add exactly one visitor log.
        assertTrue(AppTestSupport.runUntil { AppTestSupport.server().store().visitorLogCount() == logs + 1 })

        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is VerifyRegularVisitorFragment })
        // The same code, given again while the visitor is inside, now opens check-out instead.
        sendCode(AppTestSupport.tabScreen(main) as VerifyRegularVisitorFragment, "246810")
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is RegularVisitorCheckOutFragment })
        AppTestSupport.click(DataBindingUtil.getBinding<RegularVisitorCheckOutBinding>(AppTestSupport.tabScreen(main)!!.requireView())!!.checkOutButton)
        assertTrue(AppTestSupport.runUntil {
            // After check-out, the verify call returns no open visit: visitor_log is either
            // missing or JSON null.
            StubCalls.post("regular_visitor/verify?visitor_code=246810", JsonObject(), "GET").getAsJsonObject("data")["visitor_log"].let { it == null || it.isJsonNull }
        })
    }

    @Test
    fun theDrawersRegularVisitorsScreenListsTheEnrolledVisitors() {
        val main = AppTestSupport.startSignedIn().get()
        openFromDrawer(main, R.id.menu_present_employees)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is RegularVisitorsFragment })
        val screen = AppTestSupport.tabScreen(main) as RegularVisitorsFragment
        // The seeded data holds one enrolled visitor.
        assertTrue(AppTestSupport.runUntil { screen.regularVisitorsAdapter.itemCount == 1 })
        // The rows mask numbers past five characters; one whose spaces leave fewer shows what is left.
        val phone = android.widget.TextView(main)
        // For example, "98 7 6" is six characters but only four digits once the spaces go. That is
        // fewer than five, so "9876" shows unmasked.
        BindingAdapters.setMaskedText(phone, "98 7 6")
        assertEquals("9876", phone.text.toString())
    }

    /** The first clickable view of the list's row [i]. */
    private fun firstRow(list: RecyclerView, i: Int = 0): View {
        // Waits up to three units for the row to exist. clickable then finds its first clickable
        // view, and the !! fails the test if there is none.
        AppTestSupport.runUntil(3) { list.childCount > i }
        return clickable(list.getChildAt(i))!!
    }

    /**
     * The number of flats linked to the first listed visitor with this phone, read from the list
     * call made with GET.
     */
    private fun unitCount(phone: String) = StubCalls.post("regular_visitor/list/sentinel?phone_number=$phone", JsonObject(), "GET")
        .getAsJsonObject("results").getAsJsonArray("rows")[0].asJsonObject.getAsJsonArray("regular_visitor_unit_associations").size()

    /** Select flats: the first block, its first unit, confirmed. */
    private fun pickUnit(main: MainActivity) {
        // Expects the block picker to be showing. The unit list inside the holder is a child
        // fragment that appears later, so the test waits for it.
        AppTestSupport.click(firstRow(bind<EpoxyListBinding>(screen<SelectBlockFragment>(main)).recyclerView))
        val units = screen<SelectUnitHolderFragment>(main)
        AppTestSupport.runUntil(2) { StubCalls.find(units.childFragmentManager, SelectUnitFragment::class.java) != null }
        AppTestSupport.click(firstRow(bind<SearchRecyclerBinding>(StubCalls.find(units.childFragmentManager, SelectUnitFragment::class.java)!!).recyclerView))
        // The holder's titleText confirms the picked unit.
        AppTestSupport.click(bind<SelectUnitBaseBinding>(units).titleText)
    }

    /** The open camera screen takes a picture, and it is used. */
    private fun photo(main: MainActivity) {
        val camera = screen<CustomCameraFragment>(main)
        // The shutter is pressed only once imageCapture is set, and the confirm screen's positive
        // button accepts the picture.
        AppTestSupport.runUntil(2) { camera.imageCapture != null }
        AppTestSupport.click(bind<ImageToggleBinding>(camera).btnPhotoCapture)
        AppTestSupport.click(bind<TwoButtonBinding>(screen<SelectPictureFragment>(main)).positiveButton)
    }

    /** Scrolled to as a guard would, the view shows on the screen. */
    private fun shownWhenScrolledTo(v: View): Boolean {
        // With immediate set to true, the view's parents scroll to show it. A view of zero height
        // counts as not shown, even if its rectangle is visible.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        AppTestSupport.runUntil(1) { false }
        return Rect().let { v.height > 0 && v.getGlobalVisibleRect(it) && !it.isEmpty }
    }

    /** Native graphics: the screens show the captured photos by their file URIs (ImageView.setImageURI). */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aNewRegularVisitorEnrolledFromTheListHasItsCategoryAndUnitAndItsCodeVerifies() {
        val main = AppTestSupport.startSignedIn().get()
        openFromDrawer(main, R.id.menu_present_employees)
        // clearAllButton on this list screen must be visible, and tapping it opens the phone
        // search.
        val add = screen<RegularVisitorsFragment>(main).clearAllButton
        assertEquals(View.VISIBLE, add.visibility)
        AppTestSupport.click(add)
        // Entering the phone in the search leads to the enrol screen.
        bind<SearchInputBinding>(screen<SearchRegularVisitorFragment>(main)).searchInput.setText("9844400001")
        val enrol = screen<AddRegularVisitorFragment>(main)
        val form = bind<FragmentAddRegularVisitorBinding>(enrol)
        // The OTP comes from the server's otp call for this phone and is typed into the form.
        form.otpEditText.setText(StubCalls.post("_stub/otp?phone=9844400001", JsonObject(), "GET")["otp"].asString)
        // Waits up to five units for the view model to accept the OTP.
        assertTrue(AppTestSupport.runUntil(5) { enrol.viewModel.otpVerified })
        AppTestSupport.click(form.cameraView)
        photo(main)
        // The form is looked up again after the camera returns, instead of reusing the binding
        // read earlier.
        bind<FragmentAddRegularVisitorBinding>(screen<AddRegularVisitorFragment>(main)).run {
            name.setText("Ravi Kumar")
            address.setText("4 Hill Street")
            // moreButton leads to the category list, where the first category is picked.
            AppTestSupport.click(moreButton)
        }
        AppTestSupport.click(firstRow(bind<SearchFieldBinding>(screen<SelectCategoryFragment>(main)).resultsList))

        bind<AddRegularVisitorBinding>(screen<AddRegularVisitor2Fragment>(main)).run {
            // map runs before all, so every view is scrolled to and checked even after one fails.
            assertTrue(listOf(cardView, iconImage, secondDivider, addButton).map(::shownWhenScrolledTo).all { it })
            // cardView opens flat selection, which pickUnit completes.
            AppTestSupport.click(cardView)
        }
        pickUnit(main)
        val step2 = screen<AddRegularVisitor2Fragment>(main)
        // iconImage and secondDivider each open the camera for one photo. The screen is looked up
        // again after each return.
        AppTestSupport.click(bind<AddRegularVisitorBinding>(step2).iconImage)
        photo(main)
        AppTestSupport.click(bind<AddRegularVisitorBinding>(screen<AddRegularVisitor2Fragment>(main)).secondDivider)
        photo(main)
        // addButton submits the enrolment, and the passcode dialog follows in step2's child
        // fragment manager.
        AppTestSupport.click(bind<AddRegularVisitorBinding>(screen<AddRegularVisitor2Fragment>(main)).addButton)

        assertTrue(AppTestSupport.runUntil { StubCalls.find(step2.childFragmentManager, PasscodeDialogFragment::class.java) != null })
        val dialog = StubCalls.find(step2.childFragmentManager, PasscodeDialogFragment::class.java)!!
        // The code shown in the dialog must equal the verification_code the server stored for the
        // new visitor.
        val code = dialog.code.toString()
        val row = StubCalls.post("regular_visitor/list/sentinel?phone_number=9844400001", JsonObject(), "GET")
            .getAsJsonObject("results").getAsJsonArray("rows")[0].asJsonObject
        assertEquals(code, row["verification_code"].asString)
        // The first category on offer is expected to be Milkman, with exactly one flat linked.
        assertEquals("Milkman", row.getAsJsonObject("category")["category_name"].asString)
        assertEquals(1, unitCount("9844400001"))

        // The dialog's icon closes it. After that the home tab is selected again, so the new code
        // can be tried from the dashboard.
        AppTestSupport.click(bind<FragmentPasscodeDialogBinding>(dialog).icon)
        AppTestSupport.runUntil(3) { false }
        main.binding.bottomNavigation.selectedItemId = R.id.home
        AppTestSupport.runUntil(2) { false }
        // The code from enrolment must open check-in, like the seeded one.
        sendCode(openVerify(main), code)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is RegularVisitorCheckInFragment })
    }

    /** A tall screen, so the details' flat list below the visitor's card has room for its rows. */
    @Config(qualifiers = "h1600dp")
    @Test
    fun aListedVisitorsDetailsRemoveAFlatAndAddItBack() {
        val main = AppTestSupport.startSignedIn().get()
        openFromDrawer(main, R.id.menu_present_employees)
        AppTestSupport.click(firstRow(bind<RegularVisitorsBinding>(screen<RegularVisitorsFragment>(main)).recyclerView))
        val list = bind<FragmentRegularVisitorDetailsBinding>(screen<RegularVisitorDetailsFragment>(main)).rvFlatInfo
        // The seeded visitor starts with two flats.
        assertTrue(AppTestSupport.runUntil { list.childCount == 2 })
        // The first flat's status icon asks for confirmation. The positive button removes that
        // flat, leaving one on the server.
        AppTestSupport.click(DataBindingUtil.getBinding<CardListItemBinding>(list.getChildAt(0))!!.statusIcon)
        AppTestSupport.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(AppTestSupport.runUntil { unitCount("9833333301") == 1 })

        // The flats section reopens the unit picker. Picking a unit adds it back, for two again.
        AppTestSupport.click(bind<FragmentRegularVisitorDetailsBinding>(screen<RegularVisitorDetailsFragment>(main)).selectFlatsSection)
        pickUnit(main)
        assertTrue(AppTestSupport.runUntil { unitCount("9833333301") == 2 })
        // The binding is read again after returning, and its list must show both flats.
        val back = bind<FragmentRegularVisitorDetailsBinding>(screen<RegularVisitorDetailsFragment>(main)).rvFlatInfo
        assertTrue(AppTestSupport.runUntil { back.childCount == 2 })
    }

    /** A new visitor, OTP-verified, made a regular visitor of the first flat as a Maid with a two-wheeler, the state a test starts from; its code. */
    private fun enrolled(phone: String, vehicle: String): String {
        // The phone is posted to find_by_moblile first, before the add call that needs its OTP.
        StubCalls.post("visitor/find_by_moblile", JsonObject().apply { addProperty("phone_number", phone) })
        return StubCalls.post("visitor/add_regular/new/sentinel", JsonObject().apply {
            addProperty("first_name", "Mohan")
            addProperty("phone_number", phone)
            addProperty("otp", StubCalls.post("_stub/otp?phone=$phone", JsonObject(), "GET")["otp"].asString)
            addProperty("vehicle_type", "2")
            addProperty("vehicle_no", vehicle)
            // The first unit and the first category are read from their list calls, so no id is
            // fixed in the test.
            add("unit_id", JsonArray().apply { add(StubCalls.post("unit/list/sentinel/v2", JsonObject(), "GET").getAsJsonArray("unit_list")[0].asJsonObject["id"]) })
            add("category_id", StubCalls.post("service-provider-category/list/sentinel", JsonObject(), "GET").getAsJsonArray("category")[0].asJsonObject["id"])
        })["verification_code"].asString
    }

    /** On the code screen: the code typed, and the check-in or check-out it opens confirmed; back to the code screen. */
    private fun confirm(main: MainActivity, code: String, checkIn: Boolean) {
        // screen takes its type from sendCode's parameter, so it waits for the code screen.
        sendCode(screen(main), code)
        if (checkIn) AppTestSupport.click(bind<RegularVisitorCheckInBinding>(screen<RegularVisitorCheckInFragment>(main)).actionButton)
        else AppTestSupport.click(bind<RegularVisitorCheckOutBinding>(screen<RegularVisitorCheckOutFragment>(main)).checkOutButton)
        // The result is unused. The call only waits until the code screen is back, ready for the
        // next code.
        screen<VerifyRegularVisitorFragment>(main)
    }

    /** From the code screen back home, and its regular visitors tile opened: the inside list. */
    private fun insideList(main: MainActivity): FragmentRegularVisitorInsideBinding {
        // backButton leaves the code screen for home, where statusLayout opens the inside list.
        AppTestSupport.click(main.backButton)
        AppTestSupport.click(bind<DashboardBaseBinding>(screen<HomeFragment>(main)).statusLayout)
        return bind(screen<RegularVisitorInsideFragment>(main))
    }

    /** A visitor's details dialog, open on the inside list, is made again with the screen (as on rotation). */
    @Test
    fun anInsideVisitorsDetailsStayOpenWhenTheScreenIsMadeAgain() {
        // The controller is kept so the activity can be recreated below.
        val controller = AppTestSupport.startSignedIn()
        openVerify(controller.get())
        confirm(controller.get(), "246810", true)
        val list = insideList(controller.get()).rvWithVehicleList
        // Waits for the list's models, then calls the first row's details handler directly, with
        // the list as the view.
        assertTrue(AppTestSupport.runUntil { (list.adapter as EpoxyControllerAdapter).copyOfModels.isNotEmpty() })
        ((list.adapter as EpoxyControllerAdapter).copyOfModels[0] as RegularVisitorInsideListBindingModel).onClickViewDetails.onClick(list)
        // recreate destroys and rebuilds the activity. The dialog must come back through the new
        // activity's fragment manager.
        controller.recreate()
        // controller.get() now returns the new activity. A positive item count means the restored
        // dialog filled its list again.
        assertTrue(AppTestSupport.runUntil {
            (StubCalls.find(controller.get().supportFragmentManager, AllDetailsDialogFragment::class.java)?.binding?.detailsList?.adapter?.itemCount ?: 0) > 0
        })
    }

    @Test
    fun twoRegularVisitorsCheckedInByCodeOneAfterTheOtherAreListedInsideUntilCheckedOut() {
        val main = AppTestSupport.startSignedIn().get()
        // One code is seeded. The other comes from a visitor enrolled here with its own phone and
        // vehicle.
        val codes = listOf("246810", enrolled("9855500001", "KA09XY4321"))
        openVerify(main)
        // Both check-ins run one after the other from the same code screen.
        codes.forEach { confirm(main, it, true) }
        val inside = insideList(main)
        // Reads the first names behind the list's models as a set, so the order does not matter.
        fun names() = (inside.rvWithVehicleList.adapter as EpoxyControllerAdapter).copyOfModels
            .map { (it as RegularVisitorInsideListBindingModel).data.visitor?.firstName }.toSet()
        val both = setOf("Kamala", "Mohan")
        assertTrue(AppTestSupport.runUntil { names() == both })
        // Each field, searched after the debounce on the main thread, locks and narrows the list to the visits
        // it finds (the code field by code or phone, the other by vehicle number); pull-to-refresh shows both again,
        // and its spinner stops once they are back.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(inside.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener
        // Each entry holds a field, the text typed and the names expected. For example, part of
        // the second phone finds only Mohan, and "1234567" finds nobody, so the set is empty.
        for ((field, text, found) in listOf(Triple(inside.primarySearch, "246810", setOf("Kamala")),
                Triple(inside.primarySearch, "9855500", setOf("Mohan")), Triple(inside.primarySearch, "9855500001", setOf("Mohan")),
                Triple(inside.secondarySearch, "XY43", setOf("Mohan")), Triple(inside.primarySearch, "1234567", emptySet()))) {
            field.setText(text)
            // While a search result is shown, the field is disabled. The wait is up to three
            // units, for the debounce and the reply.
            assertTrue(text, AppTestSupport.runUntil(3) { !field.isEnabled && names() == found })
            inside.swipeRefreshLayout.isRefreshing = true // as the pull leaves it
            // The listener is read by reflection from the private mListener field, since the
            // layout exposes no getter, and is called as a pull would call it.
            refresh.onRefresh()
            // The refresh must re-enable the field, bring back both visitors and stop the spinner,
            // all before the next entry.
            assertTrue(AppTestSupport.runUntil { field.isEnabled && names() == both && !inside.swipeRefreshLayout.isRefreshing })
        }

        AppTestSupport.click(main.backButton)
        openVerify(main)
        // The same codes, entered again from the code screen, now lead to check-out.
        codes.forEach { confirm(main, it, false) }
        val after = insideList(main)
        // The condition never holds. The call gives the list time to load before its count is
        // read, and a missing adapter counts as zero.
        AppTestSupport.runUntil(2) { false }
        assertEquals(0, after.rvWithVehicleList.adapter?.itemCount ?: 0)
    }

    /**
     * The edit screen opens from a listed visitor's details: its code screen's resend, once the count is
     * over, verifies the visitor by id. Native graphics: the screens show the photos by their file URIs.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun anAadhaarPhotoTakenOnTheEditScreenIsUploadedWithTheEdit() {
        val main = AppTestSupport.startSignedIn().get()
        openFromDrawer(main, R.id.menu_present_employees)
        AppTestSupport.click(firstRow(bind<RegularVisitorsBinding>(screen<RegularVisitorsFragment>(main)).recyclerView))
        AppTestSupport.click(bind<FragmentRegularVisitorDetailsBinding>(screen<RegularVisitorDetailsFragment>(main)).btnEdit)
        // The resend view is found by id, not through the binding.
        val resend = screen<VerifyRegularVisitorFragment>(main).requireView().findViewById<android.widget.TextView>(R.id.tvResendOtp)
        // A click listener on it is taken as the sign that resend is active. The wait allows up to
        // 30 units.
        assertTrue(AppTestSupport.runUntil(30) { resend.hasOnClickListeners() })
        // Resend verifies the visitor and opens the edit screen.
        AppTestSupport.click(resend)
        // ownerPhoto, photoView and thumbnailView each take a photo in turn. The edit screen is
        // looked up again after each one.
        AppTestSupport.click(bind<FragmentRegularVisitorEditBinding>(screen<RegularVisitorEditFragment>(main)).ownerPhoto)
        photo(main)
        AppTestSupport.click(bind<FragmentRegularVisitorEditBinding>(screen<RegularVisitorEditFragment>(main)).photoView)
        photo(main)
        AppTestSupport.click(bind<FragmentRegularVisitorEditBinding>(screen<RegularVisitorEditFragment>(main)).thumbnailView)
        photo(main)
        bind<FragmentRegularVisitorEditBinding>(screen<RegularVisitorEditFragment>(main)).run {
            addressInput.setText("5 Hill Street")
            // A one-word name: its last name goes blank (the stub keeps a blank field), not a copy of it.
            nameInput.setText("Lakshmi")
            AppTestSupport.runUntil(1) { false }
            // Save must be enabled after the edits.
            assertTrue(saveButton.isEnabled)
            AppTestSupport.click(saveButton)
        }
        assertTrue(AppTestSupport.runUntil {
            // The visitor is read back with GET after each wait step. The check passes only when
            // the front photo names a stored file under regular-visitor-kyc, the first name is
            // updated, and the last name is not a copy of the first.
            val visitor = StubCalls.post("regular_visitor/list/sentinel?phone_number=9833333301", JsonObject(), "GET")
                .getAsJsonObject("results").getAsJsonArray("rows")[0].asJsonObject.getAsJsonObject("visitor")
            val front = visitor["aadhaar_front"]
            front.isJsonPrimitive && AppTestSupport.server().store().file("regular-visitor-kyc", front.asString.substringAfterLast('/')) != null
                && visitor["first_name"].asString == "Lakshmi" && visitor["last_name"].asString != "Lakshmi"
        })
    }
}
