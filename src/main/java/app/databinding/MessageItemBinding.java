/*
 * Declares the four text views of a message item and two bindable variables, a message and a click
 * listener. MessageItemBindingImpl writes these variables in setVariable and reads them in
 * executeBindings to fill the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanravik.network.model.Message;

public abstract class MessageItemBinding extends ViewDataBinding {

	@NonNull
	public final TextView dateText;

	@NonNull
	public final TextView messageText;

	@NonNull
	public final TextView nameText;

	@NonNull
	public final TextView unitText;

	@Bindable
	public Message mMessage;

	@Bindable
	public View.OnClickListener mClickListener;

	public MessageItemBinding(Object _bindingComponent, View _root, TextView dateText, TextView messageText,
			TextView nameText, TextView unitText) {
		// The 0 means no observable local fields: both variables are plain references that change
		// only through setVariable.
		super(_bindingComponent, _root, 0);
		this.dateText = dateText;
		this.messageText = messageText;
		this.nameText = nameText;
		this.unitText = unitText;
	}

}
