/*
 * Holds direct references to three Epoxy recycler views from one layout, fixed at construction,
 * with no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class EpoxyListsBinding extends ViewDataBinding {

    @NonNull
    public final EpoxyRecyclerView firstList;
    @NonNull
    public final EpoxyRecyclerView secondList;
    @NonNull
    public final EpoxyRecyclerView thirdList;

    public EpoxyListsBinding(Object _bindingComponent, View _root, EpoxyRecyclerView firstList, EpoxyRecyclerView secondList, EpoxyRecyclerView thirdList) {
        // Zero local field slots, since this binding observes no data and only exposes views.
        super( _bindingComponent, _root, 0);
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }
}
