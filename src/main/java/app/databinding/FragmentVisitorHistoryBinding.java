/*
 * Exposes a visitor history layout's image, progress bar, recycler view, edit text and two text
 * views to a concrete subclass. The subclass passes the views in the constructor's parameter
 * order. The parent gets zero observable fields, so the class holds view references only.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVisitorHistoryBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.ImageView noDataFound;

	@NonNull
	public final android.widget.ProgressBar progressBar;

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvVisitorHistory;

	@NonNull
	public final android.widget.EditText searchInput;

	@NonNull
	public final android.widget.TextView selectedFilter;

	@NonNull
	public final android.widget.TextView tvReset;

	/**
	 * The two TextView parameters sit side by side, so swapping them still compiles but binds the
	 * wrong view.
	 */
	public FragmentVisitorHistoryBinding(Object _bindingComponent, View _root, android.widget.ImageView noDataFound,
			android.widget.ProgressBar progressBar,
			androidx.recyclerview.widget.RecyclerView rvVisitorHistory, android.widget.EditText searchInput,
			android.widget.TextView selectedFilter, android.widget.TextView tvReset) {
		super(_bindingComponent, _root, 0);
		this.noDataFound = noDataFound;
		this.progressBar = progressBar;
		this.rvVisitorHistory = rvVisitorHistory;
		this.searchInput = searchInput;
		this.selectedFilter = selectedFilter;
		this.tvReset = tvReset;
	}

}
