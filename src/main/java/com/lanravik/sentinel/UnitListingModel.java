/*
 * Describes one list row that shows a Unit through a data-binding layout for an Epoxy controller.
 * The unit field feeds the layout variable, equals and hashCode, so Epoxy's diffing treats two
 * rows as unchanged only when their units are equal. The unit must be set through unit(...) before
 * the model is added, because the bind hooks check that the model has not changed since then.
 */
package com.lanravik.sentinel;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lanravik.network.model.Unit;

public final class UnitListingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Writing this field directly skips the onMutation call that unit(...) makes.
     */
    public Unit unit;

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holderObject, int position) {
        // Runs before each bind; if unit was changed after the model was added, the check fails
        // with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holderObject, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (!(other instanceof UnitListingModel)) {
                return false;
            }
            if (!super.equals(other)) {
                return false;
            }
            UnitListingModel tmp = (UnitListingModel) other;
            // Null-safe comparison: two null units count as equal, while a null and a non-null
            // unit do not.
            if (this.unit != null ? !this.unit.equals(tmp.unit) : tmp.unit != null) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The zero terms add nothing, so the result is super.hashCode() * 31^5 plus the unit's
        // hash (0 for null), with int overflow wrapping. For example, super.hashCode() of 1 and a
        // null unit give 28629151.
        return ((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31) + 0) * 31) + 0) * 31) + (this.unit != null ? this.unit.hashCode() : 0));
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.getDataBinding().unbind();
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        return R.layout.epoxy_layout_unit_listing;
    }

    @Override
    public final String toString() {
        return ((("UnitListingBindingModel_{" + "data=") + this.unit) + "}") + super.toString();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with id 3, and that case
        // becomes an exception instead of a row that stays empty.
        if (!binding.setVariable(3, this.unit)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Rebinds the data variable only when it differs from the previously bound model.
    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof UnitListingModel)) {
            // A previous model of another type gives nothing to diff against, so the unit is bound
            // in full.
            this.setDataBindingVariables(binding);
            return;
        }
        UnitListingModel tmp = (UnitListingModel) previousModel;
        if (this.unit != null ? !this.unit.equals(tmp.unit) : tmp.unit != null) {
            binding.setVariable(3, this.unit);
        }
    }

    @Override
    public final UnitListingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public UnitListingModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public UnitListingModel unit(Unit unit) {
        // Runs before the assignment, so Epoxy can object while the model still holds its old
        // state.
        onMutation();
        this.unit = unit;
        return this;
    }
}
