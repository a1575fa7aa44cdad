package com.prinono.fruitlabapp.utility

/**
 * A video's listing status; value is the text shown in the filter and sent to and compared with the server's status.
 */
enum class VideoStatus(val value: String) {
    All("All"), Listed("Listed"), Unlisted("Unlisted"), InProgress("In Progress"), Reposted("Reposted")
}
