/*
 * Renders one leaderboard row per user in a RecyclerView, filling each row with the rank, a
 * rank-movement arrow, the name, the avatar and the one statistic that matches the adapter's
 * LeaderBoardType. The adapter keeps its own mutable copy of the users, and refreshAdapter swaps
 * that copy's contents and redraws everything. onBindViewHolder hands the user, the board type,
 * the click callback and the row position to ChannelViewHolder.bind, which sets every view of the
 * row. Tapping a row passes its user to the click callback given to the constructor.
 */
package com.prinono.fruitlabapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvLeaderbordUserItemBinding
import com.prinono.fruitlabapp.model.leaderBoard.LeaderBoardUser
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.LeaderBoardType
import com.prinono.fruitlabapp.utility.setUserNameAvatarRankBgColor

/**
 * The leaderBoardType is fixed for the adapter's lifetime, so every row shows the same statistic
 * column.
 */
class LeaderBoardUserAdapter(
    private var context: Context,
    leaderBoardUsers: List<LeaderBoardUser>,
    private val leaderBoardType: LeaderBoardType,
    private val clickListener: (LeaderBoardUser) -> Unit
) :
    RecyclerView.Adapter<LeaderBoardUserAdapter.ChannelViewHolder>() {
    /**
     * toMutableList makes a copy, so later clear and addAll calls change only the adapter's list
     * and never the caller's list.
     */
    private var leaderBoardUsers = leaderBoardUsers.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = RvLeaderbordUserItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChannelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return leaderBoardUsers.size
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val item = leaderBoardUsers[position]
        holder.bind(context, item, leaderBoardType, clickListener, position)
    }

    /**
     * Replaces the whole list in place and rebinds every row. An empty list leaves the board
     * empty.
     */
    fun refreshAdapter(newGrpMemberList: List<LeaderBoardUser>) {
        leaderBoardUsers.clear()
        leaderBoardUsers.addAll(newGrpMemberList)
        notifyDataSetChanged()
    }

    class ChannelViewHolder(private val binding: RvLeaderbordUserItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(
            context: Context,
            leaderBoardUser: LeaderBoardUser?,
            leaderBoardType: LeaderBoardType,
            clickListener: (LeaderBoardUser) -> Unit,
            position: Int
        ) {
            // Stripes the rows by position: rows 0, 2, 4 use appBlackBg2 and rows 1, 3 use
            // appBlackBg.
            if (position % 2 == 0) {
                binding.root.setBackgroundResource(R.color.appBlackBg2) // for even child
            } else
                binding.root.setBackgroundResource(R.color.appBlackBg) // for odd child


            // A positive difference means the user moved up, because a smaller rank number is
            // better. For example, previous 5 and current 3 give 2, which shows rank_up. Previous
            // 3 and current 5 give -2, which shows rank_down. Equal ranks hide the arrow.
            val diff: Int? = leaderBoardUser?.let { it.previousRank - it.currentRank }
            diff?.let {
                if (diff == 0) {
                    binding.imgRankStatus.visibility = GONE
                } else if (diff > 0) {
                    binding.imgRankStatus.visibility = VISIBLE
                    binding.imgRankStatus.setImageResource(R.drawable.rank_up)
                } else if (diff < 0) {
                    binding.imgRankStatus.visibility = VISIBLE
                    binding.imgRankStatus.setImageResource(R.drawable.rank_down)
                }
            }
            // Picks which field of the user fills the number column. PIPSEarned and PipsDonated
            // both read pips. Types not listed here leave the text as it is.
            when (leaderBoardType) {
                LeaderBoardType.Followers -> {
                    binding.txtLeaderBoardNumber.text = leaderBoardUser?.subscribers
                }

                LeaderBoardType.Views -> {
                    binding.txtLeaderBoardNumber.text = leaderBoardUser?.views
                }

                LeaderBoardType.PIPSEarned -> {
                    binding.txtLeaderBoardNumber.text = leaderBoardUser?.pips
                }

                LeaderBoardType.XP -> {
                    binding.txtLeaderBoardNumber.text = leaderBoardUser?.xp
                }

                LeaderBoardType.Chains -> {
                    binding.txtLeaderBoardNumber.text = leaderBoardUser?.chain
                }

                LeaderBoardType.MostLiked -> {
                    binding.txtLeaderBoardNumber.text = leaderBoardUser?.likes
                }

                LeaderBoardType.MostDonated -> {
                    binding.txtLeaderBoardNumber.text = leaderBoardUser?.donations
                }

                LeaderBoardType.PipsDonated -> {
                    binding.txtLeaderBoardNumber.text = leaderBoardUser?.pips
                }

                LeaderBoardType.MostCommentReceived -> {
                    binding.txtLeaderBoardNumber.text = leaderBoardUser?.comments
                }

                else -> {

                }
            }
            binding.txtUsername.text = leaderBoardUser?.displayName

            //check user has streak or time
            binding.txtChains.visibility = GONE
            try {
                if (leaderBoardUser != null && leaderBoardUser.currentAge > 0) {
                    binding.txtChains.visibility = VISIBLE
                    if (leaderBoardType == LeaderBoardType.XP) {
                        binding.txtChains.text = String.format(
                            "XP STREAK: " + leaderBoardUser.currentAge
                        )
                    } else {
                        binding.txtChains.visibility = GONE
                    }
                }
            } catch (e: NumberFormatException) {
            }
            binding.textUserRank.text = leaderBoardUser?.currentRank.toString()
            // The shared helper receives the name and avatar views together with the user's
            // cuType, so the styling it applies depends on that value.
            setUserNameAvatarRankBgColor(
                context,
                binding.txtUsername,
                binding.imgAvatar,
                null,
                null,
                null,
                leaderBoardUser?.cuType,
                false
            )
            // Glide shows the placeholder until the avatar loads and crops the image to a circle.
            // Loading into the same view again replaces any earlier request for it.
            GlideApp.with(binding.imgAvatar)
                .load(leaderBoardUser?.userImage)
                .placeholder(R.drawable.user_profile_normal)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgAvatar)

            // The rank badge uses the same circle crop but has no placeholder.
            GlideApp.with(binding.imgRankImage)
                .load(leaderBoardUser?.rankImage)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgRankImage)


            // The callback fires only when the row has a user, so a null item ignores taps.
            binding.root.setOnClickListener {
                leaderBoardUser?.let { it1 -> clickListener(it1) }
            }
        }
    }
}
