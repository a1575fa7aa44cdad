/*
 * A singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package com.prinono.fruitlabapp.view.player

internal object RepostRemoveDoneAction : Function0<Unit> {
    override operator fun invoke() = Unit
}
