/*
 * Shows the user's arcade challenges in a RecyclerView, one card per ChallengeBean, with layout
 * and buttons chosen from the challenge status, the error flag and whether the signed-in user
 * created the challenge. On every bind the reused card is first reset to defaults; bind then
 * stamps the row position into ChallengeBean.pos and turns on only the views that state needs.
 * When a card with one of four in-play statuses is attached, a one-second CountDownTimer counts
 * down to the challenge end date and is stored in timerTracker under that pos. Detach, removal and
 * replacement cancel and drop that timer. Every user action, and a countdown that runs out, is
 * reported through onclickListener with an ArcadeClickType, while removeItem keeps timer keys and
 * stored positions in step with the list.
 */
package com.prinono.fruitlabapp.adapter

import android.os.CountDownTimer
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.valueIterator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.ItemArcadeGenericNewChallengeBinding
import com.prinono.fruitlabapp.databinding.ItemArcadePlayerInfoBinding
import com.prinono.fruitlabapp.model.arcade.ChallengeBean
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.ChallengeStatus
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.setAvatarBorder
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Holds and mutates the backing list through removeItem, replaceItem, refreshAdapter and
 * clearData. The fragment supplies the Context for colours, drawables, strings and the logged-in
 * user; each of those lookups is skipped while the fragment has no context.
 */
class ArcadeMyChallengeGenericListAdapter(
    private val fragment: Fragment,
    private val reqManager: RequestManager,
    private val list: MutableList<ChallengeBean>,
    private val onclickListener: (ChallengeBean, ArcadeClickType) -> Unit
) :
    RecyclerView.Adapter<ArcadeMyChallengeGenericListAdapter.MyChallengeGenericViewHolder>() {

    /**
     * Running countdowns keyed by the position stored in ChallengeBean.pos when the row was bound
     * and shifted on removal, not by item identity. Entries are added on attach and dropped on
     * detach, removal or replacement.
     */
    private val timerTracker: SparseArray<CountDownTimer> by lazy { SparseArray() }

    /**
     * Only logs; timers are not touched here. They are cancelled on detach, removal or
     * replacement.
     */
    override fun onViewRecycled(holder: MyChallengeGenericViewHolder) {
        super.onViewRecycled(holder)
        Timber.i("Generic View Recycled")
    }

    /**
     * cb holds the bean last bound to this holder, so the attach and detach callbacks and the
     * countdown can read its pos and status. timer keeps the countdown this holder started.
     */
    class MyChallengeGenericViewHolder(val binding: ItemArcadeGenericNewChallengeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var timer: CountDownTimer? = null
        var cb: ChallengeBean? = null
        /**
         * Expects resetView to have run first. Every branch below only shows views, dims buttons
         * or sets colours, and none of them undoes what a previous item left on this reused
         * holder.
         */
        fun bind(
            fragment: Fragment,
            reqManager: RequestManager,
            item: ChallengeBean,
            onclickListener: (ChallengeBean, ArcadeClickType) -> Unit,
            position: Int
        ) {

            // Must be set here, before the row is attached, because onViewAttachedToWindow,
            // onViewDetachedFromWindow and addTimer all key timerTracker by this pos.
            item.pos = position
            this.cb = item

            Timber.tag(TAG).i("onBind ${cb?.pos}")
            reqManager.load(item.gameLogo)
                .into(binding.imgBgGame)
            // layoutPlayerInfo and layoutPlayerInfo1 both show the challenger. The first is the
            // single-player block used only in the creator's public awaiting case; the second
            // pairs with layoutPlayerInfo2, which shows the opponent.
            setPlayerInfo(binding.layoutPlayerInfo, true, item, reqManager, fragment, onclickListener)
            setPlayerInfo(binding.layoutPlayerInfo1, true, item, reqManager, fragment, onclickListener)

            setPlayerInfo(binding.layoutPlayerInfo2, false, item, reqManager, fragment, onclickListener)
            binding.txtPipsForWinnning.text = item.pipsForWinning.toString()
            binding.txtPipsToChallenge.text = item.pipsToChallenge.toString()
            // The reference is the challenge id with an A prefix, so id 42 shows A42.
            binding.txtRef.text = String.format("A${item.id}")
            binding.imgBgGame.setOnClickListener {
                onclickListener(item, ArcadeClickType.GAME)
            }
            // Null when the fragment has no context or no stored user. In that case the viewer is
            // never treated as the creator, and each creator check falls to its other branch.
            val userID = fragment.context?.let { getUser(it)?.userid }
            val isChallengeCreatedByLoggedUser = userID != null && userID == item.userId

            // An errored item always shows its message in groupErr. Only three statuses add more
            // to the card; any other status leaves just the error and the player blocks.
            if (item.isError == true) {
                binding.groupErr.visibility = View.VISIBLE
                binding.txtError1.text = item.message
                val incomeCStat = item.challengeStatus
                when(incomeCStat){
                    ChallengeStatus.CHALLENGE_ACCEPTED_BY_OPPONENT.status -> {
                        setChallengeAcceptedByOpponentView(item,fragment,onclickListener)
                    }
                    // Accept and Decline stay visible but drop to 0.6 alpha and stop responding to
                    // clicks. resetView restores full alpha and clickability for the next item
                    // bound to this holder.
                    ChallengeStatus.CANCELLED_BY_CHALLENGER.status -> {
                        binding.rlBtnGrp.visibility = View.VISIBLE
                        binding.llAcceptGrp.visibility = View.VISIBLE
                        binding.groupErr.visibility = View.VISIBLE
                        binding.txtError1.text = item.message
                        binding.btnDecline.alpha = 0.6f
                        binding.btnAccept.alpha = 0.6f
                        binding.btnDecline.isClickable = false
                        binding.btnAccept.isClickable = false
                    }
                    // Matches the creator's side of the normal opponent-played case, but here it
                    // applies whoever created the challenge. Play is enabled, the challenger score
                    // shows pending, and the opponent score is filled, with a null score shown as
                    // 0.
                    ChallengeStatus.OPPONENT_PLAYED.status -> {
                        setScoreViewVisible(true)
                        binding.rlBtnGrp.visibility = View.VISIBLE
                        binding.btnPlay.visibility = View.VISIBLE

                        showPlayButtonNChangeBackground(binding, fragment)
                        setScorePending(binding.layoutPlayerInfo1.txtPScore, fragment)
                        setScore(binding.layoutPlayerInfo2.txtPScore, fragment, item.challegeeScore ?: 0L)
                        binding.btnPlay.setOnClickListener {
                            onclickListener(item, ArcadeClickType.PLAY)
                        }
                    }
                }
            } else {
                // A status that matches none of these cases leaves the card exactly as resetView
                // set it.
                val challangeStatus = item.challengeStatus
                when {

                    //Awaiting Opponent for Acceptance
                    challangeStatus == ChallengeStatus.AWAITING_OPPONENT_FOR_ACCEPTANCE.status -> {
                        binding.rlBtnGrp.visibility = View.VISIBLE
                        // The creator can only cancel while waiting. Which player blocks appear
                        // depends on the challenge type.
                        if (isChallengeCreatedByLoggedUser) {
                            // The type is compared to Public ignoring case. Any other value, or
                            // null, gets the two-player layout with the vs image.
                            if (item.challengeType?.equals("Public", true) == true) {
                                binding.layoutPlayerInfo.root.visibility = View.VISIBLE
                                binding.layoutPlayerInfo1.root.visibility = View.INVISIBLE
                                binding.layoutPlayerInfo2.root.visibility = View.INVISIBLE
                                binding.imgVs.visibility = View.INVISIBLE
                            } else {
                                binding.layoutPlayerInfo.root.visibility = View.INVISIBLE
                                binding.layoutPlayerInfo1.root.visibility = View.VISIBLE
                                binding.layoutPlayerInfo2.root.visibility = View.VISIBLE
                                binding.imgVs.visibility = View.VISIBLE
                            }
                            binding.btnCancel.visibility = View.VISIBLE
                            binding.btnCancel.setOnClickListener {
                                onclickListener(item, ArcadeClickType.CANCEL)
                            }
                        } else {
                            // Anyone other than the creator gets Accept and Decline instead of
                            // Cancel.
                            binding.llAcceptGrp.visibility = View.VISIBLE
                            binding.btnAccept.setOnClickListener {
                                onclickListener(item, ArcadeClickType.ACCEPT)
                            }
                            binding.btnDecline.setOnClickListener {
                                onclickListener(item, ArcadeClickType.DECLINE)
                            }
                        }
                    }
                    //Denied By Opponent
                    challangeStatus == ChallengeStatus.DENIED_BY_OPPONENT.status -> {
                        binding.rlBtnGrp.visibility = View.VISIBLE
                        // This case shows the message through rlError, not groupErr.
                        binding.rlError.visibility = View.VISIBLE
                        binding.txtError1.text = item.message
                    }


                    //Cancelled By Challenger
                    challangeStatus == ChallengeStatus.CANCELLED_BY_CHALLENGER.status -> {
                        // Same dimmed, non-clickable Accept and Decline as the errored cancelled
                        // case above.
                        binding.rlBtnGrp.visibility = View.VISIBLE
                        binding.llAcceptGrp.visibility = View.VISIBLE
                        binding.groupErr.visibility = View.VISIBLE
                        binding.txtError1.text = item.message
                        binding.btnDecline.alpha = 0.6f
                        binding.btnAccept.alpha = 0.6f
                        binding.btnDecline.isClickable = false
                        binding.btnAccept.isClickable = false
                    }

                    //Challenge Accepted By Opponent
                    challangeStatus == ChallengeStatus.CHALLENGE_ACCEPTED_BY_OPPONENT.status -> {
                        setChallengeAcceptedByOpponentView(item,fragment,onclickListener)
                    }

                    //this status -> means the challenger has played
                    challangeStatus == ChallengeStatus.CHALLENGER_PLAYED.status -> {
                        setScoreViewVisible(true)
                        // If the creator has already played, their score fills the challenger
                        // slot, the opponent shows pending, the stroke turns grey and no Play
                        // button appears. Otherwise the viewer still has to play, so Play is shown
                        // with the green stroke.
                        if (isChallengeCreatedByLoggedUser) {
                            setScorePending(binding.layoutPlayerInfo2.txtPScore, fragment)
                            setScore(
                                binding.layoutPlayerInfo1.txtPScore,
                                fragment,
                                item.challengerScore ?: 0L
                            )
                            fragment.context?.let {
                                binding.constraintLayout3.setStrokeColor(
                                    ContextCompat.getColor(
                                        it, R.color.strokeGray
                                    )
                                )
                            }

                        } else {
                            binding.rlBtnGrp.visibility = View.VISIBLE
                            setScorePending(binding.layoutPlayerInfo2.txtPScore, fragment)
                            showPlayButtonNChangeBackground(binding, fragment)
                            binding.btnPlay.visibility = View.VISIBLE
                            binding.btnPlay.setOnClickListener {
                                onclickListener(item, ArcadeClickType.PLAY)
                            }
                            setScore(
                                binding.layoutPlayerInfo1.txtPScore,
                                fragment,
                                item.challengerScore ?: 0L
                            )
                        }
                    }


                    //Both Score Pending
                    challangeStatus == ChallengeStatus.BOTH_SCORE_PENDING.status -> {
                        // Neither side has a score yet, so both slots show pending and Play is
                        // offered to any viewer. This is the same result
                        // setChallengeAcceptedByOpponentView gives.
                        binding.rlBtnGrp.visibility = View.VISIBLE
                        setScoreViewVisible(true)
                        setScorePending(binding.layoutPlayerInfo1.txtPScore, fragment)
                        setScorePending(binding.layoutPlayerInfo2.txtPScore, fragment)
                        binding.btnPlay.visibility = View.VISIBLE
                        binding.btnPlay.setOnClickListener {
                            onclickListener(item, ArcadeClickType.PLAY)
                        }
                        showPlayButtonNChangeBackground(binding, fragment)
                    }

                    //this status -> means that Opponent has played
                    challangeStatus == ChallengeStatus.OPPONENT_PLAYED.status -> {
                        setScoreViewVisible(true)
                        // Mirror of CHALLENGER_PLAYED. The creator still has to play and gets Play
                        // with the green stroke, while the other side, whose score is already in,
                        // sees it with a grey stroke and no Play.
                        if (isChallengeCreatedByLoggedUser) {
                            binding.rlBtnGrp.visibility = View.VISIBLE
                            binding.btnPlay.visibility = View.VISIBLE
                            showPlayButtonNChangeBackground(binding, fragment)
                            setScorePending(binding.layoutPlayerInfo1.txtPScore, fragment)
                            setScore(
                                binding.layoutPlayerInfo2.txtPScore,
                                fragment,
                                item.challegeeScore ?: 0L
                            )
                            binding.btnPlay.setOnClickListener {
                                onclickListener(item, ArcadeClickType.PLAY)
                            }
                        } else {
                            setScorePending(binding.layoutPlayerInfo1.txtPScore, fragment)
                            setScore(
                                binding.layoutPlayerInfo2.txtPScore,
                                fragment,
                                item.challegeeScore ?: 0L
                            )
                            fragment.context?.let {
                                binding.constraintLayout3.setStrokeColor(
                                    ContextCompat.getColor(
                                        it, R.color.strokeGray
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Toggles only the two paired score labels. GONE rather than INVISIBLE means hidden labels
         * take no space in the layout.
         */
        private fun setScoreViewVisible(setVisible: Boolean) {
            binding.layoutPlayerInfo1.txtPScore.visibility = if (setVisible) View.VISIBLE else View.GONE
            binding.layoutPlayerInfo2.txtPScore.visibility = if (setVisible) View.VISIBLE else View.GONE
        }

        /**
         * Fills one player block from the item. isChallenger picks the challenger's or the
         * opponent's image, user type and name, and decides which info click type the block's
         * three tap targets report. A failed or still-loading image shows user_profile_normal.
         */
        private fun setPlayerInfo(
            layoutPlayerInfo: ItemArcadePlayerInfoBinding,
            isChallenger: Boolean,
            item: ChallengeBean,
            reqManager: RequestManager,
            fragment: Fragment,
            onclickListener: (ChallengeBean, ArcadeClickType) -> Unit
        ) {
            if (isChallenger) {
                reqManager.load(item.challenger_user_image).error(R.drawable.user_profile_normal)
                    .placeholder(R.drawable.user_profile_normal).into(layoutPlayerInfo.imgChaAvater)

                // The avatar border is applied only when the fragment has a context.
                fragment.context?.let {
                    setAvatarBorder(
                        it,
                        layoutPlayerInfo.imgChaAvater,
                        layoutPlayerInfo.imgChaBorder,
                        layoutPlayerInfo.txtChallenger,
                        item.challenger_user_type,
                        reqManager
                    )
                }

                layoutPlayerInfo.imgPlayerInfo.setOnClickListener {
                    onclickListener(item, ArcadeClickType.CHALLENGER_INFO)
                }
                layoutPlayerInfo.imgPlayerInfo1.setOnClickListener {
                    onclickListener(item, ArcadeClickType.CHALLENGER_INFO)
                }

                layoutPlayerInfo.imgChaAvater.setOnClickListener {
                    onclickListener(item, ArcadeClickType.CHALLENGER_INFO)
                }
                layoutPlayerInfo.txtChallenger.text = item.challenger_display_name
            } else {
                reqManager.load(item.opponentImage).error(R.drawable.user_profile_normal)
                    .placeholder(R.drawable.user_profile_normal).into(layoutPlayerInfo.imgChaAvater)
                fragment.context?.let {
                    setAvatarBorder(
                        it,
                        layoutPlayerInfo.imgChaAvater,
                        layoutPlayerInfo.imgChaBorder,
                        layoutPlayerInfo.txtChallenger,
                        item.opponent_user_type,
                        reqManager
                    )
                }
                layoutPlayerInfo.imgPlayerInfo.setOnClickListener {
                    onclickListener(item, ArcadeClickType.OPPONENT_INFO)
                }
                layoutPlayerInfo.imgPlayerInfo1.setOnClickListener {
                    onclickListener(item, ArcadeClickType.OPPONENT_INFO)
                }
                layoutPlayerInfo.imgChaAvater.setOnClickListener {
                    onclickListener(item, ArcadeClickType.OPPONENT_INFO)
                }
                layoutPlayerInfo.txtChallenger.text = item.opponentDisplayName
            }
        }

        /**
         * Shared by the errored and the normal accepted cases. Both scores show pending, and Play
         * is enabled with the green stroke.
         */
        private fun setChallengeAcceptedByOpponentView(
            item: ChallengeBean,
            fragment: Fragment,
            onclickListener: (ChallengeBean, ArcadeClickType) -> Unit
        ) {
            binding.rlBtnGrp.visibility = View.VISIBLE
            setScoreViewVisible(true)
            setScorePending(binding.layoutPlayerInfo1.txtPScore, fragment)
            setScorePending(binding.layoutPlayerInfo2.txtPScore, fragment)
            binding.btnPlay.visibility = View.VISIBLE
            binding.btnPlay.setOnClickListener {
                onclickListener(item, ArcadeClickType.PLAY)
            }
            showPlayButtonNChangeBackground(binding, fragment)
        }

        /**
         * Marks the card as playable with a green stroke and a visible Play button. Each caller
         * sets the Play click listener itself.
         */
        private fun showPlayButtonNChangeBackground(
            binding: ItemArcadeGenericNewChallengeBinding,
            fragment: Fragment
        ) {
            fragment.context?.let { binding.constraintLayout3.setStrokeColor(ContextCompat.getColor(it, R.color.green2)) }
            binding.btnPlay.visibility = View.VISIBLE
        }

        /**
         * Pending look: a green-bordered label with the score_pending string. With no context,
         * both the background and the text become null.
         */
        private fun setScorePending(textView: TextView, fragment: Fragment) {
            textView.background = fragment.context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.transparent_rounded_green_border
                )
            }
            textView.text = fragment.context?.getString(R.string.score_pending)
        }

        /**
         * Posted look: a white-bordered label showing decimalFormatter's text for score. Callers
         * pass 0L when the score is null.
         */
        private fun setScore(textView: TextView, fragment: Fragment, score: Any) {

            textView.background =
                fragment.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.transparent_rounded_white_border
                    )
                }
            textView.text = decimalFormatter(score)
        }

        /**
         * Must run before bind on every bind because holders are reused. It returns each view bind
         * may change to its default, including the 0.6 alpha and disabled clicks of a cancelled
         * card, the hidden timer, the paired player layout and the grey stroke.
         */
        fun resetView(fragment: Fragment) {

            // clearing BtnGrp View
            binding.rlBtnGrp.visibility = View.GONE
            setScoreViewVisible(false)
            binding.clTimer.visibility = View.GONE
            binding.llAcceptGrp.visibility = View.GONE
            binding.rlError.visibility = View.GONE
            binding.btnPlay.visibility = View.GONE
            binding.btnCancel.visibility = View.GONE
            binding.groupErr.visibility = View.GONE
            binding.btnDecline.alpha = 1f
            binding.btnAccept.alpha = 1f
            binding.btnDecline.isClickable = true
            binding.btnAccept.isClickable = true

            // resetting border to normal -> reset Avatar color
            fragment.context?.let {
                setAvatarBorder(
                    it, binding.layoutPlayerInfo.imgChaAvater
                )
            }
            fragment.context?.let {
                setAvatarBorder(
                    it, binding.layoutPlayerInfo1.imgChaAvater
                )
            }
            fragment.context?.let {
                setAvatarBorder(
                    it, binding.layoutPlayerInfo2.imgChaAvater
                )
            }
            // The default is the two-player pair with the vs image. Only the creator's public
            // awaiting case switches to the single block.
            binding.layoutPlayerInfo.root.visibility = View.INVISIBLE
            binding.layoutPlayerInfo1.root.visibility = View.VISIBLE
            binding.layoutPlayerInfo2.root.visibility = View.VISIBLE
            binding.imgVs.visibility = View.VISIBLE

            // reset cl background
            fragment.context?.let {
                binding.constraintLayout3.setStrokeColor(ContextCompat.getColor(it, R.color.strokeGray))
            }
        }

        /**
         * Called from onViewAttachedToWindow after bind has set cb. It reads challengeEndDate as
         * UTC in yyyy-MM-dd HH:mm:ss format. An end date that is missing, fails to parse or is not
         * after now shows 0 in all four fields and starts no timer.
         */
        fun addTimer(
            holder: ArcadeMyChallengeGenericListAdapter.MyChallengeGenericViewHolder,
            timeTracker: SparseArray<CountDownTimer>,
            removeItem: (ChallengeBean) -> Unit
        ) {
            binding.clTimer.visibility = View.VISIBLE
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // runCatching turns a parse failure into null instead of throwing.
            val endTime = runCatching { simpleDateFormat.parse(holder.cb?.challengeEndDate.orEmpty()) }.getOrNull()
            // startTime is only logged; the countdown depends on the end time alone.
            val startTime = runCatching { simpleDateFormat.parse(holder.cb?.challengeStartDate.orEmpty()) }.getOrNull()
            val currTime = Date()
            // A Date holds an absolute instant, so setting the calendar to UTC does not change
            // currentTimeStamp. The comparison below is between instants.
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("UTC")

            calendar.time = currTime
            val currentTimeStamp = calendar.time
            Timber.tag("AddTimer").i("Real Start Date -> ${holder.cb?.challengeStartDate}")
            Timber.tag("AddTimer").i("Timer Started Data -> $startTime")
            Timber.tag("AddTimer").i("Real End Date -> ${holder.cb?.challengeEndDate}")
            Timber.tag("AddTimer").i("Timer end Data -> $endTime")
            Timber.tag("AddTimer").i("Timer System Data -> $currentTimeStamp")
            if (endTime?.after(currentTimeStamp) == true) {
                val difference = endTime.time - currentTimeStamp.time
                Timber.tag("AddTimer").i("Timer Started : Data -> $endTime")
                // Each unit is floored and then subtracted before the next is taken. For example,
                // a difference of 90,061,000 ms gives 1 day (86,400,000), 1 hour (3,600,000), 1
                // minute (60,000) and 1 second (1,000).
                val days = TimeUnit.MILLISECONDS.toDays(difference)
                var remainingMillis = difference - TimeUnit.DAYS.toMillis(days)

                val hours = TimeUnit.MILLISECONDS.toHours(remainingMillis)
                remainingMillis -= TimeUnit.HOURS.toMillis(hours)

                val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis)
                remainingMillis -= TimeUnit.MINUTES.toMillis(minutes)

                val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis)
                Timber.tag("AddTimer").i("Challenge Time Diff -> $days $hours $minutes $seconds")
                // Runs for the whole difference and ticks about once a second. onTick repeats the
                // same day, hour, minute and second split on the time left, so the fields count
                // down from the values worked out above.
                val timer = object : CountDownTimer(difference, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                        val currDays = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                        var remMillis = millisUntilFinished - TimeUnit.DAYS.toMillis(currDays)
                        val currHours = TimeUnit.MILLISECONDS.toHours(remMillis)
                        remMillis -= TimeUnit.HOURS.toMillis(currHours)
                        val currMinutes = TimeUnit.MILLISECONDS.toMinutes(remMillis)
                        remMillis -= TimeUnit.MINUTES.toMillis(currMinutes)
                        val currSeconds = TimeUnit.MILLISECONDS.toSeconds(remMillis)
                        binding.txtDays1.text = currDays.toString()
                        binding.txthrs1.text = currHours.toString()
                        binding.txtmnts1.text = currMinutes.toString()
                        binding.txtSec1.text = currSeconds.toString()
                    }

                    // On expiry, the holder's current cb is passed to the removeItem lambda. The
                    // adapter turns that into an ArcadeClickType.REMOVE callback rather than
                    // removing the row itself.
                    override fun onFinish() {
                        Timber.i("Timer Finished.")
                        cb?.let {
                            removeItem(it)
                        }
                    }
                }
                // The timer is kept on the holder and in timeTracker under cb.pos. Detach,
                // removeItem and replaceItem use timeTracker to find and cancel it.
                holder.timer = timer
                timer.start()
                cb?.apply {
                    Timber.tag("AddTimer").i("Challenge Added at pos - > $pos")
                    timeTracker.put(pos, timer)
                }
            } else {
                Timber.tag("AddTimer").i("Timer Already Expired Challenge.")
                binding.txtDays1.text = "0"
                binding.txthrs1.text = "0"
                binding.txtmnts1.text = "0"
                binding.txtSec1.text = "0"
            }
        }
    }

    /**
     * The card is inflated without attaching it to parent; RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyChallengeGenericViewHolder {
        val binding =
            ItemArcadeGenericNewChallengeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyChallengeGenericViewHolder(binding)
    }

    /**
     * resetView runs before bind so nothing from the holder's previous item carries over.
     */
    override fun onBindViewHolder(holder: MyChallengeGenericViewHolder, position: Int) {
        holder.resetView(fragment)
        val item = list[position]
        item?.let { holder.bind(fragment, reqManager, item, onclickListener, position) }
    }

    override fun getItemCount() = list.size

    /**
     * Finds the first equal item, cancels and drops the timer stored at that index, removes the
     * row, then renumbers timer keys and pos values above it. If no item matches, index is -1 and
     * no timer is found under that key.
     */
    fun removeItem(cb: ChallengeBean) {

        val index = list.indexOfFirst {
            it == cb
        }
        val timer = timerTracker[index]

        if (timer != null) {
            timer.cancel()
            timerTracker.remove(index)
        }
        try {
            list.removeAt(index)
            notifyItemRemoved(index)
            // The renumbering has to follow the removal so that list indices and pos agree again
            // before the next attach or detach looks up a timer.
            shiftTimerKeysAfter(index)
        } catch (ex: ArrayIndexOutOfBoundsException) {

        }
    }

    /**
     * Example: removing index 3 when timers sit at keys 1 and 4 (key 3 already dropped by
     * removeItem) leaves keys 1 and 3. Key 1 is below the index and stays. Every item from index
     * onward then gets pos equal to its new index, matching the shifted keys.
     */
    private fun shiftTimerKeysAfter(index: Int) {
        // Keys are rebuilt into a separate SparseArray so entries are not moved while the loop
        // walks the original by index.
        val shifted = SparseArray<CountDownTimer>()
        for (i in 0 until timerTracker.size()) {
            val key = timerTracker.keyAt(i)
            shifted.put(if (key > index) key - 1 else key, timerTracker.valueAt(i))
        }
        timerTracker.clear()
        for (i in 0 until shifted.size()) timerTracker.put(shifted.keyAt(i), shifted.valueAt(i))
        for (i in index until list.size) list[i].pos = i
    }

    /**
     * Appends newPosts, in order, to the end of list.
     */
    fun refreshAdapter(newPosts: List<ChallengeBean>) {
        newPosts.forEach {
            list.add(it)
        }
    }

    /**
     * Cancels every tracked countdown. The entries themselves stay in timerTracker.
     */
    fun cancelAllTimer() {
        Timber.i("timerCount " + timerTracker.size())
        timerTracker.valueIterator().forEach {
            Timber.i("Cancel $it")
            it.cancel()
        }
    }

    /**
     * Empties the list and redraws every row.
     */
    fun clearData() {
        list.clear()
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "ArcadeMyChallengeGen"
    }

    /**
     * A countdown starts only for the four in-play statuses, whether or not the item is errored.
     * Awaiting, denied and cancelled cards keep clTimer hidden as resetView left it. Because
     * detach cancels the timer, a card that scrolls back in gets a fresh one measured from the
     * current time.
     */
    override fun onViewAttachedToWindow(holder: MyChallengeGenericViewHolder) {
        Timber.tag(TAG).i("OnViewAttached ${holder.cb?.pos}")
        super.onViewAttachedToWindow(holder)
        val status = holder.cb?.challengeStatus
        if (
            status == ChallengeStatus.CHALLENGE_ACCEPTED_BY_OPPONENT.status ||
            status == ChallengeStatus.CHALLENGER_PLAYED.status ||
            status == ChallengeStatus.OPPONENT_PLAYED.status ||
            status == ChallengeStatus.BOTH_SCORE_PENDING.status
        ) {
            Timber.tag(TAG).i("Initialize Timer ->  ${holder.cb?.pos}")

            // Expiry is reported to onclickListener as ArcadeClickType.REMOVE; taking the row out
            // is up to the listener.
            holder.addTimer(holder, timerTracker) {
                Timber.i("Item Removed $it")
                onclickListener(it, ArcadeClickType.REMOVE)
            }
        }
    }

    /**
     * Stops the countdown stored under the holder's pos so that cards off screen do not keep
     * ticking.
     */
    override fun onViewDetachedFromWindow(holder: MyChallengeGenericViewHolder) {
        Timber.tag(TAG).i("OnDetach ${holder.cb?.pos}")
        super.onViewDetachedFromWindow(holder)
        holder.cb?.run {
            val timer = timerTracker[pos]
            if (timer != null) {
                timer.cancel()
                timerTracker.remove(pos)
            }
        }
    }

    /**
     * Does nothing if either argument is null. Otherwise it finds the first item equal to oldData,
     * cancels the timer at that index, puts data in its place and rebinds every row, so bind
     * rewrites each pos.
     */
    fun replaceItem(oldData: ChallengeBean?, data: ChallengeBean?) {
        Timber.tag(TAG).i("ReplaceItem $data")
        if (oldData != null && data != null) {
            val index = list.indexOf(oldData)
            val timer = timerTracker[index]

            if (timer != null) {
                timer.cancel()
                timerTracker.remove(index)
            }
            list[index] = data
            notifyDataSetChanged()
        }
    }
}
