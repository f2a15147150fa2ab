/*
 * These Robolectric tests drive the signed-in main activity through its messages screen, its
 * alerts tab and the Firebase messaging service. They check what reaches the view models, the
 * confirmation dialog and the test server's store. AppTestSupport starts the signed-in app, opens
 * drawer items, and polls with runUntil until a condition holds. Its reset runs after each test.
 * The assertions read view-model state rather than drawn rows.
 */
package com.lanravik.sentinel

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.RefreshableListBinding
import com.google.firebase.messaging.RemoteMessage
import com.lanravik.network.AuthPref
import com.lanravik.sentinel.push_notification.MyFirebaseMessagingService
import com.lanravik.sentinel.ui.fragment.AlertsFragment
import com.lanravik.sentinel.ui.fragment.HomeFragment
import com.lanravik.sentinel.ui.fragment.MessageFragment
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job: alerts, messages, push messages and device registration. */
@RunWith(RobolectricTestRunner::class)
class AlertsTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    @Test
    fun theDrawersMessagesScreenListsTheResidentsMessagesFromTheServer() {
        val main = AppTestSupport.startSignedIn().get()
        AppTestSupport.openFromDrawer(main, R.id.menu_post)
        // The screen is swapped in asynchronously, so the cast on the next line depends on this
        // wait having succeeded.
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is MessageFragment })
        val screen = AppTestSupport.tabScreen(main) as MessageFragment
        // The messages come from the server asynchronously, so the test waits for three items in
        // the pager state before reading them, and that count is asserted again below.
        assertTrue(AppTestSupport.runUntil { screen.viewModel.pager.state.value?.items?.size == 3 })
        val texts = screen.viewModel.pager.state.value!!.items!!.map { it.message }
        assertTrue(texts.contains("Plumber will come at 4 pm."))
        assertEquals(3, texts.size)
        // Pull-to-refresh: the spinner turns until the messages are back, then stops.
        val list = AppTestSupport.bind<RefreshableListBinding>(screen).refreshLayout
        // This reads the private mListener field by reflection and calls its onRefresh, the same
        // callback a swipe would fire, so it depends on that field name inside SwipeRefreshLayout.
        list.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(list) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Right after onRefresh the spinner must still be turning, and it may stop only once the
        // reload has finished, which the next wait checks.
        assertTrue(list.isRefreshing)
        assertTrue(AppTestSupport.runUntil { screen.viewModel.pager.state.value?.items?.size == 3 && !list.isRefreshing })
    }

    @Test
    fun aPushedAlertIsStoredAndShownInTheAlertsTab() {
        val main = AppTestSupport.startSignedIn().get()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The data map goes straight to onMessageReceived, and its type ALERT_OBJECT and
        // visitor_id V-77 are the values the later assertions look for.
        service.onMessageReceived(RemoteMessage.Builder("gate@fcm").setData(mapOf(
            "type" to "ALERT_OBJECT", "visitor_id" to "V-77", "visitor_first_name" to "Ravi",
            "visitor_last_name" to "Kumar", "visited" to "A-101", "visitor_phone" to "9876500077",
            "authorized_at" to "Thu Dec 17 2026 08:00:00 GMT+0000", "authorization_type" to "AUTHORIZED")).build())
        // The condition is never true, so this call only waits out its limit of 3 and ignores the
        // result, giving the pushed alert time to be stored before the tab opens.
        AppTestSupport.runUntil(3) { false }
        main.binding.bottomNavigation.selectedItemId = R.id.alerts
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is AlertsFragment })
        val screen = AppTestSupport.tabScreen(main) as AlertsFragment
        assertTrue(AppTestSupport.runUntil { screen.viewModel.alertsState.value?.list?.any { it.visitorId == "V-77" } == true })
        assertEquals("Ravi", screen.viewModel.alertsState.value!!.list!!.first { it.visitorId == "V-77" }.firstName)

        val clearAll = main.findViewById<View>(R.id.btnClearAll)
        assertEquals(View.VISIBLE, clearAll.visibility)
        // Clear All asks for confirmation first, so pressing the positive button on the latest
        // dialog is what lets the alert list become empty.
        AppTestSupport.click(clearAll)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppTestSupport.runUntil { screen.viewModel.alertsState.value?.list?.isEmpty() == true })

        // Opening Home from the drawer must also move the bottom navigation selection to
        // R.id.home, which is checked once the Home screen appears.
        AppTestSupport.openFromDrawer(main, R.id.menu_home)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is HomeFragment })
        assertEquals(R.id.home, main.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun aTokenHandedOverByFirebaseIsRegisteredWithTheServer() {
        AppTestSupport.startSignedIn()
        // The token is handed to a freshly set up service, and the test then waits for the server
        // store to list it and checks that AuthPref kept the same value.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token-1")
        assertTrue(AppTestSupport.runUntil { AppTestSupport.server().store().deviceTokens().contains("fcm-token-1") })
        assertEquals("fcm-token-1", AuthPref.firebaseToken)
    }
}
