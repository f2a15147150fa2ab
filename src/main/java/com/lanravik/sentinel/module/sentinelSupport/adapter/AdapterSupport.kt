/*
 * Shows a list of names with phone numbers and opens the phone dialer for a row when its call icon
 * is tapped. onCreateViewHolder inflates a row, whose view holder looks up its three views once.
 * onBindViewHolder then fills those views from the list entry at that position and attaches the
 * tap handler. getItemCount reads the list size on every call, so it always matches the list
 * passed in.
 */
package com.lanravik.sentinel.module.sentinelSupport.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.sentinelSupport.model.SupportModel

class AdapterSupport(private val dataModel: ArrayList<SupportModel>, context: Context) : RecyclerView.Adapter<AdapterSupport.CustomViewHolder>() {
    private val RequestPhone: Int = 400
    var mContext: Context = context
    /**
     * Each bind sets a new click listener, which replaces the one from the row's previous
     * position, so a recycled row dials the number it now shows.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val model: SupportModel = dataModel[position]
        val mName: String = model.mName
        val phone: String = model.mPhone
        holder.nameTv.setText(mName)
        holder.phone_No.text = phone
        holder.img_callOBJ.setOnClickListener {
            // An empty number skips the intent, so the tap does nothing; ACTION_DIAL only opens
            // the dialer with the number filled in and does not place the call.
            if (!TextUtils.isEmpty(phone)) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phone")
                mContext.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.layout_support_item, parent, false)
        return CustomViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataModel.size
    }

    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTv: TextView
        var phone_No: TextView
        var img_callOBJ: ImageView

        init {
            nameTv = itemView.findViewById(R.id.txt_name)
            phone_No = itemView.findViewById(R.id.txt_phone_no)
            img_callOBJ = itemView.findViewById(R.id.img_call)
        }
    }
}
