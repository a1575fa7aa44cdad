/*
 * Success-dialog action for a deleted post; it triggers the host activity's back-press handling.
 */
package com.prinono.fruitlabapp.view.uploadmenu

internal class DeleteUserPostSuccessAction(
    private val observer: DeleteUserPostResponseObserver
) : () -> Unit {
    override fun invoke() {
        observer.fragment.requireActivity().onBackPressed()
    }
}
