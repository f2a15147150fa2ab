/*
 * Describes one list row for an Epoxy controller: a visitor row and two click listeners are pushed
 * into the data binding generated for its layout. Fluent setters call onMutation() before changing
 * a field. addTo adds the model and records its state, which handlePreBind and handlePostBind
 * later check so that changes made after adding are caught. On rebind, the two-argument
 * setDataBindingVariables compares against a previous model of the same class and sets only the
 * variables whose values changed.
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
import com.lanravik.network.model.RegularVisitorRow;
import com.lanravik.sentinel.adapter.RegularVisitorRowClickListener;
import app.ui.FragmentClickListener;

/**
 * Binds data, onClickViewItem and onClickViewDetails into layout getDefaultLayout(). equals,
 * hashCode, both setDataBindingVariables methods each list these three fields, so a new field has
 * to be added to all four.
 */
public class RegularVisitorInsideListBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Row payload, bound as variable 3. Its equals decides both model equality and whether a diff
   * rebind sets it again.
   */
  public RegularVisitorRow data;

  /**
   * Bound as variable 18. The setter takes a RegularVisitorRowClickListener, which the language
   * only lets it store here if that type is assignable to View.OnClickListener.
   */
  public View.OnClickListener onClickViewItem;

  /**
   * Bound as variable 17. The setter takes a FragmentClickListener, which is stored here the same
   * way as a View.OnClickListener.
   */
  public View.OnClickListener onClickViewDetails;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, int index) {
    // Throws if the model's state no longer matches what addTo recorded. This catches writes made
    // after adding, including direct writes to the public fields.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int index) {
    // The same check after binding, so changes made while the bind ran are caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void addTo(EpoxyController holder) {
    // The model is added first, then addWithDebugValidation records the state that both bind hooks
    // compare against.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // A previous model of another type has no fields to diff against, so every variable is bound
    // through setDataBindingVariables(binding).
    if (!(previousModel instanceof RegularVisitorInsideListBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    RegularVisitorInsideListBindingModel that = (RegularVisitorInsideListBindingModel) previousModel;
    // Null on both sides counts as unchanged, so nothing is rebound. Unlike
    // setDataBindingVariables(binding), the boolean from setVariable is not checked here.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      // Worked case: the previous data is A and the new data is B, with B.equals(A) false, so
      // variable 3 is set to B. Listeners that are equal to the previous model's are left alone.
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
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Full bind: each variable is set in turn. setVariable returns false when the layout's binding
    // has no variable with that id, and that is turned into an exception naming the field.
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
  public int getDefaultLayout() {
    return R.layout.epoxy_layout_regular_visitor_inside_list;
  }

  @Override
  public RegularVisitorInsideListBindingModel id(long id) {
    // Returns this typed as the subclass, so a chain such as id(...).data(...) keeps the concrete
    // type.
    super.id(id);
    return this;
  }

  @Override
  public RegularVisitorInsideListBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * onMutation() runs before the field changes. Writing the public field directly skips
   * onMutation().
   */
  public RegularVisitorInsideListBindingModel data(RegularVisitorRow data) {
    onMutation();
    this.data = data;
    return this;
  }

  public RegularVisitorInsideListBindingModel onClickViewItem(RegularVisitorRowClickListener onClickViewItem) {
    onMutation();
    this.onClickViewItem = onClickViewItem;
    return this;
  }

  public RegularVisitorInsideListBindingModel onClickViewDetails(FragmentClickListener onClickViewDetails) {
    onMutation();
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
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Releases the binding held by the holder. None of the model's fields are cleared.
    holder.getDataBinding().unbind();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RegularVisitorInsideListBindingModel)) {
      return false;
    }
    // Base model state must match first. Each field is then compared null-safely, with two nulls
    // counting as equal.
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
    // A null field adds 0, which matches equals treating two nulls as equal, so equal models get
    // equal hashes.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onClickViewItem != null ? onClickViewItem.hashCode() : 0);
    result = 31 * result + (onClickViewDetails != null ? onClickViewDetails.hashCode() : 0);
    return result;
  }

}
