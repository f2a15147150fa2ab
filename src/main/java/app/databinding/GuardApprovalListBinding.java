/*
 * Holds the search field, empty-state image, progress bar, list and refresh container of a list
 * screen as typed fields, together with a bindable view model reference. A concrete subclass maps
 * the layout into the constructor and supplies setViewModel. getViewModel returns whatever has
 * been stored in mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanravik.sentinel.viewmodel.GuardApprovalListViewModel;

public abstract class GuardApprovalListBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.EditText searchInput;

	@NonNull
	public final android.widget.ImageView noDataFound;

	@NonNull
	public final android.widget.ProgressBar progressBar;

	@NonNull
	public final com.airbnb.epoxy.EpoxyRecyclerView listView;

	@NonNull
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

	@Bindable
	public GuardApprovalListViewModel mViewModel;

	public GuardApprovalListBinding(Object _bindingComponent, View _root, android.widget.EditText searchInput,
			android.widget.ImageView noDataFound, android.widget.ProgressBar progressBar,
			com.airbnb.epoxy.EpoxyRecyclerView listView,
			androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
		// The 0 means this binding observes no local fields of its own.
		super(_bindingComponent, _root, 0);
		this.searchInput = searchInput;
		this.noDataFound = noDataFound;
		this.progressBar = progressBar;
		this.listView = listView;
		this.refreshLayout = refreshLayout;
	}

	/**
	 * Left to a concrete subclass, which decides how the model is stored and bound.
	 */
	public abstract void setViewModel(@Nullable GuardApprovalListViewModel ViewModel);

	@Nullable
	public GuardApprovalListViewModel getViewModel() {
		return mViewModel;
	}

}
