/*
 * Shows a dashboard of live counts for visitors, guests, pending approvals, deliveries, regular
 * visitors and vehicles, and opens the matching screen when a tile or button is tapped. When the
 * view is created, loadData asks a new DashboardPresenter for the figures, passing the stored
 * access token, this fragment as the ICallBackDashBoard and a ProgressDialog. The presenter
 * answers through onSuccess, onForceLogout or onError, and each of them dismisses that dialog and
 * stops the swipe-refresh indicator. Pull-to-refresh runs the same load without showing the
 * dialog. Before some screens are opened, a tab name is saved in SharedPref.
 */
package com.lanravik.sentinel.module.sentinelDashboard.view

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.sentinelDashboard.inter.ICallBackDashBoard
import com.lanravik.sentinel.module.sentinelDashboard.model.Data
import com.lanravik.sentinel.module.sentinelDashboard.presenter.DashboardPresenter
import com.lanravik.sentinel.module.sentinelDelivery.view.DeliveryInsideActivity
import com.lanravik.sentinel.module.sentinelDelivery.view.DeliveryLogActivity
import com.lanravik.sentinel.module.sentinelDelivery.view.DeliverySearchActivity
import com.lanravik.sentinel.module.sentinelRegularVisitor.view.RegularVisitorEntry
import com.lanravik.sentinel.module.sentinelRegularVisitor.view.RegularVisitorInsideActivity
import com.lanravik.sentinel.module.sentinelRegularVisitor.view.RegularVisitorLogActivity
import com.lanravik.sentinel.module.sentinelVehicle.view.VehicleAddActivity
import com.lanravik.sentinel.module.sentinelVehicle.view.VehicleListActivity
import com.lanravik.sentinel.module.sentinelVehicle.view.VehicleLogActivity
import com.lanravik.sentinel.module.sentinelVisitorList.view.VisitorListActivity
import com.lanravik.sentinel.module.sentinelVisitorLog.view.VisitorLogActivity
import com.lanravik.sentinel.module.sentinelVisitorLog.view.VisitorSearchActivity

/**
 * Holds no view fields, so every widget is found again through requireView(). That call throws
 * when the fragment has no view, so the presenter's callbacks must arrive while the view exists.
 */
class DashboardFragment : Fragment(), ICallBackDashBoard {
    companion object {
        /**
         * Returns a plain instance with no arguments bundle, typed as Fragment.
         */
        fun newInstance(): Fragment {
            return DashboardFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because loadData and the helpers below use
        // requireView(), which only returns a view once onCreateView has returned.
        loadData("LOAD")
        initClickEvent()
        swipeRefresh()

    }

    /**
     * type "LOAD" shows the blocking dialog. Any other value, such as "REFRESH" from the swipe
     * listener, relies on the swipe indicator alone. The dialog is built either way and handed to
     * the presenter, so every callback gets a dialog to dismiss.
     */
    fun loadData(type: String){
        if (Util.isNetworkAvailable(requireActivity())) {
            // The cast throws ClassCastException if this fragment is hosted by any activity other
            // than DashboardActivity.
            val progressDialog = ProgressDialog(requireActivity() as DashboardActivity, R.style.MyAlertDialogStyle)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage(resources.getString(R.string.loading))
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            // Cannot be cancelled by back or by an outside touch, so the dialog stays up until one
            // of the callbacks dismisses it.
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)

            // a refresh shows the swipe indicator instead of the dialog
            if (type == "LOAD"){
                progressDialog.show()
            }
            // The token is read from SharedPreferenceHelper under ACCESS_TOKEN on its first use,
            // which is the presenter call below.
            val accessToken: String by lazy{
                SharedPreferenceHelper(requireActivity()).getStringValue(
                    SharedPreferenceHelper.ACCESS_TOKEN
                )
            }
            // A new presenter is made for each load, and this fragment receives the result through
            // the ICallBackDashBoard methods.
            DashboardPresenter().dashBoard(requireActivity(),this, accessToken, progressDialog)
        } else {
            // With no network, no dialog is created, so only the swipe indicator left by a pull
            // needs clearing before the no-internet snack bar is shown.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            showSnackBar(resources.getString(R.string.no_internet))
        }
    }

    /**
     * Three visitor tiles open VisitorListActivity and differ only in the tab saved first
     * ("DEFAULT", "GUEST", "PENDING"). The two vehicle tiles work the same way with
     * VehicleListActivity ("COMMERCIAL", "WITH_VISITOR"). Each value is saved before
     * startActivity, so it is already stored when the screen is launched.
     */
    private fun initClickEvent() {
        val sharedObj = SharedPref(activity)

        requireView().findViewById<LinearLayout>(R.id.ll_inside).setOnClickListener {
            sharedObj.setVisitorOpenTab("DEFAULT")
            startActivity(Intent(activity, VisitorListActivity::class.java))
        }

        requireView().findViewById<LinearLayout>(R.id.ll_guest).setOnClickListener {
            sharedObj.setVisitorOpenTab("GUEST")
            startActivity(Intent(activity, VisitorListActivity::class.java))
        }

        requireView().findViewById<LinearLayout>(R.id.ll_pending).setOnClickListener {
            sharedObj.setVisitorOpenTab("PENDING")
            startActivity(Intent(activity, VisitorListActivity::class.java))
        }

        requireView().findViewById<CustomButton>(R.id.button_add_visitor).setOnClickListener {
            startActivity(Intent(activity, VisitorSearchActivity::class.java))
        }

        requireView().findViewById<CustomButton>(R.id.button_add_delivery_visitor).setOnClickListener {
            startActivity(Intent(activity, DeliverySearchActivity::class.java))
        }

        requireView().findViewById<LinearLayout>(R.id.ll_inside_delivery).setOnClickListener {
            startActivity(Intent(activity, DeliveryInsideActivity::class.java))
        }

        requireView().findViewById<CustomButton>(R.id.button_log_delivery_visitor).setOnClickListener {
            startActivity(Intent(activity, DeliveryLogActivity::class.java))
        }

        requireView().findViewById<CustomButton>(R.id.button_add_vehicle).setOnClickListener {
            startActivity(Intent(activity, VehicleAddActivity::class.java))
        }

        requireView().findViewById<LinearLayout>(R.id.ll_inside_commercials).setOnClickListener {
            sharedObj.setVehicleOpenTab("COMMERCIAL")
            startActivity(Intent(activity, VehicleListActivity::class.java))
        }

        requireView().findViewById<LinearLayout>(R.id.ll_vehicle_with_visitor).setOnClickListener {
            sharedObj.setVehicleOpenTab("WITH_VISITOR")
            startActivity(Intent(activity, VehicleListActivity::class.java))
        }

        requireView().findViewById<CustomButton>(R.id.button_add_regular_visitor).setOnClickListener {
            startActivity(Intent(activity, RegularVisitorEntry::class.java))
        }

        requireView().findViewById<CustomButton>(R.id.button_log_visitor).setOnClickListener {
            startActivity(Intent(activity, VisitorLogActivity::class.java))
        }

        requireView().findViewById<CustomButton>(R.id.button_log_regular_visitor).setOnClickListener {
            startActivity(Intent(activity, RegularVisitorLogActivity::class.java))
        }

        requireView().findViewById<LinearLayout>(R.id.ll_inside_regular).setOnClickListener {
            startActivity(Intent(activity, RegularVisitorInsideActivity::class.java))
        }

        requireView().findViewById<CustomButton>(R.id.button_log_vehicle).setOnClickListener {
            startActivity(Intent(activity, VehicleLogActivity::class.java))
        }

    }


    private fun showSnackBar(message: String) {
        // The snack bar is anchored to rootLayout, which must exist in fragment_dashboard.
        val bar = CommonSnackBar()
        bar.setSnackBar(requireActivity(), requireView().findViewById<LinearLayout>(R.id.rootLayout), message)
    }

    private fun swipeRefresh(){
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeResources(R.color.colorPrimaryDark)
        // A pull reloads with "REFRESH", so no dialog appears. The spinning indicator is switched
        // off by a callback or by the offline branch of loadData.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            loadData("REFRESH")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(str_response: Data, progressDialog: ProgressDialog) {
        // The presenter may call back off the main thread, so all view work is posted to the UI
        // thread. Each count is shown as its toString(); for example, a pending_approval_count of
        // 3 shows "3".
        ThreadUtils.runOnUiThread {
            progressDialog.dismiss()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            requireView().findViewById<CustomTextView>(R.id.txt_inside_visitor).text = str_response.currently_inside_visitors_count.toString()
            requireView().findViewById<CustomTextView>(R.id.txt_pending_count).text = str_response.pending_approval_count.toString()
            requireView().findViewById<CustomTextView>(R.id.txt_vehicle_visitor_count).text = str_response.vehicle_with_visitor.toString()
            requireView().findViewById<CustomTextView>(R.id.txt_inside_commercial_vehicles).text = str_response.only_vehicle.toString()
            requireView().findViewById<CustomTextView>(R.id.txt_inside_guest).text = str_response.pre_visitor_count.toString()
            requireView().findViewById<CustomTextView>(R.id.txt_inside_regular_visitor).text = str_response.regular_visitor_inside.toString()
            requireView().findViewById<CustomTextView>(R.id.txt_inside_delivery).text = str_response.ecommerce_or_vendor_count.toString()
            val sharedObj = SharedPref(activity)
            // The alert start and end times from sentinel_alert_config are saved in SharedPref on
            // every successful load, replacing the earlier values.
            sharedObj.setAlarmStartTime(str_response.sentinel_alert_config.alert_start_time)
            sharedObj.setAlarmEndTime(str_response.sentinel_alert_config.alert_end_time)
        }
    }

    /**
     * Unlike onSuccess, this touches views directly, so it must be called on the main thread. The
     * call-status flag is read before both preference stores are cleared, because clearing would
     * lose it. A value of "1" then stops the second service. LoginActivity is started and the host
     * activity finished, so back does not return to the dashboard.
     */
    override fun onForceLogout(onSessionExpire: String, progressDialog: ProgressDialog) {
        progressDialog.dismiss()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        Toast.makeText(activity, onSessionExpire, Toast.LENGTH_SHORT).show()
        requireActivity().stopService(Intent(context, MyService::class.java))
        val sharedPref = SharedPref(context)
        val knowlarityStatus = sharedPref.knowlarityCallStatus
        SharedPreferenceHelper(requireActivity()).clearPreference()
        SharedPref(context).clearShared()
        sharedPref.clearShared()
        if (knowlarityStatus == "1") {
            requireActivity().stopService(Intent(context, SyncService::class.java))
        }
        requireActivity().startActivity(Intent(context, LoginActivity::class.java))
        requireActivity().finish()
    }

    /**
     * Must also be called on the main thread. It only clears the loading UI and shows the message,
     * so the counts from the last successful load stay on screen.
     */
    override fun onError(onError: String, progressDialog: ProgressDialog) {
        progressDialog.dismiss()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        Toast.makeText(activity, onError, Toast.LENGTH_SHORT).show()
    }

}
