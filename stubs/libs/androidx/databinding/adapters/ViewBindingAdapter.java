// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (data-binding "baseAdapters"
// library; not served by the Maven registry here). AddNewVisitorBindingImpl calls setOnClick to
// install a click listener together with the view's clickable state.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
