/*
 * Binds one VehicleListItem to three text views of a parking list card. setVariable stores the
 * item, sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2 to force a full pass.
 * executeBindings takes and clears the dirty bits under a lock, then writes the vehicle number,
 * the name and a status label chosen from the parking status.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.lanravik.sentinel.ui.fragment.VehicleListItem;

public final class ParkingEntryBindingImpl extends EpoxyLayoutVehicleListingBinding
{

    /**
     * Maps layout view ids to array indexes 4 through 9 that mapBindings fills. The constructor
     * reads only indexes 0 to 3, so these views are located but never bound here.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    static
    {
        sViewIds = new SparseIntArray();
        sViewIds.put(0x7f0a0456, 4);
        sViewIds.put(0x7f0a045a, 5);
        sViewIds.put(0x7f0a01be, 6);
        sViewIds.put(0x7f0a00a0, 7);
        sViewIds.put(0x7f0a009e, 8);
        sViewIds.put(0x7f0a0465, 9);
    }

    public ParkingEntryBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent)
    {
        // Ten slots: index 0 holds the root card, indexes 1 to 3 hold the text views, and indexes
        // 4 to 9 come from sViewIds.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewIds));
    }

    private ParkingEntryBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings)
    {
        super(dataBindingComponent, view, (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
        dirtyFlags = -1L;
        // Clears the tags mapBindings used to locate these views, so they are not treated as still
        // awaiting binding.
        statusText.setTag(null);
        MaterialCardView materialcardview = (MaterialCardView)bindings[0];
        materialcardview.setTag(null);
        detailText.setTag(null);
        numberText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // Pending means that at least one dirty bit is still set.
            if(dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            // Bit 2 is the full-rebind bit. It replaces the -1 seeded in the constructor.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings()
    {
        long flags;
        synchronized(this)
        {
            // The flags are copied and cleared under the same lock that setVariable uses. A change
            // made during this pass therefore sets fresh bits and produces another pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        boolean parkingStatus = false;
        VehicleListItem entry = parkingEntry;
        // Bit 1 (item set) or bit 2 (full rebind) makes every text view refresh.
        long entryFlags = flags & 3L;
        String statusLabel = null;
        String name;
        String vehicleNumber;
        if(entryFlags != 0L)
        {
            // A null entry leaves parkingStatus false, so the card shows "Parking area not assign"
            // with empty name and number. An entry with parkingStatus true and vehicle number
            // "AB12" shows "Garage" in statusText and "AB12" in numberText.
            if(entry != null)
            {
                parkingStatus = entry.getParkingStatus();
                statusLabel = entry.getVehicleNumber();
                name = entry.getName();
            } else
            {
                name = null;
            }
            if(entryFlags != 0L)
                flags |= parkingStatus ? 8L : 4L;
            // statusLabel briefly holds the vehicle number. The number is copied out here before
            // that variable is overwritten with the label text.
            vehicleNumber = statusLabel;
            statusLabel = parkingStatus ? "Garage" : "Parking area not assign";
        } else
        {
            vehicleNumber = null;
            name = null;
        }
        if((flags & 3L) != 0L)
        {
            TextViewBindingAdapter.setText(statusText, statusLabel);
            TextViewBindingAdapter.setText(detailText, name);
            TextViewBindingAdapter.setText(numberText, vehicleNumber);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Variable id 3 is the parking entry. Any other id is rejected by returning false and
        // changes nothing.
        if(3 == variableId)
        {
            parkingEntry = (VehicleListItem)variable;
            synchronized(this)
            {
                dirtyFlags = dirtyFlags | 1L;
            }
            // Listeners are notified first, and then a rebind is scheduled to pick up dirty bit 1.
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        } else
        {
            return false;
        }
    }
}
