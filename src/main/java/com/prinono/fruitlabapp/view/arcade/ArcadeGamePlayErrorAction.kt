/*
 * Supplies the do-nothing callback that ArcadeGamePlayObserver passes to its error dialog.
 */
package com.prinono.fruitlabapp.view.arcade

internal object ArcadeGamePlayErrorAction : () -> Unit {

    override fun invoke() {
        // no action
    }
}
