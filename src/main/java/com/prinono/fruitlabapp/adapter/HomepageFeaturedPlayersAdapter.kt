/*
 * Fills a RecyclerView with homepage featured entries, choosing for each item whether it shows a
 * remote avatar, a bundled icon or a game image, and reports taps back to the caller.
 * onBindViewHolder always calls resetView before bind, so both images start hidden and the border
 * is reset. bind then reveals only the view that the item's type needs. The partners and whats_on
 * branches set the avatar's stroke and padding to 0, and onViewRecycled sets them back to 1.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvHomepageFeaturedPlayersItemBinding
import com.prinono.fruitlabapp.model.homepage.FeaturedData
import com.prinono.fruitlabapp.utility.setAvatarBorder

/**
 * The fragment only supplies a Context; if it has none, the steps that need one are skipped.
 * refreshAdapter clears and refills this same list object, so the caller's list changes with it.
 */
class HomepageFeaturedPlayersAdapter(
    private var fragment: Fragment,
    private val requestManager: RequestManager,
    var list: MutableList<FeaturedData>,
    private val itemClickListener: (FeaturedData?) -> Unit
) : RecyclerView.Adapter<HomepageFeaturedPlayersAdapter.PlayerViewHolder>() {

    class PlayerViewHolder(val binding: RvHomepageFeaturedPlayersItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var type = true

        fun bind(
            fragment: Fragment,
            requestManager: RequestManager,
            data: FeaturedData?,
            itemClickListener: (FeaturedData?) -> Unit
        ) {

            // Null data, or a type outside these cases, matches no branch, so both images stay
            // hidden from resetView and only the headline is set.
            when (data?.type) {
                "player" -> {
                    binding.imgAvatar.visibility = View.VISIBLE
                    binding.imgGame.visibility = View.INVISIBLE
                    requestManager.load(data?.entityImage)
                        .placeholder(R.drawable.user_profile_normal)
                        .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                        .into(binding.imgAvatar)
                    // Without a context, the avatar still gets its Glide image but no border.
                    fragment.context?.let {
                        // An empty or missing user type falls back to 0
                        it.setAvatarBorder(
                            img = binding.imgAvatar,
                            tv = binding.txtPlayerName,
                            userType = if (!data?.usertype.isNullOrEmpty()) (data?.usertype ?: return).toInt() else 0
                        )
                    }
                }
                "partners" -> {
                    binding.imgAvatar.visibility = View.VISIBLE
                    binding.imgGame.visibility = View.INVISIBLE
                    binding.imgAvatar.strokeWidth = 0f
                    binding.imgAvatar.setPadding(0, 0, 0, 0)
                    // Clearing cancels any load still tied to this view from an earlier position,
                    // so it cannot overwrite the icon set next.
                    requestManager.clear(binding.imgAvatar)
                    // With no context the drawable is null, so the avatar shows nothing.
                    binding.imgAvatar.setImageDrawable(
                        fragment.context?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.partners_icon
                            )
                        }
                    )
                }
                "whats_on" -> {
                    binding.imgAvatar.visibility = View.VISIBLE
                    binding.imgGame.visibility = View.INVISIBLE
                    binding.imgAvatar.strokeWidth = 0f
                    binding.imgAvatar.setPadding(0, 0, 0, 0)
                    requestManager.clear(binding.imgAvatar)
                    // Unlike partners, a missing context leaves the image as it is, which is empty
                    // after the clear above.
                    fragment.context?.let {
                        binding.imgAvatar.setImageDrawable(
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.whats_on_icon
                            )
                        )
                    }
                }
                "video", "arcadegame" -> {
                    binding.imgAvatar.visibility = View.INVISIBLE
                    binding.imgGame.visibility = View.VISIBLE
                    requestManager.load(data?.entityImage)
                        .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                        .into(binding.imgGame)
                }
            }

            binding.txtPlayerName.text = data?.headline
            // The listener is replaced on every bind, so it always reports the data bound most
            // recently.
            binding.root.setOnClickListener {
                // As tap feedback, the view drops to half opacity and fades back to full over 150
                // ms; setListener(null) removes any animator listener set earlier.
                it.alpha = 0.5f
                it.visibility = View.VISIBLE
                it.animate()
                    .alpha(1.0f)
                    .setDuration(150)
                    .setListener(null)
                itemClickListener(data)
            }
        }

        /**
         * Passes only the image and name views, so setAvatarBorder uses its own defaults for
         * everything else.
         */
        fun resetView(fragment: Fragment) {
            binding.imgGame.visibility = View.INVISIBLE
            binding.imgAvatar.visibility = View.INVISIBLE
            fragment.context?.let {
                it.setAvatarBorder(
                    img = binding.imgAvatar,
                    tv = binding.txtPlayerName
                )
            }
        }

    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val binding = RvHomepageFeaturedPlayersItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlayerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        val data = list[position]
        holder.resetView(fragment)
        holder.bind(fragment, requestManager, data, itemClickListener)
    }

    fun refreshAdapter(newPlayers: List<FeaturedData>) {
        list.clear()
        list.addAll(newPlayers)
        notifyDataSetChanged()
    }

    /**
     * Puts back the padding and stroke of 1 that the partners and whats_on branches set to 0, so
     * the next bind starts from them.
     */
    override fun onViewRecycled(holder: PlayerViewHolder) {
        super.onViewRecycled(holder)
        holder.binding.imgAvatar.setPadding(1, 1, 1, 1)
        holder.binding.imgAvatar.strokeWidth = 1f
    }
}
