// Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter (data-binding "baseAdapters"
// library; not served by the Maven registry here). The app's bindings call setImageDrawable to show
// a drawable chosen in executeBindings.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    private ImageViewBindingAdapter() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
