/*
 * An RxJava Consumer of Throwable whose accept discards every error it receives.
 */
package com.prinono.fruitlabapp.view.playlist

import io.reactivex.functions.Consumer

internal object ThrowableIgnoringConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {}
}
