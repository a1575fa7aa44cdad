/*
 * Shows public challenges that are still waiting for an opponent, loads more pages as the user
 * scrolls, and lets the user accept or cancel a challenge, open its game or view a player's stats.
 * getAllLiveChallenges builds the request parameters and hands them to the view model. The
 * observers registered in onViewCreated receive each result, update the paging fields and fill or
 * extend the list adapter. An accept or cancel tap stores the tapped row in tempCb, and the
 * matching observer uses it to remove or replace that row and then clears it. The filter dialog
 * and the refresh paths both reload from page 1 through the same loader.
 */
package com.prinono.fruitlabapp.view.arcade

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeLiveChallengeListAdapter
import com.prinono.fruitlabapp.callbacks.ArcadeSortFilterListener
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.callbacks.IRefreshTab
import com.prinono.fruitlabapp.databinding.ArcadeGenericChallengeBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.model.arcade.ChallengeBean
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.ArcadeSortBy
import com.prinono.fruitlabapp.utility.ChallengeStatus
import com.prinono.fruitlabapp.utility.FilterType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.confirmationDialog
import com.prinono.fruitlabapp.utility.getChallengeParams
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.openGameScreen
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.signIn.SignInActivity
import com.prinono.fruitlabapp.viewModel.LiveChallengeTabViewModel
import timber.log.Timber

/**
 * Implements the sort/filter listener so the dialog opened from the header can report choices
 * back, and IRefreshTab so a host can reset and reload this list.
 */
class ArcadeFindChallengeFragment : BaseFragment(), ArcadeSortFilterListener, IRefreshTab {

    /**
     * Scoped to this fragment by ViewModelProvider(this). Lazy, so the first use in onCreateView
     * creates it.
     */
    private val viewModel: LiveChallengeTabViewModel by lazy {
        ViewModelProvider(this).get(LiveChallengeTabViewModel::class.java)
    }

    // mutable variables
    internal var currentPage = 0
    /**
     * -1 means no page information has arrived yet. The scroll loader needs currentPage <
     * lastPage, so no further page is requested until a successful response sets it.
     */
    internal var lastPage = -1
    /**
     * Value of currentPage before the latest request. A failed load copies it back, so a failed
     * request for page 3 leaves currentPage at 2 and the next scroll asks for page 3 again.
     */
    private var previousPage = 0
    /**
     * -1 means nothing is selected. Both indices are handed to the filter dialog as its starting
     * selection.
     */
    private var selectedIndexFilterBy: Int = -1
    private var selectedIndexSortBy: Int = -1
    private var arcadeGame: ArcadeGame? = null
    private var sortBy: ArcadeSortBy? = null
    /**
     * Set before a scroll-triggered request and cleared on success or error, so repeated scroll
     * events cannot queue the same page twice.
     */
    private var isInProgress = false
    /**
     * True when the server's current page equals its last page; the scroll loader then stops
     * asking.
     */
    private var isNoMoreData = false
    /**
     * Row whose accept or cancel request is pending. Only one is kept, so a second tap overwrites
     * it before the first result arrives.
     */
    private var tempCb: ChallengeBean? = null

    /**
     * Binds to the view already inflated in onCreateView and follows the view lifecycle, so it is
     * usable only from onViewCreated onward.
     */
    private val binding: ArcadeGenericChallengeBinding by viewLifecycleLazy { ArcadeGenericChallengeBinding.bind(requireView()) }
    private val reqManager by lazy { GlideApp.with(this) }

    /**
     * Registered as a field, so registration happens while the fragment is being constructed, as
     * the activity result API requires. The sign-in result is ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ ->
            // Nothing to do on activity result
        }


    /**
     * The first page is requested before the view exists. Its result is handled by the observers
     * attached in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        getAllLiveChallenges()
        return inflater.inflate(R.layout.arcade_generic_challenge, container, false)
    }

    /**
     * The defaults give page 1 of the current game filter with no ordering. Every request asks
     * only for challenges with the "Public" value and AWAITING_OPPONENT_FOR_ACCEPTANCE status.
     * currentPage moves to the new page before the call, and previousPage keeps the old one for
     * rollback. A missing token is sent as an empty string. Without a context nothing is sent, but
     * the page counters have already changed.
     */
    private fun getAllLiveChallenges(gameId: String = arcadeGame?.id ?: "", page: Int = 1, orderBy: String = "", sortBy: String = "", includeMe: String = "1") {
        previousPage = currentPage
        currentPage = page
        context?.let { context ->
            val params = getChallengeParams(
                "", "", gameId, "Public",
                ChallengeStatus.AWAITING_OPPONENT_FOR_ACCEPTANCE.status.toString(), "", "",
                orderBy, sortBy, page.toString(), "", includeMe
            )
            viewModel.getAllLiveChallenges(token = context.getToken() ?: "", params = params)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvChallengeList.layoutManager = layoutManager

        // Opens the sort/filter dialog with the current indices and the FindChallenges filter
        // type. It registers this fragment so the choice comes back through
        // applySortFilterListener.
        binding.challengeHeader.imgFilter.setOnClickListener {
            val replaceFrag = ArcadeFilterAndSortDialog()
            val bundle = Bundle()
            bundle.putInt("filterIndex", selectedIndexFilterBy)
            bundle.putInt("sortIndex", selectedIndexSortBy)
            bundle.putInt("filterType", FilterType.FindChallenges.value)
            replaceFrag.arguments = bundle
            replaceFrag.setArcadeSortFilterListener(this)
            replaceFrag.show(requireActivity().supportFragmentManager, "ArcadeLeaderBoardFilterAndSortDialog")
        }

        // Pull-to-refresh clears the filter and sort choices as well as the paging.
        binding.swipeRefresh.setOnRefreshListener {
            refreshPage()
        }

        // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is attached again when the view is recreated.
        observeAllLiveChallengesResponse()
        observeAcceptChallenges()
        observeCancelChallenge()

        binding.rvChallengeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolling can trigger loading.
                if (dy > 0) {
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemCount: Int = layoutManager.findFirstVisibleItemPosition()
                    val visibleItemCount = layoutManager.childCount
                    // True when the last row is visible. For example, 10 items with the first
                    // visible at 6 and 4 on screen gives 6 + 4 >= 10. The next page is then
                    // requested with the stored game filter and sort.
                    if (firstVisibleItemCount + visibleItemCount >= totalItemCount) {
                        if (!isNoMoreData && !isInProgress && currentPage < lastPage) {
                            isInProgress = true
                            getAllLiveChallenges(
                                arcadeGame?.id ?: "", currentPage + 1,
                                sortBy?.orderBy ?: "", sortBy?.sortBy ?: ""
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Clearing arcadeGame and sortBy before the call makes the loader's defaults request page 1 of
     * all games with no ordering.
     */
    private fun refreshPage() {
        currentPage = 0
        lastPage = -1
        selectedIndexFilterBy = -1
        selectedIndexSortBy = -1
        arcadeGame = null
        sortBy = null
        getAllLiveChallenges()
    }

    // Resets filters and paging, then reloads the list
    override fun refreshTab() {
        super.refreshTab()
        refreshPage()
    }

    private fun observeAllLiveChallengesResponse() {
        // The loader is hidden for every status; Loading then shows it again.
        viewModel.observeAllLiveChallenges().observe(viewLifecycleOwner) {
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    isInProgress = false
                    binding.swipeRefresh.isRefreshing = false
                    // The server's page numbers replace the local ones. If they are missing, 0 and
                    // -1 make currentPage < lastPage false, which stops scroll loading.
                    currentPage = it.data?.challengeDataResponse?.currentPage ?: 0
                    lastPage = it.data?.challengeDataResponse?.lastPage ?: -1
                    // For example, currentPage 4 and lastPage 4 mark the list as complete.
                    isNoMoreData = lastPage == currentPage
                    // Error code 108 on a successful response is shown as an empty state. The
                    // header count becomes 0 and an empty adapter is set. The action button casts
                    // the host activity to FragmentCallback to swap this fragment for
                    // GamesFragment.
                    if (it.data?.errorCode == 108) {
                        updateListCount(0)
                        binding.layoutNoDataFound.root.visibility = View.VISIBLE
                        setFindChallengeList(mutableListOf())
                        binding.layoutNoDataFound.txtInfo.text =
                            getString(R.string.no_data_yet_create_a_challenge_to_get_started)
                        binding.layoutNoDataFound.btnAction.apply {
                            text = getString(R.string.browse_all_games)
                            setOnClickListener {
                                (requireActivity() as FragmentCallback).removeFragment(this@ArcadeFindChallengeFragment)
                                (requireActivity() as FragmentCallback).addFragment(GamesFragment())
                            }
                        }
                    } else {
                        // The header shows the server's total for all pages, not just the rows
                        // loaded so far.
                        updateListCount(it.data?.challengeDataResponse?.total)
                        binding.layoutNoDataFound.root.visibility = View.GONE
                        // Page 1 gets a new adapter holding its list; a later page is added below
                        // the rows already shown.
                        it.data?.challengeDataResponse?.data?.let { list ->
                            if (currentPage > 1 && binding.rvChallengeList.adapter != null) {
                                (binding.rvChallengeList.adapter as ArcadeLiveChallengeListAdapter).addItems(list)
                            } else {
                                // Used for page 1, or whenever no adapter has been set yet.
                                setFindChallengeList(list.toMutableList())
                            }
                        }
                    }
                }
                // Scroll loading is unlocked and currentPage rolls back, so the next scroll
                // retries the same page. Here the error code is compared as the string "100".
                Status.Error -> {
                    isInProgress = false
                    binding.swipeRefresh.isRefreshing = false
                    currentPage = previousPage
                    when{
                        it.errorCode == "100" -> {
                            loginAgainTokenExpired(requireActivity())
                        }
                        else ->{
                            showErrorDialog(requireActivity(), it.message) {}
                        }
                    }
                }
                // Shows the loader until the next status arrives.
                Status.Loading -> showDotsLoadersDialog()
                else -> {}
            }
        }
    }

    /**
     * On success the accepted id goes to the parent through a cast to ArcadeNewChallengesFragment.
     * The row is removed, the list is reloaded if it is now empty, and the parent is told to open
     * its own list view when it is that type.
     */
    private fun observeAcceptChallenges() {
        viewModel.observeAcceptChallenge().observe(viewLifecycleOwner) {
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    tempCb?.let { cb ->
                        cb.id?.let { (parentFragment as ArcadeNewChallengesFragment).setChallengeId(it) }
                        (binding.rvChallengeList.adapter as ArcadeLiveChallengeListAdapter).removeItem(cb)
                        if ((binding.rvChallengeList.adapter as ArcadeLiveChallengeListAdapter).itemCount == 0) {
                            // Reloads page 1 with the stored game filter but without the stored
                            // sort, since the loader's sort defaults are empty.
                            getAllLiveChallenges()
                        }
                        tempCb = null
                    }
                    activity?.let { activity ->
                        if (parentFragment != null && parentFragment is ArcadeNewChallengesFragment) {
                            (parentFragment as ArcadeNewChallengesFragment).navigateToMyChallengeAndRefreshResult()
                        }
                    }
                }
                Status.Error -> {
                    // Here the error code is read from the response data as a number, not from the
                    // string errorCode that the list observer checks. In the 100 and 108 branches
                    // tempCb stays set until the next accept or cancel overwrites it.
                    when (it.data?.errorCode) {
                        100 -> {
                            loginAgainTokenExpired(requireActivity())
                        }
                        108 -> {
                            showErrorDialog(requireActivity(), it.message) {}
                        }
                        else -> {
                            // For any other code, the pending row is replaced by the server's copy
                            // of the challenge, flagged with isError and carrying the error
                            // message.
                            Timber.i("132 error")
                            if (binding.rvChallengeList.adapter is ArcadeLiveChallengeListAdapter) {
                                (binding.rvChallengeList.adapter as ArcadeLiveChallengeListAdapter).replaceItem(tempCb, it.data?.challengeBean?.apply {
                                    this.isError = true
                                    this.message = it.message ?: ""
                                })
                            }
                            tempCb = null
                        }
                    }
                }
                Status.Loading -> showDotsLoadersDialog()
                else -> {}
            }
        }
    }

    /**
     * The cancel result acts on the row stored in tempCb.
     */
    private fun observeCancelChallenge() {
        viewModel.observeCancelChallenge().observe(viewLifecycleOwner) {
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    tempCb?.let { cb ->
                        (binding.rvChallengeList.adapter as ArcadeLiveChallengeListAdapter).removeItem(cb)
                        // After a cancel, the header counts the rows left in the adapter, not the
                        // server total. For example, 3 rows shown and one cancelled shows "(2)".
                        updateListCount((binding.rvChallengeList.adapter as ArcadeLiveChallengeListAdapter).itemCount)
                        if (binding.rvChallengeList.adapter?.itemCount == 0) {
                            getAllLiveChallenges()
                        }
                        tempCb = null
                    }
                }
                Status.Error -> {
                    // If the error response carries the challenge, it is flagged with the message.
                    // A challenge already in DENIED_BY_OPPONENT or CHALLENGE_DENIED status has its
                    // row removed, and the list is reloaded if empty. Any other status has its row
                    // replaced by the flagged copy.
                    if (it.data != null) {
                        it.data.challengeBean?.let { cb ->
                            cb.isError = true
                            cb.message = it.message.toString()
                            if ((cb.challengeStatus != null && (cb.challengeStatus == ChallengeStatus.DENIED_BY_OPPONENT.status))
                                || (cb.challengeStatus != null && (cb.challengeStatus == ChallengeStatus.CHALLENGE_DENIED.status))
                            ) {
                                if (tempCb != null) {
                                    (binding.rvChallengeList.adapter as ArcadeLiveChallengeListAdapter).removeItem(tempCb!!)
                                }
                                if (binding.rvChallengeList.adapter?.itemCount == 0) {
                                    getAllLiveChallenges()
                                }
                            } else {
                                (binding.rvChallengeList.adapter as ArcadeLiveChallengeListAdapter).replaceItem(tempCb, cb)
                            }
                            tempCb = null
                        }
                    } else {
                        // Without data, the string error code decides: "100" asks for a new login,
                        // "108" is only logged, and anything else shows a dialog.
                        when (it.errorCode) {
                            "100" -> {
                                loginAgainTokenExpired(requireActivity())
                            }
                            "108" -> {
                                Timber.i("Show error layout")
                            }
                            else -> showErrorDialog(requireActivity(), it.message) {}
                        }
                    }
                }
                Status.Loading -> showDotsLoadersDialog()
                else -> {}
            }
        }
    }

    // Challenger cards
    internal fun setFindChallengeList(challengeList: MutableList<ChallengeBean>) {
        // A new adapter is created for each list and keeps that list, to which later pages are added.
        binding.rvChallengeList.adapter =
            ArcadeLiveChallengeListAdapter(this@ArcadeFindChallengeFragment, reqManager, challengeList, { cb, arcadeClickType ->
                when (arcadeClickType) {
                    // Accept first asks for confirmation. tempCb is set only after confirmation
                    // and only when both a token and a challenge id exist.
                    ArcadeClickType.ACCEPT -> {
                        activity?.let { activity ->
                            cb?.let { value ->
                                confirmationDialog(this, value, true) {
                                    activity.getToken()?.let { token ->
                                        value.id?.let {
                                            tempCb = value
                                            viewModel.acceptChallenge(token, it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Cancel sends at once with no confirmation. tempCb is set whenever a token
                    // exists, even if a missing id meant no request was sent.
                    ArcadeClickType.CANCEL -> {
                        context?.getToken()?.let { token ->
                            cb?.id?.let { viewModel.cancelChallenge(token, it) }
                            tempCb = cb
                        }
                    }
                    // Opens the game screen only when the challenge has a game id.
                    ArcadeClickType.GAME -> {
                        cb?.gameId?.let { gameId ->
                            activity?.let { openGameScreen(it, gameId) }
                        }
                    }
                    ArcadeClickType.SIGN_IN -> {
                        startSignInActivity()
                    }
                    // Opens stats for the signed-in user. The user id comes from getUser with
                    // isSelf true, and the name comes from userFirstName.
                    ArcadeClickType.CHALLENGER_INFO -> {
                        val replaceFrag = ArcadeUserStatsDialog()
                        val bundle = Bundle()
                        bundle.putString("gameId", cb?.gameId)
                        bundle.putBoolean("isSelf", true)
                        bundle.putString("userId", activity?.let {
                            it.getUser()?.userid ?: ""
                        } ?: "")
                        bundle.putString("gameName", cb?.gameName ?: "")
                        bundle.putString("user_name", cb?.userFirstName ?: "")
                        bundle.putString("user_image_link", cb?.challenger_user_image ?: "")
                        bundle.putInt("corner_type", cb?.challenger_user_type ?: 0)
                        replaceFrag.arguments = bundle
                        replaceFrag.show(requireActivity().supportFragmentManager, "ArcadeUserDialogFragment")
                    }
                    // Opens stats for the challenge's user id, without the isSelf flag.
                    ArcadeClickType.OPPONENT_INFO -> {
                        val replaceFrag = ArcadeUserStatsDialog()
                        val bundle = Bundle()
                        bundle.putString("gameId", cb?.gameId)
                        bundle.putString("userId", cb?.userId)
                        bundle.putString("gameName", cb?.gameName ?: "")
                        bundle.putString("user_name", cb?.challenger_display_name.toString())
                        bundle.putString("user_image_link", cb?.challenger_user_image ?: "")
                        bundle.putInt("corner_type", cb?.challenger_user_type ?: 0)
                        replaceFrag.arguments = bundle
                        replaceFrag.show(requireActivity().supportFragmentManager, "ArcadeUserDialogFragment")
                    }
                    else -> {}
                }
            })
    }

    // Call Sign In activity
    internal fun startSignInActivity(){
        // The launcher ignores the result, so the list is not reloaded here after sign-in.
        val intent = Intent(context, SignInActivity::class.java)
        resultLauncher.launch(intent)
    }

    // Interface to get Filter and sort data from dialog
    override fun applySortFilterListener(arcadeGame: ArcadeGame?, selectedFilterIndex: Int, sortBy: ArcadeSortBy?, selectedSortIndex: Int) {
        // Both indices at -1 clear the stored game and sort. Otherwise a non-null argument
        // replaces the stored value and a null one keeps it. For example, a stored game X, a new
        // sort and a null game keep game X. The list then reloads from page 1 with the stored
        // values.
        selectedIndexFilterBy = selectedFilterIndex
        selectedIndexSortBy = selectedSortIndex
        if (selectedFilterIndex == -1 && selectedSortIndex == -1) {
            this@ArcadeFindChallengeFragment.sortBy = null
            this@ArcadeFindChallengeFragment.arcadeGame = null
        }
        sortBy?.let { this@ArcadeFindChallengeFragment.sortBy = it }
        arcadeGame?.let { this@ArcadeFindChallengeFragment.arcadeGame = it }
        getAllLiveChallenges(this@ArcadeFindChallengeFragment.arcadeGame?.id ?: "", orderBy = this@ArcadeFindChallengeFragment.sortBy?.orderBy ?: "", sortBy = this@ArcadeFindChallengeFragment.sortBy?.sortBy ?: "")
    }

    internal fun updateListCount(total: Int?) {
        // A null total shows "(0)"; a total of 12 shows "(12)".
        binding.challengeHeader.txtCount.text = "(${total ?: 0})"
    }
}
