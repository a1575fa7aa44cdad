/*
 * Shows a ranked arcade leaderboard in a RecyclerView, where each row can be expanded to reveal
 * extra stats. onBindViewHolder first calls reset and then bind on the holder. bind draws the row
 * from the LeaderBoardData's viewState flag, which is stored on the item itself so a row's open or
 * closed state survives view recycling. Tapping the arrow animates the row open or shut and flips
 * that flag. Taps on the avatar, the name or the stats icon go to the supplied callback as
 * ArcadeClickType.PLAYER.
 */
package com.prinono.fruitlabapp.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.ItemArcadeLeaderBoard2Binding
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.model.arcade.LeaderBoardData
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.ViewState
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.setAvatarBorder

/**
 * The list is held by reference and refreshAdapter appends to it, so the caller's list and this
 * adapter share the same rows.
 */
class ArcadeLeaderBoardAdapter(
    private val fragment: Fragment,
    private val arcadeGame: ArcadeGame?,
    private val list: MutableList<LeaderBoardData>?,
    private val requestManager: RequestManager,
    private val onclickListener: (LeaderBoardData, clickType: ArcadeClickType) -> Unit
) :
    RecyclerView.Adapter<ArcadeLeaderBoardAdapter.ArcadeLeaderBoardViewHolder>() {
    class ArcadeLeaderBoardViewHolder(private val binding: ItemArcadeLeaderBoard2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            fragment: Fragment,
            arcadeGame: ArcadeGame?,
            item: LeaderBoardData,
            requestManager: RequestManager,
            onclickListener: (LeaderBoardData, clickType: ArcadeClickType) -> Unit,
            position: Int
        ) {
            // Items arrive with no state, so a missing state counts as collapsed.
            if (item.viewState== null){
                item.viewState = ViewState.CLOSED
            }
            // Recycled views may still hold another row's expanded look, so each branch sets
            // visibility, arrow rotation, tint and background explicitly.
            if (item.viewState==ViewState.CLOSED){
                binding.clExtendedView.visibility = View.GONE
                binding.imgDownArrow.rotation = 90f
                fragment.context?.let {
                    binding.imgDownArrow.setColorFilter(
                        ContextCompat.getColor(fragment.requireContext(), R.color.captionGray2),android.graphics.PorterDuff.Mode.SRC_IN)
                    binding.constraintLayout3.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.arcade_card_border)
                }

            }else{
                // Cancels any running fade and removes its listener first, so a hide animation
                // started on a recycled view cannot set this expanded row to GONE when it ends.
                binding.clExtendedView.animate().setListener(null).cancel()
                binding.clExtendedView.visibility = View.VISIBLE
                binding.clExtendedView.alpha = 1F
                binding.line1.visibility = View.VISIBLE
                binding.imgDownArrow.rotation = -90f
                fragment.context?.let {
                    binding.imgDownArrow.setColorFilter(
                        ContextCompat.getColor(fragment.requireContext(), R.color.green2),android.graphics.PorterDuff.Mode.SRC_IN)
                    binding.constraintLayout3.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.arcade_border_active)
                }
            }

            // The click reads item.viewState at tap time, so it acts on the state left by the most
            // recent toggle.
            binding.imgDownArrow.setOnClickListener(View.OnClickListener {
                if (item.viewState==ViewState.CLOSED) {
                    animateAndShowFullView(item,fragment)
                } else {
                    animateAndHideFullView(item,fragment)
                }
            })
            requestManager.load(item.userimage)
                .error(R.drawable.user_profile_normal)
                .placeholder(R.drawable.user_profile_normal)
                .into(binding.imgChaAvater)
            // The rank shown is the adapter position plus one, so position 0 shows "1".
            binding.txtSno.text = (position+1).toString()
            // Appends a percent sign to the win ratio; a ratio of 40 shows as "40%".
            binding.txtWinLose.text = "%s%s".format(item.winRatio.toString(),"%")
            binding.txtTotalPlayed.text = item.played?.decimalFormatter()
            binding.txtWin.text = (item.won ?: 0).decimalFormatter()
            binding.txtLoss.text = (item.loss ?: 0).decimalFormatter()
            binding.txtName.text = item.displayName
            // When no game is selected, the row shows the all-games label instead.
            binding.txtGame.text=arcadeGame?.name ?: fragment.getString(R.string.all_games)
            binding.txtChallenges.text = (item.challenges ?: 0).decimalFormatter()
            binding.txtOpponentFaced.text = (item.opponentsFaced ?: 0).decimalFormatter()
            binding.txtDraw.text = (item.drawn ?: 0).decimalFormatter()

            fragment.context?.let {

                // A missing user type is passed as 0 when the avatar border is chosen.
                it.setAvatarBorder(binding.imgChaAvater, binding.imgAvatarAnimBorder,binding.txtName,item.usertype ?: 0,requestManager)
            }
            // The stats icon only works when a game is selected; otherwise it is hidden, and reset
            // makes it visible again on the next bind.
            arcadeGame?.let {
                binding.imgStats.setOnClickListener(View.OnClickListener {
                    onclickListener.invoke(item,ArcadeClickType.PLAYER)
                })
            } ?:run{binding.imgStats.visibility = View.GONE}
             binding.imgChaAvater.setOnClickListener(View.OnClickListener {
                onclickListener.invoke(item,ArcadeClickType.PLAYER)
            })

            binding.txtName.setOnClickListener(View.OnClickListener {
                onclickListener.invoke(item,ArcadeClickType.PLAYER)
            })


        }

        /**
         * Fades the extra panel in from transparent over 400 ms and turns the arrow to -90
         * degrees. Clearing the listener stops an earlier hide's end callback from setting the
         * panel back to GONE.
         */
        private fun animateAndShowFullView(item: LeaderBoardData?,fragment: Fragment) {

            binding.clExtendedView.visibility = View.VISIBLE
            binding.clExtendedView.alpha = 0F

            binding.clExtendedView.animate().setDuration(400).alpha(1F).setListener(null)

            fragment.context?.let {
                binding.imgDownArrow.setColorFilter(
                    ContextCompat.getColor(fragment.requireContext(), R.color.green2),android.graphics.PorterDuff.Mode.SRC_IN)
                binding.constraintLayout3.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.arcade_border_active)
            }
            binding.line1.visibility = View.VISIBLE

            binding.imgDownArrow.animate().setDuration(400).rotation(-90F)
            // The state is saved straight away, not when the animation ends, so a second tap
            // during the fade reverses the change.
            item?.viewState = ViewState.OPENED
        }

        /**
         * Fades the panel out over 400 ms. The panel and divider are set to GONE only in
         * onAnimationEnd, so they stay laid out while the fade runs.
         */
        private fun animateAndHideFullView(item: LeaderBoardData?,fragment: Fragment) {
            binding.clExtendedView.animate().alpha(0F)
                .setDuration(400).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.clExtendedView.visibility = View.GONE
                        binding.line1.visibility = View.GONE
                    }
                })
            fragment.context?.let {
                binding.imgDownArrow.setColorFilter(
                    ContextCompat.getColor(fragment.requireContext(), R.color.captionGray2),android.graphics.PorterDuff.Mode.SRC_IN)
                binding.constraintLayout3.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.arcade_card_border)
            }

            binding.imgDownArrow.animate().setDuration(400).rotation(90F)
            // The state flips at once, before the fade finishes, which matches the order used in
            // the show path.
            item?.viewState = ViewState.CLOSED
        }

        /**
         * Undoes what the previous bind set up: the avatar border is reset with default arguments
         * and the stats icon is made visible again.
         */
        fun reset(fragment: Fragment) {
            fragment.context?.let {
                it.setAvatarBorder(binding.imgChaAvater)
            }
           binding.imgStats.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArcadeLeaderBoardViewHolder {
        return ArcadeLeaderBoardViewHolder(
            ItemArcadeLeaderBoard2Binding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }

    /**
     * reset runs before bind so that no avatar border or hidden stats icon from a recycled row
     * carries over.
     */
    override fun onBindViewHolder(holder: ArcadeLeaderBoardViewHolder, position: Int) {
        list?.let {

            it[position]?.let {data->
                holder.reset(fragment)
                holder.bind(fragment, arcadeGame, data, requestManager, onclickListener,position)
            }
        }

    }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return list?.size ?: 0
    }

    /**
     * Adds the new items after the existing ones instead of replacing them, so it suits paging.
     * notifyDataSetChanged redraws every row. If the list is null, nothing is added but the notify
     * call still runs.
     */
    fun refreshAdapter(newList: List<LeaderBoardData>){
        list?.addAll(newList)
        notifyDataSetChanged()
    }
}
