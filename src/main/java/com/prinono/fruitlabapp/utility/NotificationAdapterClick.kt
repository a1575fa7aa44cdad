package com.prinono.fruitlabapp.utility

/**
 * What was tapped on a notification row.
 */
enum class NotificationAdapterClick {
    ItemView, ProfileImage, MarkAsRead, Delete
}
