package com.lanravik.sentinel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding.DeliveryEntryBinding
import app.databinding.DeliveryEntryFlatSelectionBinding
import app.databinding.DeliveryEntryForNewBinding
import app.databinding.EpoxyListBinding
import app.databinding.EpoxyListBinding4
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

/** Job: delivery entry for a known and a new number (issues 13, 30). */
@RunWith(RobolectricTestRunner::class)
class DeliveryTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    @Test
    fun aKnownNumbersDeliveryIsLoggedWithItsProvider() {
        val main = AppTestSupport.startSignedIn().get()
        search(main, "9822222201")
        val entry = waitFor<DeliveryEntryForExistingFragment>(main)
        AppTestSupport.click(AppTestSupport.row(binding<DeliveryEntryBinding>(entry).itemList, 0))
        flatsAndSubmit(main)
        assertTrue(AppTestSupport.runUntil { deliveryLogged("FLPKT", "Flipkart") })
    }

    @Test
    fun aNewNumbersDeliveryIsVerifiedByOtpPhotographedAndLoggedWithItsProvider() {
        val main = AppTestSupport.startSignedIn().get()
        AppTestSupport.click(AppTestSupport.row(newPersonForm(main).companyList, 3))
        flatsAndSubmit(main)
        assertTrue(AppTestSupport.runUntil { deliveryLogged("SWGY", "Swiggy") })
    }

    @Test
    fun aNewNumbersMoreOpensTheProviderListAndThePickIsLogged() {
        val main = AppTestSupport.startSignedIn().get()
        AppTestSupport.click(newPersonForm(main).root.findViewById<View>(R.id.company_and_gate_section))
        val providers = binding<SimpleListBinding>(waitFor<SelectEcommerceProviderFragment>(main)).listView
        check(AppTestSupport.runUntil { (providers.adapter?.itemCount ?: 0) > 4 }) { "no providers" }
        AppTestSupport.click(AppTestSupport.row(providers, 4))
        flatsAndSubmit(main)
        assertTrue(AppTestSupport.runUntil { deliveryLogged("ZOMATO", "Zomato") })
    }

    /** A new number's delivery form: searched, verified by OTP, photographed, named, without a vehicle. */
    private fun newPersonForm(main: MainActivity): DeliveryEntryForNewBinding {
        search(main, "9844444401")
        val entry = waitFor<DeliveryEntryForNewFragment>(main)
        val form = binding<DeliveryEntryForNewBinding>(entry)
        form.smsCodeInput.setText(AppTestSupport.server().lastOtp("9844444401"))
        assertTrue(AppTestSupport.runUntil { entry.viewModel.isOtpVerified })
        AppTestSupport.click(form.ivCapturePhoto)
        val camera = waitFor<CustomCameraFragment>(main)
        check(AppTestSupport.runUntil { camera.imageCapture != null }) { "no camera" }
        AppTestSupport.click(binding<ImageToggleBinding>(camera).divider)
        AppTestSupport.click(binding<TwoButtonBinding>(waitFor<SelectPictureFragment>(main)).positiveButton)
        check(AppTestSupport.runUntil { entry.viewModel.entryState.value?.imageUriLocal != null }) { "no photo" }
        val back = binding<DeliveryEntryForNewBinding>(waitFor<DeliveryEntryForNewFragment>(main))
        back.nameInput.setText("Ravi Kumar")
        AppTestSupport.click(back.vehicleStatusNoRadio)
        return back
    }

    /** The let-visitor-in tab's delivery row, then the number typed into the search. */
    private fun search(main: MainActivity, phone: String) {
        main.binding.bottomNavigation.selectedItemId = R.id.let_visitor_in
        AppTestSupport.click(AppTestSupport.row(binding<EpoxyListBinding4>(waitFor<EntryFragment>(main)).itemList, 2))
        binding<VisitorSearchBaseBinding>(waitFor<VisitorSearchFragment>(main)).searchInput.setText(phone)
    }

    /** The flat selection: the first unit of the first block picked, then the entry submitted. */
    private fun flatsAndSubmit(main: MainActivity) {
        AppTestSupport.click(binding<DeliveryEntryFlatSelectionBinding>(waitFor<DeliveryEntryWithFlatSelectionFragment>(main)).view)
        AppTestSupport.click(AppTestSupport.row(binding<EpoxyListBinding>(waitFor<SelectBlockFragment>(main)).recyclerView, 0))
        val holder = waitFor<SelectUnitHolderFragment>(main)
        AppTestSupport.click(AppTestSupport.row(binding<SearchRecyclerBinding>(waitFor<SelectUnitFragment>(main)).recyclerView, 0))
        AppTestSupport.click(binding<SelectUnitBaseBinding>(holder).titleText)
        val flats = waitFor<DeliveryEntryWithFlatSelectionFragment>(main)
        check(AppTestSupport.runUntil { flats.viewModel.entryState.value?.unitList?.isNotEmpty() == true }) { "no unit" }
        AppTestSupport.click(binding<DeliveryEntryFlatSelectionBinding>(flats).saveButton)
    }

    /** A delivery inside logged with the provider's code, which comes back with its company. */
    private fun deliveryLogged(provider: String, company: String) =
        StubCalls.post("visitor/merged/listing/sentinel/v2", JsonObject()).getAsJsonObject("results").getAsJsonArray("rows")
            .any { it.asJsonObject["visitor_type"].asString == "DELIVERY" && it.asJsonObject["ecommerce_category"].asString == provider
                && it.asJsonObject["ecommerce_list"].let { p -> p.isJsonObject && p.asJsonObject["company_name"].asString == company } }

    private fun <T : ViewDataBinding> binding(screen: Fragment): T = DataBindingUtil.getBinding(screen.requireView())!!


    private inline fun <reified T : Fragment> waitFor(main: MainActivity): T {
        var found: T? = null
        check(AppTestSupport.runUntil { StubCalls.find(main.supportFragmentManager, T::class.java)?.also { found = it } != null }) {
            "${T::class.java.simpleName} not shown"
        }
        return found!!
    }
}
