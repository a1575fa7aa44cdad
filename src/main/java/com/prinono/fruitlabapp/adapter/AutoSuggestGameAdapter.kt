/*
 * Shows Game suggestions in a RecyclerView, one text row per game, and hands the tapped game to
 * the caller's click listener. Rows are built from the constructor's list by position.
 * refreshAdapter replaces that list's contents in place and redraws every row.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.databinding.RvAutoSuggestTagsItemBinding
import com.prinono.fruitlabapp.model.games.Game
import com.prinono.fruitlabapp.utility.animateAlpha

class AutoSuggestGameAdapter(
    private var autoSuggestTags: MutableList<Game>,
    private val clickListener: (Game?) -> Unit
) :
    RecyclerView.Adapter<AutoSuggestGameAdapter.GameSuggestViewHolder>() {

    class GameSuggestViewHolder(private val binding: RvAutoSuggestTagsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            game: Game?,
            clickListener: (Game?) -> Unit
        ) {
            binding.txtTagName.text = game?.gameName
            // The listener is set again on every bind, so a recycled row always reports the game
            // it shows now, not the one it held before.
            binding.root.setOnClickListener {
                it.animateAlpha()
                clickListener(game)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameSuggestViewHolder {
        val binding =
            RvAutoSuggestTagsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return GameSuggestViewHolder(binding)
    }

    override fun getItemCount(): Int = autoSuggestTags.size

    override fun onBindViewHolder(holder: GameSuggestViewHolder, position: Int) =
        holder.bind(autoSuggestTags[position], clickListener)

    /**
     * Clears and refills the same list object the constructor received, so the caller's list
     * changes too; an empty newGames leaves zero rows.
     */
    fun refreshAdapter(newGames: List<Game>){
        autoSuggestTags.clear()
        autoSuggestTags.addAll(newGames)
        notifyDataSetChanged()
    }

}
