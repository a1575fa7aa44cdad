/*
 * A no-argument callback whose invoke does nothing when it is called.
 */
package com.prinono.fruitlabapp.view.playlist

internal object RepostRemoveCallback : Function0<Unit> {
    override fun invoke() {}
}
