package com.prinono.fruitlabapp.model

/**
 * State of a [Resource]: loaded, failed or in progress.
 */
enum class Status {
    Success, Error, Loading
}
