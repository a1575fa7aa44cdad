/*
 * Shows a paged list of received-pips transaction records for one month, with a month filter strip
 * and pull-to-refresh. The first load, a month pick and a refresh each request page 1 for their
 * month, while scrolling to the end of the list requests the next page. The scroll path sets
 * isInProgress, which blocks further scroll requests until a non-loading response clears it. Every
 * response arrives through one view-model LiveData, which updates the page counters and then
 * either appends to the list adapter or rebuilds it. An error code of "100" sends the host
 * activity to log in again.
 */
package com.prinono.fruitlabapp.view.transactionReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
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

class PipsReceivedTransactionReportTabFragment : Fragment(R.layout.fragment_transaction_report_pips_doanted_tab) {
    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    internal lateinit var binding: FragmentTransactionReportPipsDoantedTabBinding
    private var reportsPipsDonatedAdapter: ReportsPipsDonatedAdapter? = null

    /**
     * Page counters come from the last successful response; before one arrives, currentPage 0 and
     * lastPage -1 make the scroll check 0 < -1 false, so no next page is requested.
     */
    private var currentPage: Int = 0
    private var lastPage: Int = -1
    private var isInProgress = false
    private var isNoMoreData = false
    /**
     * Set in onViewCreated before the first request and read by every later request, including
     * scroll paging.
     */
    private lateinit var selectedDate: Calendar
    private var monthYearFilterAdapter: MonthYearFilterAdapter? = null
    internal val transactionReportPageViewModel by lazy {
        ViewModelProvider(this)[TransactionReportPageViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransactionReportPipsDoantedTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvReportsList.layoutManager = linearLayoutManager

        // Request the next page once the list has been scrolled to its end
        binding.rvReportsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val pastVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                    val total = linearLayoutManager.itemCount

                    // Fires when the last item is on screen, e.g. 10 visible children starting at
                    // position 40 with 50 items total gives 50 >= 50.
                    if (visibleItemCount + pastVisibleItem >= total && !isNoMoreData && !isInProgress) {
                        // The next page is currentPage + 1, asked only while pages remain.
                        if (currentPage < lastPage) {
                            isInProgress = true
                            transactionReportPageViewModel.transactionReportPipsReceived(
                                currentPage + 1,
                                requireActivity().getToken().orEmpty(),
                                Utils.getFirstDateOfMonth(selectedDate),
                                Utils.getLastDateOfMonth(selectedDate)
                            )
                            binding.dataLoaderImage.startLoading()
                            binding.dataLoaderImage.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        binding.rvReportsList.isNestedScrollingEnabled = true
        // Built once here, so a refresh resets selectedDate to this list's first entry even though
        // it hands the filter adapter a freshly built list.
        val mothsYearList = Utils.getMonthsFilterList()

        binding.loaderImage.startLoading()
        binding.loaderImage.visibility = View.VISIBLE
        initMonthFilterAdapter(Utils.getMonthsFilterList())
        // Must be set before the request below, which derives the month's first and last dates
        // from it.
        selectedDate=mothsYearList.first()
        transactionReportPageViewModel.transactionReportPipsReceived(
            1,
            requireActivity().getToken().orEmpty(),
            Utils.getFirstDateOfMonth(selectedDate),
            Utils.getLastDateOfMonth(selectedDate)
        )

        // A refresh rebuilds the month filter and reloads page 1 of the first month, so the page-1
        // branch of initPipsReceivedAdapter replaces the list.
        binding.swipeRefresh.setOnRefreshListener {
            initMonthFilterAdapter(Utils.getMonthsFilterList())
            selectedDate=mothsYearList.first()
            transactionReportPageViewModel.transactionReportPipsReceived(
                1,
                requireActivity().getToken().orEmpty(),
                Utils.getFirstDateOfMonth(selectedDate),
                Utils.getLastDateOfMonth(selectedDate)
            )
        }
        observeTransactionReportPipsDonatedResponse()
    }

    private fun initMonthFilterAdapter(mothsYearList: List<Calendar>) {
        if (context != null) {
            binding.rvMonthFilter.itemAnimator = null
            // A picked month shows the loader and requests page 1 for it; isInProgress is left
            // untouched.
            monthYearFilterAdapter = MonthYearFilterAdapter(requireContext(), mothsYearList) {
                binding.loaderImage.visibility = View.VISIBLE
                selectedDate = it
                transactionReportPageViewModel.transactionReportPipsReceived(
                    1,
                    requireActivity().getToken().orEmpty(),
                    Utils.getFirstDateOfMonth(selectedDate),
                    Utils.getLastDateOfMonth(selectedDate)
                )
            }
            binding.rvMonthFilter.adapter = monthYearFilterAdapter
            monthYearFilterAdapter?.notifyDataSetChanged()
        }
    }

    private fun observeTransactionReportPipsDonatedResponse() {
        transactionReportPageViewModel.observeTransactionReportPipsReceivedResponse()
            .observe(viewLifecycleOwner) { it ->
                if (isAdded) {
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                }
                binding.dataLoaderImage.visibility = View.GONE
                // A Loading status keeps a scroll request marked in progress; any other status
                // clears it so the next scroll can page again.
                if (it.status != Status.Loading) isInProgress = false
                when (it.status) {
                    Status.Success -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.loaderImage.visibility = View.GONE
                        // Counters are read from the first holder's records; missing values fall
                        // back to 0 and -1, which stop further paging.
                        currentPage = it.data?.pipsDonatedDataHolder?.get(0)?.records?.currentPage ?: 0
                        lastPage = it.data?.pipsDonatedDataHolder?.get(0)?.records?.lastPage ?: -1
                        // E.g. currentPage 3 and lastPage 3 mark the end of the data.
                        isNoMoreData = currentPage == lastPage
                        // The adapter is touched only when the response carries a record list.
                        it.data?.pipsDonatedDataHolder?.get(0)?.records?.pipsDonatedList?.let { it1 ->
                            initPipsReceivedAdapter(
                                it1,
                                currentPage
                            )
                        }
                    }

                    Status.Error -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.loaderImage.visibility = View.GONE
                        // Other error codes only stop the loaders.
                        if (it.errorCode == "100") {
                            activity?.loginAgainTokenExpired()
                        }
                    }

                    else -> {}
                }
            }
    }

    private fun initPipsReceivedAdapter(
        pipsDonatedDataList: List<PipsDonatedData>,
        currentPage: Int
    ) {
        // Later pages go to the existing adapter through refreshAdapter; page 1, or no adapter
        // yet, builds a new one, replacing whatever the list showed before.
        if (reportsPipsDonatedAdapter != null && currentPage != 1) {
            reportsPipsDonatedAdapter?.refreshAdapter(pipsDonatedDataList)
        } else {
            binding.rvReportsList.itemAnimator = null
            // Without a context the fragment is detached, so no adapter or empty-state change is
            // made.
            context?.let {
                // The empty-state layout is shown only when there is nothing to list
                binding.root.findViewById<View>(R.id.noDataLayout).isVisible =
                    pipsDonatedDataList.isNullOrEmpty()
                // The new adapter is set on the list and then notified so the rows redraw.
                reportsPipsDonatedAdapter = ReportsPipsDonatedAdapter(it, pipsDonatedDataList, true)
                binding.rvReportsList.adapter = reportsPipsDonatedAdapter
                reportsPipsDonatedAdapter?.notifyDataSetChanged()
            }
        }
    }
}
