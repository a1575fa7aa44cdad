package com.prinono.fruitlabapp.view.uploadmenu

import com.prinono.fruitlabapp.utility.lifecycleActivity

class UpdateUserPostBackAction(
    private val observer: UpdateUserPostObserver
) : () -> Unit {
    /**
     * Goes back through the activity. Nothing happens if the fragment has no activity.
     */
    override fun invoke() {
        observer.fragment.lifecycleActivity?.onBackPressed()
    }
}
