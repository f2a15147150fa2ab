/*
 * Holds final references to a unit row's card, two icons and two texts, plus three bindable
 * values: a unit and two click listeners. The subclass stores those values through setVariable and
 * reads them when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanravik.network.model.Unit;

public abstract class UnitItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The subclass attaches this handler to leftIcon when binding.
   */
  @Bindable
  public View.OnClickListener mPrimaryClickListener;

  @Bindable
  public Unit mUnit;

  /**
   * The subclass attaches this handler to rightIcon when binding.
   */
  @Bindable
  public View.OnClickListener mSecondaryClickListener;

  public UnitItemBinding(Object _bindingComponent, View _root,
      ImageView leftIcon, ImageView rightIcon, MaterialCardView cardView, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
