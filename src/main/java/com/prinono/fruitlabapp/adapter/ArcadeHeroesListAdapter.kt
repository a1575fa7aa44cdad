/*
 * Shows a list of ArcadeHero entries, each with a display name and an avatar. The avatar is loaded
 * through the caller's RequestManager, with a default profile image as placeholder and error
 * image. The avatar border and name styling depend on cutype and go through the setAvatarBorder
 * context extension. A tap passes the hero's userid back to the caller.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvHomepageFeaturedPlayersItemBinding
import com.prinono.fruitlabapp.model.arcade.ArcadeHero
import com.prinono.fruitlabapp.utility.setAvatarBorder

class ArcadeHeroesListAdapter(
    val fragment: Fragment, val reqManager: RequestManager,
    val list: List<ArcadeHero>,
    val onclickListener: (String) -> Unit
) :
    RecyclerView.Adapter<ArcadeHeroesListAdapter.ArcadeHeroViewHolder>() {

    class ArcadeHeroViewHolder(val binding: RvHomepageFeaturedPlayersItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            fragment: Fragment,
            requestManager: RequestManager,
            arcadeHero: ArcadeHero,
            onclickListener: (String) -> Unit

        ) {
            binding.txtPlayerName.text = arcadeHero.displayname
            requestManager.load(arcadeHero.userimage).placeholder(R.drawable.user_profile_normal)
                .error(R.drawable.user_profile_normal).into(binding.imgAvatar)
            // If the fragment has no context at bind time, the border step is skipped and the rest
            // of the card is still filled.
            fragment.context?.setAvatarBorder(
                binding.imgAvatar,
                null,
                binding.txtPlayerName,
                arcadeHero.cutype
            )

            binding.root.setOnClickListener {
                // A hero with a null userid gives no callback.
                arcadeHero.userid?.let { it1 -> onclickListener(it1) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArcadeHeroViewHolder {
        val binding = RvHomepageFeaturedPlayersItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ArcadeHeroViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArcadeHeroViewHolder, position: Int) {
        // The list is not nullable, so getItemCount simply returns its size.
        holder.bind(fragment, reqManager, list[position], onclickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
