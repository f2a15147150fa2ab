/*
 * Holds the views of one guard-approval card together with four bindable variables: the approval
 * record and three click listeners. The subclass constructor hands over eight views by position,
 * and this class stores them as final fields. Nothing here reads the variables, so any effect they
 * have on the views comes from the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanravik.network.model.GuardApprovalModel;

/**
 * Base for one guard-approval card (epoxy_layout_guard_approval_listing): the visitor's approval
 * and the approve, reject and details listeners are the variables, written by the subclass's
 * setVariable.
 */
public abstract class GuardApprovalItemBindingBase extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.button.MaterialButton approveButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton detailsButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton rejectButton;

  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView phoneText;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.ImageView visitorTypeIcon;

  /**
   * Null until assigned, and nothing in this base dereferences it.
   */
  @Bindable
  public GuardApprovalModel.GuardApprovalVisitor approval;

  /**
   * This listener and the next two share the type View.OnClickListener, so putting the approve
   * listener into the reject or details slot still compiles.
   */
  @Bindable
  public View.OnClickListener approveClickListener;

  @Bindable
  public View.OnClickListener rejectClickListener;

  @Bindable
  public View.OnClickListener detailsClickListener;

  /**
   * There are three MaterialButton and four TextView parameters, matched only by position, so
   * swapping two of the same type compiles without error.
   */
  public GuardApprovalItemBindingBase(Object _bindingComponent, View _root,
      com.google.android.material.button.MaterialButton approveButton,
      com.google.android.material.button.MaterialButton detailsButton,
      com.google.android.material.button.MaterialButton rejectButton,
      android.widget.TextView dateText, android.widget.TextView nameText,
      android.widget.TextView phoneText, android.widget.TextView timeText,
      android.widget.ImageView visitorTypeIcon) {
    // 0 reserves no local observable slots, so this base watches no fields inside approval.
    super(_bindingComponent, _root, 0);
    this.approveButton = approveButton;
    this.detailsButton = detailsButton;
    this.rejectButton = rejectButton;
    this.dateText = dateText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.timeText = timeText;
    this.visitorTypeIcon = visitorTypeIcon;
  }
}
