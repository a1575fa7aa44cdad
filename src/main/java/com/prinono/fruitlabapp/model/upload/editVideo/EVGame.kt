/*
 * Holds an id paired with a text value, both mutable strings.
 */
package com.prinono.fruitlabapp.model.upload.editVideo

data class EVGame(
    var id: String,
    var text: String
)
