/*
 * Does the same as GetChallengeByIdFirstAction: it calls the fragment's
 * processResultAndNavigateToResultScreen.
 */
package com.prinono.fruitlabapp.view.arcade

internal class GetChallengeByIdSecondAction(private val fragment: AllMyChallengeFragment) : () -> Unit {

    override fun invoke() {
        fragment.processResultAndNavigateToResultScreen()
    }
}
