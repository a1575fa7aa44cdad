/*
 * No-argument callback whose invoke does nothing when called.
 */
package com.prinono.fruitlabapp.view.game

object RepostRemoveResponseAction : () -> Unit {
    override fun invoke() {}


}
