/*
 * Rx error consumer that silently discards each Throwable it receives.
 */
package com.prinono.fruitlabapp.view.homepage

import io.reactivex.functions.Consumer

object IgnoreErrorConsumerE : Consumer<Throwable> {
    override fun accept(e: Throwable) {
    }
}
