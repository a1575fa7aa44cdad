/*
 * Shows arcade game users in a RecyclerView, with one row for each user showing avatar, play date,
 * mode and high score. The adapter keeps the caller's mutable list. It creates a view-binding
 * holder for each row, and onBind fills that holder from the user at its position. onBind also
 * wires the stats icon and the avatar to the same click callback. refreshAdapter appends to the
 * list rather than replacing it, then redraws every row.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.ItemTodayHeroesBinding
import com.prinono.fruitlabapp.model.arcade.ArcadeGameUser
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.gatDateInDDMMYYFormatFromDateStr
import com.prinono.fruitlabapp.utility.setAvatarBorder

class TodayHeroAdapter(
        private val fragment: Fragment,
        private val reqManager: RequestManager,
        private val arcadeGameUsers: MutableList<ArcadeGameUser>,
        private val onclickListener: (ArcadeGameUser?) -> Unit
) : RecyclerView.Adapter<TodayHeroAdapter.TodayHeroViewHolder>() {

    /**
     * View holder about Adapter
     */
    class TodayHeroViewHolder(private val binding: ItemTodayHeroesBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun onBind(fragment: Fragment,
                   reqManager: RequestManager,
                   arcadeGameUser: ArcadeGameUser?,
                   onclickListener: (ArcadeGameUser?) -> Unit) {
            // The avatar shows a placeholder while it loads and is cropped to a circle; a null
            // user passes a null source to the load.
            reqManager.load(arcadeGameUser?.userImage)
                    .placeholder(R.drawable.user_profile_normal)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.imgAvatar)

            // Missing fields fall back to an empty string or 0, so a null user still fills every
            // text view.
            binding.txtDate.text = gatDateInDDMMYYFormatFromDateStr(arcadeGameUser?.playDate ?: "")
            binding.txtChallengeMode.text = arcadeGameUser?.mode ?: ""
            binding.txtHighScore.text = decimalFormatter(arcadeGameUser?.highestScore ?: 0)

            /**
             * Click listener for user stat
             */
            binding.imgStats.setOnClickListener {
                onclickListener(arcadeGameUser)
            }

            binding.imgAvatar.setOnClickListener {
                onclickListener(arcadeGameUser)
            }

            // The border is skipped when the fragment has no context, for example once it is
            // detached, so the avatar is left without it.
            fragment.context?.let { curContext ->
                curContext.setAvatarBorder(
                        img = binding.imgAvatar,
                        animImg = binding.imgAvatarAnimBorder,
                        userType = arcadeGameUser?.userType,
                        requestManager = reqManager
                )
            }
        }
    }

    /**
     * Create view holders
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayHeroViewHolder {
        val binding = ItemTodayHeroesBinding

                .inflate(LayoutInflater.from(parent.context), parent, false)
        return TodayHeroViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TodayHeroViewHolder, position: Int) {
        holder.onBind(fragment, reqManager, arcadeGameUsers[position], onclickListener)
    }

    /**
     * Retrieve the item count
     */
    override fun getItemCount(): Int = arcadeGameUsers.size

    /**
     * Update user list
     */
    fun refreshAdapter(newArcadeGameUsers: List<ArcadeGameUser>?) {
        if (newArcadeGameUsers != null) {
            // New users go after the existing ones, so passing the same list twice shows each user
            // twice. This also changes the list that was given to the constructor.
            arcadeGameUsers.addAll(newArcadeGameUsers)
            notifyDataSetChanged()
        }
    }
}
