package com.lanravik.sentinel.ui.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.lanravik.network.model.CompanyList
import com.lanravik.network.model.EcommerceListResponse
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.BindingListAdapter
import com.lanravik.sentinel.util.BindingAdapters

/**
 * Binds one company row (layout epoxy_layout_company_listing: icon, companyName, cbOnChecked).
 * A cab company shows its drawable, an e-commerce company its icon URL (or drawable). The check
 * box shows only in the check lists. A tap on the row hands the item to onClick.
 */
class CompanyRowBinder<T>(
    private val showCheck: Boolean,
    private val onClick: (T) -> Unit
) : BindingListAdapter.BindingInterface<T> {
    override fun bind(position: Int, binding: ViewDataBinding, item: T) {
        val root = binding.root
        val icon = root.findViewById<ImageView>(R.id.icon)
        val name = root.findViewById<TextView>(R.id.companyName)
        val check = root.findViewById<CheckBox>(R.id.cbOnChecked)
        when (item) {
            is CompanyList -> {
                name.text = item.companyName
                BindingAdapters.loadImageResource(icon, item.image)
                check.isChecked = item.checked
            }
            is EcommerceListResponse -> {
                name.text = item.companyName
                val drawableId = item.drawableId
                if (drawableId != null) {
                    BindingAdapters.loadImageResource(icon, drawableId)
                } else {
                    BindingAdapters.loadImageUrl(icon, item.icon)
                }
                check.isChecked = false
            }
        }
        check.visibility = if (showCheck) View.VISIBLE else View.GONE
        root.setOnClickListener { onClick(item) }
    }
}
