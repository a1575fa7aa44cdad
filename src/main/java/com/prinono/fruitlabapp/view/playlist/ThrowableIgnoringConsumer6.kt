package com.prinono.fruitlabapp.view.playlist

import io.reactivex.functions.Consumer

/**
 * Ignores any Throwable passed in, so stream errors end silently.
 */
internal object ThrowableIgnoringConsumer6 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {}
}
