/*
 * Holds the view references for a layout with an action button, an image button, a progress bar, a
 * list and a card. Each is assigned once in the constructor and exposed as a non-null final field
 * for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class BaseActionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MaterialCardView cardView;

  public BaseActionBinding(Object _bindingComponent, View _root, MaterialButton actionButton,
      ImageButton imageButton, ProgressBar progressBar, RecyclerView listView,
      MaterialCardView cardView) {
    // The trailing zero is the count of observable local fields, so this base registers none
    // itself.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.imageButton = imageButton;
    this.progressBar = progressBar;
    this.listView = listView;
    this.cardView = cardView;
  }
}
