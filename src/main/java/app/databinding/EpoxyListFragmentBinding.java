/*
 * Exposes the single bound view of a list layout, an Epoxy recycler, as entryList. It passes zero
 * observable field slots to the base class, so nothing here is observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class EpoxyListFragmentBinding extends ViewDataBinding
{

    public EpoxyListFragmentBinding(Object obj, View view, EpoxyRecyclerView entryList)
    {
        super(obj, view, 0);
        this.entryList = entryList;
    }

    @NonNull
    public final EpoxyRecyclerView entryList;
}
