package com.prinono.fruitlabapp.rxBus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

public object RxBus {

    /**
     * PublishSubject replays nothing, so a subscriber only receives events published after it
     * subscribes.
     */
    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        // Delivered on the calling thread to each current subscriber of a matching type.
        publisher.onNext(event)
        publisher.doOnError { Timber.d(it.message) }
    }

    // Listen should return an Observable and not the publisher
    // Using ofType we filter only the type of event we are interested in
    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
