/*
 * Holds the views of a regular-visitor check-out layout and two bindable variables, a click
 * listener and a view model. Each variable has an abstract setter that a concrete subclass
 * supplies. One observable field slot is reserved for that subclass's use.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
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
import com.lanravik.sentinel.viewmodel.RegularVisitorCheckOutViewModel;

public abstract class RegularVisitorCheckOutBinding extends ViewDataBinding
{

    /**
     * Stores each view as given, in parameter order. That order differs from the field
     * declarations below, so callers must pass the views positionally in exactly this order.
     */
    public RegularVisitorCheckOutBinding(Object obj, View view, MaterialButton checkOutButton, MaterialButton cancelButton, EditText notesInput, Group contentGroup, ImageView photoView, 
            EpoxyRecyclerView visitList, TextView nameText, TextView phoneText, TextView addressText, TextView categoryText, ShapeableImageView avatarImage)
    {
        super(obj, view, 1);
        this.checkOutButton = checkOutButton;
        this.cancelButton = cancelButton;
        this.notesInput = notesInput;
        this.contentGroup = contentGroup;
        this.photoView = photoView;
        this.visitList = visitList;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.categoryText = categoryText;
        this.avatarImage = avatarImage;
    }

    /**
     * Implementations decide how the listener is stored and which views it is attached to.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable RegularVisitorCheckOutViewModel viewModel);

    /**
     * Returns null until an implementation writes mViewModel.
     */
    @Nullable
    public RegularVisitorCheckOutViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public final MaterialButton checkOutButton;
    /**
     * Public and mutable, so assigning it directly bypasses setClickListener and whatever refresh
     * that setter performs.
     */
    @Bindable
    public android.view.View.OnClickListener clickListener;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final EditText notesInput;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final EpoxyRecyclerView visitList;
    @Bindable
    public RegularVisitorCheckOutViewModel mViewModel;
}
