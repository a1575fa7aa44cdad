/*
 * Renders a user's arcade statistics into an ArcadeUserStatsDialog by observing
 * Resource<StatsResponse> emissions and writing each state into the dialog's bound views. Every
 * emission first hides the activity's dots loader, then branches on status: Loading shows the
 * loader again, Error either sends the user to log in again or shows an error dialog whose action
 * re-requests the stats, and Success fills the avatar, game, counters and user-type styling. The
 * observer holds no state of its own; it reads and writes the dialog's binding, image request
 * manager, view model, ids and ctype field.
 */
package com.prinono.fruitlabapp.view.arcade

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.StatsResponse
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.setAvatarBorder
import com.prinono.fruitlabapp.utility.setDecimalFormatted
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseActivity

internal class ArcadeUserStatsObserver(
    private val dialog: ArcadeUserStatsDialog
) : Observer<Resource<StatsResponse>> {

    override fun onChanged(resource: Resource<StatsResponse>) {
        // Hiding the loader on every emission keeps it from staying up after a terminal result;
        // the isAdded guard matters because requireActivity throws IllegalStateException when the
        // dialog is not attached.
        if (dialog.isAdded) {
            (dialog.requireActivity() as BaseActivity).hideDotsLoadersDialog()
        }
        // A null status returns here, after the loader has already been hidden, so no view is
        // touched.
        when (resource.status ?: return) {
            Status.Error -> {
                // The string code "100" is compared here, while the Success branch checks an
                // integer errorCode on the payload instead.
                if (resource.errorCode == "100") {
                    loginAgainTokenExpired(dialog.requireActivity())
                } else {
                    // The message prefers resource.message and falls back to the payload's own
                    // message, so it may be null when neither is present.
                    showErrorDialog(
                        dialog.requireActivity(),
                        resource.message ?: resource.data?.message
                    ) {
                        // Retry detaches the observers registered on userStats for the dialog's
                        // view lifecycle before asking the view model for the same stats again.
                        dialog.userStats.removeObservers(dialog.viewLifecycleOwner)
                        dialog.arcadeFragViewModel.getUserFullStats(
                            leagueId = dialog.obtainRequiredLeagueId(dialog.userLeagueId),
                            gameId = dialog.gameId,
                            userId = dialog.userId
                        )
                    }
                }
            }
            Status.Loading -> {
                if (dialog.isAdded) {
                    (dialog.requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
            }
            Status.Success -> {
                // A payload errorCode of 108 fills only the game name, an N/A win ratio and a
                // played count of "0", then returns before the avatar, names, listeners and other
                // counters are set.
                if (resource.data?.errorCode == 108) {
                    dialog.binding.txtGameValue.text = dialog.gameName
                    dialog.binding.txtWinRatio.text = dialog.resources.getString(R.string.na)
                    dialog.binding.txtGamesPlayedValue.text = "0"
                    return
                }
                // The placeholder shows until the image loads, and the circle crop is applied to
                // the loaded image.
                dialog.reqManager
                    .load(resource.data?.stats?.userImage)
                    .placeholder(R.drawable.user_profile_normal)
                    .apply(RequestOptions.circleCropTransform())
                    .into(dialog.binding.imgAvatar)

                val arcade = resource.data
                dialog.binding.txtPlayerName.text = arcade?.stats?.displayName
                dialog.binding.txtPlayerName.setOnClickListener {
                    // Users of type 0 get no actions dialog on tap; a null stats object also
                    // passes this check, and the id then reaches openUserActionsDialog as the text
                    // "null".
                    if (arcade?.stats?.usertype != 0) {
                        dialog.openUserActionsDialog(arcade?.stats?.userId.toString())
                    }
                }
                dialog.binding.imgAvatar.setOnClickListener {
                    if (arcade?.stats?.usertype != 0) {
                        dialog.openUserActionsDialog(arcade?.stats?.userId.toString())
                    }
                }
                dialog.reqManager
                    .load(arcade?.stats?.gameLogo)
                    .into(dialog.binding.imgGame)
                dialog.binding.imgGame.setOnClickListener {
                    // The game id is converted to text the same way, so a missing id is passed as
                    // "null".
                    dialog.openGameActionsDialog(arcade?.stats?.gameId.toString())
                }
                dialog.binding.txtGameValue.text = arcade?.stats?.gameName
                dialog.binding.txtGameValue.setOnClickListener {
                    dialog.openGameActionsDialog(arcade?.stats?.gameId.toString())
                }

                dialog.binding.txtGamesPlayedValue.text = decimalFormatter(resource.data?.stats?.played ?: 0)
                // One decimal place plus a literal percent sign, so a ratio of 66.666 shows as
                // "66.7%"; String.format uses the default locale, so the separator can be a comma.
                dialog.binding.txtWinRatio.text = String.format(
                    "%.1f%s",
                    resource.data?.stats?.winLossRatio ?: 0.0,
                    "%"
                )
                dialog.binding.txtHighScoreValue.text =
                    decimalFormatter(resource.data?.stats?.highScore ?: 0)
                // Won, challenges and drawn go through setDecimalFormatted with the view itself,
                // while played and high score set text from decimalFormatter directly.
                setDecimalFormatted(dialog.binding.txtWonValue, resource.data?.stats?.won ?: 0)
                setDecimalFormatted(dialog.binding.txtChallengeValue, resource.data?.stats?.challenges ?: 0)
                setDecimalFormatted(dialog.binding.txtDrawValue, resource.data?.stats?.drawn ?: 0)

                // The user type is stored on the dialog so that setAvatarBorder and the background
                // choice below read the same value; missing data becomes 0.
                dialog.ctype = resource.data?.stats?.usertype ?: 0
                // The border is applied only while the dialog has a context; a null context skips
                // it.
                dialog.context?.let {
                    setAvatarBorder(
                        context = it,
                        img = dialog.binding.imgAvatar,
                        animImg = dialog.binding.imgAvatarAnimBorder,
                        tv = dialog.binding.txtPlayerName,
                        userType = dialog.ctype,
                        requestManager = dialog.reqManager
                    )
                }

                // Types 1 to 5 each assign type-specific background drawables to the avatar.
                when (dialog.ctype) {
                    1 -> {
                        dialog.binding.imgAvatar.background = ContextCompat.getDrawable(
                            dialog.requireContext(),
                            R.drawable.moderator_bg
                        )
                        dialog.binding.imgAvatar.background = ContextCompat.getDrawable(
                            dialog.requireContext(),
                            R.drawable.type_moderator
                        )
                    }
                    2 -> {
                        dialog.binding.imgAvatar.background = ContextCompat.getDrawable(
                            dialog.requireContext(),
                            R.drawable.team_bg
                        )
                        dialog.binding.imgAvatar.background = ContextCompat.getDrawable(
                            dialog.requireContext(),
                            R.drawable.type_team
                        )
                    }
                    3 -> {
                        dialog.binding.imgAvatar.background = ContextCompat.getDrawable(
                            dialog.requireContext(),
                            R.drawable.partner_bg
                        )
                        dialog.binding.imgAvatar.background = ContextCompat.getDrawable(
                            dialog.requireContext(),
                            R.drawable.type_partner
                        )
                    }
                    4 -> {
                        dialog.binding.imgAvatar.background = ContextCompat.getDrawable(
                            dialog.requireContext(),
                            R.drawable.master_bg
                        )
                        dialog.binding.imgAvatar.background = ContextCompat.getDrawable(
                            dialog.requireContext(),
                            R.drawable.type_master
                        )
                    }
                    5 -> {
                        dialog.binding.imgAvatar.background = ContextCompat.getDrawable(
                            dialog.requireContext(),
                            R.drawable.organizer_bg
                        )
                        dialog.binding.imgAvatar.background = ContextCompat.getDrawable(
                            dialog.requireContext(),
                            R.drawable.type_organizer
                        )
                    }
                    else -> {
                        // Any other type, including the default 0, gets the plain circle
                        // background and has the user-type badge hidden.
                        dialog.binding.imgAvatar.background =
                            ContextCompat.getDrawable(dialog.requireContext(), R.drawable.circle)
                        dialog.binding.imgUserType.visibility = View.GONE
                    }
                }
            }
        }
    }
}
