/*
 * Builds the binding for a layout mapped into a 28-slot array. A static table assigns 27 view ids
 * to slots 1 to 27, and slot 0 holds the root ConstraintLayout. The private constructor casts
 * fifteen of those slots into the superclass fields, type-checks the other twelve, clears the
 * root's tag and sets up the dirty state. invalidateAll, hasPendingBindings and executeBindings
 * share dirtyFlags under the object's lock: the first sets it, the second reads it and the third
 * resets it to zero.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanravik.sentinel.R;

public final class AddRegularVisitorBindingImpl extends AddRegularVisitorBinding {

	/**
	 * The slot numbers decide which constructor cast receives which view. For example,
	 * R.id.tvSearch goes to slot 6, which becomes nameText, and R.id.visitTypeRow goes to slot 26,
	 * which becomes addButton.
	 */
	@Nullable
	public static final android.util.SparseIntArray viewIds;

	static {
		viewIds = new android.util.SparseIntArray();
		viewIds.put(R.id.rootContainer, 1);
		viewIds.put(R.id.containerTop, 2);
		viewIds.put(R.id.apartmentLabel, 3);
		viewIds.put(R.id.unitBadge, 4);
		viewIds.put(R.id.containerCenter, 5);
		viewIds.put(R.id.tvSearch, 6);
		viewIds.put(R.id.departmentText, 7);
		viewIds.put(R.id.autorizadorRow, 8);
		viewIds.put(R.id.containerBottom, 9);
		viewIds.put(R.id.titleHeader, 10);
		viewIds.put(R.id.luncFollowHeader, 11);
		viewIds.put(R.id.secondDivider, 12);
		viewIds.put(R.id.titleLunHeader, 13);
		viewIds.put(R.id.btnAdd, 14);
		viewIds.put(R.id.titleTuesdayHeader, 15);
		viewIds.put(R.id.thirdDivider, 16);
		viewIds.put(R.id.visitAuthorized, 17);
		viewIds.put(R.id.detailsGroup, 18);
		viewIds.put(R.id.squareBackground, 19);
		viewIds.put(R.id.thumbnailImage, 20);
		viewIds.put(R.id.sharedElement, 21);
		viewIds.put(R.id.rvAutorizados3, 22);
		viewIds.put(R.id.addMessageCard, 23);
		viewIds.put(R.id.logoRoundImage, 24);
		viewIds.put(R.id.statusIcon, 25);
		viewIds.put(R.id.visitTypeRow, 26);
		viewIds.put(R.id.textContainer, 27);
	}

	/**
	 * 28 is the array size: slot 0 for the root plus the 27 ids in viewIds. The null means this
	 * layout has no included layouts.
	 */
	public AddRegularVisitorBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, viewIds));
	}

	// The views are mapped once and shared between the superclass and this class.
	private AddRegularVisitorBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
			final Object[] bindings) {
		// Each cast throws ClassCastException if the view found for that slot has another type, so
		// the layout and this list of casts must change together.
		super(bindingComponent, root, (android.widget.TextView) bindings[6],
				(com.google.android.material.button.MaterialButton) bindings[26],
				(android.view.View) bindings[10],
				(android.view.View) bindings[15],
				(com.makeramen.roundedimageview.RoundedImageView) bindings[13],
				(com.makeramen.roundedimageview.RoundedImageView) bindings[18],
				(android.widget.TextView) bindings[4],
				(androidx.constraintlayout.widget.Group) bindings[27],
				(android.widget.ImageView) bindings[11],
				(android.widget.ImageView) bindings[16],
				(android.widget.TextView) bindings[3],
				(android.widget.TextView) bindings[5],
				(com.airbnb.epoxy.EpoxyRecyclerView) bindings[24],
				(com.google.android.material.card.MaterialCardView) bindings[20],
				(com.makeramen.roundedimageview.RoundedImageView) bindings[2]);
		// views without a field are only type-checked
		final android.widget.TextView squareBackgroundText = (android.widget.TextView) bindings[19];
		final android.widget.ImageView sharedElementImage = (android.widget.ImageView) bindings[21];
		final android.widget.TextView addText = (android.widget.TextView) bindings[14];
		final com.google.android.material.card.MaterialCardView departmentCard =
				(com.google.android.material.card.MaterialCardView) bindings[7];
		final android.widget.ImageView addMessageImage = (android.widget.ImageView) bindings[23];
		final android.widget.TextView authorizedListText = (android.widget.TextView) bindings[22];
		final androidx.constraintlayout.widget.ConstraintLayout rootContainerLayout =
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
		final android.widget.ImageView authorizerImage = (android.widget.ImageView) bindings[8];
		final android.widget.TextView secondDividerText = (android.widget.TextView) bindings[12];
		final android.widget.TextView visitAuthorizedText = (android.widget.TextView) bindings[17];
		final android.view.View statusView = (android.view.View) bindings[25];
		final android.widget.TextView containerBottomText = (android.widget.TextView) bindings[9];
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		// Links the root view back to this binding so the binding can be found again from the
		// view.
		setRootTag(root);
		// Replaces the initial -1 of dirtyFlags with 0x2 and schedules a rebind, so
		// hasPendingBindings reports true until executeBindings runs.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		// The lock makes this write visible to hasPendingBindings and executeBindings, which take
		// the same lock.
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
		// Only id 30 is accepted, and its value is cast to the view model type. A null passes the
		// cast, but an object of another type throws ClassCastException. Every other id returns
		// false, which tells the caller the variable does not belong to this layout.
		if (30 == variableId) {
			final com.lanravik.sentinel.viewmodel.AddRegularVisitorViewModel viewModel =
					(com.lanravik.sentinel.viewmodel.AddRegularVisitorViewModel) variable;
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no field change ever marks this binding dirty.
		return false;
	}

	@Override
	public final void executeBindings() {
		// No view expressions are bound here; resetting the flags to zero is what ends the pending
		// state.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	/* Flag for invalidateAll()/rebind(): Each bit represents the dirty state of a specific variable. */
	public long dirtyFlags = -1L;

}
