/*
 * Routes a single view click to one of several actions, picked by the integer type given at
 * construction, and casts target and argument to whatever that branch expects. Types 0 to 4 cover
 * navigate-up, two list-adapter callbacks, the regular visitor edit step and the vehicle entry
 * step. Every other type calls a function with the clicked view and a gate pass image URL. If
 * target or argument does not match the type, the cast throws ClassCastException when the click
 * arrives.
 */
package app.listeners

import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.network.model.GatePass
import com.lanravik.network.model.VisitorDetails
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.VisitorDetailsAdapter
import com.lanravik.sentinel.adapter.VisitorLogAdapter
import com.lanravik.sentinel.ui.fragment.RegularVisitorDetailsEditFragment
import com.lanravik.sentinel.ui.fragment.ToAddRegularVisitorDirections
import com.lanravik.sentinel.ui.fragment.VehicleEntryFragment
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.util.showFragmentToast
import app.databinding.FragmentRegularVisitorDetailsEditBinding
import app.databinding.FragmentVehicleEntryBinding
import com.lanravik.sentinel.util.hideKeyboard

/**
 * Target and argument have no fixed type here and are only cast inside onClick, so one listener
 * class serves unrelated screens as long as each caller passes the pair its type needs.
 */
class ViewClickListener(val type: Int, val target: Any?, val argument: Any?) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // Type 0 needs target to be a NavController and argument an AppBarConfiguration; the
            // Boolean returned by navigateUp is dropped.
            0 -> NavigationUI.navigateUp(target as NavController, argument as AppBarConfiguration)
            1 -> {
                val baseAdapter = target as VisitorLogAdapter
                val entity = argument as VisitorLogModel.VisitorLogResult
                // Only the log entry's id reaches the adapter's listener, not the whole entry.
                baseAdapter.clickListener.onLogClick(entity.id)
            }
            2 -> {
                val adapter = target as VisitorDetailsAdapter
                val item = argument as VisitorDetails
                // As in type 1, only the id is passed on, here to onVisitorIdClick.
                adapter.clickListener.onVisitorIdClick(item.id)
            }
            3 -> {
                val fragment = target as RegularVisitorDetailsEditFragment
                val binding = argument as FragmentRegularVisitorDetailsEditBinding
                RegularVisitorDetailsEditFragment.apply {
                    // The visitor is read from the view model at click time; when it is null the
                    // click does nothing at all.
                    val visitor = fragment.viewModel.visitor.value
                    if (visitor != null) {
                        // A vehicle type with a null or empty vehicle number stops the step with a
                        // toast. A missing vehicle type lets it continue even without a number.
                        if (visitor.vehicleNumber.isNullOrEmpty() && visitor.vehicleType != null) {
                            fragment.showFragmentToast("Vehicle Number is required")
                        } else {
                            // v!! requires the click to carry a non-null view. The clicked view
                            // gets the circle background, while the photo and ID tiles are reset
                            // to the white square and their icons hidden.
                            v!!.background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.circle_background
                            )
                            binding.iconOne.show()
                            binding.photoImage.background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.white_square_bg
                            )
                            binding.iconThree.hide()
                            binding.idImage.background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.white_square_bg
                            )
                            binding.iconTwo.hide()

                            // A fixed category with id 1 is selected before navigating, and the
                            // label is set to the same name.
                            val defaultCatetory = AddRegularVisitorModel.ServiceProviderCategory(
                                id = 1,
                                imageUrl = "https://cdn.example/category_icons/maid.png",
                                categoryName = "Maid"
                            )
                            fragment.viewModel.selectCategory(defaultCatetory)
                            binding.label.show()
                            binding.label.text = "Maid"
                            fragment.safeNavigate(ToAddRegularVisitorDirections(fragment.viewModel.visitor.value))
                        }
                    }
                }
            }

            4 -> {
                val fragment = target as VehicleEntryFragment
                val binding = argument as FragmentVehicleEntryBinding
                VehicleEntryFragment.apply {
                    // The keyboard is hidden from plateInput only when the fragment still has an
                    // activity; navigation to photo capture happens either way.
                    fragment.activity?.let {
                        hideKeyboard(
                            it,
                            binding.plateInput
                        )
                    }
                    fragment.safeNavigate(ActionOnlyNavDirections(R.id.to_photo_capture))
                }
            }

            else -> {
                // Every type outside 0 to 4 lands here, so target must be a (View?, String?) ->
                // Unit function and argument a GatePass. The callback receives the clicked view
                // and the pass's imageUrl.
                val callback = target as ((View?, String?) -> Unit)
                val gatePass = argument as GatePass
                callback.invoke(v, gatePass.imageUrl)
            }
        }
    }
}
