/*
 * Declares the views of a visitor detail layout: a call button, photo and badge images, and five
 * text views. It also declares two bindable values, the VisitorDetails shown and a click listener.
 * The constructor only stores the views and reports 0 observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.google.android.material.button.MaterialButton;
import com.lanravik.network.model.VisitorDetails;

public abstract class VisitorDetailsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView statusText;

  /**
   * Nothing here assigns visitor or clickListener, so both are null until set from outside.
   * Assigning either field directly does not request a rebind by itself.
   */
  @Bindable
  public VisitorDetails visitor;

  @Bindable
  public View.OnClickListener clickListener;

  public VisitorDetailsBinding(Object _bindingComponent, View _root,
      MaterialButton callButton, ImageView photoImage, TextView nameText, TextView phoneText,
      TextView emailText, TextView addressText, ImageView badgeImage, TextView statusText) {
    super(_bindingComponent, _root, 0);
    this.callButton = callButton;
    this.photoImage = photoImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.badgeImage = badgeImage;
    this.statusText = statusText;
  }
}
