/*
 * Exposes the pass number text, status text and QR image of a gate-pass view. It also has two
 * @Bindable slots, a GatePass and a click listener, that layout expressions can read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanravik.network.model.GatePass;

public abstract class GatePassBinding extends ViewDataBinding {
  @NonNull
  public final TextView passNumberText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ShapeableImageView qrImage;

  /**
   * This is a plain public field, so assigning it here sends no change notification and queues no
   * rebind.
   */
  @Bindable
  public GatePass gatePass;

  @Bindable
  public View.OnClickListener onClickListener;

  public GatePassBinding(Object _bindingComponent, View _root,
      TextView passNumberText, TextView statusText, ShapeableImageView qrImage) {
    super(_bindingComponent, _root, 0);
    this.passNumberText = passNumberText;
    this.statusText = statusText;
    this.qrImage = qrImage;
  }
}
