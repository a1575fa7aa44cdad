/*
 * Shows player search results as rows with a round avatar, a name and a background ring chosen by
 * the player's cuType. The caller's mutable list is the adapter's backing data: onBindViewHolder
 * reads from it, and refreshAdapter empties it, refills it and redraws every row. Each bind loads
 * the image through GlideApp with the stored context and gives the tapped item, which may be null,
 * to clickListener.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvSearchPlayerItemBinding
import com.prinono.fruitlabapp.model.players.SearchPlayer
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.UserType

class PlayerSearchAdapter(
    private var context: Context,
    private var searchPlayers: MutableList<SearchPlayer>,
    private val clickListener: (SearchPlayer?) -> Unit
) :
    RecyclerView.Adapter<PlayerSearchAdapter.SearchPlayersViewHolder>() {

    class SearchPlayersViewHolder(private val binding: RvSearchPlayerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            searchPlayer: SearchPlayer?,
            clickListener: (SearchPlayer?) -> Unit
        ) {
            // Only an error drawable is set, so while the image loads the view shows no
            // placeholder.
            GlideApp.with(context).load(searchPlayer?.userImage)
                .error(R.drawable.user_profile_normal)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgSearch)

            binding.txtName.text = searchPlayer?.text

            // The callback accepts null, so a tap on a row bound to a null entry still reaches the
            // caller.
            binding.root.setOnClickListener {
                clickListener(searchPlayer)
            }

            // Avatar background depends on the player's user type
            when (searchPlayer?.cuType) {
                // For example, cuType 4 uses the avatar drawable of UserType.Master(); 5 uses
                // organizer_bg directly; a null player or any unlisted number falls to the plain
                // circle.
                4 -> binding.imgSearch.background = ContextCompat.getDrawable(context,UserType.Master().imgAvatar)
                1 -> binding.imgSearch.background = ContextCompat.getDrawable(context,UserType.Moderator().imgAvatar)
                5 -> binding.imgSearch.background = ContextCompat.getDrawable(context,R.drawable.organizer_bg)
                2 -> binding.imgSearch.background = ContextCompat.getDrawable(context,UserType.Team().imgAvatar)
                3 -> binding.imgSearch.background = ContextCompat.getDrawable(context,UserType.Partner().imgAvatar)
                else -> binding.imgSearch.background = ContextCompat.getDrawable(context,R.drawable.circle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPlayersViewHolder {
        val binding = RvSearchPlayerItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SearchPlayersViewHolder(binding)
    }

    override fun getItemCount(): Int = searchPlayers.size

    override fun onBindViewHolder(holder: SearchPlayersViewHolder, position: Int) {
        val player = searchPlayers[position]
        holder.bind(context,player, clickListener)
    }

    /**
     * Changes the list given to the constructor in place rather than swapping in a new one, so the
     * caller's list object ends up holding the new results.
     */
    fun refreshAdapter(newGamesIPlays: List<SearchPlayer>) {
        searchPlayers.clear()
        searchPlayers.addAll(newGamesIPlays)
        // Redraws all rows, since no per-item change is worked out.
        notifyDataSetChanged()
    }
}
