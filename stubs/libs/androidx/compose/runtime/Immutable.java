// Stand-in for androidx.compose.runtime.Immutable (Jetpack Compose runtime; the app uses no Compose
// and the build does not bring it in). state/VisitorEntryState.kt and VisitorEntryNewErrorState.kt
// mark their classes with it; it is a compile-time marker with no behaviour.
package androidx.compose.runtime;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Immutable {
}
