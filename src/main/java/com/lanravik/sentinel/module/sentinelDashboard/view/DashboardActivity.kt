/*
 * Runs the main screen after login: a navigation drawer whose menu choices swap fragments into one
 * container, and a header showing the property name and app version. On create it sets up the
 * toolbar, clears the cache directory and starts Firebase. It then styles the menu, loads the
 * dashboard fragment and wires the drawer toggle. Last, it checks the stored app version, which
 * can start a logout request. That request goes through PresenterLogout and comes back through one
 * of three callbacks; success and forced logout both stop services, wipe both preference stores
 * and restart at the login screen in a fresh task. Two nested receivers work apart from the
 * activity: one schedules repeating notification alarms inside a stored time window, the other
 * places a call for a stored pending visitor.
 */
package com.lanravik.sentinel.module.sentinelDashboard.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.navigation.NavigationView
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.alarm.ShowNotificationIntentService
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.CustomTypefaceSpan
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.exoTel.inter.ICallBackExoTel
import com.lanravik.sentinel.module.exoTel.presenter.PresenterExotel
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.logout.inter.ICallBackLogout
import com.lanravik.sentinel.module.logout.presenter.PresenterLogout
import com.lanravik.sentinel.module.logout.view.LogoutFragment
import com.lanravik.sentinel.module.sentinelDashboard.model.ModelPendingVisitorUnit
import com.lanravik.sentinel.module.sentinelRegularVisitor.view.RegularVisitorListFragment
import com.lanravik.sentinel.module.sentinelRegularVisitor.view.RegularVisitorSearchFragment
import com.lanravik.sentinel.module.sentinelReports.view.ReportsFragment
import com.lanravik.sentinel.module.sentinelResident.view.ResidentFragment
import com.lanravik.sentinel.module.sentinelSupport.view.SupportFragment
import com.lanravik.sentinel.module.sentinelVehicle.view.VehicleSearchFragment
import com.lanravik.sentinel.module.visitorLog.model.VisitorListPending
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_dashboard.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random

/**
 * Implements the drawer listener and the logout callbacks, so the drawer and PresenterLogout both
 * report back into this activity.
 */
class DashboardActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, ICallBackLogout {

    /**
     * Read once, on first access, from the ACCESS_TOKEN key; a token stored later is not seen
     * through this property.
     */
    val accessToken: String by lazy { SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN) }

    private lateinit var sharedPrefOBJ: SharedPref
    private lateinit var alarmReceiver: AlarmReceiver
    /**
     * Set only by doLogout, so it stays null unless the version check in appVersion starts a
     * logout.
     */
    private var logoutRequest: Disposable? = null

    override fun getLayoutResourceId(): Int = R.layout.activity_dashboard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title must be set before toolbarFont runs, because toolbarFont finds the title's
        // TextView by comparing its text with this title.
        toolbar.title = resources.getString(R.string.txt_header_dashboard)
        this@DashboardActivity.setSupportActionBar(toolbar)

        // Clear the cache directory
        this@DashboardActivity.cacheDir.deleteRecursively()

        FirebaseApp.initializeApp(this@DashboardActivity)

        initMenu()

        sharedPrefOBJ = SharedPref(this@DashboardActivity)

        initFragment()

        alarmReceiver = AlarmReceiver()

        initToggle()

        nav_view!!.setNavigationItemSelectedListener(this@DashboardActivity)

        // Runs last because appVersion may show a blocking dialog and start a logout, which needs
        // the toolbar, drawer and header already set up.
        initData()
    }

    private fun initToggle() {
        val toggle = ActionBarDrawerToggle(
            this@DashboardActivity,
            drawer_layout!!,
            toolbar!!,
            R.string.drawer_open,
            R.string.drawer_close
        )
        drawer_layout!!.addDrawerListener(toggle)
        // syncState matches the toggle icon to the drawer's current open or closed state; the
        // title font is applied after, once the toolbar holds its title view.
        toggle.syncState()
        toolbarFont(this@DashboardActivity)
    }

    private fun initMenu() {
        // A null tint list lets each menu icon keep its own colours instead of the NavigationView
        // tint.
        nav_view.itemIconTintList = null
        nav_view!!.setCheckedItem(R.id.action_dashboard)
        nav_view!!.bringToFront()
        nav_view!!.setNavigationItemSelectedListener(this@DashboardActivity)

        // Apply the custom font to the menu items and their sub-menu items
        val mView = nav_view
        val mMenu = mView.menu
        // Walks one level deep: each top-level item's submenu items are restyled first, then the
        // item itself; deeper nesting is not visited.
        for (i in 0 until mMenu.size()) {
            val mItem = mMenu.getItem(i)
            val subMenu = mItem.subMenu
            if (subMenu != null && subMenu.size() > 0) {
                for (j in 0 until subMenu.size()) {
                    val subMenuItem = subMenu.getItem(j)
                    applyFontToMenuItem(subMenuItem)
                }
            }
            applyFontToMenuItem(mItem)
        }
    }

    /**
     * This will load the fragment for default
     */
    private fun initFragment() {
        navigateToFragment(DashboardFragment.newInstance())
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        appVersion()
    }

    override fun onBackPressed() {
        if (drawer_layout!!.isDrawerOpen(GravityCompat.START)) {
            drawer_layout!!.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    private fun toolbarFont(context: Activity) {
        // Stops at the first TextView whose text equals the current title; if none matches, the
        // toolbar keeps its default font.
        for (i in 0 until toolbar.childCount) {
            //get the textview
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                //set the typeface
                val font = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == toolbar.title) {
                    view.typeface = font
                    break
                }
            }
        }
    }

    private fun applyFontToMenuItem(mi: MenuItem) {
        val font = Typeface.createFromAsset(assets, "fonts/Montserrat-Medium.ttf")
        // The span runs from 0 to the full title length, and SPAN_INCLUSIVE_INCLUSIVE makes text
        // later added at either end take the font too.
        val mNewTitle = SpannableString(mi.title)
        mNewTitle.setSpan(
            CustomTypefaceSpan("",
                font
            ), 0, mNewTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        mi.title = mNewTitle
    }

    /**
     * Each branch acts only when its item is not already checked, so tapping the page already
     * shown neither retitles nor reloads it; returning true lets the NavigationView mark the
     * tapped item as checked.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_dashboard -> {
                nav_view!!.menu.findItem(R.id.action_dashboard).also { if (!it.isChecked) {
                        toolbar.title = resources.getString(R.string.txt_header_dashboard)
                        navigateToFragment(DashboardFragment.newInstance())
                    }
                }
            }

            R.id.action_vehicle_search -> {
                nav_view!!.menu.findItem(R.id.action_vehicle_search).also { if (!it.isChecked) {
                        toolbar.title = resources.getString(R.string.txt_menu_vehicle_search)
                        navigateToFragment(VehicleSearchFragment.newInstance())
                    }
                }
            }
            R.id.action_regular_visitor -> {
                nav_view!!.menu.findItem(R.id.action_regular_visitor).also { if (!it.isChecked) {
                        toolbar.title = resources.getString(R.string.txt_header_visitor_regular)
                        navigateToFragment(RegularVisitorListFragment.newInstance())
                    }
                }
            }

            R.id.action_regular_visitor_enrollment -> {
                nav_view!!.menu.findItem(R.id.action_regular_visitor_enrollment).also { if (!it.isChecked) {
                        // Uses the same header string as the regular visitor list, so both pages
                        // show the same toolbar title.
                        toolbar.title = resources.getString(R.string.txt_header_visitor_regular)
                        navigateToFragment(RegularVisitorSearchFragment.newInstance())
                    }
                }
            }

            R.id.action_resident_search -> {
                nav_view!!.menu.findItem(R.id.action_resident_search).also { if (!it.isChecked) {
                        toolbar.title = resources.getString(R.string.txt_menu_resident_search)
                        navigateToFragment(ResidentFragment.newInstance())
                    }
                }
            }

            R.id.action_reports -> {
                nav_view!!.menu.findItem(R.id.action_reports).also { if (!it.isChecked) {
                        toolbar.title = resources.getString(R.string.txt_menu_reports)
                        navigateToFragment(ReportsFragment.newInstance())
                    }
                }
            }

            R.id.action_support -> {
                nav_view!!.menu.findItem(R.id.action_support).also { if (!it.isChecked) {
                        toolbar.title = resources.getString(R.string.txt_menu_support)
                        navigateToFragment(SupportFragment.newInstance())
                    }
                }
            }

            R.id.action_logout -> {
                nav_view!!.menu.findItem(R.id.action_logout).also { if (!it.isChecked) {
                        toolbar.title = resources.getString(R.string.txt_menu_logout)
                        navigateToFragment(LogoutFragment.newInstance())
                    }
                }
            }
        }
        // The drawer is closed for every tapped item, including a reselected current page and ids
        // no branch matches.
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

    @SuppressLint("HardwareIds")
    private fun doLogout(dialog: ProgressDialog) {
        val sharedPref = SharedPref(this@DashboardActivity)
        val obj = JsonObject()
        // The request body carries this device's ANDROID_ID and the stored user id; the dialog
        // goes to the presenter so that whichever callback it fires can dismiss it.
        obj.addProperty("device_id", Settings.Secure.getString(this@DashboardActivity.contentResolver, Settings.Secure.ANDROID_ID))
        obj.addProperty("id", sharedPref.userID)
        logoutRequest = PresenterLogout().doLogout(this@DashboardActivity, obj, dialog, this@DashboardActivity)
    }

    override fun onSuccessLogout(context: Activity, progressDialog: ProgressDialog) {
        logout(context, progressDialog)
    }

    /**
     * A forced logout gets the same local cleanup as a successful one.
     */
    override fun onForceLogout(context: Activity, progressDialog: ProgressDialog) {
        logout(context, progressDialog)
    }

    /**
     * On error the user stays signed in and stays on this screen; only the dialog is closed and
     * the message shown.
     */
    override fun onErrorLogout(context: Activity, message: String, progressDialog: ProgressDialog) {
        progressDialog.dismiss()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun logout(context: Activity, progressDialog: ProgressDialog) {
        val sharedPref = SharedPref(context)
        context.stopService(Intent(context, MyService::class.java))
        // SyncService is stopped only when knowlarityCallStatus is "1"; this read must happen
        // before the stores are cleared below, or the flag would be gone and the service left
        // running.
        if (sharedPref.knowlarityCallStatus == "1") {
            context.stopService(Intent(context, SyncService::class.java))
        }
        SharedPreferenceHelper(context).clearPreference()
        SharedPref(context).clearShared()
        progressDialog.dismiss()
        val intent = Intent(this@DashboardActivity, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK starts login in a fresh task, so pressing back there cannot
        // return to this dashboard.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun navigateToFragment(fragmentToNavigate: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Replaces whatever fragment is in R.id.frame, and each navigation becomes a back-stack
        // entry, so a back press with the drawer closed restores the previous page.
        transaction.replace(R.id.frame, fragmentToNavigate)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Reloads data only when the fragment now in R.id.frame is a DashboardFragment; with any other
     * page shown it does nothing.
     */
    fun refreshDashboard() {
        val dashboardFragment = supportFragmentManager.findFragmentById(R.id.frame)
        if (dashboardFragment is DashboardFragment) {
            dashboardFragment.loadData("LOAD")
        }
    }

    inner class AlarmReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getStringExtra("TIME")
        }
    }

    override fun onResume() {
        try {
            // Listens for the "com.lanravik.sentinel" action while in the foreground; the matching
            // unregister is in onStop, and errors from either call are ignored.
            val intentFilter = IntentFilter("com.lanravik.sentinel")
            registerReceiver(alarmReceiver, intentFilter)
        } catch (e: Exception) {

        }
        super.onResume()
    }

    // A logout still running is dropped with its dialog, so its callbacks don't reach this
    // destroyed screen.
    override fun onDestroy() {
        logoutRequest?.dispose()
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n", "HardwareIds")
    private fun appVersion() {
        // Builds a new SharedPref so the header and the version check read the values stored now.
        sharedPrefOBJ = SharedPref(this@DashboardActivity)
        val mNavigationView: NavigationView = findViewById(R.id.nav_view)
        // Index 0 is the NavigationView's first header, which holds both text views used here.
        val mView = mNavigationView.getHeaderView(0)
        val txtPropertyName = mView.findViewById<CustomTextView>(R.id.txtPropertyName)
        val txtVersion = mView.findViewById<CustomTextView>(R.id.txtVersion)

        txtPropertyName.text = sharedPrefOBJ.propertyName
        txtVersion.text = "App version : ${"1.0.8"}"

        // A stored version that differs from the running one forces a logout
        if (sharedPrefOBJ.appVersion != "1.0.8") {
            // The dialog cannot be cancelled by the user; it stays up until a logout callback
            // dismisses it.
            val progressDialog = ProgressDialog(this@DashboardActivity, R.style.MyAlertDialogStyle)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage(resources.getString(R.string.loading))
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog.setCancelable(false)
            progressDialog.show()

            doLogout(progressDialog)
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            // Runs on every onStart; for a service already running, startService sends it another
            // start command rather than creating a second instance.
            val startIntent = Intent(this@DashboardActivity, MyService::class.java)
            startService(startIntent)
        } catch (e: Exception) {

        }
    }

    override fun onStop() {
        try {
            unregisterReceiver(alarmReceiver)
        } catch (e: Exception) {

        }
        super.onStop()
    }

    /**
     * A nested class without inner, so it holds no reference to the activity and needs only the
     * Context it is given.
     */
    class NotificationBroadcastReceiver: BroadcastReceiver() {

        private var alarmMgr: AlarmManager? = null
        private lateinit var alarmIntent: PendingIntent

        @SuppressLint("SimpleDateFormat")
        override fun onReceive(context: Context, intent: Intent) {
            // Unregisters itself from LocalBroadcastManager first, so one local registration leads
            // to at most one run of this handler.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this)

            val sharedPref = SharedPref(context)

            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("HH:mm")
            // The times compare as zero-padded 24-hour "HH:mm" strings, whose text order is the
            // same as clock order.
            val crTime = sdf.format(calendar.time)

            val startTime = sdf.parse(sharedPref.alarmStartTime)
            // Parsing and formatting again turns a stored value such as "9:5" into "09:05", so it
            // compares correctly with crTime.
            val cntStartTime = sdf.format(startTime!!)
            val endTime = sdf.parse(sharedPref.alarmEndTime)
            val cntEndTime = sdf.format(endTime!!)

            // Both bounds are strict: with start "08:00" and end "20:00", "14:30" schedules an
            // alarm, but exactly "08:00" or "20:00" does not.
            if (crTime.compareTo(cntStartTime) > 0) {
                if (crTime.compareTo(cntEndTime) < 0) {
                    // The value drawn only chooses a delay and is never used as one: 900_000 gives
                    // 0 ms, 1_140_000 gives 120_000 ms (two minutes), and 1_020_000 gives 240_000
                    // ms (four minutes).
                    val minutesList = arrayOf(900_000, 1_020_000, 1_140_000)
                    val min = minutesList[Random().nextInt(minutesList.size)]
                    if (min == 900_000) {
                        repeatAlarm(context, 0)
                    } else if (min == 1_140_000) {
                        repeatAlarm(context, 120_000)
                    } else {
                        repeatAlarm(context, 240_000)
                    }
                }
            }
        }

        /**
         * This method will repeat the notification alarm
         */
        private fun repeatAlarm(context: Context, msec: Int) {
            alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val intent = Intent(context, ShowNotificationIntentService::class.java)
            // The TIME extra carries the same wall-clock time the alarm is set for, so the service
            // receives its planned fire time.
            intent.putExtra("TIME", System.currentTimeMillis() + msec)

            // Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent on every call
            // with its extras refreshed, so AlarmManager.set replaces any alarm this receiver set
            // before instead of adding another.
            alarmIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // With msec 0 the alarm is already due; on current Android set is inexact, so delivery
            // may come later than the time given.
            alarmMgr!!.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + msec, alarmIntent)
        }
    }

    /**
     * On each broadcast, places one call for a stored pending visitor and records success, so
     * later broadcasts for the same unit skip the call.
     */
    class PendingVisitorBroadcastReceiver: BroadcastReceiver(), ICallBackExoTel {
        override fun onSuccessExoTelCall(context: Context, unit_id: String) {
            // Storing call_status "TRUE" makes the "FALSE" checks in exotelCall fail, so this unit
            // is not called again until the stored value is replaced.
            val visitorModel = ModelPendingVisitorUnit(unit_id, "TRUE")
            SharedPref(context).pendingVisitorUnit = Gson().toJson(visitorModel)
        }

        override fun onErrorExoTelCall() {

        }

        @SuppressLint("SimpleDateFormat")
        override fun onReceive(context: Context, intent: Intent) {
            exotelCall(context)
        }

        private fun exotelCall(context: Context) {
            // Lazy and local, so the token is read only if the call branch below is reached.
            val accessToken: String by lazy { SharedPreferenceHelper(context).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN) }
            val sharedPref = SharedPref(context)
            // Gson returns null when the stored string is null or empty, so with no pending unit
            // the method does nothing.
            val visitorUnitModel = Gson().fromJson<ModelPendingVisitorUnit>(sharedPref.pendingVisitorUnit, ModelPendingVisitorUnit::class.java)
            if (visitorUnitModel != null) {
                if (visitorUnitModel.call_status == "FALSE") {
                    val visitorDetail = Gson().fromJson<VisitorListPending>(sharedPref.pendingVisitorUnitData, VisitorListPending::class.java)
                    // The call goes ahead only when the stored visitor detail belongs to the same
                    // unit as the stored pending-unit record.
                    if (visitorDetail.unit.id == visitorUnitModel.unit_id) {
                        if (visitorUnitModel.call_status == "FALSE") {
                            // Arguments passed in order: unit phone, token, visitor id as text,
                            // visitor phone, first occupant's phone, unit id; unit_occupancy must
                            // hold at least one entry, or indexing it throws.
                            PresenterExotel().doCallExoTel(
                                context,
                                this,
                                visitorDetail.unit.phone_number,
                                accessToken,
                                "${visitorDetail.id}",
                                visitorDetail.visitor.phone_number,
                                visitorDetail.unit.unit_occupancy[0].user.phone_number,
                                visitorDetail.unit.id)
                            // SyncService is stopped as soon as doCallExoTel returns, whatever the
                            // call's later outcome.
                            context.stopService(Intent(context, SyncService::class.java))
                        }
                    }
                }
            }
        }
    }

}
