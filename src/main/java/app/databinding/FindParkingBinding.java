/*
 * Declares a binding base with one name text view and a bindable parking response, which a
 * concrete subclass turns into text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanravik.network.model.FindParkingModel;

public abstract class FindParkingBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @Bindable
    public FindParkingModel.Response response;

    public FindParkingBinding(Object _bindingComponent, View _root, TextView nameText) {
        // Zero local field slots, so nothing here is observed for changes.
        super( _bindingComponent, _root, 0);
        this.nameText = nameText;
    }
}
