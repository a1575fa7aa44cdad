package com.prinono.fruitlabapp.view.game

import com.prinono.fruitlabapp.viewModel.UserPostsViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to model.rateVideo; the arity 4 and the signature string must match
 * rateVideo(String, String, String, Int). The result type is Any? because FunctionReferenceImpl is
 * a KFunction<Any?>.
 */
internal class RateVideoFunction(model: UserPostsViewModel) :
    FunctionReferenceImpl(
        4,
        model,
        UserPostsViewModel::class.java,
        "rateVideo",
        "rateVideo(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V",
        0
    ), Function4<String, String, String, Int, Any?> {

    override fun invoke(p1: String, p2: String, p3: String, i: Int) {
        (this.receiver as UserPostsViewModel).rateVideo(p1, p2, p3, i)
    }
}

/** The like/dislike action that PostClickHandler hands to likeDislikePost. */
internal typealias LikeCallback = RateVideoFunction
