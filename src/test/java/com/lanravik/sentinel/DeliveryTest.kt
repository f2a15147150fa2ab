/*
 * Runs three delivery entries end to end against the stub backend, judging each by what the
 * backend has stored rather than by the screens. Each test signs in and reaches a delivery form
 * through search: a seeded number opens the form for an existing person, an unseeded one opens the
 * form for a new person, which newPersonForm completes with OTP, photo, name and vehicle choice. A
 * provider is then picked, and flatsAndSubmit chooses the first unit of the first block and saves.
 * deliveryLogged asks the stub's merged visitor listing for a DELIVERY row whose provider code and
 * company match what was picked; waitFor finds each screen anywhere in the fragment tree, not only
 * in the selected tab.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.AppTestSupport.bind
import com.lanravik.sentinel.AppTestSupport.waitFor
import android.view.View
import app.databinding.DeliveryEntryBinding
import app.databinding.DeliveryEntryFlatSelectionBinding
import app.databinding.DeliveryEntryForNewBinding
import app.databinding.EpoxyListBinding
import app.databinding.FragmentEntryBinding
import app.databinding.ImageToggleBinding
import app.databinding.SearchRecyclerBinding
import app.databinding.SelectUnitBaseBinding
import app.databinding.SimpleListBinding
import app.databinding.TwoButtonBinding
import app.databinding.VisitorSearchBaseBinding
import com.google.gson.JsonObject
import com.lanravik.sentinel.customcamera.CustomCameraFragment
import com.lanravik.sentinel.customcamera.SelectPictureFragment
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.ui.fragment.DeliveryEntryForExistingFragment
import com.lanravik.sentinel.ui.fragment.DeliveryEntryForNewFragment
import com.lanravik.sentinel.ui.fragment.DeliveryEntryWithFlatSelectionFragment
import com.lanravik.sentinel.ui.fragment.EntryFragment
import com.lanravik.sentinel.ui.fragment.SelectBlockFragment
import com.lanravik.sentinel.ui.fragment.SelectEcommerceProviderFragment
import com.lanravik.sentinel.ui.fragment.SelectUnitFragment
import com.lanravik.sentinel.ui.fragment.SelectUnitHolderFragment
import com.lanravik.sentinel.ui.fragment.VisitorSearchFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: delivery entry for a known and a new number. */
@RunWith(RobolectricTestRunner::class)
class DeliveryTest {
    /**
     * Clears Koin and the preference objects so the next sign-in is not affected.
     */
    @After
    fun tearDown() = AppTestSupport.reset()

    @Test
    fun aKnownNumbersDeliveryIsLoggedWithItsProvider() {
        val main = AppTestSupport.startSignedIn().get()
        // This number is expected to be in the seed, so the search leads to the existing-person
        // form.
        search(main, "9822222201")
        val entry = waitFor<DeliveryEntryForExistingFragment>(main)
        // The first provider row is picked; the code and company asserted below are what that row
        // is expected to stand for.
        AppTestSupport.click(AppTestSupport.row(bind<DeliveryEntryBinding>(entry).itemList, 0))
        flatsAndSubmit(main)
        // Submission is asynchronous, so the listing is polled until the row appears or ten
        // seconds pass.
        assertTrue(AppTestSupport.runUntil { deliveryLogged("FLPKT", "Flipkart") })
    }

    @Test
    fun aNewNumbersDeliveryIsVerifiedByOtpPhotographedAndLoggedWithItsProvider() {
        val main = AppTestSupport.startSignedIn().get()
        // The new form's short provider list, row 3.
        AppTestSupport.click(AppTestSupport.row(newPersonForm(main).companyList, 3))
        flatsAndSubmit(main)
        assertTrue(AppTestSupport.runUntil { deliveryLogged("SWGY", "Swiggy") })
    }

    @Test
    fun aNewNumbersMoreOpensTheProviderListAndThePickIsLogged() {
        val main = AppTestSupport.startSignedIn().get()
        // This section opens the full provider list instead of picking from the form's short list.
        AppTestSupport.click(newPersonForm(main).root.findViewById<View>(R.id.company_and_gate_section))
        val providers = bind<SimpleListBinding>(waitFor<SelectEcommerceProviderFragment>(main)).listView
        // Waits for more than four providers so that row 4 exists; otherwise row() would fail with
        // a less specific message.
        check(AppTestSupport.runUntil { (providers.adapter?.itemCount ?: 0) > 4 }) { "no providers" }
        AppTestSupport.click(AppTestSupport.row(providers, 4))
        flatsAndSubmit(main)
        assertTrue(AppTestSupport.runUntil { deliveryLogged("ZOMATO", "Zomato") })
    }

    /** A new number's delivery form: searched, verified by OTP, photographed, named, without a vehicle. */
    private fun newPersonForm(main: MainActivity): DeliveryEntryForNewBinding {
        // Not in the seed, so the search leads to the form for a new person.
        search(main, "9844444401")
        val entry = waitFor<DeliveryEntryForNewFragment>(main)
        val form = bind<DeliveryEntryForNewBinding>(entry)
        // The stub recorded the OTP sent for this number; typing it is all that is done, and the
        // view model is then polled for verification.
        form.smsCodeInput.setText(AppTestSupport.server().lastOtp("9844444401"))
        assertTrue(AppTestSupport.runUntil { entry.viewModel.isOtpVerified })
        AppTestSupport.click(form.ivCapturePhoto)
        val camera = waitFor<CustomCameraFragment>(main)
        // imageCapture is set only once the camera is bound; a click before that would have
        // nothing to capture.
        check(AppTestSupport.runUntil { camera.imageCapture != null }) { "no camera" }
        AppTestSupport.click(bind<ImageToggleBinding>(camera).btnPhotoCapture)
        // The captured picture is accepted on the preview screen.
        AppTestSupport.click(bind<TwoButtonBinding>(waitFor<SelectPictureFragment>(main)).positiveButton)
        // Polls the first fragment's view model: the photo has come back when its local URI
        // appears in the entry state.
        check(AppTestSupport.runUntil { entry.viewModel.entryState.value?.imageUriLocal != null }) { "no photo" }
        // The form is found and bound again after the camera round trip instead of reusing form,
        // so the fields set next belong to the view now shown.
        val back = bind<DeliveryEntryForNewBinding>(waitFor<DeliveryEntryForNewFragment>(main))
        back.nameInput.setText("Ravi Kumar")
        AppTestSupport.click(back.vehicleStatusNoRadio)
        return back
    }

    /** The let-visitor-in tab's delivery row, then the number typed into the search. */
    private fun search(main: MainActivity, phone: String) {
        // Selecting the tab by id switches screens like a tap would; row 2 of the entry list is
        // the delivery entry.
        main.binding.bottomNavigation.selectedItemId = R.id.let_visitor_in
        AppTestSupport.click(AppTestSupport.row(bind<FragmentEntryBinding>(waitFor<EntryFragment>(main)).itemList, 2))
        // Setting the text alone starts the search; no button is pressed.
        bind<VisitorSearchBaseBinding>(waitFor<VisitorSearchFragment>(main)).searchInput.setText(phone)
    }

    /** The flat selection: the first unit of the first block picked, then the entry submitted. */
    private fun flatsAndSubmit(main: MainActivity) {
        // Clicking the flat selection's view opens the block picker.
        AppTestSupport.click(bind<DeliveryEntryFlatSelectionBinding>(waitFor<DeliveryEntryWithFlatSelectionFragment>(main)).view)
        AppTestSupport.click(AppTestSupport.row(bind<EpoxyListBinding>(waitFor<SelectBlockFragment>(main)).recyclerView, 0))
        // The holder is found before the unit is picked because its title is clicked afterwards.
        val holder = waitFor<SelectUnitHolderFragment>(main)
        AppTestSupport.click(AppTestSupport.row(bind<SearchRecyclerBinding>(waitFor<SelectUnitFragment>(main)).recyclerView, 0))
        // After the unit row, the holder's title is clicked; the poll below then requires the
        // picked unit to have reached the flat selection's state.
        AppTestSupport.click(bind<SelectUnitBaseBinding>(holder).titleText)
        val flats = waitFor<DeliveryEntryWithFlatSelectionFragment>(main)
        check(AppTestSupport.runUntil { flats.viewModel.entryState.value?.unitList?.isNotEmpty() == true }) { "no unit" }
        // Saving only after unitList is non-empty keeps the entry from being submitted without a
        // flat.
        AppTestSupport.click(bind<DeliveryEntryFlatSelectionBinding>(flats).saveButton)
    }

    /** A delivery inside logged with the provider's code, which comes back with its company. */
    private fun deliveryLogged(provider: String, company: String) =
        StubCalls.post("visitor/merged/listing/sentinel/v2", JsonObject()).getAsJsonObject("results").getAsJsonArray("rows")
            .any { it.asJsonObject["visitor_type"].asString == "DELIVERY" && it.asJsonObject["ecommerce_category"].asString == provider
                && it.asJsonObject["ecommerce_list"].let { p -> p.isJsonObject && p.asJsonObject["company_name"].asString == company } }
}
