/*
 * Arcade challenge sort options, each holding a display label, the field name to order by and a
 * direction of ASC or DESC.
 */
package com.prinono.fruitlabapp.utility

enum class ArcadeSortBy(val label: String, val orderBy: String, val sortBy: String) {
    ChallengeRatio("Challenge Ratio", "challenge_ratio", ""),
    /**
     * The two PipsWinning entries order by pips_to_challenge, while the two PipsChallenge entries
     * below order by pips_for_winning.
     */
    PipsWinningAsc("Challenger PIPs (Low to High)", "pips_to_challenge", "ASC"),
    PipsWinningDsc("Challenger PIPs (High to Low)", "pips_to_challenge", "DESC"),
    PipsChallengeAsc("Opponent PIPs (Low to High)", "pips_for_winning", "ASC"),
    PipsChallengeDsc("Opponent PIPs (High to Low)", "pips_for_winning", "DESC"),
    ReadyToPlay("Ready to Play", "started", "DESC"),
    IncomingChallenges("Incoming Challenges", "incoming", "DESC"),
    WaitingForAcceptance("Waiting for Acceptance", "created", "DESC"),
    Latest("Latest", "latest", "DESC"),
    Won("Won", "won", "DESC"),
    Lost("Lost", "lost", "DESC"),
    Draw("Drawn", "draw", "DESC")

}
