/*
 * Fills a spinner with ReviewSortBy options, showing each option's label in the
 * review_spinner_layout row. The closed spinner reuses convertView when it gets one, while each
 * drop-down row is inflated anew with its image hidden and a card background colour. Both kinds of
 * row set their label through setItem.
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
import com.prinono.fruitlabapp.utility.ReviewSortBy
import timber.log.Timber

class ArcadeReviewSortByAdapter(context: Context, private val list: List<ReviewSortBy>) :
    ArrayAdapter<ReviewSortBy?>(
        context,
        0, list
    ) {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        // Layout is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.review_spinner_layout, parent, false)
        }
        val item = getItem(position)
        if (item != null) {
            setItem(convertView, item)
        }
        return convertView!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new view is inflated on every call, so the hidden image and background change here
        // never reach the view used by getView.
        val v = layoutInflater.inflate(R.layout.review_spinner_layout, parent, false)
        val item = getItem(position)
        if (item != null) {
            // INVISIBLE hides the image but keeps its space, so the text in drop-down rows stays
            // where it is in the closed view.
            v.findViewById<ImageView>(R.id.imageView60)
                .visibility = View.INVISIBLE
            v.findViewById<ConstraintLayout>(R.id.cl_spinner_bg)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.arcade_card_bg
                    )
                )
            setItem(v, item)
        }
        return v
    }

    override fun getCount(): Int {
        // Logs the count that ArrayAdapter reports, then returns that same value unchanged.
        Timber.i(super.getCount().toString())
        return super.getCount()
    }

    /**
     * Shared by both row kinds; it writes only the label into the text1 view.
     */
    private fun setItem(view: View, sortBy: ReviewSortBy) {
        val tvAdapter = view.findViewById<TextView>(R.id.text1)
        tvAdapter.text = sortBy.label
    }
}
