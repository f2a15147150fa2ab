/*
 * Abstract data-binding holder for a layout with one TextView, label, plus two bindable fields,
 * text and click listener, that a subclass writes into the views on rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @Bindable
    public String mText;
    @Bindable
    public View.OnClickListener mClickListener;

    public ClickableTextBinding(Object _bindingComponent, View _root, TextView label) {
        super(_bindingComponent, _root, 0);
        this.label = label;
    }

}
