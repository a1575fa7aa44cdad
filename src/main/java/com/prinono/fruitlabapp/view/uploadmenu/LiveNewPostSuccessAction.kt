/*
 * Moves on from the live-post success dialog by dropping the top back-stack entry and then opening
 * UserVideoPostsFragment through the host activity, which must implement FragmentCallback.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.view.homepage.UserVideoPostsFragment

internal class LiveNewPostSuccessAction(
    private val observer: LiveNewPostResponseObserver
) : () -> Unit {
    override fun invoke() {
        if (observer.fragment.isAdded) {
            val activity = observer.fragment.activity
            activity?.supportFragmentManager?.popBackStackImmediate()
            // Popping immediately lowers this count first. With 2 entries, 1 is left and
            // replaceFragment runs; with 3 or 1 entries, 2 or 0 are left and addFragment runs.
            if (activity?.supportFragmentManager?.backStackEntryCount == 1) {
                (activity as FragmentCallback).replaceFragment(
                    UserVideoPostsFragment(),
                    false,
                    UserVideoPostsFragment::class.java.simpleName
                )
            } else {
                (activity as FragmentCallback).addFragment(
                    UserVideoPostsFragment(),
                    true,
                    UserVideoPostsFragment::class.java.simpleName
                )
            }
        }
    }
}
