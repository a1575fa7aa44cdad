/*
 * Bound mutable property reference that reads and writes the isPostLikeDislikeDisposable field of
 * one UserVideoPostsFragment, so that slot can be passed around.
 */
package com.prinono.fruitlabapp.view.homepage

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.MutablePropertyReference0Impl

class IsPostLikeDislikeDisposableRef(fragment: UserVideoPostsFragment): MutablePropertyReference0Impl(fragment, UserVideoPostsFragment::class.java, "isPostLikeDislikeDisposable", "isPostLikeDislikeDisposable()Lio/reactivex/disposables/Disposable;", 0) {
        override fun get() = (receiver as UserVideoPostsFragment).isPostLikeDislikeDisposable

        /**
         * Null is stored as-is; a non-Disposable value throws ClassCastException.
         */
        override fun set(value: Any?) {
            (receiver as UserVideoPostsFragment).isPostLikeDislikeDisposable = value as Disposable?
        }
    }
