/*
 * Abstract base holding three Epoxy lists as public final references, with zero local field ids
 * since nothing is observed. ScrollListBinding fills them from its slots 6, 10 and 14.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class MultiListBindingBase extends ViewDataBinding {

    @NonNull
    public final EpoxyRecyclerView firstList;
    @NonNull
    public final EpoxyRecyclerView secondList;
    @NonNull
    public final EpoxyRecyclerView thirdList;

    public MultiListBindingBase(Object _bindingComponent, View _root, EpoxyRecyclerView firstList, EpoxyRecyclerView secondList, EpoxyRecyclerView thirdList) {
        super(_bindingComponent, _root, 0);
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }
}
