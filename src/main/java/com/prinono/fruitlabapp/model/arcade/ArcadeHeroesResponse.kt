/*
 * Gson reads the "arcade_heroes" JSON array into a list of ArcadeHero items.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class ArcadeHeroesResponse(

    @SerializedName("arcade_heroes")
    val arcadeHeroesList : List<ArcadeHero>

) : ResponseModel()
