/*
 * Stores seven views of a call-style layout: text views for the caller and duration, and image
 * views for actions and the avatar. It has no bindable variables. DetailBinding builds it from
 * mapped slots; because the parameters are positional and several share a type, a swapped argument
 * compiles but binds the wrong view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView acceptCall;

  @NonNull
  public final TextView callDuration;

  @NonNull
  public final TextView callerName;

  @NonNull
  public final TextView callerNumber;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView speakerOn;

  public ImageTextBinding(Object _bindingComponent, View _root,
      ImageView acceptCall, TextView callDuration, TextView callerName, TextView callerNumber,
      ImageView leftImage, ImageView avatarImage, ImageView speakerOn) {
    super(_bindingComponent, _root, 0);
    this.acceptCall = acceptCall;
    this.callDuration = callDuration;
    this.callerName = callerName;
    this.callerNumber = callerNumber;
    this.leftImage = leftImage;
    this.avatarImage = avatarImage;
    this.speakerOn = speakerOn;
  }
}
