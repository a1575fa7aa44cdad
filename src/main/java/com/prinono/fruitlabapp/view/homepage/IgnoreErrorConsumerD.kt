/*
 * Rx error consumer that ignores any Throwable passed to it.
 */
package com.prinono.fruitlabapp.view.homepage

import io.reactivex.functions.Consumer

object IgnoreErrorConsumerD : Consumer<Throwable> {
    override fun accept(e: Throwable) {
    }
}
