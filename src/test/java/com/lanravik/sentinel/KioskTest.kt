/*
 * Robolectric tests drive KioskActivity's lock and unlock dialogs, and read KioskPref.lockStatus
 * as the result of each step. Locking is two-stage: the dialog's OK starts an activity for result,
 * and the flag turns true only once that result comes back OK. A second test checks where Back
 * leads while locked. A third builds WorkerParameters by hand from WorkManagerImpl's own
 * executors, factory and database, then runs ClearCacheWorker once and checks the cache folder it
 * should empty. AppTestSupport.reset runs after each test.
 */
package com.lanravik.sentinel

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.lanravik.network.KioskPref
import com.lanravik.sentinel.ui.activity.KioskActivity
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.ui.fragment.EntryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Job: the kiosk lock and its passcode, and the daily cache cleanup. */
@RunWith(RobolectricTestRunner::class)
class KioskTest {
    /**
     * Runs after every test, so that state set up through AppTestSupport does not leak into the
     * next test.
     */
    @After
    fun tearDown() = AppTestSupport.reset()

    /** Lock tapped with overlays allowed: the kiosk dialog's OK asks for the dialer role, which the user grants
     * (the app is already the only home app here). */
    private fun lockedKiosk(kiosk: KioskActivity = Robolectric.buildActivity(KioskActivity::class.java).setup().get()): KioskActivity {
        // Overlay permission is granted before the tap, so the lock takes the path the doc comment
        // describes.
        ShadowSettings.setCanDrawOverlays(true)
        AppTestSupport.click(kiosk.findViewById(R.id.btn_lock))
        AppTestSupport.click((ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.ok_txt))
        // OK does not lock at once. It starts an activity for result, and the test expects that
        // request to carry code 123.
        val roleRequest = shadowOf(kiosk).nextStartedActivityForResult
        assertEquals(123, roleRequest.requestCode)
        // The flag must still be false while the role request is pending. Only the result
        // delivered below may set it.
        assertFalse(KioskPref.lockStatus)
        // Delivering RESULT_OK through the shadow completes the request, and callers then find
        // lockStatus true.
        shadowOf(kiosk).receiveResult(roleRequest.intent, Activity.RESULT_OK, null)
        return kiosk
    }

    private fun unlockWith(kiosk: KioskActivity, passcode: String) {
        AppTestSupport.click(kiosk.findViewById(R.id.btn_unlock))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The whole code is set on the OTP view in one step rather than typed key by key.
        dialog.findViewById<TextView>(R.id.otp_view).text = passcode
        AppTestSupport.click(dialog.findViewById(R.id.ok_txt))
    }

    @Test
    fun lockingTakesTheDialerRoleAndOnlyTheRightPasscodeUnlocks() {
        AppTestSupport.host()
        val kiosk = lockedKiosk()
        assertTrue(KioskPref.lockStatus)

        // The first code is rejected. A toast shows the otp_valid string and the kiosk stays
        // locked.
        unlockWith(kiosk, "111111")
        assertEquals(kiosk.getString(R.string.otp_valid), ShadowToast.getTextOfLatestToast())
        assertTrue(KioskPref.lockStatus)
        // Only this second code clears the lock.
        unlockWith(kiosk, "123123")
        assertFalse(KioskPref.lockStatus)
    }

    @Test
    fun whileLockedBackStaysOnQuickCheckIn() {
        val signedIn = AppTestSupport.startSignedIn().get()
        AppTestSupport.openFromDrawer(signedIn, R.id.drawer_kiosk)
        // The kiosk comes from the activity the signed-in screen started, not from a fresh build.
        // Back from it can therefore return to that MainActivity.
        val kiosk = lockedKiosk(AppTestSupport.next(signedIn, KioskActivity::class.java)!!.get())
        // Back from the locked kiosk must start MainActivity, which the next line picks up.
        kiosk.onBackPressed()
        val main = AppTestSupport.next(kiosk, MainActivity::class.java)!!.get()
        AppTestSupport.openFromDrawer(main, R.id.menu_quick_check_in)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is EntryFragment })
        main.onBackPressed()
        // The condition never holds. The call only lets queued work run before the screen and the
        // finishing state are checked.
        AppTestSupport.runUntil(1) { false }
        assertTrue(AppTestSupport.tabScreen(main) is EntryFragment)
        assertFalse(main.isFinishing)
    }

    @Test
    fun theDailyCleanupWorkerEmptiesTheCacheFolder() {
        AppTestSupport.host()
        val app = RuntimeEnvironment.getApplication()
        // After host() the unique work "Cache Cleanup" must be enqueued exactly once. single()
        // fails on zero entries or on more than one.
        val cleanup = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Cache Cleanup").get().single()
        // The file sits in a subfolder, so the test can check that the folder itself is removed,
        // not only the file.
        val photo = File(app.cacheDir, "photos/visitor.jpg").apply { parentFile!!.mkdirs(); writeText("jpeg") }
        // The daily work BaseApplication enqueued, run as WorkManager runs it once the device is idle.
        val wm = WorkManagerImpl.getInstance(app)
        // The request's own id and tags are reused, with empty input data and both integer
        // arguments at zero. The progress and foreground updaters are backed by the same database
        // and processor the app's WorkManager uses.
        val params = WorkerParameters(cleanup.id, Data.EMPTY, cleanup.tags, WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor), WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
        // The worker is created by class name through the configured factory, which falls back to
        // default construction.
        val worker = wm.configuration.workerFactory.createWorkerWithDefaultFallback(app, ClearCacheWorker::class.java.name, params)!!
        // startWork returns a future. The test blocks up to ten seconds on it and expects plain
        // success.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(10, TimeUnit.SECONDS))
        assertFalse(photo.exists())
        // The photos folder must be gone as well, so the worker deletes folders, not just their
        // files.
        assertFalse(photo.parentFile!!.exists())
    }
}
