/*
 * An abstract holder for an entry row's icon and title views, plus two bindable slots, a click
 * listener and an EntryList state, which a subclass binds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class EntryListBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public android.view.View.OnClickListener mClickListener;
    // bindable field
    @Bindable
    public com.lanravik.sentinel.state.EntryList mEntryList;

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;

    public EntryListBinding(Object _bindingComponent, View _root
        , android.widget.ImageView iconView, android.widget.TextView titleView
        ) {
        // Passes 0 local fields, so this class observes no LiveData or observable fields.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
    }

}
