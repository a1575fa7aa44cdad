/*
 * Shows a creator's analytics screen: a list of top videos, a row of month/year filters, and
 * totals with two line charts, one for views and one for pips. When the view is created it
 * requests the filter list, and a successful filter response fills the top-video list and rebuilds
 * the month filter row. Rebuilding the filter row selects its first entry and requests chart data
 * for it, and the chart-data response fills the totals and both charts. The binding, the
 * activity-scoped view model and `selectedDate` are shared by all these steps, and the view model
 * must be assigned before either observer subscribes.
 */
package com.prinono.fruitlabapp.view.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.MonthYearFilterAnalyticsAdapter
import com.prinono.fruitlabapp.adapter.TopVideoAdapter
import com.prinono.fruitlabapp.databinding.FragmentAnalyticsBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.analytics.AnalyticsData
import com.prinono.fruitlabapp.model.analytics.MonthYearsFilter
import com.prinono.fruitlabapp.model.analytics.Top3Video
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.juice.JuiceActivity
import com.prinono.fruitlabapp.viewModel.AnalyticsViewModel
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * The two summary tabs act as a toggle over two charts that sit in the same place, and tapping a
 * month filter clears the charts and stats and loads data for that month.
 */
class AnalyticsFragment : Fragment(R.layout.fragment_analytics) {

    /**
     * Assigned in onCreateView and read by every other method, so nothing here may run before the
     * view exists.
     */
    private lateinit var binding: FragmentAnalyticsBinding
    /**
     * Taken from the host activity's ViewModelProvider, so its LiveData outlives this fragment's
     * view and is shared with anything else in that activity that asks for the same class.
     */
    private lateinit var analyticsViewModel: AnalyticsViewModel
    /**
     * Created once on the first successful filter response and then reused, with later responses
     * pushing new items through refreshAdapter.
     */
    private var topVideoAdapter: TopVideoAdapter? = null
    /**
     * Replaced with a new instance on every successful filter response.
     */
    private var monthYearFilterAdapter: MonthYearFilterAnalyticsAdapter? = null
    /**
     * The month/year whose chart data was last requested: first set to the first filter entry,
     * then replaced by each tapped entry.
     */
    private var selectedDate: MonthYearsFilter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding's root is the view handed back to the framework, so every binding field used
        // below belongs to this hierarchy.
        binding = FragmentAnalyticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filter request goes out before the observers subscribe, and that still works because
        // LiveData hands its latest value to a new observer. A missing token is sent as an empty
        // string rather than skipping the call.
        analyticsViewModel = ViewModelProvider(requireActivity()).get(AnalyticsViewModel::class.java)
        // Initialize Api Call
        analyticsViewModel.getAnalyticsFilters(getToken(requireActivity()) ?: "")
        // Click Listener
        clickListener()
        // Swipe Refresh
        binding.swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh reloads the filters, which resets the month selection to the first
            // entry and asks for chart data again. The spinner is stopped by the chart Success
            // branch or by either Error branch.
            analyticsViewModel = ViewModelProvider(requireActivity()).get(AnalyticsViewModel::class.java)
            analyticsViewModel.getAnalyticsFilters(getToken(requireActivity()) ?: "")
        }
        // Observe API Response
        observeAnalyticsFiltersResponse()
        // Both observers use viewLifecycleOwner, so they are dropped when the view is destroyed
        // and added again if it is recreated.
        observeAnalyticsChartDataResponse()
    }

    /**
     * Each tab turns itself white and strokes the other, then swaps which chart is shown.
     */
    private fun clickListener() {
        binding.txtTotalPipsEarned.setOnClickListener {
            binding.txtTotalPipsEarned.setBackgroundResource(R.drawable.semi_circle_corner_white)
            binding.txtTotalPipsEarned.setTextColor(ContextCompat.getColor(requireContext(), R.color.defaultTextColor))
            binding.txtTotalViews.setBackgroundResource(R.drawable.semi_circle_app_bg_stroke)
            binding.txtTotalViews.setTextColor(ContextCompat.getColor(requireContext(), R.color.captionGray2))
            binding.chartPips.isVisible = true
            // isInvisible keeps the hidden chart's space in the layout, so switching tabs does not
            // move the surrounding views.
            binding.chartViews.isInvisible = true
        }
        binding.txtTotalViews.setOnClickListener {
            binding.txtTotalViews.setBackgroundResource(R.drawable.semi_circle_corner_white)
            binding.txtTotalViews.setTextColor(ContextCompat.getColor(requireContext(), R.color.defaultTextColor))
            binding.txtTotalPipsEarned.setBackgroundResource(R.drawable.semi_circle_app_bg_stroke)
            binding.txtTotalPipsEarned.setTextColor(ContextCompat.getColor(requireContext(), R.color.captionGray2))
            binding.chartPips.isInvisible = true
            binding.chartViews.isVisible = true
        }
        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun observeAnalyticsFiltersResponse() {
        analyticsViewModel.observeAnalyticsFiltersResponse().observe(viewLifecycleOwner) {
            // Guards requireActivity against a detached fragment, and the cast assumes the host
            // extends BaseActivity.
            if (isAdded) {
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            }
            when (it.status) {
                Status.Success -> {
                    binding.clAnalytics.isVisible = true
                    // Only the first filter holder is read, for both the top videos and the month
                    // list.
                    it.data?.analyticsFilterHolders?.get(0)?.top3Videos?.let { it1 ->
                        initTopVideoAdapter(it1)
                    }

                    // A null month list is passed straight through, and initMonthFilterAdapter
                    // then still requests chart data, with an empty value.
                    it.data?.analyticsFilterHolders?.get(0)?.monthYearsFilter.let { it1 ->
                        initMonthFilterAdapter(it1)
                    }
                }
                Status.Error -> {
                    binding.swipeRefresh.isRefreshing = false
                    // Error code "100" is treated as an expired session and sends the user to log
                    // in again; any other error is shown in a dialog.
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(requireActivity(), it.message) { }
                    }
                }
                // The loader shown here is hidden by the next emission of either observer.
                Status.Loading -> {
                    (requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
                else -> {}
            }
        }
    }

    private fun observeAnalyticsChartDataResponse() {
        // The loader is hidden on every chart emission, including Loading, so chart loads show no
        // dots loader.
        analyticsViewModel.observeAnalyticsChartDataResponse().observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    binding.swipeRefresh.isRefreshing = false
                    // An empty list ends the update early and leaves the stats group hidden if a
                    // month tap hid it. A null list goes on with both totals at 0 and charts with
                    // no entries.
                    it.data?.analyticsData.let {p->
                        if(p != null && p.isEmpty())
                            return@observe
                        var totalViews = 0
                        var totalPips = 0


                        // Thousands separators are stripped before parsing, so "1,250" adds 1250
                        // and an unparseable value adds 0.
                        p?.forEach {p->
                            totalViews += p.totalViews.replace(",","").toIntOrNull()?:0
                            totalPips+=p.totalPipsEarned.replace(",","").toIntOrNull()?:0
                        }

                        // Shows the stats again after a month tap set them invisible.
                        binding.groupStats.isVisible = true

                        binding.txtPipsValue.text = "$totalPips"
                        binding.txtTotalViewValue.text = "$totalViews"
                        // The comment total is shown exactly as the server sent it, not parsed or
                        // summed like the other two.
                        binding.txtCommentValue.text = it.data?.totalComments
                        val viewsData = getViewsData(it?.data?.analyticsData)
                        // Sets the color of the text each chart shows when it has no data.
                        binding.chartViews.setNoDataTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.captionGray2
                            )
                        )
                        binding.chartPips.setNoDataTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.captionGray2
                            )
                        )
                        // Both charts are built from the same list, so entry x positions match the
                        // label indexes used by the axis formatters.
                        setupChartViews(viewsData, it.data?.analyticsData)
                        val pipsData = getPipsData(it?.data?.analyticsData)
                        setupChartPIPS(pipsData, it.data?.analyticsData)
                    }
                }
                Status.Error -> {
                    binding.swipeRefresh.isRefreshing = false
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(activity ?: return@observe)
                    } else if (isAdded) {
                        showErrorDialog(requireActivity(), it.message) { }
                    }
                }
                Status.Loading -> {
                    if (isAdded) {
                        (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                    }
                }
                else -> {}
            }
        }
    }

    // Top Video Adapter
    private fun initTopVideoAdapter(top3Videos: List<Top3Video>) {
        // The adapter is created only once, on the first call; later calls reuse it.
        if (topVideoAdapter == null) {
            // With no item animator, replacing the items does not play change animations.
            binding.rvTopVideo.itemAnimator = null;
            context?.let {
                // A tapped video with an id opens through the host activity; hosts other than
                // these two ignore the tap.
                topVideoAdapter = TopVideoAdapter(it, top3Videos) {
                    it?.videoId?.let { id ->
                        when (activity) {
                            is HomePageActivity -> {
                                (activity as HomePageActivity).getSingleUserPost(
                                    id
                                )
                            }
                            is JuiceActivity -> {
                                (activity as JuiceActivity).getSingleUserPost(
                                    id
                                )
                            }
                        }
                    }
                }
                binding.rvTopVideo.adapter = topVideoAdapter
                topVideoAdapter?.notifyDataSetChanged()
            }
        } else {
            // After the view is recreated, the RecyclerView is new, so the adapter kept from the
            // earlier view must be attached again.
            if (binding.rvTopVideo.adapter !== topVideoAdapter) {
                binding.rvTopVideo.itemAnimator = null
                binding.rvTopVideo.adapter = topVideoAdapter
            }
            topVideoAdapter?.refreshAdapter(top3Videos)
        }
    }

    // Month Filter Adapter
    private fun initMonthFilterAdapter(monthsYearList: List<MonthYearsFilter>?) {
        // The first entry is the default selection, and chart data is requested even when the list
        // is null or empty.
        selectedDate = monthsYearList?.firstOrNull()
        analyticsViewModel.getAnalyticChartData(getToken(requireActivity()) ?: "", selectedDate?.value?:"")
        monthsYearList?.let {
            binding.rvMonthFilter.itemAnimator = null;
            // On a tap, the stats are hidden and both charts are cleared so the old month's data
            // is not shown while the new request runs.
            monthYearFilterAdapter = MonthYearFilterAnalyticsAdapter(requireContext(), it) {
                //Reset Data
                binding.groupStats.isInvisible = true
                binding.chartPips.invalidate()
                binding.chartViews.invalidate()
                binding.chartPips.clear()
                binding.chartViews.clear()

                selectedDate = it
                //Hit APi
                analyticsViewModel.getAnalyticChartData(getToken(requireActivity()) ?: "", selectedDate?.value?:"")
            }
            binding.rvMonthFilter.adapter = monthYearFilterAdapter
            monthYearFilterAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Builds one entry per item, with x as the item's position and y as its parsed view count. For
     * example, ["1,200", "abc"] gives (0, 1200) and (1, 0).
     */
    private fun getViewsData(analyticsData: List<AnalyticsData>?):LineData{
        val years = ArrayList<Entry>()
        analyticsData?.forEachIndexed { index, analyticsData ->
            var yearInt = 0
            analyticsData.totalViews.replace(",","").toIntOrNull()?.let {
                yearInt = it
            }
            years.add(
                Entry(
                    index.toFloat(),
                    yearInt.toFloat()
                )
            )
        }

        // The data-set label is never seen, because both charts turn their legend off.
        val set1 = LineDataSet(years, "DataSet 1")
        set1.lineWidth = 1.75f
        set1.circleRadius = 5f
        set1.circleHoleRadius = 2.5f
        set1.color = ContextCompat.getColor(requireContext(), R.color.tt_white)
        set1.circleColor = ContextCompat.getColor(requireContext(), R.color.tt_white)
        set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.tt_white)
        set1.setDrawValues(false)

        return LineData(set1)
    }

    /**
     * Same as getViewsData, but the y values come from totalPipsEarned.
     */
    private fun getPipsData(analyticsData: List<AnalyticsData>?):LineData{
        val years = ArrayList<Entry>()
        analyticsData?.forEachIndexed { index, analyticsData ->
            var yearInt = 0
            analyticsData.totalPipsEarned.replace(",","").toIntOrNull()?.let {
                yearInt = it
            }
            years.add(
                Entry(
                    index.toFloat(),
                    yearInt.toFloat()
                )
            )
        }


        val set1 = LineDataSet(years, "DataSet 1")
        set1.lineWidth = 1.75f
        set1.circleRadius = 5f
        set1.circleHoleRadius = 2.5f
        set1.color = ContextCompat.getColor(requireContext(), R.color.tt_white)
        set1.circleColor = ContextCompat.getColor(requireContext(), R.color.tt_white)
        set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.tt_white)
        set1.setDrawValues(false)

        return LineData(set1)
    }

    /**
     * Styles the views chart and attaches its data. setupChartPIPS repeats these settings for the
     * pips chart, so a change to one usually belongs in both.
     */
    private fun setupChartViews(data: LineData, analyticsData: List<AnalyticsData>?) {


        (data.getDataSetByIndex(0) as LineDataSet).apply {
            // The hole color is set here rather than in getViewsData, on the single data set that
            // method creates.
            circleHoleColor = ContextCompat.getColor(requireContext(), R.color.tt_white)        }


        // Hide chart description
        val description = binding.chartViews.description
        description?.isEnabled = false

        // Get X Axis
        val xAxis = binding.chartViews.xAxis

        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return analyticsData?.get(value.toInt())?.label?:""
            }
        }

        // Labels only exact whole-number positions: 2.0 gets item 2's label, while 2.5 (seen when
        // zoomed) gets an empty string. An index outside the list throws, which is caught and also
        // gives an empty string.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                var formattedValue = ""
                val index = value.toInt()
                try {
                    if (value == index.toFloat()) {
                        formattedValue = analyticsData?.get(index)?.label?:""
                    }
                } catch (exc: Exception) {
                }
                return formattedValue
            }
        }




        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 8f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.captionGray2)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.isGranularityEnabled = true
        // A granularity of 1 keeps axis labels on whole steps, so they fall on the entry indexes
        // that have labels.
        xAxis.granularity = 1f
        // One unit of padding at each end keeps the first and last points off the chart's edges.
        xAxis.spaceMax = 1f
        xAxis.spaceMin = 1f
        xAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.captionGray2)

        val yAxis = binding.chartViews.axisLeft;
        yAxis.textSize = 10f;
        yAxis.textColor = ContextCompat.getColor(requireContext(), R.color.captionGray2)
        yAxis.setDrawAxisLine(false);
        yAxis.isGranularityEnabled = true;
        yAxis.granularity = 1f;
        binding.chartViews.setDrawGridBackground(false);
        binding.chartViews.setTouchEnabled(true); // make the chart responsive
        binding.chartViews.isDragEnabled = true;
        binding.chartViews.setScaleEnabled(true);
        binding.chartViews.setPinchZoom(true);
        binding.chartViews.data = data
        val legend = binding.chartViews.legend
        legend.isEnabled = false
        binding.chartViews.axisLeft.isEnabled = true
        // Adds extra room above and below the plotted range, so points at the extremes are not
        // drawn against the edge.
        binding.chartViews.axisLeft.spaceTop = 40f
        binding.chartViews.axisLeft.spaceBottom = 40f
        binding.chartViews.axisRight.isEnabled = false

        binding.chartViews.xAxis.isEnabled = true


        // animate line instance
        binding.chartViews.animateX(0)
    }


    /**
     * Mirrors setupChartViews for the pips chart.
     */
    private fun setupChartPIPS(data: LineData, analyticsData: List<AnalyticsData>?) {
        (data.getDataSetByIndex(0) as LineDataSet).apply {
            circleHoleColor = ContextCompat.getColor(requireContext(), R.color.tt_white)
        }

        // Hide chart description
        val description = binding.chartPips.description
        description.isEnabled = false

        // Get X Axis
        val xAxis = binding.chartPips.xAxis

        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return analyticsData?.get(value.toInt())?.label?:""
            }
        }

        // Same rule as the views chart: whole-number positions get their item's label, and
        // anything else or out of range gets an empty string.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                var formattedValue = ""
                val index = value.toInt()
                try {
                    if (value == index.toFloat()) {
                        formattedValue = analyticsData?.get(index)?.label?:""
                    }
                } catch (exc: Exception) {
                }
                return formattedValue
            }
        }




        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 8f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.captionGray2)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.isGranularityEnabled = true
        xAxis.granularity = 1f
        xAxis.spaceMax = 1f
        xAxis.spaceMin = 1f
        xAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.captionGray2)

        val yAxis = binding.chartPips.axisLeft;
        yAxis.textSize = 10f;
        yAxis.textColor = ContextCompat.getColor(requireContext(), R.color.captionGray2)
        yAxis.setDrawAxisLine(false);
        yAxis.isGranularityEnabled = true;
        yAxis.granularity = 1f;
        binding.chartPips.setDrawGridBackground(false);
        binding.chartPips.setTouchEnabled(true); // make the chart responsive
        binding.chartPips.isDragEnabled = true;
        binding.chartPips.setScaleEnabled(true);
        binding.chartPips.setPinchZoom(true);
        // Assigning the data after the axis setup means the chart is drawn with the formatter and
        // spacing already in place.
        binding.chartPips.data = data
        val legend = binding.chartPips.legend
        legend.isEnabled = false
        binding.chartPips.axisLeft.isEnabled = true
        binding.chartPips.axisLeft.spaceTop = 40f
        binding.chartPips.axisLeft.spaceBottom = 40f
        binding.chartPips.axisRight.isEnabled = false

        binding.chartPips.xAxis.isEnabled = true

        // animate line instance
        binding.chartPips.animateX(0)
    }
}
