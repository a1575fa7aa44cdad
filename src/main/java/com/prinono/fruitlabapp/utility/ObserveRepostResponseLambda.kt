/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package com.prinono.fruitlabapp.utility

internal object ObserveRepostResponseLambda : Function0<Unit> {
    override fun invoke() {}
}
