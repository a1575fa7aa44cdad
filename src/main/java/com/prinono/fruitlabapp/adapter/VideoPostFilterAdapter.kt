/*
 * Shows the fixed list of video status filters and highlights the selected one with white text and
 * a visible tick. Here the adapter binds each row directly, and the holder only exposes the
 * binding. A tap animates the row, reports its status, and moves the stored selection index. It
 * then redraws the previously and newly selected rows.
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
import com.prinono.fruitlabapp.utility.VideoStatus
import com.prinono.fruitlabapp.utility.animateAlpha

class VideoPostFilterAdapter(
    private var context: Context,
    private val clickListener: (videoStatus: VideoStatus) -> Unit
) : RecyclerView.Adapter<VideoPostFilterAdapter.FilterViewHolder>() {

    /**
     * selectedFilterIndex points into this list, so All at index 0 starts selected.
     */
    val filters = mutableListOf<VideoStatus>(
        VideoStatus.All,
        VideoStatus.Listed,
        VideoStatus.Unlisted,
        VideoStatus.InProgress,
        VideoStatus.Reposted
    )

    var selectedFilterIndex = 0
    /**
     * Stays -1 until the first tap, then holds the index highlighted before the latest tap.
     */
    var previousSelected = -1

    class FilterViewHolder(val binding: RvPostFiltersBinding) :
        RecyclerView.ViewHolder(binding.root)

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
        val videoStatus = filters[position]
        holder.binding.txtFilterName.text = videoStatus.value
        if (selectedFilterIndex == position) {
            holder.binding.txtFilterName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.tt_white
                )
            )
            holder.binding.imgTick.visibility = View.VISIBLE
        } else {
            holder.binding.txtFilterName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.captionGray2
                )
            )
            // INVISIBLE keeps the tick's space in the layout, so labels stay aligned whether or
            // not a row is selected.
            holder.binding.imgTick.visibility = View.INVISIBLE
        }
        holder.binding.root.setOnClickListener {
            it.animateAlpha()
            clickListener(videoStatus)
            // The status is reported before the index moves. For example, with 0 selected, tapping
            // 2 sets previousSelected 0 and selectedFilterIndex 2, and rebinds both rows.
            previousSelected = selectedFilterIndex
            selectedFilterIndex = position
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedFilterIndex)
        }
    }
}
