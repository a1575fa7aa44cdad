package com.prinono.fruitlabapp.callbacks

import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.utility.AnimationType

/**
 * Implemented by the activities that host the app's fragments; fragments cast their activity to
 * it to push, pop or swap screens in its container.
 */
interface FragmentCallback {

    fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        name: String = fragment.javaClass.simpleName,
        animationType: AnimationType = AnimationType.NONE
    )

    fun removeFragment(fragment: Fragment, addToBackStack: Boolean = true)

    fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        fragmentTag: String = fragment.javaClass.simpleName,
        animationType: AnimationType = AnimationType.NONE
    )
}
