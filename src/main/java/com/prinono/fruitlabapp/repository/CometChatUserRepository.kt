/*
 * Logs the current user in to CometChat and registers them through the app's backend when
 * CometChat does not know them. A login that fails with the unknown-user code calls the backend
 * creation request, and a backend reply with success 1 starts a second login. Both methods write
 * to one shared LiveData, which observers read through observeCometChatLoginStatus and see go from
 * Loading to Success(true) or to an Error with the server's or CometChat's message.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.RegistrationAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.Locale

class CometChatUserRepository {
    /**
     * Null when RetrofitClient gives no client; the safe calls then skip the request, so
     * createCometChatUser leaves the LiveData at Loading.
     */
    private val registrationAPIService: RegistrationAPIService? =
        RetrofitClient.getClient()?.create(RegistrationAPIService::class.java)
    private var ldCometLoginSuccess = MutableLiveData<Resource<Boolean>>()
    /**
     * The one status channel for both creation and login; each step replaces its value.
     */
    private var ldCometCrateSuccess = MutableLiveData<Resource<Boolean>>()
    fun createCometChatUser(userId: String, displayName: String) {
        // postValue, unlike the value setter used elsewhere, may be called from any thread and
        // queues the update for the main thread.
        ldCometCrateSuccess.postValue(Resource.Loading())
        registrationAPIService?.createUserOnComet(userId)?.enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    try {
                        val gsonObj = Gson()
                        val jsonObj: JsonObject =
                            gsonObj.fromJson(response.body()?.string(), JsonObject::class.java)
                        if (jsonObj.has("success")) {
                            if (jsonObj.get("success").asInt == 1) {
                                loginCometChatUser(userId, displayName)
                                return
                            }
                        }
                        // Example: {"success":0,"Message":"Taken"} publishes Error("Taken"), while
                        // a reply with neither success 1 nor Message publishes nothing and leaves
                        // Loading.
                        if (jsonObj.has("Message")) {
                            ldCometCrateSuccess.value =
                                Resource.Error(jsonObj.get("Message").asString, null)
                        }
                    } catch (e: Exception) {
                        ldCometCrateSuccess.value = Resource.Error("Something went wrong", null)
                    }
                } else {
                    ldCometCrateSuccess.value = Resource.Error("Something went wrong", null)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ldCometCrateSuccess.value = Resource.Error("Something went wrong", null)
            }
        })
    }

    fun loginCometChatUser(userId: String, displayName: String) {
        ldCometCrateSuccess.value = Resource.Loading()
        // The id is lowercased with Locale.ROOT, so "Alice" logs in as "alice" whatever the device
        // language; the creation call sends userId unchanged.
        CometChat.login(
            userId.lowercase(Locale.ROOT),
            "YOUR_COMETCHAT_AUTH_KEY",
            object : CometChat.CallbackListener<User>() {
                override fun onSuccess(user: User) {
                    Timber.d("Comet chat login success")
                    ldCometCrateSuccess.value = Resource.Success(true)
                }

                override fun onError(e: CometChatException) {
                    Timber.d("Comet chat login error -->> $e")
                    // Unknown user: register on CometChat first, which logs in again on success
                    if (e.code == "ERR_UID_NOT_FOUND") {
                        createCometChatUser(userId, displayName)
                    } else {
                        // Any other CometChat error ends the flow, and a null message becomes an
                        // empty string.
                        ldCometCrateSuccess.value = Resource.Error(e.message ?: "")
                    }

                }

            })
    }

    fun observeCometChatLoginStatus(): MutableLiveData<Resource<Boolean>> {
        return ldCometCrateSuccess
    }
}
