/*
 * Lets other code read and replace the fragment's isPostLikeDislikeDisposable through this object.
 */
package com.prinono.fruitlabapp.view.player

import io.reactivex.disposables.Disposable

class PostLikeDislikeDisposableReference(private val fragment: PlayersPostsTabFragment) {
    var value: Disposable
        get() = fragment.isPostLikeDislikeDisposable
        set(value) {
            fragment.isPostLikeDislikeDisposable = value
        }
}
