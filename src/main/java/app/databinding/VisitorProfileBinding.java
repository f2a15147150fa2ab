package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This layout has no binding variables or expressions; the binding only holds references to its
 * views.
 */
public final class VisitorProfileBinding extends VisitorLogBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen ids fill slots 1 to 17, and slot 0 is the root card. The slot count of 18 in
        // the constructor must stay one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362292, 1);
        sViewsWithIds.put(2131362870, 2);
        sViewsWithIds.put(2131362219, 3);
        sViewsWithIds.put(2131362063, 4);
        sViewsWithIds.put(2131361952, 5);
        sViewsWithIds.put(2131362871, 6);
        sViewsWithIds.put(2131362168, 7);
        sViewsWithIds.put(2131362869, 8);
        sViewsWithIds.put(2131362015, 9);
        sViewsWithIds.put(2131362872, 10);
        sViewsWithIds.put(2131362519, 11);
        sViewsWithIds.put(2131362868, 12);
        sViewsWithIds.put(2131362902, 13);
        sViewsWithIds.put(2131362873, 14);
        sViewsWithIds.put(2131362240, 15);
        sViewsWithIds.put(2131362084, 16);
        sViewsWithIds.put(2131361942, 17);
    }

    // Dirty Notifier
    public long mDirtyFlags = -1L;

    public VisitorProfileBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }
    private VisitorProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, the
        // first argument comes from slot 17.
        super(bindingComponent, root
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[15]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);

        setRootTag(root);
        // Until this runs, the all-ones starting flags make hasPendingBindings return true.
        // Afterwards only 0x1 is pending.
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
                // Accepts any id by returning true and stores nothing.
                boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so a pass only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
