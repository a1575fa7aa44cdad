package com.prinono.fruitlabapp.utility

/**
 * A playlist's status as the server writes it in activestatus.
 */
enum class PlayListStatus(val value: String) {
    Active("Active")
}
