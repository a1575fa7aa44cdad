/*
 * A callback whose body is empty, so invoking it has no effect.
 */
package com.prinono.fruitlabapp.view.trendingTags

internal object RepostRemoveResponseCallback : () -> Unit {
    override fun invoke() {}
}
