/*
 * Second step of adding a regular visitor: it seeds the shared view model from the navigation
 * arguments in onCreate, then fills the binding from the current visitor value and wires observers
 * and click listeners once the binding exists. Because the header fields are read from
 * viewModel.visitor directly, setVisitor in onCreate has to have run before onBindingCreated,
 * which the fragment lifecycle ensures. Photo results come back under "requestKey" and update
 * either the front or the back image, chosen by viewModel.lastInput. setupUnitList builds the
 * selected-unit list, with a call action and a remove action for each unit.
 */
package com.lanravik.sentinel.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.lanravik.network.model.Unit
import com.lanravik.sentinel.adapter.MultiClickListener
import com.lanravik.sentinel.flatsInfo
import com.lanravik.sentinel.ui.activity.ClickDispatcher
import com.lanravik.sentinel.ui.activity.DialogClickHandler
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.util.callNumber
import com.lanravik.sentinel.viewmodel.AddRegularVisitorViewModel
import app.databinding.AddRegularVisitorBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.DialogClickListener
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.R

class AddRegularVisitor2Fragment : BaseFragment() {

    val viewModel by viewModel<AddRegularVisitorViewModel>()
    /**
     * Assigned only in onBindingCreated, so reading it before the binding is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: AlertDialog

    private val navArgs by navArgs<AddRegularVisitor2FragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println(navArgs.addRegularVisitorState.toString())
        // When the argument is null, setVisitor is skipped and the view model keeps whatever
        // visitor it already holds.
        navArgs.addRegularVisitorState?.let(viewModel::setVisitor)
    }

    override val layoutId: Int
        get() = R.layout.fragment_add_regular_visitor2

    /**
     * 8 is the value of View.GONE.
     */
    override var fragmentVisibility: Int = 8

    override fun onBindingCreated(binding: ViewDataBinding) {
        val binding = binding as AddRegularVisitorBinding
        setViewModelGroups(viewModel)
        // A new dialog is built each time a binding is created, so it always belongs to the
        // current context.
        loadingDialog = BindingAdapters.createMessageDialog(requireContext(), "Loading...").apply {
            setMessage("Please wait...")
        }
        // True when isExisting is false or the state is null, so only an explicit true takes the
        // remote-URL branch below.
        val isFetchedVisitor = navArgs.addRegularVisitorState?.isExisting != true
        if (isFetchedVisitor) {
            // A null imageUrlLocal makes this setImageURI(null), which clears the logo.
            binding.logoImage.setImageURI(viewModel.visitor.value?.imageUrlLocal?.let(Uri::parse))
        } else {
            BindingAdapters.loadImageUrl(binding.logoImage, viewModel.visitor.value?.imageUrl)
            // The front and back document images are loaded only when their URLs are non-null, so
            // missing ones leave the views untouched.
            viewModel.visitor.value?.aadhaarFront?.let {
                BindingAdapters.loadImageUrl(binding.photoImage, it)
            }
            viewModel.visitor.value?.aadhaarBack?.let {
                BindingAdapters.loadImageUrl(binding.thumbnailImage, it)
            }
        }
        // These fields are copied once from the value present at bind time.
        binding.headerText.text = viewModel.visitor.value?.firstName
        binding.subtitleText.text =
            viewModel.visitor.value?.selectedCategory?.categoryName
        // The phone number is shown through setMaskedText, not as plain text.
        BindingAdapters.setMaskedText(binding.labelText, viewModel.visitor.value?.phoneNumber)
        binding.nameText.text = viewModel.visitor.value?.address
        viewModel.kycValid.observe(
            viewLifecycleOwner,
            MultiTypeObserver(0, binding, this)
        )
        viewModel.errorMessage.observe(viewLifecycleOwner, AddRegularVisitorToastObserver(this))
        viewModel.uploadedUrls.observe(viewLifecycleOwner, FileDeleteObserver<Any>())
        viewModel.loading.observe(
            viewLifecycleOwner,
            AddRegularVisitorLoadingObserver<Any>(
                this
            )
        )
        viewModel.submitResult.observe(viewLifecycleOwner, AddVisitorPasscodeObserver(this))
        viewModel.knowlarityNumberState.observe(viewLifecycleOwner, AddVisitorCallObserver(this))
        viewModel.visitor.observe(
            viewLifecycleOwner,
            BindingChangeObserver(0, binding, this)
        )

        binding.addButton.setOnClickListener(MultiClickListener(this, 4))
        binding.firstDivider.setOnClickListener(ClearSearchClickListener(this, 1))
        binding.iconImage.setOnClickListener(DialogClickListener(this, 3))
        binding.photoImage.setOnClickListener(com.lanravik.sentinel.ui.activity.MultiClickListener(this, 2))
        binding.secondDivider.setOnClickListener(DialogClickHandler(this, 1))
        binding.badgeImage.setOnClickListener(AddButtonClickListener(this, 0))
        binding.thumbnailImage.setOnClickListener(ClickDispatcher(this, 1))
        // The unit card opens the flat selection for this regular visitor; the picked units come back
        // to this screen (UnitNavigationObserver, REGULAR_VISITOR_ENTRY).
        binding.cardView.setOnClickListener {
            this.safeNavigate(SelectFlatsDirections(viewModel.visitor.value?.copy(navigationFlag = "REGULAR_VISITOR_ENTRY")))
        }
        // Any lastInput other than "front", including null, sends the photo to the back image.
        setFragmentResultListener("requestKey") { _, bundle ->
            val photoFile = bundle.getString("photoFile")
            if (viewModel.lastInput == "front") {
                if (photoFile != null) {
                    // A null photoFile is ignored entirely, leaving both the view model and the
                    // image unchanged.
                    viewModel.updateVisitorInfo(frontImagePath = photoFile)
                    binding.photoImage.apply {
                        // lifecycleScope resolves to the fragment's scope, so the delayed update
                        // is cancelled if the fragment is destroyed before the second has passed.
                        lifecycleScope.launch {
                            // The view is reset through loadImageUrl with null first, and the
                            // local file is set 1000 ms later.
                            BindingAdapters.loadImageUrl(this@apply, null)
                            delay(1000)
                            setImageURI(Uri.parse(photoFile))
                        }
                    }
                }
            } else {
                if (photoFile != null) {
                    viewModel.updateVisitorInfo(backImagePath = photoFile)
                    binding.thumbnailImage.apply {
                        lifecycleScope.launch {
                            BindingAdapters.loadImageUrl(this@apply, null)
                            delay(1000) // 1 sec
                            setImageURI(Uri.parse(photoFile))
                        }
                    }
                }
            }
        }
    }

    /**
     * Each unit becomes a flatsInfo model keyed by its id, so Epoxy can match the rows when the
     * list is rebuilt.
     */
    fun setupUnitList(binding: AddRegularVisitorBinding, unitList: List<Unit>) {
        binding.recyclerList.withModels {
            unitList.forEachIndexed { index, unit ->
                flatsInfo {
                    id(unit.id)
                    unitInfo(unit)
                    onClickCallIcon(View.OnClickListener {
                        // Units without a phone number ignore the call tap; otherwise callNumber's
                        // callback passes both numbers to getKnowlarityNumber.
                        unit.phoneNumber?.let { phone ->
                            this@AddRegularVisitor2Fragment.callNumber(phone) { toNumber, phoneNumber ->
                                viewModel.getKnowlarityNumber(toNumber, phoneNumber)
                            }
                        }
                    })
                    // index is captured when the models are built; for units [A, B, C], tapping
                    // B's cross removes index 1, leaving [A, C].
                    onClickCrossIcon(View.OnClickListener {
                        viewModel.visitorData.apply {
                            // The list is changed in place and the same object is posted again, so
                            // observers of visitorData are notified. If mutableUnits is not a
                            // MutableList, nothing is removed but the value is still posted.
                            postValue(value?.apply {
                                (mutableUnits as? MutableList<Unit>)?.removeAt(index)
                            })
                        }
                    })
                }
            }
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
