package com.lanravik.sentinel;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lanravik.network.model.CommercialVehicle;
import com.lanravik.sentinel.ui.helper.CommercialVehicleClickListener;

/**
 * Row for one vehicle. equals, hashCode and z compare only onClickViewItem and vehicle.
 */
public final class CommercialVehicleListModel2 extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public View.OnClickListener onClickViewItem;
    public CommercialVehicle vehicle;

    /**
     * Every setter calls o() before it writes the field. New attributes should keep that order.
     */
    public final CommercialVehicleListModel2 onClickViewItem(CommercialVehicleClickListener commercialVehicleClickListener) {
        o();
        this.onClickViewItem = commercialVehicleClickListener;
        return this;
    }

    public final CommercialVehicleListModel2 vehicle(CommercialVehicle commercialVehicle) {
        o();
        this.vehicle = commercialVehicle;
        return this;
    }

    @Override
    public final void a(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // The messages tell a change made before binding apart from one made during the bind.
        s(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        s(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommercialVehicleListModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CommercialVehicleListModel2 that = (CommercialVehicleListModel2) obj;
        View.OnClickListener onClickListener = this.onClickViewItem;
        // The listener takes part in equality, so a new listener instance counts as a change and
        // forces a rebind.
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
        int hashCode2 = ((((((((hashCode * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        View.OnClickListener onClickListener = this.onClickViewItem;
        int hashCode3 = hashCode2 + (onClickListener != null ? onClickListener.hashCode() : 0);
        // The two zero slots add nothing. With both fields null the result is h·31^7 for super
        // hash h, and int overflow wraps.
        int i2 = (((hashCode3 * 31) + 0) * 31) + 0;
        CommercialVehicle commercialVehicle = this.vehicle;
        if (commercialVehicle != null) {
            i = commercialVehicle.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final void r(Object obj) {
        ((DataBindingEpoxyModel.DataBindingHolder) obj).a.unbind();
    }

    @Override
    public final String toString() {
        StringBuilder sb = android.support.v4.media.b.d("CommercialVehicleListBindingModel_{onClickViewItem=");
        sb.append(this.onClickViewItem);
        sb.append(", view=");
        // view is always printed as null, matching what y binds.
        sb.append((Object) null);
        sb.append(", vehicle=");
        sb.append(this.vehicle);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Both r overloads unbind the same way. Keep them identical.
     */
    @Override
    public final void r(EpoxyHolder holder) {
        ((DataBindingEpoxyModel.DataBindingHolder) holder).a.unbind();
    }

    @Override
    @LayoutRes
    public final int i() {
        // This must be the layout that declares onClickViewItem, view and vehicle.
        return 2131558460;
    }

    @Override
    public final EpoxyModel k(long j) {
        // Returns this instance rather than whatever super returns.
        super.k(j);
        return this;
    }

    @Override
    public final void y(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout has no such variable. The first missing
        // variable throws, and the ones after it are left unset.
        if (!viewDataBinding.setVariable(18, this.onClickViewItem)) {
            throw new IllegalStateException("The attribute onClickViewItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(28, null)) {
            throw new IllegalStateException("The attribute view was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(26, this.vehicle)) {
            throw new IllegalStateException("The attribute vehicle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void z(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of another type has no fields to compare, so everything is bound.
        if (!(previousModel instanceof CommercialVehicleListModel2)) {
            y(viewDataBinding);
            return;
        }
        CommercialVehicleListModel2 that = (CommercialVehicleListModel2) previousModel;
        View.OnClickListener onClickListener = this.onClickViewItem;
        if (onClickListener != null ? !onClickListener.equals(that.onClickViewItem) : that.onClickViewItem != null) {
            // Each id must match the one y uses for the same field.
            viewDataBinding.setVariable(18, this.onClickViewItem);
        }
        CommercialVehicle commercialVehicle = this.vehicle;
        CommercialVehicle commercialVehicle2 = that.vehicle;
        if (commercialVehicle != null ? !commercialVehicle.equals(commercialVehicle2) : commercialVehicle2 != null) {
            viewDataBinding.setVariable(26, this.vehicle);
        }
    }
}
