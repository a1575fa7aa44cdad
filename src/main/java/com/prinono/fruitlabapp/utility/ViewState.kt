package com.prinono.fruitlabapp.utility

/**
 * Whether an expandable row is collapsed or open.
 */
enum class ViewState {
    CLOSED, OPENED
}
