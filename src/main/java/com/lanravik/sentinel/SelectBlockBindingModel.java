/*
 * Epoxy model for a selectable block row: a block name string and its click listener are bound
 * into the layout's data binding. Setters guard each change with onMutation(), and addTo records
 * the state that handlePreBind and handlePostBind recheck. When the previous model is of the same
 * class, only values that differ by equals are set again. Otherwise both values are set, with
 * checks that the layout declares them. equals and hashCode cover these two fields on top of the
 * base model.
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

/**
 * blockName uses variable id 2 and onClickBlockName uses id 9, in both setDataBindingVariables
 * methods. The ids must stay the same in both methods.
 */
public class SelectBlockBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with String.equals, so a different String object with the same text does not trigger
   * setVariable during a diff.
   */
  public String blockName;

  /**
   * Compared with the listener's own equals, so a new listener instance that does not override
   * equals counts as changed and is rebound.
   */
  public View.OnClickListener onClickBlockName;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, int index) {
    // Throws if the state differs from what addTo recorded, for example after a direct field
    // write.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void addTo(EpoxyController holder) {
    // The model is added first, and then its state is recorded for the bind-time checks.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof SelectBlockBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SelectBlockBindingModel that = (SelectBlockBindingModel) previousModel;
    // Example: the previous blockName is "A" and the new one is "B", so variable 2 is set to "B".
    // If both listeners are null, variable 9 is not set.
    if ((blockName != null ? !blockName.equals(that.blockName) : that.blockName != null)) {
      binding.setVariable(2, blockName);
    }
    if ((onClickBlockName != null ? !onClickBlockName.equals(that.onClickBlockName) : that.onClickBlockName != null)) {
      binding.setVariable(9, onClickBlockName);
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Full bind with no previous model to compare against. A false return means the layout has no
    // variable with this id, and it becomes an exception.
    if (!binding.setVariable(2, blockName)) {
      throw new IllegalStateException("The attribute blockName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(9, onClickBlockName)) {
      throw new IllegalStateException("The attribute onClickBlockName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.epoxy_layout_select_block;
  }

  @Override
  public SelectBlockBindingModel id(long id) {
    // Returns this class so that calls like id(...).blockName(...) can be chained.
    super.id(id);
    return this;
  }

  /**
   * onMutation() is called before assigning, as in every setter in this class.
   */
  public SelectBlockBindingModel blockName(String blockName) {
    onMutation();
    this.blockName = blockName;
    return this;
  }

  /**
   * Any View.OnClickListener is accepted. Passing null stores null, and setDataBindingVariables
   * then binds null.
   */
  public SelectBlockBindingModel onClickBlockName(View.OnClickListener onClickBlockName) {
    onMutation();
    this.onClickBlockName = onClickBlockName;
    return this;
  }

  @Override
  public String toString() {
    return "SelectBlockBindingModel_{"
        + "blockName=" + blockName
        + ", onClickBlockName=" + onClickBlockName
        + "}"
     + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Releases the holder's binding, and only that binding.
    holder.getDataBinding().unbind();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SelectBlockBindingModel)) {
      return false;
    }
    // The base model must be equal before the two fields are compared null-safely.
    if (!super.equals(o)) {
      return false;
    }
    SelectBlockBindingModel that = (SelectBlockBindingModel) o;
    if ((blockName != null ? !blockName.equals(that.blockName) : that.blockName != null)) {
      return false;
    }
    if ((onClickBlockName != null ? !onClickBlockName.equals(that.onClickBlockName) : that.onClickBlockName != null)) {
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
    // A null blockName or listener adds 0, which keeps hashCode consistent with equals.
    result = 31 * result + (blockName != null ? blockName.hashCode() : 0);
    result = 31 * result + (onClickBlockName != null ? onClickBlockName.hashCode() : 0);
    return result;
  }

}
