// Stand-in for androidx.databinding.InverseBindingListener (data-binding runtime; not served by the
// Maven registry here). The app's bindings implement it to copy a view's value back into their
// view model; TextViewBindingAdapter and CompoundButtonBindingAdapter call it on each change.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
