/*
 * Fills one regular visitor row from a RegularVisitorRow and wires the button and row click
 * listeners. The row shows the visitor's name, masked phone, in-time, category name and image,
 * photo, and a singular or plural flat count. setVariable stores each input under its own dirty
 * bit: 0x1 for the button listener, 0x2 for the row and 0x4 for the row listener, with 0x8 meaning
 * a full invalidate. executeBindings reads the flags once and updates only the views whose inputs
 * changed. During a pass it adds local bits 0x10 or 0x20 to choose between plural and singular
 * flat text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanravik.network.model.RegularVisitorCategory;
import com.lanravik.network.model.RegularVisitorRow;
import com.lanravik.network.model.RegularVisitors;
import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.util.BindingAdapters;
import com.lanravik.sentinel.R;

public final class RegularVisitorRowBindingImpl extends RegularVisitorRowBinding {

  public long mDirtyFlags = -1;

  /**
   * These views are mapped but never bound: the icons, the vehicle number and the divider, in
   * slots 10 to 15. The bound views use slots 0 to 9.
   */
  public static final SparseIntArray sViewIndexes;
  static {
    sViewIndexes = new SparseIntArray();
    sViewIndexes.put(R.id.callIcon, 10);
    sViewIndexes.put(R.id.flatIcon, 11);
    sViewIndexes.put(R.id.clockIcon, 12);
    sViewIndexes.put(R.id.carIcon, 13);
    sViewIndexes.put(R.id.vehicleNumber, 14);
    sViewIndexes.put(R.id.horizontalLine, 15);
  }

  /**
   * The inner layout that receives the row click listener. It is declared here because the base
   * class has no field for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public RegularVisitorRowBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
    // Sixteen slots are needed: ten bound views (slots 0 to 9) plus the six IDs above.
    this(component, root, mapBindings(component, root, 16, null, sViewIndexes));
  }
  private RegularVisitorRowBindingImpl(@Nullable DataBindingComponent component, View root,
      @NonNull Object[] bindings) {
    super(component, root
        , (MaterialButton) bindings[9]
        , (ImageView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (ShapeableImageView) bindings[2]
        );
    // Clears the tags used to locate each bound view, then stores this binding on the root.
    this.actionButton.setTag(null);
    this.categoryImage.setTag(null);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.phoneText.setTag(null);
    this.inTimeText.setTag(null);
    this.categoryText.setTag(null);
    this.flatCountText.setTag(null);
    this.visitorImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is included in every mask in executeBindings (0x9, 0xa and 0xc), so a full
        // invalidate refreshes every view.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // IDs 17, 3 and 18 select buttonClickListener, visitorRow and rowClickListener. Any other ID
    // returns false and changes nothing.
    if (17 == variableId) {
      this.buttonClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(17);
      super.requestRebind();
    }
    else if (3 == variableId) {
      this.visitorRow = (RegularVisitorRow) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
    }
    else if (18 == variableId) {
      this.rowClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(18);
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
    synchronized(this) {
      // Takes and resets the flags under the lock, so inputs set during this pass mark bits for a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String visitorRowVisitorRegularVisitorCategoryImageUrl = null;
        java.lang.String visitorRowVisitedFlatCountToString = null;
        java.lang.Integer visitorRowVisitedFlatCount = null;
        java.lang.String visitorRowVisitedFlatCountToStringPlusString = null;
        java.lang.String visitorRowVisitedFlatCountToStringPlusStringFlats = null;
        View.OnClickListener buttonClickListener = this.buttonClickListener;
        RegularVisitorCategory visitorRowVisitorRegularVisitorCategory = null;
        Visitor visitorRowVisitor = null;
        java.lang.String visitorRowVisitorPhoneNumber = null;
        RegularVisitorRow visitorRow = this.visitorRow;
        View.OnClickListener rowClickListener = this.rowClickListener;
        java.lang.String visitorRowVisitorFirstNamePlusString = null;
        java.lang.String visitorRowInTime = null;
        java.lang.String visitorRowVisitorImageUrl = null;
        java.lang.String visitorRowVisitedFlatCountToStringPlusStringVisitorRowVisitedFlatCountInt1 = null;
        int visitorRowVisitedFlatCountSafeUnbox = 0;
        boolean visitorRowVisitedFlatCountInt1 = false;
        java.lang.String visitorRowVisitorRegularVisitorCategoryCategoryName = null;
        java.lang.String visitorRowVisitorLastName = null;
        RegularVisitors visitorRowVisitorRegularVisitor = null;
        java.lang.String visitorRowVisitorFirstName = null;

        // Mask 0xa means the row data changed or everything was invalidated. Every read is
        // null-guarded, so a null row or visitor leaves the derived values null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (visitorRow != null) {
                    // read visitorRow.inTime
                    visitorRowInTime = visitorRow.getInTime();
                    // read visitorRow.visitor
                    visitorRowVisitor = visitorRow.getVisitor();
                    // read visitorRow.visitedFlatCount
                    visitorRowVisitedFlatCount = visitorRow.getVisitedFlatCount();
                }
                // read ViewDataBinding.safeUnbox(visitorRow.visitedFlatCount)
                visitorRowVisitedFlatCountSafeUnbox = ViewDataBinding.safeUnbox(visitorRowVisitedFlatCount);
                if (visitorRowVisitor != null) {
                    // read visitorRow.visitor.firstName
                    visitorRowVisitorFirstName = visitorRowVisitor.getFirstName();
                    // read visitorRow.visitor.lastName
                    visitorRowVisitorLastName = visitorRowVisitor.getLastName();
                    // read visitorRow.visitor.regularVisitor
                    visitorRowVisitorRegularVisitor = visitorRowVisitor.getRegularVisitor();
                    // read visitorRow.visitor.phoneNumber
                    visitorRowVisitorPhoneNumber = visitorRowVisitor.getPhoneNumber();
                    // read visitorRow.visitor.imageUrl
                    visitorRowVisitorImageUrl = visitorRowVisitor.getImageUrl();
                }

                // read (visitorRow.visitor.firstName) + (" ")
                visitorRowVisitorFirstNamePlusString = (visitorRowVisitorFirstName) + (" ");
                // read (ViewDataBinding.safeUnbox(visitorRow.visitedFlatCount)) > (1)
                visitorRowVisitedFlatCountInt1 = (visitorRowVisitedFlatCountSafeUnbox) > (1);
                // 0x10: plural text needed, 0x20: singular text needed
                if((dirtyFlags & 0xaL) != 0) {
                    // A count of 3 sets 0x10 and later gives "3 Flats". A count of 1 or 0 sets
                    // 0x20 and gives "1 Flat" or "0 Flat".
                    if(visitorRowVisitedFlatCountInt1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read (visitorRow.visitor.firstName) + (" ") + (visitorRow.visitor.lastName)
                    visitorRowVisitorFirstNamePlusString = (visitorRowVisitorFirstNamePlusString) + (visitorRowVisitorLastName);
                if (visitorRowVisitorRegularVisitor != null) {
                    // read visitorRow.visitor.regularVisitor.category
                    visitorRowVisitorRegularVisitorCategory = visitorRowVisitorRegularVisitor.getCategory();
                }

                if (visitorRowVisitorRegularVisitorCategory != null) {
                    // read visitorRow.visitor.regularVisitor.category.categoryName
                    visitorRowVisitorRegularVisitorCategoryCategoryName = visitorRowVisitorRegularVisitorCategory.getCategoryName();
                    // read visitorRow.visitor.regularVisitor.category.imageUrl
                    visitorRowVisitorRegularVisitorCategoryImageUrl = visitorRowVisitorRegularVisitorCategory.getImageUrl();
                }
        }
        // These bits are only set inside the 0xa block above, so a change to a listener alone
        // skips this string work.
        if ((dirtyFlags & 0x30L) != 0) {

                // Uses the boxed count, not the unboxed value, as the source of the number text.
                if (visitorRowVisitedFlatCount != null) {
                    // read visitorRow.visitedFlatCount.toString()
                    visitorRowVisitedFlatCountToString = visitorRowVisitedFlatCount.toString();
                }

                if ((dirtyFlags & 0x20L) != 0) {
                    // read (visitorRow.visitedFlatCount.toString()) + (" Flat")
                    visitorRowVisitedFlatCountToStringPlusString = (visitorRowVisitedFlatCountToString) + (" Flat");
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    // read (visitorRow.visitedFlatCount.toString()) + (" Flats")
                    visitorRowVisitedFlatCountToStringPlusStringFlats = (visitorRowVisitedFlatCountToString) + (" Flats");
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {

                // Picks the string built for the branch chosen above. The other string stays null
                // and is not shown.
                visitorRowVisitedFlatCountToStringPlusStringVisitorRowVisitedFlatCountInt1 = ((visitorRowVisitedFlatCountInt1) ? (visitorRowVisitedFlatCountToStringPlusStringFlats) : (visitorRowVisitedFlatCountToStringPlusString));
        }
        // 0x9 means the button listener changed or everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {

            this.actionButton.setOnClickListener(buttonClickListener);
        }
        // Views are set even when the value is null, so a reused row does not keep text from an
        // earlier visitor.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.loadImageUrl(this.categoryImage, visitorRowVisitorRegularVisitorCategoryImageUrl);
            TextViewBindingAdapter.setText(this.nameText, visitorRowVisitorFirstNamePlusString);
            BindingAdapters.setMaskedText(this.phoneText, visitorRowVisitorPhoneNumber);
            TextViewBindingAdapter.setText(this.inTimeText, visitorRowInTime);
            TextViewBindingAdapter.setText(this.categoryText, visitorRowVisitorRegularVisitorCategoryCategoryName);
            TextViewBindingAdapter.setText(this.flatCountText, visitorRowVisitedFlatCountToStringPlusStringVisitorRowVisitedFlatCountInt1);
            BindingAdapters.loadImageUrl(this.visitorImage, visitorRowVisitorImageUrl);
        }
        // 0xc means the row listener changed or everything was invalidated. The listener goes on
        // the inner layout, not on the outer card.
        if ((dirtyFlags & 0xcL) != 0) {

            this.rootLayout.setOnClickListener(rowClickListener);
        }
  }
}
