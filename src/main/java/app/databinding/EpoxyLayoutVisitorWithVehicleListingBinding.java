/*
 * Gives a subclass typed handles on a visitor row's button, image and six text views, plus two
 * bindable slots for the visitor record and a click listener. The constructor only hands the root
 * up and stores each view; nothing here reads the record or attaches the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanravik.network.model.VisitorDetails;

/**
 * Base for the visitor details layout. The bindable visitorDetails and onClickListener are
 * declared here, and a subclass binds them.
 */
public abstract class EpoxyLayoutVisitorWithVehicleListingBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton button;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final android.widget.TextView nameText;
  @NonNull
  public final android.widget.TextView phoneText;
  @NonNull
  public final android.widget.TextView addressText;
  @NonNull
  public final android.widget.TextView timeText;
  @NonNull
  public final android.widget.TextView stateText;
  @NonNull
  public final android.widget.TextView vehicleText;
  /**
   * Both are public and writable, so direct assignment is possible without any change
   * notification; this base class never reads them itself.
   */
  @Bindable public VisitorDetails mVisitorDetails;
  @Bindable public android.view.View.OnClickListener mOnClickListener;

  /**
   * Six of the parameters are TextViews in a row, so the order of the arguments alone decides
   * which view each field holds.
   */
  public EpoxyLayoutVisitorWithVehicleListingBinding(Object _bindingComponent, View _root
      , com.google.android.material.button.MaterialButton button, ImageView imageView
      , android.widget.TextView nameText, android.widget.TextView phoneText
      , android.widget.TextView addressText, android.widget.TextView timeText
      , android.widget.TextView stateText, android.widget.TextView vehicleText
     ) {
    // 0 means no local fields are observed for change.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.imageView = imageView;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.timeText = timeText;
    this.stateText = stateText;
    this.vehicleText = vehicleText;
  }

}
