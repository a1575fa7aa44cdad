/*
 * An RxJava error consumer that silently discards every throwable passed in.
 */
package com.prinono.fruitlabapp.view.player

import io.reactivex.functions.Consumer

object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored
    }
}
