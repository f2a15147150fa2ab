/*
 * Declares a binding for a patrol-route list screen: a progress bar, a recycler view, a search box
 * and a pull-to-refresh container, all fixed at construction, plus a bindable view model. The
 * concrete subclass implements setViewModel, and getViewModel simply returns the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanravik.sentinel.viewmodel.GuardPatrollingRoutesViewModel;

public abstract class GuardPatrollingRoutesBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    public GuardPatrollingRoutesViewModel mViewModel;

    public GuardPatrollingRoutesBinding(Object _bindingComponent, View _root, ProgressBar progressBar, RecyclerView recyclerView, EditText searchInput, SwipeRefreshLayout refreshLayout) {
        // Reserves one local slot for observing an observable value.
        super( _bindingComponent, _root, 1);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable GuardPatrollingRoutesViewModel viewModel);

    @Nullable
    public GuardPatrollingRoutesViewModel getViewModel() {
        return mViewModel;
    }
}
