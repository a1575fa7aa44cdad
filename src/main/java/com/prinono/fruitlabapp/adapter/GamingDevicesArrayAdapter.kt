package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.model.upload.editVideo.GamingDevicesCollection

/**
 * Shows only each device's name. getItem returns null and getItemId returns 0, so callers read the
 * selected entry from gamingDevicesCollections by position.
 */
class GamingDevicesArrayAdapter(context : Context,gamingDevicesCollections: List<GamingDevicesCollection>?) : BaseAdapter() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    var gamingDevicesCollections: List<GamingDevicesCollection>? = gamingDevicesCollections

    override fun getCount(): Int {
        return gamingDevicesCollections?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        val holder: ItemRowHolder

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the supplied view
        // is null.
        val item: View
        if (convertView == null) {
            item = mInflater.inflate(R.layout.simple_spinner_item, parent, false)
            // Creates a ViewHolder and stores a reference to the label view.
            holder = ItemRowHolder(item)
            item.tag = holder
        } else {
            item = convertView
            holder = item.tag as ItemRowHolder
        }
        // Every row is forced to 120 pixels whatever the layout says. Reused rows are set again on
        // each call.
        val layoutParams = item.layoutParams
        layoutParams.height = 120
        item.layoutParams = layoutParams

        // A null list gives zero rows, so it never gets here. A null element shows empty text.
        holder.label.text = gamingDevicesCollections?.get(position)?.name
        return item
    }

    /**
     * The row must contain a TextView with id label, or the cast throws.
     */
    private class ItemRowHolder(row: View?) {

        val label: TextView = row?.findViewById<View>(R.id.label) as TextView
    }
    /**
     * Keeps the passed list itself, not a copy.
     */
    fun updateAdapter(gamingDevicesCollections: List<GamingDevicesCollection>?) {
        this.gamingDevicesCollections = gamingDevicesCollections
        notifyDataSetChanged()
    }
}
