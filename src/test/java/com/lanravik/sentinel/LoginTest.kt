/*
 * Robolectric tests cover signing in and out, and treat a non-empty AuthPref.authToken as the mark
 * of a session. startSignedIn supplies a signed-in MainActivity. The other tests launch
 * LandingActivity and wait until LoginFragment is shown in nav_host. Form errors are checked
 * twice: in the view model's errorState, and on the bound layouts after pending bindings run.
 */
package com.lanravik.sentinel

import android.content.DialogInterface
import android.view.View
import androidx.core.view.GravityCompat
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.LoginFormBinding
import com.lanravik.network.AuthPref
import com.lanravik.sentinel.ui.activity.LandingActivity
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.ui.fragment.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start and the job: log in, log out. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    @Test
    fun guardSignsInFromTheLauncherAndReachesTheDashboard() {
        // The sign-in that startSignedIn performs must leave a token behind.
        val main = AppTestSupport.startSignedIn().get()
        assertTrue(AuthPref.authToken.isNotEmpty())
        // The dashboard counts as reached when the bottom navigation has the home item selected.
        assertEquals(R.id.home, main.binding.bottomNavigation.selectedItemId)
        assertEquals(View.VISIBLE, main.hamburgerIcon.visibility)
        AppTestSupport.click(main.hamburgerIcon)
        // The drawer slides in on the frames the host draws (computeScroll).
        assertTrue(AppTestSupport.runUntil { main.binding.drawerLayout.run { computeScroll(); isDrawerOpen(GravityCompat.START) } })
    }

    @Test
    fun aSavedSessionOpensTheDashboardStraightFromTheLauncher() {
        // The returned controller is ignored. Only the session this call leaves behind matters to
        // the launch below.
        AppTestSupport.startSignedIn()
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // A new LandingActivity, started with that saved session, must move on to MainActivity by
        // itself.
        assertTrue(AppTestSupport.runUntil { AppTestSupport.next(landing, MainActivity::class.java) != null })
        assertTrue(AppTestSupport.shown(landing, R.id.nav_host) !is LoginFragment)
    }

    @Test
    fun wrongPasswordOrBadMailKeepsTheGuardOnTheLoginScreen() {
        AppTestSupport.freshServer()
        AppTestSupport.host()
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // Waits for the login form before its binding is read; requireView would throw before
        // then.
        AppTestSupport.runUntil { AppTestSupport.shown(landing, R.id.nav_host) is LoginFragment }
        val login = AppTestSupport.shown(landing, R.id.nav_host) as LoginFragment
        // The form's binding is taken from the fragment's root view. The !! fails the test if the
        // layout is not data-bound.
        val binding = DataBindingUtil.getBinding<LoginFormBinding>(login.requireView())!!
        binding.userNameInput.setText("not-a-mail")
        binding.passwordInput.setText("guard123")
        AppTestSupport.click(binding.loginButton)
        // An address without a domain is rejected into userNameError, not into a password error.
        assertEquals(R.string.errorLoginUserMail, login.viewModel.errorState.value?.userNameError)
        // The mail error shows under the user name, not under the password.
        binding.executePendingBindings()
        assertEquals(login.getString(R.string.errorLoginUserMail), binding.usernameLayout.error?.toString())
        assertTrue(binding.passwordLayout.error.isNullOrEmpty())

        binding.userNameInput.setText("guard@example.com")
        binding.passwordInput.setText("wrong")
        AppTestSupport.click(binding.loginButton)
        // The condition never holds. The call only gives the failed login time to finish before
        // the checks.
        AppTestSupport.runUntil(3) { false }
        assertTrue(AuthPref.authToken.isEmpty())
        // No activity was started from the application, so the guard stayed on the login screen.
        assertNull(shadowOf(landing.application).nextStartedActivity)
    }

    @Test
    fun logoutFromTheDrawerEndsTheSessionAndReturnsToTheLandingScreen() {
        val main = AppTestSupport.startSignedIn().get()
        // The account settings item opens a confirmation dialog, and its positive button logs out.
        AppTestSupport.openFromDrawer(main, R.id.menu_account_settings)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // runUntil returns whether LandingActivity was started within its wait, which the next
        // line asserts.
        val landing = AppTestSupport.runUntil { shadowOf(main).nextStartedActivity?.component?.className == LandingActivity::class.java.name }
        assertTrue(landing)
        assertTrue(AuthPref.authToken.isEmpty())
        assertNotNull(main)
        // After logging out, the dashboard finishes itself instead of staying under the landing
        // screen.
        assertTrue(main.isFinishing)
    }
}
