package com.prinono.fruitlabapp.view.arcade

import android.os.Bundle
import android.view.View

/**
 * Opens the rating dialog for the game whose reviews the tab shows.
 */
internal class WriteReviewClickListener(private val fragment: ArcadeGameReviewTabFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        RateReviewDialogFragment().apply {
            arguments = Bundle().apply {
                putString("gameId", fragment.gameId)
                putString("gameName", fragment.gameName)
            }
        }.show(fragment.requireActivity().supportFragmentManager, "RateReviewDialogFragment")
    }
}
