package com.lanravik.sentinel

import androidx.databinding.DataBindingUtil
import app.databinding.DashboardBaseBinding
import app.databinding.RegularVisitorCheckInBinding
import app.databinding.RegularVisitorCheckOutBinding
import app.databinding.VerifyRegularVisitorBinding
import com.lanravik.sentinel.ui.activity.MainActivity
import com.google.gson.JsonObject
import com.lanravik.sentinel.ui.fragment.RegularVisitorCheckInFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorCheckOutFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorsFragment
import com.lanravik.sentinel.ui.fragment.VerifyRegularVisitorFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs: regular visitors verified by code (issue 15); the regular visitors managed (issue 16). */
@RunWith(RobolectricTestRunner::class)
class RegularVisitorTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    /** Home's action button opens the code screen. */
    private fun openVerify(main: MainActivity): VerifyRegularVisitorFragment {
        val home = AppTestSupport.tabScreen(main)!!
        AppTestSupport.click(DataBindingUtil.getBinding<DashboardBaseBinding>(home.requireView())!!.actionButton)
        check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is VerifyRegularVisitorFragment }) { "code screen not shown" }
        return AppTestSupport.tabScreen(main) as VerifyRegularVisitorFragment
    }

    private fun sendCode(screen: VerifyRegularVisitorFragment, code: String) {
        AppTestSupport.runUntil(1) { false }
        DataBindingUtil.getBinding<VerifyRegularVisitorBinding>(screen.requireView())!!.otpView.setText(code)
    }

    @Test
    fun anUnknownCodeShowsTheServersMessageAndTheSeededCodeChecksTheVisitorInThenOut() {
        val main = AppTestSupport.startSignedIn().get()
        val logs = AppTestSupport.server().store().visitorLogCount()
        val verify = openVerify(main)
        sendCode(verify, "999999")
        assertTrue(AppTestSupport.runUntil { ShadowToast.getTextOfLatestToast() == "Invalid visitor code" })
        assertTrue(AppTestSupport.tabScreen(main) is VerifyRegularVisitorFragment)

        sendCode(verify, "246810")
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is RegularVisitorCheckInFragment })
        AppTestSupport.click(DataBindingUtil.getBinding<RegularVisitorCheckInBinding>(AppTestSupport.tabScreen(main)!!.requireView())!!.actionButton)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.server().store().visitorLogCount() == logs + 1 })

        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is VerifyRegularVisitorFragment })
        sendCode(AppTestSupport.tabScreen(main) as VerifyRegularVisitorFragment, "246810")
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is RegularVisitorCheckOutFragment })
        AppTestSupport.click(DataBindingUtil.getBinding<RegularVisitorCheckOutBinding>(AppTestSupport.tabScreen(main)!!.requireView())!!.checkOutButton)
        assertTrue(AppTestSupport.runUntil {
            StubCalls.post("regular_visitor/verify?visitor_code=246810", JsonObject(), "GET").getAsJsonObject("data")["visitor_log"].let { it == null || it.isJsonNull }
        })
    }

    @Test
    fun theDrawersRegularVisitorsScreenListsTheEnrolledVisitors() {
        val main = AppTestSupport.startSignedIn().get()
        main.onNavigationItemSelected(main.binding.navigationView.menu.findItem(R.id.menu_present_employees))
        main.onDrawerClosed(main.binding.navigationView)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is RegularVisitorsFragment })
        val screen = AppTestSupport.tabScreen(main) as RegularVisitorsFragment
        assertTrue(AppTestSupport.runUntil { screen.regularVisitorsAdapter.itemCount == 1 })
    }
}
