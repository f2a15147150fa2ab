// Stand-in for androidx.databinding.BindingAdapter (data-binding annotations; not served by the
// Maven registry here). util/BindingAdapters.kt marks its adapter functions with it; the app's
// bindings call those functions directly, so the annotation only records the attribute names.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();
}
