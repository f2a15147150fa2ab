/*
 * Binds a Unit and two click listeners onto a row. setVariable stores each value, sets that
 * value's dirty bit and requests a rebind. executeBindings copies the flags, then updates only the
 * views whose inputs changed. The two texts come from the unit's block name and unit number, and
 * the two icons get the listeners. Both methods share the flag word, which is read and cleared
 * under the binding's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanravik.sentinel.R;

public final class UnitItemBindingImpl extends UnitItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 4 are tagged views passed to the superclass; the two guidelines are found by
        // id only to fill slots 5 and 6.
        sViewsWithIds.put(R.id.guideline_start, 5);
        sViewsWithIds.put(R.id.guideline_end, 6);
    }
    public long mDirtyFlags = -1L;

    public UnitItemBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private UnitItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is by constructor parameter: leftIcon is slot 4, rightIcon slot 3, the card slot
        // 0, and the two texts slots 1 and 2.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each bound view's tag once mapping is done.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; 0x1, 0x2 and 0x4 mark the primary listener, the
                // unit and the secondary listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 11, 24 and 13 select the three values; an unknown id stores nothing and
        // returns false.
        if (11 == variableId) {
            this.mPrimaryClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (24 == variableId) {
            this.mUnit = (com.lanravik.network.model.Unit) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
        }
        else if (13 == variableId) {
            this.mSecondaryClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting together means a change made mid-bind leaves a fresh bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener primaryClickListener = mPrimaryClickListener;
        com.lanravik.network.model.Unit unit = mUnit;
        android.view.View.OnClickListener secondaryClickListener = mSecondaryClickListener;
        java.lang.String unitBlockName = null;
        java.lang.String unitUnitNumber = null;
        java.lang.String unitUnitNumberBlockName = null;
        java.lang.String unitUnitNumberFlat = null;

        // Mask 0xa is the unit bit plus invalidate-all. Setting only the unit gives flags 0x2,
        // which passes this test and the text update below but fails 0x9 and 0xc, so neither
        // listener is touched.
        if ((dirtyFlags & 0xaL) != 0) {


            // With a null unit, both strings stay null and the labels become Block: null and Flat:
            // null, as Java concatenation renders null.
            if (unit != null) {
                // read unit.blockName
                unitBlockName = unit.getBlockName();
                // read unit.unitNumber
                unitUnitNumber = unit.getUnitNumber();
            }


            // read ("Block: ") + (unit.blockName)
            unitUnitNumberBlockName = ("Block: ") + (unitBlockName);
            // read ("Flat: ") + (unit.unitNumber)
            unitUnitNumberFlat = ("Flat: ") + (unitUnitNumber);
        }
        // 0x9 is the primary-listener bit plus invalidate-all; a null listener clears the icon's
        // click handler.
        if ((dirtyFlags & 0x9L) != 0) {
            this.leftIcon.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rightIcon.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, unitUnitNumberBlockName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, unitUnitNumberFlat);
        }
    }
}
