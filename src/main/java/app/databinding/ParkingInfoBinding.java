/*
 * Concrete binding that maps the parking card's view tree, then writes the owner's full name from
 * a FindParkingModel.Response into nameText. setVariable stores the response and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears those bits under a lock
 * and rebuilds the text when either bit is set, which is what the 0x3 mask checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanravik.network.model.FindParkingModel;
import com.lanravik.sentinel.R;

public  final class ParkingInfoBinding extends FindParkingBinding  {

    /**
     * Static and filled once by the block below, so every instance shares the same 13 entries,
     * covering slots 2 to 14.
     */
    @Nullable
    public static final SparseIntArray indexMap = new SparseIntArray();

    /**
     * Starts with all bits set, so pending work is reported even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public long dirtyFlags = -1;
    static {
        // view id -> index in the mapped bindings array
        indexMap.put(R.id.topDivider, 2);
        indexMap.put(R.id.guideline3, 3);
        indexMap.put(R.id.nameRightText, 4);
        indexMap.put(R.id.endIcon, 5);
        indexMap.put(R.id.statusText, 6);
        indexMap.put(R.id.view2, 7);
        indexMap.put(R.id.view3, 8);
        indexMap.put(R.id.owner, 9);
        indexMap.put(R.id.expand_collapse, 10);
        indexMap.put(R.id.bottomDivider, 11);
        indexMap.put(R.id.transferDivider, 12);
        indexMap.put(R.id.transferText, 13);
        indexMap.put(R.id.constraintLayout, 14);
    }

    public ParkingInfoBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Walks the view tree into a 15-entry array; the private constructor casts slot 0 to the
        // root card and slot 1 to nameText.
        this(bindingComponent, rootView,  ViewDataBinding.mapBindings(bindingComponent, rootView, 15, null, indexMap));
    }

    private ParkingInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[1]);
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Forces a first bind of nameText even if no response is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id for response; any other id returns false, so callers can tell the
        // variable was not recognised.
        if (3 == variableId) {
            this.response = (FindParkingModel.Response) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local fields are observed, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a setVariable that runs
            // during binding sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FindParkingModel.Response responseJavaLangObjectNull = null;
        String stringValueOf = null;
        String stringFirstNameOwnerName5 = null;
        java.lang.String stringFirstNameOwnerNull = null;
        FindParkingModel.ParkingInformation responseParkingInformation = null;
        java.lang.String stringOwnerName = null;

        responseJavaLangObjectNull = response;

        if ((dirtyFlags & 0x3L) != 0) {



                if (responseJavaLangObjectNull != null) {
                    // read response.parkingInformation
                    responseParkingInformation = responseJavaLangObjectNull.getParkingInformation();
                }


                if (responseParkingInformation != null) {
                    // read response.parkingInformation.lastName
                    stringValueOf = responseParkingInformation.getLastName();
                    // read response.parkingInformation.firstName
                    stringOwnerName = responseParkingInformation.getFirstName();
                }
            // first name, a space, then last name
            stringFirstNameOwnerNull = (stringOwnerName + " ");
            // With first name "A" and last name "B" the text is "A B". If the response or its
            // parkingInformation is null, both parts stay null and concatenation renders each as
            // the word null.
            stringFirstNameOwnerName5 = (stringFirstNameOwnerNull + stringValueOf);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, stringFirstNameOwnerName5);
        }
    }
}
