/*
 * Epoxy data-binding model for one commercial-vehicle row. The setters store a click listener and
 * a vehicle, addTo registers the model with a controller, and on bind three layout variables are
 * set: the listener, a view variable that is always null, and the vehicle. Pre- and post-bind
 * hooks check that nothing changed after the model was added. equals and hashCode feed Epoxy's
 * diffing, so a rebind touches only the listener or the vehicle when they differ.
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
import com.lanravik.network.model.CommercialVehicle;
import com.lanravik.sentinel.ui.helper.CommercialVehicleClickListener;

/**
 * Row for one vehicle. equals, hashCode and the two-argument setDataBindingVariables compare only
 * onClickViewItem and vehicle.
 */
public final class CommercialVehicleListModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Both fields may be null; null equals null in every comparison below.
     */
    public View.OnClickListener onClickViewItem;
    public CommercialVehicle vehicle;

    /**
     * Every setter calls onMutation() before it writes the field. New attributes should keep that
     * order.
     */
    public final CommercialVehicleListModel_ onClickViewItem(CommercialVehicleClickListener commercialVehicleClickListener) {
        onMutation();
        // The parameter accepts only a CommercialVehicleClickListener, but the field holds it as a
        // plain View.OnClickListener, so equals and binding see it only through that type.
        this.onClickViewItem = commercialVehicleClickListener;
        return this;
    }

    public final CommercialVehicleListModel_ vehicle(CommercialVehicle commercialVehicle) {
        onMutation();
        this.vehicle = commercialVehicle;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        // Fails if the model changed since addTo recorded its state; i is the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        // Same check after binding, catching writes made during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state the bind hooks check, once super.addTo has put the model in the
        // controller.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommercialVehicleListModel_)) {
            return false;
        }
        // Base model state is compared before the two bound fields.
        if (!super.equals(obj)) {
            return false;
        }
        CommercialVehicleListModel_ that = (CommercialVehicleListModel_) obj;
        View.OnClickListener onClickListener = this.onClickViewItem;
        if (onClickListener != null ? !onClickListener.equals(that.onClickViewItem) : that.onClickViewItem != null) {
            return false;
        }
        CommercialVehicle commercialVehicle = this.vehicle;
        CommercialVehicle commercialVehicle2 = that.vehicle;
        if (commercialVehicle != null ? !commercialVehicle.equals(commercialVehicle2) : commercialVehicle2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        int i = 0;
        // hashCode2 is h·31^5 for super hash h. After the listener is added, two more *31 steps
        // run before the vehicle hash is added, so with both fields null the result is h·31^7 in
        // wrapping int arithmetic. A non-null vehicle v alone gives h·31^7 + v.
        int hashCode2 = ((((((((hashCode * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        View.OnClickListener onClickListener = this.onClickViewItem;
        int hashCode3 = hashCode2 + (onClickListener != null ? onClickListener.hashCode() : 0);
        int i2 = (((hashCode3 * 31) + 0) * 31) + 0;
        CommercialVehicle commercialVehicle = this.vehicle;
        if (commercialVehicle != null) {
            i = commercialVehicle.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CommercialVehicleListBindingModel_{onClickViewItem=");
        sb.append(this.onClickViewItem);
        sb.append(", view=");
        // view is always printed as null, matching what setDataBindingVariables binds.
        sb.append((Object) null);
        sb.append(", vehicle=");
        sb.append(this.vehicle);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * unbind and its EpoxyHolder bridge run the same code.
     */
    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // Unbinds the holder's binding only; the fields stay set.
        holder.getDataBinding().unbind();
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // The layout must declare onClickViewItem, view and vehicle variables, or the full bind
        // throws.
        return R.layout.epoxy_layout_commercial_vehicle_list;
    }

    @Override
    public final CommercialVehicleListModel_ id(long j) {
        // Returns this typed as CommercialVehicleListModel_ so the call chains with the setters.
        super.id(j);
        return this;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Binds onClickViewItem, then view as null, then vehicle. A false from setVariable means
        // the layout lacks that variable, and the first miss throws after the earlier ones were
        // set.
        if (!viewDataBinding.setVariable(18, this.onClickViewItem)) {
            throw new IllegalStateException("The attribute onClickViewItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(28, null)) {
            throw new IllegalStateException("The attribute view was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(26, this.vehicle)) {
            throw new IllegalStateException("The attribute vehicle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel<?> previousModel) {
        // A previous model of another class, or null, falls back to the full bind.
        if (!(previousModel instanceof CommercialVehicleListModel_)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        CommercialVehicleListModel_ that = (CommercialVehicleListModel_) previousModel;
        View.OnClickListener onClickListener = this.onClickViewItem;
        if (onClickListener != null ? !onClickListener.equals(that.onClickViewItem) : that.onClickViewItem != null) {
            // Each id must match the one setDataBindingVariables(binding) uses for the same field.
            viewDataBinding.setVariable(18, this.onClickViewItem);
        }
        // view is not rechecked here because it is null in both models and so never differs.
        // setVariable results are ignored in this path.
        CommercialVehicle commercialVehicle = this.vehicle;
        CommercialVehicle commercialVehicle2 = that.vehicle;
        if (commercialVehicle != null ? !commercialVehicle.equals(commercialVehicle2) : commercialVehicle2 != null) {
            viewDataBinding.setVariable(26, this.vehicle);
        }
    }
}
