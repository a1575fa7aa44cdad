/*
 * A callback whose body is empty, so invoking it does nothing.
 */
package com.prinono.fruitlabapp.view.trendingTags

internal object ReportPostResponseCallback : () -> Unit {
    override fun invoke() {}
}
