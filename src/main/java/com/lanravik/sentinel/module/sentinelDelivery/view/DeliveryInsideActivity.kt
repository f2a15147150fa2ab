/*
 * Shows the delivery visitors currently inside as a paged list. onCreate and swipe-to-refresh call
 * initData, which asks ECommerceIPresenter for the first page. onSuccessVisitorList fills
 * visitorList, builds the adapter and attaches a load-more listener. Reaching the end calls
 * loadMore, which appends a placeholder row and asks VisitorInsidePresenter for the page after
 * cursorAFTER; onSuccessVisitorLoadList swaps that row for the new page. Tapping a row opens a
 * checkout dialog whose success removes the row, and a forced logout clears stored data and
 * returns to login.
 */
package com.lanravik.sentinel.module.sentinelDelivery.view

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.sentinelDelivery.adapter.ECommerceInsideAdapter
import com.lanravik.sentinel.module.sentinelDelivery.inter.ICallBackDeliveryVisitorLog
import com.lanravik.sentinel.module.sentinelDelivery.presenter.ECommerceIPresenter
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

import kotlinx.android.synthetic.main.activity_delivery_inside.*

class DeliveryInsideActivity : BaseActivity(),
    ICallBackVisitorApproved, ICallBackDeliveryVisitorLog, ICallBackVisitorCheckOut {
    // Assigned only in onSuccessVisitorList, so loadMore and the later list callbacks depend on a
    // first page having arrived.
    private lateinit var eCommerceAdapter: ECommerceInsideAdapter
    // Copied from cursors.hasNext after every page; the load-more listener fetches another page
    // only while this is true.
    var hasNEXT: Boolean = false

    // The same list object is handed to the adapter, so each change here is followed by an adapter
    // notify call.
    private lateinit var visitorList: ArrayList<VisitorInsideLogs>
    // Read from preferences once, on first use, and then reused for every request this screen
    // sends.
    private val accessToken: String by lazy {
        SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
    }
    // Starts empty and is overwritten with cursors.after after each page; it tells the next
    // pagination request where to continue.
    private var cursorAFTER: String = ""
    // Loading marker added by loadMore while its page request is pending.
    private var loadingRow: VisitorInsideLogs? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)

        // "DEFAULT" shows the centre progress bar, while a refresh relies on the swipe indicator
        // instead.
        initData("DEFAULT")

        // Swipe to refresh layout
        swipeRefresh()

    }

    private fun swipeRefresh() {
        swipe_refresh_layout.setOnRefreshListener {
            // Show the refreshing indicator
            swipe_refresh_layout.isRefreshing = true

            // Reload the list
            initData("REFRESH")

        }
    }

    // dataStatus only decides whether progressBar is shown. The request is always for the first
    // page, with empty filters and the "DELIVERY" type, and its result comes back through this
    // activity's callback methods.
    private fun initData(dataStatus: String) {

        // Created on the first load and reused after; onSuccessVisitorList then refills it and hands
        // it to a new adapter.
        if (!::visitorList.isInitialized) visitorList = ArrayList()
        if (Util.isNetworkAvailable(this)) {

            if (dataStatus == "DEFAULT") {
                progressBar.visibility = View.VISIBLE
            }

            ECommerceIPresenter().visitorInside(
                this,
                this,
                accessToken,
                "",
                "",
                "",
                "DELIVERY"
            )
        } else {
            // No request is sent when offline, so no callback will come to stop the refresh
            // spinner; it is stopped here.
            swipe_refresh_layout.isRefreshing = false
            showSnackBar(this.resources.getString(R.string.no_internet))
        }

    }


    override fun onSuccessVisitorList(
        visitor_log_list: ArrayList<VisitorInsideLogs>,
        cursors: Cursors,
        phone_number : String
    ) {
        // The view updates are wrapped so that they run on the main thread, whatever thread the
        // callback arrives on.
        ThreadUtils.runOnUiThread {

            swipe_refresh_layout.isRefreshing = false
            txt_no_data.visibility = View.GONE

            // Clearing first keeps the same list object and makes a refresh replace the rows
            // rather than append to them.
            visitorList.clear()
            visitorList.addAll(visitor_log_list)

            // A new adapter and layout manager are built on every full load, so the load-more
            // listener below belongs to that newest adapter.
            eCommerceAdapter =
                ECommerceInsideAdapter(
                    this@DeliveryInsideActivity,
                    visitorList,
                    callBack = this
                )
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = RecyclerView.VERTICAL
            recycler.layoutManager = layoutManager
            recycler.adapter = eCommerceAdapter
            progressBar.visibility = View.INVISIBLE

            hasNEXT = cursors.hasNext
            cursorAFTER = cursors.after

            eCommerceAdapter.setLoadMoreListener(object :
                ECommerceInsideAdapter.OnLoadMoreListener {

                override fun onLoadMore() {
                    // Posted to the RecyclerView so that loadMore's notifyItemInserted runs after
                    // the current scroll or layout pass rather than inside it.
                    recycler.post {
                        if (Util.isNetworkAvailable(this@DeliveryInsideActivity)) {
                            if (hasNEXT) {
                              // phone_number is the one captured from the first-page callback; the
                              // unit filter is always sent empty.
                              loadMore(cursorAFTER , phone_number , "")
                            }
                        } else {
                            this@DeliveryInsideActivity.showSnackBar(this@DeliveryInsideActivity.resources.getString(R.string.no_internet))
                        }
                    }
                }
            })
        }
    }

    // Builds a dummy VisitorInsideLogs with zero or empty fields and one-element nested lists,
    // adds it as the last row, then requests the next page. onSuccessVisitorLoadList removes the
    // last row, so this placeholder must still be last when the page arrives.
    fun loadMore(cursorAfterData: String,phoneNumberData:String , unitNumberData:String) {

        val visitor = Visitor(0, "", "", "", "", "", "")

        val block = VisitorInsideBlock(
            block_name = "",
        )

        val unit = VisitorUnit(
            unit_no = "",
            lockdown_status = "",
            floor = "",
            have_tenant = 0,
            occupancy_status = "",
            notification_status = 0,
            block = block,
        )


        val grantPass = VisitorGatePassUnit(unit_no = "")

        val gate_pass  = VisitorGatePass(visitor_log_id = 0, ticket = "" ,image_url = ""  , description =""  , unit = grantPass)

        val visitorUnitAssociations = VisitorUnitAssociations(
            verified_by_owner = "",
            unit = unit,
        )


        val gate_pass_List = ArrayList<VisitorGatePass>()
        val visitorUnitAssociationArrayList = ArrayList<VisitorUnitAssociations>()

        gate_pass_List.add(gate_pass)
        visitorUnitAssociationArrayList.add(visitorUnitAssociations)



        // Placeholder row shown while the next page is loading
     val emptyData = VisitorInsideLogs(
            0,
            "",
            "",
            "",
            "",
            "",
            0,
            "",
            "",
            visitor,
            visitorUnitAssociationArrayList,
            gate_pass_List
        )

        visitorList.add(emptyData)
        // Kept so that onErrorVisitorList can take this placeholder back out if the page request
        // fails.
        loadingRow = emptyData
        // With 10 real rows, the placeholder goes in at index 10, size becomes 11, and index 10 is
        // notified.
        eCommerceAdapter.notifyItemInserted(visitorList.size - 1)

       // Results of this request arrive in onSuccessVisitorLoadList, or in onErrorVisitorList on
       // failure.
       VisitorInsidePresenter().visitorInsidePagination(this, this, accessToken,
            cursorAfterData, phoneNumberData, unitNumberData, "DELIVERY")

    }

    // Updates the cursor, drops the trailing placeholder and appends the page, notifying only the
    // inserted range.
    override fun onSuccessVisitorLoadList(
        visitor_log_list: ArrayList<VisitorInsideLogs>,
        cursors: Cursors
    ) {
        swipe_refresh_layout.isRefreshing = false
        progressBar.visibility = View.INVISIBLE
        hasNEXT = cursors.hasNext
        cursorAFTER = cursors.after


        // The guard stops removeAt(-1) from being called on an empty list.
        if (visitorList.size != 0) {
            try {

                // Drop the loading placeholder before appending the new page
                visitorList.removeAt(visitorList.size - 1)
               eCommerceAdapter.notifyDataChanged()
                visitorList.addAll(visitor_log_list)
                // For example, 10 rows left after the removal plus a page of 5 gives a size of 15,
                // so the insert starts at 10 with a count of 5.
                eCommerceAdapter.notifyItemRangeInserted(visitorList.size - visitor_log_list.size, visitor_log_list.size)

            } catch (e: Exception) {

            }
        }

    }

    override fun onEmptyVisitorListPhone() {

    }

    override fun onEmptyVisitorList() {
        swipe_refresh_layout.isRefreshing = false
        progressBar.visibility = View.INVISIBLE
        txt_no_data.visibility = View.VISIBLE
    }

    override fun onErrorVisitorList(error_message: String) {
        swipe_refresh_layout.isRefreshing = false
        progressBar.visibility = View.INVISIBLE
        // The placeholder is removed only if loadMore added one, so a failed first-page load
        // leaves the list unchanged. Resetting loadingRow keeps a later error from trying to
        // remove it again.
        if (loadingRow?.let { visitorList.remove(it) } == true) eCommerceAdapter.notifyDataChanged()
        loadingRow = null
        showSnackBar(error_message)
    }

    // Stops MyService and clears both preference stores before opening LoginActivity. finish()
    // removes this screen, so Back cannot return to it.
    override fun onForceLogout(message: String) {
        swipe_refresh_layout.isRefreshing = false
        progressBar.visibility = View.INVISIBLE
        Toast.makeText(
            this, message,
            Toast.LENGTH_SHORT
        ).show()
        val service = Intent(this, MyService::class.java)
        stopService(service)
        SharedPreferenceHelper(this).clearPreference()
        SharedPref(this).clearShared()
        SharedPref(this).clearShared()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    fun showSnackBar(message: String) {
        CommonStaticClass().hideKeyboardView(this)
        CommonSnackBar().setSnackBar(this, rootLayout, message)
    }

    // The dialog receives the row, the token, its adapter position and this activity as callback;
    // on success the position comes back through onSuccessVisitorCheckout.
    override fun onClickRecyclerView(visitorInsideLogs: VisitorInsideLogs, position: Int) {
        if (Util.isNetworkAvailable(this)) {
            val item = DeliveryCheckOutDialogFragment(
                visitorInsideLogs,
                this,
                accessToken,
                position,
                this
            )
            item.isCancelable = true
            val ft = supportFragmentManager.beginTransaction()
            item.show(ft, resources.getString(R.string.app_name))

        } else {
            swipe_refresh_layout.isRefreshing = false
            showSnackBar(getString(R.string.no_internet))
        }
    }

    // Removes by the position the dialog was given. For example, checking out position 2 of 3 rows
    // leaves 2, and removing the only remaining row shows txt_no_data.
    override fun onSuccessVisitorCheckout(positionObj: Int) {
        visitorList.removeAt(positionObj)
        eCommerceAdapter.notifyDataSetChanged()

        if (visitorList.size == 0) {
            txt_no_data.visibility = View.VISIBLE
        }
    }


    // Looks for the toolbar child TextView whose text equals the toolbar title, gives it the asset
    // font and stops at the first match. The font is loaded for each TextView child checked before
    // that match.
    private fun toolbarFont(context: Activity) {
        for (i in 0 until toolbar.childCount) {
            val view: View = toolbar.getChildAt(i)
            if (view is TextView) {
                val typefaceTxt: Typeface? =
                    Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == toolbar.title) {
                    view.typeface = typefaceTxt
                    break
                }
            }
        }
    }

    // Supplies this screen's layout through the BaseActivity override.
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_delivery_inside
    }

    // The toolbar home arrow takes the same back path as the system Back button.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                super@DeliveryInsideActivity.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        super@DeliveryInsideActivity.onBackPressed()
    }

    // The phone-filtered and unit-filtered list callbacks do nothing on this screen, which only
    // requests unfiltered pages.
    override fun onSuccessVisitorListPhone(
        visitor_log_list: ArrayList<VisitorInsideLogs>,
        cursors: Cursors,
        phone_number: String
    ) {

    }

    override fun onSuccessVisitorListUnit(
        visitor_log_list: ArrayList<VisitorInsideLogs>,
        cursors: Cursors
    ) {

    }

}
