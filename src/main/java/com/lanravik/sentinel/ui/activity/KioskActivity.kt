/*
 * A screen that turns the kiosk lock on and off. Locking is a chain: the lock button needs overlay
 * permission, then a confirmation dialog's OK makes the app the default dialer. After that,
 * checkDefaultLauncher sets KioskPref.lockStatus once the app is the home app; otherwise it asks
 * for the home role (request 100) or, before API 29, shows a second dialog. Results come back
 * through onActivityResult, and request 123 and request 100 both re-enter checkDefaultLauncher.
 * Unlocking goes through a passcode listener into setKioskEnabled. Back and Up both return to
 * MainActivity.
 */
package com.lanravik.sentinel.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lanravik.network.KioskPref
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.checkDefaultLauncherAndDialer
import logging.AppLogger

class KioskActivity : BaseActivity() {

    // The views of activity_kiosk, looked up by id.
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    /**
     * These getters call findViewById on every access, so they work only after setContentView.
     */
    private val btn_lock: Button get() = findViewById(R.id.btn_lock)
    private val btn_unlock: Button get() = findViewById(R.id.btn_unlock)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kiosk)
        var mTypeface: Typeface ?= null
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The scan looks for the toolbar TextView whose text equals the current title and gives it
        // the bold font. The title is changed only after the loop, so the match is made against
        // the title the toolbar has at this point.
        for (i in 0 until toolbar.childCount) {
            val view: View = toolbar.getChildAt(i)
            if (view is TextView) {
                mTypeface = ResourcesCompat.getFont(this, R.font.roboto_slab_bold)
                val tv: TextView = view
                if (tv.text == toolbar.title) {
                    tv.typeface = mTypeface
                    break
                }
            }
        }
        title = getString(R.string.kiosk_mode)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up behaves like back: it starts MainActivity with a fade and finishes this
                // screen.
                startActivity(Intent(this@KioskActivity, MainActivity::class.java))
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
                true
            }
            else -> { super.onOptionsItemSelected(item) }
        }
    }

    override fun onBackPressed() {
        startActivity(Intent(this@KioskActivity, MainActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    /**
     * Runs on every start, so the button colours follow lockStatus after returning from settings
     * or role screens. The active state is grey and the other uses the app colour.
     */
    override fun onStart() {
        super.onStart()
        checkDefaultLauncherAndDialer(this)

        // The greyed button marks the current state. For example, when unlocked, unlock is grey
        // and lock uses the app colour.
        if (!KioskPref.lockStatus) {
            btn_unlock.setBackgroundColor(ContextCompat.getColor(this, android.R.color.darker_gray))
            btn_lock.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color))
        } else {
            btn_lock.setBackgroundColor(ContextCompat.getColor(this, android.R.color.darker_gray))
            btn_unlock.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color))
        }

        // If overlay permission is missing, the tap only opens its settings page, so the user taps
        // lock again after granting it.
        btn_lock.setOnClickListener {
            if (checkOverlayPermission()) showKioskDialog(this@KioskActivity, true)
        }
        // Unlocking asks for the passcode (ClickDispatcher kind 0, VerifyOtpClickListener); it only
        // clears lockStatus and does not give up the launcher or dialer roles.
        btn_unlock.setOnClickListener(ClickDispatcher(this, 0))
    }

    /**
     * If this app is not the current home app, it asks for ROLE_HOME on API 29+ and shows the
     * home-screen dialog on older versions. Once this app is the home app (and the dialer), the
     * kiosk lock is on.
     */
    private fun checkDefaultLauncher() {
        val pm = packageManager
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        // With MATCH_DEFAULT_ONLY this resolves the current default home activity. While no
        // default is chosen, Android returns its chooser activity instead, whose package differs
        // from packageName.
        val resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!!
        val currentHomePackage = resolveInfo.activityInfo.packageName
        AppLogger.log("KioskActivity LauncherActivity $currentHomePackage")
        val isLauncherActivity = currentHomePackage == packageName
        if (isLauncherActivity) {
            AppLogger.log("KioskActivity isLauncherActivity $isLauncherActivity")
            // Setting lockStatus is what makes BaseActivity.onPause keep pulling the task to the
            // front.
            KioskPref.lockStatus = true
            btn_lock.setBackgroundColor(ContextCompat.getColor(this, android.R.color.darker_gray))
            btn_unlock.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color))
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val roleManager = getSystemService(ROLE_SERVICE) as RoleManager
                val intent2 = roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME)
                // When the role is granted, onActivityResult calls this method again, and on that
                // pass the app is the home app, so the lock is set.
                startActivityForResult(intent2, 100)
            } else {
                // Before API 29 there is no role request. This dialog's OK runs the same dialer
                // check and then calls this method again.
                showKioskDialog(this@KioskActivity, false)
            }
        }
    }

    /**
     * It returns true only when permission is already granted. Otherwise it opens this app's
     * overlay settings page and returns false, so the caller does nothing further on this tap.
     */
    private fun checkOverlayPermission(): Boolean {
        if (Settings.canDrawOverlays(this)) return true
        if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
            startActivity(intent)
        }
        return false
    }

    private fun showKioskDialog(context: Context, isLockScreen: Boolean) {
        val dialog = AlertDialog.Builder(context).create()
        val inflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams")
        val dialogView = inflater.inflate(R.layout.dialog_exit_kiosk_mode, null)
        // The decor background is set transparent so that only the inflated layout is drawn.
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setView(dialogView)
            show()
            window?.decorView?.setBackgroundResource(android.R.color.transparent)
        }

        // true gives the kiosk-on confirmation text; false gives the set-home-screen prompt.
        if (isLockScreen) {
            dialogView.findViewById<TextView>(R.id.txt_title).text = getString(R.string.dialog_alert_title_kiosk_mode_on)
            dialogView.findViewById<TextView>(R.id.txt_detail).text = getString(R.string.dialog_alert_list_kiosk_mode_on)
        } else {
            dialogView.findViewById<TextView>(R.id.txt_title).text = getString(R.string.dialog_alert_title_home_screen)
            dialogView.findViewById<TextView>(R.id.txt_detail).text = getString(R.string.exit_password_dialog_msg)
        }

        dialogView.findViewById<TextView>(R.id.ok_txt).setOnClickListener {
            // checkStatus becomes true only when the app is already the default dialer, and then
            // the home check runs at once. Otherwise a dialer request starts with code 123, and
            // the home check waits for onActivityResult.
            var checkStatus = false
            dialog.dismiss()
            if (checkOverlayPermission()) {
                val telecomManager = getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                val isAlreadyDefaultDialer = packageName == telecomManager.defaultDialerPackage
                when {
                    isAlreadyDefaultDialer -> {
                        checkStatus = true
                        AppLogger.log("KioskActivity isAlreadyDefaultDialer $isAlreadyDefaultDialer")
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        val roleManager = getSystemService(ROLE_SERVICE) as RoleManager
                        val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                        startActivityForResult(intent, 123)
                    }
                    else -> {
                        val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName)
                        startActivityForResult(intent, 123)
                    }
                }
                if (checkStatus) checkDefaultLauncher()
            }
        }
        // The cross only closes the dialog and starts no request.
        dialogView.findViewById<ImageView>(R.id.img_cross).setOnClickListener { dialog.dismiss() }
    }

    /**
     * Request 123, the dialer request, continues the flow; request 100, the home request, locks
     * once granted. Every other code is just logged.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For example, on API 29+: dialer granted (123, RESULT_OK) leads to checkDefaultLauncher,
        // which requests home (100); when that is granted, checkDefaultLauncher runs again and
        // sets lockStatus.
        if (requestCode == 123) {
            AppLogger.log("KioskActivity $requestCode $resultCode")
            val message = when (resultCode) {
                RESULT_OK -> { checkDefaultLauncher(); "User accepted request to become default dialer" }
                RESULT_CANCELED -> "User declined request to become default dialer"
                else -> "Unexpected result code $resultCode"
            }
            AppLogger.log("MainActivity $message")
        } else {
            AppLogger.log("KioskActivity $requestCode $resultCode")
            if (requestCode == 100 && resultCode == RESULT_OK) checkDefaultLauncher()
        }
    }

    /**
     * Whether leaving kiosk mode needs the exit dialog: only while this app is still the home app,
     * since unlocking does not give up the home role.
     */
    fun shouldShowDialog(): Boolean {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // If no home activity resolves, the null package does not equal packageName, so this
        // returns false.
        return resolveInfo?.activityInfo?.packageName == packageName
    }

    /**
     * The passcode was accepted (VerifyOtpClickListener): unlocking leaves kiosk mode, clearing
     * lockStatus and swapping the button colours.
     */
    fun setKioskEnabled(context: Context, unlock: Boolean) {
        // With unlock false nothing changes: the lock flag and the button colours stay as they
        // are.
        if (unlock) {
            KioskPref.lockStatus = false
            btn_unlock.setBackgroundColor(ContextCompat.getColor(context, android.R.color.darker_gray))
            btn_lock.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color))
        }
    }

    companion object {
        private const val DEFAULT_STATE = 0

        /**
         * OK on the exit dialog: dismisses it and opens the default-apps settings, as
         * ActionClickListener's dialog branch does.
         */
        fun onDialogClick(dialog: AlertDialog, activity: KioskActivity) {
            // The decor view serves only as the clicked view passed to onClick; with no window,
            // the method returns without acting.
            val view = dialog.window?.decorView ?: return
            com.lanravik.sentinel.adapter.ActionClickListener(1, dialog, activity).onClick(view)
        }
    }
}
