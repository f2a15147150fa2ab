/*
 * Ties the search box of a regular visitors screen to the view model's searchTerm LiveData in both
 * directions. setViewModel and LiveData change callbacks set bits in mDirtyFlags and request a
 * rebind, and executeBindings copies the current term into the EditText. The inner
 * TextChangeListener, held in textListener and attached as a text watcher on full invalidation,
 * sends typed text back into searchTerm through the enclosing instance's mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanravik.sentinel.R;

public final class FragmentRegularVisitorsBindingImpl extends RegularVisitorsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by layout id fill slots 2 to 6. Slots 0 and 1, the refresh layout and the
        // search box, come from their binding tags instead.
        sViewsWithIds.put(R.id.mcvSearchBar, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.searchIcon, 4);
        sViewsWithIds.put(R.id.rvRegularVisitor, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    // listeners
    public FragmentRegularVisitorsBindingImpl.TextChangeListener textListener = new FragmentRegularVisitorsBindingImpl.TextChangeListener();

    public FragmentRegularVisitorsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots cover indices 0 to 6. Slots 2, 3 and 4 are mapped but not passed on to the
        // base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentRegularVisitorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.searchInput.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The first invalidation sets 0x4, so the first executeBindings attaches the text watcher
        // as well as filling in the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and 0x4 tests in executeBindings, so this one bit is
                // enough to redo everything.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted, and it goes to setViewModel. For any other id, false tells the
        // caller the variable was not applied.
        if (30 == variableId) {
            setViewModel((com.lanravik.sentinel.viewmodel.RegularVisitorsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanravik.sentinel.viewmodel.RegularVisitorsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes executeBindings re-read searchTerm and reset the text, since 0x2 & 0x7 =
            // 0x2. But 0x2 & 0x4 = 0, so the watcher is left as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, and it holds the searchTerm LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchTerm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchTerm(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchTerm, int fieldId) {
        // LiveData reports its changes with fieldId 0. Returning true lets the library schedule
        // the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and cleared under the lock, bits set during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanravik.sentinel.viewmodel.RegularVisitorsViewModel viewModel = this.mViewModel;
        java.lang.CharSequence viewModelSearchTermGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchTerm = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchTerm
                    viewModelSearchTerm = viewModel.getSearchTerm();
                }
                // Re-registers observation on whatever searchTerm now is. With a null view model
                // this passes null and stops observing the previous LiveData.
                updateLiveDataRegistration(0, viewModelSearchTerm);


                if (viewModelSearchTerm != null) {
                    // read viewModel.searchTerm.getValue()
                    viewModelSearchTermGetValue = viewModelSearchTerm.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value empties the box. An unchanged text is left untouched, which keeps
            // typing from echoing back into yet another rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTermGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation. textListener is the last argument, the one fired
            // after any text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
    }
    /**
     * Inverse side of the two-way binding. The watcher calls onChange after the text changes, and
     * it writes the text to searchTerm only when both the view model and its searchTerm are
     * non-null.
     */
    public class TextChangeListener implements androidx.databinding.InverseBindingListener {

        @Override
        public void onChange() {
            // Inverse of viewModel.searchTerm.getValue()
            //         is viewModel.searchTerm.setValue((String) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lanravik.sentinel.viewmodel.RegularVisitorsViewModel viewModel = FragmentRegularVisitorsBindingImpl.this.mViewModel;
            // viewModel.searchTerm
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchTerm = null;
            // viewModel.searchTerm != null
            boolean viewModelSearchTermJavaLangObjectNull = false;
            
            
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                
                
                viewModelSearchTerm = viewModel.getSearchTerm();
                
                viewModelSearchTermJavaLangObjectNull = (viewModelSearchTerm) != (null);
                if (viewModelSearchTermJavaLangObjectNull) {
                    
                    
                    // The cast is needed because the local is declared as CharSequence while the
                    // LiveData holds String. setValue then fires the observer registered in
                    // executeBindings, which sets flag 0x1.
                    viewModelSearchTerm.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchTerm
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
