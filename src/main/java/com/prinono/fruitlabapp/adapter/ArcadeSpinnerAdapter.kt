/*
 * Feeds a list of ArcadeGame into an ArrayAdapter for a spinner, showing each game's name in
 * arcade_spinner_layout. The closed spinner view reuses convertView when one is given. Each
 * drop-down row is inflated anew on every call, with the imageView60 icon hidden and the arcade
 * card background applied. Both paths write the name into text1 through setItem.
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
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import timber.log.Timber

/**
 * Resource id 0 is passed because getView and getDropDownView inflate their own layout instead of
 * using ArrayAdapter's default row.
 */
class ArcadeSpinnerAdapter(context: Context, list: List<ArcadeGame>) : ArrayAdapter<ArcadeGame?>(context, 0, list) {
    private val layoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = layoutInflater.inflate(R.layout.arcade_spinner_layout, parent, false)
        }
        val item = getItem(position)
        // A null item skips setItem, so the view's text is left as it was.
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
        return view
    }

    override fun getCount(): Int {
        // Logs the count on every call, then returns ArrayAdapter's own count unchanged.
        Timber.i(super.getCount().toString())
        return super.getCount()
    }

    private fun setItem(view: View, game: ArcadeGame) {
        val txtView = view.findViewById<TextView>(R.id.text1)
        txtView.text = game.name

    }
}
