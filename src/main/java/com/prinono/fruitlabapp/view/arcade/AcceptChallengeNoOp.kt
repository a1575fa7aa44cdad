/*
 * Supplies a zero-argument callback that does nothing when it is invoked.
 */
package com.prinono.fruitlabapp.view.arcade

internal object AcceptChallengeNoOp : () -> Unit {

    override fun invoke() {
        // no action
    }
}
