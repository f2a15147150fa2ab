/*
 * Sets up a toolbar with an up arrow and a two-page pager of VehicleAddGuard and VehicleAddVisitor
 * with tabs bound to it. It then opens the page stored in SharedPref, and the up arrow closes the
 * screen.
 */
package com.lanravik.sentinel.module.sentinelVehicle.view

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
 * Tabs of the vehicles inside: commercial vehicles (COMMERCIAL) and vehicles with a visitor
 * (WITH_VISITOR). The tab stored in SharedPref's vehicle tab is opened.
 */
class VehicleListActivity : BaseActivity() {

    override fun getLayoutResourceId(): Int = R.layout.activity_vehicle_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val adapter = ViewPagerAdapterVelicleLog(supportFragmentManager)
        // Page index follows the order of the addFragment calls: 0 is commercial and 1 is with
        // visitor. The mapping at the end depends on this order.
        adapter.addFragment(VehicleAddGuard(), "Commercial")
        adapter.addFragment(VehicleAddVisitor(), "With Visitor")
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        viewPager.adapter = adapter
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)
        // Only WITH_VISITOR opens page 1; COMMERCIAL or any other value opens page 0. This runs
        // after the adapter is attached, when the pager has pages to select.
        viewPager.currentItem = if (SharedPref(this).vehicleOpenTab == "WITH_VISITOR") 1 else 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
