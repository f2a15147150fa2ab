package com.lanravik.sentinel;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.lanravik.sentinel.state.EntryList;

/**
 * data and onClickReport are set by writing the public fields directly. No setter calls o() first.
 */
public class ReportsListingBindingModel extends com.airbnb.epoxy.i
    implements w_2<com.airbnb.epoxy.i.a_2> {
  public EntryList data;

  public View.OnClickListener onClickReport;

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
    // Any previous model that is not a ReportsListingBindingModel gets a full bind through y, even
    // if its layout matches.
    if (!(previousModel instanceof ReportsListingBindingModel)) {
      y(binding);
      return;
    }
    ReportsListingBindingModel that = (ReportsListingBindingModel) previousModel;
    // The rebind is decided by equals, so an EntryList equal to the old one is not pushed again,
    // even as a new instance.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      binding.setVariable(3, data);
    }
    if ((onClickReport != null ? !onClickReport.equals(that.onClickReport) : that.onClickReport != null)) {
      binding.setVariable(16, onClickReport);
    }
  }

  @Override
  public void y(ViewDataBinding binding) {
    // A layout lacking either variable fails on the first full bind with IllegalStateException
    // instead of showing empty.
    if (!binding.setVariable(3, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(16, onClickReport)) {
      throw new IllegalStateException("The attribute onClickReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @LayoutRes
  public int i() {
    return 2131558472;
  }

  @Override
  public t_2 k(long id) {
    super.k(id);
    return this;
  }

  @Override
  public String toString() {
    return "ReportsListingBindingModel_{"
        + "data=" + data
        + ", onClickReport=" + onClickReport
        + "}"
     + super.toString();
  }

  /**
   * The holder must be an i.a_2. Any other type throws ClassCastException at the cast.
   */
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
    if (!(o instanceof ReportsListingBindingModel)) {
      return false;
    }
    // super.equals must also agree, so models with equal fields can still be unequal.
    if (!super.equals(o)) {
      return false;
    }
    ReportsListingBindingModel that = (ReportsListingBindingModel) o;
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    if ((onClickReport != null ? !onClickReport.equals(that.onClickReport) : that.onClickReport != null)) {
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
    // With both fields null, each adds 0, so the result is super.hashCode() * 31^6 =
    // super.hashCode() * 887503681 (wrapping).
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onClickReport != null ? onClickReport.hashCode() : 0);
    return result;
  }

}
