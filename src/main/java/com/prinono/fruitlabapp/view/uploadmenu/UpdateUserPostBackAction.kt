/*
 * This callback presses back on the activity of UpdateUserPostObserver's fragment, if the fragment
 * has one.
 */
package com.prinono.fruitlabapp.view.uploadmenu


class UpdateUserPostBackAction(
    private val observer: UpdateUserPostObserver
) : () -> Unit {
    override fun invoke() {
        observer.fragment.activity?.onBackPressed()
    }
}
