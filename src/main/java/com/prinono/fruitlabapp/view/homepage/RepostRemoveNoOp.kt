/*
 * Empty callback object for removing a repost; invoking it does nothing.
 */
package com.prinono.fruitlabapp.view.homepage

object RepostRemoveNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
