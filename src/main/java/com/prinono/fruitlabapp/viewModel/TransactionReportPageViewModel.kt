/*
 * Serves the transaction report page by forwarding seven paged report requests to a repository it
 * owns and handing out the LiveData each report is published on. Each request takes a page number
 * and a token, plus either a month-year filter or a start and end date. These are passed on in the
 * same order without any checks. The request methods return whatever the repository call returns,
 * and results are read through the observe methods.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.transactionsReport.arcade.ArcadeTransactionBeanResponse
import com.prinono.fruitlabapp.model.transactionsReport.order.TransactionReportOrdersResponse
import com.prinono.fruitlabapp.model.transactionsReport.pipsDonated.TransactionReportPipsDonatedModel
import com.prinono.fruitlabapp.model.transactionsReport.pipsEarned.TransactionReportPipsEarnedModel
import com.prinono.fruitlabapp.model.transactionsReport.pipsPurchased.PipsPurchasedBeanResponse
import com.prinono.fruitlabapp.repository.TransactionsReportsPageRepository

class TransactionReportPageViewModel : ViewModel() {

    /******************************
     * ************Repositories *************
     * ****************************
     */

    private val transactionsReportsPageRepository = TransactionsReportsPageRepository()

    /******************************
     * ************APIs Calls *************
     * ****************************
     */

    fun transactionReportPipsEarnedContent(
        page: Int, token: String,
        monthYearFilter: String,
        day: Int? = null
    ) =
        transactionsReportsPageRepository.transactionReportPipsEarnedContent(
            page,
            token,
            monthYearFilter,
            day
        )

    /**
     * The content variant above defaults day to null, so callers may omit it and the repository
     * then receives null. This activity variant has no day argument at all.
     */
    fun transactionReportPipsEarnedActivity(
        page: Int, token: String,
        monthYearFilter: String
    ) =
        transactionsReportsPageRepository.transactionReportPipsEarnedActivity(
            page,
            token,
            monthYearFilter
        )

    /**
     * The donated and received reports take the same date range arguments and share one response
     * model, but each goes to its own repository method.
     */
    fun transactionReportPipsDonated(
        page: Int, token: String, startDate: String,
        endDate: String
    ) =
        transactionsReportsPageRepository.transactionReportPipsDonated(
            page,
            token,
            startDate,
            endDate
        )

    fun transactionReportPipsReceived(
        page: Int, token: String, startDate: String,
        endDate: String
    ) =
        transactionsReportsPageRepository.transactionReportPipsReceived(
            page,
            token,
            startDate,
            endDate
        )

    /**
     * Orders use a start and end date, like the pips donated, received and purchased reports.
     */
    fun transactionReportOrders(page: Int, token: String, startDate: String, endDate: String) =
        transactionsReportsPageRepository.transactionReportOrders(page, token, startDate, endDate)

    fun getPipsPurchasedTransactionReport(
        page: Int,
        token: String,
        startDate: String,
        endDate: String
    ) =
        transactionsReportsPageRepository.getPipsPurchasedTransactionReport(
            page,
            token,
            startDate,
            endDate
        )

    /**
     * Filters by month-year, like the pips earned calls, rather than by a date range.
     */
    fun getArcadeTransactionReport(page: Int, token: String, monthYearFilter: String) =
        transactionsReportsPageRepository.getArcadeTransactionReport(page, token, monthYearFilter)

    /***************************
     * ************Observers *************
     * *************************
     */

    fun observeTransactionReportPipsEarnedContentResponse(): MutableLiveData<Resource<TransactionReportPipsEarnedModel>> =
        transactionsReportsPageRepository.observeTransactionReportPipsEarnedContentResponse()

    /**
     * Returns a stream of the same model type as the content stream, but obtains it from a
     * different repository method.
     */
    fun observeTransactionReportPipsEarnedActivity(): MutableLiveData<Resource<TransactionReportPipsEarnedModel>> =
        transactionsReportsPageRepository.observeTransactionReportPipsEarnedActivity()

    fun observeTransactionReportPipsDonatedResponse(): MutableLiveData<Resource<TransactionReportPipsDonatedModel>> =
        transactionsReportsPageRepository.observeTransactionReportPipsDonatedResponse()

    fun observeTransactionReportPipsReceivedResponse(): MutableLiveData<Resource<TransactionReportPipsDonatedModel>> =
        transactionsReportsPageRepository.observeTransactionReportPipsReceivedResponse()

    fun observeTransactionReportOrdersResponse(): MutableLiveData<Resource<TransactionReportOrdersResponse>> =
        transactionsReportsPageRepository.observeTransactionReportOrdersResponse()

    /**
     * Forwards to a repository method whose name differs from this one, so renaming either side
     * means updating this call.
     */
    fun observePipsPurchasedTransactionResponse(): MutableLiveData<Resource<PipsPurchasedBeanResponse>> =
        transactionsReportsPageRepository.observePipPurchasedTransactionReportResponse()

    fun observeArcadeTransactionResponse(): MutableLiveData<Resource<ArcadeTransactionBeanResponse>> =
        transactionsReportsPageRepository.observeArcadeTransactionReportResponse()
}
