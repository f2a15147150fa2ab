package com.lanravik.sentinel;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lanravik.sentinel.ui.fragment.GatePassModel;

/**
 * Only data is bound here, so equals, hashCode and the partial rebind all turn on that one field.
 */
public final class GatepassListingBindingModel
    extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  public GatePassModel data;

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
    if (!(o instanceof GatepassListingBindingModel)) return false;
    if (!super.equals(o)) return false;
    GatepassListingBindingModel that = (GatepassListingBindingModel) o;

    // Null on both sides counts as equal. Otherwise GatePassModel.equals decides whether the
    // models differ and whether z sets variable 3 again.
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
  public void r(Object object) {
    ((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object).a.unbind();
  }

  @Override
  public String toString() {
    return "GatepassListingBindingModel_{"
        + "data=" + data
        + "}"
        + super.toString();
  }

  @Override
  public void r(EpoxyHolder holder) {
    ((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder).a.unbind();
  }

  // binding variable id: 3 = data
  @Override
  public final void y(ViewDataBinding dataBinding) {
    // If the layout has no variable with id 3, setVariable returns false and the bind stops with
    // IllegalStateException.
    if (!dataBinding.setVariable(3, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void z(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // Any other previous model type gets the full, checked bind from y.
    if (!(previousModel instanceof GatepassListingBindingModel)) {
      y(dataBinding);
      return;
    }
    GatepassListingBindingModel that = (GatepassListingBindingModel) previousModel;

    if (data != null ? !data.equals(that.data) : that.data != null) {
      dataBinding.setVariable(3, data);
    }
  }

  @Override
  @LayoutRes
  public int i() {
    // This must name a layout whose binding declares the data variable that y sets. It differs
    // from the layout ids of the other models here.
    return 2131558465;
  }

  @Override
  public EpoxyModel k(long id) {
    super.k(id);
    return this;
  }

  public GatepassListingBindingModel setData(GatePassModel data) {
    o();
    this.data = data;
    return this;
  }
}
