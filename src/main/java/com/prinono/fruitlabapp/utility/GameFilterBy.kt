/*
 * Game mode filters, each with a display label and an underscore-joined value.
 */
package com.prinono.fruitlabapp.utility

enum class GameFilterBy(val label: String, val value: String) {
    AllTime("All Modes", "All_Modes"),
    Challenge("Challenge", "Challenge"),
    XPFreePlay("XP Freeplay", "XP_Freeplay")

}
