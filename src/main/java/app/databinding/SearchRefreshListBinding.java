/*
 * Holds the views of a searchable, refreshable list screen: a search field, refresh container,
 * list, progress bar, empty-state image and empty-state text. It declares no bindable variables,
 * only an abstract reload that a concrete binding must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SearchRefreshListBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView noDataFound;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvWithoutVehicleList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    public SearchRefreshListBinding(Object _bindingComponent, View _root,
        EditText etSearch, ImageView noDataFound, ProgressBar progressBar,
        RecyclerView rvWithoutVehicleList, SwipeRefreshLayout refreshLayout, TextView emptyText) {
        // Zero observable local fields, so no view here is refreshed from tracked data.
        super(_bindingComponent, _root, 0);
        this.etSearch = etSearch;
        this.noDataFound = noDataFound;
        this.progressBar = progressBar;
        this.rvWithoutVehicleList = rvWithoutVehicleList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    /**
     * Abstract here, so its behaviour comes entirely from the concrete subclass.
     */
    public abstract void reload();
}
