package com.prinono.fruitlabapp.utility

/**
 * What was tapped on a post in a post list.
 */
enum class PostAdapterClick {
    Like, Repost, Slices, WatchVideoBtn, Share, RecordView, Option, NoLoggedInUser, Comments, Challenge, Player,
    JuiceLive, GameName, FollowBtn, Follow, Flag, EmojiYellow, Donate, SimpleClick, Edit, Remove, ItemView
}
