/*
 * Searches vehicles by number as the user types and shows the results in a paged list. Each edit
 * of the search field starts a presenter request once the trimmed text has two or more characters,
 * and the presenter reports back through the ICallBackSearchVehicle methods here. A first-page
 * success replaces the list and installs a new adapter whose load-more listener requests further
 * pages using hasNEXT and cursorAFTER. Each page request appends a blank row, which the pagination
 * callback removes before adding the new page. Empty and failure results hide the list and share
 * one text view for their message.
 */
package com.lanravik.sentinel.module.sentinelVehicle.view

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.vehicleSearch.adapter.VehicleSearchAdapter
import com.lanravik.sentinel.module.vehicleSearch.inter.ICallBackSearchVehicle
import com.lanravik.sentinel.module.vehicleSearch.model.Cursors
import com.lanravik.sentinel.module.vehicleSearch.model.Owner
import com.lanravik.sentinel.module.vehicleSearch.model.ParkingSpaces
import com.lanravik.sentinel.module.vehicleSearch.model.UnitData
import com.lanravik.sentinel.module.vehicleSearch.model.UnitOccupancy
import com.lanravik.sentinel.module.vehicleSearch.model.Vehicle_List
import com.lanravik.sentinel.module.vehicleSearch.presenter.VehicleSearchPresenter
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackVisitorSearchClick

class VehicleSearchFragment : Fragment(), ICallBackSearchVehicle,
    ICallBackVisitorSearchClick {
    /**
     * Assigned only in onSuccessSearch. Because it is lateinit, loadMoreVehicle and
     * onSuccessSearchPagination need a first page to have arrived; this holds because the
     * load-more listener is only installed in onSuccessSearch.
     */
    private lateinit var adapterVehicleSearchOBJ: VehicleSearchAdapter
    /**
     * Paging state written by both success callbacks and read by the load-more listener: hasNEXT
     * decides whether another page is requested, and cursorAFTER is the cursor sent with that
     * request.
     */
    var hasNEXT = false
    /**
     * Backing list shared with the adapter, so any in-place change here must be followed by an
     * adapter notify call. It is created in initData, before any search can start.
     */
    private var vehicleList: ArrayList<Vehicle_List>? = null
    var cursorAFTER: String = ""
    /**
     * Holds the layout's original empty-state text, so onEmptySearch can restore it after
     * onFailureSearch has overwritten the same view with an error.
     */
    private var noDataText: CharSequence = ""


    companion object {
        /**
         * Returns a fresh instance with no arguments bundle; all state is built in onViewCreated.
         */
        fun newInstance(): Fragment {
            return VehicleSearchFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_vehicle_search, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than earlier because initData uses requireView().
        initData()
    }

    private fun initData() {
        vehicleList = ArrayList()
        noDataText = requireView().findViewById<CustomTextView>(R.id.txt_no_data).text
        // Combines the plain-text class with the visible-password variation, so typed characters
        // are shown as entered.
        requireView().findViewById<CustomEditText>(R.id.etVehicle).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        requireView().findViewById<CustomEditText>(R.id.etVehicle).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
                // Searches only when the trimmed text has two or more characters. "AB" sends a
                // request, while " A " trims to "A" and instead hides the list, the message and
                // the spinner. Every qualifying keystroke starts its own request.
                if (s.toString().trim().length>1){
                    searchVehicle(s.toString().trim())
                }else{
                    requireView().findViewById<RecyclerView>(R.id.recycleVehicle).visibility=View.GONE
                    requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility=View.INVISIBLE
                    requireView().findViewById<ProgressBar>(R.id.progressSearch).visibility = View.INVISIBLE
                }
            }
        })
    }

    private fun searchVehicle(vehicle_number: String) {
        // Without a network, no request is made and only a snackbar is shown; the spinner keeps
        // its current state.
        if (Util.isNetworkAvailable(activity!!)) {
            requireView().findViewById<ProgressBar>(R.id.progressSearch).visibility =
                    View.VISIBLE
            // The lazy delegate reads the stored token on first use, which is the argument
            // evaluation below, so the token is fetched again for every search.
            val accessToken: String by lazy {
                val sharedPreferenceHelper = SharedPreferenceHelper(activity!!)
                sharedPreferenceHelper.getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
            }
            // A new presenter is created for each request; results come back through this
            // fragment's callbacks.
            val VehicleSearchPresenterOBJ =
                VehicleSearchPresenter()
            VehicleSearchPresenterOBJ.vehicleSearch(
                activity!!,
                this,
                accessToken,
                vehicle_number
            )

        } else {
            showSnackBar(resources.getString(R.string.no_internet))
        }
    }

    fun showSnackBar(message: String) {
        // The cast requires the host activity to be a DashboardActivity. The keyboard is hidden
        // before the snackbar is shown on rl_root.
        CommonStaticClass().hideKeyboardView(activity!! as DashboardActivity)
        CommonSnackBar().setSnackBar(
            activity!!,
            requireView().findViewById<RelativeLayout>(R.id.rl_root),
            message
        )
    }

    override fun onFailureSearch(onFailure: String) {
        requireView().findViewById<RecyclerView>(R.id.recycleVehicle).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progressSearch).visibility = View.INVISIBLE
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.VISIBLE
        // The failure text replaces the no-data message. onEmptySearch puts the no-data text
        // back.
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).text = onFailure
    }

    override fun onSuccessSearch(vehicle_list: ArrayList<Vehicle_List>, cursors: Cursors) {
        hasNEXT=cursors.hasNext
        cursorAFTER=cursors.after
        requireView().findViewById<ProgressBar>(R.id.progressSearch).visibility = View.INVISIBLE
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.INVISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycleVehicle).visibility = View.VISIBLE
        // The same list object is refilled, and a new adapter and layout manager are attached, so
        // each first-page result replaces whatever the previous search showed.
        vehicleList!!.clear()
        vehicleList!!.addAll(vehicle_list)
        adapterVehicleSearchOBJ = VehicleSearchAdapter(activity, vehicleList!!)
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recycleVehicle).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycleVehicle).adapter = adapterVehicleSearchOBJ

        adapterVehicleSearchOBJ.setLoadMoreListener(object : VehicleSearchAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                // Deferred to the RecyclerView's message queue
                requireView().findViewById<RecyclerView>(R.id.recycleVehicle).post {
                    // hasNEXT and cursorAFTER are read when the posted block runs, so they reflect
                    // the latest page received; with no next page, nothing happens.
                    if (Util.isNetworkAvailable(activity!!)) {
                        if (hasNEXT) {
                            loadMoreVehicle(cursorAFTER)
                        }
                    } else {
                        showSnackBar(resources.getString(R.string.no_internet))
                    }
                }
            }
        })
    }

    override fun onSuccessSearchPagination(vehicle_list: ArrayList<Vehicle_List>, cursors: Cursors) {
        hasNEXT=cursors.hasNext
        cursorAFTER=cursors.after
        // The last entry is the blank row that loadMoreVehicle added before requesting this page,
        // so it is removed before the page is appended. Example: 10 results plus the blank row
        // make 11; removing the row leaves 10, so insertStart is 10 and a 5-item page fills
        // positions 10 to 14.
        if (vehicleList!!.size != 0) {
            try {
                vehicleList!!.removeAt(vehicleList!!.size - 1)
                adapterVehicleSearchOBJ.notifyDataChanged()
                val insertStart = vehicleList!!.size
                vehicleList!!.addAll(vehicle_list)
                adapterVehicleSearchOBJ.notifyItemRangeInserted(
                    insertStart,
                    vehicle_list.size
                )

            } catch (e: java.lang.Exception) {
            }
        }
    }

    override fun onEmptySearch() {
        requireView().findViewById<RecyclerView>(R.id.recycleVehicle).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progressSearch).visibility = View.INVISIBLE
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).text = noDataText
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.VISIBLE
    }

    /**
     * The parameter shadows the field of the same name; the only caller passes the field's current
     * value.
     */
    fun loadMoreVehicle(cursorAFTER: String){
        val accessToken: String by lazy {
            val sharedPreferenceHelper = SharedPreferenceHelper(activity!!)
            sharedPreferenceHelper.getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        }
        // Appends a blank row with zero and empty fields and notifies it as the last position;
        // onSuccessSearchPagination removes this row when the next page arrives.
        vehicleList!!.add(
            Vehicle_List(
                0,
                "",
                    "",
                    "",
                    "",
                    0,
                    Owner(
                        0,
                        "",
                        "",
                        "",
                        "", arrayListOf(
                            UnitOccupancy(
                                UnitData(arrayListOf(ParkingSpaces(
                                    ""
                                )))))
                    )))

        adapterVehicleSearchOBJ.notifyItemInserted(vehicleList!!.size - 1)
        val VehicleSearchPresenterOBJ = VehicleSearchPresenter()
        // The query is read again from the search field, so the page is requested for the text
        // shown now, paired with the cursor from the previous page.
        VehicleSearchPresenterOBJ.vehicleSearchPagination(
            activity!!,
            this,
            accessToken,
            cursorAFTER,
            requireView().findViewById<CustomEditText>(R.id.etVehicle).text.toString()
        )
    }

    override fun onclickUnit(unit_no: String, unit_id: Int, phone_no: String) {
    }

}
