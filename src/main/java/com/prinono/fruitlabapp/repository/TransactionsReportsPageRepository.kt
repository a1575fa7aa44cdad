/*
 * Fetches seven kinds of transaction report from a Retrofit service and publishes each result
 * through its own LiveData stream as a Resource in the Loading, Success or Error state. Each fetch
 * method adds the bearer prefix to the token, posts Loading and enqueues the call. The callback
 * then picks an outcome. A success flag of 1 in a 2xx body gives Success, and a flag of 0 gives
 * Error with the server's message and code. A non-2xx status gives Error read from the JSON error
 * body, and exceptions or transport failures give a generic Error. Callers read results through
 * the observe methods, which return the same objects the fetch methods write to.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.transactionsReport.arcade.ArcadeTransactionBeanResponse
import com.prinono.fruitlabapp.model.transactionsReport.order.TransactionReportOrdersResponse
import com.prinono.fruitlabapp.model.transactionsReport.pipsDonated.TransactionReportPipsDonatedModel
import com.prinono.fruitlabapp.model.transactionsReport.pipsEarned.TransactionReportPipsEarnedModel
import com.prinono.fruitlabapp.model.transactionsReport.pipsPurchased.PipsPurchasedBeanResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.TransactionReportAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no request state beyond the LiveData fields. Repeated calls to the same fetch method
 * therefore share one stream, and the last value posted wins. postValue also merges values posted
 * before the main thread handles them, so an observer may see Success without ever seeing Loading.
 */
class TransactionsReportsPageRepository {
    /**
     * Nullable because getClient() may return null. When it is null, every fetch method still
     * posts Loading but enqueues nothing, so its stream stays in Loading.
     */
    private val transactionReportAPIService: TransactionReportAPIService?

    private var ldTransactionReportPipsEarnedContentResponse : MutableLiveData<Resource<TransactionReportPipsEarnedModel>> = MutableLiveData()
    /**
     * There is one stream per report kind. Content and activity both carry the pips-earned model,
     * and donated and received both carry the pips-donated model. Each still has its own stream,
     * so a screen that shows two of them does not see one overwrite the other.
     */
    private var ldTransactionReportPipsEarnedActivityResponse : MutableLiveData<Resource<TransactionReportPipsEarnedModel>> = MutableLiveData()
    private var ldTransactionReportPipsDonatedResponse : MutableLiveData<Resource<TransactionReportPipsDonatedModel>> = MutableLiveData()
    private var ldTransactionReportPipsReceivedResponse : MutableLiveData<Resource<TransactionReportPipsDonatedModel>> = MutableLiveData()
    private var ldTransactionReportOrdersResponse : MutableLiveData<Resource<TransactionReportOrdersResponse>> = MutableLiveData()
    private var ldPipPurchasedTransactionReportResponse : MutableLiveData<Resource<PipsPurchasedBeanResponse>> = MutableLiveData()
    private var ldArcadeTransactionReportResponse : MutableLiveData<Resource<ArcadeTransactionBeanResponse>> = MutableLiveData()

    init {
        // Built once per repository instance, and every request below goes through this one
        // service.
        transactionReportAPIService = RetrofitClient.getClient()?.create(TransactionReportAPIService::class.java)
    }

    /**
     * The day argument is null by default and is sent as the service's transactionType parameter.
     * page and monthYearFilter pass through as page and monthYear.
     */
    fun transactionReportPipsEarnedContent(page : Int, token : String, monthYearFilter: String, day : Int? = null) {
        // The service receives the full header value, so a token "abc" goes out as "bearer abc".
        val newAccessToken = "bearer $token"
        // Loading is posted before the call is built so observers can show progress at once. If
        // the service is null, nothing later replaces this value.
        ldTransactionReportPipsEarnedContentResponse.postValue(Resource.Loading())
        val transactionReportPipsEarnedContentResponse = transactionReportAPIService?.transactionReportPipsEarnedContent(newAccessToken, page, monthYear = monthYearFilter, transactionType = day)
        // enqueue runs the request asynchronously. This callback is the only place where the
        // stream leaves Loading.
        transactionReportPipsEarnedContentResponse?.enqueue(object : Callback<TransactionReportPipsEarnedModel> {
            override fun onResponse(call: Call<TransactionReportPipsEarnedModel>, response: Response<TransactionReportPipsEarnedModel>) {
                try {
                    if (response.isSuccessful) {
                        val transactionReportPipsEarnedContentData = response.body()
                        // A 2xx status is not taken as success on its own, because the body
                        // carries its own success flag. A null body, or a flag other than 1 or 0,
                        // matches neither branch, so no value is posted and the stream stays in
                        // Loading.
                        if (transactionReportPipsEarnedContentData?.success == 1) {
                            ldTransactionReportPipsEarnedContentResponse.postValue(Resource.Success(transactionReportPipsEarnedContentData))
                        } else if (transactionReportPipsEarnedContentData?.success == 0) {
                            // Unlike the other branches, this one assigns value directly, which
                            // LiveData allows only on the main thread. The error code is turned
                            // into text by interpolation, so 42 becomes "42" and a null code
                            // becomes "null".
                            ldTransactionReportPipsEarnedContentResponse.value = Resource.Error(transactionReportPipsEarnedContentData.message, null, "${transactionReportPipsEarnedContentData.errorCode}")
                        }
                    } else {
                        val gson: Gson= Gson()
                        // A non-2xx status carries its details in the error body, which is read
                        // here as raw JSON. If that body is absent, the parse yields null and the
                        // has call below throws, so the catch posts the generic error instead.
                        val errorMessage =gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        // Sent as the code when the server's JSON has no ErrorCode key.
                        var errorCode = "0"
                        if(errorMessage.has("ErrorCode")) {
                            val errorCodeElement = errorMessage["ErrorCode"]
                            // For a body such as {"Message":"Invalid token","ErrorCode":401} this
                            // gives 401, and the posted error is ("Invalid token", null, "401").
                            // An ErrorCode that cannot be read as a number throws and ends in the
                            // catch.
                            val errorCodeInt: Int = errorCodeElement.asInt
                            errorCode = "$errorCodeInt"
                        }
                        // Message must be present: if the key is missing, the lookup returns null
                        // and asString throws, which the catch turns into the generic error.
                        ldTransactionReportPipsEarnedContentResponse.postValue(Resource.Error(errorMessage["Message"].asString, null, errorCode))
                    }
                } catch (e:Exception) {
                    // Any exception from reading or parsing the response ends here with a fixed
                    // message and no error code, so observers cannot tell these cases apart.
                    ldTransactionReportPipsEarnedContentResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<TransactionReportPipsEarnedModel>, t: Throwable) {
                // Transport failures, and success bodies the converter cannot parse, reach
                // onFailure rather than onResponse. They get the same generic error as the catch
                // block.
                ldTransactionReportPipsEarnedContentResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })

    }

    /**
     * Same flow as the pips-earned content fetch, but without the day filter, and it writes only
     * to the activity stream.
     */
    fun transactionReportPipsEarnedActivity(page : Int, token : String, monthYearFilter: String) {
        val newAccessToken = "bearer $token"
        ldTransactionReportPipsEarnedActivityResponse.postValue(Resource.Loading())
        val transactionReportPipsEarnedContentResponse = transactionReportAPIService?.transactionReportPipsEarnedActivity(newAccessToken, page, monthYear = monthYearFilter)
        transactionReportPipsEarnedContentResponse?.enqueue(object : Callback<TransactionReportPipsEarnedModel> {
            override fun onResponse(call: Call<TransactionReportPipsEarnedModel>, response: Response<TransactionReportPipsEarnedModel>) {
                try {
                    if (response.isSuccessful) {
                        val transactionReportPipsEarnedActivityData = response.body()
                        if (transactionReportPipsEarnedActivityData?.success == 1) {
                            // Success is posted only for flag 1. Any flag besides 1 and 0 leaves
                            // this stream in Loading.
                            ldTransactionReportPipsEarnedActivityResponse.postValue(Resource.Success(transactionReportPipsEarnedActivityData))
                        } else if (transactionReportPipsEarnedActivityData?.success == 0) {
                            // Assigns value directly here as well, so this branch depends on the
                            // callback running on the main thread.
                            ldTransactionReportPipsEarnedActivityResponse.value = Resource.Error(transactionReportPipsEarnedActivityData.message, null, "${transactionReportPipsEarnedActivityData.errorCode}")
                        }
                    } else {
                        val gson: Gson= Gson()
                        val errorMessage =gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        var errorCode = "0"
                        if(errorMessage.has("ErrorCode")) {
                            val errorCodeElement = errorMessage["ErrorCode"]
                            val errorCodeInt: Int = errorCodeElement.asInt
                            errorCode = "$errorCodeInt"
                        }
                        // Same error-body rules as the other fetches: Message is required, and the
                        // code falls back to "0" when ErrorCode is absent.
                        ldTransactionReportPipsEarnedActivityResponse.postValue(Resource.Error(errorMessage["Message"].asString, null, errorCode))
                    }
                } catch (e:Exception) {
                    // Reached, for example, when the error body is missing or is not a JSON
                    // object.
                    ldTransactionReportPipsEarnedActivityResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<TransactionReportPipsEarnedModel>, t: Throwable) {
                // The Throwable is dropped, so the cause of the failure is not passed on to
                // observers.
                ldTransactionReportPipsEarnedActivityResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })

    }

    /**
     * Filters by a start date and an end date instead of a month-year value. Both strings pass
     * through unchanged, so their format is whatever the service expects.
     */
    fun transactionReportPipsDonated(page : Int, token : String, startDate : String, endDate : String) {
        val newAccessToken = "bearer $token"
        ldTransactionReportPipsDonatedResponse.postValue(Resource.Loading())
        val transactionReportPipsDonatedResponse = transactionReportAPIService?.transactionReportPipsDonated(newAccessToken, page,
            startDate = startDate, endDate = endDate)
        transactionReportPipsDonatedResponse?.enqueue(object : Callback<TransactionReportPipsDonatedModel> {
            override fun onResponse(call: Call<TransactionReportPipsDonatedModel>, response: Response<TransactionReportPipsDonatedModel>) {
                try {
                    if (response.isSuccessful) {
                        val transactionReportPipsDonatedData = response.body()
                        if (transactionReportPipsDonatedData?.success == 1) {
                            // The whole response model is wrapped, so observers read the rows and
                            // any paging data from the body itself.
                            ldTransactionReportPipsDonatedResponse.postValue(Resource.Success(transactionReportPipsDonatedData))
                        } else if (transactionReportPipsDonatedData?.success == 0) {
                            // A flag of 0 posts the server's own message and code, assigned
                            // directly rather than posted.
                            ldTransactionReportPipsDonatedResponse.value = Resource.Error(transactionReportPipsDonatedData.message, null, "${transactionReportPipsDonatedData.errorCode}")
                        }
                    } else {
                        val gson: Gson= Gson()
                        val errorMessage =gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        var errorCode = "0"
                        if(errorMessage.has("ErrorCode")) {
                            val errorCodeElement = errorMessage["ErrorCode"]
                            val errorCodeInt: Int = errorCodeElement.asInt
                            errorCode = "$errorCodeInt"
                        }
                        // The message and code come from the error body; without ErrorCode the
                        // code sent is "0".
                        ldTransactionReportPipsDonatedResponse.postValue(Resource.Error(errorMessage["Message"].asString, null, errorCode))
                    }
                } catch (e:Exception) {
                    ldTransactionReportPipsDonatedResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<TransactionReportPipsDonatedModel>, t: Throwable) {
                ldTransactionReportPipsDonatedResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })

    }

    /**
     * Uses the same model type as the donated report but has its own endpoint and stream, so
     * results of the two never mix.
     */
    fun transactionReportPipsReceived(page : Int, token : String, startDate : String, endDate : String) {
        val newAccessToken = "bearer $token"
        ldTransactionReportPipsReceivedResponse.postValue(Resource.Loading())
        val transactionReportPipsReceivedResponse = transactionReportAPIService?.transactionReportPipsReceived(newAccessToken, page,
            startDate = startDate, endDate = endDate)
        transactionReportPipsReceivedResponse?.enqueue(object : Callback<TransactionReportPipsDonatedModel> {
            override fun onResponse(call: Call<TransactionReportPipsDonatedModel>, response: Response<TransactionReportPipsDonatedModel>) {
                try {
                    if (response.isSuccessful) {
                        val transactionReportPipsReceivedData = response.body()
                        if (transactionReportPipsReceivedData?.success == 1) {
                            ldTransactionReportPipsReceivedResponse.postValue(Resource.Success(transactionReportPipsReceivedData))
                        } else if (transactionReportPipsReceivedData?.success == 0) {
                            // Direct assignment, as in the matching branch of every fetch here.
                            ldTransactionReportPipsReceivedResponse.value = Resource.Error(transactionReportPipsReceivedData.message, null, "${transactionReportPipsReceivedData.errorCode}")
                        }
                    } else {
                        val gson: Gson= Gson()
                        val errorMessage =gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        var errorCode = "0"
                        if(errorMessage.has("ErrorCode")) {
                            val errorCodeElement = errorMessage["ErrorCode"]
                            val errorCodeInt: Int = errorCodeElement.asInt
                            errorCode = "$errorCodeInt"
                        }
                        ldTransactionReportPipsReceivedResponse.postValue(Resource.Error(errorMessage["Message"].asString, null, errorCode))
                    }
                } catch (e:Exception) {
                    // The generic error carries no code, unlike the server-reported errors above.
                    ldTransactionReportPipsReceivedResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<TransactionReportPipsDonatedModel>, t: Throwable) {
                ldTransactionReportPipsReceivedResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })

    }

    /**
     * Orders report over a date range, following the same Loading, Success and Error rules as
     * every other fetch in this repository.
     */
    fun transactionReportOrders(page: Int, token: String, startDate: String, endDate: String) {
        val newAccessToken = "bearer $token"
        ldTransactionReportOrdersResponse.postValue(Resource.Loading())
        val transactionReportPipsReceivedResponse = transactionReportAPIService?.transactionReportOrders(
            newAccessToken, page,
            startDate = startDate, endDate = endDate
        )
        transactionReportPipsReceivedResponse?.enqueue(object : Callback<TransactionReportOrdersResponse> {
            override fun onResponse(call: Call<TransactionReportOrdersResponse>, response: Response<TransactionReportOrdersResponse>) {
                try {
                    if (response.isSuccessful) {
                        val transactionReportOrdersResponse = response.body()
                        if (transactionReportOrdersResponse?.success == 1) {
                            // Posted only when the body exists and its flag is 1. A null body
                            // leaves the stream in Loading.
                            ldTransactionReportOrdersResponse.postValue(Resource.Success(transactionReportOrdersResponse))
                        } else if (transactionReportOrdersResponse?.success == 0) {
                            // The server's message and code for a rejected request, assigned
                            // directly rather than posted.
                            ldTransactionReportOrdersResponse.value = Resource.Error(transactionReportOrdersResponse.message, null, "${transactionReportOrdersResponse.errorCode}")
                        }
                    } else {
                        val gson: Gson= Gson()
                        val errorMessage =gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        var errorCode = "0"
                        if(errorMessage.has("ErrorCode")) {
                            val errorCodeElement = errorMessage["ErrorCode"]
                            val errorCodeInt: Int = errorCodeElement.asInt
                            errorCode = "$errorCodeInt"
                        }
                        // If Message is missing here, the lookup throws and the catch posts the
                        // generic error instead.
                        ldTransactionReportOrdersResponse.postValue(Resource.Error(errorMessage["Message"].asString, null, errorCode))
                    }
                } catch (e:Exception) {
                    ldTransactionReportOrdersResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<TransactionReportOrdersResponse>, t: Throwable) {
                // The same fixed message as the catch, so a network failure looks like a parsing
                // failure to observers.
                ldTransactionReportOrdersResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })

    }

    /**
     * Pips-purchased report over a date range. It writes only to its own purchased stream.
     */
    fun getPipsPurchasedTransactionReport(page: Int, token: String, startDate: String, endDate: String) {
        val newAccessToken = "bearer $token"
        ldPipPurchasedTransactionReportResponse.postValue(Resource.Loading())
        val pipsPurchasedTransactionReportResponse = transactionReportAPIService?.getPipsPurchasedTransactionReport(
            newAccessToken,
            page,
            startDate = startDate,
            endDate = endDate
        )
        pipsPurchasedTransactionReportResponse?.enqueue(object : Callback<PipsPurchasedBeanResponse> {
            override fun onResponse(call: Call<PipsPurchasedBeanResponse>, response: Response<PipsPurchasedBeanResponse>) {
                try {
                    if (response.isSuccessful) {
                        val pipsPurchasedTransactionData = response.body()
                        // A flag of 1 is the only value that produces Success.
                        if (pipsPurchasedTransactionData?.success == 1) {
                            ldPipPurchasedTransactionReportResponse.postValue(Resource.Success(pipsPurchasedTransactionData))
                        } else if (pipsPurchasedTransactionData?.success == 0) {
                            // Assigns value directly, so it relies on being called on the main
                            // thread, like the other flag-0 branches.
                            ldPipPurchasedTransactionReportResponse.value = Resource.Error(pipsPurchasedTransactionData.message, null, "${pipsPurchasedTransactionData.errorCode}")
                        }
                    } else {
                        val gson: Gson= Gson()
                        val errorMessage =gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        var errorCode = "0"
                        if(errorMessage.has("ErrorCode")) {
                            val errorCodeElement = errorMessage["ErrorCode"]
                            val errorCodeInt: Int = errorCodeElement.asInt
                            errorCode = "$errorCodeInt"
                        }
                        // A code that cannot be read as a number throws before this line and ends
                        // in the catch.
                        ldPipPurchasedTransactionReportResponse.postValue(Resource.Error(errorMessage["Message"].asString, null, errorCode))
                    }
                } catch (e:Exception) {
                    ldPipPurchasedTransactionReportResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<PipsPurchasedBeanResponse>, t: Throwable) {
                ldPipPurchasedTransactionReportResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })

    }

    /**
     * Arcade report filtered by month-year, like the pips-earned fetches, but with no day or type
     * argument.
     */
    fun getArcadeTransactionReport(page : Int, token : String, monthYearFilter: String) {
        val newAccessToken = "bearer $token"
        ldArcadeTransactionReportResponse.postValue(Resource.Loading())
        val arcadeTransactionReportResponse = transactionReportAPIService?.getArcadeTransactionReport(
            newAccessToken,
            page, monthYear = monthYearFilter
        )
        arcadeTransactionReportResponse?.enqueue(object : Callback<ArcadeTransactionBeanResponse> {
            override fun onResponse(call: Call<ArcadeTransactionBeanResponse>, response: Response<ArcadeTransactionBeanResponse>) {
                try {
                    if (response.isSuccessful) {
                        val arcadeTransactionData = response.body()
                        if (arcadeTransactionData?.success == 1) {
                            // Success wraps the whole arcade response body.
                            ldArcadeTransactionReportResponse.postValue(Resource.Success(arcadeTransactionData))
                        } else if (arcadeTransactionData?.success == 0) {
                            // Flag 0 gives an error carrying the server's message and its code as
                            // text.
                            ldArcadeTransactionReportResponse.value = Resource.Error(arcadeTransactionData.message, null, "${arcadeTransactionData.errorCode}")
                        }
                    } else {
                        val gson: Gson= Gson()
                        val errorMessage =gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        var errorCode = "0"
                        if(errorMessage.has("ErrorCode")) {
                            val errorCodeElement = errorMessage["ErrorCode"]
                            val errorCodeInt: Int = errorCodeElement.asInt
                            errorCode = "$errorCodeInt"
                        }
                        // Error read from the JSON body of a non-2xx response, with "0" as the
                        // default code.
                        ldArcadeTransactionReportResponse.postValue(Resource.Error(errorMessage["Message"].asString, null, errorCode))
                    }
                } catch (e:Exception) {
                    ldArcadeTransactionReportResponse.postValue(Resource.Error("Something went wrong", null))
                }
            }

            override fun onFailure(call: Call<ArcadeTransactionBeanResponse>, t: Throwable) {
                // Failure before any response arrives, reported with the fixed generic message.
                ldArcadeTransactionReportResponse.postValue(Resource.Error("Something went wrong", null))
            }
        })

    }

    /**
     * Each observe method returns the mutable field itself, not a read-only view. Each object is
     * created once per repository, so an observer attached before a fetch still receives that
     * fetch's results.
     */
    fun observeTransactionReportPipsEarnedContentResponse() = ldTransactionReportPipsEarnedContentResponse
    fun observeTransactionReportPipsEarnedActivity() = ldTransactionReportPipsEarnedActivityResponse
    fun observeTransactionReportPipsDonatedResponse() = ldTransactionReportPipsDonatedResponse
    fun observeTransactionReportPipsReceivedResponse() = ldTransactionReportPipsReceivedResponse
    fun observeTransactionReportOrdersResponse() = ldTransactionReportOrdersResponse
    fun observePipPurchasedTransactionReportResponse() = ldPipPurchasedTransactionReportResponse
    fun observeArcadeTransactionReportResponse() = ldArcadeTransactionReportResponse
}
