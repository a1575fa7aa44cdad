/*
 * Declares the single open-app call, which sends the non-null Authorization token and returns the
 * raw body.
 */
package com.prinono.fruitlabapp.networking.apiServices

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface OpenAppAPIService {
    @GET("open-app")
    fun openApp(@Header("Authorization") auth : String): Call<ResponseBody>
}
