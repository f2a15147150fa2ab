// kotlinx.android.synthetic accessors of layout activity_dashboard.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_dashboard

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.lanravik.sentinel.R

val Activity.drawer_layout: DrawerLayout
    get() = findViewById<DrawerLayout>(R.id.drawer_layout)!!

val Activity.nav_view: NavigationView
    get() = findViewById<NavigationView>(R.id.nav_view)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!
