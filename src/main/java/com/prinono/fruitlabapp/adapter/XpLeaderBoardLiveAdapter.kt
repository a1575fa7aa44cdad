/*
 * Shows a live XP leaderboard as RecyclerView rows, each with a score, game mode, times played, a
 * 1-based rank, an avatar and a panel that can be opened or closed. The adapter passes each bean
 * to its view holder. The holder reads and writes the bean's viewState, so the open or closed
 * state stays with the data when views are recycled. onBind draws the stored state at once, with
 * no animation. A tap on the arrow animates to the other state and saves it. Taps on the avatar or
 * the stats icon go back through the caller's callback.
 */
package com.prinono.fruitlabapp.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.ItemArcadeLeaderBoardLiveBinding
import com.prinono.fruitlabapp.model.arcade.LeaderBoardLiveBean
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.ViewState
import com.prinono.fruitlabapp.utility.setAvatarBorder

/**
 * A null list is not an error; it shows as an empty board.
 */
class XpLeaderBoardLiveAdapter(
    private val fragment: Fragment,
    private val list: List<LeaderBoardLiveBean>?,
    private val reqManager: RequestManager,
    private val onClickListener: (LeaderBoardLiveBean, ArcadeClickType) -> Unit,
) :
    RecyclerView.Adapter<XpLeaderBoardLiveAdapter.XpLeaderBoardLiveViewHolder>() {

    class XpLeaderBoardLiveViewHolder(val binding: ItemArcadeLeaderBoardLiveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun onBind(
            fragment: Fragment,
            item: LeaderBoardLiveBean,
            position: Int,
            onClickListener: (LeaderBoardLiveBean, ArcadeClickType) -> Unit,
            reqManager: RequestManager,
        ) {
            // A new bean has no state yet, so it starts closed. Later binds then read a definite
            // value.
            if (item.viewState == null) {
                item.viewState = ViewState.CLOSED
            }

            // The closed style is a gray arrow at 90 degrees and the plain card border. The open
            // style is a green arrow at -90 degrees and the active border.
            if (item.viewState == ViewState.CLOSED) {
                binding.clExtendedView.visibility = View.GONE
                binding.line1.visibility = View.GONE
                binding.imgDownArrow.rotation = 90f

                // requireContext throws when the fragment is detached, so the colour and border
                // are only set while a context exists.
                if (fragment.context != null) {
                    binding.imgDownArrow.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.captionGray2
                        ), android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    binding.constraintLayout3.background = ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.arcade_card_border
                    )
                }


            } else {
                // The listener is cleared before cancel because cancel still ends the animation. A
                // fade-out left over from animateAndHideFullView would otherwise run its end
                // callback and hide the panel that is shown just below.
                binding.clExtendedView.animate().setListener(null).cancel()
                binding.clExtendedView.alpha = 1f
                binding.clExtendedView.visibility = View.VISIBLE
                binding.line1.visibility = View.VISIBLE
                binding.imgDownArrow.rotation = -90f
                if (fragment.context != null) {
                    binding.imgDownArrow.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.green2
                        ), android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    binding.constraintLayout3.background = ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.arcade_border_active
                    )
                }
            }
            binding.txtScore.text = item.score.toString()
            binding.txtMode.text = item.gameMode
            binding.txtTotalPlayed.text = item.totalPlayed.toString()
            // The rank comes from the adapter position, so position 0 shows as "1". It does not
            // come from any field of the bean.
            binding.txtSno.text = (position + 1).toString()

            //setting userImage
            fragment.context?.let {
                it.setAvatarBorder(
                    binding.imgChaAvater,
                    binding.imgAvatarAnimBorder,
                    userType = item.usertype,
                    requestManager = reqManager
                )
            }
            // Glide loads the user image into the same view that setAvatarBorder was given. The
            // default profile drawable shows while the image loads and also if the load fails.
            GlideApp.with(fragment)
                .load(item.userimage)
                .error(R.drawable.user_profile_normal)
                .placeholder(R.drawable.user_profile_normal)
                .into(binding.imgChaAvater)


            // The stats icon and the avatar send the same OPPONENT_INFO event with this row's
            // bean.
            binding.imgStats.setOnClickListener {
                onClickListener.invoke(item, ArcadeClickType.OPPONENT_INFO)
            }

            binding.imgChaAvater.setOnClickListener {
                onClickListener.invoke(item, ArcadeClickType.OPPONENT_INFO)
            }

            binding.imgDownArrow.setOnClickListener {

                // The bean's stored state decides the toggle direction, not the view's visibility.
                // The panel can still be visible while it fades out, even though the bean is
                // already CLOSED.
                if (item.viewState == ViewState.CLOSED) {
                    animateAndShowFullView(item, this.itemView, fragment)
                } else {
                    animateAndHideFullView(item, this.itemView, fragment)

                }

            }

        }


        @SuppressLint("SetTextI18n")
        private fun animateAndShowFullView(
            item: LeaderBoardLiveBean,
            itemView: View,
            fragment: Fragment,
        ) {

            // The panel is made visible at alpha 0 first, so it fades in instead of appearing
            // suddenly.
            binding.clExtendedView.visibility = View.VISIBLE
            binding.clExtendedView.alpha = 0f
            // setListener(null) removes the hide listener that the view's animator may still hold.
            // Without it, the end of this fade-in would set the panel back to GONE.
            binding.clExtendedView.animate()
                .setDuration(400)
                .alpha(1f)
                .setListener(null)
            binding.line1.visibility = View.VISIBLE
            if (fragment.context != null) {
                binding.imgDownArrow.setColorFilter(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.green2
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.constraintLayout3.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.arcade_border_active
                )
            }

            binding.imgDownArrow.animate().setDuration(400).rotation(-90f)
            // The state is saved straight away, without waiting for the animation, so a rebind
            // during the animation draws the open layout.
            item.viewState = ViewState.OPENED

        }


        @SuppressLint("SetTextI18n")
        private fun animateAndHideFullView(item: LeaderBoardLiveBean, itemView: View,
                                           fragment: Fragment,) {
            // The panel fades to alpha 0 over 400 ms, and only then is it collapsed. This stops
            // the row from shrinking before the fade has finished.
            binding.clExtendedView.animate()
                .alpha(0f)
                .setDuration(400)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Setting GONE removes the panel and divider from the layout, so the row
                        // goes back to its closed height.
                        binding.clExtendedView.visibility = View.GONE
                        binding.line1.visibility = View.GONE
                    }
                })

            if (fragment.context != null) {
                binding.imgDownArrow.setColorFilter(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.captionGray2
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.constraintLayout3.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.arcade_card_border
                )
            }
            binding.imgDownArrow.animate().setDuration(400).rotation(90f)

            // CLOSED is set before the fade ends. A quick second tap therefore calls
            // animateAndShowFullView, which replaces this listener and shows the panel again.
            item.viewState = ViewState.CLOSED


        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): XpLeaderBoardLiveViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return XpLeaderBoardLiveViewHolder(
            ItemArcadeLeaderBoardLiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holderLive: XpLeaderBoardLiveViewHolder,
        position: Int,
    ) {
        // With a null list nothing is bound. getItemCount returns 0 in that case, so this point is
        // not reached.
        list?.get(position)?.let { holderLive.onBind(fragment, it, position, onClickListener, reqManager) }

    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return list?.size ?: 0
    }
}
