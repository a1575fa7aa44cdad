/*
 * Routes taps on highlighted description spans by their first character: a leading '@' opens the
 * home page activity on that player's profile, and a leading '#' opens the trending tag screen for
 * that tag. Any other text is only logged.
 */
package com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2

import android.content.Intent
import com.prinono.fruitlabapp.utility.ExpandableTextView
import com.prinono.fruitlabapp.utility.Navigation
import com.prinono.fruitlabapp.utility.PatternEditableBuilder
import com.prinono.fruitlabapp.utility.navigateToTrendingTagScreen
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import timber.log.Timber

class DescriptionSpanClickListener(
    private val view: ExpandableTextView,
    private val fragment: OpenLandScapeVideoPageFragment2
) : PatternEditableBuilder.SpannableClickedListener {
    override fun onSpanClicked(text: String?) {
        Timber.i("$text clicked")
        // A null text yields null here, so neither branch runs.
        when (text?.get(0)) {
            '@' -> {
                // The activity is null once the fragment is detached, and the tap is then dropped.
                fragment.activity?.let {
                    val intent = Intent(view.context, HomePageActivity::class.java)
                    intent.putExtra(
                        "navigation",
                        Navigation.PLAYER_PROFILE
                    )
                    // The slug is the span without its marker, so "@player1" passes "player1".
                    intent.putExtra("playerSlug", text!!.removePrefix("@"))
                    it.startActivity(intent)
                }
            }
            '#' -> {
                // Tags are stripped the same way, so "#speedrun" navigates with "speedrun".
                navigateToTrendingTagScreen(fragment, text!!.removePrefix("#"))
            }
        }
    }
}
