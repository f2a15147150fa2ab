/*
 * Holds the title text view of a unit label layout and a bindable Unit value for a subclass to
 * display.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanravik.network.model.Unit;

public abstract class UnitLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  public Unit mUnit;

  public UnitLabelBinding(Object _bindingComponent, View _root,
      TextView titleView) {
    // No observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }
}
