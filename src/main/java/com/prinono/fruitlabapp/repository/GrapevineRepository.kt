/*
 * Fetches grapevine data through GrapevineAPIService and exposes its progress as Resource states
 * on one MutableLiveData created in init. getGrapevineData posts Loading and enqueues the request.
 * The callback then posts Success with the body, Error with the body's message, Error with the
 * error body's "Message" field, or a fixed fallback text.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.grapevine.GrapevineResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.GrapevineAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GrapevineRepository {

    private lateinit var ldGrapevineResponse : MutableLiveData<Resource<GrapevineResponse>>
    /**
     * Null if RetrofitClient.getClient() returns null, in which case getGrapevineData posts only
     * Loading.
     */
    private val grapevineAPIService = RetrofitClient.getClient()?.create(GrapevineAPIService::class.java)

    init {
        ldGrapevineResponse = MutableLiveData()
    }

    fun getGrapevineData() {

        ldGrapevineResponse.postValue(Resource.Loading())

        grapevineAPIService?.getGrapevines()?.enqueue(
            object : Callback<GrapevineResponse> {
                override fun onFailure(call: Call<GrapevineResponse>, t: Throwable) {
                    ldGrapevineResponse.postValue(Resource.Error("Something went wrong", null))
                }

                override fun onResponse(
                    call: Call<GrapevineResponse>,
                    response: Response<GrapevineResponse>
                ) {
                    try {
                        if (response.isSuccessful) {
                            // A success flag of 1 posts the whole body, and 0 posts its message or
                            // an empty string. Any other value or a null body posts nothing and
                            // leaves Loading in place.
                            if (response.body()?.success == 1) {
                                ldGrapevineResponse.postValue(Resource.Success(response.body()!!))
                            } else if (response.body()?.success == 0) {
                                ldGrapevineResponse.value = Resource.Error(response.body()?.message ?: "", null)
                            }
                        } else {
                            // The error body must parse as a JSON object with a string "Message"
                            // field; otherwise the exception is caught and the fixed message is
                            // posted.
                            val gson = Gson()
                            val jsonElement = gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                            ldGrapevineResponse.postValue(Resource.Error(jsonElement.get("Message").asString, null))
                        }
                    } catch (e: Exception) {
                        ldGrapevineResponse.postValue(Resource.Error("Something went wrong", null))
                    }
                }
            })
    }

    /**
     * Returns ldGrapevineResponse itself, the instance getGrapevineData posts to; a newly attached
     * observer receives its latest value.
     */
    fun observeOpenGamePageResponse() : MutableLiveData<Resource<GrapevineResponse>> = ldGrapevineResponse
}
