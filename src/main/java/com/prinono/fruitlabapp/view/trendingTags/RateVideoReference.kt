/*
 * Binds UserPostsViewModel.rateVideo to the model passed in, as a four-argument function; each
 * invoke casts the stored receiver back and forwards three strings and an integer unchanged.
 */
package com.prinono.fruitlabapp.view.trendingTags

import com.prinono.fruitlabapp.viewModel.UserPostsViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RateVideoReference(model: UserPostsViewModel) :
    FunctionReferenceImpl(
        4,
        model,
        UserPostsViewModel::class.java,
        "rateVideo",
        "rateVideo(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V",
        0
    ),
    Function4<String, String, String, Int, Any?> {
    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: Int
    ) {
        (this.receiver as UserPostsViewModel).rateVideo(p1, p2, p3, p4)
    }
}
