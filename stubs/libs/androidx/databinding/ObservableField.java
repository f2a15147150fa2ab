// Stand-in for androidx.databinding.ObservableField (data-binding runtime; not served by the Maven
// registry here). Holds one value; set() stores it and, when it changed, tells every registered
// callback, as the library's field does.
package androidx.databinding;

import java.util.Objects;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            notifyPropertyChanged(0);
        }
    }
}
