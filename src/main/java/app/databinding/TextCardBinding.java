/*
 * Abstract binding base that keeps references to two text views and one image view for its
 * subclasses, and passes zero observable local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView numberOfRecords;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final android.widget.TextView subtitle;

  public TextCardBinding(Object _bindingComponent, View _root
      , android.widget.TextView numberOfRecords, ImageView icon, android.widget.TextView subtitle) {
    super(_bindingComponent, _root, 0);
    this.numberOfRecords = numberOfRecords;
    this.icon = icon;
    this.subtitle = subtitle;
  }

}
