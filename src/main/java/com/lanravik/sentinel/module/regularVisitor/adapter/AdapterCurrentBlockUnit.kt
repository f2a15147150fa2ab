/*
 * Shows a list of building-and-flat pairs as rows, each with a building name, a flat number and a
 * delete icon. The adapter only reads itemModelList by position and never changes it. Tapping
 * delete passes that row's model and index to the ICallBackUnitAssociation, which handles the
 * removal and any refresh.
 */
package com.lanravik.sentinel.module.regularVisitor.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackUnitAssociation
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelAddBlockUnit

/**
 * getCount and getView read itemModelList directly, so the row count always matches the list's
 * current size.
 */
class AdapterCurrentBlockUnit  (internal var context: Context, private  val itemModelList: ArrayList<ModelAddBlockUnit>,  var callBackListOBJ : ICallBackUnitAssociation) : BaseAdapter() {
    override fun getCount(): Int {
        return itemModelList.size

    }
    override fun getItem(position: Int): Any {
        return  itemModelList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    @SuppressLint("ViewHolder", "SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // A fresh row is inflated every time; convertView is not reused
        val view = layoutInflater.inflate(R.layout.layout_row_block_unit, null)
        val textViewBlockName = view.findViewById<View>(R.id.txt_block) as TextView
        val textViewUnitName = view.findViewById<View>(R.id.txt_unit) as TextView
        val imageViewDelete = view.findViewById<View>(R.id.img_delete) as ImageView

        val modelOBJ = this.getItem(position) as ModelAddBlockUnit

        textViewBlockName.text =  "Building - " +modelOBJ.block_name
        textViewUnitName.text = "Flat - " + modelOBJ.unit_no

        // The listener captures this row's model and position when the row is built, and the
        // callback decides what removal means.
        imageViewDelete.setOnClickListener {
            callBackListOBJ.unitAssociationRemoveUnit(modelOBJ,position)
        }

        return view
    }

}
