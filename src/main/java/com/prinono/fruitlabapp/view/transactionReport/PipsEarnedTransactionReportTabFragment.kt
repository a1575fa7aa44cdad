/*
 * Shows the pips-earned transaction report as two lists, Content and Activity, each loaded page by
 * page from TransactionReportPageViewModel for one selected month. onViewCreated wires both lists,
 * requests page 1 of each for the first month of Utils.getMonthsFilterList() and starts observing;
 * each observer stores the page numbers it got back and either builds a fresh adapter for page 1
 * or passes later pages to the existing one. Scrolling to a list's end asks for its next page,
 * while a month tap or swipe-refresh asks again for page 1. The lists keep separate paging,
 * loading and empty flags but share selectedDate.
 */
package com.prinono.fruitlabapp.view.transactionReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.MonthYearFilterAdapter
import com.prinono.fruitlabapp.adapter.ReportsPipsEarnedAdapter
import com.prinono.fruitlabapp.databinding.FragmentTransactionReportPipsEarnedTabBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.transactionsReport.pipsEarned.PipsEarnedData
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.TransactionReportPageViewModel
import java.util.Calendar

/**
 * Values for selectedTab; which list is on screen is recorded only through these two constants.
 */
const val CONTENT = 1
const val ACTIVITY = 2

class PipsEarnedTransactionReportTabFragment : Fragment() {
    internal val transactionReportPageViewModel: TransactionReportPageViewModel by lazy {
        ViewModelProvider(this).get(TransactionReportPageViewModel::class.java)
    }
    internal lateinit var binding: FragmentTransactionReportPipsEarnedTabBinding
    private var reportsPipsEarnedContentAdapter: ReportsPipsEarnedAdapter? = null
    private var reportsPipsEarnedActivityAdapter: ReportsPipsEarnedAdapter? = null
    /**
     * The Content tab (CONTENT) or the Activity tab (ACTIVITY). It starts on ACTIVITY, so Activity's
     * empty-state view is the one that can show first.
     */
    private var selectedTab = ACTIVITY
    /**
     * Paging state per list, taken from the last successful response. currentPage starts at 0 and
     * lastPage at -1, so 0 < -1 is false and no scroll can ask for more until page 1 has arrived.
     */
    private var currentPageContent = 0
    private var currentPageActivity = 0
    private var lastPageContent = -1
    private var lastPageActivity = -1
    /**
     * Set true when a scroll asks for the next page and cleared when the observer sees any new
     * emission, so repeated onScrolled calls during a request do not send duplicates.
     */
    private var isInProgressContent = false
    private var isInProgressActivity = false
    /**
     * True when the last response's currentPage equalled its lastPage, e.g. 3 of 3; it blocks
     * further scroll loads together with the currentPage < lastPage check.
     */
    private var isNoMoreDataContent = false
    private var isNoMoreDataActivity = false
    /**
     * Whether page 1 of each list came back empty; kept so that a later tab switch can show the
     * matching no-data view, not only the moment the data arrives.
     */
    private var isContentEmpty = false
    private var isActivityEmpty = false
    private var monthYearFilterAdapter: MonthYearFilterAdapter? = null
    /**
     * Month both lists are filtered by; it must be assigned before any request, since every call
     * reads it through Utils.getMonthYearFilter.
     */
    private lateinit var selectedDate: Calendar

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            FragmentTransactionReportPipsEarnedTabBinding.inflate(inflater, container, false)
        val view: View = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onScrolled fires for each scroll step; a load is triggered only when scrolling down (dy
        // > 0) with the last item on screen. For example, with 20 items, 6 children laid out and
        // the first visible at position 14, 6 + 14 >= 20, so page currentPageContent + 1 is
        // requested, provided no request is running and lastPageContent is higher.
        binding.rvReportsContentList.apply {
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.rvReportsContentList.layoutManager = layoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) {
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            if (!isNoMoreDataContent && !isInProgressContent && currentPageContent < lastPageContent) {
                                isInProgressContent = true
                                transactionReportPageViewModel.transactionReportPipsEarnedContent(
                                    currentPageContent + 1,
                                    requireActivity().getToken() ?: "",
                                    Utils.getMonthYearFilter(selectedDate)
                                )
                                // dataLoaderImage is the small loader for next-page loads; either
                                // observer hides it again on any emission.
                                binding.dataLoaderImage.startLoading()
                                binding.dataLoaderImage.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
            isNestedScrollingEnabled = true
        }

        // Same paging rule as the Content list, driven by the Activity counters and flags.
        binding.rvReportsActivityList.apply {
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.rvReportsActivityList.layoutManager = layoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) {
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            if (!isNoMoreDataActivity && !isInProgressActivity && currentPageActivity < lastPageActivity) {
                                isInProgressActivity = true
                                transactionReportPageViewModel.transactionReportPipsEarnedActivity(
                                    currentPageActivity + 1,
                                    requireActivity().getToken() ?: "",
                                    Utils.getMonthYearFilter(selectedDate)
                                )
                                binding.dataLoaderImage.startLoading()
                                binding.dataLoaderImage.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
            isNestedScrollingEnabled = true
        }
        // Full loader for the initial load; it is hidden only when one of the observers gets
        // Success or Error.
        binding.loaderImage.startLoading()
        binding.loaderImage.visibility = View.VISIBLE

        // The first entry of the month list is the default month, so the list must not be empty;
        // selectedDate is set here, before the two requests below read it.
        val mothsYearList = Utils.getMonthsFilterList()
        initMonthFilterAdapter(Utils.getMonthsFilterList())
        selectedDate = mothsYearList[0]

        // Both lists load page 1 at once, whichever tab is showing, so switching tabs needs no new
        // request.
        transactionReportPageViewModel.transactionReportPipsEarnedContent(
            1,
            requireActivity().getToken() ?: "",
            Utils.getMonthYearFilter(selectedDate)
        )
        transactionReportPageViewModel.transactionReportPipsEarnedActivity(
            1,
            requireActivity().getToken() ?: "",
            Utils.getMonthYearFilter(selectedDate)
        )
        //swipe-refresh
        binding.swipeRefresh.setOnRefreshListener {
            // Refresh rebuilds the month filter adapter, goes back to the first month, reloads
            // page 1 of both lists and returns to the Activity tab; the spinner stops with
            // whichever observer first gets Success or Error.
            initMonthFilterAdapter(Utils.getMonthsFilterList())
            selectedDate = mothsYearList[0]
            transactionReportPageViewModel.transactionReportPipsEarnedContent(
                1,
                requireActivity().getToken() ?: "",
                Utils.getMonthYearFilter(selectedDate)
            )
            transactionReportPageViewModel.transactionReportPipsEarnedActivity(
                1,
                requireActivity().getToken() ?: "",
                Utils.getMonthYearFilter(selectedDate)
            )
            selectActivityTab()
        }
        clickListener()
        observeTransactionReportPipsEarnedContentResponse()
        observeTransactionReportPipsEarnedActivity()
    }

    private fun clickListener() {
        binding.txtContent.setOnClickListener {
            selectContentTab()
        }
        binding.txtActivity.setOnClickListener {
            selectActivityTab()
        }
    }

    /**
     * Highlights the Content button, shows only the Content list and records the tab, then sets
     * the Content no-data view from the stored isContentEmpty flag and hides the Activity one, so
     * at most one empty-state view is visible.
     */
    private fun selectContentTab() {
        binding.txtContent.setBackgroundResource(
            R.drawable.semi_circle_corner_white
        )
        binding.txtContent.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.defaultTextColor
            )
        )
        binding.txtActivity.setBackgroundResource(
            R.drawable.semi_circle_app_bg_stroke
        )
        binding.txtActivity.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.captionGray2
            )
        )
        binding.rvReportsActivityList.visibility = View.GONE
        binding.rvReportsContentList.visibility = View.VISIBLE
        selectedTab = CONTENT
        binding.root.findViewById<View>(R.id.noDataLayout).visibility =
            if (isContentEmpty) View.VISIBLE else View.GONE
        binding.root.findViewById<View>(R.id.noDataLayoutActivity).visibility =
            View.GONE
    }

    /**
     * Mirror of selectContentTab for the Activity tab; swipe-refresh also calls it to return here.
     */
    private fun selectActivityTab() {
        binding.txtActivity.setBackgroundResource(
            R.drawable.semi_circle_corner_white
        )
        binding.txtActivity.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.defaultTextColor
            )
        )
        binding.txtContent.setBackgroundResource(
            R.drawable.semi_circle_app_bg_stroke
        )
        binding.txtContent.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.captionGray2
            )
        )
        binding.rvReportsActivityList.visibility = View.VISIBLE
        binding.rvReportsContentList.visibility = View.GONE
        selectedTab = ACTIVITY
        binding.root.findViewById<View>(R.id.noDataLayoutActivity).visibility =
            if (isActivityEmpty) View.VISIBLE else View.GONE
        binding.root.findViewById<View>(R.id.noDataLayout).visibility = View.GONE
    }

    /**
     * Handles every Content response. For any status it first hides the dots dialog and the page
     * loader and clears the in-progress flag, which needs the host to be a BaseActivity. On
     * Success it reads the page numbers from the first contentData entry, falling back to 0 and
     * -1, and hands the list on; on Error it stops the loaders and calls loginAgainTokenExpired
     * when errorCode is "100".
     */
    private fun observeTransactionReportPipsEarnedContentResponse() {
        transactionReportPageViewModel.observeTransactionReportPipsEarnedContentResponse()
            .observe(viewLifecycleOwner, {
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                binding.dataLoaderImage.visibility = View.GONE
                isInProgressContent = false
                when (it.status) {
                    Status.Success -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.loaderImage.visibility = View.GONE
                        currentPageContent = it.data?.contentData?.get(0)?.records?.currentPage ?: 0
                        lastPageContent = it.data?.contentData?.get(0)?.records?.lastPage ?: -1
                        // Equal page numbers mark the last page, e.g. currentPage 4 and lastPage
                        // 4; if both fell back to 0 and -1 the flag stays false, but the
                        // currentPage < lastPage check in the scroll listener still stops paging.
                        if (currentPageContent == lastPageContent) {
                            isNoMoreDataContent = true
                        } else {
                            isNoMoreDataContent = false
                        }
                        it.data?.contentData?.get(0)?.records?.pipsEarnedDataList?.let { it1 ->
                            initPipsEarnedContentAdapter(
                                it1,
                                currentPageContent
                            )
                        }
                    }
                    Status.Error -> {
                        binding.swipeRefresh.isRefreshing = false
                        if (it.errorCode == "100")
                            requireActivity().loginAgainTokenExpired()
                        binding.loaderImage.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Same handling as the Content observer, applied to the Activity counters, flags and adapter.
     */
    private fun observeTransactionReportPipsEarnedActivity() {
        transactionReportPageViewModel.observeTransactionReportPipsEarnedActivity()
            .observe(viewLifecycleOwner, {
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                binding.dataLoaderImage.visibility = View.GONE
                isInProgressActivity = false
                when (it.status) {
                    Status.Success -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.loaderImage.visibility = View.GONE
                        currentPageActivity = it.data?.contentData?.get(0)?.records?.currentPage ?: 0
                        lastPageActivity = it.data?.contentData?.get(0)?.records?.lastPage ?: -1
                        if (currentPageActivity == lastPageActivity) {
                            isNoMoreDataActivity = true
                        } else {
                            isNoMoreDataActivity = false
                        }
                        it.data?.contentData?.get(0)?.records?.pipsEarnedDataList?.let { it1 ->
                            initPipsEarnedActivityAdapter(
                                it1,
                                currentPageActivity
                            )
                        }
                    }
                    Status.Error -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.loaderImage.visibility = View.GONE
                        if (it.errorCode == "100")
                            requireActivity().loginAgainTokenExpired()
                    }
                    else -> {
                    }
                }
            })
    }


    /**
     * Page 1, or the first response of all, replaces the adapter with one holding only this list,
     * so a month change or refresh drops earlier pages; later pages go to refreshAdapter on the
     * existing adapter. The empty flag is recalculated only on page 1, and its no-data view shows
     * now only if Content is the tab on screen.
     */
    private fun initPipsEarnedContentAdapter(
        pipsEarnedDataList: List<PipsEarnedData>,
        currentPage: Int
    ) {
        if (reportsPipsEarnedContentAdapter == null || currentPage == 1) {
            // Item animations are turned off before the list is swapped for a new adapter.
            binding.rvReportsContentList.itemAnimator = null
            isContentEmpty = pipsEarnedDataList.isNullOrEmpty()
            binding.root.findViewById<View>(R.id.noDataLayout).visibility =
                if (selectedTab == CONTENT && isContentEmpty) View.VISIBLE else View.GONE
            reportsPipsEarnedContentAdapter = ReportsPipsEarnedAdapter(pipsEarnedDataList)
            binding.rvReportsContentList.adapter = reportsPipsEarnedContentAdapter
            reportsPipsEarnedContentAdapter?.notifyDataSetChanged()
        } else {
            reportsPipsEarnedContentAdapter?.refreshAdapter(pipsEarnedDataList)
        }
    }

    /**
     * Activity counterpart of initPipsEarnedContentAdapter, with the same page-1 rule.
     */
    private fun initPipsEarnedActivityAdapter(
        pipsEarnedDataList: List<PipsEarnedData>,
        currentPage: Int
    ) {
        if (reportsPipsEarnedActivityAdapter == null || currentPage == 1) {
            isActivityEmpty = pipsEarnedDataList.isNullOrEmpty()
            binding.root.findViewById<View>(R.id.noDataLayoutActivity).visibility =
                if (selectedTab == ACTIVITY && isActivityEmpty) View.VISIBLE else View.GONE
            binding.rvReportsActivityList.itemAnimator = null
            reportsPipsEarnedActivityAdapter = ReportsPipsEarnedAdapter(pipsEarnedDataList)
            binding.rvReportsActivityList.adapter = reportsPipsEarnedActivityAdapter
            reportsPipsEarnedActivityAdapter?.notifyDataSetChanged()
        } else {
            reportsPipsEarnedActivityAdapter?.refreshAdapter(pipsEarnedDataList)
        }
    }

    /**
     * Builds a new month filter adapter on each call. Tapping a month shows the full loader,
     * stores the month and requests page 1 of both lists; the selected tab stays as it is, and the
     * page-1 responses rebuild both adapters.
     */
    private fun initMonthFilterAdapter(mothsYearList: List<Calendar>) {
        binding.rvMonthFilter.itemAnimator = null
        monthYearFilterAdapter = MonthYearFilterAdapter(
            requireContext(),
            mothsYearList
        ) { calendar ->
            binding.loaderImage.visibility = View.VISIBLE
            selectedDate = calendar
            transactionReportPageViewModel.transactionReportPipsEarnedContent(
                1,
                requireActivity().getToken() ?: "",
                Utils.getMonthYearFilter(selectedDate)
            )
            transactionReportPageViewModel.transactionReportPipsEarnedActivity(
                1,
                requireActivity().getToken() ?: "",
                Utils.getMonthYearFilter(selectedDate)
            )
        }
        binding.rvMonthFilter.adapter = monthYearFilterAdapter
        monthYearFilterAdapter?.notifyDataSetChanged()
    }
}
