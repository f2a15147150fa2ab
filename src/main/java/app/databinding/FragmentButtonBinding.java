/*
 * Abstract holder for a button and a title view plus two bindable variables, a click listener and
 * a SupportListItem handler, which have no setters here and start null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class FragmentButtonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Bindable
    public android.view.View.OnClickListener mClickListener;
    @Bindable
    public com.lanravik.sentinel.ui.fragment.SupportListItem mHandler;

    public FragmentButtonBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton button
        , android.widget.TextView title
    ) {
        // Zero observable local fields, so neither variable is watched for changes.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.title = title;
    }
}
