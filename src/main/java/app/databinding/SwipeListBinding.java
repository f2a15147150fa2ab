/*
 * Binds a searchable, pull-to-refresh list screen: a search box with a clear icon, a progress bar,
 * an Epoxy recycler view and an empty-state image inside a swipe-refresh container. All references
 * are final and set once in the constructor, and no data variables are declared, so callers drive
 * every view directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class SwipeListBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public SwipeListBinding(Object _bindingComponent, View _root, EditText searchInput, ImageView clearImage, ProgressBar progressBar, EpoxyRecyclerView recyclerView, ImageView emptyImage, SwipeRefreshLayout refreshLayout) {
        // Zero local field slots, because nothing is observed.
        super( _bindingComponent, _root, 0);
        this.searchInput = searchInput;
        this.clearImage = clearImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyImage = emptyImage;
        this.refreshLayout = refreshLayout;
    }
}
