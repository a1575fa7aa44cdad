package com.prinono.fruitlabapp.utility

/**
 * Which feed a post list was opened from.
 */
enum class ParamType {
    HOME, TAGS, PRINONO, PLAYLIST, PLAYER, GAME
}
