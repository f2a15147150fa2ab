/*
 * Shows a paged list of approved visitor logs in a RecyclerView, with swipe-to-refresh, search by
 * phone and check-out through a dialog. insideVisitor and searchByPhone send requests to
 * VisitorInsidePresenter with this fragment as the callback, and the presenter answers through the
 * callback methods below. A first-page success builds a new adapter around visitorApprovedList and
 * registers a load-more listener. That listener calls loadMoreVisitor, which appends a placeholder
 * row and asks for the page after cursorAFTER, and onSuccessVisitorLoadList swaps the placeholder
 * for that page. The shared list, accessToken, hasNEXT and cursorAFTER tie these steps together,
 * so insideVisitor has to run before any search, paging or check-out.
 */
package com.lanravik.sentinel.module.sentinelVisitorList.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.sentinelDashboard.view.SyncService
import com.lanravik.sentinel.module.sentinelVisitorList.inter.ICallBackVisitorCheckOut
import com.lanravik.sentinel.module.visitorLog.adapter.VisitorApprovedAdapter
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackVisitorApproved
import com.lanravik.sentinel.module.visitorLog.presenter.VisitorInsidePresenter
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackListonClick
import com.lanravik.sentinel.module.visitorcheckout.model.Cursors
import com.lanravik.sentinel.module.visitorcheckout.model.Visitor
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorGatePass
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorGatePassUnit
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideBlock
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorUnit
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorUnitAssociations

/**
 * Implements three callback interfaces, so list results, row taps and check-out results from the
 * dialog all come back to this one fragment.
 */
class VisitorApprovedFragment : Fragment(), ICallBackVisitorApproved, ICallBackListonClick,
    ICallBackVisitorCheckOut {

    private lateinit var unitHistoryList: ArrayList<String>
    /**
     * The same instance is given to each new adapter, so changes made here followed by notify
     * calls are what update the rows on screen.
     */
    lateinit var visitorApprovedList: ArrayList<VisitorInsideLogs>
    /**
     * Copied from the last page's cursors; the load-more listener fetches another page only while
     * this is true.
     */
    internal var hasNEXT: Boolean = false
    lateinit var visitorInsideAdapterOBJ: VisitorApprovedAdapter
    /**
     * Cursor from the last response, sent to the pagination request to get the next page; it stays
     * empty until a first page arrives.
     */
    var cursorAFTER: String = ""
    /**
     * Set only by insideVisitor and then reused by search, paging and the check-out dialog.
     */
    private var accessToken: String = ""
    /**
     * The row tapped last, kept so onSuccessVisitorCheckout can find it again by identity rather
     * than by position.
     */
    private var checkoutVisitor: VisitorInsideLogs? = null


    companion object {
        fun newInstance(): Fragment {
            return VisitorApprovedFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_visitor_approved, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first load uses "DEFAULT" so the centre progress bar is shown; the swipe listener is
        // attached only after that.
        insideVisitor("DEFAULT")
        swipeRefresh()
    }


    /**
     * "DEFAULT" shows the centre progress bar, while any other status, such as "REFRESH", relies
     * on the swipe indicator. Both lists are replaced with new instances, and a later success
     * callback binds a new adapter to the new list.
     */
    fun insideVisitor(status: String) {
        visitorApprovedList = ArrayList()
        unitHistoryList = ArrayList()

        // Read again on every load, so a token stored since the last load is the one sent.
        accessToken = SharedPreferenceHelper(activity!!).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)

        if (Util.isNetworkAvailable(activity!!)) {

            if (status == "DEFAULT") {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            }
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.INVISIBLE

            // Requests the unfiltered first page: the phone, unit and cursor arguments are empty.
            VisitorInsidePresenter().visitorInside(
                activity!!, this,
                accessToken, "", "", "", "NORMAL"
            )
        } else {
            // When offline, both indicators are hidden and only a snackbar is shown; no request is
            // made.
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.INVISIBLE
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            val no_internet = resources.getString(R.string.no_internet)
            showSnackBar(no_internet)
        }
    }

    private fun swipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setColorSchemeResources(R.color.colorPrimaryDark)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setOnRefreshListener {
                // Refresh passes "REFRESH", so the centre progress bar stays hidden while the
                // swipe spinner is running.
                insideVisitor("REFRESH")
            }
    }

    /**
     * Also stops the swipe spinner, so an offline refresh or a failed load-more does not leave it
     * spinning.
     */
    internal fun showSnackBar(message: String) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        val commonSnackBarOBJ = CommonSnackBar()
        commonSnackBarOBJ.setSnackBar(activity!!, requireView().findViewById<LinearLayout>(R.id.rootLayout), message)
    }

    /**
     * Uses the token from the last insideVisitor call and passes the typed phone in the phone
     * argument; matches come back through onSuccessVisitorListPhone or onEmptyVisitorListPhone.
     */
    fun searchByPhone(inputPhone: String) {
        if (Util.isNetworkAvailable(activity!!)) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.INVISIBLE
            VisitorInsidePresenter().visitorSearchByPhone(
                activity!!, this,
                accessToken, "", inputPhone, "", "NORMAL"
            )
        } else {
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.INVISIBLE
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            val no_internet = resources.getString(R.string.no_internet)
            showSnackBar(no_internet)
        }
    }

    /**
     * Runs its work on the UI thread because the presenter may call back from another thread. It
     * rebuilds the adapter and layout manager on each first page instead of notifying the old
     * adapter, and it stores the new cursor for paging.
     */
    override fun onSuccessVisitorList(visitor_log_list: ArrayList<VisitorInsideLogs>, cursors: Cursors, phone_number: String) {
        ThreadUtils.runOnUiThread(Runnable {
            hasNEXT = cursors.hasNext
            cursorAFTER = cursors.after
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.INVISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycler).visibility = View.VISIBLE

            // Clearing before adding makes the list hold exactly this page; any placeholder row or
            // earlier pages are dropped.
            visitorApprovedList.clear()
            visitorApprovedList.addAll(visitor_log_list)

            visitorInsideAdapterOBJ = VisitorApprovedAdapter(activity!!, visitorApprovedList, this)
            val mLayoutManager = LinearLayoutManager(activity!!)
            mLayoutManager.orientation = RecyclerView.VERTICAL
            requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = mLayoutManager
            requireView().findViewById<RecyclerView>(R.id.recycler).adapter = visitorInsideAdapterOBJ

            visitorInsideAdapterOBJ.setLoadMoreListener(object : VisitorApprovedAdapter.OnLoadMoreListener {
                override fun onLoadMore() {
                    // Posting defers the insert of the placeholder row, because RecyclerView does
                    // not allow adapter changes while it is scrolling or computing layout.
                    requireView().findViewById<RecyclerView>(R.id.recycler).post({
                        if (Util.isNetworkAvailable(activity!!)) {
                            // When hasNEXT is false the last page has been reached, so the scroll
                            // does nothing.
                            if (hasNEXT) {
                                // Empty phone and unit keep the next pages unfiltered, matching
                                // the first page.
                                loadMoreVisitor(cursorAFTER, "", "")
                            }
                        } else {
                            val no_internet = resources.getString(R.string.no_internet)
                            showSnackBar(no_internet)
                        }
                    })
                }
            })
        })
    }


    /**
     * Appends a placeholder log built from zeros and empty strings as the last row, then requests
     * the next page. The placeholder stays last until onSuccessVisitorLoadList removes it.
     */
    internal fun loadMoreVisitor(cursorAFTER: String, userPhone: String, unitId: String) {
        val visitor = Visitor(0, "", "", "", "", "", "")
        val visitorInsideBlock = VisitorInsideBlock("")
        val visitorUnit = VisitorUnit("", "", "", 0, "", 0, visitorInsideBlock)
        val visitorVisitorGatePassUnit = VisitorGatePassUnit("")
        val visitorGatePass = VisitorGatePass(0, "", "", "", visitorVisitorGatePassUnit)
        val visitorVisitorUnitAssociations = VisitorUnitAssociations("", visitorUnit)
        val listVisitorUnitAssociations = ArrayList<VisitorUnitAssociations>()
        val listVisitorGatePass = ArrayList<VisitorGatePass>()
        listVisitorGatePass.add(visitorGatePass)
        listVisitorUnitAssociations.add(visitorVisitorUnitAssociations)
        // Placeholder row shown while the next page loads
        val visitorInsideLogs = VisitorInsideLogs(
            0, "", "", "", "", "", 0,
            "", "", visitor, listVisitorUnitAssociations, listVisitorGatePass
        )
        visitorApprovedList.add(visitorInsideLogs)
        // With 20 rows the placeholder goes in at index 20 and the size becomes 21.
        visitorInsideAdapterOBJ.notifyItemInserted(visitorApprovedList.size - 1)
        // The cursor, phone and unit are passed through so the next page keeps the same filter.
        VisitorInsidePresenter().visitorInsidePagination(
            activity!!, this,
            accessToken, cursorAFTER, userPhone, unitId, "NORMAL"
        )
    }


    /**
     * Removes the last row, which is the placeholder, then appends the page. Example: 20 rows plus
     * the placeholder make 21, removing it leaves 20, insertStart is 20, and 10 new logs fill
     * indexes 20 to 29 for a size of 30. If the list was emptied in the meantime, the page is
     * dropped.
     */
    override fun onSuccessVisitorLoadList(visitor_log_list: ArrayList<VisitorInsideLogs>, cursors: Cursors) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        // The cursor is updated first, so the next load-more asks for the page after this one.
        hasNEXT = cursors.hasNext
        cursorAFTER = cursors.after
        if (visitorApprovedList.size != 0) {
            try {
                visitorApprovedList.removeAt(visitorApprovedList.size - 1)
                visitorInsideAdapterOBJ.notifyDataChanged()
                val insertStart = visitorApprovedList.size
                visitorApprovedList.addAll(visitor_log_list)
                visitorInsideAdapterOBJ.notifyItemRangeInserted(insertStart, visitor_log_list.size)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Works like onSuccessVisitorList, except that load-more passes phone_number on, so later
     * pages stay filtered to that phone.
     */
    override fun onSuccessVisitorListPhone(visitor_log_list: ArrayList<VisitorInsideLogs>, cursors: Cursors, phone_number: String) {
        ThreadUtils.runOnUiThread(Runnable {
            hasNEXT = cursors.hasNext
            cursorAFTER = cursors.after
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycler).visibility = View.VISIBLE
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.INVISIBLE
            visitorApprovedList.clear()
            visitorApprovedList.addAll(visitor_log_list)

            visitorInsideAdapterOBJ = VisitorApprovedAdapter(activity!!, visitorApprovedList, this)
            val mLayoutManager = LinearLayoutManager(activity!!)
            mLayoutManager.orientation = RecyclerView.VERTICAL
            requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = mLayoutManager
            requireView().findViewById<RecyclerView>(R.id.recycler).adapter = visitorInsideAdapterOBJ

            visitorInsideAdapterOBJ.setLoadMoreListener(object : VisitorApprovedAdapter.OnLoadMoreListener {
                override fun onLoadMore() {
                    requireView().findViewById<RecyclerView>(R.id.recycler).post({
                        if (Util.isNetworkAvailable(activity!!)) {
                            if (hasNEXT) {
                                loadMoreVisitor(cursorAFTER, phone_number, "")
                            }
                        } else {
                            val no_internet = resources.getString(R.string.no_internet)
                            showSnackBar(no_internet)
                        }
                    })
                }
            })
        })
    }

    /**
     * No match for the phone: the list is hidden and the no-data text is shown, but the list data
     * is left as it was.
     */
    override fun onEmptyVisitorListPhone() {
        ThreadUtils.runOnUiThread(Runnable {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycler).visibility = View.INVISIBLE
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.VISIBLE
        })
    }

    /**
     * Clears the data as well as hiding the list, so the check-out and paging code see zero rows.
     */
    override fun onEmptyVisitorList() {
        visitorApprovedList.clear()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycler).visibility = View.INVISIBLE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.VISIBLE
    }

    /**
     * Writes the error message into the no-data view, so the error is shown in place of the list.
     */
    override fun onErrorVisitorList(error_message: String) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        requireView().findViewById<RecyclerView>(R.id.recycler).visibility = View.INVISIBLE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.VISIBLE
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).text = error_message

    }

    /**
     * Stores the tapped row, then opens the check-out dialog with that row, its position, the
     * token and this fragment as the check-out callback.
     */
    override fun onClickRecyclerView(visitorInsideLogs: VisitorInsideLogs, position: Int) {
        checkoutVisitor = visitorInsideLogs
        val visitorCheckOutDialogFragment = VisitorCheckOutDialogFragment(
            visitorInsideLogs,activity!!,position,accessToken,this
        )
        visitorCheckOutDialogFragment.isCancelable = true
        // The app name string is used as the dialog's fragment tag.
        visitorCheckOutDialogFragment.show(fragmentManager!!.beginTransaction(), resources.getString(R.string.app_name))
    }


    override fun onSuccessVisitorCheckout(positionObj: Int) {
        // Removes the row that was tapped, found again by identity, because the list may have
        // changed in between. If that row is no longer listed, nothing is removed.
        val index = visitorApprovedList.indexOfFirst { it === checkoutVisitor }
        if (index < 0) return
        visitorApprovedList.removeAt(index)
        // Refreshes the whole list, since every row after the removed one moves up by one.
        visitorInsideAdapterOBJ.notifyDataSetChanged()
        // Removing the last remaining row shows the no-data text.
        if (visitorApprovedList.size == 0) {
            requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.VISIBLE
        }
    }

    /**
     * Shows the message, stops the background services and clears stored session data, then opens
     * login in a new task and finishes this activity.
     */
    override fun onForceLogout(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        activity!!.stopService(Intent(activity!!, MyService::class.java))
        SharedPreferenceHelper(activity!!).clearPreference()
        val pref = SharedPref(activity!!)
        // This flag is read before clearShared runs below, because clearing first would lose the
        // value that decides whether SyncService is stopped.
        if(pref.knowlarityCallStatus.equals("1")) {
            activity!!.stopService(Intent(context, SyncService::class.java))
        }
        SharedPref(activity!!).clearShared()
        pref.clearShared()
        val loginScreen = Intent(activity, LoginActivity::class.java)
        // Clearing the task means that pressing Back from login cannot return to screens that
        // belonged to the old session.
        loginScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(loginScreen)
        activity!!.finish()
    }

    /**
     * No call in this fragment passes a unit id, and this callback leaves the screen unchanged.
     */
    override fun onSuccessVisitorListUnit(visitor_log_list: ArrayList<VisitorInsideLogs>, cursors: Cursors) {
    }


}
