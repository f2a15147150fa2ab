/*
 * Hosts the main screen: a drawer layout around a bottom navigation bar whose four tabs each own a
 * NavHostFragment, plus a side drawer whose entries open further navigation graphs, the kiosk
 * screen or a logout dialog. The tabs are built by setupBottomNavigation, called from onCreate on
 * a fresh start or from onRestoreInstanceState after recreation, and the selected tab's
 * NavController is published through navControllerLiveData, which back handling, up navigation and
 * drawer navigation read. Drawer choices are stored when tapped and acted on only once the drawer
 * has closed. The activity also starts an immediate app update check and restarts it when that
 * flow fails.
 */
package com.lanravik.sentinel.ui.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanravik.network.AlertPref
import com.lanravik.network.AuthPref
import com.lanravik.network.KioskPref
import com.lanravik.network.UserPref
import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.network.model.LogoutModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.db.DatabaseService
import com.lanravik.sentinel.push_notification.DeviceRegistrationUtil
import com.lanravik.sentinel.repository.LogoutRepository
import com.lanravik.sentinel.util.AlertDialogData
import com.lanravik.sentinel.util.Coroutines
import com.lanravik.sentinel.util.ManagerHolder
import com.lanravik.sentinel.util.getAppVersion
import com.lanravik.sentinel.util.initLogoutFlow
import com.lanravik.sentinel.util.negativeButton
import com.lanravik.sentinel.util.positiveButton
import com.lanravik.sentinel.util.showAlertDialog
import com.lanravik.sentinel.viewmodel.GuardApprovalListViewModel
import com.lanravik.sentinel.viewmodel.WithVehicleViewModel
import com.lanravik.sentinel.viewmodel.WithoutVehicleViewModel
import app.databinding.MainDrawerBinding
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MainActivity: BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    DrawerLayout.DrawerListener {
    lateinit var binding: MainDrawerBinding
    /**
     * Holds the NavController of the currently selected bottom tab; it stays null until
     * setupBottomNavigation has run, so callers read it with safe calls.
     */
    private var navControllerLiveData: MutableLiveData<NavController>? = null
    /**
     * These three view models are internal so that refreshVisitorList in the companion object can
     * reach their pagers through an activity reference.
     */
    internal val withoutVehicleViewModel: WithoutVehicleViewModel by viewModel()
    internal val withVehicleViewModel: WithVehicleViewModel by viewModel()
    internal val guardApprovalListViewModel: GuardApprovalListViewModel by viewModel()
    lateinit var headerView: View
    lateinit var backButton: ImageButton
    lateinit var headerTitle: TextView
    private lateinit var propertyName: TextView
    lateinit var hamburgerIcon: ImageButton
    lateinit var filterIcon: ImageView
    private val pushNotificationManager: DeviceRegistrationUtil by inject { parametersOf(this) }
    /**
     * Drawer item chosen but not yet handled; -1 means no pending choice.
     */
    @IdRes private var selectedItemId = -1
    private lateinit var versionCode :TextView
    private val logoutRepository:LogoutRepository by inject{parametersOf(this)}

    override fun onBackPressed(){
        // An open drawer takes the back press first, so back never leaves the screen while the
        // drawer is showing.
        if(binding.drawerLayout.isDrawerOpen(GravityCompat.START)){
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }else{
            val currentNavDest = navControllerLiveData?.value?.currentDestination?.id
            // On the quick check-in destination, back is swallowed while the kiosk lock is on; the
            // user stays on that screen.
            if (currentNavDest == R.id.fragQuickCheckIn) {
                val kisokLockStatus = KioskPref.lockStatus
                if (!kisokLockStatus) {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
// Set up the navigation drawer.
        binding.navigationView.setNavigationItemSelectedListener(this)

//Initialization
        headerView = findViewById(R.id.header)
        backButton = headerView.findViewById(R.id.ib_back_btn)
        headerTitle = headerView.findViewById(R.id.tv_header)
        hamburgerIcon = headerView.findViewById(R.id.ib_hamburger)
        // A null tint list makes the menus draw their icons in the drawables' own colours, which
        // updateMenuIcon depends on to show red or white alert icons.
        binding.bottomNavigation.itemIconTintList = null
        binding.navigationView.itemIconTintList = null
        val firebaseInstanceObj = this
        // Device registration for push notifications runs on every creation, including recreation
        // after a configuration change.
        pushNotificationManager.registerDevice()
        versionCode = binding.navigationView.getHeaderView(0).findViewById(R.id.versionCode)
        propertyName = binding.navigationView.getHeaderView(0).findViewById(R.id.propertyName)
        versionCode.text = "App version: ${getAppVersion(this)}"
        propertyName.text = AuthPref.propertyName
        filterIcon = headerView.findViewById(R.id.filterIcon)
        binding.drawerLayout.addDrawerListener(this)
        val appUpdateManager = ManagerHolder(firebaseInstanceObj)
        appUpdateManager.checkUpdateForImmediateUpdate()
        // After recreation the tabs and the hamburger listener are set up in
        // onRestoreInstanceState instead, so this branch covers only a fresh start.
        if (savedInstanceState == null){
            setupBottomNavigation()
//On NavigationDrawer hamburger icon clicked
            hamburgerIcon.setOnClickListener {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }
    }

    // Each bottom tab hosts its own NavHostFragment; only the selected one stays attached.
    private fun setupBottomNavigation() {
        // The order here fixes the tab tags: index 0 is tagged bottomNavigation#0 and is treated
        // as the first tab; the alerts graph at index 3 matches the menu item that updateMenuIcon
        // changes.
        val itemGraphIdMap = listOf(
            R.navigation.navigation_home,
            R.navigation.navigation_let_visitor_in,
            R.navigation.navigation_guard_approval,
            R.navigation.navigation_alerts
        )
        val currentNavigation = binding.bottomNavigation
        val fragmentManager: FragmentManager = supportFragmentManager
        val intent = intent
        val graphMap = SparseArray<String>()
        val newNavControllerLiveData = MutableLiveData<NavController>()
        // Ref holders are used so the listeners created below share the same mutable objects;
        // selectedItemTag and isOnFirstFragment are passed by reference rather than copied as
        // plain values.
        val firstFragmentGraphId = Ref.IntRef()
        itemGraphIdMap.forEachIndexed { index, navGraphId ->
            val fragmentTag = "bottomNavigation#$index"
            val navHostFragment = fragmentManager.obtainNavHostFragment(
                fragmentTag,
                navGraphId
            )
            // A tab is matched to its fragment by comparing this graph id with the bottom menu's
            // selected item id, so each menu item id must equal the id of its navigation graph.
            val graphId = navHostFragment.navController.graph.id
            if (index == 0) {
                firstFragmentGraphId.element = graphId
            }
            graphMap.put(graphId, fragmentTag)
            // Only the selected tab's host stays attached and supplies the NavController; the
            // others are detached but kept in the FragmentManager under their tags.
            if (currentNavigation.selectedItemId == graphId) {
                newNavControllerLiveData.value = navHostFragment.navController
                val isOnFirstFragment = index == 0
                val transaction = fragmentManager.beginTransaction()
                    .attach(navHostFragment)
                // Only the first tab's host is made the primary navigation fragment here, so on a
                // fresh start with the first tab selected it receives system back presses.
                if (isOnFirstFragment) {
                    transaction.setPrimaryNavigationFragment(navHostFragment)
                }
                // commitNow applies each attach or detach at once, so the later loops and
                // listeners see the final fragment state.
                transaction.commitNow()
            } else {
                fragmentManager.beginTransaction().detach(navHostFragment)
                    .commitNow()
            }
        }
        val selectedItemTag = Ref.ObjectRef<String?>()
        // Example: with the second tab selected, selectedItemTag becomes bottomNavigation#1,
        // firstFragmentTag is bottomNavigation#0, and isOnFirstFragment starts as false.
        selectedItemTag.element = graphMap.get(currentNavigation.selectedItemId)
        val firstFragmentTag = graphMap.get(firstFragmentGraphId.element)
        val isOnFirstFragment = Ref.BooleanRef()
        isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag
        currentNavigation.setOnNavigationItemSelectedListener(
            ItemSelectedListener(
                fragmentManager,
                graphMap,
                selectedItemTag,
                firstFragmentTag,
                isOnFirstFragment,
                newNavControllerLiveData
            )
        )
        currentNavigation.setOnNavigationItemReselectedListener(
            ItemReselectedListener(graphMap, fragmentManager)
        )
        // Every tab's controller is offered the launch intent; when a graph accepts it as a deep
        // link, that tab is selected, and if several accept, the last one in the list wins.
        itemGraphIdMap.forEachIndexed { index, _ ->
            val tag = "bottomNavigation#$index"
            val navHostFragment = fragmentManager.obtainNavHostFragment(
                tag,
                itemGraphIdMap[index]
            )
            val handledDeepLink = navHostFragment.navController
                .handleDeepLink(intent)
            if (handledDeepLink) {
                // The selection listener is already installed, so this change goes through
                // ItemSelectedListener like a tap on the tab.
                currentNavigation.selectedItemId = navHostFragment.navController.graph.id
            }
        }
        fragmentManager.addOnBackStackChangedListener(
            OntryBackStackListener(
                isOnFirstFragment,
                fragmentManager,
                firstFragmentTag,
                currentNavigation,
                firstFragmentGraphId,
                newNavControllerLiveData
            )
        )
        // The controller is published only after all listeners are registered, so before this
        // point up navigation returns false.
        navControllerLiveData =  newNavControllerLiveData

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigation()
//On NavigationDrawer hamburger icon clicked
        hamburgerIcon.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when no tab controller exists yet or when the current controller has
        // nothing to go up to.
        return navControllerLiveData?.value?.navigateUp() ?: false
    }


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
// Remember the choice; it is handled once the drawer has closed
        selectedItemId = item.itemId
// close navigation drawer
        binding.drawerLayout.close()
        // Returning true lets the drawer show the tapped item as selected.
        return true
    }

    override fun onDrawerStateChanged(newState: Int) {

    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    override fun onDrawerOpened(drawerView: View) {

    }

    override fun onDrawerClosed(drawerView: View) {
        // Closing the drawer without choosing anything leaves selectedItemId at -1, which matches
        // no branch, so nothing happens.
        when (selectedItemId) {
            R.id.menu_quick_check_in -> navigateToGraph(R.navigation.navigation_quick_check_in)
            // Home is reached by selecting the home tab, which runs the bottom navigation listener
            // instead of merging a graph.
            R.id.menu_home -> findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.home
            R.id.menu_post -> navigateToGraph(R.navigation.navigation_post)
            R.id.menu_account_settings -> {
                val alert = AlertDialogData().apply {
                    title = "Confirmation"
                    message = "Are you sure you want to logout ?"
                }
                alert.positiveButton {
                    text = "Yes"

                    onClick = {
                        Coroutines.main {
                            // The device's ANDROID_ID is sent as the device id.
                            val email =  Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                            // The request carries the device id and the stored user id as text;
                            // only a response whose status reports success starts the local logout
                            // flow, and a null or failed response ends the action with nothing
                            // more shown.
                            val listOfVisitorsResponse = logoutRepository.logout(LogoutModel.LogoutRequest(
                                deviceId =  email,
                                id = UserPref.userId.toString())
                            )
                            if(listOfVisitorsResponse?.status?.isSuccess == true) {
                                // The database service is fetched from Koin at this point rather
                                // than injected as a field.
                                initLogoutFlow(this@MainActivity, get<DatabaseService>())
                            }
                        }
                    }
                }
                alert.negativeButton {
                    text = "No"
                }
                showAlertDialog(alert)
            }
            R.id.menu_tasks -> navigateToGraph(R.navigation.navigation_tasks)
            R.id.menu_current_visitor -> navigateToGraph(R.navigation.navigation_current_visitor)
            R.id.menu_previous_visitor -> navigateToGraph(R.navigation.navigation_previous_visitor)
            R.id.menu_pre_authorised -> navigateToGraph(R.navigation.navigation_pre_authorised)
            R.id.menu_present_employees -> navigateToGraph(R.navigation.navigation_present_employees)
            R.id.menu_guard_logged_in -> navigateToGraph(R.navigation.navigation_guard_log_in)
            R.id.drawer_wrong_parking -> navigateToGraph(R.navigation.navigation_wrong_parking)
            R.id.drawer_resident_search -> navigateToGraph(R.navigation.navigation_resident_search)
            R.id.drawer_vehicle_search -> navigateToGraph(R.navigation.navigation_vehicle_search)
            R.id.drawer_kiosk -> startActivity(Intent(this, KioskActivity::class.java))
            R.id.drawer_support -> navigateToGraph(R.navigation.navigation_support)
        }
        // The pending choice is cleared after every close so a later close without a new tap does
        // not repeat the action.
        selectedItemId = -1
    }

    // Merges the destinations of the given graph into the current one and opens its start destination.
    private fun navigateToGraph(@NavigationRes resId: Int) {
        // The start destination id is read from a separate inflation, because addedGraph loses its nodes
        // in the loop below.
        val startDestinationId =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navInflater
                .inflate(resId).startDestinationId
        val navController = findNavController(R.id.nav_host_fragment)
        val inflater = navController.navInflater
        val currentGraph = navController.graph
        val addedGraph = inflater.inflate(resId)
        val list = mutableListOf<NavDestination>()
        // Destinations are collected first and moved afterwards, because addedGraph cannot be modified
        // while iterating over it.
        for(destination in addedGraph){
            // Destinations already present in the current graph are skipped, so opening the same
            // drawer entry again adds nothing and only navigates.
            if(currentGraph.findNode(destination.id) == null ){
                list.add(destination)
            }
        }
        for(destination in list){
            // A destination can have only one parent graph, and NavGraph.addDestination throws if
            // one is still set, so it must be removed from addedGraph first.
            addedGraph.remove(destination)
            currentGraph.addDestination(destination)
        }
        // The animation override is applied right after navigating so it affects this transition.
        navControllerLiveData?.value?.navigate(startDestinationId)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onStart() {
        super.onStart()
        // Only a pending alert changes the icon here; when there is none the icon is left as it
        // is.
        if (AlertPref.newAlert) {
            updateMenuIcon(true)
        }
    }

    //Checks that the update is not stalled during 'onResume()'.
    override fun onResume() {
        super.onResume()
        ManagerHolder.getInstance(this).appUpdateInfo
        val appUpdateManager = ManagerHolder.getInstance(this)
        // The success listener is added only when update info is available; the lookup goes
        // through the shared instance from getInstance.
        appUpdateManager.appUpdateInfo?.addOnSuccessListener(InstanceIdSuccessListener(appUpdateManager, this))
    }

    // it handles callback when the 'ImmediateUpdate' flow faces any issue or terminated
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent ?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request code of the immediate update flow
        if (requestCode == 1010) {
            if (resultCode != RESULT_OK) {
                // Any result other than RESULT_OK, including a cancel by the user, is logged to
                // Crashlytics and the immediate update check starts again.
                FirebaseCrashlytics.getInstance().log("Update flow failed! Result code: " +resultCode)
// If the update is cancelled or fails,
                // we can request to start the update again.
                val appUpdateManager = ManagerHolder(this)
                appUpdateManager.checkUpdateForImmediateUpdate()
            }
        }
    }


    fun updateMenuIcon(status: Boolean) {
        if (status) {
            // Index 3 is the fourth bottom item, the alerts tab, so the bottom menu must have at
            // least four items.
            binding.bottomNavigation.menu.getItem(3).setIcon(R.drawable.ic_alerts_red)
        } else {
            binding.bottomNavigation.menu.getItem(3).setIcon(R.drawable.ic_alerts_white)
        }
    }


    companion object{
        // Drops or updates the given visitor in the cached visitor lists.
        internal fun refreshVisitorList (activity: MainActivity, visitorId:String ?=null, visitor:GuardApprovalModel.GuardApprovalVisitor ?= null) {
            if(visitorId != null){
                val visitsPagerData = activity.withoutVehicleViewModel.pager.state.value
                // The items are copied with toList so removing from the pager does not change the
                // list being walked; each match is removed by its index in that copy.
                visitsPagerData?.items?.toList()?.forEachIndexed { index, guardApprovalVisitor ->

                    if(guardApprovalVisitor.id == visitorId.toLong()){
                        activity.withoutVehicleViewModel.pager.removeItem(index)
                    }
                }
                val visitsPagerData2 = activity.withVehicleViewModel.visitorPager.state.value
                visitsPagerData2?.items?.toList()?.forEachIndexed { index, guardApprovalVisitor ->

                    if(guardApprovalVisitor.id == visitorId.toLong()){
                        activity.withVehicleViewModel.visitorPager.removeItem(index)
                    }
                }
            }else{
                val guardApprovalListViewModel = activity.guardApprovalListViewModel
                visitor?.let {
                    val visitsPagerData = guardApprovalListViewModel.pager.state.value
                    visitsPagerData?.items?.toList()?.forEachIndexed { index, guardApprovalVisitor ->
                        if(guardApprovalVisitor.id == visitor.id){
                            // An authorised visitor leaves the approval list; any other status
                            // replaces the entry in place with the new visitor data.
                            if( visitor.authorizationStatus == "AUTHORIZED"){
                                guardApprovalListViewModel.pager.removeItem(index)
                            }else{
                                val pagedData = guardApprovalListViewModel.pager.state
                                // Assigning the same list back to the LiveData value notifies
                                // observers, which editing the item alone would not do.
                                pagedData.value = pagedData.value?.also {
                                    it.items[index] = visitor
                                }
                            }

                        }
                    }
                }

                // Authorisation reloads both visitor pagers, since the visitor's state may have
                // changed in those lists too.
                if(visitor?.authorizationStatus == "AUTHORIZED"){
                    activity.withoutVehicleViewModel.pager.refresh()
                    activity.withVehicleViewModel.visitorPager.refresh()
                }
            }



        }

    }
}
