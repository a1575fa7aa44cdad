/*
 * Shows a list of ArcadeSortBy options in a RecyclerView and marks one as selected, with a green
 * label and a visible tick, while the rest get a gray label and a hidden tick. The adapter itself
 * holds the selected index. Each bound row gets a click handler that first calls the outside
 * clickListener with the option and its position. It then runs a callback from the adapter that
 * moves the selection and rebinds only the old and new rows.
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
import com.prinono.fruitlabapp.utility.ArcadeSortBy
import com.prinono.fruitlabapp.utility.animateAlpha

class ArcadeSortByAdapter(
    private var context: Context,
    private var selectedFilterIndex: Int = 0,
    private val filters: List<ArcadeSortBy>,
    private val clickListener: ((sortBy: ArcadeSortBy, index: Int) -> Unit))
    : RecyclerView.Adapter<ArcadeSortByAdapter.FilterViewHolder>() {

    /**
     * Index of the row that was selected before the latest change; it starts at -1 and is only
     * updated when a different row is clicked.
     */
    var previousSelected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            RvPostFiltersBinding.inflate(
            LayoutInflater.from(parent.context),parent,false)
        )
    }

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // The trailing lambda captures this row's position. A click on the already-selected row
        // changes nothing, while moving from 0 to 3 sets previousSelected to 0 and rebinds rows 0
        // and 3, so only row 3 shows the tick.
        holder.bind(context, filters[position], selectedFilterIndex, position, clickListener) {
            if(selectedFilterIndex != position){
                previousSelected = selectedFilterIndex
                selectedFilterIndex = position
                notifyItemChanged(previousSelected)
                notifyItemChanged(selectedFilterIndex)
            }
        }
    }

    class FilterViewHolder(private  val binding: RvPostFiltersBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            arcadeLeaderBoardSortBy: ArcadeSortBy,
            selectedFilterIndex: Int,
            position: Int,
            clickListener: ((sortBy: ArcadeSortBy, index: Int) -> Unit),
            function: () -> Unit
        ) {
            binding.txtFilterName.text = arcadeLeaderBoardSortBy.label
            // The tick tint is green on every bind, so only its visibility tells selected rows
            // from unselected ones.
            binding.imgTick.imageTintList = ContextCompat.getColorStateList(context, R.color.green2)
            if(selectedFilterIndex == position) {
                binding.txtFilterName.setTextColor(ContextCompat.getColor(context, R.color.green2))
                binding.imgTick.visibility = View.VISIBLE
            }
            else {
                binding.txtFilterName.setTextColor(ContextCompat.getColor(context, R.color.captionGray2))
                // INVISIBLE rather than GONE keeps the tick's layout space whether or not the row
                // is selected.
                binding.imgTick.visibility = View.INVISIBLE
            }
            // The outside clickListener runs before the adapter updates its selection, so during
            // that call the adapter still holds the previous index.
            binding.root.setOnClickListener {
                binding.root.animateAlpha()
                clickListener(arcadeLeaderBoardSortBy, position)
                function()
            }
        }
    }
}
