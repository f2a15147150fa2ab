// Stand-in for androidx.databinding.Bindable (data-binding annotations; not served by the Maven
// registry here). The app's binding classes mark their variable fields with it. It carries no
// behaviour at run time.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
}
