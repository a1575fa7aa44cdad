/*
 * Twenty navigation targets: the first eleven match MenuType's entries except Logout, followed by
 * nine further destinations.
 */
package com.prinono.fruitlabapp.utility

enum class Navigation {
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
    WhatsOn,
    Notification,
    XP,
    VideoUpload,
    Arcade,
    MyPost,
    NotificationDeepLink,
    PIPS_INFO,
    PLAYER_PROFILE
}
