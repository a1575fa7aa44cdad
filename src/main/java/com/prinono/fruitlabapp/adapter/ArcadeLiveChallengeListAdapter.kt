/*
 * Shows arcade challenges in a RecyclerView and sends every tap to one callback, together with an
 * ArcadeClickType that says which control was tapped. Rows are recycled, so onBindViewHolder first
 * calls resetView to restore the default button and error visibility and then calls bind, which
 * changes them to suit the challenge's status and the signed-in user. The adapter keeps the
 * caller's MutableList and changes it in place through addItems, removeItem and replaceItem. Each
 * of these calls the matching RecyclerView notify method so the rows shown stay in step with the
 * list.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.ItemArcadePublicNewChallengeBinding
import com.prinono.fruitlabapp.model.arcade.ChallengeBean
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.ChallengeStatus
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.setAvatarBorder

class ArcadeLiveChallengeListAdapter(
    private val fragment: Fragment,
    private val reqManager: RequestManager,
    private val list: MutableList<ChallengeBean>,
    private val onclickListener: (challengeData: ChallengeBean, type: ArcadeClickType) -> Unit
) :
    RecyclerView.Adapter<ArcadeLiveChallengeListAdapter.LiveChallengeViewHolder>() {
    class LiveChallengeViewHolder(val binding: ItemArcadePublicNewChallengeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets up one row from a ChallengeBean: text, images and click handlers. Which of accept,
         * cancel or the error panel shows depends on isError and challengeStatus.
         */
        fun bind(
            fragment: Fragment,
            item: ChallengeBean,
            reqManager: RequestManager,
            onclickListener: (challengeData: ChallengeBean, type: ArcadeClickType) -> Unit
        ) {

            binding.playerInfo.txtChallenger.text = item.challenger_display_name
            // This is checked apart from the status switch, so an error row can still get its
            // buttons from the status branch below.
            if (item.isError) {
                binding.btnAccept.visibility = View.GONE
                binding.rlError.visibility = View.VISIBLE
                binding.txtError.text = item.message
            }

            when (item.challengeStatus) {
                ChallengeStatus.AWAITING_OPPONENT_FOR_ACCEPTANCE.status -> {
                    val challenger_userid = item.challenger_userid
                    // If the challenger is the signed-in user, the row is their own challenge and
                    // offers cancel instead of accept. A null context or null user never matches,
                    // because challenger_userid is already known to be non-null here.
                    if (challenger_userid != null && challenger_userid == fragment.context?.getUser()?.userid) {
                        binding.btnAccept.visibility = View.GONE
                        binding.btnCancel.visibility = View.VISIBLE
                        binding.btnCancel.setOnClickListener {
                            onclickListener.invoke(item, ArcadeClickType.CANCEL)
                        }
                    } else {
                        binding.btnAccept.visibility = View.VISIBLE
                        binding.btnCancel.visibility = View.GONE
                        binding.btnAccept.apply {
                            // With no signed-in user, the accept button becomes a yellow "sign in"
                            // button that sends SIGN_IN instead of ACCEPT.
                            if (fragment.context?.getUser() == null) {
                                //signin
                                fragment.context?.let {
                                    setBackgroundTintList(ContextCompat.getColorStateList(it, R.color.yellow))
                                }
                                text = fragment.getString(R.string.sign_in)
                                setOnClickListener {
                                    onclickListener.invoke(item, ArcadeClickType.SIGN_IN)
                                }
                            } else {
                                //accept
                                setOnClickListener {
                                    onclickListener.invoke(item, ArcadeClickType.ACCEPT)
                                }

                            }
                        }
                    }
                }
                // A cancelled or already accepted challenge can't be acted on, so the accept
                // button is hidden and the item's message is shown instead.
                ChallengeStatus.CANCELLED_BY_CHALLENGER.status,
                ChallengeStatus.CHALLENGE_ACCEPTED_BY_OPPONENT.status -> {
                    binding.btnAccept.visibility = View.GONE
                    binding.rlError.visibility = View.VISIBLE
                    binding.txtError.text = item.message
                }
            }

            reqManager.load(item.challenger_user_image)
                .error(R.drawable.user_profile_normal)
                .placeholder(R.drawable.user_profile_normal)
                .into(binding.playerInfo.imgChaAvater)
            // A default border drawable is loaded first, then setAvatarBorder is called with the
            // challenger's user type.
            reqManager.load(R.drawable.blue_1_master)
                .into(binding.playerInfo.imgChaBorder)

            fragment.context?.let {
                it.setAvatarBorder(
                    binding.playerInfo.imgChaAvater,
                    binding.playerInfo.imgChaBorder,
                    binding.playerInfo.txtChallenger,
                    item.challenger_user_type,
                    reqManager
                )
            }
            binding.imgBgGame.setOnClickListener {
                onclickListener.invoke(item, ArcadeClickType.GAME)
            }
            reqManager.load(item.gameLogo).into(binding.imgBgGame)

            binding.txtPipsForWinnning.text = item.pipsForWinning.toString()
            binding.txtPipsToChallenge.text = item.pipsToChallenge.toString()
            // Makes the reference text from the id with an "A" prefix; for example, id 42 shows as
            // "A42".
            binding.txtRef.text = String.format("A${item.id}")

            binding.playerInfo.imgPlayerInfo.visibility = View.GONE
            binding.playerInfo.imgPlayerInfo1.visibility = View.VISIBLE
            // The info icon and the avatar both send OPPONENT_INFO.
            binding.playerInfo.imgPlayerInfo1.setOnClickListener {
                onclickListener.invoke(item, ArcadeClickType.OPPONENT_INFO)
            }
            binding.playerInfo.imgChaAvater.setOnClickListener {
                onclickListener.invoke(item, ArcadeClickType.OPPONENT_INFO)
            }
        }

        /**
         * Puts back the default visibility (accept shown, cancel and error hidden) so a recycled
         * row doesn't keep the state of the challenge it showed before.
         */
        fun resetView(fragment: Fragment) {

            fragment.context?.setAvatarBorder(
                binding.playerInfo.imgChaAvater
            )

            binding.btnAccept.visibility = View.VISIBLE
            binding.btnCancel.visibility = View.GONE
            binding.rlError.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveChallengeViewHolder {
        val binding: ItemArcadePublicNewChallengeBinding =
            ItemArcadePublicNewChallengeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return LiveChallengeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LiveChallengeViewHolder, position: Int) {
        // The reset must come before bind, because bind only changes the visibility that its
        // status branches touch.
        holder.resetView(fragment)
        list[position]?.let {
            holder.bind(fragment, it, reqManager, onclickListener)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Adds a later page below the rows already shown.
     */
    fun addItems(items: List<ChallengeBean>) {
        list.addAll(items)
        // Only rows were added at the end, but this still redraws every row.
        notifyDataSetChanged()
    }

    fun removeItem(cb: ChallengeBean) {
        // Finds the row by == (ChallengeBean's equals), and uses that same index for both the
        // removal and the notification.
        val index = list.indexOfFirst {
            it == cb
        }
        list.removeAt(index)
        notifyItemRemoved(index)
    }

    fun replaceItem(oldData: ChallengeBean?, data: ChallengeBean?) {
        // Does nothing unless both the old and the new bean are non-null. The new bean takes the
        // old one's place and only that row is redrawn.
        if (data != null) oldData?.let {
            val index = list.indexOf(oldData)
            list[index] = data
            notifyItemChanged(index)
        }
    }
}
