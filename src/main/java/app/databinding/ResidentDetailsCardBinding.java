/*
 * Holds the card, icon, info text and type text of a resident details card, plus the single
 * bindable card state that the concrete binding reads to fill them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanravik.sentinel.state.ResidentDetailsInfoCardState;

public abstract class ResidentDetailsCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView infoView;

    @NonNull
    public final TextView typeView;

    /**
     * Assigning this field directly does not mark the binding dirty; only setVariable in the
     * concrete class sets the flag.
     */
    @Bindable
    public ResidentDetailsInfoCardState cardState;

    public ResidentDetailsCardBinding(Object _bindingComponent, View _root,
        ImageView iconView, MaterialCardView cardView, TextView infoView, TextView typeView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.cardView = cardView;
        this.infoView = infoView;
        this.typeView = typeView;
    }
}
