/*
 * Accepts and ignores every Throwable, so an RxJava subscription has an explicit error handler
 * that does nothing.
 */
package com.prinono.fruitlabapp.view.player

import io.reactivex.functions.Consumer

object MyProfileEventNoOpErrorConsumer:Consumer<Throwable> {
  override fun accept(e:Throwable) {}
}
