package com.prinono.fruitlabapp.view.uploadmenu

import com.prinono.fruitlabapp.utility.lifecycleActivity

/**
 * Uses lifecycleActivity, so it does nothing once the fragment is detached.
 */
internal class DeleteUserPostErrorAction(
    private val observer: DeleteUserPostResponseObserver
) : () -> Unit {
    override fun invoke() {
        observer.fragment.lifecycleActivity?.onBackPressed()
    }
}
