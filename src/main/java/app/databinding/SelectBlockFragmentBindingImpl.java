/*
 * Binds a layout that has no binding expressions. The constructor maps five views, hands the
 * EpoxyRecyclerView in slot 4 to the base binding and requests one rebind. dirtyFlags only records
 * that a pass is pending, and executeBindings just clears it, so hasPendingBindings turns false
 * after the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanravik.sentinel.R;
import com.lanravik.sentinel.viewmodel.DatabaseViewModel;

public final class SelectBlockFragmentBindingImpl extends EpoxyListBinding {

	/**
	 * Maps layout view IDs to slots 1 to 4 of the bindings array; slot 0 is the root
	 * ConstraintLayout.
	 */
	@Nullable
	public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

	static {
		viewIds.put(R.id.btnExpand, 1);
		viewIds.put(R.id.containerLayout, 2);
		viewIds.put(R.id.tvProperty, 3);
		viewIds.put(R.id.rvAutorizados1, 4);
	}

	/**
	 * Maps the root and its four ID-listed views into a five-slot array for the private
	 * constructor.
	 */
	public SelectBlockFragmentBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
	}

	// The views are mapped once and shared between the superclass and this class.
	private SelectBlockFragmentBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
			final Object[] bindings) {
		// Slot 4 is the list the base class exposes; the cast throws during construction if the
		// layout has another view type there.
		super(bindingComponent, root, (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]);
		// views without a field are only type-checked
		final android.view.View containerImage = (android.view.View) bindings[2];
		final android.widget.TextView propertyText = (android.widget.TextView) bindings[3];
		final android.view.View expandView = (android.view.View) bindings[1];
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		// Tags the root with this binding so the binding can be found again from the view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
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
		// Only variable id 30 is accepted and reported as set; any other id returns false.
		if (30 == variableId) {
			final DatabaseViewModel viewModel = (DatabaseViewModel) variable;
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Nothing is observed, so no field change ever asks for a rebind.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * There are no views to update; clearing the flags is all that marks the pass as done.
	 */
	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	/* Flag for invalidateAll()/rebind(): Each bit represents the dirty state of a specific variable. */
	public long dirtyFlags = -1L;

}
