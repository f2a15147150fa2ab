package com.lanravik.sentinel;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lanravik.sentinel.ui.fragment.GatePassModel;

/**
 * Only data is bound here, so equals, hashCode and the partial rebind all turn on that one field.
 */
public final class GatepassListingBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public GatePassModel data;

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
    if (!(o instanceof GatepassListingBindingModel)) return false;
    if (!super.equals(o)) return false;
    GatepassListingBindingModel that = (GatepassListingBindingModel) o;

    // Null on both sides counts as equal. Otherwise GatePassModel.equals decides whether the
    // models differ and whether the two-argument setDataBindingVariables sets variable 3 again.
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
    // With data null the result is super.hashCode() times 31^5 (28,629,151), wrapped to 32 bits.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GatepassListingBindingModel_{"
        + "data=" + data
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.getDataBinding().unbind();
  }

  // binding variable id: 3 = data
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // If the layout has no variable with id 3, setVariable returns false and the bind stops with
    // IllegalStateException.
    if (!dataBinding.setVariable(3, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // Any other previous model type gets the full, checked bind from
    // setDataBindingVariables(binding).
    if (!(previousModel instanceof GatepassListingBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    GatepassListingBindingModel that = (GatepassListingBindingModel) previousModel;

    if (data != null ? !data.equals(that.data) : that.data != null) {
      dataBinding.setVariable(3, data);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This must name a layout whose binding declares the data variable that setDataBindingVariables
    // sets. It differs from the layout ids of the other models here.
    return R.layout.epoxy_layout_gatepass_listing;
  }

  @Override
  public GatepassListingBindingModel id(long id) {
    super.id(id);
    return this;
  }

  public GatepassListingBindingModel setData(GatePassModel data) {
    onMutation();
    this.data = data;
    return this;
  }
}
