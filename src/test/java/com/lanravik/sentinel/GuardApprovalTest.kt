/*
 * Tests the guard-approval list and calling a resident through a masked number, and holds
 * StubCalls, which sets up state by calling the stub backend over HTTP the way the guard's device
 * would. The approval test checks in two seeded visitors, confirms one from the list's dialog,
 * verifies the result in the backend's pending and authorized lists, then has the resident
 * authorize the other and delivers the stub's queued push to the messaging service until the list
 * is empty. The calling test opens a pending visitor's details, taps the first unit and compares
 * the dialled number with the masked number the backend hands out. StubCalls posts with the token
 * saved at sign-in, so it only works after startSignedIn.
 */
package com.lanravik.sentinel

import android.content.DialogInterface
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import app.databinding.GuardApprovalItemBindingBase
import app.databinding.GuardApprovalListBinding
import app.databinding.HeaderBindingBase
import app.databinding.RecyclerCardBinding
import com.lanravik.network.UserPref
import com.lanravik.sentinel.ui.fragment.ViewDetailsDialogFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonParser
import com.google.firebase.messaging.RemoteMessage
import com.lanravik.sentinel.push_notification.MyFirebaseMessagingService
import com.lanravik.network.AuthPref
import java.net.HttpURLConnection
import java.net.URL
import app.databinding.DashboardBaseBinding
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.lanravik.sentinel.ui.fragment.GuardApprovalFragment
import com.lanravik.sentinel.ui.fragment.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job: guard approvals and calling the resident. */
@RunWith(RobolectricTestRunner::class)
class GuardApprovalTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    @Test
    fun approvingAPendingVisitorAuthorizesItAndDropsItFromThePendingList() {
        val main = AppTestSupport.startSignedIn().get()
        // checkIn returns the backend's data object; its authorization id is what the approval
        // popup takes. Two check-ins make the pending list two long.
        val approved = StubCalls.checkIn("9822222201").getAsJsonObject("authorization_data")["id"].asLong
        StubCalls.checkIn("9822222202")

        // The home tab is the first screen after sign-in; the cast fails if another is shown.
        val home = AppTestSupport.tabScreen(main) as HomeFragment
        AppTestSupport.click(DataBindingUtil.getBinding<DashboardBaseBinding>(home.requireView())!!.guardLayout)
        val approvals = AppTestSupport.waitFor<GuardApprovalFragment>(main)
        assertTrue(AppTestSupport.runUntil { approvals.viewModel.pager.state.value?.items?.size == 2 })

        // The popup is opened directly with a status and the authorization id rather than from a
        // row's button.
        approvals.showAlertPopup("AUTHORIZED", approved)
        AppTestSupport.runUntil(1) { false }
        // getLatestDialog is typed as a plain Dialog, so both AlertDialog classes are handled; the
        // positive button confirms the approval.
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            else -> error("no confirmation dialog: $dialog")
        }

        // The approved visitor leaves the app's list once the backend has taken the approval.
        assertTrue(AppTestSupport.runUntil { approvals.viewModel.pager.state.value?.items?.size == 1 })
        // A GET request sends no body; post only writes one for POST.
        val pending = StubCalls.post("visitor/pending-authorization-needed-list", JsonObject(), "GET")
            .getAsJsonObject("results").getAsJsonArray("rows")
        assertEquals(1, pending.size())
        // single() fails unless exactly one authorized row exists, and that row must carry the
        // approved id.
        val authorized = StubCalls.post("visitor/pending-authorization-needed-list?approval_status=AUTHORIZED", JsonObject(), "GET")
            .getAsJsonObject("results").getAsJsonArray("rows")
        assertEquals(approved, authorized.single().asJsonObject["id"].asLong)

        // The resident approves the other, only pending one; its push reaches the app as FCM hands it over.
        StubCalls.post("_stub/resident/authorize", JsonObject().apply {
            // The resident authorizes by the unit association's id on the remaining pending row,
            // not by the visitor's id.
            addProperty("authorization_id", pending[0].asJsonObject.getAsJsonArray("visitor_auth_unit_associations")[0].asJsonObject["id"].asLong)
            addProperty("status", "AUTHORIZED")
        })
        // The stub's last queued push is handed to the messaging service as the data of a
        // RemoteMessage, the way FCM delivers it.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("gate@fcm").setData(AppTestSupport.server().store().pushOutbox().last()).build())
        // The push alone should make the app reload the list down to empty.
        assertTrue(AppTestSupport.runUntil { approvals.viewModel.pager.state.value?.items?.isEmpty() == true })
    }

    @Test
    fun callingTheResidentWithCallMaskingDialsTheNumberTheServerReturned() {
        val main = AppTestSupport.startSignedIn().get()
        // The seeded guard has call masking on; the rest of the test depends on it.
        assertTrue(UserPref.callMaskEnabled)
        // The SIM's line number is set to the gate number; the masked-number request below expects
        // it with a leading 0 as from_number.
        shadowOf(main.getSystemService(TelephonyManager::class.java)).setLine1Number(UserPref.gateContactNumber)
        StubCalls.checkIn("9822222201")
        AppTestSupport.click(DataBindingUtil.getBinding<DashboardBaseBinding>((AppTestSupport.tabScreen(main) as HomeFragment).requireView())!!.guardLayout)
        val rows = AppTestSupport.bind<GuardApprovalListBinding>(AppTestSupport.waitFor<GuardApprovalFragment>(main)).listView
        assertTrue(AppTestSupport.runUntil { layOut(rows); rows.findViewHolderForAdapterPosition(0) != null })
        // The details button of the first pending visitor opens the details dialog with its units.
        AppTestSupport.click(DataBindingUtil.getBinding<GuardApprovalItemBindingBase>(rows.findViewHolderForAdapterPosition(0)!!.itemView)!!.detailsButton)

        val units = AppTestSupport.bind<RecyclerCardBinding>(AppTestSupport.waitFor<ViewDetailsDialogFragment>(main)).unitList
        assertTrue(AppTestSupport.runUntil { layOut(units); units.findViewHolderForAdapterPosition(0) != null })
        // Tapping the first unit's header circle starts the call.
        AppTestSupport.click(DataBindingUtil.getBinding<HeaderBindingBase>(units.findViewHolderForAdapterPosition(0)!!.itemView)!!.circleBackground)

        // The test asks the backend for the masked number with the inputs the app is expected to
        // send, the first unit's phone and the gate number with a leading 0; the assertion holds
        // only if both requests return the same number.
        val masked = StubCalls.post("get-knowlarity-number/sentinel", JsonObject().apply {
            addProperty("owner_phone_number", StubCalls.post("unit/list/sentinel/v2", JsonObject(), "GET")
                .getAsJsonArray("unit_list")[0].asJsonObject["phone_number"].asString)
            addProperty("from_number", "0" + UserPref.gateContactNumber)
        })["knowlarity_number"].asString
        var call: Intent? = null
        // The app waits for its own masked-number request, so the started intent is polled for.
        assertTrue(AppTestSupport.runUntil { shadowOf(main.application).nextStartedActivity?.also { call = it } != null })
        assertEquals(Intent.ACTION_CALL, call!!.action)
        assertEquals("tel:$masked", call!!.dataString)
    }

    /**
     * A fixed 1080 by 1920 measure and layout lets a RecyclerView bind view holders without a
     * window.
     */
    private fun layOut(list: View) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }
}

/** The stub backend called as the guard's device would, for the state a test starts from. */
object StubCalls {
    /**
     * Searches depth first through each fragment and its child manager, returning the first match
     * that is added and has a view, so fragments whose view is gone are skipped.
     */
    fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.isAdded && f.view != null) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /**
     * Any method can be passed; only POST writes the body. The Authorization header is the raw
     * saved token.
     */
    fun post(path: String, body: JsonObject, method: String = "POST"): JsonObject {
        val c = URL(AppTestSupport.server().baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", AuthPref.authToken)
        if (method == "POST") {
            c.setRequestProperty("Content-Type", "application/json")
            c.doOutput = true
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // Below 400 the body is read from the input stream, otherwise from the error stream, so a
        // failure's message includes what the backend answered; anything but 200 then fails.
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        check(c.responseCode == 200) { "$path: $text" }
        return JsonParser.parseString(text).asJsonObject.getAsJsonObject("data")
    }

    /** A seeded visitor (by phone) checked in at a unit (the first by default), by [vehicle] if given, waiting for the resident's approval. */
    fun checkIn(phone: String, unit: Int = 0, path: String = "visitor/log/existing", vehicle: String? = null): JsonObject {
        // The seeded visitor is looked up by phone; a number missing from the seed fails here.
        val visitorId = post("visitor/find_by_moblile", JsonObject().apply { addProperty("phone_number", phone) })
            .getAsJsonObject("result").getAsJsonObject("visitor")["id"].asLong
        // unit indexes the unit list as returned; an index past its end throws.
        val unitId = post("unit/list/sentinel/v2", JsonObject(), "GET").getAsJsonArray("unit_list")[unit].asJsonObject["id"].asLong
        return post(path, JsonObject().apply {
            addProperty("visitor_id", visitorId)
            // unit_id is sent as an array holding the one unit.
            add("unit_id", com.google.gson.JsonArray().apply { add(unitId) })
            addProperty("purpose", "Visit")
            // Vehicle number and type are sent only when a vehicle is given.
            vehicle?.let { addProperty("vehicle_no", it); addProperty("vehicle_type", "4") }
        })
    }
}
