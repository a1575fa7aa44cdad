package com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2

import com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps rateVideo as a four-argument function bound to the given view model. The arity 4 and the
 * signature string must match rateVideo(String, String, String, Int). The result type is Any?
 * because FunctionReferenceImpl is a KFunction<Any?>.
 */
internal class RateVideoReference(playerActivityViewModel: PlayerActivityViewModel) : FunctionReferenceImpl(
    4, playerActivityViewModel, PlayerActivityViewModel::class.java, "rateVideo",
    "rateVideo(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V", 0
), Function4<String, String, String, Int, Any?> {

    override fun invoke(p1: String, p2: String, p3: String, p4: Int) {
        (receiver as PlayerActivityViewModel).rateVideo(p1, p2, p3, p4)
    }

}
