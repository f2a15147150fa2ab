package com.lanravik.sentinel

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoginFormBinding
import androidx.databinding.DataBindingUtil
import com.google.firebase.provider.FirebaseInitProvider
import com.lanravik.network.AlertPref
import com.lanravik.network.AuthPref
import com.lanravik.network.BackendConfig
import com.lanravik.network.KioskPref
import com.lanravik.network.UserPref
import com.lanravik.sentinel.ui.activity.LandingActivity
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.ui.fragment.LoginFragment
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** Runs the app against an in-process stub backend; shared by the tests and the launcher. */
object AppTestSupport {
    private var server: StubServer? = null

    /** The stub backend, started once per JVM, and pointed at by the app's settings. */
    fun server(): StubServer = server ?: StubServer.start(0).also {
        server = it
        BackendConfig.baseUrl = it.baseUrl()
        BackendConfig.fileBaseUrl = it.baseUrl().removeSuffix("api/") + "files/"
    }

    /** A fresh stub store (its own test hook), so each test starts from the seed. */
    fun freshServer(): StubServer = server().also {
        val c = URL(it.baseUrl() + "_stub/reset").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.close()
        check(c.responseCode == 200)
    }

    /** The device's part before a screen starts: the manifest's providers run, the permissions are granted, the device has its id. */
    fun host() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanravik.sentinel.firebaseinitprovider")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.POST_NOTIFICATIONS
        )
    }

    /** Lets the main looper and the app's background work run until [done] or the time runs out. */
    fun runUntil(seconds: Long = 10, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** The activity the app started last from [from], built and resumed as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T>? {
        val intent = shadowOf(from.application).nextStartedActivity ?: return null
        if (intent.component?.className != type.name) return null
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The screen on top of the navigation host [hostId] of [activity]. */
    fun shown(activity: FragmentActivity, hostId: Int): Fragment? =
        (activity.supportFragmentManager.findFragmentById(hostId) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** The current screen of the selected bottom tab of MainActivity. */
    fun tabScreen(main: MainActivity): Fragment? =
        main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
            ?: main.supportFragmentManager.fragments.firstOrNull { it.isVisible }?.childFragmentManager?.primaryNavigationFragment

    /** Starts the app from its launcher and signs the seeded guard in, as a guard would. */
    fun startSignedIn(user: String = "guard@example.com", password: String = "guard123"): ActivityController<MainActivity> {
        freshServer()
        host()
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        check(runUntil { shown(landing, R.id.nav_host) is LoginFragment }) { "login screen not shown" }
        val login = shown(landing, R.id.nav_host) as LoginFragment
        val binding = DataBindingUtil.getBinding<LoginFormBinding>(login.requireView())!!
        binding.userNameInput.setText(user)
        binding.passwordInput.setText(password)
        binding.loginButton.performClick()
        var main: ActivityController<MainActivity>? = null
        check(runUntil { next(landing, MainActivity::class.java)?.also { main = it } != null }) { "main screen not started" }
        runUntil(2) { false }
        return main!!
    }

    fun click(view: View) {
        view.performClick()
        runUntil(1) { false }
    }

    /** The clickable view of the list's row at [position], once laid out. */
    fun row(list: RecyclerView, position: Int): View {
        check(runUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position) != null
        }) { "no row $position" }
        return clickable(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    /** The view (the given one or within it) that carries a click listener. */
    fun clickable(view: View): View? {
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The texts that [view] shows, joined by " / ". */
    fun texts(view: View): String = when (view) {
        is ViewGroup -> (0 until view.childCount).joinToString(" / ") { texts(view.getChildAt(it)) }
        is TextView -> view.text.toString()
        else -> ""
    }

    /** The drawer's item [itemId] picked and the drawer closed, which opens its screen. */
    fun openFromDrawer(main: MainActivity, itemId: Int) {
        main.onNavigationItemSelected(main.binding.navigationView.menu.findItem(itemId))
        main.onDrawerClosed(main.binding.navigationView)
    }

    /** The selected tab's current screen, once it is a [T]. */
    inline fun <reified T : Fragment> screen(main: MainActivity): T {
        check(runUntil { tabScreen(main) is T }) { "${T::class.simpleName} not shown: ${tabScreen(main)}" }
        return tabScreen(main) as T
    }

    /** A [T] anywhere among MainActivity's fragments, once there. */
    inline fun <reified T : Fragment> waitFor(main: MainActivity): T {
        var found: T? = null
        check(runUntil { StubCalls.find(main.supportFragmentManager, T::class.java)?.also { found = it } != null }) {
            "${T::class.java.simpleName} not shown"
        }
        return found!!
    }

    /** The data binding of [screen]'s view. */
    fun <B : ViewDataBinding> bind(screen: Fragment): B = DataBindingUtil.getBinding(screen.requireView())!!

    /** A new process on a device: Koin stopped, and the preference objects (kept across tests) emptied. */
    fun reset() {
        stopKoin()
        listOf(AuthPref, UserPref, KioskPref, AlertPref).forEach { it.clear() }
    }
}
