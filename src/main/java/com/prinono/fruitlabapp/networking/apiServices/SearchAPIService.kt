/*
 * Declares Retrofit endpoints for search autosuggest, trending and popular tag lists, and discover
 * tiles. Both tag methods parse into the same TrendingTagsResponse type.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.search.AutoSearchResponse
import com.prinono.fruitlabapp.model.search.DiscoverTilesResponse
import com.prinono.fruitlabapp.model.search.TrendingTagsResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The empty-string defaults below still send the parameter with an empty value, and only an
 * explicit null makes Retrofit drop it.
 */
interface SearchAPIService {
    // Autosearch data
    @GET("es-autosuggest-all")
    fun getAutoSuggestAll(
        @Query("searchtext") query: String? = ""
    ): Call<AutoSearchResponse>

    // Trending tags data
    @GET("es-get-trending-tags")
    fun getTrendingTags(): Call<TrendingTagsResponse>

    // Popular tags data
    @GET("es-get-popular-tags")
    fun getMostPopularTags(): Call<TrendingTagsResponse>

    // Discover tiles data
    @FormUrlEncoded
    @POST("get-discover-tiles")
    fun getDiscoverTiles(
        @Field("token") token: String? = ""
    ): Call<DiscoverTilesResponse>
}
