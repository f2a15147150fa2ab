/*
 * Declares the views and bindable variables of an entry listing item: an image and a label, plus a
 * click listener and an EntryList for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class EpoxyLayoutEntryListingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView label;
    // variables
    @Bindable
    public android.view.View.OnClickListener mClickListener;
    @Bindable
    public com.lanravik.sentinel.state.EntryList mEntryList;

    public EpoxyLayoutEntryListingBinding(Object _bindingComponent, View _root
        , android.widget.ImageView image
        , android.widget.TextView label
    ) {
        // Zero means this binding registers no observable fields or LiveData.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.label = label;
    }
}
