package com.lanravik.sentinel;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.lanravik.sentinel.ui.fragment.ActionClickListener;
import com.lanravik.sentinel.ui.fragment.SupportListItem;

/**
 * Binds data under id 3 and onClickCallButton under id 10. These ids are shared by y and z.
 */
public class SupportListingBindingModel extends com.airbnb.epoxy.i
    implements w_2<com.airbnb.epoxy.i.a_2> {
  public SupportListItem data;

  public View.OnClickListener onClickCallButton;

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
    // Without a previous SupportListingBindingModel there is nothing to compare, so both variables
    // are bound through y.
    if (!(previousModel instanceof SupportListingBindingModel)) {
      y(binding);
      return;
    }
    SupportListingBindingModel that = (SupportListingBindingModel) previousModel;
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      binding.setVariable(3, data);
    }
    // A listener not equal to the previous one is rebound. Passing the same instance again skips
    // the rebind.
    if ((onClickCallButton != null ? !onClickCallButton.equals(that.onClickCallButton) : that.onClickCallButton != null)) {
      binding.setVariable(10, onClickCallButton);
    }
  }

  @Override
  public void y(ViewDataBinding binding) {
    // Throws IllegalStateException when the layout has no such variable. This check happens only
    // on a full bind.
    if (!binding.setVariable(3, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(10, onClickCallButton)) {
      throw new IllegalStateException("The attribute onClickCallButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @LayoutRes
  public int i() {
    return 2131558475;
  }

  @Override
  public t_2 k(long id) {
    super.k(id);
    return this;
  }

  /**
   * o() runs before the assignment. Assigning the public field directly bypasses it.
   */
  public SupportListingBindingModel data(SupportListItem data) {
    o();
    this.data = data;
    return this;
  }

  /**
   * Only an ActionClickListener is accepted, though the field is typed as View.OnClickListener.
   */
  public SupportListingBindingModel onClickCallButton(ActionClickListener onClickCallButton) {
    o();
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
    if (!(o instanceof SupportListingBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      // Field equality is not enough; the base state compared by super.equals must match too.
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
    // null data contributes 0, the same as any SupportListItem whose hashCode is 0.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onClickCallButton != null ? onClickCallButton.hashCode() : 0);
    return result;
  }

}
