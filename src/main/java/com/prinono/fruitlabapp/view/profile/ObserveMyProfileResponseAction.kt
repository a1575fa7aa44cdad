/*
 * Singleton function object taking no arguments; calling it performs no action.
 */
package com.prinono.fruitlabapp.view.profile

internal object ObserveMyProfileResponseAction : () -> Unit {
    override fun invoke() {
    }
}
