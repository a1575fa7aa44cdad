/*
 * Carries the discover_tiles list of DiscoverTile entries on top of the fields inherited from
 * ResponseModel.
 */
package com.prinono.fruitlabapp.model.search

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class DiscoverTilesResponse(
        @SerializedName("discover_tiles")
        var discoverTiles: List<DiscoverTile>
) : ResponseModel()
