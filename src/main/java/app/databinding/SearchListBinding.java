/*
 * Binds a search layout whose root is a SwipeRefreshLayout. It finds its views by id and passes
 * eight of them to the FragmentRegularVisitorInsideBinding parent. It has no variables or observed
 * fields, so a binding pass only clears the dirty flag. The views keep whatever state the caller
 * gives them.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanravik.sentinel.R;

public final class SearchListBinding extends FragmentRegularVisitorInsideBinding {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Ids fill slots 1 to 11 and the root takes slot 0, hence the size of 12 below. The parent
		// receives slots 4, 7, 10, 11, 9, 8, 5 and 0, in that order.
		sViewsWithIds.put(R.id.guideline_start, 1);
		sViewsWithIds.put(R.id.guideline_end, 2);
		sViewsWithIds.put(R.id.view_search_by_code, 3);
		sViewsWithIds.put(R.id.etSearchByCode, 4);
		sViewsWithIds.put(R.id.searchIconForCode, 5);
		sViewsWithIds.put(R.id.view_search_name_and_number, 6);
		sViewsWithIds.put(R.id.etSearchByNumber, 7);
		sViewsWithIds.put(R.id.searchIconByNumber, 8);
		sViewsWithIds.put(R.id.rvWithVehicleList, 9);
		sViewsWithIds.put(R.id.noDataFound, 10);
		sViewsWithIds.put(R.id.progressBar, 11);
	}

	public long mDirtyFlags = -1;

	public SearchListBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12,
				null, sViewsWithIds));
	}
	private SearchListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		super(bindingComponent, root
				, (android.widget.EditText) bindings[4]
				, (android.widget.EditText) bindings[7]
				, (android.widget.ImageView) bindings[10]
				, (android.widget.ProgressBar) bindings[11]
				, (com.airbnb.epoxy.EpoxyRecyclerView) bindings[9]
				, (android.widget.ImageView) bindings[8]
				, (android.widget.ImageView) bindings[5]
				, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
				);
		// swipeRefreshLayout is the root from slot 0. Its layout tag is cleared before setRootTag
		// attaches this binding to the root.
		this.swipeRefreshLayout.setTag(null);
		setRootTag(root);
		// Sets the single dirty bit 0x1 and requests a rebind. hasPendingBindings stays true until
		// executeBindings resets the flags to 0.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}


	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
