/*
 * Describes one list row that shows a VehicleListItem through a data-binding layout for an Epoxy
 * controller. The vehicle field drives the bound layout variable, equals and hashCode, so Epoxy's
 * diffing treats two rows as unchanged only when their vehicles are equal. Set the vehicle with
 * setVehicle before the model is added. The pre-bind and post-bind hooks fail if the model changes
 * after it was added or while it is being bound.
 */
package com.lanravik.sentinel;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lanravik.sentinel.ui.fragment.VehicleListItem;

public final class VehicleListingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Assigning this field directly bypasses the onMutation call that setVehicle makes.
     */
    public VehicleListItem vehicle;

    public final VehicleListingModel setVehicle(VehicleListItem vehicle) {
        // Runs before the assignment, so Epoxy can reject a change to a model that is already
        // added.
        super.onMutation();
        this.vehicle = vehicle;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holderObject, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holderObject, int index) {
        // Runs after the bind; a bind that changed vehicle fails here with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public final void addTo(EpoxyController collector) {
        super.addTo(collector);
        addWithDebugValidation(collector);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (!(other instanceof VehicleListingModel)) {
                return false;
            }
            if (!super.equals(other)) {
                return false;
            }
            VehicleListingModel tmp = (VehicleListingModel) other;
            // Null-safe: two null vehicles are equal, while one null and one non-null vehicle are
            // not.
            if (this.vehicle != null ? !this.vehicle.equals(tmp.vehicle) : tmp.vehicle != null) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Because the zero terms drop out, this equals super.hashCode() * 28629151 (31^5) plus the
        // vehicle's hash, or 0 for null, wrapping on int overflow.
        return ((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31) + 0) * 31) + 0) * 31) + (this.vehicle != null ? this.vehicle.hashCode() : 0));
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.getDataBinding().unbind();
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        return R.layout.epoxy_layout_vehicle_listing;
    }

    @Override
    public final String toString() {
        return ((("VehicleListingBindingModel_{" + "data=") + this.vehicle) + "}") + super.toString();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // A layout without a variable with id 3 makes setVariable return false, and that case is
        // raised as an exception.
        if (!binding.setVariable(3, this.vehicle)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Rebinds the data variable only when it differs from the previously bound model.
    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> other) {
        if (!(other instanceof VehicleListingModel)) {
            // Without a previous VehicleListingModel to compare against, the vehicle is always
            // bound.
            this.setDataBindingVariables(binding);
        } else {
            VehicleListingModel tmp = (VehicleListingModel) other;
            if (this.vehicle != null ? !this.vehicle.equals(tmp.vehicle) : tmp.vehicle != null) {
                binding.setVariable(3, this.vehicle);
            }
        }
    }

    @Override
    public final VehicleListingModel id(long id) {
        super.id(id);
        return this;
    }
}
