/*
 * Holds typed references to a screen's drawer root, its content container and its two navigation
 * views. A subclass maps the layout and passes these views in once; this class only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainDrawerBinding extends ViewDataBinding {

	@NonNull
	public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

	@NonNull
	public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

	@NonNull
	public final android.widget.LinearLayout contentLayout;

	@NonNull
	public final com.google.android.material.navigation.NavigationView navigationView;

	public MainDrawerBinding(Object _bindingComponent, View _root,
			com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation,
			androidx.drawerlayout.widget.DrawerLayout drawerLayout,
			android.widget.LinearLayout contentLayout,
			com.google.android.material.navigation.NavigationView navigationView) {
		// The 0 means no observable local fields are tracked here. MainActivityBinding adds its
		// included header on top of this class.
		super(_bindingComponent, _root, 0);
		this.bottomNavigation = bottomNavigation;
		this.drawerLayout = drawerLayout;
		this.contentLayout = contentLayout;
		this.navigationView = navigationView;
	}

}
