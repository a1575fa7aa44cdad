/*
 * Rx error consumer that logs each Throwable at debug level via Timber.
 */
package com.prinono.fruitlabapp.view.homepage

import io.reactivex.functions.Consumer
import timber.log.Timber

object LogMoPubInitErrorConsumer: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.d("EventMoPubInitialized error $e")
    }
}
