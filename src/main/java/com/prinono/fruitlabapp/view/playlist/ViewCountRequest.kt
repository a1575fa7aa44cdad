package com.prinono.fruitlabapp.view.playlist

/**
 * Body of a view-count report, sent as JSON text: the post, "video" or "slice", and the seconds
 * watched (a slice sends its time stamp as it is).
 */
data class ViewCountRequest(val entityId: String, val type: String, val duration: Int)
