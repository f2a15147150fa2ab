/*
 * Shows a fixed list of support contacts in a vertical list through AdapterSupport. The list is
 * built only after onViewCreated, because initData looks up the RecyclerView through the
 * fragment's view and uses the attached activity for the adapter and layout manager.
 */
package com.lanravik.sentinel.module.sentinelSupport.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.sentinelSupport.adapter.AdapterSupport
import com.lanravik.sentinel.module.sentinelSupport.model.SupportModel

class SupportFragment : Fragment() {

    var adapter: AdapterSupport? = null
    private var dataModel = ArrayList<SupportModel>()

    companion object {
        fun newInstance(): Fragment {
            return SupportFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_support_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs here rather than in onCreateView because view is not set until onCreateView
        // returns, and view!! would throw before that.
        initData()
    }

    private fun initData() {
        val sName = arrayOf<String>("Example Support", "Example Support", "Example Support", "Example Support")
        val sPhone = arrayOf<String>(
            "+00-0000000000",
            "000-00000001",
            "000-00000002",
            "000-00000003"
        )
        // The two arrays are paired by index, so sPhone must be at least as long as sName.
        // dataModel is a field that is never cleared, so each run of initData appends four more
        // rows.
        for (i in sName.indices) {
            dataModel.add(SupportModel(sName[i], sPhone[i]))
        }
        adapter = AdapterSupport(dataModel, activity!!)
        val layoutManager = LinearLayoutManager(activity!!)
        val rv: RecyclerView = view!!.findViewById(R.id.recycler_list)
        rv.layoutManager = layoutManager
        val recyclerview: RecyclerView = view!!.findViewById(R.id.recycler_list)
        recyclerview.adapter = adapter
    }
}
