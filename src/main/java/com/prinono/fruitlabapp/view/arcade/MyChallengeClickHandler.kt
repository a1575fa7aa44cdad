package com.prinono.fruitlabapp.view.arcade

import android.os.Bundle
import com.prinono.fruitlabapp.adapter.ArcadeMyChallengeGenericListAdapter
import com.prinono.fruitlabapp.model.arcade.ChallengeBean
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.cancelRequestDialog
import com.prinono.fruitlabapp.utility.confirmationDialog
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.openGameScreen

internal class MyChallengeClickHandler(
    private val owner: AllMyChallengeFragment,
) : (ChallengeBean?, ArcadeClickType) -> Unit {
    override fun invoke(cb: ChallengeBean?, type: ArcadeClickType) {
        when (type) {
            ArcadeClickType.PLAY -> {
                owner.context?.getToken()?.let { token ->
                    cb?.let {
                        owner.tempCb = it
                        it.gameId?.let { idGame ->
                            it.id?.let { idChallenge ->
                                owner.viewModel.playGame(token, idGame, "Challenge", idChallenge)
                            }
                        }
                    }
                }
            }
            ArcadeClickType.CANCEL -> {
                owner.activity?.let {
                    if (cb != null) {
                        it.cancelRequestDialog(cb) {
                            it.getToken()?.let { token ->
                                cb.id?.let { challengeId ->
                                    owner.viewModel.cancelChallenge(token, challengeId)
                                }
                                owner.tempCb = cb
                            }
                        }
                    }
                }
            }
            ArcadeClickType.GAME -> {
                cb?.gameId?.let {
                    owner.activity?.openGameScreen(it)
                }
            }
            ArcadeClickType.ACCEPT -> {
                owner.activity?.let { activity ->
                    if (cb != null) {
                        owner.confirmationDialog(cb) {
                            activity.getToken()?.let { token ->
                                cb.id?.let { id ->
                                    owner.tempCb = cb
                                    owner.viewModel.acceptChallenge(token, id)
                                }
                            }
                        }
                    }
                }
            }
            ArcadeClickType.DECLINE -> {
                owner.activity?.let { activity ->
                    if (cb != null) {
                        activity.getToken()?.let { token ->
                            cb.id?.let { id ->
                                owner.tempCb = cb
                                owner.viewModel.declineChallenge(token, id)
                            }
                        }
                    }
                }
            }
            ArcadeClickType.DELETE -> {
                owner.activity?.let { activity ->
                    if (cb != null) {
                        activity.getToken()?.let { token ->
                            cb.id?.let {
                                owner.tempCb = cb
                                owner.viewModel.deleteMyChallenge(token, it)
                            }
                        }
                    }
                }
            }
            ArcadeClickType.REMOVE -> {
                if (cb != null) {
                    val adapter = owner.binding.rvChallengeList.adapter
                    if (adapter is ArcadeMyChallengeGenericListAdapter) {
                        adapter.removeItem(cb)
                        owner.titleCount--
                        owner.updateTitleCount()
                    }
                    owner.updateListCount((owner.binding.rvChallengeList.adapter as ArcadeMyChallengeGenericListAdapter).itemCount)
                    if (owner.binding.rvChallengeList.adapter?.itemCount == 0) {
                        owner.getMyChallengeData()
                    }
                }
            }
            ArcadeClickType.CHALLENGER_INFO -> {
                val arcadeUserStatsFragment = ArcadeUserStatsDialog()
                val bundle = Bundle()
                bundle.putString("gameId", cb?.gameId)
                bundle.putBoolean("isSelf", true)
                bundle.putString("userId", cb?.userId ?: "")
                bundle.putString("gameName", cb?.gameName ?: "")
                bundle.putString("user_name", cb?.challenger_display_name ?: "")
                bundle.putString("user_image_link", cb?.challenger_user_image ?: "")
                bundle.putInt("corner_type", cb?.challenger_user_type ?: 0)
                arcadeUserStatsFragment.arguments = bundle

                arcadeUserStatsFragment.show(
                    owner.requireActivity().supportFragmentManager,
                    "ArcadeUserDialogFragment"
                )
            }
            ArcadeClickType.OPPONENT_INFO -> {
                val arcadeUserStatsFragment = ArcadeUserStatsDialog()
                val bundle = Bundle()
                bundle.putString("gameId", cb?.gameId)
                bundle.putString("userId", cb?.opponentId)
                bundle.putString("gameName", cb?.gameName ?: "")
                bundle.putString("user_name", cb?.opponentDisplayName ?: "")
                bundle.putString("user_image_link", cb?.opponentImage ?: "")
                bundle.putInt("corner_type", cb?.opponent_user_type ?: 0)
                arcadeUserStatsFragment.arguments = bundle
                arcadeUserStatsFragment.show(
                    owner.requireActivity().supportFragmentManager,
                    "ArcadeUserDialogFragment"
                )
            }
            else -> { }
        }
    }
}
