/*
 * Shows finished arcade challenges as a list, one row per ResultBean, with the game logo,
 * reference, pip amounts, both players' names, avatars and scores. Each row is styled as won, lost
 * or drawn from the item's challengeStatus and from whether the signed-in user's id equals the
 * item's userId. Every tap is reported through one callback with an ArcadeClickType telling which
 * part was tapped. The adapter shares the caller's mutable list, so appending to it through
 * refreshAdapter and redrawing keeps rows and data in step.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
 * When list is null, getItemCount is 0 and refreshAdapter cannot add anything, so the list stays
 * empty.
 */
class ArcadeNewMyResultAdapter(
	private val fragment: Fragment,
	private val reqManager: RequestManager,
	private val list: MutableList<ResultBean>?,
	private val onClickListener: (ResultBean, ArcadeClickType) -> Unit
	) :
	RecyclerView.Adapter<ArcadeNewMyResultAdapter.ArcadeResultViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArcadeResultViewHolder {
		val binding =
			ItemArcadeNewResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ArcadeResultViewHolder(binding)
	}

	/**
	 * resetView runs before onBind, and even when list is null, so a recycled row loses the
	 * previous item's selected frame before new values are applied.
	 */
	override fun onBindViewHolder(holder: ArcadeResultViewHolder, position: Int) {
		holder.resetView(fragment)
		list?.let {
			val item = it[position]
			holder.onBind(fragment, reqManager, item, onClickListener)
		}
	}

	override fun getItemCount(): Int {
		return list?.size ?: 0
	}

	/**
	 * Appends rather than replaces, without filtering duplicates, and then rebinds every row; a
	 * null newList leaves the list and the view untouched.
	 */
	fun refreshAdapter(newList: List<ResultBean>?) {
		if (newList != null) {
			list?.addAll(newList)
			notifyDataSetChanged()

		}
	}

	class ArcadeResultViewHolder(val binding: ItemArcadeNewResultBinding) :
		RecyclerView.ViewHolder(binding.root) {
		fun onBind(
			fragment: Fragment,
			reqManager: RequestManager,
			item: ResultBean,
			onClickListener: (ResultBean, ArcadeClickType) -> Unit
		) {

			reqManager.load(item.gameLogo)
				.into(binding.imgBgGame)

			// For example, an id of 42 is shown as "A42".
			binding.txtRef.text = String.format("A${item.id}")

			binding.txtPipsForWinnning.text = item.pipsForWinning.toString()

			binding.txtPipsToChallenge.text = item.pipsToChallenge.toString()

			binding.layoutPlayerInfo1.txtChallenger.text = item.challenger_display_name

			binding.layoutPlayerInfo2.txtChallenger.text = item.opponentDisplayName

			binding.imgBgGame.setOnClickListener {
				onClickListener.invoke(item, ArcadeClickType.GAME)
			}

			binding.btnReChallenge.setOnClickListener {
				onClickListener.invoke(item, ArcadeClickType.RE_CHALLENGE)
			}

			// With the fragment detached the context is null, so no avatar border is applied for
			// either player.
			fragment.context?.let { context ->
				setAvatarBorder(
					context,
					binding.layoutPlayerInfo1.imgChaAvater,
					binding.layoutPlayerInfo1.imgChaBorder,
					binding.layoutPlayerInfo1.txtChallenger,
					item.challenger_user_type,
					requestManager = reqManager
				)
			}

			fragment.context?.let { context ->
				setAvatarBorder(
					context,
					binding.layoutPlayerInfo2.imgChaAvater,
					binding.layoutPlayerInfo2.imgChaBorder,
					binding.layoutPlayerInfo2.txtChallenger,
					item.opponent_user_type,
					requestManager = reqManager
				)
			}

			binding.layoutPlayerInfo1.txtPScore.visibility = View.VISIBLE
			binding.layoutPlayerInfo2.txtPScore.visibility = View.VISIBLE
			// A null score leaves the visible score text empty rather than hiding it.
			binding.layoutPlayerInfo1.txtPScore.text =
				item.challengerScore?.let { decimalFormatter(it) }
			binding.layoutPlayerInfo2.txtPScore.text =
				item.challegeeScore?.let { decimalFormatter(it) }

			// True only when a context exists, a user is stored, its userid is non-null and it
			// equals item.userId; any null along the way gives false.
			val isUserMatchPlayer =
				fragment.context?.let { getUser(it) }?.userid?.let {
					it == item.userId
				} == true
			// A status matching none of the three branches applies no win, loss or draw styling,
			// but the click listeners are still set below.
			when (item.challengeStatus) {
				ChallengeStatus.WON_BY_CHALLENGER.status -> {
					Timber.i("Is user challenger " + (item.userId != null && item.userId == fragment.context?.let {
						getUser(it)
					}?.userid))
					Timber.i("User id ${item.userId} Opponent id - ${item.opponentId}")
					Timber.i("Device User id ${fragment.context?.let { getUser(it) }?.userid}")

					if (isUserMatchPlayer) {
						// The user is the winning challenger, so WIN with true selects the left
						// (challenger) score; the else branch, LOSE with false, also selects the
						// left score, since the challenger won either way.
						setResultStatusBorderForUser(Result.WIN, isUserChallenger = true)
						setWinningStatus(binding.txtStatus, true, fragment)
					} else {
						setWinningStatus(binding.txtStatus, false, fragment)
						setResultStatusBorderForUser(
							Result.LOSE,
							isUserChallenger = false
						)
					}
				}

				ChallengeStatus.WON_BY_OPPONENT.status -> {
					Timber.i("Is user opponent ${item.opponentId != null && item.opponentId == fragment.context?.let { getUser(it) }?.userid}")
					Timber.i("User id ${item.userId} Opponent id - ${item.opponentId}")
					Timber.i("Device User id ${fragment.context?.let { getUser(it) }?.userid}")
					if (isUserMatchPlayer) {
						setWinningStatus(binding.txtStatus, false, fragment)
						binding.constraintLayout3.isSelected = false
						// The opponent won: LOSE with true and, below, WIN with false both select
						// only the right (opponent) score.
						setResultStatusBorderForUser(Result.LOSE,true)
					} else {
						binding.constraintLayout3.isSelected = true
						setWinningStatus(binding.txtStatus, true, fragment)
						setResultStatusBorderForUser(Result.WIN,false)
					}
				}

				// A draw swaps the frame's background drawable and, through Result.DRAW,
				// highlights both scores.
				ChallengeStatus.MATCH_TIE.status -> {
					fragment.context?.let {
						binding.constraintLayout3.background =
							ContextCompat.getDrawable(it, R.drawable.arcade_border_draw)
					}
					setWinningStatus(binding.txtStatus, null, fragment)
					setResultStatusBorderForUser(Result.DRAW, null)
				}
			}
			setUserDataAndClickListeners(reqManager, item, onClickListener)
		}


		/**
		 * A null isUserChallenger counts as not true, so it behaves like false for WIN and LOSE.
		 */
		private fun setResultStatusBorderForUser(res: Result, isUserChallenger: Boolean?) {
			when (res) {
				Result.WIN -> {
					binding.layoutPlayerInfo1.txtPScore.isSelected = isUserChallenger == true
					binding.layoutPlayerInfo2.txtPScore.isSelected = isUserChallenger != true
				}
				Result.LOSE -> {
					binding.layoutPlayerInfo1.txtPScore.isSelected = isUserChallenger != true
					binding.layoutPlayerInfo2.txtPScore.isSelected = isUserChallenger == true
				}
				Result.DRAW -> {
					binding.layoutPlayerInfo1.txtPScore.isSelected = true
					binding.layoutPlayerInfo2.txtPScore.isSelected = true
				}
			}
		}

		/**
		 * A null isWon means a draw (white), true a win (green) and false a loss (grey); each sets
		 * the label text, its background and the frame's stroke colour. Without a context the text
		 * and background become null and the stroke stays unchanged.
		 */
		private fun setWinningStatus(
			txtStatus: TextView,
			isWon: Boolean?,
			fragment: Fragment
		) {
			if (isWon == null) {
				txtStatus.text = fragment.context?.getString(R.string.drawn)
				txtStatus.background =
					fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_bg) }
				fragment.context?.let {
					binding.constraintLayout3.setStrokeColor(ContextCompat.getColor(it, R.color.white))
				}

			} else if (isWon) {
				txtStatus.text = fragment.context?.getString(R.string.you_won)
				txtStatus.background =
					fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.green_rounded_bg) }
				fragment.context?.let {
					binding.constraintLayout3.setStrokeColor(
						ContextCompat.getColor(
							it,
							R.color.green2
						)
					)
				}

			} else {
				txtStatus.text = fragment.context?.getString(R.string.you_lost)
				txtStatus.background =
					fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.grey_rounded_bg) }
				fragment.context?.let {
					binding.constraintLayout3.setStrokeColor(
						ContextCompat.getColor(
							it,
							R.color.captionGray2
						)
					)
				}

			}
		}


		/**
		 * Each avatar shows the default profile drawable while loading and after a failed load.
		 * Both the avatar and the info icon on one side report the same click type.
		 */
		private fun setUserDataAndClickListeners(
			reqManager: RequestManager,
			item: ResultBean,
			onClickListener: (ResultBean, ArcadeClickType) -> Unit
		) {
			reqManager.load(item.challenger_user_image)
				.error(R.drawable.user_profile_normal)
				.placeholder(R.drawable.user_profile_normal)
				.into(binding.layoutPlayerInfo1.imgChaAvater)
			reqManager.load(item.opponentImage)
				.error(R.drawable.user_profile_normal)
				.placeholder(R.drawable.user_profile_normal).into(binding.layoutPlayerInfo2.imgChaAvater)
			binding.layoutPlayerInfo2.imgChaAvater.setOnClickListener {
				onClickListener.invoke(item, ArcadeClickType.OPPONENT)
			}
			binding.layoutPlayerInfo2.imgPlayerInfo.setOnClickListener {
				onClickListener.invoke(item, ArcadeClickType.OPPONENT)
			}
			binding.layoutPlayerInfo1.imgPlayerInfo.setOnClickListener {
				onClickListener.invoke(item, ArcadeClickType.CHALLENGER)
			}
			binding.layoutPlayerInfo1.imgChaAvater.setOnClickListener {
				onClickListener.invoke(item, ArcadeClickType.CHALLENGER)
			}
		}

		/**
		 * Clearing the frame's selected state keeps the state set in the WON_BY_OPPONENT branch
		 * from carrying over to the next item bound to this holder.
		 */
		fun resetView(fragment: Fragment) {
			fragment.context?.let {
				setAvatarBorder(it, binding.layoutPlayerInfo1.imgChaAvater)
				setAvatarBorder(it, binding.layoutPlayerInfo2.imgChaAvater)
			}
			binding.constraintLayout3.isSelected = false
		}
	}

	/**
	 * Passed only to setResultStatusBorderForUser, where it decides which score is highlighted.
	 */
	enum class Result {
		WIN,
		LOSE,
		DRAW
	}
}
