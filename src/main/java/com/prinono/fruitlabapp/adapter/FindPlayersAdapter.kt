/*
 * Shows a list of CometChat users in a RecyclerView, with a circular avatar, name, online or
 * offline status, an add icon and, for chat moderators, a rank badge on each row. The adapter
 * keeps its own mutable list. refreshAdapter replaces that list wholesale and then redraws every
 * row. For each row, the adapter passes the user, the click callback and the shared
 * DirectMessageActivityViewModel to the view holder's bind. bind reads the view model's
 * conversationUsers and getChatModerators each time it runs, so a row reflects those collections
 * as they are when the row is bound.
 */
package com.prinono.fruitlabapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cometchat.pro.models.User
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.FindingPlayersItemBinding
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.setUserNameAvatarRankBgColor
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel

/**
 * refreshAdapter clears and refills players in place, so the list passed in here changes too.
 */
class FindPlayersAdapter(
    private var context: Context,
    private var players: MutableList<User>,
    private val clickListener: (User) -> Unit,
    private val directMessageActivityViewModel: DirectMessageActivityViewModel
) : RecyclerView.Adapter<FindPlayersAdapter.FindPlayerViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FindPlayerViewHolder {
        return FindPlayerViewHolder(
            FindingPlayersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return players.size
    }

    override fun onBindViewHolder(holder: FindPlayerViewHolder, position: Int) {
        holder.bind(context, players[position], clickListener, directMessageActivityViewModel)
    }

    /**
     * Replaces the whole content and redraws every row, because no item-level diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter(newPlayers: List<User>) {
        this.players.clear()
        this.players.addAll(newPlayers)
        notifyDataSetChanged()
    }

    class FindPlayerViewHolder(private val binding: FindingPlayersItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, user: User?, clickListener: (User) -> Unit,
                 directMessageActivityViewModel: DirectMessageActivityViewModel) {
            // Glide loads the avatar with a circle crop into the row's ImageView.
            GlideApp.with(context).load(user?.avatar)
                .apply(RequestOptions.circleCropTransform()).into(binding.imgAvatar)
            binding.txtUserName.text=user?.name
            // Each branch sets both the text and the colour because recycled holders keep whatever
            // an earlier row set. Only the exact string "online" counts as online.
            if (user?.status == "online") {
                binding.txtStatus.text =
                    context.getText(R.string.online)
                binding.txtStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green
                    )
                )
                } else {
                    binding.txtStatus.text =
                        context.getText(R.string.offline)
                    binding.txtStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.captionGray2
                        )
                    )
                }

                // The add icon is hidden for users already in the view model's conversationUsers
                // and shown for all others.
                if (directMessageActivityViewModel.conversationUsers.contains(user)){
                 binding.imgAddPlayer.visibility = View.GONE
                } else {
                 binding.imgAddPlayer.visibility = View.VISIBLE
                }
            // The click callback runs only when the bound user is non-null.
            binding.root.setOnClickListener { user?.let {
                clickListener(it)
            } }

            // Moderators whose id matches this user's uid (case-insensitive on the moderator side)
            val moderator = directMessageActivityViewModel.getChatModerators().filter {
                // A moderator id of "AbC" becomes "abc", so it matches a uid of "abc" but not a
                // uid of "AbC".
                it?.userId?.lowercase() == user?.uid
            }
            // If several moderators match, only the first one's cuType styles the row.
            if (moderator.isNotEmpty()) {
                binding.imgUserType.visibility = View.VISIBLE
                context.setUserNameAvatarRankBgColor(
                    binding.txtUserName,
                    binding.imgAvatar,
                    null,
                    binding.imgUserType,
                    userType = moderator[0]?.cuType
                )
            } else {
                // Undoes any moderator styling a recycled holder may carry from an earlier row:
                // plain circle background, no badge and a gray name.
                binding.imgAvatar.background =
                    ContextCompat.getDrawable(context, R.drawable.circle)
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

}
