/*
 * A RecyclerView adapter that shows games as rows and lets a name search narrow them. It keeps two
 * lists: games is the full source, and searchedGamesList is what the rows actually show, so count
 * and binding read only the second. refreshAdapter replaces both lists with new data. The filter
 * builds a new list from games on a background thread, and publishResults swaps it into
 * searchedGamesList. Tapping a row passes its Game to clickListener.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.databinding.RvGamesItemBinding
import com.prinono.fruitlabapp.model.games.Game

import java.util.ArrayList
import java.util.Locale

class GamesAdapter(
    private val reqManager: RequestManager,
    private var games: MutableList<Game>?,
    private val clickListener: (Game?) -> Unit
) : RecyclerView.Adapter<GamesAdapter.ChannelViewHolder>(), Filterable {

    /**
     * Starts as a separate copy of games, so filtering can swap or shrink the displayed rows
     * without touching the source list.
     */
    private var searchedGamesList :MutableList<Game>?

    init {
        searchedGamesList = ArrayList()
        games?.let { searchedGamesList?.addAll(it) }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = RvGamesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return searchedGamesList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val game = searchedGamesList?.get(position)
        holder.bind(reqManager, game, clickListener)
    }

    fun refreshAdapter(newGamesList: List<Game>?) {
        // The constructor allows games to be null, so an empty list is created first to give the
        // new items somewhere to go.
        if (games == null) games = ArrayList()
        games?.clear()
        // Both lists are cleared and refilled, so any filter result that was showing is dropped
        // and every new game is shown; a null argument leaves both lists empty.
        searchedGamesList?.clear()
        if (newGamesList != null) {
            games?.addAll(newGamesList)
            searchedGamesList?.addAll(newGamesList)
        }

        notifyDataSetChanged()
    }

    class ChannelViewHolder(private val binding: RvGamesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reqManager: RequestManager, game: Game?, clickListener: (Game?) -> Unit) {
            binding.txtGamesName.text = game?.gameName
            binding.txtTotalViews.text = game?.totalViews
            binding.txtGameRating.text = game?.flatGameRating

            // Glide loads the image asynchronously, and loading into the same ImageView replaces
            // any earlier request, so a recycled row does not keep a previous game's image.
            reqManager.load(game?.gameImage).into(binding.imgGame)
            binding.root.setOnClickListener { clickListener(game) }
        }
    }

     override fun getFilter(): Filter{
        return object : Filter(){
            /** Perform the filtering in background thread */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val queryString = charSequence.toString()
                val results= FilterResults()
                val filteredList: MutableList<Game>?
                if (queryString.isEmpty()) {
                    // A copy, so that refreshAdapter does not fill the same list twice
                    filteredList = games?.let { ArrayList(it) }
                }else{
                    // Matching is a case-insensitive substring test on gameName using Locale.ROOT;
                    // for example, the query "Ban" keeps "Urban Legends".
                    filteredList = ArrayList()

                    for (game in games.orEmpty()) {
                        if (game.gameName.lowercase(Locale.ROOT)
                                .contains(queryString.lowercase(Locale.ROOT))) {
                            filteredList.add(game)
                        }
                    }
                }
                results.values = filteredList
                return results
            }

            /** Publish the result at ui on main thread */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                if (filterResults.values != null){
                    // Values are null only when games was null and the query was empty; in that
                    // case the current rows stay and no refresh happens.
                    searchedGamesList = filterResults.values as MutableList<Game>
                    notifyDataSetChanged()
                }
            }

        }
    }
}
