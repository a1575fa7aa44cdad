/*
 * Swallows every Throwable it receives, so errors passed here are dropped.
 */
package com.prinono.fruitlabapp.view.player

import io.reactivex.functions.Consumer

object NoOpThrowableConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no op
    }
}
