/*
 * Shows featured arcade games, each row with a title, logo, cover and either a rating strip or a
 * no-review label. The adapter holds an optional mutable list: a null list gives zero rows, and
 * refreshAdapter appends more games and redraws every row. Binding hands the holder the fragment,
 * the game at that position, the shared RequestManager and the click callback. The holder fills
 * the views and sets a row click that reports the game.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.databinding.ItemArcadeGameType3Binding
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import kotlin.math.roundToInt

class ArcadeFeaturedGameAdapter(
    val fragment: Fragment,
    private val gameList: MutableList<ArcadeGame>?,
    private val requestManager: RequestManager,
    private val onGameClickListener: (ArcadeGame?) -> Unit
) : RecyclerView.Adapter<ArcadeFeaturedGameAdapter.ArcadeFeaturedGameViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArcadeFeaturedGameViewHolder {
        val binding = ItemArcadeGameType3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArcadeFeaturedGameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArcadeFeaturedGameViewHolder, position: Int) {
        // get is reached only when getItemCount returned more than zero, which needs a non-null
        // list, so the safe call yields null only in that empty case.
        holder.onBind(fragment, gameList?.get(position),requestManager, onGameClickListener)
    }

    override fun getItemCount() = gameList?.size ?: 0

    /**
     * Appends rather than replaces, so passing the same games twice lists them twice; a null
     * argument does nothing, and a null gameList drops the new games but still redraws.
     */
    fun refreshAdapter(newGamesIPlays: MutableList<ArcadeGame>?) {
        newGamesIPlays?.let {
            gameList?.addAll(newGamesIPlays)
            notifyDataSetChanged()
        }
    }

    class ArcadeFeaturedGameViewHolder(
        private val binding: ItemArcadeGameType3Binding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(
            fragment: Fragment,
            arcadeGame: ArcadeGame?,
            requestManager: RequestManager,
            onGameClickListener: (ArcadeGame?) -> Unit
        ) {
            binding.txtArcadeGameTitle.text = arcadeGame?.name
            requestManager.load(arcadeGame?.logo).into(binding.imgGameLogo)
            requestManager.load(arcadeGame?.cover).into(binding.imgGameCover)

            // roundToInt rounds to nearest, so 0.4 becomes 0 and shows the no-review label, while
            // 3.6 becomes 4, the number the rating adapter receives.
            if (arcadeGame?.rating == null || arcadeGame.rating.roundToInt() == 0) {
                binding.tvNoReview.visibility = View.VISIBLE
                binding.rvRatingBar.visibility = View.GONE
            } else {
                binding.rvRatingBar.visibility = View.VISIBLE
                binding.tvNoReview.visibility = View.GONE
                // Without a context the let yields null, so the rating list gets no adapter and
                // shows nothing.
                binding.rvRatingBar.adapter =
                    fragment.context?.let { ArcadeGameRatingAdapter(arcadeGame.rating.roundToInt()) { } }
            }

            // Besides calling the callback, a click gives the rating list a horizontal
            // LinearLayoutManager and a new rating adapter, using 0 when the game or its rating is
            // missing.
            binding.root.setOnClickListener {
                onGameClickListener.invoke(arcadeGame)
                binding.rvRatingBar.layoutManager = LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)
                binding.rvRatingBar.adapter =
                    ArcadeGameRatingAdapter(arcadeGame?.rating?.roundToInt() ?: 0) { }
            }
        }
    }

}
