/*
 * Holds one emblem's content text, emblem value and integer id.
 */
package com.prinono.fruitlabapp.model.players

data class EmblemModel(
         var data_content:String,
         var emblem:String,
         var emblemid:Int
)
