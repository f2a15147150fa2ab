/*
 * Concrete binding for FragmentEntryBinding. The constructor maps two slots, passes slot 1 to the
 * superclass as itemList, clears the root tag and schedules a first pass. Nothing is bound, so
 * dirtyFlags only tracks whether that pass has run, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class FragmentEntryBindingImpl extends FragmentEntryBinding
{

    @Nullable
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    static
    {
        sViewIds = new SparseIntArray();
        // The raw resource id goes to slot 1, the slot handed to the superclass as itemList.
        sViewIds.put(0x7f0a0315, 1);
    }

    public FragmentEntryBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent)
    {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewIds));
    }

    private FragmentEntryBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings)
    {
        super(dataBindingComponent, view, (EpoxyRecyclerView)bindings[1]);
        // Set after super returns, then overwritten by invalidateAll below, which leaves it at 1.
        dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public final void executeBindings()
    {
        synchronized(this)
        {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Returns true for every id without storing anything.
        return true;
    }
}
