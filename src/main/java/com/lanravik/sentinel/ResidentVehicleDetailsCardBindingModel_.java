/*
 * An Epoxy data-binding model for one card. The controller adds it with an id and a residentInfo
 * state; Epoxy inflates getDefaultLayout() and pushes residentInfo into the binding as variable
 * 22. When the card is rebound over a previous model of this class, the value is pushed only if it
 * changed. equals and hashCode cover residentInfo on top of the base model's fields, and Epoxy's
 * diffing uses them to decide whether the card changed. handlePreBind and handlePostBind check
 * that the model was not altered after it was added or while it was being bound.
 */
package com.lanravik.sentinel;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lanravik.sentinel.state.ResidentDetailsInfoCardState;

/**
 * Binds the single variable residentInfo into layout getDefaultLayout(). The residentInfo setter
 * calls onMutation() before it writes the public field.
 */
public class ResidentVehicleDetailsCardBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public ResidentDetailsInfoCardState residentInfo;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Records the model's hash, which the pre-bind and post-bind checks compare against.
    addWithDebugValidation(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof ResidentVehicleDetailsCardBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ResidentVehicleDetailsCardBindingModel_ that = (ResidentVehicleDetailsCardBindingModel_) previousModel;
    // Reached only when the previous model is of this class. Two nulls count as equal, so a card
    // whose state stays null, or stays equal, skips setVariable.
    if ((residentInfo != null ? !residentInfo.equals(that.residentInfo) : that.residentInfo != null)) {
      // 22 is BR.residentInfo.
      binding.setVariable(22, residentInfo);
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // The two-argument setDataBindingVariables also lands here for a first bind or a foreign
    // previous model, so a layout without this variable fails there too.
    if (!binding.setVariable(22, residentInfo)) {
      // A false from setVariable means the layout declares no variable with id 22.
      throw new IllegalStateException("The attribute residentInfo was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.epoxy_layout_resident_vehicle_details_card;
  }

  @Override
  public ResidentVehicleDetailsCardBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ResidentVehicleDetailsCardBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public ResidentVehicleDetailsCardBindingModel_ residentInfo(ResidentDetailsInfoCardState residentInfo) {
    onMutation();
    this.residentInfo = residentInfo;
    return this;
  }

  @Override
  public String toString() {
    return "ResidentVehicleDetailsCardBindingModel_{"
        + "residentInfo=" + residentInfo
        + "}"
     + super.toString();
  }

  /**
   * The EpoxyHolder bridge runs this same unbind, whichever holder type the caller passes.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.getDataBinding().unbind();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ResidentVehicleDetailsCardBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ResidentVehicleDetailsCardBindingModel_ that = (ResidentVehicleDetailsCardBindingModel_) o;
    if ((residentInfo != null ? !residentInfo.equals(that.residentInfo) : that.residentInfo != null)) {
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
    // A null residentInfo adds 0, so it hashes the same as a state whose hashCode is 0; equals
    // still tells the two apart.
    result = 31 * result + (residentInfo != null ? residentInfo.hashCode() : 0);
    return result;
  }

}
