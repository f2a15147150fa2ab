/*
 * Abstract binding for a form card layout holding a card, a text input, a progress bar and six
 * text views, with no bindable variables and no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FormCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView call;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextInputEditText input;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView caption;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView sendDetails;
    @NonNull
    public final TextView totalUnits;
    @NonNull
    public final TextView footer;

    /**
     * Arguments are stored by position, not by name. The first view argument becomes call, the
     * seventh becomes sendDetails and the eighth becomes totalUnits, so callers must follow this
     * order.
     */
    public FormCardBinding(Object _bindingComponent, View _root, TextView title2, MaterialCardView card2, TextInputEditText input2, TextView subtitle2, TextView caption2, ProgressBar progress2, TextView amount2, TextView status2, TextView footer2) {
        super(_bindingComponent, _root, 0);
        this.call = title2;
        this.card = card2;
        this.input = input2;
        this.subtitle = subtitle2;
        this.caption = caption2;
        this.progress = progress2;
        this.sendDetails = amount2;
        this.totalUnits = status2;
        this.footer = footer2;
    }

}
