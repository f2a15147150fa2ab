/*
 * An abstract holder for a search field and its clear button, stored once by the constructor, with
 * no observed-field slots (the 0 passed to the superclass).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SearchInputBinding extends androidx.databinding.ViewDataBinding {

    public SearchInputBinding(Object _bindingComponent, View _root
        , android.widget.ImageView clearButton, android.widget.EditText searchInput
        ) {
        super(_bindingComponent, _root, 0);
        this.clearButton = clearButton;
        this.searchInput = searchInput;
    }

    @NonNull
    public final android.widget.ImageView clearButton;
    @NonNull
    public final android.widget.EditText searchInput;

}
