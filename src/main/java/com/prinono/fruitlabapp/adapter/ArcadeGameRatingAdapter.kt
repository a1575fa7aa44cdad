/*
 * Draws a row of five rating stars, where the first ratingGiven stars are filled and the rest are
 * empty. isBigStar, fixed at construction, picks either the big or the normal star layout for
 * every item. refreshAdapter stores a new rating and rebinds all five stars.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvArcadeGameRatingBigBinding
import com.prinono.fruitlabapp.databinding.RvArcadeGameRatingBinding

class ArcadeGameRatingAdapter(
    private var ratingGiven: Int,
    private val isBigStar: Boolean = false,
    private val clickListener: (rating: Int) -> Unit,
) : RecyclerView.Adapter<ArcadeGameRatingAdapter.GameRatingViewHolder>() {

    /**
     * Only the size of this list is used, to give five items. The values themselves are never
     * read.
     */
    private val gamingRates = mutableListOf<Int>(1, 2, 3, 4, 5)

    /**
     * Both star layouts share this base class, so onBindViewHolder can call bind without checking
     * which layout the holder uses.
     */
    abstract class GameRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int, ratingGiven: Int)
    }

    class GameRatingStarViewHolder(private val binding: RvArcadeGameRatingBinding) :
        GameRatingViewHolder(binding.root) {
        override fun bind(
            position: Int,
            ratingGiven: Int
        ) {
            // Position is 0-based, so with a rating of 3, positions 0 to 2 are filled and
            // positions 3 and 4 are empty. A rating of 0 or less leaves every star empty, and a
            // rating of 5 or more fills them all.
            if (position + 1 <= ratingGiven) {
                binding.imgRatingStar.setImageResource(R.drawable.star)
            } else {
                binding.imgRatingStar.setImageResource(R.drawable.empty_rating_star)
            }
        }

    }

    class GameRatingBigStarViewHolder(private val binding: RvArcadeGameRatingBigBinding) :
        GameRatingViewHolder(binding.root) {
        override fun bind(
            position: Int,
            ratingGiven: Int
        ) {
            if (position + 1 <= ratingGiven) {
                binding.imgRatingStar.setImageResource(R.drawable.star)
            } else {
                binding.imgRatingStar.setImageResource(R.drawable.empty_rating_star)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GameRatingViewHolder {
        // viewType is ignored, because every item in one adapter uses the same layout.
        return if (isBigStar) {
            val binding = RvArcadeGameRatingBigBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            GameRatingBigStarViewHolder(binding)
        } else {
            val binding = RvArcadeGameRatingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            GameRatingStarViewHolder(binding)
        }

    }

    override fun getItemCount(): Int {
        return gamingRates.size
    }

    override fun onBindViewHolder(holder: GameRatingViewHolder, position: Int) {
        holder.bind(position, ratingGiven)
    }

    /**
     * notifyDataSetChanged rebinds every star, since any of the five may change between filled and
     * empty.
     */
    fun refreshAdapter(ratingGiven: Int) {
        this.ratingGiven = ratingGiven
        notifyDataSetChanged()
    }

}
