/*
 * Binds a call-style layout of caller details and action icons. It maps thirteen view slots and
 * passes seven of them to the ImageTextBinding parent in that constructor's order. It has no
 * variables or observed fields. invalidateAll sets one dirty bit and executeBindings only clears
 * it, so a pass leaves the views as the layout inflated them.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanravik.sentinel.R;

public final class DetailBinding extends ImageTextBinding {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Each id names the slot mapBindings fills. Slot 0 is the ConstraintLayout root, so the
		// array size of 13 covers slots 0 through 12.
		sViewsWithIds.put(R.id.circularView1, 1);
		sViewsWithIds.put(R.id.circularView2, 2);
		sViewsWithIds.put(R.id.circularView3, 3);
		sViewsWithIds.put(R.id.callerImage, 4);
		sViewsWithIds.put(R.id.callerName, 5);
		sViewsWithIds.put(R.id.callerNumber, 6);
		sViewsWithIds.put(R.id.callDuration, 7);
		sViewsWithIds.put(R.id.circularView4, 8);
		sViewsWithIds.put(R.id.muteImg, 9);
		sViewsWithIds.put(R.id.speakerOn, 10);
		sViewsWithIds.put(R.id.acceptCall, 11);
		sViewsWithIds.put(R.id.rejectCall, 12);
	}

	public long mDirtyFlags = -1;

	public DetailBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13,
				null, sViewsWithIds));
	}
	private DetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		// The order must match ImageTextBinding: acceptCall, callDuration, callerName, callerNumber,
		// leftImage, avatarImage, speakerOn. For example, slot 7 becomes callDuration and slot 12
		// becomes avatarImage.
		super(bindingComponent, root
				, (android.widget.ImageView) bindings[11]
				, (android.widget.TextView) bindings[7]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[6]
				, (android.widget.ImageView) bindings[9]
				, (android.widget.ImageView) bindings[12]
				, (android.widget.ImageView) bindings[10]
				);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		// Marks the binding dirty so a first pass runs. After executeBindings resets the flags to
		// 0, hasPendingBindings returns false until invalidateAll is called again.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}


	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
