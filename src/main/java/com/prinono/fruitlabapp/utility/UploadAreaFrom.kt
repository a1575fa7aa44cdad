package com.prinono.fruitlabapp.utility

/**
 * Where the upload menu was opened from.
 */
enum class UploadAreaFrom {
    NORMAL, GRAPEVINE
}
