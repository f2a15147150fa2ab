package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Card layout with a list. The 0 passed to the superclass means no fields are observed.
 */
@SuppressWarnings("unchecked")
public abstract class RecyclerCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final com.google.android.material.card.MaterialCardView secondaryCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.TextView subtitle;

    /**
     * Arguments come in a different order from the fields: title first, list last. Same-typed
     * views such as the two cards, or title and subtitle, would swap silently if passed in field
     * order.
     */
    public RecyclerCardBinding(Object _bindingComponent, View _root
        , android.widget.TextView title
        , com.google.android.material.card.MaterialCardView card
        , android.view.View divider
        , android.widget.ImageView icon
        , android.widget.TextView subtitle
        , com.google.android.material.card.MaterialCardView secondaryCard
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.recyclerview.widget.RecyclerView list
    ) {
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.secondaryCard = secondaryCard;
        this.container = container;
        this.title = title;
        this.divider = divider;
        this.icon = icon;
        this.list = list;
        this.subtitle = subtitle;
    }
}
