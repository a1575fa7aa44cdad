/*
 * Wraps the "featured_apps" JSON array as a list of FeaturedData, inside a type that extends
 * ResponseModel.
 */
package com.prinono.fruitlabapp.model.homepage

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class HomepageFeaturedPlayersResponse(
    @SerializedName("featured_apps")
    var homepageFeaturedData: List<FeaturedData>
) : ResponseModel()
