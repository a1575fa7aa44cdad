/*
 * Empty callback object for report actions; invoking it does nothing.
 */
package com.prinono.fruitlabapp.view.homepage

object ReportPostNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
