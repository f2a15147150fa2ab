/*
 * Epoxy data-binding model for one alert row. The chained setters store an alert, a clear-click
 * listener and date and time strings, addTo registers the model with a controller, and on bind the
 * values are pushed into the layout's binding variables. Pre- and post-bind hooks check that no
 * field changed after the model was added. equals and hashCode let Epoxy's diffing decide whether
 * a row changed, and the two-argument setDataBindingVariables then rebinds only the fields that
 * differ from the previous model.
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
import com.lanravik.sentinel.db.model.AlertsEntity;

/**
 * Row for one alert. equals, hashCode, both setDataBindingVariables methods must all cover the same
 * four fields, or a changed field is never redrawn.
 */
public final class AlertListingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * All four fields may be null; every comparison below treats two nulls as equal and a null
     * against a non-null value as a change.
     */
    public AlertsEntity alerts;
    public String time;
    public View.OnClickListener onClickClear;
    public String date;

    /**
     * Every setter calls onMutation() before it writes the field. New attributes should keep that
     * order.
     */
    public final AlertListingModel_ alerts(AlertsEntity alerts) {
        onMutation();
        this.alerts = alerts;
        return this;
    }

    public final AlertListingModel_ onClickClear(View.OnClickListener multiTypeClickListener) {
        onMutation();
        this.onClickClear = multiTypeClickListener;
        return this;
    }

    public final AlertListingModel_ date(String str) {
        onMutation();
        this.date = str;
        return this;
    }

    public final AlertListingModel_ time(String str) {
        onMutation();
        this.time = str;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        // Compares the model with the state recorded when addTo ran, so a setter called after
        // adding fails here; i is the adapter position passed through to the check.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        // Same check after binding, which catches a field written while the binding was being
        // applied.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the state that the pre- and post-bind checks compare
        // against; it runs after super.addTo, once the model is in the controller.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AlertListingModel_)) {
            return false;
        }
        // super.equals compares the base model's own state first, so two rows with equal fields
        // but different base state are not equal.
        if (!super.equals(obj)) {
            return false;
        }
        AlertListingModel_ that = (AlertListingModel_) obj;
        AlertsEntity alertsEntity = this.alerts;
        if (alertsEntity != null ? !alertsEntity.equals(that.alerts) : that.alerts != null) {
            return false;
        }
        View.OnClickListener onClickListener = this.onClickClear;
        if (onClickListener != null ? !onClickListener.equals(that.onClickClear) : that.onClickClear != null) {
            return false;
        }
        String str = this.date;
        if (str != null ? !str.equals(that.date) : that.date != null) {
            return false;
        }
        String str2 = this.time;
        if (str2 != null ? !str2.equals(that.time) : that.time != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        int i = 0;
        // The four +0 steps only scale the base hash, so hashCode2 is h·31^5 for super hash h.
        // With every field null the result is h·31^8 in wrapping int arithmetic; each non-null
        // field adds its own hash at its position.
        int hashCode2 = ((((((((hashCode * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        AlertsEntity alertsEntity = this.alerts;
        int i2 = (hashCode2 + (alertsEntity != null ? alertsEntity.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.onClickClear;
        int i3 = (i2 + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31;
        String str = this.date;
        int hashCode3 = (i3 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.time;
        // A null time adds nothing, as i stays 0.
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        // Prints the four fields in the same order as equals, then appends the base model's
        // toString.
        StringBuilder sb = new StringBuilder("AlertListingBindingModel_{alerts=");
        sb.append(this.alerts);
        sb.append(", onClickClear=");
        sb.append(this.onClickClear);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", time=");
        sb.append(this.time);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * unbind and its EpoxyHolder bridge run the same code.
     */
    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // Only the holder's binding is unbound; the model's fields keep their values for a later
        // bind.
        holder.getDataBinding().unbind();
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // The layout must declare a data variable for each of the four fields, or the one-argument
        // setDataBindingVariables throws.
        return R.layout.epoxy_layout_alert_listing;
    }

    @Override
    public final AlertListingModel_ id(long j) {
        // Returns this typed as AlertListingModel_ so the id call can be chained with the setters.
        super.id(j);
        return this;
    }

    @Override
    public AlertListingModel_ id(CharSequence key) {
        // Same chaining for an id given as a key.
        super.id(key);
        return this;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Sets alerts, onClickClear, date and time in that order. setVariable returns false when
        // the layout has no variable with that id, and the first such miss throws, leaving earlier
        // variables already set: if date were missing, alerts and onClickClear would be bound
        // before the exception.
        if (!viewDataBinding.setVariable(1, this.alerts)) {
            throw new IllegalStateException("The attribute alerts was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(12, this.onClickClear)) {
            throw new IllegalStateException("The attribute onClickClear was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(4, this.date)) {
            throw new IllegalStateException("The attribute date was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(23, this.time)) {
            throw new IllegalStateException("The attribute time was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel<?> previousModel) {
        // A previous model of another class, or null, gets a full bind with the checked
        // setVariable calls.
        if (!(previousModel instanceof AlertListingModel_)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        AlertListingModel_ that = (AlertListingModel_) previousModel;
        AlertsEntity alertsEntity = this.alerts;
        if (alertsEntity != null ? !alertsEntity.equals(that.alerts) : that.alerts != null) {
            // Only changed fields are set again. Each id must match the one
            // setDataBindingVariables(binding) uses for the same field.
            viewDataBinding.setVariable(1, this.alerts);
        }
        // The return value of setVariable is not checked in this path, unlike the full bind.
        View.OnClickListener onClickListener = this.onClickClear;
        if (onClickListener != null ? !onClickListener.equals(that.onClickClear) : that.onClickClear != null) {
            viewDataBinding.setVariable(12, this.onClickClear);
        }
        String str = this.date;
        if (str != null ? !str.equals(that.date) : that.date != null) {
            viewDataBinding.setVariable(4, this.date);
        }
        String str2 = this.time;
        if (str2 != null ? !str2.equals(that.time) : that.time != null) {
            viewDataBinding.setVariable(23, this.time);
        }
    }
}
