/*
 * Lists arcade games as rows showing logo, name and play count, and picks for each row either a
 * head-to-head layout or a plain play layout. The adapter reads straight from the nullable
 * arcadeGames list and treats a null list as empty. It passes each game to the holder's bind,
 * which wires the row tap to the click callback with the matching GameType. refreshAdapter appends
 * games to that list rather than replacing it.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinono.fruitlabapp.databinding.RvCategoryPracticeBinding
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.utility.GameType
import com.prinono.fruitlabapp.utility.GlideApp

class CategoryPracticeListAdapter(
    private var context: Context,
    var arcadeGames: MutableList<ArcadeGame?>?,
    private val clickListener: (ArcadeGame?, GameType) -> Unit
) :
    RecyclerView.Adapter<CategoryPracticeListAdapter.PlaylistPostViewHolder>() {
    class PlaylistPostViewHolder(private val binding: RvCategoryPracticeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            arcadeGame: ArcadeGame?,
            clickListener: (ArcadeGame?, GameType) -> Unit
        ) {
            GlideApp.with(context).load(arcadeGame?.logo).into(binding.imgGame)
            binding.txtGameName.text = arcadeGame?.name
            // A null game or a null gamePlays shows "0".
            binding.txtGamePlayedValue.text = arcadeGame?.gamePlays?.toString() ?: "0"
            // Only a value of exactly 1 counts as featured. A value of 0, any other number, or a
            // null game falls to the PLAY branch.
            if (arcadeGame?.is_featured == 1) {
                // Each branch sets all four views and the listener again, because a recycled
                // holder keeps whatever the previous game set.
                binding.imgHeadToHead.visibility = View.VISIBLE
                binding.imgGamePlay.visibility = View.INVISIBLE
                binding.imgArrow.visibility = View.VISIBLE
                binding.xpGroup.visibility = View.VISIBLE
                binding.root.setOnClickListener {
                    clickListener(arcadeGame, GameType.H2H)
                }
            } else {
                binding.xpGroup.visibility = View.GONE
                binding.imgHeadToHead.visibility = View.GONE
                binding.imgGamePlay.visibility = View.VISIBLE
                binding.imgArrow.visibility = View.INVISIBLE
                binding.root.setOnClickListener {
                    clickListener(arcadeGame, GameType.PLAY)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistPostViewHolder {
        val binding = RvCategoryPracticeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlaylistPostViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return arcadeGames?.size ?: 0
    }

    override fun onBindViewHolder(holder: PlaylistPostViewHolder, position: Int) {
        holder.bind(context, arcadeGames?.get(position), clickListener)
    }

    fun refreshAdapter(
        newArcadeGames: MutableList<ArcadeGame?>?
    ) {
        if (newArcadeGames != null) {
            // Appends, so calling it twice with the same games shows each game twice. If
            // arcadeGames is null, nothing is added but the list still redraws.
            arcadeGames?.addAll(newArcadeGames)
            notifyDataSetChanged()
        }
    }
}
