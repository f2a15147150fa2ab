/*
 * Binds a drawer layout whose content container includes a header layout, and keeps that nested
 * binding in step with its own. The constructor maps six slots, passes four views to the
 * superclass, stores the included binding and registers it as contained. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding first and
 * then forward to the header binding, so the two are refreshed and reported together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanravik.sentinel.R;

public final class MainActivityBinding extends app.databinding.MainDrawerBinding {

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

	@Nullable
	public static final android.util.SparseIntArray viewIds;

	static {
		// There are six slots: 0 is the DrawerLayout root, 1 the LinearLayout holding the include,
		// 2 the header binding, and 3 to 5 the views found by id below. setIncludes places the
		// layout_header include inside slot 1 and stores its binding in slot 2.
		includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
		includedLayouts.setIncludes(1, new String[]{"layout_header"}, new int[]{2},
				new int[]{R.layout.layout_header});
		viewIds = new android.util.SparseIntArray();
		viewIds.put(R.id.contentLayout, 3);
		viewIds.put(R.id.bottomNavigation, 4);
		viewIds.put(R.id.navigationView, 5);
	}

	/**
	 * Cast from slot 2, so its type must match the binding that the included layout produces.
	 */
	@Nullable
	public final OtpContainerBinding headerBinding;

	public MainActivityBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
	}

	// The views are mapped once and shared between the superclass and this class.
	private MainActivityBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
			final Object[] bindings) {
		// Slot 4 becomes bottomNavigation, slot 0 drawerLayout, slot 1 contentLayout and slot 5
		// navigationView, following the MainDrawerBinding constructor order.
		super(bindingComponent, root,
				(com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4],
				(androidx.drawerlayout.widget.DrawerLayout) bindings[0],
				(android.widget.LinearLayout) bindings[1],
				(com.google.android.material.navigation.NavigationView) bindings[5]);
		// view without a field is only type-checked
		final android.widget.FrameLayout contentFrame = (android.widget.FrameLayout) bindings[3];
		this.drawerLayout.setTag(null);
		this.contentLayout.setTag(null);
		this.headerBinding = (OtpContainerBinding) bindings[2];
		// Registering the header as a contained binding ties it to this binding as a child.
		setContainedBinding(this.headerBinding);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		// The header is invalidated as well, so a full refresh also covers the included views.
		headerBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// A pending header counts as pending here, even when this binding's own flags are zero.
		if (headerBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable final Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public final void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so that the header uses the same lifecycle owner as this binding.
		this.headerBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		// Runs the header's pending bindings within this pass, after this binding's own flags have
		// been cleared.
		executeBindingsOn(headerBinding);
	}

	/* Flag for invalidateAll()/rebind(): Each bit represents the dirty state of a specific variable. */
	public long dirtyFlags = -1L;

}
