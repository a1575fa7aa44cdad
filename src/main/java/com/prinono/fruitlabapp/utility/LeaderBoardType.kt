/*
 * Nine leaderboard categories as plain constants with no attached values.
 */
package com.prinono.fruitlabapp.utility

enum class LeaderBoardType {
        Followers, Views, PIPSEarned, XP, Chains, MostLiked,MostDonated,PipsDonated,MostCommentReceived
}
