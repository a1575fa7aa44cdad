/*
 * No-argument callback with an empty body, so invoking it has no effect.
 */
package com.prinono.fruitlabapp.view.game

object ReportPostResponseAction : () -> Unit {
    override fun invoke() {

    }
}
