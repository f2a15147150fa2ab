/*
 * Abstract binding base that keeps one RelativeLayout reference for subclasses and passes zero
 * observable local fields to ViewDataBinding, so no data is watched here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout root;
  public static final int DEFAULT_TAG = 0;

  public RelativeLayoutBinding(Object _bindingComponent, View _root
      , android.widget.RelativeLayout root
     ) {
    super(_bindingComponent, _root, 0);
    this.root = root;
  }

}
