package com.prinono.fruitlabapp.utility

/**
 * Same labels and keys as ArcadeLeaderBoardSortBy; change both together.
 */
enum class ArcadeLeaderBoardSortBy2(val label: String, val orderBy: String) {
    TotalPlayed("Total Played", "games_played"),
    Win("Win", "h2h_won"),
    Loss("Loss", "h2h_loss"),
    WLRatio("Win / Loss ratio", "win_ratio")
}
