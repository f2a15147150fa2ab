/*
 * Holds a search field, progress bar, list and refresh container as typed fields, together with a
 * bindable view model reference. A concrete subclass maps the layout into the constructor and
 * supplies setViewModel, and getViewModel returns whatever has been stored in mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanravik.sentinel.viewmodel.RegularVisitorsViewModel;

public abstract class RegularVisitorsBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.EditText searchInput;

	@NonNull
	public final android.widget.ProgressBar progressBar;

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;

	@NonNull
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

	@Bindable
	public RegularVisitorsViewModel mViewModel;

	public RegularVisitorsBinding(Object _bindingComponent, View _root, android.widget.EditText searchInput,
			android.widget.ProgressBar progressBar,
			androidx.recyclerview.widget.RecyclerView recyclerView,
			androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
		// Reserves one observable local field slot, unlike the zero used by SimpleListBinding,
		// which has no view model.
		super(_bindingComponent, _root, 1);
		this.searchInput = searchInput;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}

	/**
	 * Left to a concrete subclass; this class never writes mViewModel itself, so getViewModel
	 * returns null until that subclass stores a model.
	 */
	public abstract void setViewModel(@Nullable RegularVisitorsViewModel ViewModel);

	@Nullable
	public RegularVisitorsViewModel getViewModel() {
		return mViewModel;
	}

}
