/*
 * Names five animation styles, with NONE among them, as constants.
 */
package com.prinono.fruitlabapp.utility

enum class AnimationType {
    NONE, RIGHT_TO_LEFT, LEFT_TO_RIGHT, FADE_IN_FADE_OUT, SLIDE_UP
}
