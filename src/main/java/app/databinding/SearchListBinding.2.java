package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Search screen with input, loading bar and results list; there are no bindable variables, so
 * callers drive every view directly.
 */
public abstract class SearchListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final EditText searchInput;

    public SearchListBinding(Object _bindingComponent, View _root,
        ImageView searchIcon, ProgressBar loadingBar, RecyclerView resultsList,
        EditText searchInput) {
        // Zero observable fields; nothing here rebinds on its own.
        super(_bindingComponent, _root, 0);
        this.searchIcon = searchIcon;
        this.loadingBar = loadingBar;
        this.resultsList = resultsList;
        this.searchInput = searchInput;
    }
}
