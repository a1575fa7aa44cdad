/*
 * Bound mutable property reference that reads and writes the isUserFollowingDisposable field of
 * one UserVideoPostsFragment, so that slot can be passed around.
 */
package com.prinono.fruitlabapp.view.homepage

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.MutablePropertyReference0Impl

class IsUserFollowingDisposableRef(fragment: UserVideoPostsFragment): MutablePropertyReference0Impl(fragment, UserVideoPostsFragment::class.java, "isUserFollowingDisposable", "isUserFollowingDisposable()Lio/reactivex/disposables/Disposable;", 0) {
        override fun get() = (receiver as UserVideoPostsFragment).isUserFollowingDisposable

        /**
         * Null is stored as-is; a non-Disposable value throws ClassCastException.
         */
        override fun set(value: Any?) {
            (receiver as UserVideoPostsFragment).isUserFollowingDisposable = value as Disposable?
        }
    }
