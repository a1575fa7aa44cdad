package com.prinono.fruitlabapp.utility

/**
 * A photo or fact post's status; value is the text shown in the filter and sent to and compared with the server's status.
 */
enum class PhotoPostStatus(val value: String) {
    All("All"), Listed("Listed"), Unlisted("Unlisted"), Archived("Archived"), Error("Error"), Reposted("Reposted")
}
