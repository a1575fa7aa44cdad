/*
 * Adds the about_tab list, matched by property name, to ResponseModel's fields.
 */
package com.prinono.fruitlabapp.model.players

import com.prinono.fruitlabapp.model.ResponseModel

data class PlayerAboutTabResponse(
    var about_tab: List<AboutTab>

) : ResponseModel() {
}
