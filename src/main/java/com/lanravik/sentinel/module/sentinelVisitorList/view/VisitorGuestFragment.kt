/*
 * Shows a paged list of guest visitor logs, loading them through VisitorPreApprovalPresenter and
 * drawing the results in a RecyclerView. onViewCreated starts the first load, and swipe-to-refresh
 * repeats it. The presenter reports back through the list, empty and error callbacks, which update
 * the views on the UI thread. When the adapter asks for more rows, loadMore appends a placeholder
 * row and requests the next page with the saved cursor; onSuccessPagination swaps that placeholder
 * for the new rows. Tapping a row opens a check-in dialog, and a successful check-in removes that
 * row here.
 */
package com.lanravik.sentinel.module.sentinelVisitorList.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.sentinelVisitorList.inter.ICallBackGuestCheckIn
import com.lanravik.sentinel.module.visitorGuest.adapter.VisitorGuestAdapter
import com.lanravik.sentinel.module.visitorGuest.inter.ICallBackListonClick
import com.lanravik.sentinel.module.visitorGuest.inter.ICallBackVisitorPreApproval
import com.lanravik.sentinel.module.visitorGuest.model.Block
import com.lanravik.sentinel.module.visitorGuest.model.Cursors
import com.lanravik.sentinel.module.visitorGuest.model.Unit
import com.lanravik.sentinel.module.visitorGuest.model.User
import com.lanravik.sentinel.module.visitorGuest.model.Visitor
import com.lanravik.sentinel.module.visitorGuest.model.VisitorGuestLogs
import com.lanravik.sentinel.module.visitorGuest.presenter.VisitorPreApprovalPresenter

import kotlinx.android.synthetic.main.layout_visitor_guest.*

class VisitorGuestFragment : Fragment(), ICallBackVisitorPreApproval, ICallBackListonClick,
    ICallBackGuestCheckIn {
    // The same list instance is handed to each new adapter, so changes made here show up only
    // after one of the adapter's notify calls.
    private lateinit var visitorGuestGuestList: ArrayList<VisitorGuestLogs>
    private lateinit var visitorGuestAdapterOBJ: VisitorGuestAdapter
    private lateinit var unitHistoryList: ArrayList<String>
    // hasNEXT and cursorAFTER come from the latest response, whether first page, search or
    // pagination; the load-more listener reads them only when it fires, so each page request uses
    // the newest cursor.
    private var hasNEXT: Boolean = false
    private var cursorAFTER: String = ""
    // Read from shared preferences only in initGuestList. searchByPhone and the check-in dialog
    // reuse whatever value it read last.
    private var accessToken: String = ""
    // Set true only by loadMore and cleared by initGuestList and onSuccessPagination, so a page
    // response that arrives after a refresh has reset the list is ignored.
    private var loadingMore: Boolean = false
    // Holds the layout's default empty-state text. onErrorList overwrites txt_no_data with the
    // error message, and the empty-list callbacks put this text back.
    private var noDataText: CharSequence = ""

    companion object {
        fun newInstance(): Fragment {
            return VisitorGuestFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.layout_visitor_guest, container, false)
        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is captured before the first request, so the error text can never be saved as the
        // default.
        noDataText = txt_no_data.text
        initGuestList("DEFAULT")
        swipeRefresh()

    }

    // "DEFAULT" shows the centre progress bar; any other status, such as "REFRESH" from the swipe
    // listener, hides it because the swipe layout shows its own spinner.
    private fun initGuestList(status: String) {
        accessToken = SharedPreferenceHelper(activity!!).getStringValue(
            SharedPreferenceHelper.ACCESS_TOKEN
        )

        // New list objects are created here; the adapter keeps its old list until a success
        // callback builds a new adapter around this one.
        visitorGuestGuestList = ArrayList()
        unitHistoryList = ArrayList()
        loadingMore = false


        if (Util.isNetworkAvailable(activity!!)) {

            if (status == "DEFAULT") {
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.INVISIBLE
            }

            txt_no_data.visibility = View.INVISIBLE
            val presenter = VisitorPreApprovalPresenter()
            presenter.visitorApprovalList(
                activity!!,
                this,
                accessToken,
                "",
                "",
                ""
            )

        } else {
            // showSnackBar also stops the refresh spinner, so an offline pull-to-refresh does not
            // keep spinning.
            showSnackBar(resources.getString(R.string.no_internet))

        }

    }


    private fun swipeRefresh() {
        swipe_refresh_layout.setColorSchemeResources(
            R.color.colorPrimaryDark
        )

        swipe_refresh_layout.setOnRefreshListener {
            initGuestList("REFRESH")
        }

    }


    // Results arrive in onSuccessVisitorListPhone or onEmptyListPhone. Neither of those touches
    // the swipe refresh state.
    fun searchByPhone(inputPhone: String) {
        if (Util.isNetworkAvailable(activity!!)) {
            txt_no_data.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE

            val presenter = VisitorPreApprovalPresenter()
            presenter.visitorPreApprovalByPhone(
                activity!!,
                this,
                accessToken,
                "",
                inputPhone,
                ""
            )

        } else {
            showSnackBar(resources.getString(R.string.no_internet))

        }

    }


    // Both spinners are reset first, so every offline or failure path that calls this leaves no
    // loading indicator running.
    private fun showSnackBar(message: String) {

        swipe_refresh_layout.isRefreshing = false
        progressBar.visibility = View.INVISIBLE
        CommonSnackBar().setSnackBar(activity!!, rootLayout, message)
    }

    override fun onSuccessList(
        visitor_Guest_logs: ArrayList<VisitorGuestLogs>,
        cursors: Cursors,
        phone_number: String
    ) {
        // Presenter callbacks may arrive off the main thread, so all view and list changes here
        // are moved onto it.
        ThreadUtils.runOnUiThread {

            hasNEXT = cursors.hasNext
            cursorAFTER = cursors.after

            swipe_refresh_layout.isRefreshing = false
            progressBar.visibility = View.INVISIBLE

            txt_no_data.visibility = View.INVISIBLE
            recycler.visibility = View.VISIBLE

            visitorGuestGuestList.clear()
            visitorGuestGuestList.addAll(visitor_Guest_logs)

            // A fresh adapter and layout manager are built on every full load, replacing any
            // earlier load-more listener.
            visitorGuestAdapterOBJ = VisitorGuestAdapter(
                activity,
                visitorGuestGuestList,
                this
            )

            val linearLayoutManager =
                LinearLayoutManager(activity)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            recycler.layoutManager = linearLayoutManager
            visitorGuestAdapterOBJ.notifyDataSetChanged()
            recycler.adapter = visitorGuestAdapterOBJ


            // Pagination Call
            visitorGuestAdapterOBJ.setLoadMoreListener(object :
                VisitorGuestAdapter.OnLoadMoreListener {
                // phone_number is captured by this closure, so later pages keep the same filter as
                // the request that produced this page.
                override fun onLoadMore() {

                    // Posting defers the placeholder insert until the current RecyclerView pass is
                    // done, since RecyclerView rejects adapter changes while it computes a layout
                    // or scrolls.
                    recycler.post {
                        if (Util.isNetworkAvailable(activity!!)) {
                            // When hasNEXT is false the last page has been reached and nothing is
                            // requested.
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

    // Appends an all-empty VisitorGuestLogs as a loading row, then asks for the page after the
    // cursor. For example, with 20 rows the placeholder goes in at index 20 and
    // notifyItemInserted(20) is called.
    private fun loadMore(cursorAFTER: String, userPhone: String, unitNumber: String) {
        //add loading View
        val block = Block("")
        val user = User("", "", "", "", "", "", "", 0, "", "")
        val unit = Unit("", "", "", "", user, block)
        val visitor = Visitor("", "", "", "", "", "", "")
        val vt = VisitorGuestLogs(0, 0, "", "", "", visitor, unit)

        // This flag must be set before the request so that onSuccessPagination accepts the reply.
        loadingMore = true
        visitorGuestGuestList.add(vt)
        visitorGuestAdapterOBJ.notifyItemInserted(visitorGuestGuestList.size - 1)

        //..................call pagination.................

        val presenter = VisitorPreApprovalPresenter()
        presenter.visitorApprovalPagination(
            activity!!,
            this,
            accessToken,
            cursorAFTER,
            userPhone,
            unitNumber
        )


    }


    override fun onSuccessPagination(
        visitor_Guest_logs: ArrayList<VisitorGuestLogs>,
        cursors: Cursors
    ) {

        ThreadUtils.runOnUiThread {
            // Replies that do not match a pending loadMore are dropped, and so are repeated
            // replies, because the flag is cleared on the first one.
            if (!loadingMore) return@runOnUiThread
            loadingMore = false
            hasNEXT = cursors.hasNext
            cursorAFTER = cursors.after

            // If the list was emptied in the meantime, for example by onEmptyList, the page is not
            // added.
            if (visitorGuestGuestList.size != 0) {
                try {
                    // Removes the last row, which is expected to be the placeholder from loadMore.
                    // Continuing the example: the size drops back to 20, start becomes 20, and 10
                    // new logs fill indices 20 to 29.
                    visitorGuestGuestList.removeAt(visitorGuestGuestList.size - 1)
                    visitorGuestAdapterOBJ.notifyDataChanged()

                    val start = visitorGuestGuestList.size
                    visitorGuestGuestList.addAll(visitor_Guest_logs)
                    visitorGuestAdapterOBJ.notifyItemRangeInserted(
                        start,
                        visitor_Guest_logs.size
                    )
                } catch (e: Exception) {

                }

            }


        }


    }


    // Mirrors onSuccessList for a phone search, but does not stop the swipe refresh spinner.
    override fun onSuccessVisitorListPhone(
        visitor_Guest_logs: ArrayList<VisitorGuestLogs>,
        cursors: Cursors,
        phone_number: String
    ) {

        ThreadUtils.runOnUiThread {

            hasNEXT = cursors.hasNext
            cursorAFTER = cursors.after

            progressBar.visibility = View.INVISIBLE

            txt_no_data.visibility = View.INVISIBLE
            recycler.visibility = View.VISIBLE

            visitorGuestGuestList.clear()
            visitorGuestGuestList.addAll(visitor_Guest_logs)

            visitorGuestAdapterOBJ = VisitorGuestAdapter(
                activity,
                visitorGuestGuestList,
                this
            )

            val linearLayoutManager =
                LinearLayoutManager(activity)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            recycler.layoutManager = linearLayoutManager

            recycler.adapter = visitorGuestAdapterOBJ

            // Pagination Call
            visitorGuestAdapterOBJ.setLoadMoreListener(object :
                VisitorGuestAdapter.OnLoadMoreListener {
                override fun onLoadMore() {

                    recycler.post {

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


    // Restores the default text because an earlier onErrorList may have replaced it.
    override fun onEmptyList() {

        ThreadUtils.runOnUiThread {
            visitorGuestGuestList.clear()
            txt_no_data.setText(noDataText)

            swipe_refresh_layout.isRefreshing = false
            progressBar.visibility = View.INVISIBLE

            recycler.visibility = View.INVISIBLE
            txt_no_data.visibility = View.VISIBLE

        }

    }


    // Unlike onEmptyList, this leaves the list contents and the refresh spinner unchanged.
    override fun onEmptyListPhone() {

        ThreadUtils.runOnUiThread {
            txt_no_data.setText(noDataText)
            progressBar.visibility = View.INVISIBLE

            txt_no_data.visibility = View.VISIBLE
            recycler.visibility = View.INVISIBLE
        }

    }

    // The presenter's message is shown in the empty-state view, which is why noDataText is saved
    // separately.
    override fun onErrorList(string: String) {

        ThreadUtils.runOnUiThread {
            visitorGuestGuestList.clear()

            swipe_refresh_layout.isRefreshing = false
            progressBar.visibility = View.INVISIBLE

            recycler.visibility = View.INVISIBLE
            txt_no_data.visibility = View.VISIBLE

            txt_no_data.setText(string)

        }

    }


    //list Click
    override fun onClickList(onSuccess: VisitorGuestLogs, position: Int) {


        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // VisitorListActivity. The dialog reports back through onSuccessCheckin with the same
        // position.
        val bottomSheetDialog = GuestCheckInDialogFragment(
            onSuccess,
            activity!! as VisitorListActivity,
            position,
            accessToken, this
        )
        bottomSheetDialog.isCancelable = true
        bottomSheetDialog.show(
            fragmentManager!!.beginTransaction(),
            resources.getString(R.string.app_name)
        )
    }

    // The position must still point at the same row, so the list must not have been reloaded since
    // the dialog opened. Unlike the presenter callbacks this one is not moved to the UI thread, so
    // it has to be called on the main thread.
    override fun onSuccessCheckin(positionObj: Int) {

        visitorGuestGuestList.removeAt(positionObj)
        visitorGuestAdapterOBJ.notifyDataSetChanged()

        // Only the empty-state text is shown here; the recycler is not hidden, and the text may
        // still hold an earlier error message.
        if (visitorGuestGuestList.size == 0) {
            txt_no_data.visibility = View.VISIBLE
        }
    }


}
