/*
 * Starts each sign-in by posting Loading to ldLoginStatus and enqueuing the Retrofit call with
 * loginCallback. That callback posts Success and keeps the reply in loginResponse only when its
 * success field is 1, and posts Error otherwise. The three sign-in methods share that callback,
 * LiveData and cached reply, so the last reply to arrive is the one that observers and
 * getLoginResponse see. getCountries posts to its own ldCountryList, openApp only logs, and the
 * chat login is handed to CometChatUserRepository.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.login.LoginResponse
import com.prinono.fruitlabapp.model.register.CountryModel
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.LoginAPIService
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Sign-in by e-mail and password or by Google id, linking a Google id, open-app and the chat
 * login. The three sign-in calls report on one LiveData and keep the last reply in loginResponse.
 */
class LoginUserRepository {

    /**
     * Null when RetrofitClient gives no client; then the safe calls below skip every request, so a
     * sign-in leaves the status at Loading.
     */
    private val loginAPIService = RetrofitClient.getClient()?.create(LoginAPIService::class.java)

    private var ldLoginStatus: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()
    private var ldCountryList: MutableLiveData<Resource<List<CountryModel>>> = MutableLiveData()
    private var loginResponse: LoginResponse? = null
    /**
     * Set by loginUser and loginUserByGoogle; verifyByGoogleId leaves it as the previous sign-in
     * set it.
     */
    private var loginViaGoogleId = false

    private var cometChatUserRepository = CometChatUserRepository()

    private val loginCallback = object : Callback<LoginResponse?> {
        override fun onResponse(call: Call<LoginResponse?>, response: Response<LoginResponse?>) {
            try {
                if (response.isSuccessful) {
                    val result = response.body()
                    // A 2xx reply with success other than 1, or with a null body, is an error;
                    // with a null body the message is empty and the error code is null.
                    if (result?.success == 1) {
                        loginResponse = result
                        ldLoginStatus.postValue(Resource.Success(result))
                    } else {
                        // The error code goes with the message, e.g. 109 (e-mail not verified)
                        // whose message is the user id.
                        ldLoginStatus.postValue(
                            Resource.Error(result?.message ?: "", result, result?.errorCode?.toString())
                        )
                    }
                } else {
                    // The non-2xx body is read as JSON with a Message field; a missing body,
                    // non-JSON text or a missing field throws and falls to the catch below.
                    val errorObj = Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                    ldLoginStatus.postValue(Resource.Error(errorObj.get("Message").asString))
                }
            } catch (e: Exception) {
                // Any exception while reading a reply ends as this fixed message, so a reply that
                // cannot be read still replaces the Loading state.
                ldLoginStatus.postValue(Resource.Error("Something went wrong"))
            }
        }

        // Network or conversion failures, where no reply was read; a throwable without a message
        // gives an empty message.
        override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
            ldLoginStatus.postValue(Resource.Error(t.message ?: ""))
        }
    }

    fun isLoginViaGoogleId() = loginViaGoogleId

    fun loginUser(email: String, password: String, deviceId: String) {
        loginViaGoogleId = false
        // Loading is posted before enqueuing, so observers can show progress until loginCallback
        // posts the outcome.
        ldLoginStatus.postValue(Resource.Loading())
        loginAPIService?.login(email, password, hashMapOf("deviceid" to deviceId))?.enqueue(loginCallback)
    }

    fun loginUserByGoogle(googleId: String) {
        loginViaGoogleId = true
        ldLoginStatus.postValue(Resource.Loading())
        loginAPIService?.loginByAppStore(googleId)?.enqueue(loginCallback)
    }

    fun verifyByGoogleId(token: String, googleId: String, countryId: String) {
        ldLoginStatus.postValue(Resource.Loading())
        // The token is passed as a bearer value, e.g. token abc gives "bearer abc"; the reply
        // updates the same status and cached loginResponse as a sign-in.
        loginAPIService?.verifyAccountByGoogleId("bearer $token", googleId, countryId)?.enqueue(loginCallback)
    }

    fun observeLoginStatus(): LiveData<Resource<LoginResponse>> = ldLoginStatus

    /**
     * Reset lets observers tell a handled outcome from a new one, since LiveData keeps its last
     * value and redelivers it to new observers.
     */
    fun resetLoginStatus() {
        ldLoginStatus.postValue(Resource.Reset())
    }

    fun getLoginResponse() = loginResponse

    fun loginCometChatUser(userId: String, displayName: String) {
        cometChatUserRepository.loginCometChatUser(userId, displayName)
    }

    fun observeCometChatLoginStatus() = cometChatUserRepository.observeCometChatLoginStatus()

    fun openApp(token: String) {
        // Nothing is posted here: only the HTTP code or the failure message is logged.
        loginAPIService?.openApp("bearer $token")?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Timber.d("open-app ${response.code()}")
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Timber.d(t.localizedMessage)
            }
        })
    }

    fun getCountries(): LiveData<Resource<List<CountryModel>>> {
        // Each call starts a new request but returns the same ldCountryList, so earlier observers
        // also receive later results.
        loginAPIService?.getCountries()?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    val countryType = object : TypeToken<ArrayList<CountryModel>>() {}.type
                    val jsonObj = Gson().fromJson(response.body()?.string(), JsonObject::class.java)
                    // A non-2xx reply has no body here and ends in the catch; a reply whose
                    // success is not 1 and that has no Message posts nothing, leaving the list's
                    // last value unchanged.
                    if (jsonObj.has("success") && jsonObj.get("success").asInt == 1) {
                        val countriesArray: JsonArray = jsonObj.get("fl").asJsonArray
                        // The list sits at fl[0].countries; a missing or empty fl array throws
                        // into the catch.
                        val countries = countriesArray[0].asJsonObject.getAsJsonArray("countries")
                        ldCountryList.postValue(Resource.Success(Gson().fromJson<List<CountryModel>>(countries, countryType)))
                    } else if (jsonObj.has("Message")) {
                        ldCountryList.postValue(Resource.Error(jsonObj.get("Message").asString))
                    }
                } catch (e: Exception) {
                    ldCountryList.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                ldCountryList.postValue(Resource.Error("Something went wrong"))
            }
        })
        return ldCountryList
    }
}
