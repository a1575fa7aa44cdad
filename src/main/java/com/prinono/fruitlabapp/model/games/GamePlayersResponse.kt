/*
 * Carries the Player entries read from the Game_Players key, as a ResponseModel subclass.
 */
package com.prinono.fruitlabapp.model.games

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.players.Player
import com.google.gson.annotations.SerializedName

data class GamePlayersResponse(
  @SerializedName("Game_Players")
  var gamePlayers: List<Player>
) : ResponseModel()
