package com.lanravik.sentinel;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lanravik.network.model.GatePass;

/**
 * Public fields can be written directly, which skips the o() call that each setter makes before
 * assigning.
 */
public final class GatePassBindingModel
    extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  public GatePass gatePass;

  public View.OnClickListener onClickImage;

  @Override
  public void b(int position, Object object) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    s(position, "The model was changed during the bind call.");
  }

  @Override
  public void a(Object object, int position) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    s(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void c(EpoxyController controller) {
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GatePassBindingModel)) return false;
    if (!super.equals(o)) return false;
    GatePassBindingModel that = (GatePassBindingModel) o;

    // Null on both sides counts as equal. A listener that keeps Object.equals matches only the
    // same instance, so a new listener on each build makes the models differ.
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
    // With both fields null the result is super.hashCode() times 31^6 (887,503,681), wrapped to 32
    // bits.
    result = 31 * result + (gatePass != null ? gatePass.hashCode() : 0);
    result = 31 * result + (onClickImage != null ? onClickImage.hashCode() : 0);
    return result;
  }

  @Override
  public void r(Object object) {
    ((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object).a.unbind();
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
  public void r(EpoxyHolder holder) {
    ((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder).a.unbind();
  }

  // binding variable ids: 3 = data, 14 = onClickImage
  @Override
  public final void y(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout declares no such variable, so a model and layout
    // out of step fail here with IllegalStateException on the first full bind.
    if (!dataBinding.setVariable(3, gatePass)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
   if (!dataBinding.setVariable(14, onClickImage)) {
      throw new IllegalStateException("The attribute onClickImage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void z(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another type leaves nothing to compare, so every variable is set again.
    if (!(previousModel instanceof GatePassBindingModel)) {
      y(dataBinding);
      return;
    }
    GatePassBindingModel that = (GatePassBindingModel) previousModel;

    // Only fields that differ from the previous model are set again, and setVariable results are
    // not checked on this path.
    if (gatePass != null ? !gatePass.equals(that.gatePass) : that.gatePass != null) {
      dataBinding.setVariable(3, gatePass);
    }
    if (onClickImage != null ? !onClickImage.equals(that.onClickImage) : that.onClickImage != null) {
      dataBinding.setVariable(14, onClickImage);
    }
  }

  @Override
  @LayoutRes
  public int i() {
    return 2131558464;
  }

  /**
   * k returns this typed as EpoxyModel, so chaining into this class's setters afterwards needs a
   * cast.
   */
  @Override
  public EpoxyModel k(long id) {
    super.k(id);
    return this;
  }

  public GatePassBindingModel setGatePass(GatePass gatePass) {
    o();
    this.gatePass = gatePass;
    return this;
  }

  /**
   * The field takes any View.OnClickListener, but this setter accepts only
   * ClickListeners.ViewClickListener.
   */
  public GatePassBindingModel setOnClickImage(ClickListeners.ViewClickListener onClickImage) {
    o();
    this.onClickImage = onClickImage;
    return this;
  }
}
