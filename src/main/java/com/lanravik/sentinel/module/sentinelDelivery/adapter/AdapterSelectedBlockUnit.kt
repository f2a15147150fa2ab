/*
 * Draws each ModelAddBlockUnit as a building and flat label with a delete icon, reading the shared
 * list on every adapter call. Unlike AdapterBlockUnit, it has no call icon.
 */
package com.lanravik.sentinel.module.sentinelDelivery.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.sentinelDelivery.inter.ICallBackUnitList
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelAddBlockUnit

/**
 * Grid of the units chosen for a regular visitor. The delete icon reports the row's position
 * through callBackListOBJ; the list itself is changed by its owner.
 */
class AdapterSelectedBlockUnit(
    internal var context: Context,
    private val itemModelList: ArrayList<ModelAddBlockUnit>,
    var callBackListOBJ: ICallBackUnitList
) : BaseAdapter() {

    override fun getCount(): Int = itemModelList.size

    override fun getItem(position: Int): Any = itemModelList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("ViewHolder", "SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored: each call inflates a new layout_row_block_unit, so the delete
        // listener is set fresh for this row.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_row_block_unit, parent, false)
        val modelOBJ = itemModelList[position]
        view.findViewById<TextView>(R.id.txt_block).text = "Building - " + modelOBJ.block_name
        view.findViewById<TextView>(R.id.txt_unit).text = "Flat - " + modelOBJ.unit_no
        view.findViewById<ImageView>(R.id.img_delete).setOnClickListener {
            // Reports the index the row had when it was drawn. The owner removes the item from the
            // list and must refresh the grid so that later rows report their shifted index.
            callBackListOBJ.removeUnit(position)
        }
        return view
    }
}
