/*
 * Fills a resident details card from one card state object: icon resource, background colour, info
 * text and vehicle type text. The type view is made invisible when no type is shown. setVariable
 * stores the state and sets bit 0x1. executeBindings takes and clears the flags under the lock and
 * derives the values. When the state bit or the full-rebind bit is set, it writes all five view
 * properties together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.lanravik.sentinel.state.ResidentDetailsInfoCardState;
import com.lanravik.sentinel.util.BindingAdapters;
import com.lanravik.sentinel.R;

public final class ResidentDetailsCardBindingImpl extends ResidentDetailsCardBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views are located by id only and not kept as fields; slots 0 to 3 hold the
        // card, info text, icon and type text through their tags.
        sViewsWithIds.put(R.id.parentConstraint, 4);
        sViewsWithIds.put(R.id.guideline_start, 5);
        sViewsWithIds.put(R.id.guideline_end, 6);
        sViewsWithIds.put(R.id.userIcon, 7);
    }

    public ResidentDetailsCardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ResidentDetailsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.cardView.setTag(null);
        this.infoView.setTag(null);
        this.typeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, which the 0x3 mask in executeBindings picks up.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Any other id returns false. An object of the wrong type fails the cast before the flag
        // is set.
        if (22 == variableId) {
            this.cardState = (ResidentDetailsInfoCardState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(22);
            super.requestRebind();
            variableSet = true;
        }
        else {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ResidentDetailsInfoCardState cardState = this.cardState;
        String cardStateVehicleType = null;
        int typeVisibility = View.VISIBLE;
        String cardStateCardInfo;
        int cardStateCardBackGroundColor;
        int cardStateIcon;
        boolean cardStateVehicleTypeEmpty;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null state gives zero for the colour and icon resource, null info text and a
                // null vehicle type.
                if (cardState != null) {
                    cardStateCardInfo = cardState.getCardInfo();
                    cardStateCardBackGroundColor = cardState.getCardBackGroundColor();
                    cardStateIcon = cardState.getIcon();
                    cardStateVehicleType = cardState.getVehicleType();
                }
                else {
                    cardStateCardInfo = null;
                    cardStateCardBackGroundColor = 0;
                    cardStateIcon = 0;
                }

                // Calling equals on the literal makes a null type yield false rather than throw.
                // Bit 0x8 marks an empty type and 0x4 any other value, including null.
                cardStateVehicleTypeEmpty = "".equals(cardStateVehicleType);
            if(cardStateVehicleTypeEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        else {
            cardStateCardInfo = null;
            cardStateVehicleTypeEmpty = false;
            cardStateCardBackGroundColor = 0;
            cardStateIcon = 0;
        }

        // the vehicle type is hidden when it is empty or missing
        boolean cardStateVehicleTypeHidden = (dirtyFlags & 0x4L) != 0 && cardStateVehicleType == null;
        // Worked through: a type of "" sets 0x8 and is hidden. A type of "SUV" sets 0x4, is not
        // null, and stays VISIBLE. A null state or null type sets 0x4 and, being null, is hidden.
        // Hiding uses INVISIBLE, so the type view keeps its layout space.
        if ((dirtyFlags & 0x3L) != 0) {
            if (cardStateVehicleTypeEmpty) {
                cardStateVehicleTypeHidden = true;
            }
            // Records the outcome as 0x20 for hidden or 0x10 for shown; these bits are set only on
            // the local copy of the flags.
            dirtyFlags |= cardStateVehicleTypeHidden ? 0x20L : 0x10L;
            if (cardStateVehicleTypeHidden) {
                typeVisibility = View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImageResource(this.iconView, cardStateIcon);
            this.cardView.setCardBackgroundColor(cardStateCardBackGroundColor);
            TextViewBindingAdapter.setText(this.infoView, cardStateCardInfo);
            // Text is set before visibility, so a hidden type view still holds the empty or null
            // text.
            TextViewBindingAdapter.setText(this.typeView, cardStateVehicleType);
            this.typeView.setVisibility(typeVisibility);
        }
    }
    // dirty bits: 0x1 cardState, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
