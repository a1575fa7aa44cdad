package com.prinono.fruitlabapp.utility

/**
 * What was tapped on a playlist or playlist post row.
 */
enum class PlaylistPostAdapterClick {
    ItemView, Select, Edit, Delete
}
