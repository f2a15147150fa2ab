/*
 * Abstract holder for the eleven views of a details card layout, with no bindable variables. A
 * subclass maps the inflated tree and passes each view to the constructor, which stores them in
 * final fields that stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class CardDetailsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final android.widget.TextView valueTop;
    @NonNull
    public final android.widget.TextView valueMiddle;
    @NonNull
    public final android.widget.TextView valueBottom;
    @NonNull
    public final android.widget.ImageView userImage;
    @NonNull
    public final android.widget.TextView caption;
    @NonNull
    public final android.widget.TextView footer;
    @NonNull
    public final android.widget.ImageView badge;

    /**
     * Parameters follow field order one to one; six are TextViews and three are ImageViews, so a
     * caller that swaps two of the same type still compiles and binds the wrong view.
     */
    public CardDetailsBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.ImageView image
        , android.widget.TextView label
        , com.google.android.material.card.MaterialCardView card
        , android.widget.TextView valueTop
        , android.widget.TextView valueMiddle
        , android.widget.TextView valueBottom
        , android.widget.ImageView userImage
        , android.widget.TextView caption
        , android.widget.TextView footer
        , android.widget.ImageView badge
    ) {
        // The third argument is the count of observable local fields the base class tracks; zero
        // means no LiveData or observable change can schedule a rebind through this class.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.image = image;
        this.label = label;
        this.card = card;
        this.valueTop = valueTop;
        this.valueMiddle = valueMiddle;
        this.valueBottom = valueBottom;
        this.userImage = userImage;
        this.caption = caption;
        this.footer = footer;
        this.badge = badge;
    }
}
