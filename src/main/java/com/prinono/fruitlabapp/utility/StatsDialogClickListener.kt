/*
 * Opens the stats dialog for a challenge's game when a view is clicked, passing the fragment, the
 * game id and name, and one player's id, display name, image and user type.
 */
package com.prinono.fruitlabapp.utility

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.prinono.fruitlabapp.model.arcade.ChallengeBean

 class StatsDialogClickListener (
    val ctx: Context,
    val fragment: Fragment,
    val challengeBean: ChallengeBean,
    val function: () -> Unit, val isPublic: Boolean
) : View.OnClickListener {
    // Public challenges show the current user's stats, others the opponent's
    override fun onClick(view: View?) {
        // getUser(ctx) is called once for each player field, and if it returns null the safe calls
        // pass null for those fields.
        showStatsDialog(fragment, challengeBean.gameId, if (isPublic) getUser(ctx)?.userid else challengeBean.opponentId, challengeBean.gameName, if (isPublic) getUser(ctx)?.displayName else challengeBean.opponentDisplayName,
            if (isPublic) getUser(ctx)?.userImage else challengeBean.opponentImage, if (isPublic) getUser(ctx)?.cutype else challengeBean.opponent_user_type)
    }
}
