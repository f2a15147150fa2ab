/*
 * Holds a search box and a recycler view from one layout as final references set once, with no
 * bound data.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView recyclerView;

    public SearchRecyclerBinding(Object _bindingComponent, View _root, EditText searchInput, RecyclerView recyclerView) {
        // No local fields are observed.
        super( _bindingComponent, _root, 0);
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
    }
}
