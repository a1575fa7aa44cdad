/*
 * A generic paged report for one month, specialised by three subclasses that each supply four
 * functions: how to request a page, which LiveData carries the responses, how to read the current
 * page, last page and rows from a response, and how to build an adapter over a row list. The base
 * class keeps one row list. Page 1 refills that list and builds a new adapter; later pages append
 * to it and notify the adapter. Month picks, swipe refresh and scroll-to-end all go through
 * getReport, which marks a request as in flight until the observer sees a success or an error.
 */
package com.prinono.fruitlabapp.view.transactionReport

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeTransactionReportAdapter
import com.prinono.fruitlabapp.adapter.MonthYearFilterAdapter
import com.prinono.fruitlabapp.adapter.PipsPurchasedTransactionReportAdapter
import com.prinono.fruitlabapp.adapter.ReportsOrdersAdapter
import com.prinono.fruitlabapp.databinding.FragmentTransactionReportPipsDoantedTabBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.transactionsReport.arcade.ArcadeTransactionBean
import com.prinono.fruitlabapp.model.transactionsReport.arcade.ArcadeTransactionBeanResponse
import com.prinono.fruitlabapp.model.transactionsReport.order.OrdersData
import com.prinono.fruitlabapp.model.transactionsReport.order.TransactionReportOrdersResponse
import com.prinono.fruitlabapp.model.transactionsReport.pipsPurchased.PipsPurchasedBean
import com.prinono.fruitlabapp.model.transactionsReport.pipsPurchased.PipsPurchasedBeanResponse
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.loadNextPageOnScroll
import com.prinono.fruitlabapp.viewModel.TransactionReportPageViewModel
import java.util.Calendar

/**
 * One month of a transaction report, as PipsDonatedTransactionReportTabFragment shows the donated
 * pips: a month filter, then the rows page by page. Each report says which request loads a page
 * for the chosen month, where its responses arrive, how the page and its rows are read from a
 * response ([current page, last page, rows]) and which adapter shows the rows.
 */
open class TransactionReportTabFragment<R, T>(
    private val load: TransactionReportPageViewModel.(page: Int, token: String, month: Calendar) -> Unit,
    private val responses: TransactionReportPageViewModel.() -> MutableLiveData<Resource<R>>,
    private val records: (R?) -> Triple<Int?, Int?, List<T>?>,
    private val adapterFor: (MutableList<T>) -> RecyclerView.Adapter<*>
) : Fragment(R.layout.fragment_transaction_report_pips_doanted_tab) {
    private val binding by viewLifecycleLazy { FragmentTransactionReportPipsDoantedTabBinding.bind(requireView()) }
    /**
     * Created on first use, when onViewCreated calls responses() on it.
     */
    private val transactionReportPageViewModel by lazy {
        ViewModelProvider(this)[TransactionReportPageViewModel::class.java]
    }
    /**
     * This list is passed to adapterFor, and later pages are appended to it, followed by
     * notifyDataSetChanged.
     */
    private val rows = mutableListOf<T>()
    private var reportsAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Must be set before any getReport call. showMonths sets it before page 1, and the scroll path
     * needs a response first.
     */
    private lateinit var selectedDate: Calendar
    private var currentPage = 0
    private var lastPage = -1
    /**
     * Cleared only on Success or Error, so a Loading status keeps further pages blocked.
     */
    private var isInProgress = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvReportsList.layoutManager = LinearLayoutManager(requireContext())
        // The next page is asked for once the last row is on screen.
        binding.rvReportsList.loadNextPageOnScroll({ !isInProgress && currentPage < lastPage }) {
            // For example, after page 2 of 4 this asks for page 3.
            getReport(currentPage + 1)
            binding.dataLoaderImage.visibility = View.VISIBLE
        }
        // A refresh rebuilds the month filter and goes back to its first month, page 1, replacing
        // any month picked earlier.
        binding.swipeRefresh.setOnRefreshListener { showMonths() }
        transactionReportPageViewModel.responses().observe(viewLifecycleOwner) { response ->
            binding.dataLoaderImage.visibility = View.GONE
            when (response.status) {
                Status.Success -> {
                    isInProgress = false
                    binding.swipeRefresh.isRefreshing = false
                    binding.loaderImage.visibility = View.GONE
                    // A missing current page becomes 0, a missing last page -1 and missing rows an
                    // empty list, so paging stops there.
                    val (current, last, pageRows) = records(response.data)
                    currentPage = current ?: 0
                    lastPage = last ?: -1
                    showRows(pageRows.orEmpty())
                }
                Status.Error -> {
                    isInProgress = false
                    binding.swipeRefresh.isRefreshing = false
                    binding.loaderImage.visibility = View.GONE
                    // Only this code leads anywhere. Other errors just stop the loaders, and the
                    // rows already shown stay.
                    if (response.errorCode == "100") activity?.loginAgainTokenExpired()
                }
                else -> {}
            }
        }
        showMonths()
    }

    /** The newest month is chosen first; picking another month loads its first page. */
    private fun showMonths() {
        // months[0] is read below, so this list must hold at least one month.
        val months = Utils.getMonthsFilterList()
        binding.rvMonthFilter.adapter = MonthYearFilterAdapter(requireContext(), months) {
            // selectedDate is replaced before the request so that getReport sends the picked
            // month.
            selectedDate = it
            getReport(1)
        }
        selectedDate = months[0]
        getReport(1)
    }

    private fun getReport(page: Int) {
        isInProgress = true
        // Only the first page shows the full loader; later pages use the small loader that the
        // scroll callback shows.
        if (page == 1) binding.loaderImage.visibility = View.VISIBLE
        // A missing token is sent as an empty string.
        transactionReportPageViewModel.load(page, requireActivity().getToken() ?: "", selectedDate)
    }

    /** Page 1 replaces the rows, later pages are added to them. */
    private fun showRows(pageRows: List<T>) {
        // currentPage already holds the value from this response, so page 1, a missing page (0) or
        // no adapter yet rebuilds the list. For example, currentPage 3 appends.
        if (reportsAdapter == null || currentPage <= 1) {
            rows.clear()
            rows.addAll(pageRows)
            // The no-data layout is updated only on a rebuild, so it reflects the first page
            // alone.
            binding.noDataLayout.root.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            reportsAdapter = adapterFor(rows)
            binding.rvReportsList.adapter = reportsAdapter
        } else {
            rows.addAll(pageRows)
            reportsAdapter?.notifyDataSetChanged()
        }
    }
}

/**
 * Orders and pips-purchased send the first and last dates of the month, while arcade sends a
 * month-year filter. Each one reads paging and rows from the first holder entry only, and an empty
 * holder list yields nulls.
 */
class OrdersTransactionReportTabFragment : TransactionReportTabFragment<TransactionReportOrdersResponse, OrdersData>(
    { page, token, month -> transactionReportOrders(page, token, Utils.getFirstDateOfMonth(month), Utils.getLastDateOfMonth(month)) },
    { observeTransactionReportOrdersResponse() },
    { it?.reportOrdersDataHolders?.getOrNull(0)?.records.let { r -> Triple(r?.currentPage, r?.lastPage, r?.ordersList) } },
    { ReportsOrdersAdapter(it) })

/**
 * Same shape as the orders report, with the pips-purchased request, response and list.
 */
class PipsPurchasedTransactionReportTabFragment : TransactionReportTabFragment<PipsPurchasedBeanResponse, PipsPurchasedBean>(
    { page, token, month -> getPipsPurchasedTransactionReport(page, token, Utils.getFirstDateOfMonth(month), Utils.getLastDateOfMonth(month)) },
    { observePipsPurchasedTransactionResponse() },
    { it?.pipsPurchased?.getOrNull(0)?.records.let { r -> Triple(r?.currentPage, r?.lastPage, r?.pipsPurchasedList) } },
    { PipsPurchasedTransactionReportAdapter(it) })

/**
 * Same shape as the orders report, but the request takes one month-year value instead of a date
 * range.
 */
class ArcadeTransactionReportTabFragment : TransactionReportTabFragment<ArcadeTransactionBeanResponse, ArcadeTransactionBean>(
    { page, token, month -> getArcadeTransactionReport(page, token, Utils.getMonthYearFilter(month)) },
    { observeArcadeTransactionResponse() },
    { it?.arcadeTransactionDataHolder?.getOrNull(0)?.records.let { r -> Triple(r?.currentPage, r?.lastPage, r?.arcadeTransactionList) } },
    { ArcadeTransactionReportAdapter(it) })
