package com.prinono.fruitlabapp.view.custom_view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the first row of a list clear of a header laid over the list: the first item is pushed
 * down by the header's height, so it starts below the header and scrolls under it.
 */
class HeaderItemDecoration(private val header: View) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            if (header.height == 0) {
                header.measure(
                    View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
            }
            outRect.top = if (header.height > 0) header.height else header.measuredHeight
        } else {
            outRect.setEmpty()
        }
    }
}
