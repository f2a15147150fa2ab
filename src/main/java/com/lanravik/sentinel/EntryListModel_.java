/*
 * Epoxy data-binding model for one entry row. The setters store an EntryList and a navigate-click
 * listener, addTo registers the model with a controller, and on bind both are set as layout
 * variables. Pre- and post-bind hooks check that nothing changed after the model was added. equals
 * and hashCode drive Epoxy's diffing, and a rebind against an earlier model of the same class sets
 * only the fields that differ.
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
import com.lanravik.sentinel.state.EntryList;

/**
 * Row for one entry. equals, hashCode, both setDataBindingVariables methods must all cover data and
 * onClickNavigate, or a change is never redrawn.
 */
public final class EntryListModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Both fields may be null; null matches null in every comparison below.
     */
    public View.OnClickListener onClickNavigate;
    public EntryList data;

    /**
     * Every setter calls onMutation() before it writes the field. New attributes should keep that
     * order.
     */
    public final EntryListModel_ data(EntryList entryList) {
        onMutation();
        this.data = entryList;
        return this;
    }

    public final EntryListModel_ onClickNavigate(View.OnClickListener buttonClickListener) {
        onMutation();
        this.onClickNavigate = buttonClickListener;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        // Fails if a field changed after addTo recorded the model's state; i is the adapter
        // position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        // Same check once binding has run, catching writes made during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, once the model is in the controller, to record the state the
        // bind hooks compare.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EntryListModel_)) {
            return false;
        }
        // The base model's state must match before data and onClickNavigate are compared.
        if (!super.equals(obj)) {
            return false;
        }
        EntryListModel_ that = (EntryListModel_) obj;
        EntryList entryList = this.data;
        if (entryList != null ? !entryList.equals(that.data) : that.data != null) {
            return false;
        }
        View.OnClickListener onClickListener = this.onClickNavigate;
        View.OnClickListener onClickListener2 = that.onClickNavigate;
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        int i = 0;
        // hashCode2 is h·31^5 for super hash h. The data hash is added, the sum is scaled by 31,
        // and the listener hash is added. With both fields null the result is h·31^6, wrapping on
        // int overflow.
        int hashCode2 = ((((((((hashCode * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        EntryList entryList = this.data;
        int hashCode3 = hashCode2 + (entryList != null ? entryList.hashCode() : 0);
        int i2 = hashCode3 * 31;
        View.OnClickListener onClickListener = this.onClickNavigate;
        // A null listener adds 0, as i starts at 0.
        if (onClickListener != null) {
            i = onClickListener.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        // Prints data and onClickNavigate, then the base model's toString.
        StringBuilder sb = new StringBuilder("EntryListingBindingModel_{data=");
        sb.append(this.data);
        sb.append(", onClickNavigate=");
        sb.append(this.onClickNavigate);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * unbind and its EpoxyHolder bridge run the same code.
     */
    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // Unbinds the holder's binding; data and the listener stay on the model.
        holder.getDataBinding().unbind();
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // The layout must declare data and onClickNavigate variables, or the full bind throws.
        return R.layout.epoxy_layout_entry_listing;
    }

    @Override
    public final EntryListModel_ id(long j) {
        // Returns this typed as EntryListModel_ for chaining.
        super.id(j);
        return this;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Sets data, then onClickNavigate. setVariable returns false for a variable the layout
        // lacks, so a miss on onClickNavigate throws after data was already set.
        if (!viewDataBinding.setVariable(3, this.data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(15, this.onClickNavigate)) {
            throw new IllegalStateException("The attribute onClickNavigate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel<?> previousModel) {
        // A null or differently typed previous model gets the full, checked bind.
        if (!(previousModel instanceof EntryListModel_)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        EntryListModel_ that = (EntryListModel_) previousModel;
        EntryList entryList = this.data;
        if (entryList != null ? !entryList.equals(that.data) : that.data != null) {
            // Only changed fields are set again. Each id must match the one
            // setDataBindingVariables(binding) uses for the same field.
            viewDataBinding.setVariable(3, this.data);
        }
        // setVariable results are not checked in this path, so a missing variable is not reported
        // here.
        View.OnClickListener onClickListener = this.onClickNavigate;
        View.OnClickListener onClickListener2 = that.onClickNavigate;
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            viewDataBinding.setVariable(15, this.onClickNavigate);
        }
    }
}
