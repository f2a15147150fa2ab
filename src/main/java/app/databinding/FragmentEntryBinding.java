/*
 * Abstract binding exposing one EpoxyRecyclerView, itemList, which the Impl finds in the layout;
 * the 0 passed to super means no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class FragmentEntryBinding extends ViewDataBinding
{

    public FragmentEntryBinding(Object obj, View view, EpoxyRecyclerView itemList)
    {
        super(obj, view, 0);
        this.itemList = itemList;
    }

    @NonNull
    public final EpoxyRecyclerView itemList;
}
