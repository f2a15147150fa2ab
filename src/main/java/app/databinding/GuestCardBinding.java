/*
 * Shows one guest as a card: setVariable stores the guest or the click listener and raises a dirty
 * bit, and executeBindings later copies name, phone, arrival date, block and unit, photo and a
 * frequent-guest colour into the views. Bit 0x1 marks a new guest, 0x2 a new listener and 0x4 a
 * full invalidation. The mDirtyFlags word is shared by the setter, hasPendingBindings and
 * executeBindings under the object's lock. Guest fields are applied when 0x1 or 0x4 is set and the
 * listener when 0x2 or 0x4 is set, so changing one does not rewrite the other.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanravik.sentinel.R;

public final class GuestCardBinding extends GuestItemBinding  {

    /**
     * Slots 7 to 11 hold the icon and vehicle views found by id; slots 0 to 6 are the tagged
     * views, giving 12 slots in all.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.callIcon, 7);
        sViewsWithIds.put(R.id.flatIcon, 8);
        sViewsWithIds.put(R.id.clockIcon, 9);
        sViewsWithIds.put(R.id.carIcon, 10);
        sViewsWithIds.put(R.id.vehicleNumber, 11);
    }

    /**
     * Card at slot 0, whose background colour follows the guest's frequent flag.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;

    /**
     * Layout at slot 1 that receives the click listener.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    // Dirty Notifier
    public long mDirtyFlags = -1L;

    public GuestCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }
    private GuestCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Argument order differs from slot order: title is slot 3, subtitle 4, detail 6, value 5
        // and avatar 2.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.valueText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it in may drop pending 0x1 or 0x2 bits without
                // loss, because 0x4 alone passes both the 0x5 and the 0x6 tests in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
                // Ids other than 3 and 18 leave the binding untouched and return false.
                boolean variableSet = false;
            // variable 3 holds the guest, variable 18 the click listener
            if (3 == variableId) {
                this.guest = (com.lanravik.network.model.Guest) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // The change is announced before a rebind is requested; the views keep showing the
                // previous guest until executeBindings runs.
                notifyPropertyChanged(3);
                super.requestRebind();
                variableSet = true;
            }
            else if (18 == variableId) {
                this.clickListener = (android.view.View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(18);
                super.requestRebind();
                variableSet = true;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a setVariable call that lands during
            // this pass sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String guestVisitorImageUrl = null;
        java.lang.String guestVisitorLastName = null;
        java.lang.String guestVisitorPhoneNumber = null;
        int colorAccent = 0;
        java.lang.String guestArrivalDate = null;
        // The guest and listener are read once into locals so the whole pass works from one value
        // even if the fields change meanwhile.
        com.lanravik.network.model.Guest guest = this.guest;
        com.lanravik.network.model.Visitor guestVisitor = null;
        java.lang.String guestVisitorFirstName = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String guestUnitBlockName = null;
        boolean guestFrequent = false;
        java.lang.String guestUnitUnitNumber = null;
        com.lanravik.network.model.Unit guestUnit = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null guest every derived value keeps its default: no visitor or unit,
                // frequent false and a null arrival date.
                if (guest != null) {
                    // read guest.visitor
                    guestVisitor = guest.getVisitor();
                    // read guest.unit
                    guestUnit = guest.getUnit();
                    // read guest.frequent
                    guestFrequent = guest.isFrequent();
                    // read guest.arrivalDate
                    guestArrivalDate = guest.getArrivalDate();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(guestFrequent) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                if (guestVisitor != null) {
                    // read guest.visitor.userImageUrl
                    guestVisitorImageUrl = guestVisitor.getUserImageUrl();
                    // read guest.visitor.firstName
                    guestVisitorFirstName = guestVisitor.getFirstName();
                    // read guest.visitor.lastName
                    guestVisitorLastName = guestVisitor.getLastName();
                    // read guest.visitor.phoneNumber
                    guestVisitorPhoneNumber = guestVisitor.getPhoneNumber();
                }


                if (guestUnit != null) {
                    // read guest.unit.blockName
                    guestUnitBlockName = guestUnit.getBlockName();
                    // read guest.unit.unitNumber
                    guestUnitUnitNumber = guestUnit.getUnitNumber();
                }
        }

        if((dirtyFlags & 0x5L) != 0) {

                // card colour depends on whether the guest is frequent
                colorAccent = ((guestFrequent) ? (getColorFromResource(mboundView0, R.color.frequent_guest_accent)) : (getColorFromResource(mboundView0, R.color.theme_primary)));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setCardBackgroundColor(colorAccent);
            // Missing name parts appear as the text "null", so a guest without a visitor shows
            // "null null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, (((java.lang.String.valueOf(guestVisitorFirstName)) + (" ")) + (guestVisitorLastName)));
            com.lanravik.sentinel.util.BindingAdapters.setMaskedText(this.subtitleText, guestVisitorPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, guestArrivalDate);
            // Built like the title: block "B" and unit "204" give "B - 204", and a missing unit
            // gives "null - null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, ((((java.lang.String.valueOf(guestUnitBlockName)) + (" - ")) + (guestUnitUnitNumber))));
            com.lanravik.sentinel.util.BindingAdapters.loadImageUrl(this.avatarImage, guestVisitorImageUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When no listener was ever set the value is null, and any earlier listener on the
            // layout is removed.
            this.mboundView1.setOnClickListener(clickListener);
        }
    }

}
