/*
 * Bound mutable property reference that reads and writes the notificationDisposable field of one
 * UserVideoPostsFragment, so that slot can be passed around.
 */
package com.prinono.fruitlabapp.view.homepage

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.MutablePropertyReference0Impl

class NotificationDisposableRef(fragment: UserVideoPostsFragment): MutablePropertyReference0Impl(fragment, UserVideoPostsFragment::class.java, "notificationDisposable", "getNotificationDisposable()Lio/reactivex/disposables/Disposable;", 0) {
        override fun get() = (receiver as UserVideoPostsFragment).notificationDisposable

        /**
         * Null is stored as-is; a non-Disposable value throws ClassCastException.
         */
        override fun set(value: Any?) {
            (receiver as UserVideoPostsFragment).notificationDisposable = value as Disposable?
        }
}
