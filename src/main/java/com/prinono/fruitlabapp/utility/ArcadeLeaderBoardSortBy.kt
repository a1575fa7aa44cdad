/*
 * Pairs each leaderboard sort option's display label with the field name it orders by.
 */
package com.prinono.fruitlabapp.utility

enum class ArcadeLeaderBoardSortBy(val label: String, val orderBy: String) {
    TotalPlayed("Total Played", "games_played"),
    Win("Win", "h2h_won"),
    Loss("Loss", "h2h_loss"),
    WLRatio("Win / Loss ratio", "win_ratio")

}
