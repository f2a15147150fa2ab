/*
 * Shows the details of the resident held in the GlobalDataResidentData singleton, which
 * ResidentFragment fills just before it starts this activity. onCreate installs the toolbar as the
 * action bar and restyles its title font, then initData fills the views. These are the profile
 * image loaded through Glide, the name and phone when present, and a comma-joined list of
 * block#unit entries. Tapping that list opens a SelectDialogFragment with the entries split back
 * into separate items. The up arrow closes the screen through onBackPressed.
 */
package com.lanravik.sentinel.module.sentinelResident.view

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommaSeparator
import com.lanravik.sentinel.module.residentSearch.model.GlobalDataResidentData
import com.lanravik.sentinel.module.sentinelDelivery.view.SelectDialogFragment

import kotlinx.android.synthetic.main.activity_resident_details.*

class ResidentDetails : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // toolbarFont runs after setSupportActionBar, so the toolbar already carries the title
        // text it searches for.
        toolbarFont(this)
        initData()
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun initData(){
        // The same fallback icon is used while loading and when loading fails, so a missing or
        // broken image still leaves an avatar in place.
        val requestOptions = RequestOptions()
                .placeholder(R.drawable.ic_user_no_image)
                .error(R.drawable.ic_user_no_image)
        Glide.with(this)
                .setDefaultRequestOptions(requestOptions)
                .load(GlobalDataResidentData.getInstance().globalData?.user!!.image)
                .into(img_resident_owner)

        // The name is set only when first_name is non-empty; for example, first "Ana" and last
        // "Ng" give "Ana Ng". Otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(GlobalDataResidentData.getInstance().globalData?.user!!.first_name)) {
            txt_name.text =
                    GlobalDataResidentData.getInstance().globalData?.user!!.first_name + " " + GlobalDataResidentData.getInstance().globalData?.user!!.last_name

        }
        // An empty phone number likewise leaves the layout's default text.
        if (!TextUtils.isEmpty(GlobalDataResidentData.getInstance().globalData?.user!!.phone_number)) {
            txt_phone.text = GlobalDataResidentData.getInstance().globalData?.user!!.phone_number
        }

        val blockBuilderOBJ = StringBuilder()
        val separator = CommaSeparator(", ")
        // Each unit adds "block_name#unit_no" after a separator; for example, units 12 and 14 in
        // block A give the entries "A#12" and "A#14".
        for (i in 0 until GlobalDataResidentData.getInstance().globalData?.user!!.units.size) {
            val blockName =
                    (GlobalDataResidentData.getInstance().globalData?.user!!.units[i]).block.block_name
            blockBuilderOBJ.append(separator)
                    .append(blockName + "#" + GlobalDataResidentData.getInstance().globalData?.user!!.units[i].unit_no)
        }
        txt_block_unit.text = blockBuilderOBJ.toString()
        txt_block_unit.setOnClickListener {
            // The dialog opens only when the list text shown is non-empty.
            if (!TextUtils.isEmpty(txt_block_unit.text.toString()) && fragmentManager != null) {
                // Splitting the built string on commas rebuilds one dialog entry per unit.
                val blockOBJ =
                        blockBuilderOBJ.toString().split(",")
                val blockList = ArrayList<String>()
                for (i in blockOBJ.indices) {
                    blockList.add(blockOBJ[i])
                }
                val selectDialogFragment =
                        SelectDialogFragment(
                                blockList
                        )
                selectDialogFragment.isCancelable = true
                selectDialogFragment.show(
                        supportFragmentManager.beginTransaction(),
                        resources.getString(R.string.app_name)
                )
            }
        }
    }


    // Applies the font to the first toolbar child TextView whose text equals the toolbar title,
    // then stops; other children keep their typeface.
    private fun toolbarFont(context : Activity) {
        val childCount = toolbar.childCount
        for (i in 0 until childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val myTypeface = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == toolbar.title) {
                    view.typeface = myTypeface
                    break
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and is treated like
            // the back button; returning true marks the event as handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    // This layout holds the toolbar and the views that the synthetic accessors in this class refer
    // to.
    override fun getLayoutResourceId() = R.layout.activity_resident_details
}
