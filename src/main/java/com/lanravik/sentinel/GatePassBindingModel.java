/*
 * Epoxy list model that binds one GatePass and an image click listener into the
 * epoxy_layout_gate_pass data-binding layout. addTo records the model's hash, and handlePreBind
 * and handlePostBind recheck it. equals and hashCode cover both fields, so neither field may
 * change once the model is added. On a first bind, setDataBindingVariables pushes both values and
 * throws if the layout lacks either variable. The two-argument form, given an earlier model of
 * this class, sets only the variables whose values differ.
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
import com.lanravik.network.model.GatePass;

/**
 * Public fields can be written directly, which skips the onMutation() call that each setter makes
 * before assigning.
 */
public final class GatePassBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Bound as layout variable 3. Null is allowed: it binds as null, and equals and the diff bind
   * treat two nulls as equal.
   */
  public GatePass gatePass;

  public View.OnClickListener onClickImage;

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Epoxy compares the current hashCode with the one captured in addWithDebugValidation, so a
    // field written after add fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo runs first, then the hash of the model as added is recorded for the pre- and
    // post-bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GatePassBindingModel)) return false;
    if (!super.equals(o)) return false;
    GatePassBindingModel that = (GatePassBindingModel) o;

    if (gatePass != null ? !gatePass.equals(that.gatePass) : that.gatePass != null) return false;
    if (onClickImage != null ? !onClickImage.equals(that.onClickImage) : that.onClickImage != null) return false;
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
    // Example: with super.hashCode() = 1 and both fields null, the empty slots give 31^4 = 923521,
    // and the two field slots make it 923521*31*31 = 887503681. Larger values simply wrap on int
    // overflow.
    result = 31 * result + (gatePass != null ? gatePass.hashCode() : 0);
    result = 31 * result + (onClickImage != null ? onClickImage.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GatePassBindingModel_{"
        + "data=" + gatePass
        + ", onClickImage=" + onClickImage
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.getDataBinding().unbind();
  }

  // binding variable ids: 3 = data, 14 = onClickImage
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    if (!dataBinding.setVariable(3, gatePass)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
   // Checks stop at the first failure, so a layout missing variable 3 throws before variable 14 is
   // tried.
   if (!dataBinding.setVariable(14, onClickImage)) {
      throw new IllegalStateException("The attribute onClickImage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof GatePassBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    GatePassBindingModel that = (GatePassBindingModel) previousModel;

    // Only changed values are pushed here. A listener class that keeps Object.equals compares by
    // identity, so a new instance on each build is set again.
    if (gatePass != null ? !gatePass.equals(that.gatePass) : that.gatePass != null) {
      dataBinding.setVariable(3, gatePass);
    }
    if (onClickImage != null ? !onClickImage.equals(that.onClickImage) : that.onClickImage != null) {
      dataBinding.setVariable(14, onClickImage);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.epoxy_layout_gate_pass;
  }

  /**
   * id returns this model, so this class's setters can be chained after it.
   */
  @Override
  public GatePassBindingModel id(long id) {
    super.id(id);
    return this;
  }

  public GatePassBindingModel setGatePass(GatePass gatePass) {
    onMutation();
    this.gatePass = gatePass;
    return this;
  }

  /**
   * The field takes any View.OnClickListener, and so does this setter.
   */
  public GatePassBindingModel setOnClickImage(View.OnClickListener onClickImage) {
    onMutation();
    this.onClickImage = onClickImage;
    return this;
  }
}
