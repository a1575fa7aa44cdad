/*
 * Shows a searchable list of blocked chat users, each row marked with a red blocked status and
 * styled by moderator rank when a moderator record matches. The adapter keeps two lists: players,
 * the full set, and filterConversationList, the rows actually shown, which getItemCount and
 * onBindViewHolder read. refreshAdapter refills players and makes it the shown list. The Filter
 * from getFilter builds a name-matched subset and swaps it in through publishResults. Row taps
 * pass the bound User to the supplied click callback.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.FindingPlayersItemBinding
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.setUserNameAvatarRankBgColor
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel

import java.util.ArrayList

class BlockedPlayersAdapter(
    private var context: Context,
    private var players: MutableList<User?>,
    private val clickListener: (User) -> Unit,
    private val directMessageActivityViewModel: DirectMessageActivityViewModel
) :
    RecyclerView.Adapter<BlockedPlayersAdapter.FindPlayerViewHolder>() {
    /**
     * Starts as a separate copy of players, so filtering can replace the shown list without
     * touching the full one.
     */
    private var filterConversationList: MutableList<User?> = ArrayList<User?>(players)

    class FindPlayerViewHolder(private val binding: FindingPlayersItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Every text, colour and visibility is set again on each call because RecyclerView reuses
        // holders, and a row last bound for a moderator would otherwise keep its rank styling.
        fun bind(
            context: Context,
            user: User?,
            lastItem: Boolean = false,
            clickListener: (User) -> Unit,
            directMessageActivityViewModel: DirectMessageActivityViewModel
        ) {
            GlideApp
                .with(context)
                .load(user?.avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgAvatar)
            binding.txtUserName.text = user?.name
            binding.txtStatus.text = context.getText(R.string.blocked)
            binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.errorRed))
            binding.imgAddPlayer.visibility = View.GONE

            binding.root.setOnClickListener {
                // A null user still renders a row, but tapping it does nothing.
                user?.let {
                    clickListener(it)
                }
            }

            // Only the moderator's userId is lowercased, so a moderator id "AbC" matches a user
            // whose uid is exactly "abc" but not one whose uid is "AbC".
            val cometChatModerator =
                directMessageActivityViewModel.getChatModerators().filter { chatModerator ->
                    chatModerator?.userId?.lowercase() == user?.uid
                }
            if (cometChatModerator.isNotEmpty()) {
                // When several moderators match, only the first one's cuType decides the styling.
                val chatModerator = cometChatModerator[0]
                binding.imgUserType.visibility = View.VISIBLE
                context.setUserNameAvatarRankBgColor(
                    binding.txtUserName,
                    binding.imgAvatar,
                    null,
                    binding.imgUserType,
                    null,
                    chatModerator?.cuType
                )
            } else {
                // Non-moderators get the plain circle background and gray name, which clears any
                // styling a recycled row carried.
                binding.imgAvatar.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.circle
                )
                binding.imgUserType.visibility = View.GONE
                binding.txtUserName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.captionGray2
                    )
                )
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindPlayerViewHolder {
        val binding = FindingPlayersItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FindPlayerViewHolder(binding)
    }

    override fun getItemCount() = filterConversationList.size

    override fun onBindViewHolder(holder: FindPlayerViewHolder, position: Int) {
        // Reads from the shown list rather than players, so positions follow the current filter.
        holder.bind(
            context,
            filterConversationList[position],
            position == filterConversationList.size - 1,
            clickListener,
            directMessageActivityViewModel
        )

    }

    /**
     * Replaces the full list's contents and points the shown list at that same object, so any
     * active filter is dropped and every row redraws.
     */
    fun refreshAdapter(
        newPlayers: MutableList<User>
    ) {
        players.clear()
        players.addAll(newPlayers)
        filterConversationList = players
        notifyDataSetChanged()
    }

    fun getFilter(): Filter {
        return object : Filter() {

            /**
             * Android runs this on a worker thread. Matching is a case-insensitive substring test
             * on name, so "ann" keeps "Joanne", and users with a null name never match. An empty
             * query returns players itself rather than a copy.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charSearch = charSequence.toString()
                val filteredList =
                    if (charSearch.isEmpty()) players else {
                        val resultList = mutableListOf<User?>()
                        for (row in players) {
                            if (row?.name?.lowercase()
                                    ?.contains(charSearch.lowercase()) == true
                            ) {
                                resultList.add(row)
                            }
                        }
                        resultList
                    }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            /**
             * Android calls this on the UI thread with the list built in performFiltering, which
             * is always a MutableList<User?>, so the cast holds.
             */
            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // This replaces the displayed list with the value from the results.
                filterConversationList = filterResults.values as MutableList<User?>
                // notify list adapter about data changes
                notifyDataSetChanged()
            }
        }
    }
}
