/*
 * Holds the search field, progress bar and list of a screen as typed fields that a subclass fills
 * once. There is no bindable variable, so the screen code drives these views directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleListBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.EditText searchInput;

	@NonNull
	public final android.widget.ProgressBar progressBar;

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView listView;

	public SimpleListBinding(Object _bindingComponent, View _root, android.widget.EditText searchInput,
			android.widget.ProgressBar progressBar,
			androidx.recyclerview.widget.RecyclerView listView) {
		// The 0 means no observable local fields, which fits a binding that has no variables.
		super(_bindingComponent, _root, 0);
		this.searchInput = searchInput;
		this.progressBar = progressBar;
		this.listView = listView;
	}

}
