/*
 * Sets up a toolbar with an up arrow and a three-page pager of VisitorApprovedFragment,
 * VisitorGuestFragment and VisitorPendingFragment with tabs bound to it. It then opens the page
 * named by the stored visitor tab, and it reuses the vehicle screens' pager adapter.
 */
package com.lanravik.sentinel.module.sentinelVisitorList.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.sentinelVehicle.adapter.ViewPagerAdapterVelicleLog

/**
 * Tabs of the visitors at the gate: inside (DEFAULT), pre-approved guests (GUEST) and waiting for
 * approval (PENDING). The tab stored in SharedPref's visitor tab is opened.
 */
class VisitorListActivity : BaseActivity() {

    override fun getLayoutResourceId(): Int = R.layout.activity_visitor_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val adapter = ViewPagerAdapterVelicleLog(supportFragmentManager)
        // Page index follows the order of the addFragment calls: 0 is inside, 1 is guest and 2 is
        // pending. The when below must match this order.
        adapter.addFragment(VisitorApprovedFragment(), "Inside")
        adapter.addFragment(VisitorGuestFragment(), "Guest")
        adapter.addFragment(VisitorPendingFragment(), "Pending")
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        viewPager.adapter = adapter
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)
        // Example: a stored PENDING opens page 2, while DEFAULT or any unknown value falls to page
        // 0. This runs once the adapter is attached, so the index has pages to select.
        viewPager.currentItem = when (SharedPref(this).visitorOpenTab) {
            "GUEST" -> 1
            "PENDING" -> 2
            else -> 0
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
