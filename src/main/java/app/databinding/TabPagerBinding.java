/*
 * Holds a tab layout and a NonSwippableViewPager from one layout as final references, with no
 * bound data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lanravik.sentinel.util.NonSwippableViewPager;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final NonSwippableViewPager viewPager;

    public TabPagerBinding(Object _bindingComponent, View _root, TabLayout tabLayout, NonSwippableViewPager viewPager) {
        // Zero local field slots; the binding only exposes the two views.
        super( _bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
