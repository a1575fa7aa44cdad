/*
 * Binds a list of strings to a spinner through ArrayAdapter, writing each string straight into
 * text1 of arcade_spinner_layout. The closed view reuses convertView when one is available. Each
 * drop-down row is inflated fresh, hides the imageView60 icon and takes the arcade card
 * background. It is then given match-parent width before it is returned.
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

/**
 * Resource id 0 is passed because both view methods inflate their own layout rather than relying
 * on ArrayAdapter's default row.
 */
class ArcadeStringSpinnerAdapter(context: Context, list: List<String>) :
    ArrayAdapter<String?>(context, 0, list) {
    private val layoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = layoutInflater.inflate(R.layout.arcade_spinner_layout, parent, false)
        }
        val item = getItem(position)
        if (item != null) {
            setItem(view!!, item)
        }

        return view!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.arcade_spinner_layout, parent, false)
        val item = getItem(position)
        if (item != null) {
            view.findViewById<ImageView>(R.id.imageView60).visibility = View.INVISIBLE
            view.findViewById<ConstraintLayout>(R.id.cl_spinner_bg).setBackgroundColor(
                ContextCompat.getColor(context, R.color.arcade_card_bg)
            )
            setItem(view, item)
        }
        // The layout params are replaced on every drop-down row, including one whose item is null.
        // Each row then spans the list's width, and its height follows its content.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    private fun setItem(view: View, game: String) {
        val txtView = view.findViewById<TextView>(R.id.text1)
        txtView.text = game
    }
}
