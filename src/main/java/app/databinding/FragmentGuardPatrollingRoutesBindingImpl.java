/*
 * Keeps a patrol-routes search box in two-way sync with the view model's searchTerm LiveData. A
 * new view model from setVariable or setViewModel, or a searchTerm change reported through
 * onFieldChange, sets bits in mDirtyFlags and requests a rebind. executeBindings then copies the
 * current term into the EditText. Typing goes the other way: searchInputandroidTextAttrChanged
 * writes the box text back into searchTerm. The text watcher that fires that listener is attached
 * only on a full invalidation, which the constructor triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanravik.sentinel.viewmodel.GuardPatrollingRoutesViewModel;
import com.lanravik.sentinel.R;

public final class FragmentGuardPatrollingRoutesBindingImpl extends GuardPatrollingRoutesBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps layout view ids to slots in the bindings array. Slots 0 and 1, the refresh layout
        // and the search box, are not listed here, so mapBindings fills them from the binding tags
        // those views carry in the layout.
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.searchIcon, 3);
        sViewsWithIds.put(R.id.rvGuardPatrollingRoutes, 4);
        sViewsWithIds.put(R.id.noDataFound, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    /**
     * The text watcher attached in executeBindings calls this after each text change. It copies
     * the text into searchTerm and does nothing when no view model is set or the view model has no
     * searchTerm. setValue runs on the main thread here, as LiveData requires.
     */
    public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.searchTerm
            //         is viewModel.searchTerm.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchTerm
            MutableLiveData<String> viewModelSearchTerm = null;
            // viewModel.searchTerm != null
            boolean viewModelSearchTermJavaLangObjectNull = false;
            // viewModel
            GuardPatrollingRoutesViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // read viewModel.searchTerm
                viewModelSearchTerm = viewModel.getSearchTerm();

                viewModelSearchTermJavaLangObjectNull = (viewModelSearchTerm) != (null);
                if (viewModelSearchTermJavaLangObjectNull) {

                    // read viewModel.searchTerm.setValue(callbackValue)
                    viewModelSearchTerm.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs. Each method that touches it holds this object's monitor.
     */
    public long mDirtyFlags = -1L;

    public FragmentGuardPatrollingRoutesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots cover indices 0 through 6, and the constructor keeps only slots 0, 1, 4 and
        // 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentGuardPatrollingRoutesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[4]
            , (EditText) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
        );
        // Removes the layout tags that served only to locate these views during mapBindings.
        // setRootTag then links the root view to this binding.
        this.searchInput.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the search text and the watcher are set up once the binding
        // executes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 alone passes both the 0x7
                // and 0x4 tests in executeBindings and so redoes every step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, from any invalidation until executeBindings clears the
     * flags.
     */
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
        // Id 30 is the only variable this binding takes, and it goes to setViewModel. Any other id
        // returns false, so the caller can tell it was not applied.
        if (30 == variableId) {
            setViewModel((GuardPatrollingRoutesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable GuardPatrollingRoutesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, 0x2 & 0x7 = 0x2, so the term is re-read and the text reset. But 0x2 &
            // 0x4 = 0, so the watcher is not attached again.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the view model property changed, before the rebind
        // is requested.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the searchTerm LiveData registered in executeBindings. No other slot is
        // registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchTerm((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchTerm(MutableLiveData<String> ViewModelSearchTerm, int fieldId) {
        // LiveData reports its changes with fieldId 0. Returning true lets the library schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that lands while this pass runs
        // then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelSearchTermGetValue = null;
        MutableLiveData<String> viewModelSearchTerm = null;
        GuardPatrollingRoutesViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the term. For example, typing sets 0x1, and 0x1 & 0x7 =
        // 0x1, so this block runs.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchTerm
                    viewModelSearchTerm = viewModel.getSearchTerm();
                }
            // Runs even when the view model is null. Passing null drops the observer on any
            // earlier searchTerm, so an old LiveData no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelSearchTerm);

                if (viewModelSearchTerm != null) {
                    // read viewModel.searchTerm.getValue()
                    ViewModelSearchTermGetValue = viewModelSearchTerm.getValue();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // A null value empties the box. The adapter skips the update when the text is
            // unchanged, which stops the typing-to-LiveData-to-text round trip from looping.
            TextViewBindingAdapter.setText(this.searchInput, ViewModelSearchTermGetValue);
        }
        // Only a full invalidation attaches the watcher, not each term or view model change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.searchTerm
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
