/*
 * Shows the signed-in user's own arcade results as a paged list, with a strip of stats above it,
 * inside a parent ArcadeNewChallengesFragment that the code casts to directly. Every load goes
 * through getAllResult, which builds the request from a challenge id, the chosen game and the sort
 * order, then asks the view model for one page. The single observer registered in onViewCreated
 * takes each response and updates the paging counters. It then fills the stats strip, with overall
 * stats or stats for one game, and either rebuilds or extends the adapter. Scrolling to the
 * bottom, swipe-to-refresh, refreshTab and the filter dialog's callback all lead back into
 * getAllResult, and each of the last three restarts from page 1.
 */
package com.prinono.fruitlabapp.view.arcade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeNewMyResultAdapter
import com.prinono.fruitlabapp.callbacks.ArcadeSortFilterListener
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.callbacks.IRefreshTab
import com.prinono.fruitlabapp.databinding.ArcadeGenericChallengeBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.model.arcade.ChallengeBean
import com.prinono.fruitlabapp.model.arcade.ResultBean
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.ArcadeSortBy
import com.prinono.fruitlabapp.utility.FilterType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.getResultParams
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.openGameScreen
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.ArcadeResultViewModel
import timber.log.Timber

/**
 * Implements the sort/filter callback so the filter dialog can push choices back, and IRefreshTab
 * so a container can force a reload from outside.
 */
class ArcadeNewMyResultTabFragment : BaseFragment(), ArcadeSortFilterListener, IRefreshTab {
    /**
     * Scoped to this fragment, so it outlives view recreation; its result LiveData is observed
     * once per view in observeMyResultResponse.
     */
    val viewModel: ArcadeResultViewModel by lazy {
        ViewModelProvider(this).get(ArcadeResultViewModel::class.java)
    }
    /**
     * Created when a page-1 response arrives; responses for later pages are handed to this same
     * instance through refreshAdapter.
     */
    private var arcadeNewMyResultAdapter: ArcadeNewMyResultAdapter? = null
    /**
     * Binds to requireView(), so it can only be read while the fragment has a view.
     */
    private val binding by viewLifecycleLazy { ArcadeGenericChallengeBinding.bind(requireView()) }
    /**
     * Holds the page number the server last reported, and 0 before anything has loaded, so every
     * request asks for currentPage + 1.
     */
    private var currentPage = 0
    /**
     * Set before a scroll-triggered request and cleared on Success or Error, so repeated scroll
     * events do not fire duplicate page loads.
     */
    private var isInProgress = false
    /**
     * Becomes true when a response reports its current page equal to the last page.
     */
    private var isNoMoreData = false
    /**
     * The game filter chosen in the dialog; it is sent as the game id, with an empty string when
     * null, and cleared by refreshPage.
     */
    private var arcadeGame: ArcadeGame? = null
    private var sortBy: ArcadeSortBy? = null
    private var tempCb: ChallengeBean? = null
    var gameId: String = ""
    /**
     * Chooses which stats fill the strip: playerStats when true, gameWisePlayerStats when a game
     * filter is active.
     */
    private var isAllResult = true
    /**
     * One Glide request manager tied to this fragment, shared by the adapter and the game logo
     * header.
     */
    private val reqManager: GlideRequests by lazy { GlideApp.with(this) }
    /**
     * A one-shot challenge filter set through setChallengeId. It is used only when the parent has
     * none, and it is cleared once a request is built.
     */
    private var challengeId = ""
    /**
     * Stays -1 until a response arrives; since currentPage starts at 0, the check 0 < -1 fails, so
     * scroll paging stays off until the first success.
     */
    private var lastPage = -1
    /**
     * Dialog selections are stored so the dialog reopens with the previous choice; -1 means
     * nothing is selected.
     */
    private var selectedIndexFilterBy = -1
    private var selectedIndexSortBy = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.arcade_generic_challenge, container, false)

    /**
     * Returns without making a request when there is no context, no signed-in user or no token.
     * The response arrives only through the LiveData observed in observeMyResultResponse.
     */
    private fun getAllResult(page: Int = 1) {
        val context = context ?: return
        context.getUser() ?: return
        val token = context.getToken() ?: return
        // The parent's pending challenge id wins; the local one is a fallback. Example: parent ""
        // and local "abc" gives a filter of "abc".
        val filterByData =
            if ((parentFragment as ArcadeNewChallengesFragment).getChallengeId().isEmpty()) {
                challengeId
            } else (parentFragment as ArcadeNewChallengesFragment).getChallengeId()
        // "my" is passed as the scope; a missing game or sort becomes an empty string.
        val params = getResultParams(
            filterByData,
            "my",
            arcadeGame?.id ?: "",
            sortBy?.orderBy ?: "",
        )
        (parentFragment as ArcadeNewChallengesFragment).setChallengeId()
        // The parent's id was reset just above and the local one is cleared here, so any given
        // challenge id filters one request only.
        if (challengeId.isNotEmpty())
            challengeId = ""
        viewModel.getAllResult(token, params, page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is shared, so the header label is set in code.
        binding.challengeHeader.lebelTop.text = getString(R.string.my_results)
        // The first page is requested before the observer is attached further down; LiveData hands
        // its latest value to an observer when it attaches, so an early response still reaches the
        // UI.
        getAllResult(currentPage + 1)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.apply {
            // A swipe resets filters and sort as well as paging, not just the list.
            swipeRefresh.setOnRefreshListener {
                refreshPage(true)
            }

            rvChallengeList.layoutManager = layoutManager
            rvChallengeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls can trigger loading more.
                    if (dy > 0) {
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisibleItem = layoutManager.findFirstVisibleItemPosition()
                        // The bottom is reached when the first visible position plus the visible
                        // child count reaches the item count. Example: 20 items, first visible 14
                        // and 6 visible gives 20 ≥ 20, so the next page loads.
                        if (visibleItemCount + pastVisibleItem >= totalItemCount) {
                            if (!isNoMoreData && !isInProgress) {
                                Timber.i("Last page -> $lastPage")
                                // Example: currentPage 2 with lastPage 3 requests page 3; at 3 of
                                // 3 nothing is requested.
                                if (currentPage < lastPage) {
                                    isInProgress = true
                                    getAllResult(currentPage + 1)
                                }
                            }
                        }
                    }
                }
            })
            // Tied to viewLifecycleOwner, so the observer goes away with the view and is
            // registered again when a new view is created.
            observeMyResultResponse()

            // The dialog receives the stored indices and FilterType.MyResults, and this fragment
            // as listener, so applying a choice ends in applySortFilterListener.
            binding.challengeHeader.imgFilter.setOnClickListener {
                val dialog = ArcadeFilterAndSortDialog()
                val bundle = Bundle()
                bundle.putInt("filterIndex", selectedIndexFilterBy)
                bundle.putInt("sortIndex", selectedIndexSortBy)
                bundle.putInt("filterType", FilterType.MyResults.value)
                dialog.arguments = bundle
                dialog.setArcadeSortFilterListener(this@ArcadeNewMyResultTabFragment)
                dialog.show(
                    requireActivity().supportFragmentManager,
                    "ArcadeLeaderBoardFilterAndSortDialog"
                )
            }
        }
    }

    /**
     * Every update first hides the loader; Loading then shows it again, and the other statuses
     * leave it hidden.
     */
    private fun observeMyResultResponse() {
        viewModel.observeAllResult().observe(viewLifecycleOwner, Observer {
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    binding.swipeRefresh.isRefreshing = false
                    isInProgress = false
                    // Missing paging data falls back to 0 and -1; then 0 == -1 is false and 0 < -1
                    // is false, so paging stays off.
                    currentPage = it.data?.resultResponse?.currentPage ?: 0
                    lastPage = it.data?.resultResponse?.lastPage ?: -1
                    // Example: a response for page 3 with lastPage 3 marks the list complete.
                    isNoMoreData = lastPage == currentPage

                    // A success body with errorCode 108 is shown as the empty state: count "(0)",
                    // stats strip hidden, an empty list and a button that leads to the games
                    // screen.
                    if (it.data?.errorCode == 108) {
                        updateListCount(0)
                        binding.layoutNoDataFound.root.visibility = View.VISIBLE
                        binding.hsvDetail.visibility = View.GONE
                        // Whether the empty list replaces the adapter or is passed to
                        // refreshAdapter depends on the currentPage set just above.
                        setArcadeResultData(arrayListOf())
                        binding.layoutNoDataFound.txtInfo.text =
                            getString(R.string.no_data_yet_play_to_get_started)
                        binding.layoutNoDataFound.btnAction.text =
                            getString(R.string.browse_all_games)
                        // The hosting activity must implement FragmentCallback; this fragment is
                        // removed before GamesFragment is added.
                        binding.layoutNoDataFound.btnAction.setOnClickListener {
                            (requireActivity() as FragmentCallback).removeFragment(
                                this@ArcadeNewMyResultTabFragment
                            )
                            (requireActivity() as FragmentCallback).addFragment(
                                GamesFragment()
                            )
                        }
                    } else {
                        // The header count shows the server's total, not the number of loaded
                        // rows.
                        updateListCount(it.data?.resultResponse?.total)
                        binding.layoutNoDataFound.root.visibility = View.GONE
                        binding.hsvDetail.visibility = View.VISIBLE
                        // All seven slots get overall stats; setHorizontalScrollData makes each
                        // one visible, which undoes the hiding done in the per-game branch.
                        if (isAllResult) {
                            binding.hsvDetail.apply {
                                setHorizontalScrollData(
                                    findViewById(R.id.first_item),
                                    (it.data?.playerStats?.totalChallenges ?: 0).decimalFormatter(),
                                    getString(R.string.challenges)
                                )
                                setHorizontalScrollData(
                                    findViewById(R.id.second_item),
                                    (it.data?.playerStats?.totalChallengesWon ?: 0).decimalFormatter(),
                                    getString(R.string.challenges_won)
                                )
                                // The ratio is printed with one decimal and a percent sign.
                                // Example: 66.666 becomes "66.7%".
                                setHorizontalScrollData(
                                    findViewById(R.id.third_item),
                                    "%.1f%s".format((it.data?.playerStats?.winLossRatio ?: 0.0), "%"),
                                    getString(R.string.win_ratio)
                                )
                                setHorizontalScrollData(
                                    findViewById(R.id.fourth_item),
                                    (it.data?.playerStats?.totalPipsRisked ?: 0).decimalFormatter(),
                                    getString(R.string.challenge_pips)
                                )
                                setHorizontalScrollData(
                                    findViewById(R.id.fifth_item),
                                    (it.data?.playerStats?.totalGrossPipsWon ?: 0).decimalFormatter(),
                                    getString(R.string.pips_won)
                                )
                                setHorizontalScrollData(
                                    findViewById(R.id.sixth_item),
                                    (it.data?.playerStats?.totalGrossPipsLoss ?: 0).decimalFormatter(),
                                    getString(R.string.pips_lost)
                                )
                                setHorizontalScrollData(
                                    findViewById(R.id.seventh_item),
                                    (it.data?.playerStats?.challengeGrossPipsPosition
                                        ?: 0).decimalFormatter(),
                                    getString(R.string.challenge_pips_position)
                                )
                            }
                        } else {
                            // A game filter shows the game's logo and name, then fills five slots.
                            showResultForSpecificGame()
                            binding.hsvDetail.apply {
                                setHorizontalScrollData(
                                    findViewById(R.id.first_item),
                                    ((it.data?.gameWisePlayerStats?.highestScore
                                        ?: 0).decimalFormatter()),
                                    getString(R.string.high_score)
                                )
                                setHorizontalScrollData(
                                    findViewById(R.id.second_item),
                                    ((it.data?.gameWisePlayerStats?.gamesPlayed
                                        ?: 0).decimalFormatter()),
                                    getString(R.string.challenges)
                                )
                                // This ratio is printed as received, with no rounding. Example: 50
                                // becomes "50%".
                                setHorizontalScrollData(
                                    findViewById(R.id.third_item),
                                    "${(it.data?.gameWisePlayerStats?.winRatio ?: 0)}%",
                                    getString(R.string.win_ratio)
                                )
                                setHorizontalScrollData(
                                    findViewById(R.id.fourth_item),
                                    ((it.data?.gameWisePlayerStats?.xpEarned
                                        ?: 0).decimalFormatter()),
                                    getString(R.string.xp_earned)
                                )
                                setHorizontalScrollData(
                                    findViewById(R.id.fifth_item),
                                    ((it.data?.gameWisePlayerStats?.pipsWon
                                        ?: 0).decimalFormatter()),
                                    getString(R.string.pips_won)
                                )
                                // The per-game view has only five stats, so the last two slots are
                                // hidden until overall stats are shown again.
                                findViewById<View>(R.id.sixth_item).visibility = View.GONE
                                findViewById<View>(R.id.seventh_item).visibility = View.GONE
                            }
                        }

                        // The page's rows; a null list is passed on as null.
                        setArcadeResultData(it.data?.resultResponse?.data?.toMutableList())
                    }
                }
                Status.Loading -> showDotsLoadersDialog()
                // Clearing the flags lets the next scroll or swipe retry. Error code "100" sends
                // the user to log in again; any other error shows a dialog whose dismiss action
                // does nothing.
                Status.Error -> {
                    isInProgress = false
                    binding.swipeRefresh.isRefreshing = false
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(requireActivity(), it.message) {
                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Each stats slot holds a txtTitle and a txtValue view; the slot is forced visible whenever it
     * is filled.
     */
    private fun setHorizontalScrollData(itemView: View, value: String, title: String) {
        itemView.visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.txtTitle).apply {
            this.text = title
        }
        itemView.findViewById<TextView>(R.id.txtValue).apply {
            this.text = value
        }
    }

    /**
     * Page 1 builds a new adapter and attaches it, dropping earlier rows; later pages are handed
     * to the existing adapter. No adapter is built when the fragment has no context.
     */
    private fun setArcadeResultData(data: MutableList<ResultBean>?) {
        if (currentPage == 1) {
            context?.let {
                // The click lambda gets the row's bean and the kind of click, and each kind opens
                // a different screen or dialog.
                arcadeNewMyResultAdapter =
                    ArcadeNewMyResultAdapter(this, reqManager, data) { cb, arcadeClickType ->
                        when (arcadeClickType) {
                            // Opens the game only when both the row's gameId and the activity are
                            // present.
                            ArcadeClickType.GAME -> {
                                cb.gameId?.let { gameId ->
                                    activity?.let { activity ->
                                        openGameScreen(activity, gameId)
                                    }
                                }
                            }
                            // Opens the stats dialog for the row's challenger with isSelf true.
                            // corner_type is put only when the user type is non-null, so otherwise
                            // the dialog finds no such key.
                            ArcadeClickType.CHALLENGER -> {
                                val dialog = ArcadeUserStatsDialog()
                                val bundle = Bundle()
                                bundle.putString("gameId", cb.gameId)
                                bundle.putBoolean("isSelf", true)
                                bundle.putString("userId", cb.userId ?: "")
                                bundle.putString("gameName", cb.gameName ?: "")
                                bundle.putString("user_name", cb.challenger_display_name ?: "")
                                bundle.putString("user_image_link", cb.challenger_user_image ?: "")
                                cb.challenger_user_type?.let { conerType ->
                                    bundle.putInt("corner_type", conerType)
                                }
                                dialog.arguments = bundle
                                dialog.show(requireActivity().supportFragmentManager, "ArcadeUserDialogFragment")
                            }
                            // Same dialog for the opponent, without the isSelf flag.
                            ArcadeClickType.OPPONENT -> {
                                val dialog = ArcadeUserStatsDialog()
                                val bundle = Bundle()
                                bundle.putString("gameId", cb.gameId)
                                bundle.putString(
                                    "userId",
                                    cb.opponentId
                                )
                                bundle.putString("gameName", cb.gameName ?: "")
                                // A missing name is passed as an empty string, like the
                                // fallback used for the challenger.
                                bundle.putString("user_name", cb.opponentDisplayName ?: "")
                                bundle.putString("user_image_link", cb.opponentImage ?: "")
                                cb.opponent_user_type?.let { conerType ->
                                    bundle.putInt("corner_type", conerType)
                                }
                                dialog.arguments = bundle
                                dialog.show(requireActivity().supportFragmentManager, "ArcadeUserDialogFragment")
                            }
                            ArcadeClickType.RE_CHALLENGE -> {
                                // The opponent is whichever side of the finished challenge is not the current user
                                val currentUserId = context?.getUser()?.userid
                                val opponentIdValue: String
                                val opponentNameValue: String
                                // Example: the current user "u1" and cb.userId "u1" picks
                                // cb.opponentId; if there is no current user, or the ids differ,
                                // the challenger is picked.
                                if (currentUserId != null && currentUserId == cb.userId) {
                                    opponentIdValue = cb.opponentId ?: ""
                                    opponentNameValue = cb.opponentDisplayName ?: ""
                                } else {
                                    opponentIdValue = cb.userId ?: ""
                                    opponentNameValue = cb.challenger_display_name ?: ""
                                }

                                val dialog = CreateChallengeDialogFragment()
                                val bundle = Bundle()
                                bundle.putString("opponent_id", opponentIdValue)
                                // Pips go to the dialog as strings. ref_challenge_id links the new
                                // challenge to this row's challenge.
                                bundle.putString(
                                    "challenger_pips",
                                    cb.pipsToChallenge?.toString()
                                )
                                bundle.putString("opponent_name", opponentNameValue)
                                bundle.putString(
                                    "opponent_pips",
                                    cb.pipsForWinning.toString()
                                )
                                bundle.putString("gameId", cb.gameId)
                                bundle.putString("ref_challenge_id", cb.id)
                                dialog.arguments = bundle
                                dialog.show(requireActivity().supportFragmentManager, "CreateChallengeDialogFragment")
                            }
                            else -> {}
                        }
                    }
                // Attaching a new adapter replaces the list shown.
                binding.rvChallengeList.adapter = arcadeNewMyResultAdapter
            }
        } else {
            // Data for pages after the first goes to the existing adapter; if none exists yet,
            // this call does nothing.
            arcadeNewMyResultAdapter?.refreshAdapter(data)
        }
    }

    /**
     * Resets currentPage to 0, so the page-1 response rebuilds the adapter.
     */
    override fun applySortFilterListener(
        arcadeGame: ArcadeGame?,
        selectedFilterIndex: Int,
        sortBy: ArcadeSortBy?,
        selectedSortIndex: Int,
    ) {
        selectedIndexFilterBy = selectedFilterIndex
        selectedIndexSortBy = selectedSortIndex
        currentPage = 0
        // Both indices at -1 means the user cleared the dialog, so the stored sort and game are
        // dropped.
        if (selectedFilterIndex == -1 && selectedSortIndex == -1) {
            this.sortBy = null
            this.arcadeGame = null
        }
        // A non-null argument overwrites the stored value, and a null one keeps it. Example:
        // choosing only a sort after picking a game earlier keeps that game.
        sortBy?.let { this.sortBy = it }
        arcadeGame?.let { this.arcadeGame = it }

        // The game header is hidden here for overall results; for a game it is shown only when a
        // success response runs showResultForSpecificGame.
        if (this.arcadeGame != null)
            isAllResult = false
        else {
            isAllResult = true
            binding.groupGame.visibility = View.GONE
        }

        // lastPage and isNoMoreData are not reset here; the page-1 response overwrites them.
        getAllResult(currentPage + 1)
    }

    /**
     * The game's logo and name come from the stored filter, not from the response.
     */
    private fun showResultForSpecificGame() {
        binding.groupGame.visibility = View.VISIBLE
        reqManager.load(this.arcadeGame?.logo).into(binding.imgGame)
        binding.txtGame.text = this.arcadeGame?.name
    }

    /**
     * Clears paging, filter and sort state and reloads page 1 with overall stats. The game header
     * is hidden here whenever the view exists.
     */
    fun refreshPage(fromSamePage: Boolean) {
        isNoMoreData = false
        isInProgress = false
        currentPage = 0
        lastPage = -1
        tempCb = null
        selectedIndexFilterBy = -1
        selectedIndexSortBy = -1
        sortBy = null
        arcadeGame = null
        // binding needs a view; fromSamePage is true only from the swipe listener, which exists
        // only while a view does.
        if (fromSamePage || view != null) {
            binding.groupGame.visibility = View.GONE
        }
        isAllResult = true
        // Requests page 1 with the cleared state, so the response fills the overall stats strip.
        getAllResult(currentPage + 1)
    }

    /**
     * Refreshing from outside passes false; the game header is still hidden when the view exists.
     */
    override fun refreshTab() {
        super.refreshTab()
        refreshPage(false)
    }

    /**
     * The stored id is used only by the next getAllResult, and only if the parent has no id of its
     * own.
     */
    fun setChallengeId(challengeId: String) {
        this.challengeId = challengeId
    }

    /**
     * Null becomes 0. Example: 42 gives "(42)".
     */
    private fun updateListCount(total: Int?) {
        binding.challengeHeader.txtCount.text =
            String.format("(" + (total ?: 0).toString() + ")")
    }
}
