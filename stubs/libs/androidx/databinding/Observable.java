// Stand-in for androidx.databinding.Observable (data-binding runtime; not served by the Maven
// registry here). ViewDataBinding is observable through BaseObservable: the app's bindings call
// notifyPropertyChanged(id) when a variable is set, and registered callbacks hear of it.
package androidx.databinding;

public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** propertyId is the variable's id, or 0 for "everything changed". */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
