/*
 * Shows four leaderboard sort options as rows, with the selected row in green with a visible tick
 * and the others grey with the tick hidden. Clicking a row fades it, passes the option and its
 * position to the caller's listener, and then moves the selection. Only the old and new rows are
 * rebound after a click.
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
import com.prinono.fruitlabapp.utility.ArcadeLeaderBoardSortBy
import com.prinono.fruitlabapp.utility.animateAlpha

class ArcadeLeaderBoardSortByAdapter(
    private val context: Context,
    var selectedFilterIndex: Int = 0,
    private val clickListener: (ArcadeLeaderBoardSortBy, Int) -> Unit
) : RecyclerView.Adapter<ArcadeLeaderBoardSortByAdapter.FilterViewHolder>() {

    /**
     * This order sets the positions, so selectedFilterIndex 0 means TotalPlayed and 3 means
     * WLRatio.
     */
    private val filters = mutableListOf(
        ArcadeLeaderBoardSortBy.TotalPlayed, ArcadeLeaderBoardSortBy.Win, ArcadeLeaderBoardSortBy.Loss, ArcadeLeaderBoardSortBy.WLRatio
    )
    /**
     * Holds the index that was selected before the last click, and stays -1 until the first click.
     */
    var previousSelected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding =
            RvPostFiltersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // The lambda runs after clickListener, so the listener still sees the old
        // selectedFilterIndex. For example, with 0 selected, clicking row 2 sets previousSelected
        // to 0 and selectedFilterIndex to 2, then rows 0 and 2 are rebound.
        holder.bind(context, selectedFilterIndex, filters[position], position, clickListener) {
            previousSelected = selectedFilterIndex
            selectedFilterIndex = position
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedFilterIndex)
        }
    }

    class FilterViewHolder(private val binding: RvPostFiltersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            selectedFilterIndex: Int,
            arcadeLeaderBoardSortBy: ArcadeLeaderBoardSortBy,
            position: Int,
            clickListener: (ArcadeLeaderBoardSortBy, Int) -> Unit,
            function: () -> Unit
        ) {
            binding.txtFilterName.text = arcadeLeaderBoardSortBy.label
            binding.imgTick.imageTintList =
                ContextCompat.getColorStateList(context, R.color.green2)
            if (selectedFilterIndex == position) {
                binding.txtFilterName.setTextColor(ContextCompat.getColor(context, R.color.green2))
                binding.imgTick.visibility = View.VISIBLE
            } else {
                binding.txtFilterName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.captionGray2
                    )
                )
                // INVISIBLE keeps the tick's space, so the label does not shift when the selection
                // moves.
                binding.imgTick.visibility = View.INVISIBLE
            }

            // The position is captured when the row is bound, and it is refreshed each time the
            // row is bound again.
            binding.root.setOnClickListener {
                it.animateAlpha()
                clickListener.invoke(arcadeLeaderBoardSortBy, position)
                function.invoke()
            }
        }
    }

}
