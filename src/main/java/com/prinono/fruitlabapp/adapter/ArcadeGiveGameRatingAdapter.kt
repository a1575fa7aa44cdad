/*
 * Shows five tappable stars so the user can pick a rating from 1 to 5. The chosen value is kept in
 * ratingGiven, which starts at 0, so every star is empty at first. A tap first reports the 1-based
 * value to clickListener, then stores it and rebinds every row, so stars up to the chosen one are
 * drawn filled.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvArcadeGiveGameRatingBinding

class ArcadeGiveGameRatingAdapter(
    private val clickListener: (Int) -> Unit
) :
    RecyclerView.Adapter<ArcadeGiveGameRatingAdapter.GameRatingViewHolder>() {
    private val gamingRates = mutableListOf<Int>(1, 2, 3, 4, 5)
    private var ratingGiven = 0

    class GameRatingViewHolder(private val binding: RvArcadeGiveGameRatingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(
            position: Int,
            ratingGiven: Int,
            clickListener: (Int) -> Unit,
            function: () -> Unit
        ) {
            // Position is 0-based, so with ratingGiven 3 the rows at positions 0, 1 and 2 show the
            // filled star.
            if ((position + 1) <= ratingGiven) binding.imgRatingStar.setImageResource(R.drawable.star)
            else binding.imgRatingStar.setImageResource(R.drawable.empty_rating_star)
            binding.root.setOnClickListener {
                // The caller receives the new rating before the adapter updates its own state.
                clickListener(position + 1)
                function.invoke()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameRatingViewHolder {
        val binding = RvArcadeGiveGameRatingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GameRatingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return gamingRates.size
    }

    override fun onBindViewHolder(holder: GameRatingViewHolder, position: Int) {
        holder.onBind(position, ratingGiven, clickListener) {
            // This uses the position captured at bind time, and the full refresh is needed because
            // every star may change image.
            ratingGiven = position + 1
            notifyDataSetChanged()
        }
    }
}
