package com.lanravik.sentinel

import android.os.Looper
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.DashboardBaseBinding
import app.databinding.VerifyRegularVisitorBinding
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.ui.fragment.RegularVisitorEditFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorsFragment
import com.lanravik.sentinel.ui.fragment.VerifyRegularVisitorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Jobs: regular visitors verified by code (issue 15); the regular visitors managed (issue 16). */
@RunWith(RobolectricTestRunner::class)
class RegularVisitorTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    /** Home's action button opens the code screen; the code is sent once the countdown lets the guard ask. */
    private fun openVerify(main: MainActivity): VerifyRegularVisitorFragment {
        val home = AppTestSupport.tabScreen(main)!!
        AppTestSupport.click(DataBindingUtil.getBinding<DashboardBaseBinding>(home.requireView())!!.actionButton)
        check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is VerifyRegularVisitorFragment }) { "code screen not shown" }
        return AppTestSupport.tabScreen(main) as VerifyRegularVisitorFragment
    }

    private fun sendCode(screen: VerifyRegularVisitorFragment, code: String) {
        DataBindingUtil.getBinding<VerifyRegularVisitorBinding>(screen.requireView())!!.otpView.setText(code)
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS)
        AppTestSupport.click(screen.requireView().findViewById<TextView>(R.id.tvResendOtp))
    }

    @Test
    fun unknownCodeShowsTheServersMessageAndTheSeededCodeOpensTheRegularVisitor() {
        val main = AppTestSupport.startSignedIn().get()
        val verify = openVerify(main)
        sendCode(verify, "999999")
        assertTrue(AppTestSupport.runUntil { ShadowToast.getTextOfLatestToast() == "Invalid visitor code" })
        assertTrue(AppTestSupport.tabScreen(main) is VerifyRegularVisitorFragment)

        sendCode(verify, "246810")
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is RegularVisitorEditFragment })
        assertEquals("Regular visitor verified", ShadowToast.getTextOfLatestToast())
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
