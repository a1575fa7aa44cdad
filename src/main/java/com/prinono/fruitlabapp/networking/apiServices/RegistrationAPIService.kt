/*
 * Declares the Retrofit endpoints used during sign-up: country and gender lists, email
 * verification, user registration and create-user-oncomet. Most return a raw ResponseBody that the
 * caller must read and close itself, while verifyEmail and registerUser parse into LoginResponse.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.login.LoginResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface RegistrationAPIService {
    @GET("get-countries")
    fun getCountries(): Call<ResponseBody>

    @GET("get-genders")
    fun getGenders(): Call<ResponseBody>

    @FormUrlEncoded
    @POST("resend-email-verification-code")
    fun resendEmailVerificationCode(@Field("userid") playerId: String): Call<ResponseBody>

    @FormUrlEncoded
    @POST("get-email-verification-status")
    fun getEmailVerificationStatus(@Field("userid") playerId: String): Call<ResponseBody>

    @FormUrlEncoded
    @POST("verify-user-email")
    fun verifyEmail(@FieldMap fields: Map<String, String>): Call<LoginResponse>

    /**
     * With encoded = true the map's keys and values are sent as given without URL-encoding, so the
     * caller must encode special characters first; verifyEmail above lets Retrofit encode.
     */
    @FormUrlEncoded
    @POST("register-user")
    fun registerUser(@FieldMap(encoded = true) fields: Map<String, String>): Call<LoginResponse>

    @FormUrlEncoded
    @POST("create-user-oncomet")
    fun createUserOnComet(@Field("userid") userID: String): Call<ResponseBody>
}
