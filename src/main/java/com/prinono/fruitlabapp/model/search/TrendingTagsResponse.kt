/*
 * Holds two TrendingTag lists, trending and popular, which Gson fills from their snake_case JSON
 * keys.
 */
package com.prinono.fruitlabapp.model.search

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class TrendingTagsResponse(
    @SerializedName("trending_tags")
    var trendingTags: List<TrendingTag>,
    @SerializedName("popular_tags")
    var popularTags: List<TrendingTag>
) : ResponseModel()
