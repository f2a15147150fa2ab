// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (data-binding
// "baseAdapters" library; not served by the Maven registry here). The app's bindings call setChecked
// to push a checked state into a CheckBox/RadioButton and setListeners to hear each toggle (two-way
// binding through an InverseBindingListener).
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {

    private CompoundButtonBindingAdapter() {
    }

    /** Sets the state only when it differs, so that a two-way binding does not loop. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /**
     * Installs one OnCheckedChangeListener that calls listener (may be null) and then
     * attrChange (may be null).
     */
    public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onCheckedChanged(buttonView, isChecked);
                    }
                    attrChange.onChange();
                }
            });
        }
    }

    /**
     * The listener type some of the app's bindings cast their null "no listener" argument to; it is
     * a CompoundButton.OnCheckedChangeListener, so setListeners takes it as one.
     */
    public interface OnCheckedChanged extends CompoundButton.OnCheckedChangeListener {
    }
}
