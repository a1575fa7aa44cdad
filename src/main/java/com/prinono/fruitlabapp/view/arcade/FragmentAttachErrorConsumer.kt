/*
 * Rx error consumer that prints the throwable's stack trace and then logs an info message through
 * Timber.
 */
package com.prinono.fruitlabapp.view.arcade

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object FragmentAttachErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
        Timber.i("Fragment not Attached. ${Unit}")
    }
}
