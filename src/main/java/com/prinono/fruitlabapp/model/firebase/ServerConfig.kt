/*
 * Holds two platform version numbers and two API strings; every property has a default, so the
 * class can be built with no arguments.
 */
package com.prinono.fruitlabapp.model.firebase

data class ServerConfig(
    val android_version: Double = 0.0,
    val api_key: String = "",
    val api_url: String = "",
    val ios_version: Double = 0.0
)
