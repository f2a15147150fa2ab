/*
 * Holds the one text view of a parking-space layout and exposes the bound
 * FindParkingModel.ParkingSpaces value as a bindable field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanravik.network.model.FindParkingModel;

public abstract class ParkingSpaceBinding extends ViewDataBinding {
  @Bindable
  public FindParkingModel.ParkingSpaces parkingSpaces;

  @NonNull
  public final TextView textView;

  public ParkingSpaceBinding(Object _bindingComponent, View _root, TextView textView) {
    // Zero observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }
}
