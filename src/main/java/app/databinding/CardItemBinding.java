/*
 * Binds a card layout by finding its views by id and handing three of them to the TextCardBinding
 * parent. It has no variables or observed fields, so a binding pass only clears the dirty flag.
 * The constructor maps a five-slot view array, clears the root's tag, and calls invalidateAll,
 * which sets one dirty bit and requests a rebind.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanravik.sentinel.R;

public final class CardItemBinding extends TextCardBinding {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Slot numbers index the array that mapBindings fills; slot 0 is the root
		// MaterialCardView, so the five slots run from 0 to 4.
		sViewsWithIds.put(R.id.circleView, 1);
		sViewsWithIds.put(R.id.visitorImage, 2);
		sViewsWithIds.put(R.id.visitorType, 3);
		sViewsWithIds.put(R.id.numberOfRecords, 4);
	}

	public long mDirtyFlags = -1;

	public CardItemBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
				null, sViewsWithIds));
	}
	private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		// Slots reach the parent by position: 4 (numberOfRecords), then 2 (visitorImage), then 3
		// (visitorType).
		super(bindingComponent, root
				, (android.widget.TextView) bindings[4]
				, (android.widget.ImageView) bindings[2]
				, (android.widget.TextView) bindings[3]
				);
		((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
		setRootTag(root);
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
