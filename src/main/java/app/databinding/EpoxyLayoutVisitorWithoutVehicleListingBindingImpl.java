/*
 * Binds VisitorDetails and a click listener to a visitor card: name, phone, modified time, flat
 * count, additional visitor count, the visitor's photo and a category tag image. setVariable
 * stores a variable, sets its dirty bit and requests a rebind, and executeBindings takes and
 * clears the bits under the lock. During a pass it ORs extra bits into its local copy to record
 * which branches apply: NORMAL or not, DELIVERY or not, and whether each count is at most one. It
 * then builds only the strings and drawables those bits select.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanravik.sentinel.R;

public final class EpoxyLayoutVisitorWithoutVehicleListingBindingImpl extends VisitorDetailsBinding  {

    /**
     * Ids of views with no expressions, mapped to slots 9 to 14 of the 15-slot bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userIcon, 9);
        sViewsWithIds.put(R.id.callIcon, 10);
        sViewsWithIds.put(R.id.flatIcon, 11);
        sViewsWithIds.put(R.id.clockIcon, 12);
        sViewsWithIds.put(R.id.visitorIcon, 13);
        sViewsWithIds.put(R.id.horizontalLine, 14);
    }

    // Dirty Notifier
    public long mDirtyFlags = -1L;

    public EpoxyLayoutVisitorWithoutVehicleListingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }
    /**
     * Slots 1 to 8 are the bound views, and slot 0 is the root card.
     */
    private EpoxyLayoutVisitorWithoutVehicleListingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                );
        this.callButton.setTag(null);
        this.photoImage.setTag(null);
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.addressText.setTag(null);
        this.badgeImage.setTag(null);
        this.statusText.setTag(null);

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
                // Bit 4 falls in both mask 5 and mask 6, so the whole card rebinds.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
                boolean variableSet = false;
            // variable 3 holds the visitor details, variable 29 the click listener
            if (3 == variableId) {
                this.visitor = (com.lanravik.network.model.VisitorDetails) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(3);
                super.requestRebind();
                variableSet = true;
            }
            else if (29 == variableId) {
                this.clickListener = (android.view.View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(29);
                super.requestRebind();
                variableSet = true;
            }
        // Any other id leaves the state unchanged and returns false.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so every field change is rejected.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int guestCountInt2 = 0;
        int guestCountInt1 = 0;
        boolean guestCount2LessThan_eq1 = false;
        boolean guestCountInt1LessThan_eq1 = false;
        android.graphics.drawable.Drawable deliveryDrawable = null;
        java.lang.Integer guestCount = null;
        java.lang.String guestImageUrl = null;
        boolean categoryNORMAL = false;
        com.lanravik.network.model.VisitorDetails visitor = this.visitor;
        java.lang.String guestMobileNum = null;
        java.lang.String guestType = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String guestLastName = null;
        java.lang.Integer guestCountInt = null;
        java.lang.String guestFirstName = null;
        com.lanravik.network.model.Visitor guestVisitor = null;
        java.lang.String guestTime = null;
        java.lang.String guestName = null;

        // Mask 5 means a new visitor or a full invalidation; a new click listener alone skips all
        // of this.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null visitor every read stays null, both counts unbox to 0 and the type
                // does not count as NORMAL.
                if (visitor != null) {
                    // read visitor.visitedFlatCount
                    guestCount = visitor.getVisitedFlatCount();
                    // read visitor.visitorType
                    guestType = visitor.getVisitorType();
                    // read visitor.visitor
                    guestVisitor = visitor.getVisitor();
                    // read visitor.additionalVisitorNo
                    guestCountInt = visitor.getAdditionalVisitorNo();
                    // read visitor.modifiedTime
                    guestTime = visitor.getModifiedTime();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(guestCount)
                guestCountInt2 = androidx.databinding.ViewDataBinding.safeUnbox(guestCount);
                // read androidx.databinding.ViewDataBinding.safeUnbox(guestCountInt)
                guestCountInt1 = androidx.databinding.ViewDataBinding.safeUnbox(guestCountInt);


                if (guestType != null) {
                    // read visitor.visitorType.equals("NORMAL")
                    categoryNORMAL = guestType.equals("NORMAL");
                }
            // Bit 0x400 records a NORMAL visitor and 0x200 any other type, including null; these
            // bits exist only in the local copy, never in mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(categoryNORMAL) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                if (guestVisitor != null) {
                    // read visitor.visitor.phoneNumber
                    guestMobileNum = guestVisitor.getPhoneNumber();
                    // read visitor.visitor.imageUrl
                    guestImageUrl = guestVisitor.getImageUrl();
                    // read visitor.visitor.firstName
                    guestFirstName = guestVisitor.getFirstName();
                    // read visitor.visitor.lastName
                    guestLastName = guestVisitor.getLastName();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(guestCount) <= 1
                guestCount2LessThan_eq1 = (guestCountInt2 <= 1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(guestCountInt) <= 1
                guestCountInt1LessThan_eq1 = (guestCountInt1 <= 1);
            // Bit 0x40 marks a flat count of at most one and 0x20 a larger count; a null count
            // unboxes to 0 and falls in the first group.
            if((dirtyFlags & 0x5L) != 0) {
                if(guestCount2LessThan_eq1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The same split for additional visitors: 0x10 for at most one and 0x8 for more.
            if((dirtyFlags & 0x5L) != 0) {
                if(guestCountInt1LessThan_eq1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // First and last name are joined by a space; a null part appears as the text null.
                guestName = ((java.lang.String.valueOf(guestFirstName)) + (" ")) + (guestLastName);
        }

        // Only non-NORMAL visitors reach this. DELIVERY gets the delivery tag, and any other type,
        // or none, gets the guest tag; bits 0x100 and 0x80 record which.
        if ((dirtyFlags & 0x200L) != 0) {
                boolean isGuestCategory1DELIVERY = false;

                    if (guestType != null) {
                        // read visitor.visitorType.equals("DELIVERY")
                        isGuestCategory1DELIVERY = guestType.equals("DELIVERY");
                    }
                if((dirtyFlags & 0x200L) != 0) {
                    if(isGuestCategory1DELIVERY) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    deliveryDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(photoImage.getContext(), isGuestCategory1DELIVERY ? R.drawable.ic_delivery_tag : R.drawable.ic_guest_tag);
        }
        java.lang.String guestCountInt1_1 = null;
        java.lang.String guestCountInt1s = null;
        // Only the string matching the set bit is built: an additional count of 2 sets 0x8 and
        // gives "2 Additional Visitors", while 1 gives "1 Additional Visitor".
        if ((dirtyFlags & 0x18L) != 0) {
                java.lang.String guestCountIntString1 = null;

                    if (guestCountInt != null) {
                        guestCountIntString1 = guestCountInt.toString();
                    }

            guestCountInt1_1 = ((dirtyFlags & 0x8L) != 0) ? ((guestCountIntString1) + (" Additional Visitors")) : (null);
            guestCountInt1s = ((dirtyFlags & 0x10L) != 0) ? ((guestCountIntString1) + (" Additional Visitor")) : (null);
        }
        java.lang.String guestCount1s = null;
        java.lang.String guestCount_1s = null;
        // Likewise, 3 flats give "3 Flats" and 1 gives "1 Flat". A null count gives "null Flat",
        // because the unboxed 0 picks the singular while the text comes from the null Integer.
        if ((dirtyFlags & 0x60L) != 0) {
                java.lang.String guestCount1String = null;

                    if (guestCount != null) {
                        guestCount1String = guestCount.toString();
                    }

            guestCount1s = ((dirtyFlags & 0x20L) != 0) ? ((guestCount1String) + (" Flats")) : (null);
            guestCount_1s = ((dirtyFlags & 0x40L) != 0) ? ((guestCount1String) + (" Flat")) : (null);
        }
        java.lang.String additionalVisitorsText = null;
        java.lang.String flatsText = null;
        android.graphics.drawable.Drawable categoryDrawable = null;

        if ((dirtyFlags & 0x5L) != 0) {

                    // singular or plural wording depending on the counts
                    additionalVisitorsText = ((guestCountInt1LessThan_eq1) ? (guestCountInt1s) : (guestCountInt1_1));
                    flatsText = ((guestCount2LessThan_eq1) ? (guestCount_1s) : (guestCount1s));
                    // NORMAL takes the normal tag; any other type takes the drawable chosen above.
                    categoryDrawable = categoryNORMAL ? androidx.appcompat.content.res.AppCompatResources.getDrawable(photoImage.getContext(), R.drawable.ic_normal_tag) : deliveryDrawable;
        }
        // Mask 6 means a new click listener or a full invalidation; the listener goes on the call
        // button.
        if ((dirtyFlags & 0x6L) != 0) {

            this.callButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The category tag goes on photoImage while the visitor's own image URL loads into
            // badgeImage, and emailText shows the modified time.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.photoImage, categoryDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, guestName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, guestMobileNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, guestTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, flatsText);
            com.lanravik.sentinel.util.BindingAdapters.loadImageUrl(this.badgeImage, guestImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, additionalVisitorsText);
        }
    }

}
