/*
 * Shows a fixed list of support phone entries in an Epoxy list and places a call to an entry's
 * number when its call button is clicked. onBindingCreated fills list and then registers a model
 * builder that turns each item into one SupportListingBindingModel. The click listener hands the
 * item to onCallClicked, which starts an ACTION_CALL intent.
 */
package com.lanravik.sentinel.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lanravik.sentinel.R
import com.lanravik.sentinel.SupportListingBindingModel
import app.databinding.EpoxyListFragmentBinding

class SupportFragment : BaseFragment() {
    lateinit var list: ArrayList<SupportListItem>

    override val layoutId get(): Int {
        return R.layout.fragment_support
    }

    override fun onBindingCreated(binder: ViewDataBinding) {

        var mBinding = binder as EpoxyListFragmentBinding

        list = arrayListOf()
        // Each entry's first value becomes the Epoxy model id below, so ids must stay unique
        // across the list.
        list.add(SupportListItem(0, "+91-9000000001", "+919000000001"))
        list.add(SupportListItem(1, "033-40000002", "03340000002"))
        list.add(SupportListItem(2, "033-40000003", "03340000003"))

        // withModels rebuilds the models from list on each build, so list has to be assigned
        // first; reading the lateinit before that throws.
        mBinding.entryList.withModels {
            list.forEach {
                SupportListingBindingModel().apply {
                    id(it.id)
                    data(it)
                    onClickCallButton(View.OnClickListener { view ->
                        onCallClicked(this@SupportFragment, it, view)
                    })
                }.addTo(this)
            }
        }


    }

    override var fragmentVisibility = 8

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onCallClicked(fr: SupportFragment, c: SupportListItem, view: View) {

        val intent = Intent(Intent.ACTION_CALL)
        // ACTION_CALL dials directly and needs the CALL_PHONE permission at runtime; without it
        // startActivity throws a SecurityException.
        intent.data = Uri.parse("tel:" + c.phoneNumber)
        fr.startActivity(intent)
    }
}
