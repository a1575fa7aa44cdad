/*
 * Declares the Retrofit calls for account access: the country list, the password reset endpoints,
 * sign-in by app store id or by email and password, and account verification. Because it extends
 * OpenAppAPIService, a proxy made from this interface also exposes openApp. Most calls return a
 * raw ResponseBody, leaving parsing and closing to the caller.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.login.LoginResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import java.util.HashMap

interface LoginAPIService : OpenAppAPIService {

    @GET("get-countries")
    fun getCountries(): Call<ResponseBody>


    @FormUrlEncoded
    @POST("forget-password")
    fun forgetPassword(
        @Field("email") email: String?
    ): Call<ResponseBody>


    @FormUrlEncoded
    @POST("verify-forget-password-code")
    fun verifyForgetPasswordCode(
        @FieldMap map: Map<String, String>
    ): Call<ResponseBody>


    @FormUrlEncoded
    @POST("reset-password")
    fun resetPassword(
        @FieldMap map: Map<String, String>
    ): Call<ResponseBody>


    /**
     * appstoretype and appver default to fixed values, which are sent unless the caller passes
     * others.
     */
    @FormUrlEncoded
    @POST("login-by-appstore")
    fun loginByAppStore(
        @Field("appstoreid") id: String?,
        @Field("appstoretype") type: String? = "google",
        @Field("appver") appVer: String? = "5.2",
    ): Call<LoginResponse>

    @FormUrlEncoded
    @POST("verify-accountby-appstoreid")
    fun verifyAccountByGoogleId(
        @Header("Authorization") auth : String?,
        @Field("appstoreid") id: String?,
        @Field("countryid") countryId: String?,
        @Field("appstoretype") type: String? = "google"
    ): Call<LoginResponse>

    /**
     * Retrofit appends the entries in params after email and password, so a key that repeats
     * either one sends that field twice.
     */
    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @FieldMap params: HashMap<String, String>,
    ): Call<LoginResponse>

}
