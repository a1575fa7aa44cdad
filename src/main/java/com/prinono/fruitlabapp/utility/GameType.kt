/*
 * Game types, each mapped to a fixed integer code from 1 to 5.
 */
package com.prinono.fruitlabapp.utility

enum class GameType(val type: Int) {
    H2H(1),
    PLAY(2),
    PRACTICE(3),
    XP_FREE_PLAY(4),
    CHALLENGE(5);
}
