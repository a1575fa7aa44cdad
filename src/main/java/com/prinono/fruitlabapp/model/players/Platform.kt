/*
 * Holds three mutable strings (deviceid, image and name) and has no Gson name overrides.
 */
package com.prinono.fruitlabapp.model.players

data class Platform(
    var deviceid:String,
    var image:String,
    var name:String)
