/*
 * Epoxy model for a unit row that shows a block name and a unit number, both strings bound as data
 * binding variables 2 and 25. addTo adds the model and records its state, and handlePreBind and
 * handlePostBind then throw if that state changed. A bind after a model of the same class sets
 * only the strings that differ by String.equals. Otherwise both strings are set and checked
 * against the layout. Besides a long id, it accepts several numbers as its id.
 */
package com.lanravik.sentinel;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class UnitListing2BindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Bound as variable 2. It is compared by text, not by identity.
   */
  public String blockName;

  /**
   * Bound as variable 25. Null is allowed, and two nulls compare equal.
   */
  public String unitNumber;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, int index) {
    // Throws if the model's state no longer matches what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Records the state after adding, for the bind-time checks.
    addWithDebugValidation(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // A previous model of another class triggers a full bind through
    // setDataBindingVariables(binding), which checks both variables.
    if (!(previousModel instanceof UnitListing2BindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    UnitListing2BindingModel_ that = (UnitListing2BindingModel_) previousModel;
    if ((blockName != null ? !blockName.equals(that.blockName) : that.blockName != null)) {
      // Example: blockName is "A" on both models, so it is skipped. unitNumber changed from "101"
      // to "102", so only variable 25 is set.
      binding.setVariable(2, blockName);
    }
    if ((unitNumber != null ? !unitNumber.equals(that.unitNumber) : that.unitNumber != null)) {
      binding.setVariable(25, unitNumber);
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Full bind: a false return from setVariable means the layout lacks that variable and is
    // turned into an exception.
    if (!binding.setVariable(2, blockName)) {
      throw new IllegalStateException("The attribute blockName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(25, unitNumber)) {
      throw new IllegalStateException("The attribute unitNumber was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.epoxy_layout_unit_listing2;
  }

  @Override
  public UnitListing2BindingModel_ id(long id) {
    // Returns this class so setter chains keep working.
    super.id(id);
    return this;
  }

  @Override
  public UnitListing2BindingModel_ id(Number... ids) {
    // Hands all the numbers to the base id(Number...), which builds one id from them, and returns
    // this class for chaining.
    super.id(ids);
    return this;
  }

  /**
   * onMutation() is called before the field is assigned. Direct writes to the public field skip it.
   */
  public UnitListing2BindingModel_ blockName(String blockName) {
    onMutation();
    this.blockName = blockName;
    return this;
  }

  /**
   * Uses the same order as blockName: onMutation() first, then the assignment.
   */
  public UnitListing2BindingModel_ unitNumber(String unitNumber) {
    onMutation();
    this.unitNumber = unitNumber;
    return this;
  }

  @Override
  public String toString() {
    return "UnitListing2BindingModel_{"
        + "blockName=" + blockName
        + ", unitNumber=" + unitNumber
        + "}"
     + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Releases the binding held by the holder.
    holder.getDataBinding().unbind();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UnitListing2BindingModel_)) {
      return false;
    }
    // The base model must match before blockName and unitNumber are compared.
    if (!super.equals(o)) {
      return false;
    }
    UnitListing2BindingModel_ that = (UnitListing2BindingModel_) o;
    if ((blockName != null ? !blockName.equals(that.blockName) : that.blockName != null)) {
      return false;
    }
    if ((unitNumber != null ? !unitNumber.equals(that.unitNumber) : that.unitNumber != null)) {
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
    // Null strings add 0, consistent with equals treating two nulls as equal.
    result = 31 * result + (blockName != null ? blockName.hashCode() : 0);
    result = 31 * result + (unitNumber != null ? unitNumber.hashCode() : 0);
    return result;
  }

}
