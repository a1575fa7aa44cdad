/*
 * This shared callback does nothing when invoked, for dialogs that need no follow-up.
 */
package com.prinono.fruitlabapp.view.uploadmenu

object UpdateUserPostNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
