package com.prinono.fruitlabapp.view.player

import io.reactivex.functions.Consumer

/**
 * Drops every Throwable it is given, with no logging or rethrow.
 */
object NoOpThrowableConsumer2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no op
    }
}
