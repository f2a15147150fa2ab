/*
 * Epoxy list model for one guard-approval visitor row with approve, deny and view click listeners,
 * bound into the epoxy_layout_guard_approval_listing layout. addTo records the model's hash, and
 * handlePreBind and handlePostBind recheck it. equals and hashCode cover all four fields, so those
 * fields define the state that must stay fixed after add. setDataBindingVariables pushes all four
 * variables on a first bind and throws when the layout lacks one. The two-argument form, given an
 * earlier model of this class, sets only variables whose values differ.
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
import com.lanravik.network.model.GuardApprovalModel;

public final class GuardApprovalListingBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Public fields can be written directly, which bypasses the onMutation() call that each setter
   * makes before assigning.
   */
  public GuardApprovalModel.GuardApprovalVisitor guardApproval;

  /**
   * Bound as layout variable 7. This and the other two listeners are compared with equals, so
   * passing the same instance across builds leaves the variable untouched in the diff bind.
   */
  public View.OnClickListener onApprove;

  public View.OnClickListener onDeny;

  public View.OnClickListener onView;

  /**
   * handlePostBind and handlePreBind pass the position to validateStateHasNotChangedSinceAdded with
   * messages that name two different phases: during the bind call, and between being added and
   * being bound.
   */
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
    // The hash recorded here is the baseline that both validate calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GuardApprovalListingBindingModel)) return false;
    // super.equals compares the base model state, such as its id, before the four fields. Two rows
    // with equal fields still differ if that base state differs.
    if (!super.equals(o)) return false;
    GuardApprovalListingBindingModel that = (GuardApprovalListingBindingModel) o;

    if (guardApproval != null ? !guardApproval.equals(that.guardApproval) : that.guardApproval != null) return false;
    if (onApprove != null ? !onApprove.equals(that.onApprove) : that.onApprove != null) return false;
    if (onDeny != null ? !onDeny.equals(that.onDeny) : that.onDeny != null) return false;
    if (onView != null ? !onView.equals(that.onView) : that.onView != null) return false;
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
    // Example: with super.hashCode() = 1 and every field null, the empty slots give 923521, and
    // each of the four field slots multiplies by 31 again. The result overflows int and wraps,
    // which is harmless as long as every call computes it the same way.
    result = 31 * result + (guardApproval != null ? guardApproval.hashCode() : 0);
    result = 31 * result + (onApprove != null ? onApprove.hashCode() : 0);
    result = 31 * result + (onDeny != null ? onDeny.hashCode() : 0);
    result = 31 * result + (onView != null ? onView.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GuardApprovalListingBindingModel_{"
        + "data=" + guardApproval
        + ", onApprove=" + onApprove
        + ", onDeny=" + onDeny
        + ", onView=" + onView
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Removes the binding's listeners on its variables when the row is unbound.
    holder.getDataBinding().unbind();
  }

  // binding variable ids: 3 = data, 7 = onApprove, 19 = onDeny, 20 = onView
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // The first variable missing among 3, 7, 19 and 20 throws, and the ones after it are not set.
    if (!dataBinding.setVariable(3, guardApproval)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
   if (!dataBinding.setVariable(7, onApprove)) {
      throw new IllegalStateException("The attribute onApprove was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
   if (!dataBinding.setVariable(19, onDeny)) {
      throw new IllegalStateException("The attribute onDeny was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
   if (!dataBinding.setVariable(20, onView)) {
      throw new IllegalStateException("The attribute onView was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof GuardApprovalListingBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    GuardApprovalListingBindingModel that = (GuardApprovalListingBindingModel) previousModel;

    // Each variable is compared on its own, so changing only onDeny resets just variable 19 and
    // leaves the other three as bound.
    if (guardApproval != null ? !guardApproval.equals(that.guardApproval) : that.guardApproval != null) {
      dataBinding.setVariable(3, guardApproval);
    }
    if (onApprove != null ? !onApprove.equals(that.onApprove) : that.onApprove != null) {
      dataBinding.setVariable(7, onApprove);
    }
    if (onDeny != null ? !onDeny.equals(that.onDeny) : that.onDeny != null) {
      dataBinding.setVariable(19, onDeny);
    }
    if (onView != null ? !onView.equals(that.onView) : that.onView != null) {
      dataBinding.setVariable(20, onView);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.epoxy_layout_guard_approval_listing;
  }

  @Override
  public GuardApprovalListingBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Null is accepted: it binds as null and hashes as 0.
   */
  public GuardApprovalListingBindingModel setGuardApproval(GuardApprovalModel.GuardApprovalVisitor guardApproval) {
    onMutation();
    this.guardApproval = guardApproval;
    return this;
  }

  /**
   * Each listener setter accepts any View.OnClickListener, the type of the field it writes.
   */
  public GuardApprovalListingBindingModel setOnApprove(View.OnClickListener onApprove) {
    onMutation();
    this.onApprove = onApprove;
    return this;
  }

  public GuardApprovalListingBindingModel setOnDeny(View.OnClickListener onDeny) {
    onMutation();
    this.onDeny = onDeny;
    return this;
  }

  public GuardApprovalListingBindingModel setOnView(View.OnClickListener onView) {
    onMutation();
    this.onView = onView;
    return this;
  }
}
