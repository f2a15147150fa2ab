/*
 * Epoxy model for a support list row: a SupportListItem and a call-button listener are pushed into
 * the layout's data binding. addTo both adds the model and records its state for the pre- and
 * post-bind checks, which reject later changes. Diff binding against a previous model of this
 * class sets only variables that changed by equals. Otherwise every variable is set, and a
 * variable missing from the layout throws. equals and hashCode extend the base model with these
 * two fields.
 */
package com.lanravik.sentinel;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lanravik.sentinel.ui.fragment.SupportListItem;

/**
 * Binds data under id 3 and onClickCallButton under id 10. These ids are shared by both
 * setDataBindingVariables methods.
 */
public class SupportListingBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with SupportListItem.equals, both during diffs and in equals.
   */
  public SupportListItem data;

  /**
   * May be null. When it is null on both the old and new model, variable 10 is left untouched on a
   * diff bind.
   */
  public View.OnClickListener onClickCallButton;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, int index) {
    // Throws if the model's state changed after addTo recorded it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int index) {
    // Repeats the check once binding is done, to catch changes made during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Recording happens after the add, and the bind hooks compare against that recorded state.
    addWithDebugValidation(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // Without a previous SupportListingBindingModel there is nothing to compare, so both variables
    // are bound through setDataBindingVariables(binding).
    if (!(previousModel instanceof SupportListingBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SupportListingBindingModel that = (SupportListingBindingModel) previousModel;
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      // Worked case: old data X and new data Y with Y.equals(X) false, so variable 3 is set to Y.
      // The boolean that setVariable returns is ignored here, unlike in the full bind.
      binding.setVariable(3, data);
    }
    if ((onClickCallButton != null ? !onClickCallButton.equals(that.onClickCallButton) : that.onClickCallButton != null)) {
      binding.setVariable(10, onClickCallButton);
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Each setVariable call must return true. False means the layout lacks that variable id and
    // leads to an exception naming the field.
    if (!binding.setVariable(3, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(10, onClickCallButton)) {
      throw new IllegalStateException("The attribute onClickCallButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.epoxy_layout_support_listing;
  }

  @Override
  public SupportListingBindingModel id(long id) {
    // The covariant return keeps the chain typed as this model.
    super.id(id);
    return this;
  }

  /**
   * onMutation() runs before the assignment. Assigning the public field directly bypasses it.
   */
  public SupportListingBindingModel data(SupportListItem data) {
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Any View.OnClickListener is accepted, the type of the field.
   */
  public SupportListingBindingModel onClickCallButton(View.OnClickListener onClickCallButton) {
    onMutation();
    this.onClickCallButton = onClickCallButton;
    return this;
  }

  @Override
  public String toString() {
    return "SupportListingBindingModel_{"
        + "data=" + data
        + ", onClickCallButton=" + onClickCallButton
        + "}"
     + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Releases the binding kept in the holder. The model's fields are unchanged.
    holder.getDataBinding().unbind();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SupportListingBindingModel)) {
      return false;
    }
    // Base model equality is required before data and the listener are compared.
    if (!super.equals(o)) {
      return false;
    }
    SupportListingBindingModel that = (SupportListingBindingModel) o;
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    if ((onClickCallButton != null ? !onClickCallButton.equals(that.onClickCallButton) : that.onClickCallButton != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four always-empty slots come before the bound fields
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Null fields contribute 0, matching the null-safe checks in equals.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onClickCallButton != null ? onClickCallButton.hashCode() : 0);
    return result;
  }

}
