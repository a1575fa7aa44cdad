/*
 * Shows finished arcade challenges as a list: each row gets the game logo, a reference, pip
 * values, both players' names, avatars with borders and scores, and a highlight on the winning
 * score. onBindViewHolder first clears the recycled row with resetView, then fills it from the
 * ResultBean at that position. Every tap on a row goes to one callback, tagged with an
 * ArcadeClickType that says which part was tapped. The backing list is the caller's MutableList;
 * refreshAdapter adds to it and redraws every row, and a null list shows no rows.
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
import com.prinono.fruitlabapp.databinding.ItemArcadeNewResultBinding
import com.prinono.fruitlabapp.model.arcade.ResultBean
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.ChallengeStatus
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.setAvatarBorder
import timber.log.Timber

/**
 * The list is the caller's own MutableList, so refreshAdapter adds items to the caller's list as
 * well. If it is null, getItemCount returns 0 and refreshAdapter adds nothing.
 */
class ArcadeNewAllResultAdapter(
    private val fragment: Fragment,
    private val reqManager: RequestManager,
    private val list:MutableList<ResultBean>?,
    private val onClickListener: (ResultBean,ArcadeClickType)->Unit
) : RecyclerView.Adapter<ArcadeNewAllResultAdapter.ArcadeResultViewHolder>() {

    class ArcadeResultViewHolder(
        val binding: ItemArcadeNewResultBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on every bind, so a recycled row always reports the item it
         * shows now and not an earlier one.
         */
        fun onBind(
            fragment: Fragment,
            reqManager: RequestManager,
            item: ResultBean,
            onClickListener: (ResultBean, ArcadeClickType) -> Unit
        ) {

            reqManager.load(item.gameLogo).into(binding.imgBgGame)
            // The reference is the id with an "A" in front, so id 57 shows as "A57".
            binding.txtRef.text = String.format("A${item.id}")
            binding.txtPipsForWinnning.text = "${item.pipsForWinning}"
            binding.txtPipsToChallenge.text = "${item.pipsToChallenge}"
            binding.layoutPlayerInfo1.txtChallenger.text = item.challenger_display_name
            binding.layoutPlayerInfo2.txtChallenger.text = item.opponentDisplayName

            //Manage click action
            binding.imgBgGame.setOnClickListener {
                onClickListener.invoke(item, ArcadeClickType.GAME)
            }

            binding.btnReChallenge.setOnClickListener {
                onClickListener.invoke(item, ArcadeClickType.RE_CHALLENGE)
            }

            //showing avatar and borders on basis of user type
            fragment.context?.let { context ->
                setAvatarBorder(
                    context,
                    binding.layoutPlayerInfo1.imgChaAvater,
                    binding.layoutPlayerInfo1.imgChaBorder,
                    binding.layoutPlayerInfo1.txtChallenger,
                    item.challenger_user_type,
                    reqManager
                )
            }

            fragment.context?.let { context ->
                setAvatarBorder(
                    context,
                    binding.layoutPlayerInfo2.imgChaAvater,
                    binding.layoutPlayerInfo2.imgChaBorder,
                    binding.layoutPlayerInfo2.txtChallenger,
                    item.opponent_user_type,
                    reqManager
                )
            }


            // Show both scores and highlight the result
            binding.layoutPlayerInfo1.txtPScore.visibility = View.VISIBLE
            binding.layoutPlayerInfo2.txtPScore.visibility = View.VISIBLE
            // Scores go through decimalFormatter as strings, and a missing score is left
            // blank.
            binding.layoutPlayerInfo1.txtPScore.text =
                item.challengerScore?.let { decimalFormatter(it.toString()) } ?: ""
            // For example, a null challegeeScore with a challengerScore of 12 fills only the first
            // score and leaves the second empty.
            binding.layoutPlayerInfo2.txtPScore.text =
                item.challegeeScore?.let { decimalFormatter(it.toString()) } ?: ""

            // The status is compared against the status values of ChallengeStatus. Any other value
            // skips the stroke colour and leaves the score highlights as they were.
            when (item.challengeStatus) {
                ChallengeStatus.WON_BY_CHALLENGER.status -> {
                    // These three log lines only record the ids and do not change the view.
                    Timber.i("Is user challenger ${item.userId?.equals(fragment.context?.getUser()?.userid) == true}")
                    Timber.i("User id ${item.userId} Opponent id - ${item.opponentId}")
                    Timber.i("Device User id ${fragment.context?.getUser()?.userid}")
                    fragment.context?.let {
                        binding.constraintLayout3.setStrokeColor(
                            ContextCompat.getColor(
                                it,
                                R.color.white
                            )
                        )
                    }
                    // A challenger win passes true, which selects only the first player's score.
                    setResultStatusBorderForUser(Result.WIN, true)
                }

                ChallengeStatus.WON_BY_OPPONENT.status -> {
                    Timber.i("Is user opponent ${item.opponentId?.equals(fragment.context?.getUser()?.userid) == true}")
                    Timber.i("User id ${item.userId} Opponent id - ${item.opponentId}")
                    Timber.i("Device User id ${fragment.context?.getUser()?.userid}")
                    fragment.context?.let {
                        binding.constraintLayout3.setStrokeColor(
                            ContextCompat.getColor(
                                it,
                                R.color.white
                            )
                        )
                    }
                    // An opponent win reuses WIN with false, which selects only the second
                    // player's score.
                    setResultStatusBorderForUser(Result.WIN, false)
                }

                ChallengeStatus.MATCH_TIE.status -> {
                    // A tie selects both scores, and the null flag is not read.
                    setResultStatusBorderForUser(Result.DRAW, null)
                    fragment.context?.let {
                        binding.constraintLayout3.setStrokeColor(
                            ContextCompat.getColor(
                                it,
                                R.color.white
                            )
                        )
                    }
                }
            }

            setUserDataAndClickListeners(reqManager, item, onClickListener)
        }

        /**
         * WIN and LOSE set the two flags as opposites. Traced: WIN with true gives first = true,
         * second = false; WIN with false or null gives first = false, second = true; LOSE gives
         * the reverse of each. DRAW sets both to true.
         */
        private fun setResultStatusBorderForUser(res: Result, challengerWon: Boolean?) {

            when (res) {
                Result.WIN -> {
                    binding.layoutPlayerInfo1.txtPScore.isSelected = challengerWon==true
                    binding.layoutPlayerInfo2.txtPScore.isSelected = challengerWon!=true
                }
                Result.LOSE -> {
                    binding.layoutPlayerInfo1.txtPScore.isSelected = challengerWon!=true
                    binding.layoutPlayerInfo2.txtPScore.isSelected = challengerWon==true
                }
                Result.DRAW -> {
                    binding.layoutPlayerInfo1.txtPScore.isSelected = true
                    binding.layoutPlayerInfo2.txtPScore.isSelected = true
                }
            }
        }


        /**
         * Both avatar loads use the same default drawable as placeholder and on error, so a
         * missing image URL still shows a picture. Each side has two tappable views, and both
         * report the same player type.
         */
        private fun setUserDataAndClickListeners(
            reqManager: RequestManager,
            item: ResultBean,
            onClickListener: (ResultBean, ArcadeClickType) -> Unit
        ) {
            //loading Avatar
            reqManager.load(item.challenger_user_image).error(R.drawable.user_profile_normal)
                .placeholder(R.drawable.user_profile_normal)
                .into(binding.layoutPlayerInfo1.imgChaAvater)
            reqManager.load(item.opponentImage).error(R.drawable.user_profile_normal)
                .placeholder(R.drawable.user_profile_normal)
                .into(binding.layoutPlayerInfo2.imgChaAvater)

            binding.layoutPlayerInfo2.imgPlayerInfo.setOnClickListener {
                onClickListener.invoke(item, ArcadeClickType.OPPONENT)
            }

            binding.layoutPlayerInfo2.imgChaAvater.setOnClickListener {
                onClickListener.invoke(item, ArcadeClickType.OPPONENT)
            }

            binding.layoutPlayerInfo1.imgChaAvater.setOnClickListener {
                onClickListener.invoke(item, ArcadeClickType.CHALLENGER)
            }

            binding.layoutPlayerInfo1.imgPlayerInfo.setOnClickListener {
                onClickListener.invoke(item, ArcadeClickType.CHALLENGER)
            }
        }

        /**
         * Runs before every bind. It resets the avatar borders, hides the button group and status
         * text, and clears the card's selection so nothing from the row's previous item remains.
         */
        fun resetView(fragment: Fragment) {
            fragment.context?.let {
                setAvatarBorder(it, binding.layoutPlayerInfo1.imgChaAvater)
                setAvatarBorder(it, binding.layoutPlayerInfo2.imgChaAvater)
            }
            binding.rlBtnGrp.visibility = View.GONE
            binding.txtStatus.visibility = View.GONE
            binding.constraintLayout3.isSelected = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArcadeResultViewHolder {
        val binding =
            ItemArcadeNewResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArcadeResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArcadeResultViewHolder, position: Int) {
        holder.resetView(fragment)
        // The reset runs first, so a row with no item to bind stays in its reset state.
        list?.get(position)?.let {
            holder.onBind(fragment, reqManager = reqManager, item = it, onClickListener)
        }
    }

    /**
     * New results are added after the existing ones and do not replace them. A null argument is
     * ignored, while an empty list still redraws every row through notifyDataSetChanged.
     */
    fun refreshAdapter(newList:List<ResultBean>?){
        if (newList!=null){
            list?.addAll(newList)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns 0 when the list is null, so the RecyclerView shows no rows.
     */
    override fun getItemCount(): Int =
        list?.size ?: 0

    /**
     * onBind passes only WIN and DRAW, so the LOSE case of setResultStatusBorderForUser is never
     * reached from this adapter.
     */
    enum class Result {
        WIN, LOSE, DRAW
    }
}
