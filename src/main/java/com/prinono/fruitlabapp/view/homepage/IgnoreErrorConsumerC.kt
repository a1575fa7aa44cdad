/*
 * Rx error consumer whose accept does nothing, so errors are dropped.
 */
package com.prinono.fruitlabapp.view.homepage

import io.reactivex.functions.Consumer

object IgnoreErrorConsumerC : Consumer<Throwable> {
    override fun accept(e: Throwable) {
    }
}
