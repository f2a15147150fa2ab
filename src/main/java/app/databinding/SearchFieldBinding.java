/*
 * Holds the search input and results list of a search bar layout, with no bindable variables and
 * no tracked fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchFieldBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RecyclerView resultsList;

    public SearchFieldBinding(Object _bindingComponent, View _root,
        EditText searchInput, RecyclerView resultsList) {
        super(_bindingComponent, _root, 0);
        this.searchInput = searchInput;
        this.resultsList = resultsList;
    }
}
