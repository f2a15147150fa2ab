/*
 * Gates entry into the app on a fixed set of runtime permissions, then either observes the
 * logged-in state or goes to the login screen. onStart calls checkPermissions, which checks each
 * permission, asks for the missing ones in one request under code 1, and returns true only when
 * none are missing. When it returns true, the view model's loggedIn is observed through
 * ObserverDispatcher. When a request was made, the answer arrives in onRequestPermissionsResult,
 * which lays the results over a map of granted defaults. It then navigates to login or shows a
 * denial dialog, so request code 1 must match on both sides.
 */
package com.lanravik.sentinel.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.activity.ObserverDispatcher
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.showConfirmDialog
import com.lanravik.sentinel.viewmodel.SplashViewModel
import app.databinding.SimpleLayoutBinding
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment() {
    /**
     * Koin resolves SplashViewModel lazily on first access, which happens only in onStart once
     * every permission is already held.
     */
    private val viewModel by viewModel<SplashViewModel>()

    companion object {
        const val GRANTED_CODE = PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {

        // Only request code 1, the code checkPermissions uses, is handled; any other code falls
        // through the when and is ignored.
        when (requestCode) {
            1 -> {
                // Permissions that were not part of the request count as granted
                val permissionResults = hashMapOf<String, Int>(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE to PackageManager.PERMISSION_GRANTED,
                    Manifest.permission.ACCESS_FINE_LOCATION to PackageManager.PERMISSION_GRANTED,
                    Manifest.permission.CALL_PHONE to PackageManager.PERMISSION_GRANTED,
                    Manifest.permission.CAMERA to PackageManager.PERMISSION_GRANTED,
                    Manifest.permission.READ_CONTACTS to PackageManager.PERMISSION_GRANTED,
                    Manifest.permission.READ_PHONE_STATE to PackageManager.PERMISSION_GRANTED
                )
                // READ_PHONE_NUMBERS exists from API 26 and POST_NOTIFICATIONS from API 33, so
                // each is seeded only on the levels whose branch below reads it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    permissionResults[Manifest.permission.READ_PHONE_NUMBERS] =
                        PackageManager.PERMISSION_GRANTED
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionResults[Manifest.permission.POST_NOTIFICATIONS] =
                        PackageManager.PERMISSION_GRANTED
                }
                // An empty grantResults leaves the screen unchanged: there is no navigation and no
                // dialog.
                if (grantResults.isNotEmpty()) {
                    // Each requested permission's result overwrites its granted default, matched
                    // by index. Example: on API 33, if only CAMERA and POST_NOTIFICATIONS were
                    // requested and the results are [GRANTED, DENIED], every other key stays
                    // granted, POST_NOTIFICATIONS becomes denied, and the API 33 branch shows the
                    // dialog.
                    for (i in permissions.indices) {
                        val permission = permissions[i]
                        permissionResults[permission] = grantResults[i]
                    }
                    // The required set depends on API level. API 33+ checks seven permissions
                    // without WRITE_EXTERNAL_STORAGE. API 26–32 checks seven, with
                    // WRITE_EXTERNAL_STORAGE but without POST_NOTIFICATIONS. Older levels check
                    // the base six. On API 29–32 WRITE_EXTERNAL_STORAGE is never requested, so its
                    // seeded granted value lets this check pass; these lists and checkPermissions
                    // have to stay aligned.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (permissionResults[Manifest.permission.ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.CALL_PHONE] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.READ_CONTACTS] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.READ_PHONE_STATE] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.READ_PHONE_NUMBERS] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.POST_NOTIFICATIONS] == PackageManager.PERMISSION_GRANTED
                        ) {
                            val action =
                                SplashFragmentDirections.actionSplashFragmentToLoginFragment()
                            // A fresh grant goes straight to login without consulting
                            // viewModel.loggedIn, unlike the already-granted path in onStart.
                            safeNavigate(action)
                        } else {
                            // On denial only the dialog is shown and no new request is made here;
                            // permissions are asked for again only when checkPermissions runs in a
                            // later onStart.
                            showConfirmDialog(getString(R.string.permission_denied_message))
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (permissionResults[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.CALL_PHONE] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.READ_CONTACTS] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.READ_PHONE_STATE] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.READ_PHONE_NUMBERS] == PackageManager.PERMISSION_GRANTED
                        ) {
                            val action =
                                SplashFragmentDirections.actionSplashFragmentToLoginFragment()
                            safeNavigate(action)
                        } else {
                            showConfirmDialog(getString(R.string.permission_denied_message))
                        }
                    } else {

                        if (permissionResults[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.CALL_PHONE] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.READ_CONTACTS] == PackageManager.PERMISSION_GRANTED &&
                            permissionResults[Manifest.permission.READ_PHONE_STATE] == PackageManager.PERMISSION_GRANTED
                        ) {
                            val action =
                                SplashFragmentDirections.actionSplashFragmentToLoginFragment()
                            safeNavigate(action)
                        } else {
                            showConfirmDialog(getString(R.string.permission_denied_message))
                        }
                    }
                }
                return
            }
        }
    }

    override val layoutId get(): Int {
        return R.layout.fragment_splash
    }


    override fun onBindingCreated(binder: ViewDataBinding) {
        var mBinding = binder as SimpleLayoutBinding


        // activity is null once the fragment is detached, so the status bar is tinted black only
        // while attached, and requireActivity inside cannot throw because window came from a
        // non-null activity.
        val window = activity?.window
        if (window != null) {
            window.statusBarColor = ContextCompat.getColor((this.requireActivity()), R.color.black)
        }
    }


    override fun onStart() {
        super.onStart()

        // Check Permissions Now
        val permissionResult = checkPermissions()
        AppLogger.log("permission result $permissionResult")
        // When false, a request has just been launched and the flow continues in
        // onRequestPermissionsResult rather than here; the observer is tied to this fragment's
        // lifecycle and given the fragment and the value 4.
        if (permissionResult) {
            viewModel.loggedIn.observe(this, ObserverDispatcher(this, 4))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Collects every missing permission, logs each one, and launches a single system request for
     * all of them under code 1. It then returns false, or returns true when nothing is missing. It
     * calls requireContext for each check, so it must run while the fragment is attached.
     */
    fun checkPermissions(): Boolean {
        val writeStoragePermissionGranted: Int = ContextCompat.checkSelfPermission(
            (this).requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val accessFineLocationPermissionGranted: Int = ContextCompat.checkSelfPermission(
            (this).requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        )
        val cameraPermissionGranted: Int = ContextCompat.checkSelfPermission(
            (this).requireContext(), Manifest.permission.CAMERA
        )
        val callPhonePermissionGranted: Int = ContextCompat.checkSelfPermission(
            (this).requireContext(), Manifest.permission.CALL_PHONE
        )
        val readContactsPermissionGranted: Int = ContextCompat.checkSelfPermission(
            (this).requireContext(), Manifest.permission.READ_CONTACTS
        )

        val readPhoneStateCheckSelfPermission: Int = ContextCompat.checkSelfPermission(
            (this).requireContext(), Manifest.permission.READ_PHONE_STATE
        )

        val listPermissionsNeeded = mutableListOf<String>()

        // WRITE_EXTERNAL_STORAGE is requested only up to API 28; from API 29 on it is skipped even
        // when not granted.
        if (writeStoragePermissionGranted != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (accessFineLocationPermissionGranted != PackageManager.PERMISSION_GRANTED) {
            AppLogger.log("PackageManager.PERMISSION_GRANTED not granted")
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (callPhonePermissionGranted != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE)
        }


        if (cameraPermissionGranted != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }

        if (readContactsPermissionGranted != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS)
        }

        if (readPhoneStateCheckSelfPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE)
        }
        // These permissions are checked only on the API levels that define them (26 and 33),
        // matching the seeding in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ContextCompat.checkSelfPermission(
                    (this).requireContext(), Manifest.permission.READ_PHONE_NUMBERS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                listPermissionsNeeded.add(Manifest.permission.READ_PHONE_NUMBERS)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    (this).requireContext(), Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                listPermissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // All missing permissions go into one request, so the result callback sees their outcomes
        // together and can judge the full set at once.
        if (listPermissionsNeeded.isNotEmpty()) {
            for (i in listPermissionsNeeded) {
                AppLogger.log("Permission not granted $i")
            }
            requestPermissions(listPermissionsNeeded.toTypedArray(), 1)
            return false
        }
        return true
    }
}
