/*
 * Keeps a text input and a list view as final fields set by the constructor, which passes zero
 * observable local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseEditRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  public BaseEditRecyclerBinding(Object _bindingComponent, View _root, EditText editText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.editText = editText;
    this.recyclerView = recyclerView;
  }
}
