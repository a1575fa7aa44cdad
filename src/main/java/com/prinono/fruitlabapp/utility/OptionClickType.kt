package com.prinono.fruitlabapp.utility

/**
 * Entries of a post's options menu.
 */
enum class OptionClickType {
    REPORT, PAUSE_VIDEO, UNFOLLOW, REMOVE_POST
}
