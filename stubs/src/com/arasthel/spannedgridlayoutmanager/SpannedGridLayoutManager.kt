// Stand-in for SpannedGridLayoutManager (written for this app): hands on to androidx's
// GridLayoutManager; an item's span width becomes its grid span size, its row span (height) is
// not supported by that layout and is ignored.
package com.arasthel.spannedgridlayoutmanager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

data class SpanSize(val width: Int, val height: Int)

class SpannedGridLayoutManager(orientation: Orientation, spans: Int) : GridLayoutManager(
    null, spans, if (orientation == Orientation.VERTICAL) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false
) {
    enum class Orientation { VERTICAL, HORIZONTAL }

    class SpanSizeLookup(private val lookupFunction: (Int) -> SpanSize) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = lookupFunction(position).width
    }
}
