/*
 * Abstract holder for eight views of a card layout: two cards, a container, two text views, a
 * clickable region, a cross icon and a RecyclerView, with no bindable variables. The constructor
 * only assigns fields, and mapping the inflated tree to arguments is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class RecyclerCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView addressField;
    @NonNull
    public final com.google.android.material.card.MaterialCardView entryNoteField;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.view.View clickableRegion;
    @NonNull
    public final android.widget.ImageView crossIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView unitList;
    @NonNull
    public final android.widget.TextView entry;

    /**
     * Arguments come in a different order from the fields: address first, unitList last. Same-typed
     * views such as the two cards, or address and entry, would swap silently if passed in field
     * order.
     */
    public RecyclerCardBinding(Object _bindingComponent, View _root
        , android.widget.TextView address
        , com.google.android.material.card.MaterialCardView addressField
        , android.view.View clickableRegion
        , android.widget.ImageView crossIcon
        , android.widget.TextView entry
        , com.google.android.material.card.MaterialCardView entryNoteField
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.recyclerview.widget.RecyclerView unitList
    ) {
        // Zero observable local fields, so nothing here can schedule a rebind on its own.
        super(_bindingComponent, _root, 0);
        // Each field is assigned from the parameter of the same name, so the order of these
        // assignments does not need to match the parameter order.
        this.addressField = addressField;
        this.entryNoteField = entryNoteField;
        this.container = container;
        this.address = address;
        this.clickableRegion = clickableRegion;
        this.crossIcon = crossIcon;
        this.unitList = unitList;
        this.entry = entry;
    }
}
