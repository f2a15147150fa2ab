/*
 * Epoxy model for a reports list row: an EntryList and a click listener are pushed into the
 * layout's data binding as variables 3 and 16. addTo adds the model and records its state, and the
 * pre- and post-bind hooks verify that the state did not change. A rebind after a model of the
 * same class sets only the variables whose values differ by equals. Any other case does a full
 * bind that checks each variable.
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
import com.lanravik.sentinel.state.EntryList;

/**
 * data and onClickReport are set through their setters, which call onMutation() first, or by
 * writing the public fields directly.
 */
public class ReportsListingBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Bound as variable 3. Its equals decides both model equality and whether a diff rebind sets it.
   */
  public EntryList data;

  /**
   * Bound as variable 16. It is compared with the listener's own equals.
   */
  public View.OnClickListener onClickReport;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, int index) {
    // Throws when the state recorded by addTo no longer matches at bind time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void addTo(EpoxyController holder) {
    // super.addTo runs before addWithDebugValidation records the state used by the bind-time
    // checks.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // Any previous model that is not a ReportsListingBindingModel_ gets a full bind through
    // setDataBindingVariables(binding), even if its layout matches.
    if (!(previousModel instanceof ReportsListingBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ReportsListingBindingModel_ that = (ReportsListingBindingModel_) previousModel;
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      // Example: onClickReport is the same instance L on both models, so variable 16 is not
      // touched. data went from null to a list, so variable 3 is set. setVariable's result is
      // ignored on this path.
      binding.setVariable(3, data);
    }
    if ((onClickReport != null ? !onClickReport.equals(that.onClickReport) : that.onClickReport != null)) {
      binding.setVariable(16, onClickReport);
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false if the layout lacks this variable id, and that mismatch is
    // reported as an IllegalStateException.
    if (!binding.setVariable(3, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(16, onClickReport)) {
      throw new IllegalStateException("The attribute onClickReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.epoxy_layout_reports_listing;
  }

  @Override
  public ReportsListingBindingModel_ id(long id) {
    // The covariant return keeps a builder chain typed as this class.
    super.id(id);
    return this;
  }

  public ReportsListingBindingModel_ data(EntryList data) {
    onMutation();
    this.data = data;
    return this;
  }

  public ReportsListingBindingModel_ onClickReport(View.OnClickListener onClickReport) {
    onMutation();
    this.onClickReport = onClickReport;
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
   * The holder must be a DataBindingHolder. Any other type throws ClassCastException at the cast.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.getDataBinding().unbind();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReportsListingBindingModel_)) {
      return false;
    }
    // Base model state is compared before the two fields. A mismatch there alone makes the models
    // unequal.
    if (!super.equals(o)) {
      return false;
    }
    ReportsListingBindingModel_ that = (ReportsListingBindingModel_) o;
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
    // Null fields count as 0, consistent with equals treating two nulls as equal.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onClickReport != null ? onClickReport.hashCode() : 0);
    return result;
  }

}
