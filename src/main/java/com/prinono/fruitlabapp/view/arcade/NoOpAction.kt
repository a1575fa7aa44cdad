/*
 * A function value that does nothing when invoked, for callbacks needing no action.
 */
package com.prinono.fruitlabapp.view.arcade

internal object NoOpAction : () -> Unit {
    override fun invoke() { }
}
