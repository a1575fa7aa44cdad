package com.prinono.fruitlabapp.view.uploadmenu


/**
 * Uses activity, so it does nothing once the fragment is detached.
 */
internal class DeleteUserPostErrorAction(
    private val observer: DeleteUserPostResponseObserver
) : () -> Unit {
    override fun invoke() {
        observer.fragment.activity?.onBackPressed()
    }
}
