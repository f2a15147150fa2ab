/*
 * Epoxy list model for one Guest row with a click listener, bound into the epoxy_layout_guest_list
 * layout. addTo records the model's hash, and handlePreBind and handlePostBind recheck it. equals
 * and hashCode cover both fields, so neither field may change once added. A first bind sets
 * variables 18 and 3 and throws if the layout lacks either. A rebind against an earlier model of
 * this class sets only the variables whose values differ. Setters call onMutation, write the field
 * and return this.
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
import com.lanravik.network.model.Guest;

import com.lanravik.sentinel.ui.adapter.DispatchClickListener;

public final class GuestListBindingModel_
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Typed as View.OnClickListener, but its setter accepts only DispatchClickListener, which must
   * therefore be assignable to View.OnClickListener. A direct field write can store any listener.
   */
  public View.OnClickListener onClickViewItem;

  public Guest data;

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GuestListBindingModel_)) return false;
    if (!super.equals(o)) return false;
    GuestListBindingModel_ that = (GuestListBindingModel_) o;

    if (onClickViewItem != null ? !onClickViewItem.equals(that.onClickViewItem) : that.onClickViewItem != null) return false;
    if (data != null ? !data.equals(that.data) : that.data != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four slots that are always empty and hash as zero
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Example: super.hashCode() = 2 with both fields null gives 2*31^6 = 1775007362.
    result = 31 * result + (onClickViewItem != null ? onClickViewItem.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GuestListBindingModel_{"
        + "onClickViewItem=" + onClickViewItem
        + ", data=" + data
        + "}"
        + super.toString();
  }

  /**
   * unbind and its bridge call unbind() on the holder's binding. A holder of any other type fails
   * the cast with ClassCastException.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.getDataBinding().unbind();
  }

  // binding variable ids: 18 = onClickViewItem, 3 = data
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
   // The listener is pushed before the data, so a layout missing variable 18 throws before
   // variable 3 is tried.
   if (!dataBinding.setVariable(18, onClickViewItem)) {
      throw new IllegalStateException("The attribute onClickViewItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(3, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof GuestListBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    GuestListBindingModel_ that = (GuestListBindingModel_) previousModel;

    // A listener class that keeps Object.equals compares by identity, so a new instance on each
    // build sets variable 18 again even if it behaves the same.
    if (onClickViewItem != null ? !onClickViewItem.equals(that.onClickViewItem) : that.onClickViewItem != null) {
      dataBinding.setVariable(18, onClickViewItem);
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      dataBinding.setVariable(3, data);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.epoxy_layout_guest_list;
  }

  @Override
  public GuestListBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public GuestListBindingModel_ setOnClickViewItem(DispatchClickListener onClickViewItem) {
    onMutation();
    this.onClickViewItem = onClickViewItem;
    return this;
  }

  /**
   * Writes the field named data, which is bound as variable 3. Null is allowed.
   */
  public GuestListBindingModel_ setGuest(Guest data) {
    onMutation();
    this.data = data;
    return this;
  }
}
