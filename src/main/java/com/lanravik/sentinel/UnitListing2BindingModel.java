package com.lanravik.sentinel;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;

/**
 * Binds two Strings, blockName under id 2 and unitNumber under id 25. It has no listener.
 */
public class UnitListing2BindingModel extends com.airbnb.epoxy.i
    implements w_2<com.airbnb.epoxy.i.a_2> {
  public String blockName;

  public String unitNumber;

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
    // A previous model of another class triggers a full bind through y, which checks both
    // variables.
    if (!(previousModel instanceof UnitListing2BindingModel)) {
      y(binding);
      return;
    }
    UnitListing2BindingModel that = (UnitListing2BindingModel) previousModel;
    // Each field is rebound independently, so a change to one leaves the other variable untouched.
    if ((blockName != null ? !blockName.equals(that.blockName) : that.blockName != null)) {
      binding.setVariable(2, blockName);
    }
    if ((unitNumber != null ? !unitNumber.equals(that.unitNumber) : that.unitNumber != null)) {
      binding.setVariable(25, unitNumber);
    }
  }

  @Override
  public void y(ViewDataBinding binding) {
    // If blockName binds but unitNumber has no variable in the layout, the exception leaves
    // blockName already set.
    if (!binding.setVariable(2, blockName)) {
      throw new IllegalStateException("The attribute blockName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(25, unitNumber)) {
      throw new IllegalStateException("The attribute unitNumber was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @LayoutRes
  public int i() {
    return 2131558477;
  }

  @Override
  public t_2 k(long id) {
    super.k(id);
    return this;
  }

  /**
   * o() is called before the field is assigned. Direct writes to the public field skip it.
   */
  public UnitListing2BindingModel blockName(String blockName) {
    o();
    this.blockName = blockName;
    return this;
  }

  public UnitListing2BindingModel unitNumber(String unitNumber) {
    o();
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
  public void r(Object holder) {
    ((com.airbnb.epoxy.i.a_2) holder).a.unbind();
  }

  @Override
  public void r(com.airbnb.epoxy.r_2 holder) {
    ((com.airbnb.epoxy.i.a_2) holder).a.unbind();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UnitListing2BindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UnitListing2BindingModel that = (UnitListing2BindingModel) o;
    // Null-safe: two null names are equal, and a null against "" is not.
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
    // Example: with super.hashCode() = 0, blockName "B" (66) and unitNumber "1" (49), the result
    // is 66 * 31 + 49 = 2095.
    result = 31 * result + (blockName != null ? blockName.hashCode() : 0);
    result = 31 * result + (unitNumber != null ? unitNumber.hashCode() : 0);
    return result;
  }

}
