/*
 * Two kinds of feed post update, ACTION and EDIT, with no values.
 */
package com.prinono.fruitlabapp.utility

enum class FeedPostUpdate {
    ACTION,
    EDIT
}
