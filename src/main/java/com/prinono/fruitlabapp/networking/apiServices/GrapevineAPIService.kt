/*
 * Declares the single Retrofit call that fetches grapevines, with no parameters or authorization
 * header.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.grapevine.GrapevineResponse
import retrofit2.Call
import retrofit2.http.GET

interface GrapevineAPIService {

    @GET("get-grapevines")
    fun getGrapevines(): Call<GrapevineResponse>

}
