/*
 * Runs a patrol screen that keeps fused location updates flowing into PatrolRouteViewModel, lists
 * the route's checkpoints and accepts QR scans one checkpoint at a time, in list order. A scan
 * result arrives under "barcodeData". Its JSON code must match the checkpoint at
 * viewModel.selectedIndex, and the last stored location must lie within 100 meters of that
 * checkpoint, before a CheckpointSequence is recorded and the index moves on. Once every
 * checkpoint has a sequence, the action button leads to the end-image step, whose result under
 * "requestKey" starts onCompletePatrol. The uploadedImages event then opens the signature screen
 * with the start and end times.
 */
package com.lanravik.sentinel.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.button.MaterialButton
import com.lanravik.network.model.CheckPointDetails
import com.lanravik.network.model.CheckpointSequence
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.BindingListAdapter
import com.lanravik.sentinel.util.createMessageDialog
import com.lanravik.network.isOnline
import com.lanravik.sentinel.util.isLocationEnabled
import com.lanravik.sentinel.util.openLocationSettings
import com.lanravik.sentinel.util.showFragmentToast
import com.lanravik.sentinel.util.toRadians
import com.lanravik.sentinel.viewmodel.PatrolRouteViewModel
import com.lanravik.sentinel.state.observeEvent
import app.databinding.BaseActionBinding
import logging.AppLogger
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import java.util.Date
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class PatrolRouteFragment : BaseFragment() {

    val navArgsLazy: PatrolRouteArgs by navArgs()
    /**
     * Koin builds the view model with the route id and front image from the navigation arguments,
     * so those arguments must be present the first time viewModel is read.
     */
    val viewModel: PatrolRouteViewModel by viewModel {
        parametersOf(navArgsLazy.routeId, navArgsLazy.frontImage)
    }
    lateinit var adapter: BindingListAdapter<CheckPointDetails>
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Both dialogs stay null until onBindingCreated builds them, so every use goes through a safe
     * call.
     */
    var fetchingDialog: AlertDialog? = null
    var uploadDialog: AlertDialog? = null
    /**
     * Mirror of viewModel.isLoading, kept current by the observer in onBindingCreated.
     */
    var isLoading = false
    /**
     * Patrol start, taken once when the screen is made (a new view, back from the scanner or the
     * camera, keeps it), and passed on to the signature screen and to completePatrol.
     */
    var startTime: Date = Calendar.getInstance().time
    /**
     * Assigned only when the end image returns or the upload finishes; reading it before either of
     * those throws.
     */
    lateinit var endTime: Date

    /**
     * Only the OK button closes this dialog, because touches outside it are ignored; a null
     * message leaves the text empty.
     */
    fun showMessageDialog(message: String?) {
        val dialog = AlertDialog.Builder(requireContext()).create()
        val view = layoutInflater.inflate(R.layout.dialog_message, null)
        view.findViewById<TextView>(R.id.message_text_view).text = message
        view.findViewById<MaterialButton>(R.id.ok_button).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Asks to complete the patrol; OK opens the front camera (which asks for its own permission)
     * for the end image, which comes back under "requestKey".
     */
    fun requestCameraPermissions() {
        val completeAlert = AlertDialog.Builder(requireContext()).create()
        val view = layoutInflater.inflate(R.layout.dialog_message, null)
        view.findViewById<TextView>(R.id.message_text_view).text = "Complete the patrol with a photo."
        view.findViewById<MaterialButton>(R.id.ok_button).setOnClickListener(ActionClickListener(1, completeAlert, this))
        completeAlert.setView(view)
        completeAlert.show()
    }

    /**
     * The lint permission check is suppressed here; onStart and onRequestPermissionsResult confirm
     * the permission before they call this. setPatrolFeatureState gets true while no latitude has
     * been stored yet. Requesting again with the same callback replaces the earlier request rather
     * than adding a second one, so repeated calls from the offline branches do not stack.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        viewModel.setPatrolFeatureState(viewModel.progressData.value?.latitude.isNullOrEmpty())
        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
    }

    override val layoutId: Int
        get() = R.layout.fragment_patrol_route

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                AppLogger.log("PatrolRouteFragment: ${location.latitude} ${location.longitude}")

                viewModel.updateLocation(location.latitude.toString(), location.longitude.toString())
            }
        }
    }

    /**
     * Asks for a high-accuracy fix about every 2500 ms, skips moves shorter than 2.5 m and lets
     * results be batched for up to 10000 ms, which is four intervals.
     */
    val locationRequest =
        LocationRequest.create().apply {
            interval = 2500
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            smallestDisplacement = 2.5f
            maxWaitTime = 10000
            isWaitForAccurateLocation = true
        }

    /**
     * Updates are removed only here, so they keep running while this fragment sits stopped under
     * the scanner or camera screens.
     */
    override fun onDestroy() {
        super.onDestroy()
        mFusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Matches the 999 request in onStart. Only ACCESS_FINE_LOCATION is asked for, so the
            // first grant result decides. An empty result counts as a denial.
            999 -> { // Permission request code
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (requireContext().isLocationEnabled()) {
                        requestLocationUpdates()
                    } else {
                        requireContext().openLocationSettings()
                    }
                } else {
                    showFragmentToast(getString(R.string.location_permission_not_granted))
                }
            }
        }
    }

    /**
     * The root view takes focus on each resume so that key events reach PatrolRouteKeyListener.
     */
    override fun onResume() {
        super.onResume()
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(PatrolRouteKeyListener(this@PatrolRouteFragment))
        }
    }

    /**
     * Runs on every start, including each return from the scanner or camera. A missing permission
     * triggers a request that comes back through onRequestPermissionsResult; with location
     * services off, the settings screen opens.
     */
    override fun onStart() {
        super.onStart()
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (requireContext().isLocationEnabled()) {
                requestLocationUpdates()
            } else {
                requireContext().openLocationSettings()
            }
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 999
            )
        }
    }

    /**
     * Wires the buttons, the observers, the checkpoint list and the two fragment-result listeners
     * for scans and the end image.
     */
    override fun onBindingCreated(binding: ViewDataBinding) {
        (binding as BaseActionBinding).run {
            hideToolbar()
            setViewModelGroups(viewModel)
            fragmentVisibility = View.GONE
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
            fetchingDialog = requireContext().createMessageDialog("Fetching Location").apply {
                setMessage("Please wait...")
            }
            uploadDialog = requireContext().createMessageDialog("Uploading").apply {
                setMessage("Please wait...")
            }
            // When offline, each button shows a toast and also restarts location updates, or opens
            // the location settings if location services are off.
            cardView.setOnClickListener {
                if (requireContext().isOnline()) {
                    findNavController().navigate(PatrolRouteFragmentDirections.actionToScanner())
                } else {
                    showFragmentToast(getString(R.string.no_internet))
                    if (requireContext().isLocationEnabled()) {
                        requestLocationUpdates()
                    } else {
                        requireContext().openLocationSettings()
                    }
                }
            }
            imageButton.setOnClickListener {
                if (requireContext().isOnline()) {
                    findNavController().navigate(PatrolRouteFragmentDirections.actionToSearchFragment())
                } else {
                    showFragmentToast(getString(R.string.no_internet))
                    if (requireContext().isLocationEnabled()) {
                        requestLocationUpdates()
                    } else {
                        requireContext().openLocationSettings()
                    }
                }
            }
            actionButton.setOnClickListener {
                if (requireContext().isOnline()) {
                    // The patrol can close only when the recorded sequences match the checkpoint
                    // count. For example, with 3 checkpoints and 2 scans, the toast is shown. Null
                    // results never equal an Int, so that case shows the toast too.
                    if (viewModel.checkpointSequences.size == viewModel.details.value?.results?.size) {
                        requestCameraPermissions()
                    } else {
                        showFragmentToast("You must complete all checkpoints before submitting the patrol.")
                    }
                } else {
                    showFragmentToast(getString(R.string.no_internet))
                    if (requireContext().isLocationEnabled()) {
                        requestLocationUpdates()
                    } else {
                        requireContext().openLocationSettings()
                    }
                }
            }
            viewModel.isLoading.observe(viewLifecycleOwner) {
                isLoading = it
            }
            // The upload dialog follows this one-shot event. It is also dismissed when the images
            // arrive.
            viewModel.loading.observeEvent(viewLifecycleOwner) {
                if (it) {
                    uploadDialog?.show()
                } else {
                    uploadDialog?.dismiss()
                }
            }
            // The action button stays disabled while a search is running, so the patrol cannot be
            // closed mid-fetch.
            viewModel.patrolSearch.observe(viewLifecycleOwner) {
                if (it?.isSearchOnProgress == true) {
                    fetchingDialog?.show()
                    actionButton.isEnabled = false
                } else {
                    fetchingDialog?.dismiss()
                    actionButton.isEnabled = true
                }
            }
            viewModel.details.observe(viewLifecycleOwner) {
                // Redelivered to each new view (back from the scanner or the camera), so it only
                // redraws; a scan advances selectedIndex itself.
                adapter.submitList(viewModel.details.value?.results?.toList())
            }
            viewModel.uploadError.observeEvent(viewLifecycleOwner) {
                if (it != null) {
                    showFragmentToast(it)
                }
            }
            viewModel.patrolStatus.observe(viewLifecycleOwner) {
            }
            // A non-empty image list sends the user to the signature screen. A missing siteId
            // becomes an empty string.
            viewModel.uploadedImages.observeEvent(viewLifecycleOwner) {
                if (it.isNotEmpty()) {
                    uploadDialog?.dismiss()
                    // endTime, first taken when the end image came back, is taken again here.
                    endTime = Calendar.getInstance().time
                    findNavController().navigate(
                        PatrolRouteFragmentDirections.nav2Signature(
                            viewModel.details.value?.siteId.orEmpty(), startTime, endTime.toString()
                        )
                    )
                }
            }
            // Any value posted to submitResult, even one redelivered to a new view, shows the
            // success dialog.
            viewModel.submitResult.observe(viewLifecycleOwner) {
                showMessageDialog("Submission posted successfully.")
            }
            // Rows are bound by PatrolCheckpointBinder with this fragment passed in.
            adapter = BindingListAdapter(R.layout.item_patrol_layout, PatrolCheckpointBinder(this@PatrolRouteFragment))
            listView.adapter = adapter
            setFragmentResultListener("barcodeData") { _, bundle ->
                val parcelableData = bundle.getParcelable<BarcodeData>("barcode")
                if (parcelableData != null) {
                    AppLogger.log(parcelableData.data.displayValue)
                    try {
                        // A null rawValue becomes an empty string. JSONObject rejects that, so it
                        // reaches the catch and shows the invalid-code toast. A missing
                        // "uniqueString" key does the same.
                        val jsonObject = JSONObject(parcelableData.data.rawValue ?: "")
                        val uniqueString = jsonObject.getString("uniqueString")
                        val results = viewModel.details.value?.results
                        // Once selectedIndex reaches the list size, every checkpoint has been
                        // scanned, and further scans are ignored without a message.
                        if (results != null && results.size > viewModel.selectedIndex) {
                            val point = viewModel.details.value?.results!![viewModel.selectedIndex].point
                            // Only the checkpoint at selectedIndex is accepted, so scanning a
                            // later checkpoint early gives "Not a valid checkpoint".
                            if (uniqueString == point?.checkpointCode) {
                                val checkpoint = viewModel.details.value?.results!![viewModel.selectedIndex]
                                val latitude = viewModel.progressData.value?.latitude!!
                                val longitude = viewModel.progressData.value?.longitude!!
                                val baseLatitude = checkpoint.point?.checkpointLatitude?.toDouble()!!
                                val baseLongitude = checkpoint.point?.checkpointLongitude?.toDouble()!!
                                val userLatitude = latitude.toDouble()
                                // Inputs to the central-angle formula below: the longitude gap
                                // plus the sine and cosine products of both latitudes.
                                val dLon = baseLongitude - longitude.toDouble()
                                val sinProduct = sin(toRadians(userLatitude)) * sin(toRadians(baseLatitude))
                                val cosProduct = cos(toRadians(userLatitude)) * cos(toRadians(baseLatitude))

                                // Spherical law of cosines: central angle in degrees times meters per degree
                                val distance = acos(cos(toRadians(dLon)) * cosProduct + sinProduct) * 180.0 / Math.PI * 111189.3006

                                AppLogger.log("PatrolRouteFragment: $distance meters")
                                // Example: a user 0.0008 degrees of latitude from the checkpoint,
                                // on the same longitude, gives 0.0008 × 111189.3 ≈ 89 m and is
                                // accepted. At 0.0009 degrees the distance is about 100.07 m, and
                                // the scan is rejected.
                                if (distance <= 100) {
                                    showMessageDialog(checkpoint.point?.checkpointName)
                                    // Records the checkpoint's ids, its planned coordinates, the
                                    // user's stored coordinates and the scan time. The completion
                                    // check compares the number of these records with the
                                    // checkpoint count.
                                    viewModel.checkpointSequences.add(
                                        CheckpointSequence(
                                            checkpoint.patrollingCheckpointsId,
                                            checkpoint.checkpointsSequenceOrder,
                                            checkpoint.id,
                                            checkpoint.point?.checkpointLatitude,
                                            checkpoint.point?.checkpointLongitude,
                                            latitude,
                                            longitude,
                                            Calendar.getInstance().time.toString()
                                        )
                                    )
                                    // Advancing the index moves the expected checkpoint to the
                                    // next row. toList passes a new list instance, which
                                    // ListAdapter needs before it will diff and redraw.
                                    viewModel.selectedIndex++
                                    adapter.submitList(viewModel.details.value?.results?.toList())
                                } else {
                                    showFragmentToast("You must be within 20 meters from the Qr Code")
                                }
                            } else {
                                showFragmentToast("Not a valid checkpoint")
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception above, including an unset location or a coordinate that is
                        // not a number, ends in this same toast.
                        e.printStackTrace()
                        showFragmentToast("Invalid Qr code")
                    }
                }
            }
        }
        // A result without "photoFile" is ignored, so completion starts only when an image path
        // comes back.
        setFragmentResultListener("requestKey") { _, bundle ->
            bundle.getString("photoFile")?.let { uri ->
                // The patrol ends with its end image; onCompletePatrol reads endTime.
                endTime = Calendar.getInstance().time
                viewModel.onCompletePatrol(uri, startTime, endTime)
            }
        }
    }

    /**
     * The builder is null when the fragment has no context, and then nothing is shown.
     */
    fun showExitConfirmation() {
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setMessage("All Data will be lost if you go back.")
        // OK resets the shared view-model groups and fragment visibility before leaving this
        // screen. CANCEL only closes the dialog.
        builder?.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
            setViewModelGroups(viewModel)
            fragmentVisibility = View.VISIBLE
            findNavController().navigateUp()
        }
        builder?.setNegativeButton("CANCEL") { dialog, _ -> dialog.dismiss() }
        val dialog = builder?.create()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
