/*
 * Pairs a category filter id with its name, both Strings.
 */
package com.prinono.fruitlabapp.model.games

data class GameCategoryFilter(
  var id: String,
  var name: String
)
