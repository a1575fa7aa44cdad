/*
 * Feeds a list of strings into an adapter-backed widget such as a spinner. The count follows the
 * nullable list. getView inflates a row or reuses one, keeps its label in a holder stored in the
 * row's tag, and writes the string at that position. updateAdapter swaps the list and asks the
 * widget to redraw.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.prinono.fruitlabapp.R

class StringArrayAdapter(
    context: Context,
    var stringArray: List<String>?
) : BaseAdapter() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A null list counts as zero rows, so no row is asked for until a list is set.
     */
    override fun getCount(): Int = stringArray?.size ?: 0

    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val holder: ItemRowHolder

        var view = convertView

        if (view == null) {
            view = mInflater.inflate(R.layout.simple_spinner_item, parent, false)
            holder = ItemRowHolder(view)
            view.tag = holder
        } else {
            // The cast only works because every row made above stores its holder in the tag.
            holder = view.tag as ItemRowHolder
        }

        val layoutParams = view.layoutParams
        // The height is 90 raw pixels, not dp, and is set on every call so reused rows keep the
        // same height.
        layoutParams.height = 90
        view.layoutParams = layoutParams

        val label = holder.label

        val rowItem = stringArray?.get(position)
        label.text = rowItem

        return view
    }

    /**
     * Update adapter data
     */
    fun updateAdapter(stringArray: List<String>?) {
        this.stringArray = stringArray
        notifyDataSetChanged()
    }

    private class ItemRowHolder(row: View?) {
        val label: TextView = row?.findViewById<View>(R.id.label) as TextView
    }
}
