// Stand-in for com.airbnb.epoxy.DataBindingEpoxyModel from Epoxy's data-binding module
// (com.airbnb.android:epoxy-databinding is not served by the Maven registry here; Epoxy core 4.6.4
// is). The app's *Model.java classes in com.lanravik.sentinel extend it: the model inflates its
// layout through DataBindingUtil, puts its values into the binding (setDataBindingVariables) and runs
// the bindings at once on bind; unbind releases what the binding observes.
package com.airbnb.epoxy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingEpoxyModel extends EpoxyModelWithHolder<DataBindingEpoxyModel.DataBindingHolder> {

    public DataBindingEpoxyModel() {
    }

    /** Inflates the model's layout (getLayout()) as a data-binding layout. */
    @Override
    public View buildView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getViewType(), parent, false);
        if (binding == null) {
            throw new IllegalStateException("Layout " + parent.getResources().getResourceName(getViewType())
                    + " of " + getClass().getName() + " is not a data-binding layout");
        }
        return binding.getRoot();
    }

    @Override
    public void bind(DataBindingHolder holder) {
        setDataBindingVariables(holder.dataBinding);
        holder.dataBinding.executePendingBindings();
    }

    @Override
    public void bind(DataBindingHolder holder, EpoxyModel<?> previouslyBoundModel) {
        setDataBindingVariables(holder.dataBinding, previouslyBoundModel);
        holder.dataBinding.executePendingBindings();
    }

    /** Puts every attribute of this model into the binding with setVariable. */
    protected abstract void setDataBindingVariables(ViewDataBinding binding);

    /** Puts the attributes that differ from previouslyBoundModel; by default all of them. */
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        setDataBindingVariables(binding);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        holder.dataBinding.unbind();
    }

    @Override
    protected final DataBindingHolder createNewHolder(ViewParent parent) {
        return new DataBindingHolder();
    }

    /** Holds the binding of the view that buildView inflated. */
    public static class DataBindingHolder extends EpoxyHolder {
        private ViewDataBinding dataBinding;

        public ViewDataBinding getDataBinding() {
            return dataBinding;
        }

        @Override
        protected void bindView(View itemView) {
            dataBinding = DataBindingUtil.getBinding(itemView);
        }
    }
}
