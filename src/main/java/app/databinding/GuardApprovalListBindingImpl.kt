/*
 * Binds a guard approval list screen's search field two ways to a GuardApprovalListViewModel.
 * executeBindings copies viewModel.searchQuery into searchInput, and an inverse listener writes
 * typed text back into searchQuery. mDirtyFlags, guarded by synchronized(this), holds 0x1 for a
 * new view model and 0x2 for a full invalidate, and executeBindings consumes it. No observable is
 * registered, so a searchQuery changed elsewhere reaches the view only after setViewModel or
 * invalidateAll.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.card.MaterialCardView
import com.lanravik.sentinel.viewmodel.GuardApprovalListViewModel
import com.lanravik.sentinel.R

class GuardApprovalListBindingImpl : GuardApprovalListBinding {


    /**
     * Copies each text edit into viewModel.searchQuery; with a null view model the text is
     * dropped.
     */
    val searchQuerytextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textStringsearchQuery = TextViewBindingAdapter.getTextString(searchInput)
            val viewModel = this@GuardApprovalListBindingImpl.mViewModel
            if (viewModel != null) {
                viewModel.searchQuery = textStringsearchQuery
            }
        }
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2.
     */
    var mDirtyFlags: Long = -1


    /**
     * Maps the view tree into an 8-slot array that the private constructor casts by index.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root_: View, bindings: Array<Any?>) : super(bindingComponent, root_, bindings[1] as EditText, bindings[6] as ImageView, bindings[7] as ProgressBar, bindings[5] as EpoxyRecyclerView, bindings[0] as SwipeRefreshLayout) {

        val appbar = bindings[3] as ConstraintLayout
        val cardSearch = bindings[2] as MaterialCardView
        val imageViewfilter = bindings[4] as ImageView

        searchInput.setTag(null)
        refreshLayout.setTag(null)
        setRootTag(root_)
        invalidateAll()
    }

    /**
     * 0x2 is the only bit that attaches the text watcher, and it also refreshes the text.
     */
    override fun invalidateAll() {
        synchronized(this){
            mDirtyFlags =  0x2L 
        }
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if ((mDirtyFlags != 0L)) return true
        }
        return false
    }

    /**
     * Only id 30, the view model, is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true;
        when (variableId) {
            30 -> {
                setViewModel(variable as GuardApprovalListViewModel?)
            }
            else -> {
                variableSet = false;
            }
        }
        return variableSet;
    }

    /**
     * Bit 0x1 refreshes the text only; the watcher already attached stays in place.
     */
    override fun setViewModel(viewModel: GuardApprovalListViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    /**
     * Nothing is registered, so no field change ever requests a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false;
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var stringViewModelsearchQuery: String? = null
        var viewModel = mViewModel
        // For example, setViewModel alone yields 0x1: the text is refreshed and the watcher block
        // is skipped, while the constructor's 0x2 pass does both.
        if ((dirtyFlags and 0x3L)!=0L) {

                if (viewModel != null) {
                    // read viewModel.searchQuery
                    stringViewModelsearchQuery = viewModel.searchQuery
                }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, stringViewModelsearchQuery)
        }
        if ((dirtyFlags and 0x2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchQuerytextAttrChanged)
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // Maps layout ids to slots 2 to 7; slot 1 is searchInput and slot 0 is the root.
            sViewsWithIds.put(R.id.mcvSearchBar, 2)
            sViewsWithIds.put(R.id.constraintLayout, 3)
            sViewsWithIds.put(R.id.searchIcon, 4)
            sViewsWithIds.put(R.id.rvGuardApprovalList, 5)
            sViewsWithIds.put(R.id.noDataFound, 6)
            sViewsWithIds.put(R.id.progressBar, 7)
        }
    }
}
