/*
 * Shows the regular visitors currently inside and lets the guard refresh, search, page through and
 * check them out. Every presenter request passes "REGULAR" and answers through this activity's
 * callbacks. Loads and searches refill the shared visitorApprovedList and build a new adapter, so
 * the adapter exists only after one of them succeeds. Paging adds a placeholder row, asks for the
 * page after cursorAFTER and swaps the placeholder for the results when they arrive. A
 * forced-logout answer stops the service, clears stored preferences and returns to login.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.view

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.regularVisitor.adapter.RegularVisitorInsideAdapter
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackRegularSearch
import com.lanravik.sentinel.module.sentinelRegularVisitor.adapter.RegularVisitorVisitStatusAdapter
import com.lanravik.sentinel.module.sentinelRegularVisitor.inter.ICallBackRegularVisitorLog
import com.lanravik.sentinel.module.sentinelVisitorList.inter.ICallBackVisitorCheckOut
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackVisitorApproved
import com.lanravik.sentinel.module.visitorLog.presenter.VisitorInsidePresenter
import com.lanravik.sentinel.module.visitorcheckout.model.Cursors
import com.lanravik.sentinel.module.visitorcheckout.model.Visitor
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorGatePass
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorGatePassUnit
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideBlock
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorUnit
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorUnitAssociations

import kotlinx.android.synthetic.main.activity_regular_visitor_inside.*

class RegularVisitorInsideActivity : BaseActivity(), ICallBackVisitorApproved,ICallBackRegularSearch,
    ICallBackRegularVisitorLog,ICallBackVisitorCheckOut {
    // Assigned only in onSuccessVisitorList and onSuccessRegularSearch, so load-more, checkout and
    // error paths that touch it depend on one of those having run first.
    private lateinit var regularVisitorInsideAdapterOBJ: RegularVisitorInsideAdapter
    // The adapter is given this same list, so every change here must be followed by a notify call
    // on the adapter to keep rows and data in step.
    private lateinit var visitorApprovedList: ArrayList<VisitorInsideLogs>
    // Read from preferences on first use, which is the first presenter call or checkout dialog,
    // not at construction.
    private val accessToken: String by lazy {
        SharedPreferenceHelper(this@RegularVisitorInsideActivity)
            .getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
    }

    // The after cursor from the most recent full load or page, passed to the pagination request to
    // fetch the next page.
    var cursorAFTER = ""
    // Checked inside the load-more runnable; when false, reaching the end of the list requests
    // nothing.
    var hasNEXT: Boolean = false
    // Loading marker added by loadMoreRegularData while its page request is pending.
    private var loadingRow: VisitorInsideLogs? = null

    // The support action bar is set before toolbarFont so the toolbar title it matches against is
    // in place; the first load uses "DEFAULT" so the centre progress bar shows.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)
        loadRegularData("DEFAULT")
        swipeLayout()
    }

    // A pull uses "REFRESH" so only the swipe indicator spins; offline, the indicator is stopped
    // at once and a snack bar is shown.
    private fun swipeLayout(){
        swipe_refresh_layout.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (Util.isNetworkAvailable(this@RegularVisitorInsideActivity)) {
                    swipe_refresh_layout.isRefreshing = true
                    loadRegularData("REFRESH")
                } else {
                    swipe_refresh_layout.isRefreshing = false
                    showSnackBar(resources.getString(R.string.no_internet))
                }
            }
        })
    }

    // Queries run only on submit; text changes do nothing and return false, and submit returns
    // false so SearchView still does its default submit handling.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchViewItem = menu.findItem(R.id.search)
        val searchView = searchViewItem.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.visitor_search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                regularVisitorSearch(query) //search event
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }


        })
        return true
    }

    // Unlike loads, search runs without a network check; the name goes in the presenter's name
    // slot with the other filters empty, and the answer arrives in onSuccessRegularSearch or
    // onFailureRegularSearch.
    private fun regularVisitorSearch(visitorName: String){
        progressBar.visibility = ProgressBar.VISIBLE
        txt_no_data.visibility = TextView.INVISIBLE
        val objPresenter = VisitorInsidePresenter()
        objPresenter.regularVisitorInsideSearch(this@RegularVisitorInsideActivity,
            this@RegularVisitorInsideActivity, accessToken,"",visitorName,
            "","REGULAR")
    }

    private fun loadRegularData(status: String) {
        // The list is created on the first load, before the network check, and later responses
        // refill that same list.
        if (!::visitorApprovedList.isInitialized) visitorApprovedList = ArrayList()
        if (Util.isNetworkAvailable(this@RegularVisitorInsideActivity)) {
            // Any status other than "DEFAULT", such as "REFRESH", leaves the progress bar alone
            // because the swipe indicator already shows activity.
            if (status == "DEFAULT") {
                progressBar.visibility = ProgressBar.VISIBLE
            }
            /*********************** Presenter Call ***********************/
            val objPresenter = VisitorInsidePresenter()
            objPresenter.visitorInside(this@RegularVisitorInsideActivity,
                this@RegularVisitorInsideActivity, accessToken,"","",
                "","REGULAR")
        } else {
            // showSnackBar also hides the progress bar, so an offline first load does not leave a
            // spinner running.
            showSnackBar(resources.getString(R.string.no_internet))
        }
    }

    // A full load replaces the list contents and the paging state, and installs a new adapter,
    // layout manager and load-more listener, so any earlier listener is dropped. For example,
    // hasNext true with after "X" makes the next scroll to the end request the page after "X".
    override fun onSuccessVisitorList(
        visitor_log_list: ArrayList<VisitorInsideLogs>,
        cursors: Cursors, phone_number: String
    ) {
        hasNEXT = cursors.hasNext
        cursorAFTER = cursors.after
        swipe_refresh_layout.isRefreshing = false
        txt_no_data.visibility = TextView.INVISIBLE
        progressBar.visibility = ProgressBar.INVISIBLE
        recycler.visibility = RecyclerView.VISIBLE
        visitorApprovedList.clear()
        visitorApprovedList.addAll(visitor_log_list)
        regularVisitorInsideAdapterOBJ = RegularVisitorInsideAdapter(this@RegularVisitorInsideActivity,
            visitorApprovedList, this)
        val mLayoutManager = LinearLayoutManager(this@RegularVisitorInsideActivity)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        recycler.layoutManager = mLayoutManager
        recycler.adapter = regularVisitorInsideAdapterOBJ
        regularVisitorInsideAdapterOBJ.notifyDataSetChanged()

        regularVisitorInsideAdapterOBJ.setLoadMoreListener(object :
            RegularVisitorInsideAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                // Posting defers the request to a later frame, so the placeholder row inserted by
                // loadMoreRegularData is not added while the RecyclerView is still inside its
                // scroll callback.
                recycler!!.post(Runnable {
                    if (hasNEXT)
                        if (Util.isNetworkAvailable(this@RegularVisitorInsideActivity))
                            loadMoreRegularData(cursorAFTER,"","")
                        else
                            showSnackBar(resources.getString(R.string.no_internet))
                })
                }
        })
    }

    // Builds a placeholder log with zero and empty fields and appends it as the last row, marking
    // it in loadingRow, then requests the page after the given cursor filtered by unitID.
    fun loadMoreRegularData(cursorAFTER: String,visitorName:String,unitID:String){
        /***** Creating Dummy Data *****/
        val obj_visitor = Visitor(0,"","","","","","")
        val obj_block = VisitorInsideBlock("")
        val obj_unitModel = VisitorUnit("","","",0,"",0,obj_block)
        val obj_gatePassUnit = VisitorGatePassUnit("")
        val obj_gatePass = VisitorGatePass(0,"","","",obj_gatePassUnit)
        val obj_visitUnit = VisitorUnitAssociations("",obj_unitModel)
        val list_visitUnit = ArrayList<VisitorUnitAssociations>()
        val list_gatePass = ArrayList<VisitorGatePass>()
        list_gatePass.add(obj_gatePass)
        list_visitUnit.add(obj_visitUnit)
        val obj_log = VisitorInsideLogs(0,"","","","","",0,
            "","", obj_visitor,list_visitUnit,list_gatePass)
        /***** End Creating Dummy Data *****/

        /* notifyItemInserted dummyData used push view show */
        visitorApprovedList.add(obj_log)
        loadingRow = obj_log
        // With 20 rows loaded, the placeholder lands at index 20 and only that row is announced as
        // inserted.
        regularVisitorInsideAdapterOBJ.notifyItemInserted(visitorApprovedList.size - 1)

        /*** scroll api call this method show data using AFTER variable parameter hits api url  */
        val objPresenter = VisitorInsidePresenter()
        objPresenter.visitorInsidePagination(this@RegularVisitorInsideActivity,
            this@RegularVisitorInsideActivity, accessToken,cursorAFTER,"",
            unitID,"REGULAR")
    }

    // Merges a page into the list: the last row, expected to be the placeholder, is removed and
    // the new logs are appended after it. Example: 21 rows including the placeholder become 20,
    // insertStart is 20, and a 10-log page is announced as rows 20 to 29. An empty list skips the
    // merge, and any exception during it falls back to a full redraw.
    override fun onSuccessVisitorLoadList(
        visitor_log_list: ArrayList<VisitorInsideLogs>,
        cursors: Cursors
    ) {
        progressBar.visibility = ProgressBar.INVISIBLE
        hasNEXT= cursors.hasNext
        cursorAFTER= cursors.after
        /* remove dummyData used push view show and add api response data */
        if (visitorApprovedList.size != 0) {
            try {
                visitorApprovedList.removeAt(visitorApprovedList.size - 1)
                regularVisitorInsideAdapterOBJ.notifyDataChanged()
                val insertStart = visitorApprovedList.size
                visitorApprovedList.addAll(visitor_log_list)
                regularVisitorInsideAdapterOBJ.notifyItemRangeInserted(insertStart, visitor_log_list.size)
            }catch (e: Exception){
                Log.e("RegularVisitorInside", "Failed to merge page", e)
                regularVisitorInsideAdapterOBJ.notifyDataSetChanged()
            }
        }
    }

    // No regular visitors: the list is hidden, the no-data text is shown and both spinners are
    // stopped.
    override fun onEmptyVisitorList() {
        recycler.visibility = RecyclerView.INVISIBLE
        progressBar.visibility = ProgressBar.INVISIBLE
        txt_no_data.visibility = TextView.VISIBLE
        swipe_refresh_layout.isRefreshing = false
    }

    override fun onEmptyVisitorListPhone() {

    }

    // The server message replaces the no-data text and a pending load-more marker is dropped. The
    // list's visibility is left as it was.
    override fun onErrorVisitorList(error_message: String) {
        progressBar.visibility = ProgressBar.INVISIBLE
        swipe_refresh_layout.isRefreshing = false
        // remove returns true only when the placeholder is still in the list, so the adapter is
        // refreshed only when a row was actually taken out.
        if (loadingRow?.let { visitorApprovedList.remove(it) } == true) regularVisitorInsideAdapterOBJ.notifyDataChanged()
        loadingRow = null
        txt_no_data.visibility = TextView.VISIBLE
        txt_no_data.text = error_message
    }

    override fun onSuccessVisitorListPhone(
        visitor_log_list: ArrayList<VisitorInsideLogs>,
        cursors: Cursors,
        phone_number: String
    ) {

    }

    // Also ends the spinners, stops MyService, clears both preference stores and finishes this
    // activity, so back does not return here from login.
    override fun onForceLogout(message: String) {
        progressBar.visibility = ProgressBar.INVISIBLE
        swipe_refresh_layout.isRefreshing = false
        val context = this@RegularVisitorInsideActivity
        Toast.makeText(context,message, Toast.LENGTH_SHORT).show()
        context.stopService(Intent(context, MyService::class.java))
        SharedPreferenceHelper(context).clearPreference()
        SharedPref(context).clearShared()
        SharedPref(context).clearShared()
        startActivity(Intent(context, LoginActivity::class.java))
        finish()
    }

    /****** Regular Visitor Search Call Back Implemented *******/

    override fun onSuccessRegularSearch(
        visitor_logs: ArrayList<VisitorInsideLogs>,
        cursors: Cursors
    ) {
        // Shows the results the same way as a full load, but cursors are not stored and the
        // load-more listener posts an empty runnable, so reaching the end never requests more
        // rows.
        swipe_refresh_layout.isRefreshing = false
        progressBar.visibility = ProgressBar.INVISIBLE
        txt_no_data.visibility = TextView.INVISIBLE
        recycler.visibility = RecyclerView.VISIBLE
        visitorApprovedList.clear()
        visitorApprovedList.addAll(visitor_logs)
        regularVisitorInsideAdapterOBJ = RegularVisitorInsideAdapter(this@RegularVisitorInsideActivity,
            visitorApprovedList, this)
        val mLayoutManager = LinearLayoutManager(this@RegularVisitorInsideActivity)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        recycler.layoutManager = mLayoutManager
        recycler.adapter = regularVisitorInsideAdapterOBJ
        regularVisitorInsideAdapterOBJ.notifyDataSetChanged()

        regularVisitorInsideAdapterOBJ.setLoadMoreListener(object :
            RegularVisitorInsideAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                // search results are not paginated
                recycler!!.post(Runnable { })
            }
        })
    }

    // Unlike onErrorVisitorList, a failed search hides the list, leaving only the server message.
    override fun onFailureRegularSearch(jsonMessage: String) {
        progressBar.visibility = ProgressBar.INVISIBLE
        recycler.visibility = RecyclerView.INVISIBLE
        txt_no_data.visibility = TextView.VISIBLE
        txt_no_data.text = jsonMessage
        swipe_refresh_layout.isRefreshing = false
    }

    /***** End Here Regular *********/

    override fun onClickRecyclerView(visitorInsideLogs: VisitorInsideLogs, position: Int) {
        // The dialog gets the tapped log, the token and the adapter position, with this activity
        // as its callback; offline, no dialog is opened.
        if (Util.isNetworkAvailable(this@RegularVisitorInsideActivity)) {
            val context = this@RegularVisitorInsideActivity
            val obj_dialogBox = RegularVisitorCheckOutDialogFragment(visitorInsideLogs, context,
                accessToken, position, this@RegularVisitorInsideActivity)
            obj_dialogBox.isCancelable = true
            obj_dialogBox.show(supportFragmentManager.beginTransaction(),
                resources.getString(R.string.app_name)
            )
        } else {
            showSnackBar(getString(R.string.no_internet))
        }
    }

    // The position is the one handed to the checkout dialog, and the whole list is redrawn.
    // Example: with one row at position 0 the list becomes empty and the no-data text appears,
    // while the list view itself stays visible.
    override fun onSuccessVisitorCheckout(positionObj: Int) {
        visitorApprovedList.removeAt(positionObj)
        regularVisitorInsideAdapterOBJ.notifyDataSetChanged()
        if (visitorApprovedList.size==0)
            txt_no_data.visibility = TextView.VISIBLE
    }

    // Hides the progress bar and the keyboard before showing the message on rootLayout, so every
    // offline path ends the spinner through this method.
    fun showSnackBar(message: String) {
        progressBar.visibility = ProgressBar.INVISIBLE
        CommonStaticClass().hideKeyboardView(this)
        CommonSnackBar().setSnackBar(this@RegularVisitorInsideActivity,
            rootLayout, message)
    }

    // Shows the given unit associations in a titleless, cancelable dialog with its own adapter;
    // the no-title feature is requested before the dialog is shown.
    override fun onSuccessRegularVisitList(visitor_unit_associations: ArrayList<VisitorUnitAssociations>) {
        val context = this@RegularVisitorInsideActivity
        val alertDialog = AlertDialog.Builder(context).create()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_list_regular_units, null)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setCancelable(true)
        val res_list_complaint = view.findViewById(R.id.recycler_regular_unit) as RecyclerView
        val mAdapter = RegularVisitorVisitStatusAdapter(context, visitor_unit_associations)
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        res_list_complaint.layoutManager = mLayoutManager
        res_list_complaint.adapter = mAdapter
        mAdapter.notifyDataChanged()
        alertDialog.setView(view)
        alertDialog.show()
    }

    private fun toolbarFont(context: Activity) {
        // Scans the toolbar's children for the TextView whose text equals the title and sets its
        // font, stopping at the first match; the typeface is loaded again for each TextView child
        // checked.
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val myTypeface = Typeface.createFromAsset(context.assets,
                    "fonts/Montserrat-Medium.ttf")
                if (view.text == toolbar.title) {
                    view.typeface = myTypeface
                    break
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves exactly like the back button.
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    // The layout that BaseActivity uses for this screen.
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_regular_visitor_inside
    }

    override fun onSuccessVisitorListUnit(
        visitor_log_list: ArrayList<VisitorInsideLogs>,
        cursors: Cursors
    ) {

    }

}
