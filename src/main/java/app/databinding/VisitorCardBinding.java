/*
 * Holds the six views of a visitor card layout as final public fields, set once in the
 * constructor. It passes zero observable field slots to the base class, so it observes nothing and
 * binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class VisitorCardBinding extends ViewDataBinding
{

    public VisitorCardBinding(Object obj, View view, TextView nameText, RoundedImageView photoView, TextView phoneText, TextView addressText, TextView dateText, TextView statusText)
    {
        super(obj, view, 0);
        this.nameText = nameText;
        this.photoView = photoView;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @NonNull
    public final TextView nameText;
    @NonNull
    public final RoundedImageView photoView;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView dateText;
}
