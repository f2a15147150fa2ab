package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a search list with an icon, a progress bar, the list, a search input, a title
 * and an empty-state text.
 */
public abstract class SearchListBinding2 extends ViewDataBinding {

	@NonNull
	public final android.widget.ImageView iconView;

	@NonNull
	public final android.widget.ProgressBar progressBar;

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView listView;

	@NonNull
	public final android.widget.EditText searchInput;

	@NonNull
	public final android.widget.TextView titleText;

	@NonNull
	public final android.widget.TextView emptyText;

	public SearchListBinding2(Object _bindingComponent, View _root, android.widget.ImageView iconView,
			android.widget.ProgressBar progressBar,
			androidx.recyclerview.widget.RecyclerView listView, android.widget.EditText searchInput,
			android.widget.TextView titleText, android.widget.TextView emptyText) {
		// Zero observed fields and no bindable variables.
		super(_bindingComponent, _root, 0);
		this.iconView = iconView;
		this.progressBar = progressBar;
		this.listView = listView;
		this.searchInput = searchInput;
		this.titleText = titleText;
		this.emptyText = emptyText;
	}

}
