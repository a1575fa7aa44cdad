/*
 * Five constants naming the click targets of a video post item.
 */
package com.prinono.fruitlabapp.utility

enum class MyVideoPostAdapterClick {
    ItemView,
    Edit,
    StatusSwitch,
    Delete,
    Remove
}
