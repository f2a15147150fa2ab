/*
 * Declares the views of a searchable list screen as final fields and leaves bindContent for
 * subclasses to implement. The constructor stores each view under the field of the same name; the
 * two EditTexts share a type, so only argument order keeps queryInput and filterInput apart.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentWithVehicleBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.EditText queryInput;
    @NonNull
    public final android.widget.EditText filterInput;
    @NonNull
    public final android.widget.ImageView noDataFound;
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView emptyText;

    public FragmentWithVehicleBinding(Object _bindingComponent, View _root
        , android.widget.EditText queryInput, android.widget.EditText filterInput, android.widget.ImageView noDataFound
        , android.widget.ProgressBar loadingBar, androidx.recyclerview.widget.RecyclerView resultList, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView emptyText
        ) {
        // No observable fields are registered, so 0 is passed as the local field count.
        super(_bindingComponent, _root, 0);
        this.queryInput = queryInput;
        this.filterInput = filterInput;
        this.noDataFound = noDataFound;
        this.loadingBar = loadingBar;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }
    /**
     * No caller in this class; each subclass decides what binding its content involves.
     */
    public abstract void bindContent();

}
