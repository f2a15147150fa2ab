/*
 * Fills an alert list item from four inputs: a title, a subtitle, an alert record and a click
 * listener. setVariable stores each input, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * inputs changed. The alert record drives the photo, full name, phone, block text and approval
 * icon, while title, subtitle and listener each drive one view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanravik.sentinel.db.model.AlertsEntity;
import com.lanravik.sentinel.util.BindingAdapters;
import com.lanravik.sentinel.R;

public final class AlertItemBindingImpl extends AlertItemBinding {

    /**
     * Maps views located only by id to their slots in the 14-entry bindings array. Slots 9 to 13
     * are filled this way but not kept as fields, while slots 0 to 8 are located by their binding
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userIcon, 9);
        sViewsWithIds.put(R.id.unitIcon, 10);
        sViewsWithIds.put(R.id.calenderIcon, 11);
        sViewsWithIds.put(R.id.clockIcon, 12);
        sViewsWithIds.put(R.id.callIcon, 13);
    }
    @NonNull
    public final ImageView photoView;

    public AlertItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private AlertItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view, leaving the tags free for
        // other use.
        this.actionButton.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.photoView = (ImageView) bindings[1];
        this.photoView.setTag(null);
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        this.statusIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.blockView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with just the
                // full-rebind bit. Every mask in executeBindings includes 0x10, so all views are
                // refreshed on the next pass.
                mDirtyFlags = 0x10L;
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
        // Returns false only for an id that none of the four branches handles. A value of the
        // wrong type fails the cast with ClassCastException before any flag is set.
        boolean variableSet = true;
        if (4 == variableId) {
            this.title = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else if (1 == variableId) {
            this.alert = (AlertsEntity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else if (12 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (23 == variableId) {
            this.subtitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(23);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this layout registers no observable fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setVariable arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read once, so a concurrent setVariable cannot change a value partway
        // through the pass.
        String titleAlert = this.title;
        AlertsEntity alert = this.alert;
        View.OnClickListener clickListener = this.clickListener;
        String subtitleAlert = this.subtitle;
        String alertImageUrl = null;
        String alertBlock;
        String alertPhoneNumber;
        Drawable residentPhoneIconRPhoneTemplateValue;
        String fullName;

        // Mask 0x12 is the alert bit or the full-rebind bit. For example, after only setVariable
        // for the alert the flags are 0x2, so this block and the matching view updates run, while
        // the title, subtitle and listener updates are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
                String alertFirstName;
                Boolean alertApprovedStatus;
                String alertLastName;
                // A null alert leaves the block, phone, approval status and image URL null.
                if (alert != null) {
                    alertFirstName = alert.getFirstName();
                    alertBlock = alert.getBlock();
                    alertPhoneNumber = alert.getPhoneNumber();
                    alertApprovedStatus = alert.getApprovedStatus();
                    alertLastName = alert.getLastName();
                    alertImageUrl = alert.getImageUrl();
                }
                else {
                    alertFirstName = null;
                    alertBlock = null;
                    alertPhoneNumber = null;
                    alertApprovedStatus = null;
                    alertLastName = null;
                }

                String firstNameWithSpace = (alertFirstName) + (" ");
                // safeUnbox turns a null approval status into false, so a missing status selects
                // the deny icon.
                boolean bindingAlertGetApprovedStatusUnbox = ViewDataBinding.safeUnbox(alertApprovedStatus);
            if(bindingAlertGetApprovedStatusUnbox) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }

                fullName = (firstNameWithSpace) + (alertLastName);

                // approved alerts get the first phone drawable, others the second
                residentPhoneIconRPhoneTemplateValue = AppCompatResources.getDrawable(statusIcon.getContext(), bindingAlertGetApprovedStatusUnbox ? R.drawable.ic_approved : R.drawable.ic_deny);
        }
        else {
            fullName = null;
            residentPhoneIconRPhoneTemplateValue = null;
            alertBlock = null;
            alertPhoneNumber = null;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // Runs for the listener bit 0x4 or a full rebind, and passes a null listener through
            // unchanged.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.loadImageUrl(this.photoView, alertImageUrl);
            TextViewBindingAdapter.setText(this.nameView, fullName);
            TextViewBindingAdapter.setText(this.phoneView, alertPhoneNumber);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, residentPhoneIconRPhoneTemplateValue);
            TextViewBindingAdapter.setText(this.blockView, alertBlock);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The subtitle view depends only on bit 0x8 or a full rebind, independent of the
            // alert.
            TextViewBindingAdapter.setText(this.subtitleView, subtitleAlert);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleAlert);
        }
    }
    // dirty bits: 0x1 title, 0x2 alert, 0x4 clickListener, 0x8 subtitle, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
