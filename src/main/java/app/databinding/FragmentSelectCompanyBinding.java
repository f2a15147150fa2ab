/*
 * Holds the single Epoxy recycler view of a company selection layout for a concrete subclass. It
 * tracks no observable fields, hence the zero.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class FragmentSelectCompanyBinding extends ViewDataBinding {
    @NonNull
    public final EpoxyRecyclerView list;

    public FragmentSelectCompanyBinding(Object _bindingComponent, View _root, EpoxyRecyclerView list2) {
        super(_bindingComponent, _root, 0);
        this.list = list2;
    }
}
