/*
 * Adapts the view model's rateVideo into a four-argument function value, passing the arguments on
 * unchanged and in the same order.
 */
package com.prinono.fruitlabapp.view.homepage

import com.prinono.fruitlabapp.viewModel.UserPostsViewModel

class RateVideoFunction(private val model: UserPostsViewModel) : (String, String, String, Int) -> Unit {
        override fun invoke(videoId: String, id: String, action: String, rating: Int) {
            model.rateVideo(videoId, id, action, rating)
        }

}
