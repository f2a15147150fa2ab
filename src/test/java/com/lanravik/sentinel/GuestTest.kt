/*
 * Checks the pre-authorised guest flow: the list opened from the drawer, the first guest's OTP
 * screen, a wrong code refused and the right one leading to the entry form, whose submission adds
 * one visitor log to the stub store. openFirstGuest reaches the OTP screen and enterOtp types a
 * code and lets the looper run around it.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.AppTestSupport.clickable
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.GuestEntryBinding
import app.databinding.OtpVerifyBaseBinding
import app.databinding.SwipeListBinding
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.ui.fragment.GuestEntryFragment
import com.lanravik.sentinel.ui.fragment.GuestListFragment
import com.lanravik.sentinel.ui.fragment.GuestVerificationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job: pre-authorised guests. */
@RunWith(RobolectricTestRunner::class)
class GuestTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    /** The drawer's pre-authorised list; the first guest's row opens the OTP screen. */
    private fun openFirstGuest(main: MainActivity): GuestVerificationFragment {
        // Picking the drawer item and closing the drawer is what opens the list.
        AppTestSupport.openFromDrawer(main, R.id.menu_pre_authorised)
        check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is GuestListFragment }) { "guest list not shown" }
        val list = DataBindingUtil.getBinding<SwipeListBinding>(AppTestSupport.tabScreen(main)!!.requireView())!!.recyclerView
        // The list is measured and laid out on every poll because without a window it creates no
        // view holders.
        check(AppTestSupport.runUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0) != null
        }) { "no guest listed" }
        // clickable finds the view in the row that carries the click listener, which may be a
        // child of the row.
        AppTestSupport.click(clickable(list.findViewHolderForAdapterPosition(0)!!.itemView)!!)
        check(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is GuestVerificationFragment }) { "OTP screen not shown" }
        return AppTestSupport.tabScreen(main) as GuestVerificationFragment
    }

    private fun enterOtp(screen: GuestVerificationFragment, otp: String) {
        val otpView = DataBindingUtil.getBinding<OtpVerifyBaseBinding>(screen.requireView())!!.otpView
        // The looper runs for a second before and after typing, so the screen is settled and has
        // reacted to the code; typing alone submits it.
        AppTestSupport.runUntil(1) { false }
        otpView.setText(otp)
        AppTestSupport.runUntil(1) { false }
    }

    @Test
    fun aWrongOtpIsRefusedAndTheRightOneLetsTheGuestInWithALog() {
        val main = AppTestSupport.startSignedIn().get()
        // The count is taken before, so the check is relative to whatever logs the seed holds.
        val logsBefore = AppTestSupport.server().store().visitorLogCount()
        val verify = openFirstGuest(main)

        enterOtp(verify, "1111")
        // A wrong code shows this toast and leaves the OTP screen in place.
        assertTrue(AppTestSupport.runUntil { ShadowToast.getTextOfLatestToast() == "Invalid OTP" })
        assertTrue(AppTestSupport.tabScreen(main) is GuestVerificationFragment)

        // The code the test expects the first seeded guest to have.
        enterOtp(verify, "4321")
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is GuestEntryFragment })
        val entry = AppTestSupport.tabScreen(main) as GuestEntryFragment
        AppTestSupport.click(DataBindingUtil.getBinding<GuestEntryBinding>(entry.requireView())!!.submitButton)
        // The log is written asynchronously, so the count is polled before it is asserted exactly
        // once more.
        assertTrue(AppTestSupport.runUntil { AppTestSupport.server().store().visitorLogCount() == logsBefore + 1 })
        assertEquals(logsBefore + 1, AppTestSupport.server().store().visitorLogCount())
    }
}
