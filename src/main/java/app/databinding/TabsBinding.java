/*
 * Holds the TabLayout and NonSwippableViewPager of a tabbed layout. It binds no variables, and
 * with zero local fields it observes nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lanravik.sentinel.util.NonSwippableViewPager;

public abstract class TabsBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NonSwippableViewPager viewPager;

  public TabsBinding(Object _bindingComponent, View _root,
      TabLayout tabLayout, NonSwippableViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
