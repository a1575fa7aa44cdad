package com.prinono.fruitlabapp.view.uploadmenu

import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.view.homepage.UserVideoPostsFragment
import com.prinono.fruitlabapp.utility.lifecycleActivity

/**
 * Runs after the live-post success dialog and opens the user's video list.
 */
internal class LiveNewPostSuccessAction(
    private val observer: LiveNewPostResponseObserver
) : () -> Unit {
    override fun invoke() {
        if (observer.fragment.isAdded) {
            // Pops immediately so the entry count read next already reflects the pop.
            observer.fragment.lifecycleActivity?.supportFragmentManager?.popBackStackImmediate()
            // With one entry left, the list replaces the current fragment; otherwise it is added
            // on top.
            if (observer.fragment.lifecycleActivity?.supportFragmentManager?.backStackEntryCount == 1) {
                (observer.fragment.lifecycleActivity as FragmentCallback).replaceFragment(
                    UserVideoPostsFragment(),
                    false,
                    UserVideoPostsFragment::class.java.simpleName
                )
            } else {
                (observer.fragment.lifecycleActivity as FragmentCallback).addFragment(
                    UserVideoPostsFragment(),
                    true,
                    UserVideoPostsFragment::class.java.simpleName
                )
            }
        }
    }
}
