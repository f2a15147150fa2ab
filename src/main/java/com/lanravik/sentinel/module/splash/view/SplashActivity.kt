/*
 * Shows the splash layout and, on API 23 and up, makes sure write-external-storage permission is
 * granted. After a one-second delay it opens the dashboard or the login screen, depending on the
 * stored login status, and finishes itself. Permission checks come from three places: onCreate,
 * the request result in onRequestPermissionsResult, and a return from app settings detected in
 * onResume through the openedAppSettings flag. A denial leads either to a rationale dialog that
 * retries or exits, or to a dialog offering the app settings page.
 */
package com.lanravik.sentinel.module.splash.view

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.utility.NavigationController
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity

import java.util.ArrayList

class SplashActivity : AppCompatActivity() {
    private var commonSnackOBJ: CommonSnackBar? = null
    /**
     * Set only when the settings page is opened from permissionDialog, so onResume rechecks
     * permission on return from there and not on every resume.
     */
    private var openedAppSettings = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        commonSnackOBJ = CommonSnackBar()

        // Runtime permissions exist from API 23 (M) on; below that the manifest grant is enough
        // and the screen moves on directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When a request is still pending, navigation waits for onRequestPermissionsResult.
            if (checkAndRequestPermissions()) {
                openNextActivity()
            }
        } else {
            openNextActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        if (openedAppSettings) {
            // Cleared before the check so that a later resume does not repeat it.
            openedAppSettings = false
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openNextActivity()
            } else {
                permissionDialog("You need to give some mandatory permissions to continue. Do you want to go to app settings?")
            }
        }
    }

    private fun openNextActivity() {
        val sharedOBJ: SharedPref = SharedPref(this)
        // The posted block runs on this thread's Looper after SPLASH_TIME_OUT, which is 1000 ms.
        Handler().postDelayed({
            // A stored status equal to the R.string.login_status resource opens the dashboard; any
            // other value opens login.
            if (sharedOBJ.getLoginStatus() == getString(R.string.login_status)) {
                NavigationController().startNextActivity(this@SplashActivity, DashboardActivity::class.java)
                // Finishing removes the splash from the back stack, so back from the next screen
                // does not return here.
                this@SplashActivity.finish()
            } else {
                NavigationController().startNextActivity(this@SplashActivity, LoginActivity::class.java)
                this@SplashActivity.finish()
            }
        }, SPLASH_TIME_OUT)
    }

    // Back navigation is disabled on the splash screen
    override fun onBackPressed() {

    }

    //Checking for storage write permission
    private fun checkAndRequestPermissions(): Boolean {
        // Returns true only if the permission is already granted. Otherwise it starts the system
        // request and returns false, so the caller does not navigate yet.
        val storageWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val listPermissionsNeeded = ArrayList<String>()

        if (storageWritePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions( this,
                    listPermissionsNeeded.toTypedArray(), REQUEST_ID_PERMISSIONS)
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_ID_PERMISSIONS -> {
                val perms = HashMap<String, Int>()
                // The storage entry is preset to granted and then overwritten by the actual
                // results in the loop below.
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED

                // An empty grantResults, as when the request is interrupted, leaves the screen
                // waiting with no dialog and no navigation.
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices)
                        perms[permissions[i]] = grantResults[i]
                    if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] != PackageManager.PERMISSION_GRANTED) {

                            // This is true after a plain denial and false once the user has chosen
                            // not to be asked again, so the second case can only be resolved in
                            // app settings.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                showDialogOK("Permissions are required for this app",
                                        DialogInterface.OnClickListener { dialog, which ->
                                            when (which) {
                                                // OK asks again, which leads back into
                                                // onRequestPermissionsResult; Cancel closes the
                                                // activity.
                                                DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                                DialogInterface.BUTTON_NEGATIVE -> finish()
                                            }
                                        })
                            } else {
                                permissionDialog("You need to give some mandatory permissions to continue. Do you want to go to app settings?")
                            }
                    } else {
                        openNextActivity()
                    }
                }
            }
        }

    }

    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        // Both buttons share okListener, which tells them apart by `which`; setCancelable(false)
        // forces a choice between them.
        AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .setCancelable(false)
                .create()
                .show()
    }

    private fun permissionDialog(msg:String) {
        val builder:AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage(msg)
                .setPositiveButton("Yes", DialogInterface.OnClickListener { dialog, id ->
                    openedAppSettings = true
                    // The flag is set before leaving so that onResume rechecks the permission when
                    // the user comes back from the app details page.
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.lanravik.sentinel")))
                })
                .setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, id ->
                    finish()
                })
        // This dialog stays cancelable, so dismissing it with back or an outside tap leaves the
        // splash showing with no further action.
        builder.show()
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult; results carrying any other request code are
         * ignored.
         */
        private const val REQUEST_ID_PERMISSIONS = 1
        private const val SPLASH_TIME_OUT = 1000L
    }
}
