/*
 * Binds a card list item layout that shows a visitor image, name, work type, phone, address and
 * unit list. It finds those views in the inflated tree, hands them to the base binding and tags
 * the root so the binding can be found from its view. No variables or observables are bound, so a
 * binding pass only clears the one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanravik.sentinel.R;

public final class CardListItemBindingImpl extends ListCardBaseBinding {

  public long mDirtyFlags = -1;

  /**
   * Maps view IDs to their slots in the array that mapBindings fills. Slot 0 is the root card,
   * which mapBindings fills without an entry here.
   */
  public static final SparseIntArray sViewIndexes;
  static {
    sViewIndexes = new SparseIntArray();
    sViewIndexes.put(R.id.ivVisitorImage, 1);
    sViewIndexes.put(R.id.tvVisitorName, 2);
    sViewIndexes.put(R.id.workType, 3);
    sViewIndexes.put(R.id.callIcon, 4);
    sViewIndexes.put(R.id.tvVisitorNo, 5);
    sViewIndexes.put(R.id.tvAddress, 6);
    sViewIndexes.put(R.id.unitList, 7);
  }

  public CardListItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
    // Eight slots are needed: the root card in slot 0 plus the seven IDs above.
    this(component, root, mapBindings(component, root, 8, null, sViewIndexes));
  }
  private CardListItemBindingImpl(@Nullable DataBindingComponent component, View root,
      @NonNull Object[] bindings) {
    super(component, root
        , (RoundedImageView) bindings[1]
        , (MaterialCardView) bindings[0]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (EpoxyRecyclerView) bindings[7]
        , (TextView) bindings[3]
        );
    // Clears the tag mapBindings used to locate the card, then stores this binding on the root
    // view.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit. Setting it makes hasPendingBindings true until the next
        // executeBindings pass.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to apply, so a pass only resets the flags, which makes hasPendingBindings
    // return false afterward.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
