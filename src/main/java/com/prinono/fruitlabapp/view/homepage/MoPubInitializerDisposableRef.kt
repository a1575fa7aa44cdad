/*
 * Bound mutable property reference that reads and writes the moPubInitializerDisposable field of
 * one UserVideoPostsFragment, letting code hold and replace that Disposable slot indirectly.
 */
package com.prinono.fruitlabapp.view.homepage

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.MutablePropertyReference0Impl

class MoPubInitializerDisposableRef(fragment: UserVideoPostsFragment):
        MutablePropertyReference0Impl(fragment, UserVideoPostsFragment::class.java, "moPubInitializerDisposable", "getMoPubInitializerDisposable()Lio/reactivex/disposables/Disposable;", 0) {
        override fun get() = (receiver as UserVideoPostsFragment).moPubInitializerDisposable

        /**
         * Null is stored as-is; a non-Disposable value throws ClassCastException.
         */
        override fun set(value: Any?) {
            (receiver as UserVideoPostsFragment).moPubInitializerDisposable = value as Disposable?
        }
    }
