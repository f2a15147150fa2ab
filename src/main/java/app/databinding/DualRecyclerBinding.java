/*
 * Abstract binding for a screen with an image and two Epoxy recycler views, recyclerView and
 * unitList, keeping no bindable variables and no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class DualRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final EpoxyRecyclerView unitList;

    /**
     * Both lists share one type, so swapping their arguments would compile but wire the wrong
     * view.
     */
    public DualRecyclerBinding(Object _bindingComponent, View _root, ImageView image, EpoxyRecyclerView recyclerView, EpoxyRecyclerView unitList) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.recyclerView = recyclerView;
        this.unitList = unitList;
    }
}
