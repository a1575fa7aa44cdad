/*
 * A no-argument callback whose invocation does nothing and returns Unit.
 */
package com.prinono.fruitlabapp.view.comment

internal object ObservePostCommentResponseCallback : Function0<Unit> {
    override fun invoke() {
    }
}
