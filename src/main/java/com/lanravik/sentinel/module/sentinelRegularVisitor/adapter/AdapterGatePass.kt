/*
 * Binds gate pass entries to RecyclerView rows, each showing an image, a "Flat - " unit label and
 * a description. The adapter reads the list it was given by index and never changes it, so the
 * caller must use RecyclerView's notify methods after editing that list. Images load through Glide
 * tied to the adapter's context, and one placeholder covers loading, failure and a missing url.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.sentinelRegularVisitor.model.ResGatePassData

class AdapterGatePass(
    private val context: Context,
    private val items: ArrayList<ResGatePassData>
) :
    RecyclerView.Adapter<AdapterGatePass.CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(
            LayoutInflater.from(context).inflate(R.layout.list_item_gate_pass, parent, false)
        )
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // With a null url any earlier Glide request is cleared and the placeholder is shown.
        if (items[position].url != null) {
            // RequestOptions methods change this unlocked instance in place, so their return
            // values are not needed, which is why CheckResult is suppressed.
            val options = RequestOptions()
            options.centerCrop()
            options.placeholder(R.drawable.ic_gate_pass_placeholder)
            options.error(R.drawable.ic_gate_pass_placeholder)
            // The options become defaults on the request manager for this context, not just
            // settings for this one load.
            Glide.with(context)
                .setDefaultRequestOptions(options)
                .load(items[position].url)
                .into(holder.itemImage)
        } else {
            // Rows are recycled, so clearing stops an unfinished load for an earlier item from
            // landing in this view.
            Glide.with(context).clear(holder.itemImage)
            holder.itemImage.setImageResource(R.drawable.ic_gate_pass_placeholder)
        }
        holder.txtUnit.text = "Flat - " + items[position].unit_no
        holder.txtDetails.text = items[position].description
    }

    override fun getItemCount(): Int {

        return items.size

    }

    inner class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemImage: ImageView = view.findViewById(R.id.imgGatePass)
        val txtUnit: CustomTextView = view.findViewById(R.id.txtUnit)
        val txtDetails: CustomTextView = view.findViewById(R.id.txtDetails)
    }
}
