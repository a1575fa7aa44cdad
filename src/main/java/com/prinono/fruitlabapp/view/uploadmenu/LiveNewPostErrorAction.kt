/*
 * Error-dialog action for the live-post request; it triggers the host activity's back-press
 * handling.
 */
package com.prinono.fruitlabapp.view.uploadmenu

internal class LiveNewPostErrorAction(
    private val observer: LiveNewPostResponseObserver
) : () -> Unit {
    override fun invoke() {
        observer.fragment.requireActivity().onBackPressed()
    }
}
