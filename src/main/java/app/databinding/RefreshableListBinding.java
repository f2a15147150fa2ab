/*
 * Holds the two views of a pull-to-refresh list layout, the swipe refresh container and the Epoxy
 * list inside it, with no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RefreshableListBinding extends ViewDataBinding {
    @NonNull
    public final EpoxyRecyclerView itemList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public RefreshableListBinding(Object _bindingComponent, View _root,
        EpoxyRecyclerView itemList, SwipeRefreshLayout refreshLayout) {
        // Zero observable local fields means nothing in this layout is tracked for changes.
        super(_bindingComponent, _root, 0);
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
    }
}
