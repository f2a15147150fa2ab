/*
 * Top-level helpers shared by fragments and activities. They cover calling a number behind a gate
 * check, deciding whether the app is both the default home and default dialer, logging out, and
 * keyboard, file, date, toast, dialog, navigation, flow-collection and duration utilities.
 * callNumber reads the preference store that clearPersistentData later wipes. initLogoutFlow wipes
 * that data, along with three database tables, before it opens the landing screen and finishes the
 * current activity.
 */
package com.lanravik.sentinel.util

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.Group
import androidx.core.location.LocationManagerCompat
import androidx.core.net.toFile
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lanravik.network.AuthPref
import com.lanravik.network.UserPref
import com.lanravik.paging.ControllerScrollListener
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.R
import com.lanravik.sentinel.db.DatabaseService
import com.lanravik.sentinel.ui.activity.LandingActivity
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * Places the call directly, or, when call masking is enabled, hands the
 * number to [onNumber] once the device's own number matches the gate number
 *
 */
fun Fragment.callNumber(toNumber: String, onNumber: (String, String) -> Unit) {
    // With masking on, no call is placed here. onNumber gets the target number and the device
    // number with "0" put in front, so a device number "9876543210" arrives as "09876543210". Any
    // exception while reading or trimming the number shows a toast and returns. That includes a
    // SecurityException when phone-number permission is missing, or a null line number.
    if (UserPref.callMaskEnabled) {
        var phoneNumber = ""
        try {
            val telephonyManager =
                requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val phoneNumber1 = telephonyManager.line1Number
            phoneNumber = phoneNumber1.trim()
            println("Your Phone Number: $phoneNumber")
        } catch (e: Exception) {
            println("Error: $e")
            e.printStackTrace()
            showFragmentToast(Toast.LENGTH_LONG, "Unable to read this device's phone number")
            return
        }
        // An empty device number returned by the lookup ends here
        // silently: no call is placed and no toast is shown.
        if (phoneNumber.length > 0) {
            // This is an exact string comparison, and only the device number is trimmed. A device
            // number carrying a "+" and country code does not equal a stored number without them,
            // so the user gets the toast instead.
            if (phoneNumber != UserPref.gateContactNumber) {
                showFragmentToast(
                    Toast.LENGTH_LONG,
                    "Make ${UserPref.gateContactNumber} the primary calling number"
                )
            } else {
                onNumber(toNumber, "0$phoneNumber")
            }
        }
    }else{
        // ACTION_CALL dials at once with no confirmation screen. Without the CALL_PHONE
        // permission, startActivity throws a SecurityException.
        var intent= Intent(Intent.ACTION_CALL).apply {
            data = Uri.parse("tel:${toNumber}")
        }
        startActivity(intent)
    }
}

/**
 * The app counts as initialized only when it is both the resolved HOME activity and the telecom
 * default dialer. If either check fails, initialized is set to false. The !! throws if no activity
 * resolves for the HOME intent.
 */
fun checkDefaultLauncherAndDialer(activity: AppCompatActivity) {
    val launcherPackage = activity.packageManager.run {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        resolveActivity(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )!!.activityInfo.packageName.also {
            AppLogger.log("Util LauncherActivity $it")
        }
    }

    val isLauncher = launcherPackage == activity.packageName
    val telecomManager: TelecomManager =
        activity.getSystemService(Context.TELECOM_SERVICE) as TelecomManager

    val isDialer = activity.packageName == telecomManager.defaultDialerPackage

    AppLogger.log("Util is default dialer $isDialer")
    if (isLauncher && isDialer) {
        // this is the default launcher
        AppController.setMainInitialized(true)
    }else{
        AppController.setMainInitialized(false)
    }
}

/**
 * Data is cleared before the landing screen starts, so that screen never sees the old session's
 * preferences. Finishing the activity keeps back from returning to the logged-in screen.
 */
suspend fun initLogoutFlow(activity: FragmentActivity, databaseService: DatabaseService) {
    clearPersistentData(databaseService)
    activity.startActivity(
        Intent(activity, LandingActivity::class.java)
    )
    activity.finish()
}

/**
 * The two preference stores are cleared first, then the three tables one after another. If a table
 * delete throws, the deletes after it do not run, but the preferences are already empty.
 */
suspend fun clearPersistentData(databaseService: DatabaseService) {
    UserPref.clear()
    AuthPref.clear()
    databaseService.deleteUnits()
    databaseService.deleteAlertList()
    databaseService.deleteBlocks()
}

//keyboard functions
fun toggleKeyboard(activity: FragmentActivity?) {
    if (activity != null) {
        val imm: InputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With SHOW_FORCED the call flips the keyboard: it shows it when hidden and hides it when
        // shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0)
    }
}

fun showKeyboard(context: Context?, editText: EditText?) {
    // requestFocus is evaluated last, so focus is only taken when both arguments are non-null. The
    // keyboard is not requested when the field refuses focus.
    if (context != null && editText != null && editText.requestFocus()) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun hideKeyboard(context: Context?, view: View) {
    if (context != null) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun FragmentActivity?.hideKeyboardFromFocus() {
    if (this != null) {
        // When nothing has focus, a new unattached View is passed instead, so the call still goes
        // through.
        hideKeyboard(this, currentFocus ?: View(this))
    }
}

fun deleteFileFromUri(uri: Uri) {
    val fileToDelete = uri.toFile()
    if (fileToDelete.exists()) {
        fileToDelete.delete()
    }
}

@SuppressLint("SimpleDateFormat")
fun getDateAfterDays(daysAfter: Int): String {
    // The date uses the device's default time zone. Calendar.add rolls over month and year ends,
    // and a negative daysAfter gives a past date, so 0 gives today as year-month-day.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_MONTH, daysAfter)
    val res = dateFormat.format(calendar.time)
    Log.d("Date", res)
    return res
}

/**
 * Deletion is depth-first because a directory can only be deleted once it is empty. A path that is
 * neither a file nor a directory, such as one that does not exist, returns false.
 */
fun File.deleteRecursively(): Boolean {
    return if (isDirectory) {
        // all stops at the first child that fails, which leaves its later siblings and this
        // directory in place and returns false.
        list().all {
            File(this, it).deleteRecursively()
        } && delete()
    } else if (isFile) {
        AppLogger.log(name)
        delete()
    } else {
        false
    }
}

//view functions

fun EpoxyRecyclerView.addScrollListener(scrollDownListener: () -> Unit) =
    addOnScrollListener(ScrollDownListener(scrollDownListener))

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun Context?.showToast(message: String?) {
    // A null or empty message shows no toast at all.
    if (!message.isNullOrEmpty()) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

fun TextView.setHtmlText(text: String?) {
    // A null text clears the view. FROM_HTML_MODE_LEGACY on API 24 and later gives the same
    // parsing as the one-argument call used on older versions.
    this.text = text?.let { txt ->
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(txt, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(txt)
        }
    }
    // make links work
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Width comes from whole-screen system metrics: a 1080 px screen at 80 gives 864 px. The float
 * divisor matters, since 80 / 100 in integers would be 0. Any non-empty height string selects the
 * fixed dimension; its content is never read. Before the dialog exists, the safe calls make this a
 * no-op.
 */
fun DialogFragment.setDialogSize(widthPercent: Int = 80, height: String = "") {
    val displayMetrics = Resources.getSystem().displayMetrics
    val screenWidth = displayMetrics.run { Rect(0, 0, widthPixels, heightPixels) }.width()
    val desiredWidth = (screenWidth * (widthPercent / 100.toFloat()))

    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    if (height.length > 0) {
        val desiredHeight = resources.getDimensionPixelSize(R.dimen.custom_spinner_dialog_height)
        dialog?.window?.setLayout(desiredWidth.toInt(), desiredHeight)
    } else {
        dialog?.window?.setLayout(desiredWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * requireContext throws when the fragment is not attached. A null or empty message is skipped.
 */
fun Fragment.showFragmentToast(duration: Int = Toast.LENGTH_SHORT, message: String?) {
    if (!message.isNullOrEmpty()) {
        Toast.makeText(requireContext(), message, duration).show()
    }
}

/**
 * Same toast with the message first, so callers can omit the duration.
 */
fun Fragment.showFragmentToast(errorMessage: String?, duration: Int = Toast.LENGTH_SHORT) =
    showFragmentToast(duration, errorMessage)

fun showFragmentToast(duration: Int, fragment: Fragment, text: String?) =
    fragment.showFragmentToast(duration, text)

fun Fragment.showFragmentToastResource(@StringRes message: Int?, duration: Int) {
    // A null resource id shows nothing, while a non-null id that does not exist throws from
    // getString.
    if (message != null) {
        Toast.makeText(requireContext(), getString(message), duration).show()
    }
}

/**
 * Passing false for attachToRoot gives the view this parent's layout params without adding it, so
 * the caller must add it.
 */
fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

fun Fragment.finishFragmentActivity() {
    activity?.finish()
}

fun Group.setGroupClickListeners(clickListener: (View) -> Unit) {
    // Each id is looked up from the root view, so the first view with that id anywhere in the
    // hierarchy gets the listener.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener { clickListener(it) }
    }
}

fun View.setDebouncedClickListener(
    debounceTime: Long = 600L,
    action: () -> Unit
) {
    setOnClickListener(DebouncedClickListener(debounceTime, action))
}

/**
 * A null context, a missing package manager or a NameNotFoundException all return
 * "UnknownVersion".
 */
fun getAppVersion(context: Context?): String {
    try {
        if(null!=context) {
            val pm: PackageManager? = context?.getPackageManager()
            if (null != pm) {
                val pInfo: PackageInfo? = pm.getPackageInfo(context.getPackageName(), 0)
                if (null != pInfo) {
                    return pInfo.versionName
                }
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return "UnknownVersion"
}

fun showDatePicker(context: Context?, dateField: EditText) {
    // the listener keeps a shared reference to the calendar it updates
    val calendar = Ref.ObjectRef<Calendar>()
    calendar.element = Calendar.getInstance()
    // Calendar months are zero-based, which is what DatePickerDialog expects, so the dialog opens
    // on today's date.
    DatePickerDialog(
        context,
        DateSetListener(calendar, dateField),
        calendar.element.get(Calendar.YEAR),
        calendar.element.get(Calendar.MONTH),
        calendar.element.get(Calendar.DAY_OF_MONTH)
    ).show()
}

fun AppCompatEditText.setOnEditorDoneListener(listener: () -> Unit) {
    setOnEditorActionListener(EditorActionListener(listener))
}

fun <T : Any> RecyclerView.attachPager(pager: PagingController<T>) =
    addOnScrollListener(ControllerScrollListener(pager))

/**
 * Whether the list shows its last item, or its first when reversed, so the next page can load.
 */
fun RecyclerView.LayoutManager.isAtEnd(reversed: Boolean): Boolean {
    // The cast throws ClassCastException for layout managers that are not LinearLayoutManager. On
    // an empty list, findLastVisibleItemPosition gives -1 and itemCount - 1 is also -1, so an
    // empty non-reversed list counts as at the end. A reversed empty list does not.
    val manager = this as LinearLayoutManager
    return if (reversed) manager.findFirstVisibleItemPosition() == 0
    else manager.findLastVisibleItemPosition() >= itemCount - 1
}

//navigation functions
/**
 * Navigates only when the current screen can: an action it does not have, as after a second
 * quick tap, is logged and skipped instead of crashing.
 */
fun Fragment.safeNavigate(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    try {
        findNavController().navigate(resId, args, navOptions)
    } catch (e: IllegalArgumentException) {
        AppLogger.logError(e)
    }
}

/**
 * Only the action id and arguments are forwarded; no NavOptions are passed.
 */
fun Fragment.safeNavigate(directions: NavDirections) = safeNavigate(directions.actionId, directions.arguments)

fun Fragment.navigateToCamera(args: Bundle) = safeNavigate(R.id.toCustomCameraFragment, args)

//location functions
fun Context.isLocationEnabled(): Boolean =
    LocationManagerCompat.isLocationEnabled(getSystemService(Context.LOCATION_SERVICE) as LocationManager)

/**
 * The intent has no new-task flag, so the receiver should be an Activity. startActivity throws
 * ActivityNotFoundException if nothing handles the settings action.
 */
fun Context.openLocationSettings() =
    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

//coroutines functions
fun Fragment.collectSharedFlow(flow: SharedFlow<*>, suspendFun: suspend (Any?) -> Unit) {
    // Collection runs only while the view is at least STARTED. It is cancelled on stop and
    // restarted on the next start, so values a SharedFlow emits while stopped are not delivered
    // unless it replays them. Call this only once the view exists, because viewLifecycleOwner
    // throws before onCreateView and after onDestroyView.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { suspendFun(it) }
        }
    }
}

fun Fragment.collectStateFlow(flow: StateFlow<*>, suspendFun: suspend (Any?) -> Unit) {
    // Unlike the shared-flow version, each restart after a stop first receives the StateFlow's
    // current value again, so suspendFun must handle repeats.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { suspendFun(it) }
        }
    }
}

//time functions
fun parseIsoDate(dateString: String): Date {
    // The 'Z' is matched as a literal and the time is read as UTC. A string not matching the
    // pattern throws ParseException.
    val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    isoFormat.timeZone = TimeZone.getTimeZone("UTC")
    return isoFormat.parse(dateString)
}

/**
 * duration is in seconds. For example, 3725 gives 1 hour, 125 % 3600 / 60 = 2 minutes and 5
 * seconds, which is "01:02:05". Hours do not wrap, so 90000 gives "25:00:00". Negative values
 * print minus signs in each field. The default locale decides which digits appear.
 */
fun formatDuration(duration: Long): String {
    val hours = duration / 3600
    val minutes = (duration % 3600) / 60
    val seconds = duration % 60

    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

/**
 * The time from start to end, as formatDuration(seconds) shows it.
 */
fun formatDuration(start: Date, end: Date): String = formatDuration((end.time - start.time) / 1000)

/**
 * Use matches() to test a whole string, since containsMatchIn also accepts an address embedded in
 * other text.
 */
val emailRegex = android.util.Patterns.EMAIL_ADDRESS.toRegex()

fun toRadians(deg: Double): Double {
    // Degrees times π / 180, so 180 becomes π and 90 becomes π / 2.
    return deg * Math.PI / 180.0
}
