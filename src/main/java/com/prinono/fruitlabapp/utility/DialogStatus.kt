/*
 * Two dialog outcomes: a challenge was created, or it was dismissed.
 */
package com.prinono.fruitlabapp.utility

enum class DialogStatus {
    CHALLENGE_CREATED, DISMISSED
}
