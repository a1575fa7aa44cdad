/*
 * Callback handed to the new-post error dialog; running it triggers the host activity's back-press
 * handling.
 */
package com.prinono.fruitlabapp.view.uploadmenu

internal class CreateNewPostBackAction(
    private val observer: CreateNewPostResponseObserver
) : () -> Unit {
    override fun invoke() {
        observer.fragment.requireActivity().onBackPressed()
    }
}
