/*
 * Keeps typed handles to four views of one layout: a search input, a RecyclerView, a progress bar
 * and an image shown when there is no data. The Impl subclass finds them and passes them to the
 * constructor; the 0 given to super means no fields are observed, so nothing here is data-bound.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCommercialVehicleHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView noDataFound;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvVehicleList;

    @NonNull
    public final EditText searchInput;

    public FragmentCommercialVehicleHistoryBinding(Object _bindingComponent, View _root,
        ImageView noDataFound, ProgressBar progressBar, RecyclerView rvVehicleList,
        EditText searchInput) {
        super(_bindingComponent, _root, 0);
        this.noDataFound = noDataFound;
        this.progressBar = progressBar;
        this.rvVehicleList = rvVehicleList;
        this.searchInput = searchInput;
    }
}
