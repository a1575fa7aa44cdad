/*
 * Error callback that discards every Throwable it receives, doing nothing.
 */
package com.prinono.fruitlabapp.view.trendingTags

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        //Ignore error
    }
}
