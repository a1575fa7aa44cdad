/*
 * Shows a paged arcade leaderboard in a RecyclerView, loading page 1 when the view is created and
 * further pages as the user scrolls down to the last row. Every request goes through
 * ArcadeHomeFragmentViewModel.getArcadeLeaderBoardList, and one LiveData observer handles loading,
 * success and error for all of them. The observer updates the page counters that the scroll
 * listener checks before it asks for another page. The filter and sort dialog calls back into
 * applySortFilterListener, and swipe-to-refresh resets the same fields to their defaults.
 * leaderBoardParams holds the current query, so later pages reuse the filter and sort of page 1.
 */
package com.prinono.fruitlabapp.view.arcade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeLeaderBoardAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentArcadeLeaderboardBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.model.arcade.LeaderBoardData
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.ArcadeLeaderBoardSortBy
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.getLeaderBoardParams
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.navigateToPlayerPageWithId
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.ArcadeHomeFragmentViewModel

class ArcadeLeaderBoardFragment : BaseFragment() {

    /**
     * Created on first use with this fragment as the ViewModelProvider owner, so the view model is
     * scoped to the fragment rather than the activity.
     */
    private val arcadeHomeFragmentViewModel by lazy {
        ViewModelProvider(this).get(ArcadeHomeFragmentViewModel::class.java)
    }

    private val reqManager by lazy {
        GlideApp.with(this)
    }

    /**
     * Binds to the view inflated in onCreateView through requireView, so it must not be read
     * before that view exists.
     */
    private val binding by viewLifecycleLazy {
        FragmentArcadeLeaderboardBinding.bind(requireView())
    }
    /**
     * Stays null until a result builds it, and is replaced whenever page 1 arrives.
     */
    private var arcadeLeaderBoardListAdapter: ArcadeLeaderBoardAdapter? = null
    /**
     * Current and last page come from the server response; isInProgress is set by the scroll
     * listener and cleared on Success or Error.
     */
    var currentPage: Int = 0
    var isNoMoreData: Boolean = false
    var isInProgress: Boolean = false
    /**
     * A lastPage of -1 means it is not known yet, so currentPage < lastPage is false (0 < -1) and
     * no paging happens before the first result.
     */
    var lastPage: Int = -1
    /**
     * A value of -1 means nothing is selected; both indices are passed to the dialog so it can
     * show the current choice.
     */
    private var selectedIndexFilterBy: Int = -1
    private var selectedIndexSortBy: Int = -1
    private var arcadeGame: ArcadeGame? = null
    /**
     * Reassigned by the filter callback and by refresh, so scroll paging keeps the active game and
     * sort order.
     */
    private var leaderBoardParams = getLeaderBoardParams()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_arcade_leaderboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //getArcadeLeaderBoardList
        context?.let { ctx ->
            getToken(ctx)?.let { token ->
                arcadeHomeFragmentViewModel.getArcadeLeaderBoardList(
                    token, 1, getLeaderBoardParams()
                )
            }
        }

        // Refresh drops the game filter and both selections before it reloads page 1, so the list
        // goes back to all games.
        binding.swipeRefresh.setOnRefreshListener {
            binding.txtGameValue.text = getString(R.string.all_games)
            arcadeGame = null
            selectedIndexFilterBy = -1
            selectedIndexSortBy = -1
            leaderBoardParams = getLeaderBoardParams()

            context?.let { ctx ->
                getToken(ctx)?.let { token ->
                    arcadeHomeFragmentViewModel.getArcadeLeaderBoardList(
                        token, 1, leaderBoardParams
                    )
                }
            }
        }
        clickListeners()
        val linearLayoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        binding.rvArcadeLeaderBoard.layoutManager = linearLayoutManager
        binding.rvArcadeLeaderBoard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger loading more rows.
                if (dy > 0) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()

                    // Near the end when the visible rows reach the item count; for example 8
                    // visible rows with the first at position 12 gives 20, which meets a total of
                    // 20.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        // All three guards must pass: the server said more pages exist, no request
                        // is pending, and the last page has not been reached.
                        if (!isNoMoreData && !isInProgress && currentPage < lastPage) {
                            // Set before the request so further scroll callbacks do not ask for
                            // the same page again while it loads.
                            isInProgress = true

                            context?.let { ctx ->
                                getToken(ctx)?.let { token ->
                                    arcadeHomeFragmentViewModel.getArcadeLeaderBoardList(
                                        token, currentPage + 1, leaderBoardParams
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })

        // One observer handles initial, refresh, filter and paging results alike.
        observerArcadeLeaderBoardResponse()
    }

    private fun clickListeners() {
        binding.imgBtnBack.setOnClickListener {
            (requireActivity() as FragmentCallback).removeFragment(
                this@ArcadeLeaderBoardFragment
            )
        }
        // The dialog gets the current selections through its arguments and a reference to this
        // fragment so it can call applySortFilterListener.
        binding.imgFilter.setOnClickListener {
            val arcadeLeaderBoardSortByBottomSheetDialog =
                ArcadeLeaderBoardFilterAndSortDialog().apply {
                    val bundle = Bundle()
                    bundle.putInt("filterIndex", selectedIndexFilterBy)
                    bundle.putInt("sortIndex", selectedIndexSortBy)
                    bundle.putParcelable("arcade_game", this@ArcadeLeaderBoardFragment.arcadeGame)
                    arguments = bundle
                    setArcadeLeaderBoardFragment(this@ArcadeLeaderBoardFragment)
                }
            arcadeLeaderBoardSortByBottomSheetDialog.show(
                requireActivity().supportFragmentManager,
                "ArcadeLeaderBoardFilterAndSortDialog"
            )
        }
    }

    /**
     * Updates the header, stores the chosen game and indices, rebuilds leaderBoardParams and
     * reloads from page 1; without a context or token it sends an empty token string.
     */
    fun applySortFilterListener(
        arcadeGame: ArcadeGame?,
        selectedFilterIndex: Int,
        sortBy: ArcadeLeaderBoardSortBy?,
        selectedSortIndex: Int
    ) {
        if (arcadeGame == null) {
            binding.txtGameValue.text = getString(R.string.all_games)
            this@ArcadeLeaderBoardFragment.arcadeGame = null
        } else {
            binding.txtGameValue.text = arcadeGame.name
            this@ArcadeLeaderBoardFragment.arcadeGame = arcadeGame
        }

        this.selectedIndexFilterBy = selectedFilterIndex
        this.selectedIndexSortBy = selectedSortIndex
        // With no game or no game id, gameId falls back to an empty string; orderBy does the same
        // when sortBy is null.
        val gameId: String = if (arcadeGame?.id == null) {
            ""
        } else {
            arcadeGame.id ?: ""
        }
        val orderBy: String = sortBy?.orderBy ?: ""
        val params = getLeaderBoardParams("" + gameId, "" + orderBy)
        leaderBoardParams = params
        arcadeHomeFragmentViewModel.getArcadeLeaderBoardList(context?.let { getToken(it) } ?: "", 1, params)
    }

    private fun observerArcadeLeaderBoardResponse() {
        arcadeHomeFragmentViewModel.observeArcadeLeaderBoardList().observe(
            viewLifecycleOwner
        ) { resource ->
            when (resource?.status) {
                Status.Loading -> {
                    // The loader stays up until a Success, Error or other status arrives.
                    showDotsLoadersDialog()
                }
                Status.Success -> {
                    isInProgress = false
                    // Stops the refresh spinner whether the result came from a pull, a filter or a
                    // scroll.
                    binding.swipeRefresh.isRefreshing = false
                    hideDotsLoadersDialog()
                    // Missing page data gives 0 and -1, so paging stops; with currentPage 2 and
                    // lastPage 5, isNoMoreData is false and the next scroll asks for page 3.
                    currentPage = resource.data?.leaderboard?.currentPage ?: 0
                    lastPage = resource.data?.leaderboard?.lastPage ?: -1
                    isNoMoreData = currentPage == lastPage
                    // Error code 108 inside a successful response is shown as an empty
                    // leaderboard, with a prompt to browse games instead of the list.
                    if (resource.data?.errorCode == 108) {
                        binding.layoutNoDataFound.root.visibility = View.VISIBLE
                        // An empty list builds a new empty adapter on page 1 or when none exists,
                        // and otherwise goes to refreshAdapter.
                        initArcadeLeaderBoardListAdapter(ArrayList(), currentPage)
                        binding.layoutNoDataFound.txtInfo.text =
                            getString(R.string.no_data_yet_be_the_first_to_play)
                        binding.layoutNoDataFound.btnAction.text =
                            getString(R.string.browse_all_games)
                        binding.layoutNoDataFound.btnAction.setOnClickListener(object :
                            View.OnClickListener {
                            // Closes this screen and then opens the games list in its place.
                            override fun onClick(view: View?) {
                                (requireActivity() as FragmentCallback).removeFragment(
                                    this@ArcadeLeaderBoardFragment
                                )
                                (requireActivity() as FragmentCallback).addFragment(
                                    GamesFragment()
                                )
                            }
                        })
                    } else {
                        binding.layoutNoDataFound.root.visibility = View.GONE
                        val list = resource.data?.leaderboard?.data?.toMutableList()
                        initArcadeLeaderBoardListAdapter(list, currentPage)
                    }
                }
                Status.Error -> {
                    isInProgress = false
                    hideDotsLoadersDialog()
                    binding.swipeRefresh.isRefreshing = false

                    // Error code "100" sends the user to log in again; any other error shows its
                    // message in a dialog with an empty dismiss action.
                    if (resource.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(requireActivity(), resource.message) {

                        }
                    }
                }
                else -> {
                    // Covers a null resource or any other status, so the loader is never left
                    // showing.
                    hideDotsLoadersDialog()
                }
            }
        }
    }

    private fun initArcadeLeaderBoardListAdapter(items: List<LeaderBoardData>?, currentPage: Int) {
        // A new adapter is built on page 1 (first load, refresh or new filter) so old rows are
        // dropped, or when none exists yet and items are present; later pages go to
        // refreshAdapter.
        if ((arcadeLeaderBoardListAdapter == null && items != null) || currentPage == 1) {
            // The adapter receives the game selected at build time, together with a click callback
            // that handles two click types.
            arcadeLeaderBoardListAdapter = ArcadeLeaderBoardAdapter(this, arcadeGame,
                items?.toMutableList(),
                reqManager,
                { data: LeaderBoardData?, onClick: ArcadeClickType ->
                    when (onClick) {
                        ArcadeClickType.OPPONENT_INFO -> {
                            val arcadeLeaderBoardUserBottomSheet = ArcadeUserStatsDialog().apply {
                                val bundle = Bundle()
                                // The game id is null when all games are shown; the user id comes
                                // from the clicked row.
                                bundle.putString("gameId", this@ArcadeLeaderBoardFragment.arcadeGame?.id)
                                bundle.putString("userId", data?.userId)
                                bundle.putString(
                                    "gameName", (data?.gameName ?: "").toString()
                                )
                                // A row without a user type sends 0.
                                bundle.putInt("corner_type", data?.usertype ?: 0)
                                arguments = bundle
                            }
                            arcadeLeaderBoardUserBottomSheet.show(
                                requireActivity().supportFragmentManager,
                                "ArcadeUserDialogFragment"
                            )
                        }

                        ArcadeClickType.PLAYER -> {
                            // Navigation happens only when the row has a user id.
                            data?.userId?.let { id ->
                                navigateToPlayerPageWithId(this@ArcadeLeaderBoardFragment, id)
                            }
                        }
                        else -> {}
                    }
                })
            // Setting a new adapter replaces the rows shown in the RecyclerView.
            binding.rvArcadeLeaderBoard.adapter = arcadeLeaderBoardListAdapter
        } else {
            if (items != null) {
                arcadeLeaderBoardListAdapter?.refreshAdapter(items)
            }
        }
    }
}
