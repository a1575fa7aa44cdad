/*
 * Shows a fixed list of photo-post status filters and highlights the one currently selected with
 * white text and a visible tick. The adapter holds the selection as an index. Each holder draws
 * its row from the flag and lambda the adapter passes in. A tap animates the row and reports its
 * status to clickListener. It then runs the adapter's callback, which moves the selection and
 * redraws only the old and new rows.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvPostFiltersBinding
import com.prinono.fruitlabapp.utility.PhotoPostStatus
import com.prinono.fruitlabapp.utility.animateAlpha

class UserPhotoPostFilterAdapter(
    private var context: Context,
    private val clickListener: (photoPostStatus: PhotoPostStatus) -> Unit
) : RecyclerView.Adapter<UserPhotoPostFilterAdapter.FilterViewHolder>() {

    /**
     * Row order follows this list, and selectedFilterIndex indexes into it, so index 0 (All) is
     * highlighted before any tap.
     */
    val filters = mutableListOf<PhotoPostStatus>(
        PhotoPostStatus.All,
        PhotoPostStatus.Listed,
        PhotoPostStatus.Archived,
        PhotoPostStatus.Error,
        PhotoPostStatus.Reposted
    )

    var selectedFilterIndex = 0
    /**
     * Stays -1 until the first tap, then holds the index highlighted before the latest tap so that
     * row can be redrawn unselected.
     */
    var previousSelected = -1

    class FilterViewHolder(private val binding: RvPostFiltersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The row gets its colour and tick only from isSelectedFilter. On a tap, clickListener
         * runs before function, so the status is reported before the selection index changes.
         */
        fun onBind(
            context: Context,
            photoPostStatus: PhotoPostStatus,
            clickListener: (photoPostStatus: PhotoPostStatus) -> Unit,
            isSelectedFilter: Boolean,
            function: () -> Unit
        ) {
            binding.txtFilterName.text = photoPostStatus.value
            if (isSelectedFilter) {
                binding.txtFilterName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tt_white
                    )
                )
                binding.imgTick.visibility = View.VISIBLE
            } else {
                binding.txtFilterName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.captionGray2
                    )
                )
                // INVISIBLE rather than GONE keeps the tick's space in the layout, so the label
                // does not shift when selection changes.
                binding.imgTick.visibility = View.INVISIBLE
            }
            binding.root.setOnClickListener {
                it.animateAlpha()
                clickListener(photoPostStatus)
                function()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            RvPostFiltersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.onBind(
            context,
            filters[position],
            clickListener,
            (selectedFilterIndex == position)
        ) {
            // The callback captures this bind's position. For example, with row 0 selected,
            // tapping row 3 sets previousSelected to 0 and selectedFilterIndex to 3, then rebinds
            // rows 0 and 3. Tapping the row already selected just rebinds it twice.
            previousSelected = selectedFilterIndex
            selectedFilterIndex = position
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedFilterIndex)
        }

    }
}
