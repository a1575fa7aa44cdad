/*
 * Wraps the fragment's isUserFollowingDisposable field in a mutable property reference bound to
 * that fragment, so holders of the reference can read or replace the Disposable.
 */
package com.prinono.fruitlabapp.view.game

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.MutablePropertyReference0Impl

class IsUserFollowingDisposableReference(fragment: GameVideosTabFragment) :
    MutablePropertyReference0Impl(
        fragment,
        GameVideosTabFragment::class.java,
        "isUserFollowingDisposable",
        "isUserFollowingDisposable()Lio/reactivex/disposables/Disposable;",
        0
    ) {
    override fun get(): Any {
        return (receiver as GameVideosTabFragment).isUserFollowingDisposable
    }

    /**
     * A null or non-Disposable value fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as GameVideosTabFragment).isUserFollowingDisposable = (value as Disposable)
    }
}
