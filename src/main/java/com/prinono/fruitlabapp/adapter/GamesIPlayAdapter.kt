/*
 * A RecyclerView adapter that lists GamesIPlay entries, each with an image and a name. The list
 * passed to the constructor is the only backing store, and refreshAdapter replaces its contents in
 * place. Tapping a row plays a short fade-in on that row and then hands its item to clickListener.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.databinding.RvGameIPlayForBinding
import com.prinono.fruitlabapp.model.players.GamesIPlay

class GamesIPlayAdapter(
    private val reqManager: RequestManager,
    private var gamesIPlays: MutableList<GamesIPlay>,
    private val clickListener: (GamesIPlay?) -> Unit
) : RecyclerView.Adapter<GamesIPlayAdapter.GamesIPlayViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamesIPlayViewHolder {
        val binding = RvGameIPlayForBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GamesIPlayViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return gamesIPlays.size
    }

    override fun onBindViewHolder(holder: GamesIPlayViewHolder, position: Int) {
        val gamesIPlay = gamesIPlays[position]
        holder.bind(reqManager, gamesIPlay, clickListener)
    }

    fun refreshAdapter(newGamesIPlays: List<GamesIPlay>) {
        // The caller's list is changed in place, so any other code holding the same list sees the
        // new items too.
        gamesIPlays.clear()
        gamesIPlays.addAll(newGamesIPlays)
        notifyDataSetChanged()
    }

    class GamesIPlayViewHolder(private val binding: RvGameIPlayForBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reqManager: RequestManager, gamesIPlay: GamesIPlay?, clickListener: (GamesIPlay?) -> Unit) {
            reqManager.load(gamesIPlay?.gameImage).into(binding.imgGame)
            binding.txtGameName.text = gamesIPlay?.gameName

            binding.root.setOnClickListener {
                // Alpha is reset to 0 and then animated to 1 over 300 ms, which fades the tapped
                // row in; passing a null listener drops any listener left from an earlier
                // animation.
                it.alpha = 0f
                it.visibility = View.VISIBLE
                it.animate().alpha(1.0f).setDuration(300).setListener(null)
                clickListener(gamesIPlay) }
        }
    }
}
