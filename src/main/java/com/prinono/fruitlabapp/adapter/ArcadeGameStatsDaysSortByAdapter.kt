/*
 * Feeds a Spinner with StatsSortByDay options, each shown by its label. The closed spinner reuses
 * convertView when it gets one. Drop-down rows are inflated fresh on each call, with the icon
 * hidden and the card background colour, so that styling never reaches the closed view. getCount
 * logs the item count on each call.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.utility.StatsSortByDay
import timber.log.Timber

class ArcadeGameStatsDaysSortByAdapter(context: Context, list : List<StatsSortByDay>) :
    ArrayAdapter<StatsSortByDay>(context, 0, list) {
    private val layoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = layoutInflater.inflate(R.layout.review_spinner_layout, parent, false)
        }

        val item = getItem(position)
        // If getItem returns null, the view is returned with its old or layout-default text.
        item?.let { setItem(view!!, it) }
        return view!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // There is no convertView reuse here, so every open of the drop-down inflates one layout
        // per visible option.
        val view = layoutInflater.inflate(R.layout.review_spinner_layout, parent, false)
        val item = getItem(position)
        item?.let {
            // INVISIBLE hides the icon but keeps its space, so the label stays where it is in the
            // closed view.
            view.findViewById<ImageView>(R.id.imageView60).visibility= View.INVISIBLE
            view.findViewById<ConstraintLayout>(R.id.cl_spinner_bg).
            setBackgroundColor(ContextCompat.getColor(context, R.color.arcade_card_bg))
            setItem(view, it)
        }
        return view
    }

    override fun getCount(): Int {
        // ArrayAdapter callers query the count often, so this info log fires many times.
        Timber.i(super.getCount().toString())
        return super.getCount()
    }

    private fun setItem(view: View, sortBy: StatsSortByDay) {
        view.findViewById<TextView>(R.id.text1).text = sortBy.label
    }
}
