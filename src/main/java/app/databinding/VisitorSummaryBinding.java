/*
 * Holds the title, subtitle and avatar views of a visitor summary layout, plus a bindable
 * GatePassModel named fragment. It has no setter here, so fragment stays null until something
 * assigns the public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanravik.sentinel.ui.fragment.GatePassModel;

public abstract class VisitorSummaryBinding extends ViewDataBinding
{

    public VisitorSummaryBinding(Object obj, View view, TextView titleText, TextView subtitleText, RoundedImageView avatarImage)
    {
        super(obj, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RoundedImageView avatarImage;
    @Bindable
    public GatePassModel fragment;
    @NonNull
    public final TextView subtitleText;
}
