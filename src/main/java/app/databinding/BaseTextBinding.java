/*
 * Holds one text view plus two mutable bindable strings, primaryText and secondaryText, which
 * start null; the constructor sets only textView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
  @Bindable
  public String primaryText;

  @Bindable
  public String secondaryText;

  @NonNull
  public final TextView textView;

  public BaseTextBinding(Object _bindingComponent, View _root, TextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }
}
