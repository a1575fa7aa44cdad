/*
 * Shows a ranked XP leaderboard in a RecyclerView, where each row can expand to reveal an extra
 * panel. The adapter inflates one row binding per holder and hands each non-null bean, its
 * position, the image loader and the click callback to the holder's onBind. The expanded or
 * collapsed state lives on the bean in viewState, so a recycled holder redraws whatever state that
 * bean last had. The arrow click flips the state through the show and hide methods, which write it
 * back to the bean, and taps on the stats icon or avatar go to the caller as OPPONENT_INFO.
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
import com.prinono.fruitlabapp.databinding.ItemArcadeLeaderBoardResultBinding
import com.prinono.fruitlabapp.model.arcade.XpLeaderBoardResultBean
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.ViewState
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.setAvatarBorder

/**
 * Both the list and its entries may be null: a null list gives zero rows, and a null entry is
 * skipped at bind time, so that holder keeps whatever it showed before.
 */
class XpLeaderBoardResultAdapter(
    private val fragment: Fragment,
    private val list: List<XpLeaderBoardResultBean?>?,
    private val reqManager: RequestManager,
    private val onClickListener: (XpLeaderBoardResultBean, ArcadeClickType) -> Unit,
) : RecyclerView.Adapter<XpLeaderBoardResultAdapter.XpLeaderBoardViewHolder>() {
    class XpLeaderBoardViewHolder(val binding: ItemArcadeLeaderBoardResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(
            fragment: Fragment,
            item: XpLeaderBoardResultBean,
            position: Int,
            reqManager: RequestManager,
            onClickListener: (XpLeaderBoardResultBean, ArcadeClickType) -> Unit,
        ) {
            // Restore the expanded or collapsed state of a recycled row
            if (item.viewState == null)
                // A bean with no state starts collapsed, so the arrow handler's CLOSED check opens
                // it on the first tap.
                item.viewState = ViewState.CLOSED
            if (item.viewState == ViewState.CLOSED) {
                binding.apply {
                    clExtendedView.visibility = View.GONE
                    line1.visibility = View.GONE
                    // A collapsed row uses 90 degrees and an expanded one uses -90, the same
                    // targets the two animate methods rotate to, so a rebind matches a finished
                    // animation.
                    imgDownArrow.rotation = 90F
                    // Colours and backgrounds are applied only while the fragment has a context,
                    // because requireContext throws once the fragment is detached.
                    fragment.context?.let {
                        imgDownArrow.setColorFilter(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.captionGray2
                            ), android.graphics.PorterDuff.Mode.SRC_IN
                        )
                        constraintLayout3.background =
                            ContextCompat.getDrawable(
                                fragment.requireContext(), R.drawable.arcade_card_border
                            )
                    }
                }
            } else {
                binding.apply {
                    // Any running fade on this recycled view is stopped before alpha and
                    // visibility are forced. Otherwise an unfinished animation could leave the
                    // panel half transparent or hidden.
                    clExtendedView.animate().cancel()
                    clExtendedView.alpha = 1f
                    clExtendedView.visibility = View.VISIBLE
                    line1.visibility = View.VISIBLE
                    imgDownArrow.rotation = -90F
                    fragment.context?.let {
                        imgDownArrow.setColorFilter(
                            ContextCompat.getColor(
                                fragment.requireContext(), R.color.green2
                            ), android.graphics.PorterDuff.Mode.SRC_IN
                        )
                        constraintLayout3.background =
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.arcade_border_active
                            )
                    }
                }
            }
            // When pipsWon is null, the text is set to null, which clears any value left from a
            // recycled row.
            binding.txtXpPrize.text = item.pipsWon?.let { it.decimalFormatter() }
            binding.txtMode.text = item.gameMode
            binding.txtGame.text = item.gameName.toString()
            binding.txtTotalPlayed.text = item.totalGamePlayed.toString()
            binding.txtScore.text = item.gameHighestScore.toString()
            // The rank shown is the adapter position plus one, so the first row reads 1.
            binding.txtSno.text = (position + 1).toString()
            fragment.context?.let {
                it.setAvatarBorder(
                    binding.imgChaAvater,
                    binding.imgAvatarAnimBorder,
                    userType = item.userType,
                    requestManager = reqManager
                )
            }
            // Glide is tied to the fragment's lifecycle, and the same default profile image is
            // shown while loading and on failure.
            GlideApp.with(fragment).load(item.userImage)
                .error(R.drawable.user_profile_normal)
                .placeholder(R.drawable.user_profile_normal).into(binding.imgChaAvater)
            // Listeners are reassigned on every bind so they capture the current item, not the
            // bean this holder showed before.
            binding.imgStats.setOnClickListener {
                onClickListener.invoke(item, ArcadeClickType.OPPONENT_INFO)
            }
            binding.imgChaAvater.setOnClickListener {
                onClickListener.invoke(item, ArcadeClickType.OPPONENT_INFO)
            }
            // The branch reads viewState at tap time, so repeated taps alternate between opening
            // and closing.
            binding.imgDownArrow.setOnClickListener {
                if (item.viewState == ViewState.CLOSED) {
                    animateAndShowFullView(item, fragment)
                } else {
                    animateAndHideFullView(item, this.itemView, fragment)
                }
            }
        }

        private fun animateAndShowFullView(
            item: XpLeaderBoardResultBean?,
            fragment: Fragment,
        ) {
            // Alpha is set to 0 before the 400 ms animation, so the panel fades in from fully
            // transparent.
            binding.clExtendedView.apply {
                visibility = View.VISIBLE
                alpha = 0f
            }.animate()?.apply {
                duration = 400
                alpha(1f)
                // This clears the end listener the hide path may have left on this view's
                // animator. Otherwise that listener could set the panel GONE after it has been
                // shown.
                setListener(null)
            }
            binding.line1.apply {
                visibility = View.VISIBLE
            }
            fragment.context?.let {
                binding.imgDownArrow.setColorFilter(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.green2
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.constraintLayout3.background =
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.arcade_border_active
                    )
            }
            binding.imgDownArrow.animate()?.apply {
                duration = 400
                rotation(-90f)
            }
            // The state is stored right away, not when the animation ends, so a rebind during the
            // fade shows the row expanded.
            item?.viewState = ViewState.OPENED
        }

        private fun animateAndHideFullView(
            item: XpLeaderBoardResultBean?,
            itemView: View,
            fragment: Fragment,
        ) {
            // The panel stays visible while it fades and is set GONE only in onAnimationEnd, so
            // the row does not shrink before the fade finishes.
            binding.clExtendedView.animate()?.apply {
                alpha(0f)
                duration = 400
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.clExtendedView.visibility = View.GONE
                        binding.line1.apply {
                            visibility = View.GONE
                        }
                    }
                })
            }
            fragment.context?.let {
                binding.imgDownArrow.setColorFilter(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.captionGray2
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.constraintLayout3.background =
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.arcade_card_border
                    )
            }
            binding.imgDownArrow.animate()?.apply {
                duration = 400
                rotation(90f)
            }
            // The bean is marked CLOSED at once, although the panel becomes GONE only 400 ms
            // later.
            item?.viewState = ViewState.CLOSED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XpLeaderBoardViewHolder {
        // The parent is passed for layout params but not attached, because RecyclerView adds the
        // row view itself.
        val binding = ItemArcadeLeaderBoardResultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return XpLeaderBoardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: XpLeaderBoardViewHolder, position: Int) {
        list?.get(position)?.let {
            // The position is passed through so onBind can number the row.
            holder.onBind(fragment, it, position, reqManager, onClickListener)
        }
    }

    override fun getItemCount() = list?.size ?: 0
}
