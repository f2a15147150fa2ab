/*
 * Holds typed, non-null references to fifteen views of one layout, so callers reach them as fields
 * instead of looking them up by id. A concrete subclass maps the inflated hierarchy once and
 * passes each view to the constructor. The constructor only stores the views; nothing in this
 * class reads or updates them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AddRegularVisitorBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.TextView nameText;

	@NonNull
	public final com.google.android.material.button.MaterialButton addButton;

	@NonNull
	public final android.view.View firstDivider;

	@NonNull
	public final android.view.View secondDivider;

	@NonNull
	public final com.makeramen.roundedimageview.RoundedImageView photoImage;

	@NonNull
	public final com.makeramen.roundedimageview.RoundedImageView thumbnailImage;

	@NonNull
	public final android.widget.TextView subtitleText;

	@NonNull
	public final androidx.constraintlayout.widget.Group detailsGroup;

	@NonNull
	public final android.widget.ImageView iconImage;

	@NonNull
	public final android.widget.ImageView badgeImage;

	@NonNull
	public final android.widget.TextView headerText;

	@NonNull
	public final android.widget.TextView labelText;

	@NonNull
	public final com.airbnb.epoxy.EpoxyRecyclerView recyclerList;

	@NonNull
	public final com.google.android.material.card.MaterialCardView cardView;

	@NonNull
	public final com.makeramen.roundedimageview.RoundedImageView logoImage;

	/**
	 * The order of these parameters must match the order of the casts in the subclass call.
	 * Several arguments share a type (three RoundedImageViews, four TextViews), so swapping two of
	 * them would still compile and silently bind the wrong views.
	 */
	public AddRegularVisitorBinding(Object _bindingComponent, View _root, android.widget.TextView nameText,
			com.google.android.material.button.MaterialButton addButton, android.view.View firstDivider,
			android.view.View secondDivider, com.makeramen.roundedimageview.RoundedImageView photoImage,
			com.makeramen.roundedimageview.RoundedImageView thumbnailImage, android.widget.TextView subtitleText,
			androidx.constraintlayout.widget.Group detailsGroup, android.widget.ImageView iconImage,
			android.widget.ImageView badgeImage, android.widget.TextView headerText,
			android.widget.TextView labelText, com.airbnb.epoxy.EpoxyRecyclerView recyclerList,
			com.google.android.material.card.MaterialCardView cardView,
			com.makeramen.roundedimageview.RoundedImageView logoImage) {
		// The 0 is the number of observable local fields this binding tracks, so no field-change
		// listeners are set up for it.
		super(_bindingComponent, _root, 0);
		this.nameText = nameText;
		this.addButton = addButton;
		this.firstDivider = firstDivider;
		this.secondDivider = secondDivider;
		this.photoImage = photoImage;
		this.thumbnailImage = thumbnailImage;
		this.subtitleText = subtitleText;
		this.detailsGroup = detailsGroup;
		this.iconImage = iconImage;
		this.badgeImage = badgeImage;
		this.headerText = headerText;
		this.labelText = labelText;
		this.recyclerList = recyclerList;
		this.cardView = cardView;
		this.logoImage = logoImage;
	}

}
