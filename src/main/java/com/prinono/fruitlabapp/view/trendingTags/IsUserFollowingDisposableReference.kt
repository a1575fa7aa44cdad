/*
 * Bound mutable property reference to a fragment's isUserFollowingDisposable field: get reads the
 * field from the receiver fragment and set writes it back.
 */
package com.prinono.fruitlabapp.view.trendingTags

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.MutablePropertyReference0Impl

class IsUserFollowingDisposableReference(fragment:TrendingTagsPostsFragment) :
    MutablePropertyReference0Impl(fragment, TrendingTagsPostsFragment::class.java, "isUserFollowingDisposable", "isUserFollowingDisposable()Lio/reactivex/disposables/Disposable;", 0) {
    override fun get(): Any? {
        return (receiver as TrendingTagsPostsFragment).isUserFollowingDisposable
    }

    /**
     * The cast means only a Disposable can be stored here.
     */
    override fun set(value: Any?) {
        (receiver as TrendingTagsPostsFragment).isUserFollowingDisposable = value as Disposable
    }
}
