/*
 * Adapts the view model's rateVideo into a plain four-argument function value, forwarding video
 * id, rating source, outlet and progress unchanged.
 */
package com.prinono.fruitlabapp.view.player

import com.prinono.fruitlabapp.viewModel.UserPostsViewModel

class RateVideoAction(
    private val model: UserPostsViewModel
) : (String, String, String, Int) -> Unit {
    override fun invoke(videoId: String, videoRateFrom: String, outlet: String, progress: Int){
        model.rateVideo(videoId, videoRateFrom, outlet, progress)
    }
}
