/*
 * Exposes UserPostsViewModel.rateVideo as a four-argument function bound to one view-model
 * instance, so callers can trigger a rating without holding the view model.
 */
package com.prinono.fruitlabapp.view.playlist

import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RateVideoReference(model: UserPostsViewModel) : FunctionReferenceImpl(
    4,
    model,
    UserPostsViewModel::class.java,
    "rateVideo",
    "rateVideo(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V",
    0
), Function4<String, String, String, Int, Any?> {
    override fun invoke(p1: String, p2: String, p3: String, p4: Int) {
        (receiver as UserPostsViewModel).rateVideo(p1, p2, p3, p4)
    }
}
