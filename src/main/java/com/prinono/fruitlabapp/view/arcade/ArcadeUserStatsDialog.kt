/*
 * On view creation, reads the arguments and shows the name and avatar at once. It then observes
 * the stats through ArcadeUserStatsObserver and requests the full stats for league, game and user.
 * userLeagueId is not set in this class, so "" is sent unless it is set from outside. The two
 * public action methods close the dialog and then navigate.
 */
package com.prinono.fruitlabapp.view.arcade

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.DialogArcadePlayerStatsNewBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.StatsResponse
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.navigateToPlayerPageWithId
import com.prinono.fruitlabapp.utility.openGameScreen
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.viewModel.ArcadeStatsViewModel

/**
 * Pop-up with one player's stats in one game. Arguments: gameId, userId, gameName, and to show
 * before the stats arrive user_name, user_image_link and corner_type (the user type).
 */
class ArcadeUserStatsDialog : DialogFragment(R.layout.dialog_arcade_player_stats_new) {
    val arcadeFragViewModel: ArcadeStatsViewModel by lazy {
        ViewModelProvider(this)[ArcadeStatsViewModel::class.java]
    }
    /**
     * Created lazily from the view model, so the same LiveData serves every view of this dialog.
     */
    val userStats: LiveData<Resource<StatsResponse>> by lazy { arcadeFragViewModel.observeStatsResponse() }
    val binding by viewLifecycleLazy { DialogArcadePlayerStatsNewBinding.bind(requireView()) }
    val reqManager by lazy { GlideApp.with(this) }
    var gameId = ""
    var userId = ""
    var gameName = ""
    var userLeagueId: String? = null
    /**
     * The user type from corner_type, or 0 when it is absent.
     */
    var ctype = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes the window's default background, so only what the layout draws shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        arguments?.let {
            gameId = it.getString("gameId") ?: ""
            userId = it.getString("userId") ?: ""
            gameName = it.getString("gameName") ?: ""
            ctype = it.getInt("corner_type", 0)
            binding.txtPlayerName.text = it.getString("user_name") ?: ""
            // Circle-cropped, with the placeholder shown while loading or when the link is
            // missing.
            reqManager.load(it.getString("user_image_link"))
                .placeholder(R.drawable.user_profile_normal)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgAvatar)
        }
        binding.txtGameValue.text = gameName
        binding.txtClose.setOnClickListener { dismiss() }
        userStats.observe(viewLifecycleOwner, ArcadeUserStatsObserver(this))
        arcadeFragViewModel.getUserFullStats(obtainRequiredLeagueId(userLeagueId), gameId, userId)
    }

    /**
     * The stats endpoint has no league filter, so a missing league is sent as "".
     */
    fun obtainRequiredLeagueId(leagueId: String?): String = leagueId ?: ""

    fun openUserActionsDialog(userId: String) {
        // Taken before dismiss, so the navigation still has a host once the dialog is removed;
        // without an activity, nothing happens.
        val activity = activity ?: return
        dismiss()
        activity.navigateToPlayerPageWithId(userId)
    }

    fun openGameActionsDialog(gameId: String) {
        val activity = activity ?: return
        // Same order as openUserActionsDialog: capture the activity, dismiss, then open the game
        // screen.
        dismiss()
        activity.openGameScreen(gameId)
    }
}
