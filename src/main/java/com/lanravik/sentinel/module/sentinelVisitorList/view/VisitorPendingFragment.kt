/*
 * Shows the visitors waiting for approval as a paged RecyclerView list and passes approve/deny,
 * resend-notification and phone-call actions from the adapter to PendingApprovalPresenter and
 * PresenterExotel. After onViewCreated reads the access token, pendingVisitor asks
 * VisitorInsidePresenter for the first page, and the presenter answers through one of the
 * onSuccess, onEmpty or onError callbacks, which switch to the main thread and rebuild the adapter
 * over visitorPendingList. The adapter's load-more listener calls loadMore, which appends a
 * placeholder row and requests the next page with cursorAFTER; onSuccessVisitorListPagination then
 * removes that row and appends the page. progressDialogOBJ is shown before each action request and
 * dismissed in its result callbacks, and a JSON record in SharedPref carries the unit id and call
 * status of the last phone call between the call handlers and the list refresh.
 */
package com.lanravik.sentinel.module.sentinelVisitorList.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.exoTel.inter.ICallBackExoTel
import com.lanravik.sentinel.module.exoTel.presenter.PresenterExotel
import com.lanravik.sentinel.module.sentinelDashboard.model.ModelPendingVisitorUnit
import com.lanravik.sentinel.module.visitorLog.model.Cursors
import com.lanravik.sentinel.module.visitorLog.model.PendingVisitor
import com.lanravik.sentinel.module.visitorLog.model.PendingVisitorBlock
import com.lanravik.sentinel.module.visitorLog.model.Unit
import com.lanravik.sentinel.module.visitorLog.model.UnitOccupancyPending
import com.lanravik.sentinel.module.visitorLog.model.UnitOccupancyUser
import com.lanravik.sentinel.module.visitorLog.model.VisitorListPending
import com.lanravik.sentinel.module.visitorLog.presenter.VisitorInsidePresenter
import com.lanravik.sentinel.module.visitorPending.adapter.VisitorPendingApprovalAdapter
import com.lanravik.sentinel.module.visitorPending.inter.ICallBackPendingApproval
import com.lanravik.sentinel.module.visitorPending.presenter.PendingApprovalPresenter
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackVisitorPending

import dmax.dialog.SpotsDialog

class VisitorPendingFragment : Fragment(), ICallBackVisitorPending, ICallBackPendingApproval, ICallBackExoTel {

    /**
     * Cursor from the latest successful response, handed to loadMore as the after-cursor; starts
     * empty, the same empty value pendingVisitor sends for a first page.
     */
    var cursorAFTER = ""
    /**
     * Unit filter that the by-unit load-more listener sends with the next-page request; it starts
     * empty and is public.
     */
    var visitorUnitID = ""
    /**
     * Read once in onViewCreated before the first request; every presenter call in this fragment
     * passes it.
     */
    private var accessToken = ""
    /**
     * Set from each success response; load-more listeners do nothing while it is false.
     */
    var hasNEXT = false
    /**
     * Rebuilt on every non-paginated success. A first-page success has to set it before loadMore
     * or the approve/deny callbacks run, because touching an unset lateinit throws.
     */
    lateinit var visitorPendingAdapterOBJ: VisitorPendingApprovalAdapter
    /**
     * Backing list that is handed to each new adapter, so changes here followed by a notify call
     * are what the screen shows.
     */
    lateinit var visitorPendingList: ArrayList<VisitorListPending>
    /**
     * Assigned by each action that opens the spinner dialog, and dismissed by that action's result
     * callbacks; a callback arriving before any assignment would throw on the unset lateinit.
     */
    private lateinit var progressDialogOBJ: SpotsDialog
    private var unitHistoryList: ArrayList<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        containerVG: ViewGroup?,
        savedInstanceStateB: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_visitor_pending, containerVG, false)
    }

    override fun onViewCreated(viewVG: View, savedInstanceStateB: Bundle?) {
        super.onViewCreated(viewVG, savedInstanceStateB)
        // activity!! throws if the fragment is detached; the token has to be stored before
        // pendingVisitor, which sends it.
        accessToken = SharedPreferenceHelper(activity!!).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)

        pendingVisitor()
        swipeRefresh()
    }

    /**
     * Starts a fresh load. The list is replaced with an empty one, then either the progress bar is
     * shown and the first page is requested with empty cursor, phone and unit values, or, when
     * offline, a snackbar that also stops the refresh spinner is shown.
     */
    fun pendingVisitor(){
        visitorPendingList = ArrayList()
        unitHistoryList = ArrayList()

        if (Util.isNetworkAvailable(activity!!)){
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

            val presenterOBJ = VisitorInsidePresenter()
            presenterOBJ.visitorPendingApproval(activity!!, this,accessToken,"","","")
        }else{
            showSnackBar(resources.getString(R.string.no_internet))
        }
    }

    /**
     * A pull-to-refresh reloads the whole first page; the spinner is cleared by the success, empty
     * and error callbacks, or by showSnackBar when offline.
     */
    private fun swipeRefresh(){
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            pendingVisitor()
        }
    }

    fun showSnackBar(message: String){
        // Stops the pull-to-refresh spinner first, so an offline refresh that ends here does not
        // leave it spinning.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        val snackBarOBJ = CommonSnackBar()
        snackBarOBJ.setSnackBar(activity!!, requireView().findViewById<LinearLayout>(R.id.rootLayout), message)
    }

    /**
     * Requests the list filtered by inputNumber, passed in the slot where loadMore passes its
     * phone filter, with an empty cursor and unit.
     */
    fun searchByPhone(inputNumber: String) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        val presenterOBJ = VisitorInsidePresenter()
        presenterOBJ.visitorPendingApprovalList(activity!!, this,accessToken,"",inputNumber,"")
    }

    /**
     * First-page result. The body runs through ThreadUtils.runOnUiThread so the view work happens
     * on the main thread whichever thread the presenter calls from.
     */
    override fun onSuccessVisitorList(
        visitor_logs: ArrayList<VisitorListPending>,
        cursors: Cursors,
        phone_number: String
    ) {
        ThreadUtils.runOnUiThread {
            val sharedPref = SharedPref(activity!!)
            val gson = Gson()
            // Reads the stored record of the last phone call; Gson returns null for a missing
            // value, which skips the refresh below.
            val pendingVisitorUnit = gson.fromJson(sharedPref.getPendingVisitorUnit(), ModelPendingVisitorUnit::class.java)

            if (pendingVisitorUnit != null){
                // This fragment writes "TRUE" when it places a call; only a record set to "FALSE"
                // causes the first visitor with a matching unit id to be saved back as JSON
                // through setPendingVisitorUnitData.
                if (pendingVisitorUnit.call_status == "FALSE"){
                    for (i in 0 until visitor_logs.size){
                        if (visitor_logs[i].unit.id == pendingVisitorUnit.unit_id){
                            sharedPref.setPendingVisitorUnitData(gson.toJson(visitor_logs[i]))
                            break
                        }
                    }
                }
            }

            hasNEXT = cursors.hasNext
            cursorAFTER = cursors.after
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.INVISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycler).visibility = View.VISIBLE
            // clear plus addAll keep the same list instance, and the new adapter replaces the
            // previous one together with its load-more listener.
            visitorPendingList.clear()
            visitorPendingList.addAll(visitor_logs)
            visitorPendingAdapterOBJ = VisitorPendingApprovalAdapter(activity, visitorPendingList, this)

            val layoutManagerOBJ = LinearLayoutManager(activity)
            layoutManagerOBJ.orientation = LinearLayoutManager.VERTICAL
            requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManagerOBJ
            visitorPendingAdapterOBJ.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.recycler).adapter = visitorPendingAdapterOBJ

            // The listener captures this response's phone_number, so later pages keep the same
            // phone filter. post queues the check on the main thread, to run after the current
            // callback returns, before loadMore changes the list.
            visitorPendingAdapterOBJ.setLoadMoreListener(object : VisitorPendingApprovalAdapter.OnLoadMoreListener {
                override fun onLoadMore() {
                    requireView().findViewById<RecyclerView>(R.id.recycler).post {
                        if (Util.isNetworkAvailable(activity!!)) {
                            // With no next page nothing is added, so no placeholder row appears.
                            if (hasNEXT) {
                                loadMore(cursorAFTER, phone_number, "")
                            }
                        } else {
                            showSnackBar(resources.getString(R.string.no_internet))
                        }
                    }
                }
            })
        }
    }

    /**
     * Result of a unit-filtered load. It follows the first-page path without refreshing the stored
     * call record, and its load-more sends visitorUnitID as the unit with an empty phone.
     */
    override fun onSuccessVisitorListByUnit(
        visitor_logs: ArrayList<VisitorListPending>,
        cursors: Cursors
    ) {
        ThreadUtils.runOnUiThread {
            hasNEXT = cursors.hasNext
            cursorAFTER = cursors.after

            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.INVISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycler).visibility = View.VISIBLE
            visitorPendingList.clear()
            visitorPendingList.addAll(visitor_logs)
            visitorPendingAdapterOBJ = VisitorPendingApprovalAdapter(activity, visitorPendingList, this)

            val layoutManagerOBJ = LinearLayoutManager(activity)
            layoutManagerOBJ.orientation = LinearLayoutManager.VERTICAL
            requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManagerOBJ
            visitorPendingAdapterOBJ.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.recycler).adapter = visitorPendingAdapterOBJ

            visitorPendingAdapterOBJ.setLoadMoreListener(object : VisitorPendingApprovalAdapter.OnLoadMoreListener {
                override fun onLoadMore() {
                    requireView().findViewById<RecyclerView>(R.id.recycler).post {
                        if (Util.isNetworkAvailable(activity!!)) {
                            if (hasNEXT) {
                                loadMore(cursorAFTER, "", visitorUnitID)
                            }
                        } else {
                            showSnackBar(resources.getString(R.string.no_internet))
                        }
                    }
                }
            })
        }
    }

    /**
     * Next-page result. It refreshes the stored call record as the first page does, then swaps the
     * placeholder for the new rows instead of rebuilding the adapter.
     */
    override fun onSuccessVisitorListPagination(
        visitor_logs: ArrayList<VisitorListPending>,
        cursors: Cursors
    ) {
        ThreadUtils.runOnUiThread {
            val sharedPref = SharedPref(activity!!)
            val gson = Gson()
            val pendingVisitorUnit = gson.fromJson(sharedPref.getPendingVisitorUnit(), ModelPendingVisitorUnit::class.java)

            if (pendingVisitorUnit != null){
                if (pendingVisitorUnit.call_status == "FALSE"){
                    for (i in 0 until visitor_logs.size){
                        if (visitor_logs[i].unit.id == pendingVisitorUnit.unit_id){
                            sharedPref.setPendingVisitorUnitData(gson.toJson(visitor_logs[i]))
                            break
                        }
                    }
                }
            }

            hasNEXT = cursors.hasNext
            cursorAFTER = cursors.after

            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.INVISIBLE
            // A page that arrives while the list is empty, for example after onEmptyVisitorList
            // cleared it, is dropped.
            if (visitorPendingList.size != 0) {
                try {
                    // drop the placeholder row added by loadMore before appending the next page
                    visitorPendingList.removeAt(visitorPendingList.size - 1)
                    visitorPendingAdapterOBJ.notifyDataChanged()
                    visitorPendingList.addAll(visitor_logs)
                    // The inserted range starts where the old rows end. Example: 10 rows plus the
                    // placeholder give 11, removing it leaves 10, adding 5 gives 15, so positions
                    // 10 to 14 are announced as inserted.
                    visitorPendingAdapterOBJ.notifyItemRangeInserted(visitorPendingList.size - visitor_logs.size, visitor_logs.size)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Result of a phone-number load. It rebuilds the adapter like the first page but skips the
     * stored call record, and its load-more keeps phone_number as the filter.
     */
    override fun onSuccessVisitorListPhone(
        visitor_logs: ArrayList<VisitorListPending>,
        cursors: Cursors,
        phone_number: String
    ) {
        ThreadUtils.runOnUiThread {
            hasNEXT = cursors.hasNext
            cursorAFTER = cursors.after

            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.INVISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycler).visibility = View.VISIBLE
            visitorPendingList.clear()
            visitorPendingList.addAll(visitor_logs)
            visitorPendingAdapterOBJ = VisitorPendingApprovalAdapter(activity, visitorPendingList, this)

            val layoutManagerOBJ = LinearLayoutManager(activity)
            layoutManagerOBJ.orientation = LinearLayoutManager.VERTICAL
            requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManagerOBJ
            requireView().findViewById<RecyclerView>(R.id.recycler).adapter = visitorPendingAdapterOBJ

            visitorPendingAdapterOBJ.setLoadMoreListener(object : VisitorPendingApprovalAdapter.OnLoadMoreListener {
                override fun onLoadMore() {
                    requireView().findViewById<RecyclerView>(R.id.recycler).post {
                        if (Util.isNetworkAvailable(activity!!)) {
                            if (hasNEXT) {
                                loadMore(cursorAFTER, phone_number, "")
                            }
                        } else {
                            showSnackBar(resources.getString(R.string.no_internet))
                        }
                    }
                }
            })
        }
    }

    /**
     * Pages forward from cursorAFTER using whichever phone or unit filter the calling listener
     * captured; an empty string leaves that filter unset, as in pendingVisitor.
     */
    fun loadMore(cursorAFTER: String, userPhone: String, unitNumber: String){
        // empty item shown as the loading row while the next page is fetched
        val visitoringList = VisitorListPending(
            0,
            "",
            "",
            Unit(
                "",
                "",
                "",
                "",
                "",
                PendingVisitorBlock(""),
                arrayListOf(
                    UnitOccupancyPending(
                        UnitOccupancyUser(
                            ""
                        )
                    )
                )
            ),
            PendingVisitor("", "", "", "", "", "")
        )

        // The placeholder is appended and announced at the last index before the request goes out;
        // the pagination callback takes the last row to be this placeholder and removes it.
        visitorPendingList.add(visitoringList)
        visitorPendingAdapterOBJ.notifyItemInserted(visitorPendingList.size - 1)

        val presenterOBJ = VisitorInsidePresenter()
        presenterOBJ.visitorPendingApprovalPagination(activity!!, this,accessToken,cursorAFTER,userPhone,unitNumber)
    }

    /**
     * Shows the no-data text in place of the list. Unlike onEmptyVisitorList it leaves
     * visitorPendingList and the refresh spinner untouched and does not switch threads itself.
     */
    override fun onEmptyVisitorListPhone() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycler).visibility = View.INVISIBLE
    }

    /**
     * Clears the list so the size check in the pagination callback drops any late page, then swaps
     * the list for the no-data text and stops the spinner.
     */
    override fun onEmptyVisitorList() {
        ThreadUtils.runOnUiThread(Runnable {
            visitorPendingList.clear()
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycler).visibility = View.INVISIBLE
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        })
    }

    /**
     * Same as the empty case, but the no-data view shows the server's error_message.
     */
    override fun onErrorVisitorList(error_message: String) {
        ThreadUtils.runOnUiThread(Runnable {
            visitorPendingList.clear()
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycler).visibility = View.INVISIBLE
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.VISIBLE
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).text = error_message
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        })
    }

    /**
     * Builds the request body and asks for confirmation. "AUTHORIZED" gets the approve wording and
     * any other type gets the deny wording; nothing is sent until Proceed is tapped.
     */
    override fun onClickApproveDeny(
        position: Int,
        authorization_id: Int,
        authorization_type: String
    ) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("authorization_id", authorization_id)
        jsonObject.addProperty("authorization_type", authorization_type)

        val approveDenyMsg = if (authorization_type == "AUTHORIZED"){
            "Do you want to Approve this visitor ?"
        } else{
            "Do you want to Deny this visitor ?"
        }
        dialogApproveDeny(approveDenyMsg,jsonObject, position)
    }

    /**
     * Shows the spinner dialog and asks the presenter to resend the approval notification for
     * authorization_id; position is passed along with the request.
     */
    override fun onClickRequestApproval(position: Int, authorization_id: Int) {
        val commonStaticClassOBJ = CommonStaticClass()
        progressDialogOBJ = commonStaticClassOBJ.showProgressDialog(activity!!)

        val jsonObject = JsonObject()
        jsonObject.addProperty("authorization_id", authorization_id)

        val presenterOBJ = PendingApprovalPresenter()
        presenterOBJ.notificationResend(activity!!, accessToken, jsonObject, position, this)
    }

    /**
     * Removes the approved row at the adapter's position and rebinds all rows; for example,
     * approving position 1 of 3 leaves 2 rows, and when none remain the no-data text appears over
     * the empty list.
     */
    override fun onClickApproveSuccess(position: Int) {
        progressDialogOBJ.dismiss()
        visitorPendingList.removeAt(position)
        visitorPendingAdapterOBJ.notifyDataSetChanged()

        if (visitorPendingList.size == 0) {
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.VISIBLE
        }
    }

    /**
     * Same removal as approval, for a denied visitor.
     */
    override fun onClickDenySuccess(position: Int) {
        progressDialogOBJ.dismiss()
        visitorPendingList.removeAt(position)
        visitorPendingAdapterOBJ.notifyDataSetChanged()

        if (visitorPendingList.size == 0) {
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.VISIBLE
        }
    }

    /**
     * The list is left unchanged; only the dialog closes and the server message is shown as a
     * toast.
     */
    override fun onClickApproveDenyFailure(jsonMessage: String) {
        progressDialogOBJ.dismiss()
        Toast.makeText(activity, jsonMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onSuccessResendNotification() {
        progressDialogOBJ.dismiss()
    }

    override fun onFailureResendNotification() {
        progressDialogOBJ.dismiss()
    }

    /**
     * Shows the spinner, starts the call through PresenterExotel, and right away stores the unit's
     * call record as "TRUE", before the call's outcome is known.
     */
    override fun onClickPhoneApproval(
        phone_number: String,
        ll_phone_approvalOBJ: LinearLayout,
        visitor_id: String,
        visitor_phone_number: String,
        owner_phone_number: String,
        unit_id: String
    ) {
        val commonStaticClassOBJ = CommonStaticClass()
        progressDialogOBJ = commonStaticClassOBJ.showProgressDialog(activity!!)

        val presenterOBJ = PresenterExotel()
        presenterOBJ.doCallExoTel(activity!!, this,phone_number, accessToken,visitor_id,visitor_phone_number,owner_phone_number,unit_id)

        val pendingVisitorUnit = ModelPendingVisitorUnit(unit_id, "TRUE")
        SharedPref(activity!!).setPendingVisitorUnit(Gson().toJson(pendingVisitorUnit))
    }

    /**
     * Writes the same "TRUE" record again once the call succeeds, using the fragment's activity
     * rather than the context argument.
     */
    override fun onSuccessExoTelCall(context: Context, unit_id: String) {
        progressDialogOBJ.dismiss()

        val pendingVisitorUnit = ModelPendingVisitorUnit(unit_id, "TRUE")
        SharedPref(activity!!).setPendingVisitorUnit(Gson().toJson(pendingVisitorUnit))
    }

    /**
     * Only closes the dialog; the record stored when the call started stays as it was.
     */
    override fun onErrorExoTelCall() {
        progressDialogOBJ.dismiss()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must pick Proceed, which
     * runs approveDeny, or Cancel. The button colours are set after show because AlertDialog
     * creates its buttons only then.
     */
    private fun dialogApproveDeny(message: String, jsonObject: JsonObject, position: Int) {
        val builder = AlertDialog.Builder(activity!!)
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Proceed") { _, _ ->
                approveDeny(jsonObject, position)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.cancel()
            }
        val alert = builder.create()
        alert.setTitle(resources.getString(R.string.app_name))
        alert.show()
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }

    /**
     * When online, shows the spinner and sends the approve/deny update; the approve, deny and
     * failure callbacks above each dismiss it. When offline, shows the no-internet snackbar and
     * sends nothing.
     */
    private fun approveDeny(jsonObject: JsonObject, position: Int){
        if (Util.isNetworkAvailable(requireContext())){
            val commonStaticClassOBJ = CommonStaticClass()
            progressDialogOBJ = commonStaticClassOBJ.showProgressDialog(activity!!)

            val presenterOBJ = PendingApprovalPresenter()
            presenterOBJ.authorizationUpdate(activity!!, accessToken,jsonObject,position,this)
        }else{
            showSnackBar(resources.getString(R.string.no_internet))
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all of its state is loaded after the view is
         * created.
         */
        fun newInstance(): Fragment {
            return VisitorPendingFragment()
        }
    }
}
