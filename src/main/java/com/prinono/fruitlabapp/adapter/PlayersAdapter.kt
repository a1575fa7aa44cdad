/*
 * Shows players in a RecyclerView with avatar, rank, XP, level and a follow button, and filters
 * them by name. The full list lives in players and the visible one in searchedPlayersList.
 * refreshAdapter appends to players and copies it into the visible list, while the filter builds a
 * new list from players and swaps it in as searchedPlayersList. Each row is bound by position from
 * the visible list, and taps on a row or its follow area go to the two callbacks given at
 * construction.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvPlayerListItemBinding
import com.prinono.fruitlabapp.model.User
import com.prinono.fruitlabapp.model.players.Player
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.setUserNameAvatarRankBgColor

class PlayersAdapter(
    private var context: Context,
    players: List<Player?>,
    private val isUserLoggedIn: User?,
    private val isGamePlayers: Boolean = false,
    private val itemClickListener: (Player?) -> Unit,
    private val btnFollowClickListener: (Player?) -> Unit
) :
    RecyclerView.Adapter<PlayersAdapter.PlayerViewHolder>(), Filterable {

    /**
     * Holds every loaded player and is only ever added to, while searchedPlayersList is what the
     * RecyclerView counts and binds.
     */
    var players: MutableList<Player?> = players.toMutableList()
    var searchedPlayersList: MutableList<Player?> = mutableListOf()

    init {
        // The visible list starts as a full copy, so before any filter runs the rows match
        // players.
        searchedPlayersList.addAll(players)
    }

    class PlayerViewHolder(private val binding: RvPlayerListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            player: Player?,
            isUserLoggedIn: User?,
            isGamePlayers: Boolean = false,
            itemClickListener: (Player?) -> Unit,
            btnFollowClickListener: (Player?) -> Unit
        ) {

            // Game player rows take their avatar from logo and other rows from userImage; a failed
            // load shows user_profile_normal, and both are cropped to a circle.
            if (isGamePlayers)
                GlideApp.with(context).load(player?.logo).error(R.drawable.user_profile_normal).apply(
                    RequestOptions.circleCropTransform()).into(binding.imgAvatar)
            else
                GlideApp.with(context).load(player?.userImage).error(R.drawable.user_profile_normal).apply(
                RequestOptions.circleCropTransform()).into(binding.imgAvatar)

            GlideApp.with(context).load(player?.cardBgImg).into(binding.imgCardBg)

            GlideApp.with(context).load(player?.countryImage).into(binding.imgCountry)

            GlideApp.with(context).load(player?.rankImage).apply(
                RequestOptions.circleCropTransform()
            ).into(binding.imgRankImage)

            binding.txtPlayerName.text = player?.name
            binding.txtRankName.text = player?.rankName
            binding.txtXpValue.text = player?.xp
            binding.txtLevelValue.text = player?.xpLevel

            // The icon visibility and name color are set on every bind, so a recycled row starts
            // from the same state before setUserNameAvatarRankBgColor runs; a null cuType is
            // passed as 0.
            binding.imgUserType.visibility = View.VISIBLE

            binding.txtPlayerName.setTextColor(ContextCompat.getColor(context, R.color.defaultTextColor))

            setUserNameAvatarRankBgColor(context, binding.txtPlayerName, binding.imgAvatar, null,
                binding.imgUserType, binding.root, player?.cuType ?: 0, true)

            // With no logged-in user the follow area is GONE and takes no space. Otherwise it is
            // INVISIBLE, keeping its space, and becomes VISIBLE only when the ids differ and
            // isFollowing equals "No" in any case. For example, "no" with different ids shows it,
            // "Yes" keeps it hidden, and a null player or null isFollowing keeps it hidden.
            if (isUserLoggedIn == null) binding.llFollow.visibility = View.GONE
            else {
                binding.llFollow.visibility = View.INVISIBLE
                // user should not follow him or her self
                // user should follow only non followed players
                if (isUserLoggedIn.userid != player?.userId && player?.isFollowing.equals("No", ignoreCase = true))
                    binding.llFollow.visibility = View.VISIBLE
            }

            // A tap fades the row from 0.5 to full opacity over 150 ms, then passes the player
            // bound to this row to itemClickListener; setListener(null) drops any listener left on
            // the view's animator.
            binding.root.setOnClickListener {
                it.run {
                    alpha = 0.5F
                    visibility = View.VISIBLE
                    animate()
                        .alpha(1F)
                        .setDuration(150)
                        .setListener(null)
                }
                itemClickListener.invoke(player)
            }

            // The lambda captures the player from this bind, so after recycling and rebinding the
            // callback receives the row's new player.
            binding.llFollow.setOnClickListener {
                btnFollowClickListener.invoke(player)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val binding =
            RvPlayerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlayerViewHolder(binding)
    }

    /**
     * The count follows the filtered list, not players.
     */
    override fun getItemCount(): Int {
        return searchedPlayersList.size
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        val player = searchedPlayersList[position]
        holder.bind(context, player, isUserLoggedIn, isGamePlayers, itemClickListener, btnFollowClickListener)
    }

    /**
     * Appends rather than replaces, under the same lock the filter uses, then rebuilds the visible
     * list from all players, which discards any active filter.
     */
    fun refreshAdapter(newPlayers: List<Player?>) {
        synchronized(players) { players.addAll(newPlayers) }
        searchedPlayersList.clear()
        searchedPlayersList.addAll(players)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs performFiltering on a worker thread, which is why players is read inside
             * synchronized.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filterResults = FilterResults()
                // copy so that clearing the searched list later does not clear players too
                val resultList: MutableList<Player?> = synchronized(players) {
                if (charString.isEmpty()) players.toMutableList()
                else {
                    val filteredList: MutableList<Player?> = mutableListOf()
                    // A player matches when its lowercased name contains the query, ignoring case,
                    // so "ann" matches "Joanne"; a null player or null name never matches.
                    for (playerData in players) if (playerData?.name?.lowercase()?.contains(charString, ignoreCase = true) == true) {
                        filteredList.add(playerData)
                    }
                    filteredList
                }
                }
                filterResults.values = resultList
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // publishResults runs on the main thread and replaces the list reference instead
                // of copying into it, so later clears by refreshAdapter act on this new list.
                if (filterResults.values != null) {
                    searchedPlayersList = filterResults.values as MutableList<Player?>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
