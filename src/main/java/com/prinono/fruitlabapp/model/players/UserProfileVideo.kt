/*
 * Holds a single video string for a user profile in one mutable property.
 */
package com.prinono.fruitlabapp.model.players

data class UserProfileVideo(
    var video: String
)
