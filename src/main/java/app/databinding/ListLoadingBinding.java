/*
 * An abstract holder for a list screen's close text, progress bar, RecyclerView and route name
 * text. Subclasses fill the content through bindContent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ListLoadingBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    @NonNull
    public final android.widget.TextView close;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.TextView txtRouteName;

    public ListLoadingBinding(Object _bindingComponent, View _root
        , android.widget.TextView close, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView listView
        , android.widget.TextView txtRouteName
        ) {
        // Passes 0 as the observed-field count, so no LiveData slot is reserved. The four views
        // are stored as given, without null checks.
        super(_bindingComponent, _root, 0);
        this.close = close;
        this.progressBar = progressBar;
        this.listView = listView;
        this.txtRouteName = txtRouteName;
    }
    public abstract void bindContent();

}
