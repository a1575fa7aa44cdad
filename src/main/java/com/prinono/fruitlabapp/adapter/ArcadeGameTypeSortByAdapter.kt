/*
 * Feeds a Spinner with GameFilterBy options, built the same way as the day sort-by adapter. The
 * closed view reuses convertView and only sets the label. Each drop-down row is a freshly inflated
 * layout with the icon made invisible and the arcade card background. getCount logs the count
 * before returning it.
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
import com.prinono.fruitlabapp.utility.GameFilterBy
import timber.log.Timber

class ArcadeGameTypeSortByAdapter(context: Context, list : List<GameFilterBy>) :
    ArrayAdapter<GameFilterBy>(context, 0, list) {

    private val layoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = layoutInflater.inflate(R.layout.review_spinner_layout, parent, false)
        }
        val item = getItem(position)
        // For a null item the view is returned without setting its text.
        if (item != null) {
            setItem(view!!, item)
        }
        return view!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflating on each call means drop-down styling never touches a recycled closed view. It
        // also means nothing is reused between drop-down rows.
        val view = layoutInflater.inflate(R.layout.review_spinner_layout, parent, false)
        val item = getItem(position)
        item?.let {
            // The icon keeps its layout space, so labels line up with the closed spinner.
            view.findViewById<ImageView>(R.id.imageView60).visibility= View.INVISIBLE
            view.findViewById<ConstraintLayout>(R.id.cl_spinner_bg).setBackgroundColor(ContextCompat.getColor(context, R.color.arcade_card_bg))
            it.let { it1 -> setItem(view, it1) }
        }
        return view
    }

    override fun getCount(): Int {
        // Logs the option count at info level each time the Spinner asks.
        Timber.i(super.getCount().toString())
        return super.getCount()
    }

    private fun setItem(view: View, sortBy: GameFilterBy) {
        view.findViewById<TextView>(R.id.text1).text = sortBy.label
    }
}
