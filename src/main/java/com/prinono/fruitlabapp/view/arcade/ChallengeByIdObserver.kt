/*
 * Reacts to each challenge-by-id result for AllMyChallengeFragment by first hiding the loader. On
 * success it lowers the fragment's title count, then either opens the result screen, possibly
 * after a winner dialog, or swaps the pending row in the list, depending on challenge status. An
 * error leads to a re-login, an error message shown inside the list row, or an error dialog. It
 * shares tempCb with the fragment: tempCb must hold the row awaiting refresh before the result
 * arrives, and it is cleared once that row is replaced.
 */
package com.prinono.fruitlabapp.view.arcade

import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.adapter.ArcadeMyChallengeGenericListAdapter
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ChallengeIdResponse
import com.prinono.fruitlabapp.utility.ChallengeStatus
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showWinnerDialog

/**
 * Handles challenge-by-id API response.
 */
internal class ChallengeByIdObserver(
    private val owner: AllMyChallengeFragment,
) : Observer<Resource<ChallengeIdResponse>> {
    override fun onChanged(resource: Resource<ChallengeIdResponse>) {
        // The loader is hidden on every emission, so a Loading result hides it and then shows it
        // again.
        owner.hideDotsLoadersDialog()
        when (resource.status) {
            Status.Success -> {
                val userId = owner.context?.getUser()?.userid
                // isSelf is true only when both ids are present and equal, for example userid "u1"
                // and challenge userId "u1"; a missing user gives false.
                val isSelf = userId != null && userId == (resource.data?.challengeBean?.userId)
                // The count drops on every success, whatever the challenge status.
                owner.titleCount--
                owner.updateTitleCount()

                when (resource.data?.challengeBean?.challengeStatus) {
                    ChallengeStatus.MATCH_TIE.status -> owner.processResultAndNavigateToResultScreen()
                    ChallengeStatus.WON_BY_CHALLENGER.status -> {
                        // The winner dialog shows only for the side that matches isSelf, and
                        // navigation runs once the dialog's callback fires.
                        if (isSelf) {
                            // A null challenge bean returns from onChanged itself, so neither the
                            // dialog nor the navigation happens.
                            val challengeData = resource.data?.challengeBean ?: return
                            owner.showWinnerDialog(challengeData) {
                                owner.processResultAndNavigateToResultScreen()
                            }
                        } else {
                            owner.processResultAndNavigateToResultScreen()
                        }
                    }
                    ChallengeStatus.WON_BY_OPPONENT.status -> {
                        if (!isSelf) {
                            val challengeData = resource.data?.challengeBean ?: return
                            owner.showWinnerDialog(challengeData) {
                                owner.processResultAndNavigateToResultScreen()
                            }
                        } else {
                            owner.processResultAndNavigateToResultScreen()
                        }
                    }
                    else -> {
                        // Any other status replaces the row held in tempCb with the freshly loaded
                        // challenge.
                        owner.tempCb?.let { challengeBean ->
                            (owner.binding.rvChallengeList.adapter as? ArcadeMyChallengeGenericListAdapter)
                                ?.replaceItem(challengeBean, resource.data?.challengeBean)
                        }
                        owner.tempCb = null
                    }
                }
            }
            Status.Error -> {
                // Only the literal code "100" sends the user to log in again.
                if (resource.errorCode == "100") {
                    owner.requireActivity().loginAgainTokenExpired()
                } else {
                    if (resource.data != null) {
                        val adapter = owner.binding.rvChallengeList.adapter
                        (adapter as? ArcadeMyChallengeGenericListAdapter)?.apply {
                            // The error message is copied onto the returned challenge, or an empty
                            // string when it is null, so the row can display it.
                            replaceItem(owner.tempCb, resource.data?.challengeBean?.apply { message = resource.message ?: "" })
                        }
                        owner.tempCb = null
                    } else {
                        owner.requireActivity().showErrorDialog(resource.message) { }
                    }
                }
            }
            Status.Loading -> owner.showDotsLoadersDialog()
            else -> {}
        }
    }
}
