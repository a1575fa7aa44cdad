/*
 * Says which part of a share-to-DM list item was clicked.
 */
package com.prinono.fruitlabapp.utility

enum class ShareToDmAdapterClick {
    ItemView,
    Share
}
