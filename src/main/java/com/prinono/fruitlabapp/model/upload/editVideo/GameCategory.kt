/*
 * Holds one game category as an id string and its text.
 */
package com.prinono.fruitlabapp.model.upload.editVideo

data class GameCategory(
    var id: String,
    var text: String
)
