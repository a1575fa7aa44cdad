/*
 * Runs registration-related network requests and reports each outcome to observers as a Resource
 * held in a private MutableLiveData field. Every request method enqueues an asynchronous Retrofit
 * call whose callback writes Success or Error into that same field, so each holder is reused and
 * always carries the latest outcome. Gender, country and resend replies are parsed by hand with
 * Gson and expect a numeric "success" flag of 1. List replies must also carry an "fl" array whose
 * first element holds the named list, while registration and email verification decode straight to
 * LoginResponse. The observe methods only hand out those holders.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.login.LoginResponse
import com.prinono.fruitlabapp.model.register.CountryModel
import com.prinono.fruitlabapp.model.register.GenderModel
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.RegistrationAPIService
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class RegisterUserRepository {

    /**
     * The safe call makes this null when getClient() returns null; every request method then
     * silently skips its call, and the LiveData keeps whatever value it had.
     */
    private val registrationAPIService =
        RetrofitClient.getClient()?.create(RegistrationAPIService::class.java)

    private var ldGenderList: MutableLiveData<Resource<List<GenderModel>>> = MutableLiveData()
    private var ldCountryList: MutableLiveData<Resource<List<CountryModel>>> = MutableLiveData()

    private var isRegistrationSuccess: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()
    /**
     * Set from any 2xx registration reply, even one whose success flag is 0. It is assigned before
     * Success is posted, so an observer reacting to Success can read it.
     */
    var registrationResponse: LoginResponse? = null

    private var ldVerifyEmail: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()
    private var ldResendVerificationCode: MutableLiveData<Resource<Boolean>> =
        MutableLiveData()

    /**
     * Used only to forward the chat login status through observeCometChatLoginStatus.
     */
    private var cometChatUserRepository = CometChatUserRepository()

    /**
     * Returns ldGenderList at once; the value arrives later from the callback. For example, a body
     * of {"success":1,"fl":[{"genders":[...]}]} yields Success with the parsed list.
     */
    fun getGenders(): LiveData<Resource<List<GenderModel>>> {
        registrationAPIService?.getGenders()?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    val genderType = object : TypeToken<ArrayList<GenderModel>>() {}.type
                    // string() consumes the body, so it can be read only once. A null body gives a
                    // null jsonObj, the has() call below throws, and the catch turns that into the
                    // generic error.
                    val jsonObj = Gson().fromJson(
                        response.body()?.string(),
                        JsonObject::class.java
                    )

                    // If "success" is missing or not 1 and there is no "Message", no value is set,
                    // and observers get nothing for this request. A non-numeric flag makes asInt
                    // throw, which the catch handles.
                    if (jsonObj.has("success") && jsonObj.get("success").asInt == 1) {
                        val gendersArray: JsonArray = jsonObj.get("fl").asJsonArray
                        // Only the first element of "fl" is read. An empty "fl" array throws and
                        // ends up as the generic error.
                        val genders = gendersArray[0].asJsonObject.getAsJsonArray("genders")
                        val genderObj = Gson().fromJson<List<GenderModel>>(genders, genderType)

                        ldGenderList.value = Resource.Success(genderObj)
                    } else {
                        if (jsonObj.has("Message")) {
                            ldGenderList.value = Resource.Error(jsonObj.get("Message").asString)
                        }
                    }
                } catch (e: Exception) {
                    ldGenderList.postValue(Resource.Error("Something went wrong"))
                }
            }

            // A network failure is logged here, and observers of the gender list receive an
            // error.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Timber.d(t.localizedMessage)
                ldGenderList.postValue(Resource.Error("Something went wrong"))
            }
        })
        return ldGenderList
    }

    /**
     * Same flow as getGenders, but it reads the "countries" array and fills ldCountryList.
     */
    fun getCountries(): LiveData<Resource<List<CountryModel>>> {
        registrationAPIService?.getCountries()?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // The nullable type arguments make no difference at runtime, because the
                    // erased type is the same ArrayList of CountryModel.
                    val countryType = object : TypeToken<ArrayList<CountryModel?>?>() {}.type
                    val jsonObj = Gson().fromJson(
                        response.body()?.string(),
                        JsonObject::class.java
                    )
                    if (jsonObj.has("success") && jsonObj.get("success").asInt == 1) {
                        val countriesArray: JsonArray = jsonObj.get("fl").asJsonArray
                        val countries = countriesArray[0].asJsonObject.getAsJsonArray("countries")
                        val countriesObj =
                            Gson().fromJson<List<CountryModel>>(countries, countryType)
                        ldCountryList.value = Resource.Success(countriesObj)
                    } else {
                        if (jsonObj.has("Message")) {
                            ldCountryList.value = Resource.Error(jsonObj.get("Message").asString)
                        }
                    }
                } catch (e: Exception) {
                    ldCountryList.postValue(Resource.Error("Something went wrong"))
                }
            }

            // As with genders, a network failure here does reach observers as an error.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ldCountryList.postValue(Resource.Error("Something went wrong"))
            }
        })

        return ldCountryList
    }

    /**
     * Returns the mutable holder itself rather than a read-only LiveData view.
     */
    fun observeRegisterUserStatus() = isRegistrationSuccess

    fun registerUser(fieldMap: Map<String, String>) {
        // Loading is posted before the request goes out, so observers can show progress while it
        // runs.
        isRegistrationSuccess.postValue(Resource.Loading())
        registrationAPIService?.registerUser(fieldMap)?.enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        registrationResponse = response.body()
                        val result = registrationResponse
                        // Only flags 1 and 0 are handled. Any other value, or a null body, posts
                        // nothing, so the status stays at Loading.
                        if (result?.success == 1) {
                            isRegistrationSuccess.postValue(Resource.Success(result))
                        } else if (result?.success == 0) {
                            isRegistrationSuccess.postValue(
                                Resource.Error(
                                    result.message ?: ""
                                )
                            )
                        }
                    } else {
                        // For a non-2xx reply, the error body must contain "Message". If it is
                        // absent, get() returns null, asString throws, and the catch posts the
                        // generic error.
                        val errorObj = Gson().fromJson(
                            response.errorBody()?.string(),
                            JsonObject::class.java
                        )
                        isRegistrationSuccess.postValue(
                            Resource.Error(
                                errorObj.get("Message").asString
                            )
                        )
                    }
                } catch (e: Exception) {
                    isRegistrationSuccess.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                // Uses the throwable's own message, or an empty string if it has none.
                isRegistrationSuccess.postValue(
                    Resource.Error(
                        t.message ?: ""
                    )
                )
            }
        })
    }

    /**
     * Unlike registerUser, this posts no Loading state first. Results go to ldVerifyEmail.
     */
    fun verifyEmail(fieldMap: Map<String, String>) {
        registrationAPIService?.verifyEmail(fieldMap)?.enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                // Read outside the try block. Retrofit returns a null body for non-2xx replies, so
                // those fall to the else branch as an Error with an empty message.
                val loginResponse = response.body()
                try {
                    if (loginResponse?.success == 1) {
                        ldVerifyEmail.value = Resource.Success(loginResponse)
                    } else {
                        ldVerifyEmail.postValue(
                            Resource.Error(
                                loginResponse?.message ?: ""
                            )
                        )
                    }
                } catch (e: Exception) {
                    ldVerifyEmail.postValue(Resource.Error("Something went wrong"))
                }
            }

            // Transport failures are logged and posted to verification observers as an error.
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                Timber.d(t.localizedMessage)
                ldVerifyEmail.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * Sends only the user id and reports to ldResendVerificationCode. A non-2xx reply, a parse
     * failure or a transport failure each give the generic error.
     */
    fun resendEmailVerificationCode(userId: String) {
        registrationAPIService?.resendEmailVerificationCode(userId)
            ?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val resObj = Gson().fromJson(
                                response.body()?.string(),
                                JsonObject::class.java
                            )
                            if (resObj.has("success") && resObj.get("success").asInt == 1) {
                                // The Boolean payload is always true on success. Failures are told
                                // apart by the Error state, not by this value.
                                ldResendVerificationCode.value = Resource.Success(true)
                            } else {
                                // As with genders, a reply with no success flag of 1 and no
                                // "Message" leaves the holder unchanged. Otherwise the error
                                // carries the server message and passes false as its second
                                // argument.
                                if (resObj.has("Message")) {
                                    ldResendVerificationCode.value =
                                        Resource.Error(resObj.get("Message").asString, false)
                                }
                            }
                        } else {
                            ldResendVerificationCode.postValue(Resource.Error("Something went wrong"))
                        }
                    } catch (e: Exception) {
                        ldResendVerificationCode.postValue(Resource.Error("Something went wrong"))
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Timber.d(t.localizedMessage)
                    ldResendVerificationCode.postValue(Resource.Error("Something went wrong"))
                }
            })
    }

    /**
     * Exposed as read-only LiveData, unlike the other observe methods, which return the mutable
     * holders.
     */
    fun observeVerifyEmailStatus(): LiveData<Resource<LoginResponse>> = ldVerifyEmail

    fun observeResendVerificationCode() = ldResendVerificationCode

    /**
     * Delegates to the chat repository; no request is made in this class for it.
     */
    fun observeCometChatLoginStatus() = cometChatUserRepository.observeCometChatLoginStatus()
}
