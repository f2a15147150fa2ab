package com.lanravik.sentinel.module.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

/**
 * Drop-down adapter of the older screens' pickers: each row shows an item's name in the row
 * layout's text view, typing keeps the items whose name contains the text (ignoring case), and a
 * picked item puts its name in the field. The caller's list is read live, so changes to it show
 * after notifyDataSetChanged.
 */
abstract class NameFilterAdapter<T>(
    private val context: Context,
    private val resource: Int,
    private val textViewId: Int,
    private val items: List<T>
) : BaseAdapter(), Filterable {

    private var shown: List<T> = items

    /** The text an item shows and is matched by. */
    abstract fun nameOf(item: T): String?

    override fun getCount(): Int = shown.size

    override fun getItem(position: Int): T = shown[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        view.findViewById<TextView>(textViewId).text = nameOf(getItem(position))
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString()?.trim().orEmpty()
            val matches = if (text.isEmpty()) items
            else items.filter { nameOf(it).orEmpty().contains(text, ignoreCase = true) }
            return FilterResults().apply {
                values = matches
                count = matches.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            shown = results.values as List<T>
            notifyDataSetChanged()
        }

        @Suppress("UNCHECKED_CAST")
        override fun convertResultToString(resultValue: Any?): CharSequence =
            nameOf(resultValue as T).orEmpty()
    }
}
