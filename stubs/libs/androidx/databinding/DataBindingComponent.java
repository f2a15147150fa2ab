// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, androidx.databinding:
// databinding-runtime; not served by the Maven registry here). The build's annotation processor would
// generate it with one getter per instance binding adapter; the app's adapters are all static, so
// it is empty. The app's bindings pass it (usually null) through constructors and mapBindings.
package androidx.databinding;

public interface DataBindingComponent {
}
