package com.prinono.fruitlabapp.utility

/**
 * The kinds of post the upload menu offers.
 */
enum class UploadPostOption {
    Video, Slices, Photo, Facts
}
