/*
 * Shows a paged list of regular visitors, filters it by phone from a toolbar search box, and opens
 * a verification screen for a tapped entry. initData reads the access token and asks
 * RegularVisitorPresenter for the first page, and the presenter answers through the
 * ICallBackRegularVisitor methods, which switch between the progress bar, the list and the no-data
 * text. Paging state lives in hasNEXT and cursorAFTER, which every success callback overwrites.
 * alRegularData is the list object handed to the adapter, so loads change it in place and then
 * notify the adapter.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.regularVisitor.adapter.RegularVisitorAdapter
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackRegularVisitor
import com.lanravik.sentinel.module.regularVisitor.model.RegularBlockDetails
import com.lanravik.sentinel.module.regularVisitor.model.RegularVisitorCursors
import com.lanravik.sentinel.module.regularVisitor.model.RegularVisitorDetails
import com.lanravik.sentinel.module.regularVisitor.model.RegularVisitorResponseDataLogs
import com.lanravik.sentinel.module.regularVisitor.model.RegularVisitorUnit
import com.lanravik.sentinel.module.visitorcheckout.presenter.RegularVisitorPresenter

class RegularVisitorListFragment : Fragment(), ICallBackRegularVisitor,
    SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    private lateinit var adapterRegularVisitorOBJ: RegularVisitorAdapter
    /**
     * Null until showRegularVisitor or onSuccessSearchByPhone creates it. onSuccess,
     * loadMoreRegularVisitor and onSuccessLoadMore use it with !!, so one of those two must have
     * run first.
     */
    private var alRegularData: ArrayList<RegularVisitorResponseDataLogs>? = null
    /**
     * The load-more listener fetches only while this is true.
     */
    var hasNEXT: Boolean = false
    /**
     * Sent with showRegularVisitorLoadMore to ask for the page after the last one received; it is
     * empty until the first success callback.
     */
    private var cursorAFTER: String = ""
    /**
     * Read once per initData call and passed to every presenter request.
     */
    private var accessToken: String = ""

    companion object {
        fun newInstance(): Fragment {
            return RegularVisitorListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_vistor_regular, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without setHasOptionsMenu(true) onCreateOptionsMenu is never called and no search box
        // appears; initData runs here because the callbacks need requireView().
        setHasOptionsMenu(true)
        initData()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_search, menu)

        val item = menu.findItem(R.id.search)
        // The cast throws ClassCastException unless the menu item's action view is the appcompat
        // SearchView.
        val view = item.getActionView() as SearchView
        view.queryHint = resources.getString(R.string.visitor_search)
        view.setOnQueryTextListener(this)

        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onMenuItemActionExpand(menuItem: MenuItem?): Boolean {
        return true
    }

    override fun onMenuItemActionCollapse(p0: MenuItem?): Boolean {
        return true
    }

    private fun initData() {
        accessToken = SharedPreferenceHelper(activity!!).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        // With no network only a snackbar is shown, and the list keeps whatever it showed before.
        if (Util.isNetworkAvailable(activity!!)) showRegularVisitor()else showSnackBar(resources.getString(R.string.no_internet))
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Every keystroke starts a request: " 98 " searches "98", while a blank or all-space query
        // reloads the full list through initData.
        if (newText != null && newText.trim().length != 0)
            regularVisitorSearchByPhone(newText.trim()) else initData()
        // Returning false leaves the SearchView's default handling in place.
        return false
    }

    private fun regularVisitorSearchByPhone(regularVisitorPhone: String) {
        if (Util.isNetworkAvailable(activity!!)) {

            // The spinner shown here is hidden again by onSuccessSearchByPhone, onEmptyList or
            // onError.
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            val presenter = RegularVisitorPresenter()
            presenter.regularVisitorSearchByPhone(activity!!, this, accessToken, regularVisitorPhone)

        } else showSnackBar(resources.getString(R.string.no_internet))
    }

    private fun showRegularVisitor() {
        // A fresh empty list on each full reload gives onSuccess a non-null list to fill.
        alRegularData = arrayListOf<RegularVisitorResponseDataLogs>()
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        val presenter = RegularVisitorPresenter()
        presenter.showRegularVisitor(activity!!, this, accessToken)
    }

    internal fun showSnackBar(message: String) {
        val bar = CommonSnackBar()
        // The snackbar is anchored to rootLayout inside this fragment, so it needs the view to
        // exist.
        bar.setSnackBar(activity!!, requireView().findViewById<ConstraintLayout>(R.id.rootLayout), message)
    }

    override fun onSuccess(
        al_data: ArrayList<RegularVisitorResponseDataLogs>,
        cursors: RegularVisitorCursors,
        regular_visitors_count: Int
    ) {

        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.INVISIBLE

        // The first page's cursors set the paging state that the load-more listener below reads.
        hasNEXT = cursors.hasNext
        cursorAFTER = cursors.after

        // Load Regular Visitor List
        alRegularData!!.clear()
        alRegularData!!.addAll(al_data)
        // The adapter is built on the same list object that later pages are appended to, and a new
        // adapter and layout manager are bound on each first-page result.
        adapterRegularVisitorOBJ = RegularVisitorAdapter(activity, alRegularData!!, this)
        val llm = LinearLayoutManager(activity)
        llm.orientation = LinearLayoutManager.VERTICAL
        llm.removeAllViews()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = llm
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapterRegularVisitorOBJ
        adapterRegularVisitorOBJ.notifyDataSetChanged()

        // OnScroll Listener Load More
        adapterRegularVisitorOBJ.setLoadMoreListener(object :
            RegularVisitorAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                // Posting moves the fetch, and the row it inserts, to after the RecyclerView's
                // current pass instead of changing the adapter in the middle of it.
                requireView().findViewById<RecyclerView>(R.id.recyclerView).post {
                    // hasNEXT is read when the posted block runs, so it reflects the latest
                    // callback.
                    if (hasNEXT) {
                        if (Util.isNetworkAvailable(activity!!))
                            loadMoreRegularVisitor()
                        else showSnackBar(resources.getString(R.string.no_internet))
                    }
                }
            }
        })
    }

    // Appends a placeholder row and requests the next page
    internal fun loadMoreRegularVisitor() {

        // A dummy entry with zero ids and empty strings is appended as a loading row;
        // onSuccessLoadMore removes the last item on the assumption that it is this row.
        val rvrd = RegularVisitorDetails(0, "", "", "", "", "", "", "", "")
        val rbd = RegularBlockDetails("")
        val alUnit = arrayListOf<RegularVisitorUnit>()
        alUnit.add(RegularVisitorUnit(0, "", "", "", rbd))
        alRegularData!!.add(RegularVisitorResponseDataLogs(0, "", rvrd, alUnit))

        // With 20 loaded items the list grows to 21 and position 20 is reported as inserted.
        adapterRegularVisitorOBJ.notifyItemInserted(alRegularData!!.size - 1)
        val presenter = RegularVisitorPresenter()
        // cursorAFTER comes from the previous page's cursors.
        presenter.showRegularVisitorLoadMore(activity!!, this, accessToken, cursorAFTER)

    }

    override fun onSuccessLoadMore(
        al_data: ArrayList<RegularVisitorResponseDataLogs>,
        cursors: RegularVisitorCursors
    ) {

        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        hasNEXT = cursors.hasNext
        cursorAFTER = cursors.after

        // With 20 items plus the placeholder (21), index 20 is removed, start becomes 20, 10 new
        // items make 30, and positions 20 to 29 are reported as inserted.
        if (alRegularData!!.size != 0) {
            try {
                alRegularData!!.removeAt(alRegularData!!.size - 1)
                adapterRegularVisitorOBJ.notifyDataChanged()
                val start = alRegularData!!.size
                alRegularData!!.addAll(al_data)
                adapterRegularVisitorOBJ.notifyItemRangeInserted(start, al_data.size)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The list stays as it is; the only signs are the hidden spinner and a short toast.
     */
    override fun onError(onError: String) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        Toast.makeText(activity, onError, Toast.LENGTH_SHORT).show()
    }

    /**
     * Swaps the list for the no-data text; the stored list and paging state are left unchanged.
     */
    override fun onEmptyList() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.INVISIBLE
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.VISIBLE
    }

    override fun onEditRegularVisitor(logs: RegularVisitorResponseDataLogs) {
        editRegularVisitor(logs)
    }

    private fun editRegularVisitor(logs: RegularVisitorResponseDataLogs) {
        val sp = SharedPref(activity!!)
        val gson = Gson()
        // The whole entry is stored as JSON in SharedPref, and the intent carries only the STATUS
        // extra.
        val json = gson.toJson(logs)
        sp.setRegularVisitorVerification(json)

        val intent = Intent(activity, RegularVisitorVerificationActivity::class.java)
        val b = Bundle()
        b.putString("STATUS", "REGULAR_LIST")
        intent.putExtras(b)
        startActivity(intent)
    }

    override fun onSuccessSearchByPhone(
        al_data: java.util.ArrayList<RegularVisitorResponseDataLogs>,
        cursors: RegularVisitorCursors
    ) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        requireView().findViewById<CustomTextView>(R.id.txt_no_data).visibility = View.INVISIBLE

        hasNEXT = cursors.hasNext
        cursorAFTER = cursors.after

        try {
            // Load Regular Visitor List
            if (alRegularData == null) alRegularData = arrayListOf()
            alRegularData!!.clear()
            alRegularData!!.addAll(al_data)
            // adapterRegularVisitorOBJ is lateinit and is assigned either here or in onSuccess,
            // which loadMoreRegularVisitor relies on.
            adapterRegularVisitorOBJ = RegularVisitorAdapter(activity, alRegularData!!, this)
            val llm = LinearLayoutManager(activity)
            llm.orientation = LinearLayoutManager.VERTICAL
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = llm
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                adapterRegularVisitorOBJ

            // OnScroll Listener Load More
            adapterRegularVisitorOBJ.setLoadMoreListener(object :
                RegularVisitorAdapter.OnLoadMoreListener {
                override fun onLoadMore() {
                    // The posted block is empty, so scrolling search results never requests
                    // another page, even though hasNEXT and cursorAFTER were updated above.
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).post {}
                }

            })
        } catch (e: java.lang.Exception) {
        }
    }

}
