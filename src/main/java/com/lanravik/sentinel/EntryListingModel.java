package com.lanravik.sentinel;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lanravik.sentinel.state.EntryList;
import com.lanravik.sentinel.ui.fragment.ButtonClickListener;

/**
 * Row for one entry. equals, hashCode, y and z must all cover data and onClickNavigate, or a
 * change is never redrawn.
 */
public final class EntryListingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public View.OnClickListener onClickNavigate;
    public EntryList data;

    /**
     * Every setter calls o() before it writes the field. New attributes should keep that order.
     */
    public final EntryListingModel data(EntryList entryList) {
        o();
        this.data = entryList;
        return this;
    }

    public final EntryListingModel onClickNavigate(ButtonClickListener buttonClickListener) {
        o();
        this.onClickNavigate = buttonClickListener;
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
        if (!(obj instanceof EntryListingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EntryListingModel that = (EntryListingModel) obj;
        EntryList entryList = this.data;
        if (entryList != null ? !entryList.equals(that.data) : that.data != null) {
            return false;
        }
        View.OnClickListener onClickListener = this.onClickNavigate;
        View.OnClickListener onClickListener2 = that.onClickNavigate;
        // The listener takes part in equality, so a new listener instance counts as a change and
        // forces a rebind.
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        int i = 0;
        int hashCode2 = ((((((((hashCode * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        EntryList entryList = this.data;
        // Each field adds its hash, with null counting as 0. With both fields null the result is
        // h·31^6 for super hash h, and int overflow wraps.
        int hashCode3 = hashCode2 + (entryList != null ? entryList.hashCode() : 0);
        int i2 = hashCode3 * 31;
        View.OnClickListener onClickListener = this.onClickNavigate;
        if (onClickListener != null) {
            i = onClickListener.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final void r(Object obj) {
        ((DataBindingEpoxyModel.DataBindingHolder) obj).a.unbind();
    }

    @Override
    public final String toString() {
        StringBuilder sb = android.support.v4.media.b.d("EntryListingBindingModel_{data=");
        sb.append(this.data);
        sb.append(", onClickNavigate=");
        sb.append(this.onClickNavigate);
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
        // This must be the layout that declares data and onClickNavigate as variables.
        return 2131558462;
    }

    @Override
    public final EpoxyModel k(long j) {
        // Returns this instance rather than whatever super returns.
        super.k(j);
        return this;
    }

    @Override
    public final void y(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout has no such variable. A missing data variable
        // throws before onClickNavigate is set.
        if (!viewDataBinding.setVariable(3, this.data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(15, this.onClickNavigate)) {
            throw new IllegalStateException("The attribute onClickNavigate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void z(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of another type has no fields to compare, so everything is bound.
        if (!(previousModel instanceof EntryListingModel)) {
            y(viewDataBinding);
            return;
        }
        EntryListingModel that = (EntryListingModel) previousModel;
        EntryList entryList = this.data;
        if (entryList != null ? !entryList.equals(that.data) : that.data != null) {
            // Only changed fields are set again. Each id must match the one y uses for the same
            // field.
            viewDataBinding.setVariable(3, this.data);
        }
        View.OnClickListener onClickListener = this.onClickNavigate;
        View.OnClickListener onClickListener2 = that.onClickNavigate;
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            viewDataBinding.setVariable(15, this.onClickNavigate);
        }
    }
}
