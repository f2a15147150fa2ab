/*
 * Shows a full-screen dialog for a visitor who is still inside, with their photo, name, phone,
 * entry purpose and gate passes, and lets the guard check them out with exit notes. Tapping check
 * out shows a blocking spinner and sends the log id, the access token, the type "REGULAR" and the
 * notes to the presenter. The presenter answers through the ICallBackCheckOut methods this class
 * implements. On success, the list position goes back to the host callback and the dialog closes.
 * Tapping the block text opens a selection dialog that lists the visitor's units.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.view

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommaSeparator
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.sentinelDelivery.view.SelectDialogFragment
import com.lanravik.sentinel.module.sentinelRegularVisitor.adapter.AdapterGatePass
import com.lanravik.sentinel.module.sentinelRegularVisitor.model.ResGatePassData
import com.lanravik.sentinel.module.sentinelVisitorList.inter.ICallBackVisitorCheckOut
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackCheckOut
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs
import com.lanravik.sentinel.module.visitorcheckout.presenter.VisitorCheckoutPresenter

/**
 * All data arrives through the constructor; position is only passed back to callBack after a
 * successful checkout.
 */
class RegularVisitorCheckOutDialogFragment(private val visitorInsideLogs: VisitorInsideLogs,
                                           private val context: Context,
                                           private val accessToken: String,
                                           private val position: Int,
                                           private val callBack: ICallBackVisitorCheckOut) : DialogFragment(), ICallBackCheckOut {
    /**
     * Assigned in initProgress on every check out tap; each checkout callback dismisses it, so a
     * callback that arrives before any tap would hit an uninitialized property.
     */
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before the view is built; onStart also stretches the window to fill
        // the screen.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.content_regular_visitor_check_out, container, false)
        initData(rootView)
        return rootView
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    private fun initData(rootView: View) {
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerGatepass)
        val cIMageVisitor = rootView.findViewById<ImageView>(R.id.cIMageVisitor)
        val txtVisitorName = rootView.findViewById<TextView>(R.id.txtVisitorName)
        val txtVisitorPhone = rootView.findViewById<TextView>(R.id.txtVisitorPhone)
        val txtBlock = rootView.findViewById<TextView>(R.id.txtBlock)
        val txtVisitorNotes = rootView.findViewById<TextView>(R.id.txtVisitorNotes)
        val llEntryNotes = rootView.findViewById<LinearLayout>(R.id.llEntryNotes)
        val buttonCheckOut = rootView.findViewById<CustomButton>(R.id.buttonCheckOut)
        val etExitNotes = rootView.findViewById<CustomEditText>(R.id.etExitNotes)

        // The phone field's paint flags are copied and the underline flag is added, so the block
        // text reads like a link.
        txtBlock.paintFlags = txtVisitorPhone.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        val options = RequestOptions()
                .placeholder(R.drawable.ic_user_no_image)
                .error(R.drawable.ic_user_no_image)
        // The placeholder shows while the image loads, and the same image stays if the load fails.
        Glide.with(context)
                .load(visitorInsideLogs.visitor.image)
                .apply(options)
                .into(cIMageVisitor)
        txtVisitorName.text = visitorInsideLogs.visitor.first_name + " " + visitorInsideLogs.visitor.last_name
        txtVisitorPhone.text = visitorInsideLogs.visitor.phone_number

        // isEmpty is true for both null and "", so the entry notes row is hidden in either case.
        if (TextUtils.isEmpty(visitorInsideLogs.purpose)) {
            llEntryNotes.visibility = View.GONE
        } else {
            llEntryNotes.visibility = View.VISIBLE
            txtVisitorNotes.text = visitorInsideLogs.purpose
        }

        // With no gate passes the list is hidden and no adapter is set.
        if (visitorInsideLogs.gate_pass.isNotEmpty()) {
            recyclerView.visibility = View.VISIBLE
            showGatePass(recyclerView)
        } else
            recyclerView.visibility = View.GONE

        // Every tap builds a new spinner and presenter. The spinner cannot be cancelled, so it
        // blocks more taps until a callback dismisses it.
        buttonCheckOut.setOnClickListener {
            initProgress()
            progressDialog.show()
            val visitorCheckoutPresenter = VisitorCheckoutPresenter()
            visitorCheckoutPresenter.checkout(context, this
                    , accessToken, visitorInsideLogs.id.toString(), "REGULAR"
                    , etExitNotes.text.toString())
        }

        txtBlock.setOnClickListener {
            val arrayList = ArrayList<String>()
            // Each unit is added as "block #unit", prefixed by the separator's text.
            var units =""
            val commaSeparator = CommaSeparator(", ")
            for (visitorUnitAssociation in visitorInsideLogs.visitor_unit_associations) {
                units += commaSeparator.toString() + visitorUnitAssociation.unit.block.block_name +
                        " #" + visitorUnitAssociation.unit.unit_no
            }
            // One list entry per unit
            val separated = units.split(",").toTypedArray()
            for (s in separated) {
                arrayList.add(s)
            }
            val fragmentManager = fragmentManager
            // When the fragment is not attached, fragmentManager is null and the tap does nothing.
            if (fragmentManager != null) {
                val ft = fragmentManager.beginTransaction()
                val selectDialogFragment = SelectDialogFragment(arrayList)
                selectDialogFragment.isCancelable = true
                selectDialogFragment.show(ft, resources.getString(R.string.app_name))
            }
        }
    }

    /**
     * Copies each gate pass into ResGatePassData, using "" in place of a null image_url, and shows
     * the result as a horizontal list.
     */
    private fun showGatePass(recyclerView: RecyclerView) {
        val resGatePassData = ArrayList<ResGatePassData>()
        for (i in visitorInsideLogs.gate_pass.indices) {
            val visitorGatePass = visitorInsideLogs.gate_pass[i]
            if (visitorGatePass.image_url == null)
                resGatePassData.add(ResGatePassData(visitorGatePass.visitor_log_id, visitorGatePass.unit.unit_no, "", visitorGatePass.description))
            else
                resGatePassData.add(ResGatePassData(visitorGatePass.visitor_log_id, visitorGatePass.unit.unit_no, visitorGatePass.image_url, visitorGatePass.description))
        }
        val adapterGatePass = AdapterGatePass(context, resGatePassData)
        recyclerView.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapterGatePass
    }

    /**
     * Builds a fresh indeterminate spinner each time. It cannot be cancelled by back or by
     * touching outside, so only a checkout callback closes it.
     */
    private fun initProgress() {
        progressDialog = ProgressDialog(context, R.style.MyAlertDialogStyle)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * The dialog's window exists by onStart, so it is sized here to match the parent in both
     * directions.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
        }
    }

    /**
     * The spinner closes first, then the host receives the position, then this dialog closes;
     * dialog!! throws if the fragment has no dialog.
     */
    override fun onSuccessCheckout() {
        progressDialog.dismiss()
        callBack.onSuccessVisitorCheckout(position)
        dialog!!.dismiss()
    }

    /**
     * The spinner closes and the error is shown, leaving this dialog open with the typed exit notes
     * so checkout can be tapped again.
     */
    override fun onErrorCheckout(onError: String) {
        progressDialog.dismiss()
        Toast.makeText(context, onError, Toast.LENGTH_SHORT).show()
    }

    /**
     * The session is over: the message is shown, the stored session cleared and the login screen
     * opened in place of this screen's activity.
     */
    override fun onForceLogout(message: String) {
        progressDialog.dismiss()
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
        requireActivity().stopService(Intent(requireActivity(), MyService::class.java))
        SharedPreferenceHelper(requireActivity()).clearPreference()
        SharedPref(requireActivity()).clearShared()
        startActivity(Intent(requireActivity(), LoginActivity::class.java))
        // Finishing the host activity removes it, so going back from the login screen does not
        // return to it.
        requireActivity().finish()
    }
}
