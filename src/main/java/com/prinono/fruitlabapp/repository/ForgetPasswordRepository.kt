/*
 * Wraps three password-recovery network calls (request, code check, reset) and publishes each
 * outcome as a Resource in a LiveData held by this repository. A caller subscribes through the
 * matching observe method, then triggers the request. The request method posts Loading and
 * enqueues the Retrofit call, and its callback parses the raw body with Gson into Success or
 * Error. Because the LiveData fields belong to one repository object, every observer of it shares
 * the same latest state, and a new observer gets the last stored value.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.LoginAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgetPasswordRepository {

    /**
     * This is null when RetrofitClient.getClient() returns null; each request method then stops
     * after posting Loading, so observers get no later update.
     */
    private val loginAPIService = RetrofitClient.getClient()?.create(LoginAPIService::class.java)
    private var ldForgetPasswordSuccess = MutableLiveData<Resource<String>>()
    private var ldVerifyForgetPasswordSuccess = MutableLiveData<Resource<Boolean>>()
    private var ldResetPasswordSuccess = MutableLiveData<Resource<String>>()

    fun forgetPassword(email: String) {

        // Loading is posted before the null checks, so observers see it even when no call is made.
        ldForgetPasswordSuccess.value = Resource.Loading()
        loginAPIService ?: return
        val call = loginAPIService.forgetPassword(email) ?: return
        // Retrofit on Android runs callbacks on the main thread by default, which lets the code
        // assign value directly.
        call.enqueue(object : Callback<ResponseBody> {
            // Retrofit calls this only for transport problems such as no connection or a timeout;
            // HTTP error codes reach onResponse instead.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ldForgetPasswordSuccess.value =
                    Resource.Error("Check your internet connection", null)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    val gson = Gson()
                    // A missing body, as on a non-2xx response where only errorBody is filled,
                    // makes fromJson return null; the has call then throws and the catch below
                    // handles it.
                    val jsonObject =
                        gson.fromJson(response.body()?.string(), JsonObject::class.java)
                    // Only a success field equal to 1 counts. For example,
                    // {"success":1,"Message":"Code sent","userid":"42"} gives Success with "42"
                    // and "Code sent", and {"success":0,"Message":"Unknown email"} gives
                    // Error("Unknown email").
                    if (jsonObject.has("success") && jsonObject["success"].asInt == 1) {
                        val message =
                            if (jsonObject.has("Message")) jsonObject["Message"].asString else ""
                        // Absent keys fall back to empty strings rather than failing.
                        val access_key =
                            if (jsonObject.has("userid")) jsonObject["userid"].asString else ""
                        ldForgetPasswordSuccess.value = Resource.Success(access_key, message)
                    } else {
                        if (jsonObject.has("Message"))
                            ldForgetPasswordSuccess.value = Resource.Error(jsonObject["Message"].asString, null)
                        else
                            ldForgetPasswordSuccess.value = Resource.Error("Something went wrong", null)
                    }
                } catch (e: Exception) {
                    // Covers malformed JSON, a null body, and fields of the wrong type, such as a
                    // non-numeric success.
                    ldForgetPasswordSuccess.value = Resource.Error("Something went wrong", null)
                }

            }

        })
    }

    /**
     * Returns the mutable holder itself, so callers can also write to it.
     */
    fun observeForgetPasswordStatus(): MutableLiveData<Resource<String>> {
        return ldForgetPasswordSuccess
    }


    fun verifyForgetPasswordCode(params: Map<String, String>) {
        ldForgetPasswordSuccess.value = Resource.Loading()
        loginAPIService ?: return
        val call = loginAPIService.verifyForgetPasswordCode(params) ?: return
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ldVerifyForgetPasswordSuccess.value =
                    Resource.Error("Check your internet connection", null)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    val gson = Gson()
                    val jsonObject =
                        gson.fromJson(response.body()?.string(), JsonObject::class.java)
                    if (jsonObject.has("success") && jsonObject["success"].asInt == 1) {
                        // Success carries only true; any Message the server sends with it is
                        // dropped.
                        ldVerifyForgetPasswordSuccess.value = Resource.Success(true)
                    } else if (jsonObject.has("Message")) {
                        ldVerifyForgetPasswordSuccess.value = Resource.Error(jsonObject["Message"].asString, null)
                    }else{
                        ldVerifyForgetPasswordSuccess.value = Resource.Error("Something went wrong", null)
                    }
                } catch (e: Exception) {
                    ldVerifyForgetPasswordSuccess.value = Resource.Error("Something went wrong", null)
                }

            }

        })
    }

    fun observeVerifyForgetPasswordStatus(): MutableLiveData<Resource<Boolean>> {
        return ldVerifyForgetPasswordSuccess
    }

    fun resetPasswordCode(params: Map<String, String>) {
        ldResetPasswordSuccess.value = Resource.Loading()
        loginAPIService ?: return
        val call = loginAPIService.resetPassword(params) ?: return
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ldResetPasswordSuccess.value =
                    Resource.Error("Check your internet connection", null)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    val gson = Gson()
                    val jsonObject =
                        gson.fromJson(response.body()?.string(), JsonObject::class.java)
                    // This parses the same way as forgetPassword: a success of 1 gives Success
                    // with userid and Message, each defaulting to an empty string.
                    if (jsonObject.has("success") && jsonObject["success"].asInt == 1) {
                        val message =
                            if (jsonObject.has("Message")) jsonObject["Message"].asString else ""
                        val access_key =
                            if (jsonObject.has("userid")) jsonObject["userid"].asString else ""
                        ldResetPasswordSuccess.value = Resource.Success(access_key, message)
                    } else {
                        if (jsonObject.has("Message"))
                            ldResetPasswordSuccess.value = Resource.Error(jsonObject["Message"].asString, null)
                        else{
                            ldResetPasswordSuccess.value = Resource.Error("Something went wrong", null)
                        }
                    }
                } catch (e: Exception) {
                    ldResetPasswordSuccess.value = Resource.Error("Something went wrong", null)
                }

            }

        })
    }

    fun observeResetPasswordStatus(): MutableLiveData<Resource<String>> {
        return ldResetPasswordSuccess
    }

}
