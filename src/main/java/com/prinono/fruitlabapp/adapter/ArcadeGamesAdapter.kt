/*
 * Shows a possibly null list of arcade games as cards, all built from a single item layout and a
 * single view holder type. Each card loads its thumbnail through GlideApp, shows the game name,
 * and shows the featured and XP icons only when is_featured equals 1. A tap on a card passes the
 * game id back to the caller, with H2H for featured games and PLAY for all others. When isUnique
 * is set, the card also shows a star row built by ArcadeGameRatingAdapter, or a no-review label
 * when there is no usable rating.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.databinding.ItemArcadeGameType1Binding
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.utility.GameType
import com.prinono.fruitlabapp.utility.GlideApp
import kotlin.math.roundToInt

/**
 * Both the list and its entries may be null, and holders treat a null game as not featured.
 * isUnique is passed to every bind and switches the rating row on.
 */
class ArcadeGamesAdapter(
    private val gameList: List<ArcadeGame?>?,
    private val fragment: Fragment,
    private val isUnique: Boolean = false,
    private val onclickListener: (String,GameType) -> Unit,

) : RecyclerView.Adapter<ArcadeGamesAdapter.ArcadeGameViewHolder>() {
    /**
     * The abstract holder lets onCreateViewHolder return any subtype through one bind signature,
     * though ArcadeGameViewHolder1 is the only one created.
     */
    abstract class ArcadeGameViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
        abstract fun onBind(onclickListener: (String,GameType) -> Unit, game: ArcadeGame?, fragment: Fragment,isUnique:Boolean)
    }

    class ArcadeGameViewHolder1(private val binding: ItemArcadeGameType1Binding) :
        ArcadeGameViewHolder(binding.root) {
        override fun onBind(
            onclickListener: (String,GameType) -> Unit,
            game: ArcadeGame?,
            fragment: Fragment,
            isUnique:Boolean
        ) {
            GlideApp.with(fragment).load(game?.thumb).into(binding.imgGame)
            binding.txtGameTitle.text = game?.name
            // Any value other than 1, null included, counts as not featured and sends PLAY. If the
            // game or its id is null, the tap calls nothing.
            if(game?.is_featured != 1){
                binding.root.setOnClickListener {
                    game?.id?.let { it1 -> onclickListener(it1,GameType.PLAY) }
                }
            }else{
                binding.root.setOnClickListener {
                    game?.id?.let { it1 -> onclickListener(it1,GameType.H2H) }
                }
            }
            // A new horizontal manager is attached on every bind, because recycled holders reuse
            // the same RecyclerView.
            binding.rvRatingBar.layoutManager = LinearLayoutManager(
                fragment.requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )

            if(game?.is_featured != 1){
                binding.imgFeaturedIcon.visibility = View.GONE
                binding.imgXp.visibility = View.GONE
            }else{
                binding.imgFeaturedIcon.visibility = View.VISIBLE
                binding.imgXp.visibility = View.VISIBLE
            }
            if(isUnique){
                val roundedNumber = game?.rating
                // The rating is rounded before the check, so 0.4 rounds to 0 and shows the
                // no-review label, while 3.6 becomes 4 stars.
                if (roundedNumber != null && roundedNumber.roundToInt() !=0) {
                    binding.rvRatingBar.visibility = View.VISIBLE
                    binding.tvNoReview.visibility = View.GONE
                    // The star adapter gets an empty click lambda, so these stars only display the
                    // rating.
                    val adapter = ArcadeGameRatingAdapter(roundedNumber.roundToInt()){

                    }
                    binding.rvRatingBar.adapter = adapter
                } else {
                    binding.tvNoReview.visibility = View.VISIBLE
                    binding.rvRatingBar.visibility = View.GONE
                }

            }else{
                // Outside unique mode only the star row is hidden here.
                binding.rvRatingBar.visibility = View.GONE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArcadeGameViewHolder {
        val binding = ItemArcadeGameType1Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ArcadeGameViewHolder1(binding)
    }

    override fun onBindViewHolder(holder: ArcadeGameViewHolder, position: Int) {
        // Position always falls inside getItemCount, so a null list never reaches get.
        holder.onBind(onclickListener,gameList?.get(position), fragment,isUnique)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return gameList?.size ?: 0
    }
}
