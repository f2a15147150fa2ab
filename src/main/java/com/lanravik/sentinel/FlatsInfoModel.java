/*
 * Epoxy data-binding model for one unit row. The setters store a Unit and listeners for a call
 * icon and a cross icon, addTo registers the model with a controller, and on bind all three are
 * set as layout variables. Pre- and post-bind hooks check that nothing changed after the model was
 * added. equals and hashCode drive Epoxy's diffing, and a rebind against an earlier model of the
 * same class sets only the fields that differ.
 */
package com.lanravik.sentinel;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lanravik.network.model.Unit;

/**
 * Row for one unit. equals, hashCode, both setDataBindingVariables methods must all cover unitInfo
 * and both listeners, or a change is never redrawn.
 */
public final class FlatsInfoModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * All three fields may be null; null matches null in each comparison below.
     */
    public View.OnClickListener onClickCallIcon;
    public View.OnClickListener onClickCrossIcon;
    public Unit unitInfo;

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        // Fails if a field changed after addTo recorded the model's state; i is the adapter
        // position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        // Repeats the check after binding to catch writes made during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After super.addTo has added the model, records the state that both bind hooks compare.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FlatsInfoModel)) {
            return false;
        }
        // Base model state is compared first, then unitInfo and the two listeners.
        if (!super.equals(obj)) {
            return false;
        }
        FlatsInfoModel that = (FlatsInfoModel) obj;
        Unit unit = this.unitInfo;
        if (unit != null ? !unit.equals(that.unitInfo) : that.unitInfo != null) {
            return false;
        }
        View.OnClickListener onClickListener = this.onClickCallIcon;
        if (onClickListener != null ? !onClickListener.equals(that.onClickCallIcon) : that.onClickCallIcon != null) {
            return false;
        }
        View.OnClickListener onClickListener2 = this.onClickCrossIcon;
        View.OnClickListener onClickListener3 = that.onClickCrossIcon;
        if (onClickListener2 != null ? !onClickListener2.equals(onClickListener3) : onClickListener3 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        int i = 0;
        // hashCode2 is h·31^5 for super hash h. The unitInfo and call-listener hashes are each
        // added and scaled by 31, then the cross-listener hash is added. With all three fields
        // null the result is h·31^7, wrapping on int overflow.
        int hashCode2 = ((((((((hashCode * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        Unit unit = this.unitInfo;
        int hashCode3 = (hashCode2 + (unit != null ? unit.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.onClickCallIcon;
        int hashCode4 = (hashCode3 + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener2 = this.onClickCrossIcon;
        if (onClickListener2 != null) {
            i = onClickListener2.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        // Prints the three fields in equals order, then the base model's toString.
        StringBuilder sb = new StringBuilder("FlatsInfoBindingModel_{unitInfo=");
        sb.append(this.unitInfo);
        sb.append(", onClickCallIcon=");
        sb.append(this.onClickCallIcon);
        sb.append(", onClickCrossIcon=");
        sb.append(this.onClickCrossIcon);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * unbind and its EpoxyHolder bridge run the same code.
     */
    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // Unbinds the holder's binding only; the fields keep their values.
        holder.getDataBinding().unbind();
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // The layout must declare unitInfo, onClickCallIcon and onClickCrossIcon variables, or the
        // full bind throws.
        return R.layout.epoxy_layout_flats_info;
    }

    @Override
    public final FlatsInfoModel id(long j) {
        // Returns this typed as FlatsInfoModel so id chains with the setters.
        super.id(j);
        return this;
    }

    /**
     * Each setter calls onMutation() before writing its field, so the base model can reject a
     * change once the model has been added, and returns this for chaining.
     */
    public FlatsInfoModel unitInfo(Unit unitInfo) {
        onMutation();
        this.unitInfo = unitInfo;
        return this;
    }

    public FlatsInfoModel onClickCallIcon(View.OnClickListener onClickCallIcon) {
        onMutation();
        this.onClickCallIcon = onClickCallIcon;
        return this;
    }

    public FlatsInfoModel onClickCrossIcon(View.OnClickListener onClickCrossIcon) {
        onMutation();
        this.onClickCrossIcon = onClickCrossIcon;
        return this;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Sets unitInfo, then the call and cross listeners. setVariable returns false for a
        // variable the layout lacks, and the first miss throws, leaving earlier ones set: a layout
        // without onClickCrossIcon would get unitInfo and onClickCallIcon bound before the
        // exception.
        if (!viewDataBinding.setVariable(24, this.unitInfo)) {
            throw new IllegalStateException("The attribute unitInfo was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(11, this.onClickCallIcon)) {
            throw new IllegalStateException("The attribute onClickCallIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(13, this.onClickCrossIcon)) {
            throw new IllegalStateException("The attribute onClickCrossIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel<?> previousModel) {
        // A null or differently typed previous model gets the full, checked bind.
        if (!(previousModel instanceof FlatsInfoModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        FlatsInfoModel that = (FlatsInfoModel) previousModel;
        Unit unit = this.unitInfo;
        if (unit != null ? !unit.equals(that.unitInfo) : that.unitInfo != null) {
            // Only changed fields are set again. Each id must match the one
            // setDataBindingVariables(binding) uses for the same field.
            viewDataBinding.setVariable(24, this.unitInfo);
        }
        View.OnClickListener onClickListener = this.onClickCallIcon;
        if (onClickListener != null ? !onClickListener.equals(that.onClickCallIcon) : that.onClickCallIcon != null) {
            viewDataBinding.setVariable(11, this.onClickCallIcon);
        }
        // As with the other fields here, the setVariable result is ignored, so a missing variable
        // goes unreported on this path.
        View.OnClickListener onClickListener2 = this.onClickCrossIcon;
        View.OnClickListener onClickListener3 = that.onClickCrossIcon;
        if (onClickListener2 != null ? !onClickListener2.equals(onClickListener3) : onClickListener3 != null) {
            viewDataBinding.setVariable(13, this.onClickCrossIcon);
        }
    }
}
