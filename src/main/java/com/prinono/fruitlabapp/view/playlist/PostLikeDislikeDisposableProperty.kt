/*
 * Delegated property that reads and writes the fragment's isPostLikeDislikeDisposable field, so
 * any property delegating to it shares that stored Disposable; thisRef and property are ignored.
 */
package com.prinono.fruitlabapp.view.playlist

import io.reactivex.disposables.Disposable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class PostLikeDislikeDisposableProperty(private val fragment: PlayerPlaylistFragment) :
    ReadWriteProperty<Any?, Disposable?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Disposable? =
        fragment.isPostLikeDislikeDisposable

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Disposable?) {
        fragment.isPostLikeDislikeDisposable = value
    }

}
