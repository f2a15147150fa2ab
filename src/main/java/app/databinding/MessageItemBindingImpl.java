/*
 * Fills a message card from a Message object and wires the card's click listener. setVariable
 * stores either variable, sets that variable's dirty bit and requests a rebind. executeBindings
 * then takes and clears the bits under the lock, builds display strings from the message, its unit
 * and its user, and updates only the views whose inputs changed. Bit 0x1 marks the message, 0x2
 * the listener and 0x4 a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanravik.network.model.Message;
import com.lanravik.network.model.Unit;
import com.lanravik.network.model.User;
import com.lanravik.sentinel.R;

public final class MessageItemBindingImpl extends MessageItemBinding {

	@Nullable
	public static final android.util.SparseIntArray viewIds;

	static {
		// Only the separator is found by id, in slot 5. Slots 1 to 4 are the tagged text views,
		// and slot 0 is the card root.
		viewIds = new android.util.SparseIntArray();
		viewIds.put(R.id.separator, 5);
	}

	/**
	 * Slot 0, the root view, kept as a field because executeBindings sets its click listener.
	 */
	@NonNull
	public final com.google.android.material.card.MaterialCardView cardView;

	public MessageItemBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
	}

	// The views are mapped once and shared between the superclass and this class.
	private MessageItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
			final Object[] bindings) {
		// Slot 3 becomes dateText, slot 4 messageText, slot 1 nameText and slot 2 unitText,
		// matching the superclass constructor order.
		super(bindingComponent, root, (android.widget.TextView) bindings[3],
				(android.widget.TextView) bindings[4],
				(android.widget.TextView) bindings[1],
				(android.widget.TextView) bindings[2]);
		// view without a field is only type-checked
		final android.widget.ImageView separatorImage = (android.widget.ImageView) bindings[5];
		// The tags on the bound views are cleared once mapping is done, since the fields now hold
		// the references.
		this.dateText.setTag(null);
		this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
		this.cardView.setTag(null);
		this.messageText.setTag(null);
		this.nameText.setTag(null);
		this.unitText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable final Object variable) {
		boolean variableSet = true;
		// Id 6 takes the message and id 8 takes the listener. Each one ORs in only its own bit, so
		// setting only the listener leaves the texts untouched on the next pass.
		if (6 == variableId) {
			this.mMessage = (Message) variable;
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			// Tells observers of this binding that the property changed before the rebind is
			// scheduled.
			notifyPropertyChanged(6);
			super.requestRebind();
		} else if (8 == variableId) {
			this.mClickListener = (android.view.View.OnClickListener) variable;
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(8);
			super.requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing the flags under the lock means a setVariable call made during this
		// pass sets a fresh bit and triggers another pass, rather than being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final Message message = mMessage;
		final android.view.View.OnClickListener clickListener = mClickListener;
		// 0x5 selects the message bit or the full-invalidation bit. After setVariable(6, m) the
		// flags are 0x1, and 0x1 & 0x5 is 1, so the texts are refreshed. After setVariable(8, l)
		// the flags are 0x2, and 0x2 & 0x5 is 0, so the texts are left alone.
		final long messageDirtyFlags = dirtyFlags & 0x5L;
		java.lang.String messageCreatedAt = null;
		final java.lang.String messageMessage;
		final java.lang.String messageUnitText;
		final java.lang.String messageUserName;
		if (messageDirtyFlags != 0) {
			final Unit messageUnit;
			final User messageUser;
			// A null message, unit or user makes each part derived from it null instead of
			// throwing.
			if (message != null) {
				messageCreatedAt = message.getCreatedAt();
				messageMessage = message.getMessage();
				messageUnit = message.getUnit();
				messageUser = message.getUser();
			} else {
				messageMessage = null;
				messageUnit = null;
				messageUser = null;
			}
			final java.lang.String unitNumber;
			final java.lang.String blockName;
			if (messageUnit != null) {
				unitNumber = messageUnit.getUnitNumber();
				blockName = messageUnit.getBlockName();
			} else {
				unitNumber = null;
				blockName = null;
			}
			final java.lang.String firstName;
			final java.lang.String lastName;
			if (messageUser != null) {
				lastName = messageUser.getLastName();
				firstName = messageUser.getFirstName();
			} else {
				lastName = null;
				firstName = null;
			}
			// "<block> - <unit>" and "<first name> <last name>"
			final java.lang.String blockPrefix = (blockName + " - ");
			final java.lang.String firstNamePrefix = (firstName + " ");
			messageUnitText = (blockPrefix + unitNumber);
			messageUserName = (firstNamePrefix + lastName);
		} else {
			// These values are never displayed, because the setText calls below run under the same
			// condition as the branch above.
			messageMessage = null;
			messageUnitText = null;
			messageUserName = null;
		}
		if (messageDirtyFlags != 0) {
			TextViewBindingAdapter.setText(this.dateText, messageCreatedAt);
			TextViewBindingAdapter.setText(this.messageText, messageMessage);
			TextViewBindingAdapter.setText(this.nameText, messageUserName);
			TextViewBindingAdapter.setText(this.unitText, messageUnitText);
		}
		// 0x6 selects the listener bit or the full-invalidation bit, so the listener is reapplied
		// after invalidateAll (0x4) or after setVariable(8, ...) (0x2). A null listener is set
		// exactly as given.
		if ((dirtyFlags & 0x6L) != 0) {
			this.cardView.setOnClickListener(clickListener);
		}
	}

	/* Flag for invalidateAll()/rebind(): Each bit represents the dirty state of a specific variable. */
	public long dirtyFlags = -1L;

}
