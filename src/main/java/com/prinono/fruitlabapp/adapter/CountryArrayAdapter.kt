/*
 * Rows come from the countries list, which can be swapped with updateCountryAdapter. Each row view
 * keeps its ItemRowHolder in its tag, so only new views are inflated, and recycled ones reuse the
 * label lookup.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.model.register.CountryModel

/**
 * Spinner rows with each country's name, as GenderArrayAdapter does for genders; callers read the
 * selection from countries by position.
 */
class CountryArrayAdapter(context : Context, countries: List<CountryModel>?) : BaseAdapter() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Replaced as a whole by updateCountryAdapter. A null list means no rows.
     */
    var countries: List<CountryModel>? = countries

    /**
     * A null list gives 0, so the spinner shows nothing.
     */
    override fun getCount(): Int {
        return countries?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * A new view stores its holder in its tag, and a reused view reads it back. This only works
     * while every convertView came from this method.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ItemRowHolder

        val item: View
        if (convertView == null) {
            item = mInflater.inflate(R.layout.simple_spinner_item, parent, false)
            holder = ItemRowHolder(item)
            item.tag = holder
        } else {
            item = convertView
            holder = item.tag as ItemRowHolder
        }
        val layoutParams = item.layoutParams
        // Every row is forced to 120 pixels high, the unit LayoutParams uses.
        layoutParams.height = 120
        item.layoutParams = layoutParams

        // A missing list or entry leaves the label with null text.
        holder.label.text = countries?.get(position)?.country
        return item
    }

    /**
     * The cast requires simple_spinner_item to have a TextView with id label.
     */
    private class ItemRowHolder(row: View?) {

        val label: TextView = row?.findViewById<View>(R.id.label) as TextView
    }
    /**
     * Replaces the reference rather than copying the list, and then redraws the spinner rows.
     */
    fun updateCountryAdapter(countries: List<CountryModel>?) {
        this.countries = countries
        notifyDataSetChanged()
    }
}
