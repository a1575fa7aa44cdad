package com.prinono.fruitlabapp.utility

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The activity a fragment is attached to, or null once it is detached; the screens and their
 * helper classes read it under this name.
 */
val Fragment.lifecycleActivity: FragmentActivity?
    get() = activity

@JvmName("lifecycleActivityOf")
fun Fragment.getLifecycleActivity(): FragmentActivity? = activity
