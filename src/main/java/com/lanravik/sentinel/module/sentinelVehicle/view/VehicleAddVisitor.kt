/*
 * Shows visitor vehicle logs in a RecyclerView, loading the first page when the view is created or
 * pulled to refresh, and appending later pages when the adapter's load-more listener fires.
 * VehicleInsidePresenter requests are answered through this fragment's callbacks:
 * onSuccessVisitor, onSuccessVisitorPagination, onEmptyVisitor and onErrorVisitor. They share
 * vehicleList, the adapter, hasNEXT and cursorAFTER. onSuccessVisitor must run before any paging,
 * because it builds the adapter and installs the load-more listener. loadMoreVisitorVehicle
 * appends a placeholder row that onSuccessVisitorPagination then removes.
 */
package com.lanravik.sentinel.module.sentinelVehicle.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.vehiclelog.adapter.AdapterVehicleWithVisit
import com.lanravik.sentinel.module.vehiclelog.inter.ICallBackListClick
import com.lanravik.sentinel.module.vehiclelog.inter.ICallBackLogVisitor
import com.lanravik.sentinel.module.vehiclelog.model.ResLogWithVisitor
import com.lanravik.sentinel.module.vehiclelog.presenter.VehicleInsidePresenter

class VehicleAddVisitor : Fragment(), ICallBackLogVisitor,
    ICallBackListClick {

    companion object {
        fun newInstance(): Fragment {
            return VehicleAddVisitor()
        }
    }

    /**
     * Stays null until the first onSuccessVisitor, which creates a new adapter on every successful
     * first-page load.
     */
    var adapterVisitorVehicleOBJ: AdapterVehicleWithVisit? = null
    /**
     * Taken from the most recent page's cursor; while false, load-more events send no request.
     */
    var hasNEXT: Boolean = false
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by an
     * adapter notify call.
     */
    var vehicleList: ArrayList<ResLogWithVisitor.Visitor_Logs>? = null
    var accessToken: String = ""
    /**
     * Cursor of the last page received; it is passed to the pagination request so the next page
     * follows it.
     */
    var cursorAFTER: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_visitor_with_vehicle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The token is read once here and reused for both first-page and pagination requests.
        accessToken = SharedPreferenceHelper(activity!!).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)

        if (Util.isNetworkAvailable(activity!!)) {
            loadVisitorVehicle()
        } else {
            showSnackBar(resources.getString(R.string.no_internet))
        }

        // The refresh listener is installed even when the first load was skipped for lack of
        // network, so the user can retry by pulling.
        swipeRefresh()
    }

    private fun swipeRefresh() {

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeResources(R.color.colorPrimaryDark)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener{

            override fun onRefresh() {

                if (Util.isNetworkAvailable(activity!!)) {
                    loadVisitorVehicle()
                } else {
                    // No request is sent, so no callback will stop the spinner; it has to be
                    // stopped here.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                    showSnackBar(resources.getString(R.string.no_internet))
                }

            }
        })

    }

    private fun loadVisitorVehicle() {
        // Clearing first drops both loaded rows and any leftover placeholder; an adapter from an
        // earlier load still holds this list, so it is notified.
        if (vehicleList == null) vehicleList = ArrayList()
        vehicleList!!.clear()
        adapterVisitorVehicleOBJ?.notifyDataChanged()

        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        // An empty cursor asks for the first page; the result arrives in onSuccessVisitor,
        // onEmptyVisitor or onErrorVisitor.
        VehicleInsidePresenter().vehicleLogWithVisitor(accessToken, activity!!, this, "")

        requireView().findViewById<RecyclerView>(R.id.recycler).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(activity)
        // On the very first load the adapter is still null here; the real adapter is attached in
        // onSuccessVisitor.
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapterVisitorVehicleOBJ

    }

    override fun onSuccessVisitor(
        vehicle_logs: ArrayList<ResLogWithVisitor.Visitor_Logs>,
        cursors: ResLogWithVisitor.LogGuard_Cursor) {

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing   = false
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility                     = View.INVISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycler).visibility                       = View.VISIBLE
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility                  = View.GONE

        vehicleList!!.clear()
        vehicleList!!.addAll(vehicle_logs)

        // The adapter wraps vehicleList itself rather than a copy of the response.
        adapterVisitorVehicleOBJ = AdapterVehicleWithVisit(activity, vehicleList!!, this)

        val mLayoutManagerProdReq = LinearLayoutManager(activity)
        mLayoutManagerProdReq.orientation=LinearLayoutManager.VERTICAL

        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = mLayoutManagerProdReq
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapterVisitorVehicleOBJ

        // The cursor is saved before the load-more listener exists, so the first load-more sees
        // this page's hasNext and after values.
        hasNEXT = cursors.hasNext
        cursorAFTER  = cursors.after

        adapterVisitorVehicleOBJ!!.setLoadMoreListener(object : AdapterVehicleWithVisit.OnLoadMoreListener{
            override fun onLoadMore() {

                // Posting defers the insert to a later UI-thread message, so the list is not
                // changed while the RecyclerView is still dispatching the current scroll or
                // layout.
                requireView().findViewById<RecyclerView>(R.id.recycler).post {

                    if (Util.isNetworkAvailable(activity!!)) {
                        if (hasNEXT) {
                            loadMoreVisitorVehicle()
                        }
                    } else {
                        showSnackBar(resources.getString(R.string.no_internet))
                    }

                }

            }

        })

    }

    override fun onSuccessVisitorPagination(vehicle_logs: ArrayList<ResLogWithVisitor.Visitor_Logs>,
                                            cursors: ResLogWithVisitor.LogGuard_Cursor) {

        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE

        hasNEXT     = cursors.hasNext
        cursorAFTER = cursors.after

        // The last entry is the placeholder from loadMoreVisitorVehicle. For example, 10 rows plus
        // the placeholder make 11. Removing index 10 leaves 10, insertStart is 10, and a page of 5
        // is announced as rows 10 to 14.
        if (vehicleList!!.size != 0) {

            try {
                vehicleList!!.removeAt((vehicleList!!.size) - 1)
                adapterVisitorVehicleOBJ!!.notifyDataChanged()
                val insertStart = vehicleList!!.size
                vehicleList!!.addAll(vehicle_logs)
                adapterVisitorVehicleOBJ!!.notifyItemRangeInserted(insertStart, vehicle_logs.size)
            } catch (e: Exception) {
            }

        }
    }

    /**
     * The list was already cleared in loadVisitorVehicle, so only the views change here.
     */
    override fun onEmptyVisitor(empty: String) {

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing   = false
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility                     = View.INVISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycler).visibility                       = View.GONE
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility                  = View.VISIBLE

    }

    /**
     * Shown the same way as an empty result, but the no-data label shows the presenter's error
     * text.
     */
    override fun onErrorVisitor(error: String) {

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing   = false
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility                     = View.INVISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycler).visibility                       = View.GONE
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility                  = View.VISIBLE

        requireView().findViewById<CustomTextView>(R.id.txt_no_data).text                        = error
    }

    private fun loadMoreVisitorVehicle() {

        // append an empty placeholder entry before requesting the next page
        vehicleList!!.add(ResLogWithVisitor.Visitor_Logs(
            0, 0, "",
            "", "",
            "", ResLogWithVisitor.Visitor(0,"","", "",""),
                ArrayList<ResLogWithVisitor.VisitorUnitAssociations>().apply { add(
                    ResLogWithVisitor.VisitorUnitAssociations(
                        ResLogWithVisitor.VisitorUnit(""))
                )}))

        // The placeholder sits at the last index, for example index 10 when 10 rows were present.
        adapterVisitorVehicleOBJ!!.notifyItemInserted(vehicleList!!.size - 1)

        // The response comes back through onSuccessVisitorPagination, which replaces the
        // placeholder with the new page.
        VehicleInsidePresenter().vehicleLogVisitorPagination(accessToken, activity!!, this, cursorAFTER)

    }

    private fun showSnackBar(message: String) {
        // The cast requires the host activity to be VehicleListActivity; any other host throws
        // ClassCastException.
        CommonStaticClass().hideKeyboardView(activity!! as VehicleListActivity)
        CommonSnackBar().setSnackBar(activity!!,
            requireView().findViewById<LinearLayout>(R.id.rootLayout), message)
    }

    override fun vehicleListClick(visitorData: ResLogWithVisitor.Visitor_Logs) {

    }

}
