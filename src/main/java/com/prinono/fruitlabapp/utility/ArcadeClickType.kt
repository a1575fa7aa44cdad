/*
 * Integer codes for arcade click actions; CHALLENGER shares 6 with CHALLENGER_INFO and OPPONENT
 * shares 7 with OPPONENT_INFO.
 */
package com.prinono.fruitlabapp.utility

enum class ArcadeClickType(val type: Int) {
    ACCEPT(1), DELETE(2), CANCEL(3),PLAY(4), RESULT(5), CHALLENGER_INFO(6),OPPONENT_INFO(7), CHALLENGER(6),OPPONENT(7), SIGN_IN(8), GAME(9), DECLINE(10), RE_CHALLENGE(11), REMOVE(12), PLAYER(13)
}
