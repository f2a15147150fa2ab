/*
 * Shows a guard's vehicle log list, loading the first page when the view is created or on
 * swipe-refresh, and appending later pages by cursor. loadOnlyVehicle asks VehicleInsidePresenter
 * for the list, and the presenter answers through onSuccess, onEmptyVehicle or onError. onSuccess
 * builds the adapter and a load-more listener that calls loadMoreVehicle while hasNEXT is true.
 * loadMoreVehicle appends a placeholder row and requests the page after cursorAFTER, which
 * onSuccessOnlyVehiclePagination swaps in. Tapping a row opens VehicleGuardCheckOut with that
 * log's fields.
 */
package com.lanravik.sentinel.module.sentinelVehicle.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.vehiclelog.adapter.AdapterVehicleLogGuard
import com.lanravik.sentinel.module.vehiclelog.inter.ICallBackLogGuard
import com.lanravik.sentinel.module.vehiclelog.inter.ICallBackVehicleListClick
import com.lanravik.sentinel.module.vehiclelog.model.ResLogGuard.LogGuard_Cursor
import com.lanravik.sentinel.module.vehiclelog.model.ResLogGuard.VehicleLogBlock
import com.lanravik.sentinel.module.vehiclelog.model.ResLogGuard.VehicleLogUnit
import com.lanravik.sentinel.module.vehiclelog.model.ResLogGuard.Vehicle_Logs
import com.lanravik.sentinel.module.vehiclelog.presenter.VehicleInsidePresenter

import kotlinx.android.synthetic.main.layout_visitor_with_vehicle.*

class VehicleAddGuard : Fragment(), ICallBackLogGuard, ICallBackVehicleListClick {


    companion object {
        fun newInstance(): Fragment = VehicleAddGuard()
    }

    // Read from shared preferences in onViewCreated and sent with every presenter request.
    var accessToken: String = ""
    private var adapterVehicleLogGuardOBJ: AdapterVehicleLogGuard? = null
    // The same list object is handed to the adapter, so every change here must be followed by an
    // adapter notify call.
    private var vehicleList: ArrayList<Vehicle_Logs>? = null
    // Taken from the most recent cursor; hasNEXT gates load-more and cursorAFTER is sent with the
    // next page request.
    var hasNEXT = false
    var cursorAFTER = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_visitor_with_vehicle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before loadOnlyVehicle runs, because the request carries it.
        accessToken = SharedPreferenceHelper(activity!!)
            .getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        // Without a network only the snackbar appears; no request is made and the list stays
        // empty.
        if (Util.isNetworkAvailable(activity!!)) loadOnlyVehicle() else showSnackBar(resources.getString(R.string.no_internet))
        swipeRefresh()
    }

    private fun swipeRefresh() {
        swipe_refresh_layout.setColorSchemeResources(R.color.colorPrimaryDark)
        swipe_refresh_layout.setOnRefreshListener {
            if (Util.isNetworkAvailable(activity!!)) {
                loadOnlyVehicle()
            } else {
                // No presenter callback will come to stop the spinner, so it is stopped here.
                swipe_refresh_layout.isRefreshing = false
                showSnackBar(resources.getString(R.string.no_internet))
            }
        }
    }

    // On the first call the adapter is still null, so the notify and adapter assignment below do
    // nothing until onSuccess creates it.
    private fun loadOnlyVehicle() {
        if (vehicleList == null) vehicleList = ArrayList()
        // Clearing first keeps a refresh from showing old rows beside the new ones.
        vehicleList!!.clear()
        adapterVehicleLogGuardOBJ?.notifyDataChanged()
        progressBar.visibility = View.VISIBLE
        val vehiclePres = VehicleInsidePresenter()
        vehiclePres.vehicleLogsByGuard(accessToken, activity!!, this, "")
        recycler.setHasFixedSize(true)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapterVehicleLogGuardOBJ

    }

    // Builds a new adapter on every first-page result, so the load-more listener is attached again
    // each time.
    override fun onSuccess(vehicle_logs: ArrayList<Vehicle_Logs>, cursors: LogGuard_Cursor) {
        swipe_refresh_layout.isRefreshing = false
        progressBar.visibility = View.INVISIBLE
        recycler.visibility = View.VISIBLE
        txt_no_data.visibility = View.GONE
        vehicleList!!.clear()
        vehicleList!!.addAll(vehicle_logs)
        // Passing this fragment routes row taps to vehicleListonClick.
        adapterVehicleLogGuardOBJ = AdapterVehicleLogGuard(activity, vehicleList!!, this@VehicleAddGuard)
        val linearLayoutManagerNotification = LinearLayoutManager(activity)
        linearLayoutManagerNotification.orientation = LinearLayoutManager.VERTICAL
        recycler.layoutManager = linearLayoutManagerNotification
        recycler.adapter = adapterVehicleLogGuardOBJ
        hasNEXT = cursors.hasNext
        cursorAFTER = cursors.after

        adapterVehicleLogGuardOBJ!!.setLoadMoreListener(object : AdapterVehicleLogGuard.OnLoadMoreListener {
            override fun onLoadMore() {
                // Posting runs the request as a later message on the UI thread, outside the
                // adapter callback that fired it.
                recycler.post {
                    if (Util.isNetworkAvailable(activity!!)) {
                        // When hasNEXT is false the end of the list has been reached and nothing
                        // is requested.
                        if (hasNEXT) {
                            loadMoreVehicle()
                        }
                    } else showSnackBar(resources.getString((R.string.no_internet)))
                }
            }
        })
    }

    override fun onSuccessOnlyVehiclePagination(
        vehicle_logs: ArrayList<Vehicle_Logs>,
        cursors: LogGuard_Cursor
    ) {
        progressBar.visibility = View.INVISIBLE
        hasNEXT = cursors.hasNext
        cursorAFTER = cursors.after
        // If a refresh emptied the list meanwhile, this page is dropped. Any exception inside is
        // swallowed, leaving the list as it was.
        if (vehicleList!!.size != 0) {
            try {
                // drop the loading placeholder added by loadMoreVehicle
                vehicleList!!.removeAt(vehicleList!!.size - 1)
                adapterVehicleLogGuardOBJ!!.notifyDataChanged()
                // Example: 10 rows plus the placeholder make 11; removing index 10 leaves 10, so 5
                // new rows are announced as inserted at positions 10 to 14.
                val start = vehicleList!!.size
                vehicleList!!.addAll(vehicle_logs)
                adapterVehicleLogGuardOBJ!!.notifyItemRangeInserted(start, vehicle_logs.size)
            } catch (exception: Exception) {
            }
        }
    }

    // Hides the list and shows the no-data text; the message passed in is not used.
    override fun onEmptyVehicle(empty: String) {
        swipe_refresh_layout.isRefreshing = false
        progressBar.visibility = View.INVISIBLE
        recycler.visibility = View.GONE
        txt_no_data.visibility = View.VISIBLE
    }

    // Same screen state as an empty result; the error text is not shown.
    override fun onError(error: String) {
        swipe_refresh_layout.isRefreshing = false
        progressBar.visibility = View.INVISIBLE
        recycler.visibility = View.GONE
        txt_no_data.visibility = View.VISIBLE
    }

    // Each field goes as a string extra; vehicle_number is trimmed and must not be null, or the !!
    // throws.
    override fun vehicleListonClick(vehicleDATA: Vehicle_Logs) {
        val vehicleCheckOut = Intent(activity, VehicleGuardCheckOut::class.java)
        val bundle = Bundle()
        bundle.putString("log_id", vehicleDATA.id.toString())
        bundle.putString("vehicle_image", vehicleDATA.vehicle_image)
        bundle.putString("in_time", vehicleDATA.in_time)
        bundle.putString("vehicle_number", vehicleDATA.vehicle_number!!.trim())
        bundle.putString("vehicle_type", vehicleDATA.type)
        vehicleCheckOut.putExtras(bundle)
        startActivity(vehicleCheckOut)
    }

    // Adds an empty row as the last item, which the pagination callback removes before appending
    // the next page.
    fun loadMoreVehicle() {
        val visitoBlock = VehicleLogBlock("")
        val vistiUnit = VehicleLogUnit("")
        // empty row shown as the loading indicator while the next page is fetched
        vehicleList!!.add(
            Vehicle_Logs(0, 0, "", "", "", "", "", 0, visitoBlock, vistiUnit)
        )
        // The placeholder's index is the list's last position.
        adapterVehicleLogGuardOBJ!!.notifyItemInserted(vehicleList!!.size - 1)
        val vehiclePres = VehicleInsidePresenter()
        vehiclePres.logGuardPagination(accessToken, activity!!, this, cursorAFTER)
    }

    fun showSnackBar(message: String) {
        val commonStaticObj = CommonStaticClass()
        // The cast throws if the host activity is not a DashboardActivity.
        commonStaticObj.hideKeyboardView(activity!! as DashboardActivity)
        val snackbar = CommonSnackBar()
        snackbar.setSnackBar(activity!!, rootLayout, message)
    }


}
