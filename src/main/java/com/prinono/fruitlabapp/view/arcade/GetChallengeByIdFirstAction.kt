/*
 * A callback that calls the fragment's processResultAndNavigateToResultScreen when it is invoked.
 */
package com.prinono.fruitlabapp.view.arcade

internal class GetChallengeByIdFirstAction(private val fragment: AllMyChallengeFragment) : () -> Unit {

    override fun invoke() {
        fragment.processResultAndNavigateToResultScreen()
    }
}
