/*
 * Shows the arcade results as a paged list, loading each page through ArcadeResultViewModel and
 * drawing the results from the single observer set up in observeArcadeResult. getAllResult builds
 * request parameters from the current game filter and sort. The observer then updates the paging
 * fields and either rebuilds the adapter for page 1 or passes later pages to refreshAdapter.
 * Scrolling to the bottom asks for currentPage + 1, and isInProgress keeps those requests from
 * overlapping. Swipe refresh and the filter dialog change or clear the filter and sort, then start
 * again from page 1.
 */
package com.prinono.fruitlabapp.view.arcade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeNewAllResultAdapter
import com.prinono.fruitlabapp.callbacks.ArcadeSortFilterListener
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.ArcadeAllResultFragmentBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.model.arcade.ResultBean
import com.prinono.fruitlabapp.model.arcade.ResultResponse
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.ArcadeSortBy
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.getResultParams
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.openGameScreen
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.ArcadeResultViewModel
import timber.log.Timber

class ArcadeNewAllResultTabFragment : BaseFragment(), ArcadeSortFilterListener {
    /**
     * The view model is scoped to this fragment through ViewModelProvider(this), so it is shared
     * by every call here and is created on first use.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ArcadeResultViewModel::class.java) }
    private val reqManager by lazy { GlideApp.with(this) }
    /**
     * Binds to requireView(), so it may only be read once onCreateView has returned the inflated
     * root.
     */
    private val binding by viewLifecycleLazy { ArcadeAllResultFragmentBinding.bind(requireView()) }
    private var arcadeGame: ArcadeGame? = null
    private var sortBy: ArcadeSortBy? = null
    private var arcadeNewAllResultAdapter: ArcadeNewAllResultAdapter? = null
    /**
     * Set to true only just before the scroll listener asks for the next page, and cleared on
     * Success or Error, so a pending page blocks further page requests.
     */
    private var isInProgress = false
    private var isNoMoreData = false
    /**
     * Both values come from the last successful response. Until one arrives, currentPage 0 and
     * lastPage -1 make the check currentPage < lastPage (0 < -1) false, so scrolling cannot
     * request a page.
     */
    private var currentPage = 0
    private var lastPage = -1



    /**
     * These indexes are -1 when nothing is chosen, and they go to the dialog as filterIndex and
     * sortIndex so it can show the current choice again.
     */
    private var selectedIndexFilterBy = -1
    private var selectedIndexSortBy = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.arcade_all_result_fragment, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBtnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // The first load runs only when getToken returns a non-null token, but the refresh
        // listener is set up either way.
        context?.let {
            it.getToken()?.run {
                getAllResult()
            }
            // A refresh drops the filter, the sort and both indexes, then loads page 1, so the
            // observer builds a new adapter.
            binding.swipeRefresh.setOnRefreshListener {
                if (context != null) {
                    arcadeGame = null
                    sortBy = null
                    selectedIndexFilterBy = -1
                    selectedIndexSortBy = -1
                    getAllResult()
                }
            }
        }
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvResult.layoutManager = linearLayoutManager
        binding.rvResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls (dy > 0) can trigger paging.
                if (dy > 0) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    // The last item is visible when the visible count plus the first visible
                    // position reaches the total. For example, 5 visible from position 15 out of
                    // 20 gives 20 >= 20.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && !isNoMoreData && !isInProgress) {
                        Timber.i("Last page -> $lastPage")
                        // For example, with currentPage 2 and lastPage 3, page 3 is requested. The
                        // flag is set first so that later scroll events do not send the same
                        // request again.
                        if (currentPage < lastPage) {
                            isInProgress = true
                            getAllResult(currentPage + 1)
                        }
                    }
                }
            }
        })

        observeArcadeResult()

        // The dialog receives the current indexes, and this fragment is its listener, so the
        // user's choice returns through applySortFilterListener.
        binding.imgFilter.setOnClickListener {
            val bottomSheetDialog = ArcadeFilterAndSortDialog()
            bottomSheetDialog.arguments = Bundle().apply {
                putInt("filterIndex", selectedIndexFilterBy)
                putInt("sortIndex", selectedIndexSortBy)
            }
            bottomSheetDialog.setArcadeSortFilterListener(this)
            bottomSheetDialog.show(
                requireActivity().supportFragmentManager,
                "ArcadeLeaderBoardFilterAndSortDialog"
            )
        }
    }

    private fun observeArcadeResult() {
        viewModel.observeAllResult().observe(
            viewLifecycleOwner,
            object : Observer<Resource<ResultResponse>> {
                override fun onChanged(resource: Resource<ResultResponse>) {
                    // The loader is hidden on every emission. A Loading emission shows it again
                    // straight away.
                    hideDotsLoadersDialog()
                    resource.status?.run {
                        when (this) {
                            Status.Success -> {
                                isInProgress = false
                                binding.swipeRefresh.isRefreshing = false
                                // The total comes from the response, or 0 when it is missing.
                                binding.txtTotal.text =
                                    "Total: ${resource.data?.resultResponse?.total ?: 0}"
                                // Error code 108: there are no results to show
                                if (resource.data?.errorCode == 108) {
                                    binding.layoutNoDataFound.root.visibility = View.VISIBLE
                                    // Passing page 1 with an empty list rebuilds the adapter,
                                    // which clears any rows from an earlier query.
                                    setArcadeResultData(ArrayList(), 1)
                                    binding.layoutNoDataFound.txtInfo.text =
                                        getString(R.string.no_data_yet_be_the_first_to_play)
                                    binding.layoutNoDataFound.btnAction.apply {
                                        text = getString(R.string.browse_all_games)
                                        // The host activity must implement FragmentCallback, or
                                        // the casts throw. This fragment is removed before
                                        // GamesFragment is added.
                                        setOnClickListener {
                                            (requireActivity() as FragmentCallback).removeFragment(
                                                this@ArcadeNewAllResultTabFragment
                                            )
                                            (requireActivity() as FragmentCallback).addFragment(
                                                GamesFragment()
                                            )
                                        }
                                    }
                                } else {
                                    // If the response has no currentPage, 0 is used. Page 0 then
                                    // goes to the refreshAdapter path instead of rebuilding the
                                    // adapter.
                                    currentPage = resource.data?.resultResponse?.currentPage ?: 0
                                    lastPage = resource.data?.resultResponse?.lastPage ?: -1
                                    // For example, currentPage 3 and lastPage 3 mark the list as
                                    // complete.
                                    isNoMoreData = lastPage == currentPage
                                    binding.layoutNoDataFound.root.visibility = View.GONE
                                    setArcadeResultData(
                                        resource.data?.resultResponse?.data?.toMutableList(),
                                        currentPage
                                    )
                                }
                            }

                            Status.Error -> {
                                isInProgress = false
                                binding.swipeRefresh.isRefreshing = false
                                // The error code is compared as a string. "100" sends the user
                                // through loginAgainTokenExpired, and any other code shows the
                                // message in a dialog.
                                if (resource.errorCode == "100") {
                                    loginAgainTokenExpired(requireActivity())
                                } else {
                                    showErrorDialog(
                                        requireActivity(),
                                        resource.message
                                    ) {}
                                }
                            }

                            Status.Loading -> {
                                showDotsLoadersDialog()
                            }
                            else -> {}
                        }
                    }
                }
            })
    }

    /**
     * Page 1 creates a new adapter with its click handler and attaches it. Any other page hands
     * the data to the existing adapter, which does nothing if no adapter exists yet. The whole
     * method is skipped when the fragment has no context.
     */
    private fun setArcadeResultData(
        data: MutableList<ResultBean>?,
        currentPage: Int
    ) {
        context?.let {
            if (currentPage == 1) {
                arcadeNewAllResultAdapter = ArcadeNewAllResultAdapter(
                    this@ArcadeNewAllResultTabFragment,
                    reqManager,
                    data
                ) { bean, clickType ->
                    when (clickType) {
                        // Opens the stats dialog for the challenger with isSelf set. Missing name,
                        // image and game fields are sent as "", and corner_type is put only when
                        // the user type is non-null.
                        ArcadeClickType.CHALLENGER -> {
                            val resultBottomSheetDialog = ArcadeUserStatsDialog()
                            resultBottomSheetDialog.arguments = Bundle().apply {
                                putString("gameId", bean.gameId)
                                putBoolean("isSelf", true)
                                putString("userId", bean.userId ?: "")
                                putString("gameName", bean.gameName ?: "")
                                putString(
                                    "user_name",
                                    bean.challenger_display_name ?: ""
                                )
                                putString(
                                    "user_image_link",
                                    bean.challenger_user_image ?: ""
                                )
                                bean.challenger_user_type?.run {
                                    putInt("corner_type", this)
                                }
                            }
                            resultBottomSheetDialog.show(
                                requireActivity().supportFragmentManager,
                                "ArcadeUserDialogFragment"
                            )
                        }
                        // The opponent dialog carries no isSelf flag, and opponentId is passed as
                        // it stands, which may be null.
                        ArcadeClickType.OPPONENT -> {
                            val resultBottomSheetDialog = ArcadeUserStatsDialog()
                            resultBottomSheetDialog.arguments = Bundle().apply {
                                putString("gameId", bean.gameId)
                                putString("userId", bean.opponentId)
                                putString("gameName", bean.gameName ?: "")
                                putString(
                                    "user_name",
                                    bean.opponentDisplayName ?: ""
                                )
                                putString(
                                    "user_image_link",
                                    bean.opponentImage ?: ""
                                )
                                bean.opponent_user_type?.run {
                                    putInt("corner_type", this)
                                }
                            }
                            resultBottomSheetDialog.show(
                                requireActivity().supportFragmentManager,
                                "ArcadeUserDialogFragment"
                            )
                        }
                        // The game screen opens only when the result has a gameId.
                        ArcadeClickType.GAME -> {
                            bean.gameId?.run {
                                activity?.openGameScreen(this)
                            }
                        }
                        else -> {
                        }
                    }
                }
                binding.rvResult.adapter = arcadeNewAllResultAdapter
            } else {
                arcadeNewAllResultAdapter?.refreshAdapter(data)
            }
        }
    }

    /**
     * Stores both indexes, resolves the filter and sort, then reloads from page 1. The clear
     * checks run before the assignments, so a non-null argument wins. For example, filter index -1
     * with a non-null arcadeGame clears the filter and then sets it to that game.
     */
    override fun applySortFilterListener(
        arcadeGame: ArcadeGame?,
        selectedFilterIndex: Int,
        sortBy: ArcadeSortBy?,
        selectedSortIndex: Int
    ) {
        selectedIndexFilterBy = selectedFilterIndex
        selectedIndexSortBy = selectedSortIndex
        // An index at -1 means that part of the dialog was cleared, so that filter or sort is
        // dropped. Otherwise a null argument keeps the value already held.
        if (selectedFilterIndex == -1) {
            this.arcadeGame = null
        }
        if (selectedSortIndex == -1) {
            this.sortBy = null
        }
        if (arcadeGame != null) {
            this.arcadeGame = arcadeGame
        }
        if (sortBy != null) {
            this.sortBy = sortBy
        }
        getAllResult()
    }

    /**
     * With no filter or sort chosen, each parameter is sent as an empty string. The default page
     * of 1 makes the observer rebuild the adapter.
     */
    private fun getAllResult(
        page: Int = 1
    ) {
        val params = getResultParams(
            game_id = arcadeGame?.id ?: "",
            orderby = sortBy?.orderBy ?: "",
            sortby = sortBy?.sortBy ?: ""
        )
        // The token falls back to "" when the context is gone or no token is stored. The result
        // arrives only through the observer registered in observeArcadeResult.
        viewModel.getAllResult(context?.getToken() ?: "", params, page)
    }
}
