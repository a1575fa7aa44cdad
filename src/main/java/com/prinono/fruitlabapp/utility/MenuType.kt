/*
 * Twelve plain constants naming menu entries, from profile edits through logout.
 */
package com.prinono.fruitlabapp.utility

enum class MenuType {
    EditProfile,
    EditAbout,
    EditPost,
    Donate,
    Player,
    Referral,
    Games,
    Transaction,
    Playlist,
    Analytics,
    LeaderBoard,
    Logout
}
