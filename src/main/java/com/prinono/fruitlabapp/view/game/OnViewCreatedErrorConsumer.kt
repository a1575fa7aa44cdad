/*
 * Ignores every Throwable passed to it, so errors routed here are silently dropped.
 */
package com.prinono.fruitlabapp.view.game

import io.reactivex.functions.Consumer

object OnViewCreatedErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // No Action
    }


}
