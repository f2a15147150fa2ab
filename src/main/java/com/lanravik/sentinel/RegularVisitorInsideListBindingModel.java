package com.lanravik.sentinel;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.lanravik.network.model.RegularVisitorRow;
import com.lanravik.sentinel.adapter.RegularVisitorRowClickListener;
import app.ui.FragmentClickListener;

/**
 * Binds data, onClickViewItem and onClickViewDetails into layout i(). equals, hashCode, z and y
 * each list these three fields, so a new field has to be added to all four.
 */
public class RegularVisitorInsideListBindingModel extends com.airbnb.epoxy.i
    implements w_2<com.airbnb.epoxy.i.a_2> {
  public RegularVisitorRow data;

  public View.OnClickListener onClickViewItem;

  public View.OnClickListener onClickViewDetails;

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
    // A previous model of another type has no fields to diff against, so every variable is bound
    // through y.
    if (!(previousModel instanceof RegularVisitorInsideListBindingModel)) {
      y(binding);
      return;
    }
    RegularVisitorInsideListBindingModel that = (RegularVisitorInsideListBindingModel) previousModel;
    // Null on both sides counts as unchanged, so nothing is rebound. Unlike y, the boolean from
    // setVariable is not checked here.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      binding.setVariable(3, data);
    }
    if ((onClickViewItem != null ? !onClickViewItem.equals(that.onClickViewItem) : that.onClickViewItem != null)) {
      binding.setVariable(18, onClickViewItem);
    }
    if ((onClickViewDetails != null ? !onClickViewDetails.equals(that.onClickViewDetails) : that.onClickViewDetails != null)) {
      binding.setVariable(17, onClickViewDetails);
    }
  }

  @Override
  public void y(ViewDataBinding binding) {
    // Variables are set in this order. If a later one fails, the earlier ones are already applied
    // when the exception leaves.
    if (!binding.setVariable(3, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(18, onClickViewItem)) {
      throw new IllegalStateException("The attribute onClickViewItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(17, onClickViewDetails)) {
      throw new IllegalStateException("The attribute onClickViewDetails was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @LayoutRes
  public int i() {
    return 2131558471;
  }

  @Override
  public t_2 k(long id) {
    super.k(id);
    return this;
  }

  /**
   * o() runs before the field changes. Writing the public field directly skips o().
   */
  public RegularVisitorInsideListBindingModel data(RegularVisitorRow data) {
    o();
    this.data = data;
    return this;
  }

  /**
   * Only a RegularVisitorRowClickListener is accepted here, though the field holds any
   * View.OnClickListener.
   */
  public RegularVisitorInsideListBindingModel onClickViewItem(RegularVisitorRowClickListener onClickViewItem) {
    o();
    this.onClickViewItem = onClickViewItem;
    return this;
  }

  public RegularVisitorInsideListBindingModel onClickViewDetails(FragmentClickListener onClickViewDetails) {
    o();
    this.onClickViewDetails = onClickViewDetails;
    return this;
  }

  @Override
  public String toString() {
    return "RegularVisitorInsideListBindingModel_{"
        + "data=" + data
        + ", onClickViewItem=" + onClickViewItem
        + ", onClickViewDetails=" + onClickViewDetails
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
    if (!(o instanceof RegularVisitorInsideListBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RegularVisitorInsideListBindingModel that = (RegularVisitorInsideListBindingModel) o;
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    if ((onClickViewItem != null ? !onClickViewItem.equals(that.onClickViewItem) : that.onClickViewItem != null)) {
      return false;
    }
    if ((onClickViewDetails != null ? !onClickViewDetails.equals(that.onClickViewDetails) : that.onClickViewDetails != null)) {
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
    // The four zero slots each multiply the running value by 31, so super.hashCode() is scaled by
    // 31^4 = 923521 (wrapping on int overflow) before data is mixed in.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onClickViewItem != null ? onClickViewItem.hashCode() : 0);
    result = 31 * result + (onClickViewDetails != null ? onClickViewDetails.hashCode() : 0);
    return result;
  }

}
