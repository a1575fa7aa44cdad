/*
 * A no-argument callback whose invoke does nothing when it is called.
 */
package com.prinono.fruitlabapp.view.playlist

internal object ReportPostCallback : Function0<Unit> {
    override fun invoke() {}
}
