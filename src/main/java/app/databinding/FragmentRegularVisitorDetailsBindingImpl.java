/*
 * Locates the views of a regular visitor details layout and hands them to the base binding; it
 * carries no variables or observed data. The constructor maps twenty slots, passes the named views
 * up and calls invalidateAll. After that, executeBindings only clears the dirty flag, so
 * hasPendingBindings reports true from construction until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanravik.sentinel.R;

public final class FragmentRegularVisitorDetailsBindingImpl extends FragmentRegularVisitorDetailsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each layout id maps to its slot in the bindings array. Slot 0 is left out because it is
        // the root, which mapBindings finds from its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serviceProviderBasicDetails, 1);
        sViewsWithIds.put(R.id.serviceProviderImage, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.btnEdit, 4);
        sViewsWithIds.put(R.id.categoryName, 5);
        sViewsWithIds.put(R.id.phoneNumber, 6);
        sViewsWithIds.put(R.id.address, 7);
        sViewsWithIds.put(R.id.kycSection, 8);
        sViewsWithIds.put(R.id.takePictureIcon, 9);
        sViewsWithIds.put(R.id.yourKycPhoto, 10);
        sViewsWithIds.put(R.id.capturedImage, 11);
        sViewsWithIds.put(R.id.frontPicture, 12);
        sViewsWithIds.put(R.id.capturedImage2, 13);
        sViewsWithIds.put(R.id.backPicture, 14);
        sViewsWithIds.put(R.id.selectFlatsSection, 15);
        sViewsWithIds.put(R.id.flatIcon, 16);
        sViewsWithIds.put(R.id.selectFlats, 17);
        sViewsWithIds.put(R.id.rightArrow, 18);
        sViewsWithIds.put(R.id.rvFlatInfo, 19);
    }

    /**
     * Starts with all bits set. invalidateAll in the constructor replaces it with 0x1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    @SuppressWarnings("unchecked")
    public FragmentRegularVisitorDetailsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Twenty slots cover index 0 for the root plus 1 through 19 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private FragmentRegularVisitorDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the id table above and the parameter order of FragmentRegularVisitorDetailsBinding.
        // Only ten of the nineteen mapped slots are passed on; the rest are resolved but kept
        // nowhere.
        super(bindingComponent, root, (TextView) bindings[7]
                , (MaterialButton) bindings[4]
                , (RoundedImageView) bindings[11]
                , (RoundedImageView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[19]
                , (MaterialCardView) bindings[15]
                , (RoundedImageView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag is cleared just above. setRootTag then attaches this binding to
        // the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. Setting it makes hasPendingBindings true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no change notification can ask for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound from data, so a pass only marks the binding clean, under the same lock the
     * other methods use.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
