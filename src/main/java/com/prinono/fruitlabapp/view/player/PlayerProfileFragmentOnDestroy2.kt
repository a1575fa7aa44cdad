/*
 * Gives get and set access to one fragment's myProfileDisposable: get returns the current
 * Disposable, and set stores the value cast to Disposable?, so passing anything else throws
 * ClassCastException.
 */
package com.prinono.fruitlabapp.view.player

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound property reference to PlayerProfileFragment.myProfileDisposable.
class PlayerProfileFragmentOnDestroy2(fragment: PlayerProfileFragment) : MutablePropertyReference0Impl(
    fragment, PlayerProfileFragment::class.java, "myProfileDisposable",
    "getMyProfileDisposable()Lio/reactivex/disposables/Disposable;", 0
) {
    override fun get(): Any? = (receiver as PlayerProfileFragment).myProfileDisposable

    override fun set(value: Any?) {
        (receiver as PlayerProfileFragment).myProfileDisposable = value as Disposable?
    }
}
