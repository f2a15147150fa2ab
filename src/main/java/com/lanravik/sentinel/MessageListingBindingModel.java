/*
 * Epoxy list model that shows one Message with a click listener through the
 * epoxy_layout_message_listing layout. addTo records a hash of the model, and handlePreBind and
 * handlePostBind recheck it. equals and hashCode cover message and onClick, so neither may change
 * after the model is added. A first bind sets variables 6 and 8 and throws if the layout lacks
 * either. A rebind against an earlier model of this class pushes only the values that differ.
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
import com.lanravik.network.model.Message;

public final class MessageListingBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Null is allowed: it binds as null, hashes as 0 and equals another null.
   */
  public Message message;

  public View.OnClickListener onClick;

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
    // Runs after super.addTo, so the recorded hash reflects the model as it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MessageListingBindingModel)) return false;
    if (!super.equals(o)) return false;
    MessageListingBindingModel that = (MessageListingBindingModel) o;

    if (message != null ? !message.equals(that.message) : that.message != null) return false;
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) return false;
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
    // Example: super.hashCode() = 1 with both fields null gives 31^6 = 887503681.
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // super.toString() appends the base model's own description after the closing brace.
    return "MessageListingBindingModel_{"
        + "message=" + message
        + ", onClick=" + onClick
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.getDataBinding().unbind();
  }

  // binding variable ids: 6 = message, 8 = onClick
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // The first variable the layout does not declare throws, so variable 8 is not set if variable
    // 6 fails.
    if (!dataBinding.setVariable(6, message)) {
      throw new IllegalStateException("The attribute message was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
   if (!dataBinding.setVariable(8, onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // A previous model of another type leaves nothing to compare, so
    // setDataBindingVariables(binding) sets both variables.
    if (!(previousModel instanceof MessageListingBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    MessageListingBindingModel that = (MessageListingBindingModel) previousModel;

    // The result of setVariable is not checked on this path. Each field is compared separately, so
    // a changed onClick alone resets only variable 8.
    if (message != null ? !message.equals(that.message) : that.message != null) {
      dataBinding.setVariable(6, message);
    }
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) {
      dataBinding.setVariable(8, onClick);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.epoxy_layout_message_listing;
  }

  @Override
  public MessageListingBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * onMutation() is called before the field is written in both setters.
   */
  public MessageListingBindingModel setMessage(Message message) {
    onMutation();
    this.message = message;
    return this;
  }

  /**
   * Any View.OnClickListener can be set through here, the type of the field.
   */
  public MessageListingBindingModel setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }
}
