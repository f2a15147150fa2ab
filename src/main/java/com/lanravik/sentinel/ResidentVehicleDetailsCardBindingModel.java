package com.lanravik.sentinel;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.lanravik.sentinel.state.ResidentDetailsInfoCardState;

/**
 * Binds the single variable residentInfo into layout i(). The field is public and has no setter,
 * so o() is never called for it.
 */
public class ResidentVehicleDetailsCardBindingModel extends com.airbnb.epoxy.i
    implements w_2<com.airbnb.epoxy.i.a_2> {
  public ResidentDetailsInfoCardState residentInfo;

  @Override
  public void a(Object object, int index) {
    s(index, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void b(int index, Object object) {
    s(index, "The model was changed during the bind call.");
  }

  @Override
  public void c(com.airbnb.epoxy.o_2 holder) {
    holder.addInternal(this);
    d(holder);
  }

  @Override
  public void z(ViewDataBinding binding, t_2 previousModel) {
    if (!(previousModel instanceof ResidentVehicleDetailsCardBindingModel)) {
      y(binding);
      return;
    }
    ResidentVehicleDetailsCardBindingModel that = (ResidentVehicleDetailsCardBindingModel) previousModel;
    // residentInfo is rebound only when it differs by equals from the previous model. Null to null
    // does nothing.
    if ((residentInfo != null ? !residentInfo.equals(that.residentInfo) : that.residentInfo != null)) {
      binding.setVariable(22, residentInfo);
    }
  }

  @Override
  public void y(ViewDataBinding binding) {
    // z also lands here for a first bind or a foreign previous model, so a layout without this
    // variable fails there too.
    if (!binding.setVariable(22, residentInfo)) {
      throw new IllegalStateException("The attribute residentInfo was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @LayoutRes
  public int i() {
    return 2131558473;
  }

  @Override
  public t_2 k(long id) {
    super.k(id);
    return this;
  }

  @Override
  public String toString() {
    return "ResidentVehicleDetailsCardBindingModel_{"
        + "residentInfo=" + residentInfo
        + "}"
     + super.toString();
  }

  @Override
  public void r(Object holder) {
    ((com.airbnb.epoxy.i.a_2) holder).a.unbind();
  }

  /**
   * Both r overloads run the same unbind, whichever holder type the caller passes.
   */
  @Override
  public void r(com.airbnb.epoxy.r_2 holder) {
    ((com.airbnb.epoxy.i.a_2) holder).a.unbind();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ResidentVehicleDetailsCardBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ResidentVehicleDetailsCardBindingModel that = (ResidentVehicleDetailsCardBindingModel) o;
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
    // Example: with super.hashCode() = 1 and residentInfo null, the result is 31^5 = 28629151.
    result = 31 * result + (residentInfo != null ? residentInfo.hashCode() : 0);
    return result;
  }

}
