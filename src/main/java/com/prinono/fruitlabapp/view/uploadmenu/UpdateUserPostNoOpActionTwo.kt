package com.prinono.fruitlabapp.view.uploadmenu

/**
 * A callback that does nothing, for dialogs that need no follow-up action.
 */
object UpdateUserPostNoOpActionTwo: () -> Unit {
    override fun invoke() {
    }

}
