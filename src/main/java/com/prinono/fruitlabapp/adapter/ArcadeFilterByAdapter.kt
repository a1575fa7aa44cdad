/*
 * Lists arcade games as single-choice filter options. The chosen row gets green text and a visible
 * tick, and every other row gets gray text and a hidden tick. selectedFilterIndex holds the chosen
 * row and starts from the constructor value, whose default of -1 matches no row. Clicking a
 * different row reports the game and its position to clickListener, moves the selection and
 * redraws only the old and new rows, so the marking follows the click.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvPostFiltersBinding
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.utility.animateAlpha

class ArcadeFilterByAdapter(
    private var fragment: Fragment,
    private val featuredGames: MutableList<ArcadeGame>?,
    private var selectedFilterIndex: Int = -1,
    private val clickListener: (ArcadeGame?, Int) -> Unit
) : RecyclerView.Adapter<ArcadeFilterByAdapter.FilterViewHolder>() {

    /**
     * Holds the index that was selected just before the latest change, kept only so that row can
     * be redrawn unmarked.
     */
    private var previousSelected = -1

    class FilterViewHolder(
        val binding: RvPostFiltersBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterViewHolder {
        val binding = RvPostFiltersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return featuredGames?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: FilterViewHolder,
        position: Int
    ) {
        val currentFilter = featuredGames?.get(position)
        holder.binding.txtFilterName.text = currentFilter?.name
        // The green tint is applied on every bind; visibility alone decides whether the tick is
        // seen.
        holder.binding.imgTick.imageTintList = fragment.context?.let { ContextCompat.getColorStateList(it, R.color.green2) }
        if (selectedFilterIndex == position){
           fragment.context?.let {
               holder.binding.txtFilterName.setTextColor(ContextCompat.getColor(it, R.color.green2))
           }
            holder.binding.imgTick.visibility = View.VISIBLE
        }else {
            fragment.context?.let {
                holder.binding.txtFilterName.setTextColor(ContextCompat.getColor(it, R.color.captionGray2))
            }
            // INVISIBLE keeps the tick's space in the layout, unlike GONE, so marked and unmarked
            // rows take the same room.
            holder.binding.imgTick.visibility = View.INVISIBLE
        }
        holder.binding.root.setOnClickListener {
            it.animateAlpha()
            // Clicking the row that is already selected only plays the alpha animation, so the
            // callback never fires twice for the same choice in a row.
            if (selectedFilterIndex != position) {
                clickListener.invoke(currentFilter,position)
                previousSelected = selectedFilterIndex
                selectedFilterIndex = position
                // previousSelected is taken before selectedFilterIndex moves, so going from 2 to 5
                // redraws row 2 gray and row 5 green.
                notifyItemChanged(previousSelected)
                notifyItemChanged(selectedFilterIndex)
            }
        }
    }
}
