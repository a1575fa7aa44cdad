/*
 * Logs each Throwable it receives at debug level through Timber, as an RxJava error consumer.
 */
package com.prinono.fruitlabapp.view.player

import io.reactivex.functions.Consumer
import timber.log.Timber

object MyProfileEventErrorLogger:Consumer<Throwable> {
  override fun accept(e:Throwable) {Timber.d("EventMoPubInitialized error $e")
  }
}
