/*
 * Shows a paged list of pips-donated transaction records for one month at a time, with a row of
 * months above it to pick from. Page 1 is requested when the view is created, on pull-to-refresh
 * and whenever a month is picked. Later pages are requested as the user scrolls to the bottom. A
 * single LiveData observer handles every response: it updates the paging fields that the scroll
 * listener reads, then either rebuilds the list adapter for page 1 or hands the new page to the
 * existing adapter.
 */
package com.prinono.fruitlabapp.view.transactionReport

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.MonthYearFilterAdapter
import com.prinono.fruitlabapp.adapter.ReportsPipsDonatedAdapter
import com.prinono.fruitlabapp.databinding.FragmentTransactionReportPipsDoantedTabBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.transactionsReport.pipsDonated.PipsDonatedData
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.TransactionReportPageViewModel
import java.util.Calendar

class PipsDonatedTransactionReportTabFragment : Fragment(R.layout.fragment_transaction_report_pips_doanted_tab) {
    internal lateinit var binding: FragmentTransactionReportPipsDoantedTabBinding
    private var reportsPipsDonatedAdapter: ReportsPipsDonatedAdapter? = null
    private var monthYearFilterAdapter: MonthYearFilterAdapter? = null
    private lateinit var selectedDate: Calendar
    /**
     * Before the first successful response, currentPage 0 and lastPage -1 make the scroll check
     * currentPage < lastPage false, so scrolling cannot request a page until page 1 has arrived.
     */
    private var currentPage: Int = 0
    private var lastPage: Int = -1
    /**
     * Set when scrolling requests a page and cleared by the observer on any non-Loading response,
     * so repeated scroll events send only one page request at a time.
     */
    private var isInProgress: Boolean = false
    private var isNoMoreData: Boolean = false

    internal val transactionReportPageViewModel: TransactionReportPageViewModel by lazy {
        ViewModelProvider(this)[TransactionReportPageViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTransactionReportPipsDoantedTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvReportsList.layoutManager = linearLayoutManager

        binding.rvReportsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls (dy > 0) can trigger paging.
                if (dy > 0) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                    // Requests the next page once the last item is visible. For example, 5 visible
                    // children starting at position 15 out of 20 items gives 5 + 15 = 20 >= 20, so
                    // page currentPage + 1 is requested if it is not past lastPage.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount && !isNoMoreData && !isInProgress && currentPage < lastPage) {
                        isInProgress = true
                        transactionReportPageViewModel.transactionReportPipsDonated(
                            currentPage + 1,
                            requireActivity().getToken() ?: "",
                            Utils.getFirstDateOfMonth(selectedDate),
                            Utils.getLastDateOfMonth(selectedDate)
                        )
                        binding.dataLoaderImage.startLoading()
                        binding.dataLoaderImage.visibility = View.VISIBLE
                    }
                }
            }
        })

        binding.rvReportsList.isNestedScrollingEnabled = true
        binding.loaderImage.startLoading()
        binding.loaderImage.visibility = View.VISIBLE

        // This list is read once here. Refresh builds the filter adapter from a new list but still
        // takes its selected month from this captured list.
        val monthsYearList = Utils.getMonthsFilterList()
        initMonthFilterAdapter(Utils.getMonthsFilterList())
        selectedDate = monthsYearList[0]
        // The first load uses page 1 for the first month in the filter list, matching the month
        // that refresh resets to.
        transactionReportPageViewModel.transactionReportPipsDonated(
            1,
            requireActivity().getToken() ?: "",
            Utils.getFirstDateOfMonth(selectedDate),
            Utils.getLastDateOfMonth(selectedDate)
        )
        // Refresh rebuilds the month filter and reloads page 1 of the first month, discarding
        // whichever month the user had picked.
        binding.swipeRefresh.setOnRefreshListener {
            initMonthFilterAdapter(Utils.getMonthsFilterList())
            selectedDate = monthsYearList[0]
            transactionReportPageViewModel.transactionReportPipsDonated(
                1,
                requireActivity().getToken() ?: "",
                Utils.getFirstDateOfMonth(selectedDate),
                Utils.getLastDateOfMonth(selectedDate)
            )
        }
        observeTransactionReportPipsDonatedResponse()
    }

    private fun observeTransactionReportPipsDonatedResponse() {
        transactionReportPageViewModel.observeTransactionReportPipsDonatedResponse().observe(
            viewLifecycleOwner
        ) { response ->
            if (isAdded) {
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            }
            binding.dataLoaderImage.visibility = View.GONE
            // A Loading status leaves isInProgress unchanged, so a scroll request stays blocked
            // until its Success or Error arrives.
            if (response.status != Status.Loading) isInProgress = false
            when (response.status) {
                Status.Success -> {
                    binding.swipeRefresh.isRefreshing = false
                    binding.loaderImage.visibility = View.GONE
                    // Paging values come from the first holder's records. When they are absent,
                    // currentPage 0 and lastPage -1 stop further scroll loading.
                    currentPage = response.data?.pipsDonatedDataHolder?.get(0)?.records?.currentPage ?: 0
                    lastPage = response.data?.pipsDonatedDataHolder?.get(0)?.records?.lastPage ?: -1
                    // For example, currentPage 3 and lastPage 3 set isNoMoreData, which blocks
                    // further scroll requests.
                    isNoMoreData = currentPage == lastPage
                    response.data?.pipsDonatedDataHolder?.get(0)?.records?.pipsDonatedList?.let {
                        // The page number is passed so page 1 replaces the list while later pages
                        // go to the existing adapter.
                        initPipsDonatedAdapter(it, currentPage)
                    }
                }
                Status.Error -> {
                    binding.swipeRefresh.isRefreshing = false
                    binding.loaderImage.visibility = View.GONE
                    // An error whose code equals "100" calls loginAgainTokenExpired on the
                    // activity. Other errors only stop the loaders.
                    if (response.errorCode == "100") {
                        activity?.loginAgainTokenExpired()
                    }
                }
                else -> {

                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initPipsDonatedAdapter(pipsDonatedDataList: List<PipsDonatedData>, currentPage: Int) {
        // Builds a new adapter when none exists or page 1 arrives, as after refresh or a month
        // change. The no-data layout is only updated on this branch.
        if (reportsPipsDonatedAdapter == null || currentPage == 1) {
            // Removing the item animator avoids change animations when the adapter is swapped.
            binding.rvReportsList.itemAnimator = null
            context?.let {
                binding.root.findViewById<View>(R.id.noDataLayout).visibility =
                    if (pipsDonatedDataList.isEmpty()) View.VISIBLE else View.GONE

                reportsPipsDonatedAdapter = ReportsPipsDonatedAdapter(it, pipsDonatedDataList)
                binding.rvReportsList.adapter = reportsPipsDonatedAdapter
                reportsPipsDonatedAdapter?.notifyDataSetChanged()
            }
        } else {
            // Later pages are passed to refreshAdapter without recreating the adapter, so the
            // no-data layout keeps its page-1 state.
            reportsPipsDonatedAdapter?.refreshAdapter(pipsDonatedDataList)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initMonthFilterAdapter(monthsYearList: List<Calendar>) {
        context?.let {
            binding.rvMonthFilter.itemAnimator = null
            // Each call replaces the month filter adapter. Its callback keeps the chosen Calendar
            // as selectedDate, which later scroll requests reuse for their date range.
            monthYearFilterAdapter = MonthYearFilterAdapter(
                it,
                monthsYearList
            ) { selectedDate ->
                binding.loaderImage.visibility = View.VISIBLE
                this.selectedDate = selectedDate
                // Picking a month loads page 1 of it, so the observer rebuilds the list adapter
                // instead of adding to the previous month's rows.
                transactionReportPageViewModel.transactionReportPipsDonated(
                    1,
                    requireActivity().getToken() ?: "",
                    Utils.getFirstDateOfMonth(this.selectedDate),
                    Utils.getLastDateOfMonth(this.selectedDate)
                )
            }
            binding.rvMonthFilter.adapter = monthYearFilterAdapter
            monthYearFilterAdapter?.notifyDataSetChanged()
        }
    }
}
