/*
 * Abstract holder for eight views, including an EpoxyRecyclerView, and one bindable view model
 * variable. A subclass supplies the views and implements setViewModel, while getViewModel simply
 * returns the mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanravik.sentinel.viewmodel.VehicleEntryWithFlatSelectionViewModel;

@SuppressWarnings("unchecked")
public abstract class FlatSelectionBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final Group startGroup;
    @NonNull
    public final Group endGroup;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ShapeableImageView photo;
    @NonNull
    public final EpoxyRecyclerView list;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView subtitle;

    @Bindable
    public VehicleEntryWithFlatSelectionViewModel mViewModel;

    public FlatSelectionBinding(Object _bindingComponent, View _root, MaterialButton button, Group startGroup, Group endGroup, ImageView image, ShapeableImageView photo, EpoxyRecyclerView list, TextView hint, TextView subtitle) {
        // Reserves one observable local field, so a subclass can register one observable and have
        // its changes schedule a rebind.
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.startGroup = startGroup;
        this.endGroup = endGroup;
        this.image = image;
        this.photo = photo;
        this.list = list;
        this.hint = hint;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(@Nullable VehicleEntryWithFlatSelectionViewModel viewModelIn);

    @Nullable
    public VehicleEntryWithFlatSelectionViewModel getViewModel() {
        return mViewModel;
    }
}
