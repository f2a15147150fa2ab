/*
 * Holds typed references to the two icons and six text views of a card layout, so callers reach
 * them as final fields instead of looking views up by id. A subclass maps the layout and passes
 * the views in; this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  public CardDetailBinding(Object _bindingComponent, View _root,
      ImageView leadingIcon, ImageView trailingIcon, TextView firstText, TextView secondText,
      TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText) {
    // The third argument is the count of observable local fields this binding tracks; zero here,
    // so no field-change callbacks carry data for it.
    super(_bindingComponent, _root, 0);
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }
}
