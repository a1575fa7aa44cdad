/*
 * Declares Retrofit requests for a single transaction-report endpoint. Each request posts a form
 * with an Authorization header, a page number and a fixed report_type that selects the report
 * returned. The requests differ only in the date filter they send (a month_year_filter or a
 * start_date/end_date pair) and in the response type they parse into. Nothing is sent until the
 * caller executes or enqueues the returned Call.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.transactionsReport.arcade.ArcadeTransactionBeanResponse
import com.prinono.fruitlabapp.model.transactionsReport.order.TransactionReportOrdersResponse
import com.prinono.fruitlabapp.model.transactionsReport.pipsDonated.TransactionReportPipsDonatedModel
import com.prinono.fruitlabapp.model.transactionsReport.pipsEarned.TransactionReportPipsEarnedModel
import com.prinono.fruitlabapp.model.transactionsReport.pipsPurchased.PipsPurchasedBeanResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface TransactionReportAPIService {

    /**
     * Kotlin fills in the defaults for page and report_type before the Retrofit proxy sees the
     * call, so a caller that omits them still sends page=1 and this report type.
     */
    @POST("get-transaction-report")
    @FormUrlEncoded
    fun getArcadeTransactionReport(
        @Header("Authorization") authorization: String,
        @Field("page") page: Int = 1,
        @Field("report_type") report_type: String = "arcade",
        @Field("month_year_filter") monthYear: String
    ): Call<ArcadeTransactionBeanResponse>

    @POST("get-transaction-report")
    @FormUrlEncoded
    fun getPipsPurchasedTransactionReport(
        @Header("Authorization") authorization: String,
        @Field("page") page: Int = 1,
        @Field("report_type") report_type: String = "pips_purchased",
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String
    ): Call<PipsPurchasedBeanResponse>

    /**
     * Sends the same form fields as the pips-purchased request but parses the reply as an orders
     * response; both dates are sent as given, with no format check here.
     */
    @POST("get-transaction-report")
    @FormUrlEncoded
    fun transactionReportOrders(
        @Header("Authorization") authorization: String,
        @Field("page") page: Int = 1,
        @Field("report_type") report_type: String = "orders",
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
    ):Call<TransactionReportOrdersResponse>

    @POST("get-transaction-report")
    @FormUrlEncoded
    fun transactionReportPipsDonated(
        @Header("Authorization") authorization: String,
        @Field("page") page: Int = 1,
        @Field("report_type") report_type: String = "pips_donated",
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
    ):Call<TransactionReportPipsDonatedModel>

    @POST("get-transaction-report")
    @FormUrlEncoded
    fun transactionReportPipsEarnedActivity(
        @Header("Authorization") authorization: String,
        @Field("page") page: Int = 1,
        @Field("report_type") report_type: String = "pips_earned_activity",
        @Field("month_year_filter") monthYear: String
    ): Call<TransactionReportPipsEarnedModel>

    /**
     * This is the only report that adds a day field, and its value comes from the parameter named
     * transactionType. Retrofit leaves out a form field whose value is null, so with the default
     * the request has no day field at all.
     */
    @POST("get-transaction-report")
    @FormUrlEncoded
    fun transactionReportPipsEarnedContent(
        @Header("Authorization") authorization: String,
        @Field("page") page: Int = 1,
        @Field("report_type") report_type: String = "pips_earned_content",
        @Field("month_year_filter") monthYear: String,
        @Field("day") transactionType: Int? = null,
    ): Call<TransactionReportPipsEarnedModel>

    /**
     * Parses into the same model class as the pips-donated report, so the two reports share one
     * response shape.
     */
    @POST("get-transaction-report")
    @FormUrlEncoded
    fun transactionReportPipsReceived(
        @Header("Authorization") authorization: String,
        @Field("page") page: Int = 1,
        @Field("report_type") report_type: String = "pips_received",
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
    ):Call<TransactionReportPipsDonatedModel>
}
