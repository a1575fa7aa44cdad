/*
 * Shows a fixed row of ratings from 1 to 10 and highlights the one the user picks. selectedRating
 * holds the chosen position, not the rating value, and starts at 0, so rating 1 is highlighted
 * before any tap. A tap sends the rating value to clickListener, moves selectedRating to the
 * tapped position and redraws only the old and new rows. While isRatingGiven is true, taps do
 * nothing.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvGamingRatingItemBinding
import com.prinono.fruitlabapp.utility.animateAlpha

class GameRatingAdapter(
    private val context: Context,
    private val isRatingGiven: Boolean,
    private val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<GameRatingAdapter.GameRatingViewHolder>() {
    /**
     * An index into gamingRates that code outside this class can read; position 4 means rating 5.
     */
    var selectedRating=0
    /**
     * Holds the position highlighted before the last tap. It is -1 until the first tap, but it is
     * always overwritten before it is used.
     */
    private var previousSelectedRating=-1
    private val gamingRates = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10).toMutableList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GameRatingViewHolder {
        return GameRatingViewHolder(
            RvGamingRatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return gamingRates.size
    }

    override fun onBindViewHolder(holder: GameRatingViewHolder, position: Int) {
        // The first value argument is this row's rating and the second is the chosen rating, so
        // bind highlights the row when the two are equal. For example, with selectedRating 2 at
        // position 2, both values are 3.
        holder.bind(context,gamingRates[position], gamingRates[selectedRating], clickListener, isRatingGiven) {
            clickListener(gamingRates[position])
            previousSelectedRating = selectedRating
            selectedRating = position
            // Only the old and new rows rebind; tapping position 6 after position 2 refreshes rows
            // 2 and 6.
            notifyItemChanged(previousSelectedRating)
            notifyItemChanged(selectedRating)
        }
    }

    class GameRatingViewHolder(private val binding: RvGamingRatingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context, selectedRating: Int, position: Int, clickListener: (Int) -> Unit,
            isRatingGiven: Boolean, function: () -> Unit
        ) {
            // Here selectedRating carries this row's rating and position carries the chosen
            // rating, as onBindViewHolder passes them.
            if (selectedRating == position) {
                binding.txtRatingValue.setBackgroundResource(R.drawable.gaming_rating_selected_bg)
                binding.txtRatingValue.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.defaultTextColor
                    )
                )
            } else {
                binding.txtRatingValue.setBackgroundResource(R.drawable.gaming_rating_bg)
                binding.txtRatingValue.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            binding.root.setOnClickListener {
                // Once a rating has been given, the tap is ignored and the highlight stays where
                // it is.
                if (isRatingGiven) {
                    return@setOnClickListener
                } else {
                    it.animateAlpha()
                    function()
                }
            }
            // Displays this row's rating value, for example 7 at position 6.
            binding.txtRatingValue.text = "${selectedRating}"


        }
    }
}
