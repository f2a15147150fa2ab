/*
 * Reacts to two kinds of LiveData changes on the add-regular-visitor screen, and which one it
 * handles is fixed by the constructor that built it. In case 0 the value is a Boolean that shows
 * or hides the vehicle and category sections together. In case 1 the value is a Visitor, and its
 * chosen category and captured image are copied into the form. onChanged casts the value without
 * checking, so each instance must observe a LiveData whose value type matches its case, or the
 * cast throws.
 */
package com.lanravik.sentinel.ui.fragment

import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.FragmentAddRegularVisitorBinding

class AddRegularVisitorObserver2 : Observer<Any?> {
    /**
     * 0 selects the Boolean visibility branch. Any other value falls to the when's else branch,
     * which handles a Visitor.
     */
    private val caseId : Int
    private val fragment : AddRegularVisitorFragment
    private val binding : FragmentAddRegularVisitorBinding
    /**
     * Argument order alone picks the case: fragment first, then binding, gives case 0.
     */
    constructor( fragment : AddRegularVisitorFragment , binding  : FragmentAddRegularVisitorBinding) {
        caseId = 0
        this.fragment = fragment
        this.binding = binding
    }
    /**
     * Binding first, then fragment, gives case 1, the Visitor branch.
     */
    constructor(  binding  : FragmentAddRegularVisitorBinding , fragment : AddRegularVisitorFragment) {
        caseId = 1
        this.fragment = fragment
        this.binding = binding
    }
    override fun onChanged(value: Any?) {
        when(caseId) {
            0->
            {
                // A null value fails this cast because the target type is non-null Boolean.
                val isVisible = value as Boolean
                val index = AddRegularVisitorFragment.DEFAULT_INDEX

                System.out.println(fragment.viewModel.visitorData.value.toString())
                // Both sections always change together, so neither can be visible on its own
                // through this observer.
                if(isVisible){

                    binding.isHavingVehicleSection.show()
                    binding.selectCategorySection.show()
                }
                else{
                    binding.isHavingVehicleSection.hide()
                    binding.selectCategorySection.hide()

                }
            }
            else->
            {
                val visitor = value as Visitor
                val index = AddRegularVisitorFragment.DEFAULT_INDEX

                // Category widgets change only when a name is present. A null selectedCategory
                // makes the safe call yield null, and isNullOrEmpty then skips the block.
                if(!visitor.selectedCategory?.categoryName.isNullOrEmpty()){
                    binding.selectedCategory.show()
                    binding.selectedCategory.setText(visitor.selectedCategory?.categoryName)
                    // Only these three exact, case-sensitive names mark an icon. Any other name
                    // still shows its text but leaves every icon and tick as it was. Note that
                    // Cook pairs with tick3 and Driver with tick2.
                    when(visitor.selectedCategory?.categoryName){
                        "Maid"->{
                            binding.maidImg.background = ContextCompat.getDrawable(fragment.requireContext(),R.drawable.dropdown_icon)
                            binding.tick1.show()
                        }
                        "Cook"->{
                            binding.cookImg.background = ContextCompat.getDrawable(fragment.requireContext(),R.drawable.dropdown_icon)
                            binding.tick3.show()
                        }
                        "Driver"->{
                            binding.driverImg.background = ContextCompat.getDrawable(fragment.requireContext(),R.drawable.dropdown_icon)
                            binding.tick2.show()
                        }
                    }}
                // A stored image URL swaps the camera preview and prompt for the captured image.
                // The !! rests on the check just above. When the URL is empty, nothing here shows
                // the camera views again, so their state stays as it was.
                if(!visitor.imageUrl.isNullOrEmpty()){
                    binding.capturedImage.setImageURI(Uri.parse(visitor.imageUrl!!))
                    binding.cameraView.hide()
                    binding.imgCamera.hide()
                    binding.txvTakeAPicture.hide()
                    binding.capturedImage.show()
                }
            }
        }
    }
}
