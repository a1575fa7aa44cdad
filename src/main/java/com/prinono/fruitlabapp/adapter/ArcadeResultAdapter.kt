/*
 * Binds finished arcade challenges into expandable result cards in a RecyclerView, laying out the
 * scores, the game and the two players' avatars according to the stored challenge status. For each
 * row the adapter first restores the holder's default winner/loser styling with resetView and then
 * fills it with onBind. onBind keeps each card's open or closed state on the ResultBean itself and
 * draws it without animation, while a tap on the arrow runs the animated toggle and flips that
 * state. Avatar slots are filled by setUserDataToFirstPosition for a win and inline for a tie, and
 * every avatar or stats tap is reported through the supplied callback with an ArcadeClickType.
 */
package com.prinono.fruitlabapp.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.ItemArcadeResultBinding
import com.prinono.fruitlabapp.model.arcade.ResultBean
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.ChallengeStatus
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.ViewState
import com.prinono.fruitlabapp.utility.getDpFromNumber
import com.prinono.fruitlabapp.utility.getIntDpFromNumber
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.setAvatarBorder
import timber.log.Timber

/**
 * Adapter over a possibly null list of results; the fragment supplies the context for colours,
 * drawables and strings, and the Glide RequestManager loads every image shown in a row.
 */
class ArcadeResultAdapter(
    private val fragment: Fragment,
    private val list: List<ResultBean>?,
    private val requestManager: RequestManager,
    private val onClickListener: (ResultBean, ArcadeClickType) -> Unit,
): RecyclerView.Adapter<ArcadeResultAdapter.ArcadeResultViewHolder>() {

    /**
     * Inflates a fresh card binding without attaching it to the parent, since RecyclerView
     * attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArcadeResultViewHolder {
        return ArcadeResultViewHolder(ItemArcadeResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * resetView runs before onBind on every bind because holders are recycled, so a card that last
     * showed a tie would otherwise keep its greyed labels and thin strokes.
     */
    override fun onBindViewHolder(holder: ArcadeResultViewHolder, position: Int) {
        holder.resetView(fragment)
        list?.get(position)?.let { it ->
            holder.onBind(fragment, it, requestManager, onClickListener)
        }
    }

    /**
     * A null list is treated as empty, so the adapter shows no rows instead of failing.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    /**
     * Holds one card binding and owns all of its drawing: the collapsed or expanded section, the
     * score line and the two avatar pairs (imgUser/imgOpponent and imgUser1/imgOpponent1) together
     * with their stats views.
     */
    class ArcadeResultViewHolder(
        private val binding: ItemArcadeResultBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Redraws the whole card from the item, first the expand state, then the game details,
         * then the score ordering, then the avatars chosen by the challenge status.
         */
        fun onBind(
            fragment: Fragment, item: ResultBean,
            reqManager: RequestManager, onClickListener: (ResultBean, ArcadeClickType) -> Unit,
        ) {
            // A missing state counts as collapsed, and because the value is written back to the
            // item, later binds and the arrow toggle read the same value.
            if (item.viewState == null) item.viewState = ViewState.CLOSED

            // State is applied instantly here with no animation, so a scrolled-back card looks the
            // same as when it was left; the arrow points at 90 degrees when collapsed and at -90
            // when expanded.
            if (item.viewState == ViewState.CLOSED) {
                binding.clExtendedView.visibility = View.GONE
                binding.line1.visibility = View.GONE
                binding.imgDownArrow.rotation = 90f
                // Colour and background are only set while the fragment has a context; a detached
                // fragment skips them and keeps whatever the recycled view already had.
                if (fragment.context != null) {
                    binding.imgDownArrow.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.captionGray2
                        ), PorterDuff.Mode.SRC_IN
                    )
                    binding.constraintLayout3.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.arcade_card_border)
                }
            } else {
                // The listener is removed before cancel because cancelling a running hide fade
                // would otherwise fire its end callback and set the section back to GONE right
                // after this bind shows it.
                binding.clExtendedView.animate().setListener(null).cancel()
                binding.clExtendedView.alpha = 1f
                binding.clExtendedView.visibility = View.VISIBLE
                binding.line1.visibility = View.VISIBLE
                binding.imgDownArrow.rotation = -90f
                if (fragment.context != null) {
                    binding.imgDownArrow.setColorFilter(
                        ContextCompat.getColor(fragment.requireContext(), R.color.green2),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.constraintLayout3.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.arcade_border_active)
                }
            }

            // The listener is set again on every bind, so it always acts on the item currently
            // bound, and it reads viewState at tap time to choose between the two animated paths.
            binding.imgDownArrow.setOnClickListener {
               if (item.viewState == ViewState.CLOSED) {
                   animateAndShowFullView(item, fragment)
               }  else {
                   animateAndHideFullView(item, fragment)
               }
            }

              // The game logo goes through Glide into imgGame; no error or placeholder image is
              // set for it, unlike the avatars.
              reqManager.load(item.gameLogo).into(binding.imgGame)

                // The reference shows the item id with an A in front, so id 42 reads as A42.
                binding.txtRef.text = String.format("A${item.id}")
                binding.txtPipsForWinnning.text = item.pipsForWinning.toString()
                binding.txtPipsToChallenge.text = item.pipsToChallenge.toString()
                binding.txtGame.text = item.gameName
                binding.txtDate.text = Utils.dateFormatter(item.challengeStartDate, "dd MMM yyyy", "yyyy-MM-dd hh:mm:ss")
                binding.txtType.text = item.challengeType
                binding.imgGame.setOnClickListener {
                    onClickListener(item, ArcadeClickType.GAME)
                }
               // The higher score always goes into the first score slot with missing scores
               // counted as 0, so challenger 3 against challengee 7 shows 7 then 3.
               if ((item.challegeeScore ?: 0) > (item.challengerScore ?: 0)) {
                    binding.txtP1Score.text = item.challegeeScore.toString()
                    binding.txtP2Score.text = item.challengerScore.toString()
               } else {
                   binding.txtP1Score.text = item.challengerScore.toString()
                   binding.txtP2Score.text = item.challegeeScore.toString()
               }

               // On equal scores, including both missing, the challenger's score goes first, so 5
               // and 5 shows challenger then challengee; a null score prints as the text null.
               if ((item.challegeeScore ?: 0) == (item.challengerScore ?: 0)) {
                   binding.txtP1Score.text = item.challengerScore.toString()
                   binding.txtP2Score.text = item.challegeeScore.toString()
               }

               // Only these three status values change the avatars; any other status leaves them
               // as resetView set them, with no avatar images loaded in this bind.
               when (item.challengeStatus) {
                   ChallengeStatus.WON_BY_CHALLENGER.status -> {
                       // These log lines only report ids for debugging and do not affect what is
                       // drawn.
                       Timber.i("Is user challenger ${item.userId?.equals(fragment.context?.getUser()?.userid) ?: false}")
                       Timber.i("User id ${item.userId} Opponent id - ${item.opponentId}")
                       Timber.i("Device User id ${fragment.context?.getUser()?.userid}")
                       // A challenger win passes true, which keeps the challenger in the first
                       // (winner) slot of both avatar pairs.
                       setUserDataToFirstPosition(true,item, reqManager, onClickListener)
                   }
                   ChallengeStatus.WON_BY_OPPONENT.status -> {
                       Timber.i("Is user opponent ${item.opponentId == fragment.context?.getUser()?.userid ?: false}")
                       Timber.i("User id ${item.userId} Opponent id - ${item.opponentId}")
                       Timber.i("Device User id ${fragment.context?.getUser()?.userid}")
                       // An opponent win passes false, which swaps the pair so the opponent sits
                       // in the winner slot.
                       setUserDataToFirstPosition(false,item, reqManager, onClickListener)
                   }
                   // A tie undoes the winner styling from resetView: both labels show the drawn
                   // text, the winner label turns grey and imgUser1's stroke drops from 3dp green
                   // to 1dp grey.
                   ChallengeStatus.MATCH_TIE.status -> {
                       fragment.context?.let {
                           binding.lblWinner.text = fragment.getString(R.string.drawn)
                           binding.lblWinner.setTextColor(ContextCompat.getColor(it, R.color.captionGray2))
                           binding.lblLoser.text = fragment.getString(R.string.drawn)
                           binding.imgUser1.strokeWidth = getDpFromNumber(1)
                           binding.imgUser1.strokeColor = ContextCompat.getColorStateList(it, R.color.strokeGray)
                           binding.imgUser1.setPadding(1.getIntDpFromNumber(), 1.getIntDpFromNumber(), 1.getIntDpFromNumber(), 1.getIntDpFromNumber())
                       }
                       // Opponent avatars are shown at full opacity, where resetView had dimmed
                       // them to 0.3, so neither player looks like the loser.
                       binding.imgOpponent.alpha = 1f
                       binding.imgOpponent1.alpha = 1f
                       // In a tie the challenger always fills the imgUser slots and the opponent
                       // the imgOpponent slots, each with the default profile picture while
                       // loading or on error.
                       reqManager.load(item.opponentImage)
                           .error(R.drawable.user_profile_normal)
                           .placeholder(R.drawable.user_profile_normal)
                           .into(binding.imgOpponent)
                       reqManager.load(item.challenger_user_image)
                           .error(R.drawable.user_profile_normal)
                           .placeholder(R.drawable.user_profile_normal)
                           .into(binding.imgUser)
                       reqManager.load(item.challenger_user_image)
                           .error(R.drawable.user_profile_normal)
                           .placeholder(R.drawable.user_profile_normal)
                           .into(binding.imgUser1)
                       reqManager.load(item.opponentImage)
                           .error(R.drawable.user_profile_normal)
                           .placeholder(R.drawable.user_profile_normal)
                           .into(binding.imgOpponent1)
                       // Every avatar and its stats view reports the player it shows, so the click
                       // type follows the picture and not the slot.
                       binding.imgOpponentStats1.setOnClickListener {
                           onClickListener(item, ArcadeClickType.OPPONENT)
                       }
                       binding.imgOpponent1.setOnClickListener {
                           onClickListener(item, ArcadeClickType.OPPONENT)
                       }
                       binding.imgUserStats1.setOnClickListener {
                           onClickListener(item, ArcadeClickType.CHALLENGER)
                       }
                       binding.imgUser1.setOnClickListener {
                           onClickListener(item, ArcadeClickType.CHALLENGER)
                       }
                       binding.imgOpponentStats.setOnClickListener {
                           onClickListener(item, ArcadeClickType.OPPONENT)
                       }
                       binding.imgOpponent.setOnClickListener {
                           onClickListener(item, ArcadeClickType.OPPONENT)
                       }
                       binding.imgUserStats.setOnClickListener {
                           onClickListener(item, ArcadeClickType.CHALLENGER)
                       }
                       binding.imgUser.setOnClickListener {
                           onClickListener(item, ArcadeClickType.CHALLENGER)
                       }
                   }
               }
        }

        // Puts the winner in the first slot: the challenger when wonByDeviceUser is true, otherwise the opponent.
        private fun setUserDataToFirstPosition(
            wonByDeviceUser : Boolean,
            item: ResultBean, reqManager: RequestManager,
            onClickListener: (ResultBean, ArcadeClickType) -> Unit
        ) {
            // Both avatar pairs get the same arrangement, so the collapsed and the expanded
            // sections agree on who is in the first slot.
            if(wonByDeviceUser) {
                reqManager.load(item.challenger_user_image)
                    .error(R.drawable.user_profile_normal)
                    .placeholder(R.drawable.user_profile_normal)
                    .into(binding.imgUser)
                reqManager.load(item.opponentImage)
                    .error(R.drawable.user_profile_normal)
                    .placeholder(R.drawable.user_profile_normal)
                    .into(binding.imgOpponent)
                binding.imgOpponentStats.setOnClickListener {
                    onClickListener(item, ArcadeClickType.OPPONENT)
                }
                binding.imgOpponent.setOnClickListener {
                    onClickListener(item, ArcadeClickType.OPPONENT)
                }
                binding.imgUserStats.setOnClickListener {
                    onClickListener(item, ArcadeClickType.CHALLENGER)
                }
                binding.imgUser.setOnClickListener {
                    onClickListener(item, ArcadeClickType.CHALLENGER)
                }

                reqManager.load(item.challenger_user_image)
                    .error(R.drawable.user_profile_normal)
                    .placeholder(R.drawable.user_profile_normal)
                    .into(binding.imgUser1)
                reqManager.load(item.opponentImage)
                    .error(R.drawable.user_profile_normal)
                    .placeholder(R.drawable.user_profile_normal)
                    .into(binding.imgOpponent1)
                binding.imgOpponentStats1.setOnClickListener {
                    onClickListener(item, ArcadeClickType.OPPONENT)
                }
                binding.imgOpponent1.setOnClickListener {
                    onClickListener(item, ArcadeClickType.OPPONENT)
                }
                binding.imgUserStats1.setOnClickListener {
                    onClickListener(item, ArcadeClickType.CHALLENGER)
                }
                binding.imgUser1.setOnClickListener {
                    onClickListener(item, ArcadeClickType.CHALLENGER)
                }
            }  else {
                // In the swapped layout the imgUser slots show the opponent, so their taps report
                // OPPONENT and the imgOpponent slots report CHALLENGER, matching the picture
                // shown.
                reqManager.load(item.opponentImage)
                    .error(R.drawable.user_profile_normal)
                    .placeholder(R.drawable.user_profile_normal)
                    .into(binding.imgUser)
                reqManager.load(item.challenger_user_image)
                    .error(R.drawable.user_profile_normal)
                    .placeholder(R.drawable.user_profile_normal)
                    .into(binding.imgOpponent)

                binding.imgOpponentStats.setOnClickListener {
                    onClickListener(item, ArcadeClickType.CHALLENGER)
                }
                binding.imgUserStats.setOnClickListener {
                    onClickListener(item, ArcadeClickType.OPPONENT)
                }
                binding.imgOpponent.setOnClickListener {
                    onClickListener(item, ArcadeClickType.CHALLENGER)
                }
                binding.imgUser.setOnClickListener {
                    onClickListener(item, ArcadeClickType.OPPONENT)
                }

                reqManager.load(item.opponentImage)
                    .error(R.drawable.user_profile_normal)
                    .placeholder(R.drawable.user_profile_normal)
                    .into(binding.imgUser1)
                reqManager.load(item.challenger_user_image)
                    .error(R.drawable.user_profile_normal)
                    .placeholder(R.drawable.user_profile_normal)
                    .into(binding.imgOpponent1)
                binding.imgOpponentStats1.setOnClickListener {
                    onClickListener(item, ArcadeClickType.CHALLENGER)
                }
                binding.imgUserStats1.setOnClickListener {
                    onClickListener(item, ArcadeClickType.OPPONENT)
                }
                binding.imgOpponent1.setOnClickListener {
                    onClickListener(item, ArcadeClickType.CHALLENGER)
                }
                binding.imgUser1.setOnClickListener {
                    onClickListener(item, ArcadeClickType.OPPONENT)
                }
            }
        }

        /**
         * Expands the card with a 400 ms fade-in of the extra section and a 400 ms arrow turn to
         * -90 degrees, then marks the item OPENED.
         */
        private fun animateAndShowFullView(item: ResultBean, fragment: Fragment) {
            // The section is made visible at alpha 0 before animating; a GONE view would not be
            // laid out or seen during the fade.
            binding.clExtendedView.visibility = View.VISIBLE
            binding.line1.visibility = View.VISIBLE
            binding.clExtendedView.alpha = 0f
            binding.clExtendedView.animate()?.apply {
                duration = 400
                alpha(1f)
            }?.setListener(null)
            if (fragment.context != null) {
                binding.imgDownArrow.setColorFilter(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.green2
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.constraintLayout3.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.arcade_border_active
                )
            }
            binding.imgDownArrow.animate()?.run {
                duration = 400
                rotation(-90f)
            }
            // The state is written at the start of the animation, so a rebind during the fade
            // already draws the card expanded.
            item.viewState = ViewState.OPENED
        }

        /**
         * Collapses the card: the extra section fades out over 400 ms and becomes GONE only when
         * the fade ends, while the divider hides at once and the arrow turns back to 90 degrees.
         */
        private fun animateAndHideFullView(item: ResultBean, fragment: Fragment) {
            binding.clExtendedView.animate()?.apply {
                alpha(0f)
                duration = 400
            }?.setListener(object : AnimatorListenerAdapter() {
                // GONE is set in the end callback so the section stays laid out while it fades;
                // setting it at once would cut the fade off.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.clExtendedView.visibility = View.GONE
                }
            })
            binding.line1.visibility = View.GONE
            if (fragment.context != null) {
                binding.imgDownArrow.setColorFilter(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.captionGray2
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.constraintLayout3.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.arcade_card_border
                )
            }
            binding.imgDownArrow.animate()?.run {
                duration = 400
                rotation(90f)
            }
            // Marking CLOSED right away means a second tap during the fade starts the show path,
            // whose null listener keeps this callback from hiding the section again.
            item.viewState = ViewState.CLOSED
        }

        /**
         * Restores the winner/loser defaults that the status branches in onBind rely on: opponent
         * avatars dimmed to 0.3, winner text in green, a 3dp green ring on imgUser1 and a 1dp grey
         * ring on imgUser.
         */
        fun resetView(fragment: Fragment) {
            // Everything is skipped when the fragment has no context, so a detached fragment
            // leaves the recycled card's previous styling.
            fragment.context?.let {
                fragment.context?.let {
                    setAvatarBorder(it,binding.imgUser)
                }
                fragment.context?.let {
                    setAvatarBorder(it,binding.imgOpponent)
                }
                binding.imgOpponent.alpha = 0.3f
                binding.lblWinner.text = fragment.context?.getString(R.string.winner)
                binding.lblWinner.setTextColor(ContextCompat.getColorStateList(it, R.color.green2))
                binding.lblLoser.text =  fragment.context?.getString(R.string.loser)
                binding.imgUser1.strokeWidth = getDpFromNumber(3)
                binding.imgUser1.strokeColor = ContextCompat.getColorStateList(it, R.color.green2)
                // Padding matches the stroke width, 3dp here and 1dp for imgUser, so each ring
                // sits at the edge of the view without covering the picture.
                binding.imgUser1.setPadding(3.getIntDpFromNumber(), 3.getIntDpFromNumber(), 3.getIntDpFromNumber(), 3.getIntDpFromNumber())
                binding.imgUser.strokeWidth = getDpFromNumber(1)
                binding.imgUser.strokeColor = ContextCompat.getColorStateList(it, R.color.strokeGray)
                binding.imgUser.setPadding(1.getIntDpFromNumber(), 1.getIntDpFromNumber(), 1.getIntDpFromNumber(), 1.getIntDpFromNumber())
                // imgOpponent1 is dimmed like imgOpponent; only the tie branch raises both back to
                // full opacity.
                binding.imgOpponent1.alpha = 0.3f
            }
        }
    }
}
