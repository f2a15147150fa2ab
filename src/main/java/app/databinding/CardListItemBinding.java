/*
 * Holds the two images, card and two text views of a list item as typed fields, which a subclass
 * fills once from the mapped layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardListItemBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.ImageView photoImage;

	@NonNull
	public final android.widget.ImageView statusIcon;

	@NonNull
	public final com.google.android.material.card.MaterialCardView cardView;

	@NonNull
	public final android.widget.TextView nameText;

	@NonNull
	public final android.widget.TextView subtitleText;

	public CardListItemBinding(Object _bindingComponent, View _root, android.widget.ImageView photoImage,
			android.widget.ImageView statusIcon, com.google.android.material.card.MaterialCardView cardView,
			android.widget.TextView nameText, android.widget.TextView subtitleText) {
		// The 0 means no observable local fields, so this item changes only when its views are set
		// directly.
		super(_bindingComponent, _root, 0);
		this.photoImage = photoImage;
		this.statusIcon = statusIcon;
		this.cardView = cardView;
		this.nameText = nameText;
		this.subtitleText = subtitleText;
	}

}
