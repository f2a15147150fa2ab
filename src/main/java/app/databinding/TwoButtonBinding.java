/*
 * Abstract holder for two buttons and an image, plus a bindable text string whose setter a
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class TwoButtonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton positiveButton;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final com.google.android.material.button.MaterialButton negativeButton;
    // variables
    @Bindable
    public String mText;

    /**
     * Parameters list negativeButton before image, unlike the field order; both buttons share one
     * type, so swapping them compiles and binds the wrong button.
     */
    public TwoButtonBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton positiveButton
        , com.google.android.material.button.MaterialButton negativeButton
        , android.widget.ImageView image
    ) {
        super(_bindingComponent, _root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.image = image;
    }

    /**
     * Left to a subclass; mText has no initializer, so it holds null until something assigns it.
     */
    public abstract void setText(@Nullable java.lang.String text);
}
