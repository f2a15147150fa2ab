/*
 * Drives the app's call handling under Robolectric in two tests. The first creates CallService,
 * hands it a ringing telecom Call whose adapter is a proxy that records each request by name, then
 * checks the CallActivity the service starts, the actions on its foreground notification, and that
 * the screen finishes once the call disconnects. The second signs the seeded guard in, opens the
 * support entry from the drawer and checks that tapping the first number starts a call intent.
 * After each test, AppTestSupport.reset stops Koin and empties the shared preference objects so
 * the next test starts clean.
 */
package com.lanravik.sentinel

import android.app.KeyguardManager
import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.databinding.EpoxyListFragmentBinding
import app.databinding.FragmentButtonBinding
import android.net.Uri
import android.telecom.Call
import android.telecom.InCallAdapter
import android.telecom.Phone
import android.view.View
import com.android.internal.telecom.IInCallAdapter
import com.lanravik.sentinel.service.CallService
import com.lanravik.sentinel.ui.activity.CallActivity
import com.lanravik.sentinel.ui.fragment.SupportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowCall
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/** Job: the app as the default dialer, an incoming call's screen and notification; the support numbers called. */
@RunWith(RobolectricTestRunner::class)
class CallTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    @Test
    fun anIncomingCallOpensTheCallScreenAndItsNotificationDeclinesIt() {
        // The device id and permissions are set up before the service exists, as they would be on
        // a device.
        AppTestSupport.host()
        // The call rings on a locked phone.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // The service must be created first: the Call below is built from its mPhone field.
        val service = Robolectric.setupService(CallService::class.java)
        // Telecom's side: what the app asks of it, and the ringing call it hands to the service.
        val asked = mutableListOf<String>()
        // Every method Telecom would receive goes through this handler, which only records its
        // name and returns null, so the test can later require that the decline sent exactly one
        // request.
        val telecom = Proxy.newProxyInstance(IInCallAdapter::class.java.classLoader, arrayOf(IInCallAdapter::class.java),
            InvocationHandler { _, method, _ -> asked.add(method.name); null }) as IInCallAdapter
        // The constructor is called reflectively with the service's phone, the call id, an
        // InCallAdapter wrapping the recording proxy, the package name and the int given here.
        val call = ReflectionHelpers.callConstructor(Call::class.java,
            ClassParameter.from(Phone::class.java, ReflectionHelpers.getField(service, "mPhone")),
            ClassParameter.from(String::class.java, "call-1"),
            ClassParameter.from(InCallAdapter::class.java, InCallAdapter(telecom)),
            ClassParameter.from(String::class.java, service.packageName),
            ClassParameter.from(Int::class.javaPrimitiveType, 34))
        // The shadow lets the test set the details and state that Telecom would otherwise supply.
        val ringing = Shadow.extract<ShadowCall>(call)
        // The handle carries a tel: URI; the screen is expected to show the bare digits.
        ringing.setDetails(CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:9876500011")).setState(Call.STATE_RINGING).build())
        ringing.setState(Call.STATE_RINGING)
        // Adding the call is the trigger: the service is expected to start CallActivity and go to
        // the foreground with a notification.
        service.onCallAdded(call)

        val started = shadowOf(service.application).nextStartedActivity
        assertEquals(CallActivity::class.java.name, started.component!!.className)
        // The activity is built from the started intent so it gets the same extras the system
        // would deliver.
        val screen = Robolectric.buildActivity(CallActivity::class.java, started).setup().get()
        // The number is filled in asynchronously, so it is polled for up to the default ten
        // seconds.
        assertTrue(AppTestSupport.runUntil { screen.binding.callerNumber.text.toString() == "9876500011" })
        assertEquals(View.VISIBLE, screen.binding.acceptCall.visibility)

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(listOf("Accept", "Decline"), notification.actions.map { it.title.toString() })
        // Index 1 is the second action, Decline; sending its PendingIntent and then running the
        // looper for a second lets the request reach the adapter.
        notification.actions[1].actionIntent.send()
        AppTestSupport.runUntil(1) { false }
        // An exact list: an extra request, such as an answer, would fail this as well as a missing
        // reject.
        assertEquals(listOf("rejectCall"), asked)

        ringing.setState(Call.STATE_DISCONNECTED)
        // setState alone changes the shadow's state; triggerStateChanged also notifies the
        // callbacks registered on the call, which is what should close the screen.
        ringing.triggerStateChanged(Call.STATE_DISCONNECTED)
        assertTrue(AppTestSupport.runUntil { screen.isFinishing })
    }

    @Test
    fun theDrawersSupportEntryListsTheSupportNumbersAndCallsOne() {
        // startSignedIn resets the stub store first, so the support numbers are the seeded ones.
        val main = AppTestSupport.startSignedIn().get()
        AppTestSupport.openFromDrawer(main, R.id.drawer_support)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is SupportFragment })
        val rows = DataBindingUtil.getBinding<EpoxyListFragmentBinding>(AppTestSupport.tabScreen(main)!!.requireView())!!.entryList
        // Without a window a RecyclerView creates no view holders, so it is measured and laid out
        // at 1080 by 1920 on every poll until all three rows exist and the first is bound.
        assertTrue(AppTestSupport.runUntil {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            rows.adapter?.itemCount == 3 && rows.findViewHolderForAdapterPosition(0) != null
        })
        val first = DataBindingUtil.getBinding<FragmentButtonBinding>(rows.findViewHolderForAdapterPosition(0)!!.itemView)!!
        // The list shows the number with a hyphen.
        assertEquals("+91-9000000001", first.title.text.toString())
        AppTestSupport.click(first.button)
        // nextStartedActivity takes the intent off the queue, so it can be read only once.
        val call = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The dialled URI drops the hyphen: the shown number and the tel: data differ only by it.
        assertEquals("tel:+919000000001", call.dataString)
    }
}
