/*
 * Three constants naming the screens a challenge creation may start from.
 */
package com.prinono.fruitlabapp.view.arcade

enum class ChallengeCreationFrom{
    H2HFragment,
    HomeActivity,
    TrendingTagActivity,
}
