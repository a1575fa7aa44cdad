/*
 * Shows a paged list of public live challenges that are waiting for an opponent, optionally
 * filtered to one game, and lets the user accept or cancel a challenge, view player stats, sign in
 * or open a game. getAllLiveChallenges builds the request parameters and hands them to the view
 * model. The list observer then updates the page counters and either replaces the adapter or
 * appends to it. The scroll listener, the request method and that observer share currentPage,
 * previousPage, lastPage and isInProgress. Accept and cancel clicks store the affected row in
 * tempCb, and the accept and cancel observers then remove or replace that row and clear it.
 */
package com.prinono.fruitlabapp.view.arcade

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeLiveChallengeListAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.LiveChallengeTabFragmentBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ChallengeBean
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.ChallengeStatus
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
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

class LiveChallengeTabFragment : BaseFragment() {
    /**
     * Scoped to this fragment through ViewModelProvider(this), and created on first access, which
     * is the request made in onCreateView.
     */
    val viewModel: LiveChallengeTabViewModel by lazy {
        ViewModelProvider(this).get(LiveChallengeTabViewModel::class.java)
    }
    /**
     * Glide requests tied to this fragment's lifecycle, handed to the adapter for loading images.
     */
    private val reqManager: GlideRequests by lazy { GlideApp.with(this) }
    /**
     * Stays empty unless the arguments contain "gameId"; it is the default game filter for every
     * list request.
     */
    private var gameId: String = ""
    /**
     * Set by the scroll listener and cleared by both the success and error branches, so scrolling
     * starts at most one page request at a time.
     */
    private var isInProgress = false
    private var currentPage = 0
    /**
     * Starts at -1, so the scroll condition currentPage < lastPage stays false until a first
     * successful response sets the real last page.
     */
    private var lastPage = -1
    private var previousPage = 0
    private var isNoMoreData = false
    /**
     * Bound from requireView(), so it may only be used once onCreateView has returned a view; that
     * is why onCreateView inflates the layout without touching the binding.
     */
    private val binding: LiveChallengeTabFragmentBinding by viewLifecycleLazy {
        LiveChallengeTabFragmentBinding.bind(requireView())
    }
    /**
     * The row whose accept or cancel request is pending; the matching observer removes or replaces
     * it and then resets this to null.
     */
    var tempCb: ChallengeBean? = null
    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * as the Activity Result API requires; the returned result is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {
            if (it.containsKey("gameId")) {
                gameId = it.getString("gameId").toString()
            }
        }
        // Sent before the view exists, because the response is handled by the observer that
        // onViewCreated registers on the view lifecycle.
        getAllLiveChallenges()
        return inflater.inflate(R.layout.live_challenge_tab_fragment, container, false)
    }

    /**
     * With the defaults, this asks for page 1 of the current game with no ordering or sorting and
     * include_me "1"; an emptied list uses exactly that call to reload.
     */
    private fun getAllLiveChallenges(
        game_id: String = gameId,
        page: Int = 1,
        order_by: String = "",
        sort_by: String = "",
        include_me: String = "1"
    ) {
        // The requested page is recorded before the call, and a successful response overwrites it
        // with the server's own page number; a failed one puts the previous page back.
        previousPage = currentPage
        currentPage = page
        // Without a context no request is sent, although the page counters have already been
        // moved.
        context?.let { ctx ->
            val map = getChallengeParams(
                "",
                "",
                game_id,
                "Public",
                ChallengeStatus.AWAITING_OPPONENT_FOR_ACCEPTANCE.status.toString(),
                "",
                "",
                order_by,
                sort_by,
                page.toString(),
                "",
                include_me
            )
            // A missing token is sent as an empty string rather than skipping the call.
            viewModel.getAllLiveChallenges(getToken(ctx) ?: "", map)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept as a local so the scroll listener below can read child and item counts from the
        // same manager the list uses.
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvChallengeList.layoutManager = linearLayoutManager

        // Registered with viewLifecycleOwner inside each observe method, so results stop arriving
        // once the view is destroyed.
        observeAllLiveChallengesResponse()
        observeAcceptChallenges()
        observeCancelChallenge()

        binding.rvChallengeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger loading another page.
                if (dy > 0) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItemCount =
                        linearLayoutManager.findFirstVisibleItemPosition()

                    // Example: with 5 visible rows, the first visible row at position 15 and 20
                    // rows in total, 5 + 15 >= 20 reaches the end; if currentPage is 1 and
                    // lastPage is 3, page 2 is requested.
                    if (visibleItemCount + pastVisibleItemCount >= totalItemCount && !isNoMoreData && !isInProgress && currentPage < lastPage) {
                        isInProgress = true
                        // getAllLiveChallenges records the next page number as currentPage.
                        getAllLiveChallenges(page = currentPage + 1)
                    }
                }
            }
        })
    }

    private fun observeAllLiveChallengesResponse() {
        viewModel.observeAllLiveChallenges()
            .observe(viewLifecycleOwner) { result ->
                hideDotsLoadersDialog()
                when (result.status) {
                    Status.Success -> {
                        isInProgress = false
                        // Missing page fields fall back to 0 and -1, and a lastPage of -1 stops
                        // any further scroll loading.
                        currentPage =
                            result.data?.challengeDataResponse?.currentPage ?: 0
                        lastPage =
                            result.data?.challengeDataResponse?.lastPage ?: -1
                        // Error code 108 inside a successful response means no challenges. The
                        // list is replaced by an empty adapter and the empty-state view is shown,
                        // and its button swaps this fragment for GamesFragment through the host
                        // activity's FragmentCallback.
                        if (result.data?.errorCode == 108) {
                            binding.noGameData.root.visibility = View.VISIBLE
                            setLiveChallengeList(mutableListOf())
                            binding.noGameData.txtInfo.text =
                                getString(R.string.no_data_yet_create_a_challenge_to_get_started)
                            binding.noGameData.btnAction.text =
                                getString(R.string.browse_all_games)
                            binding.noGameData.btnAction.apply {
                                setOnClickListener {
                                    (requireActivity() as FragmentCallback).removeFragment(
                                        this@LiveChallengeTabFragment
                                    )
                                    (requireActivity() as FragmentCallback).addFragment(
                                        GamesFragment()
                                    )
                                }
                            }
                            // Returning here skips the list update below, since there is no page
                            // data to show.
                            return@observe
                        }
                        // Page 1 gets a new adapter holding its list; a later page is added below
                        // the rows already shown.
                        result.data?.challengeDataResponse?.data?.let { challengesList ->
                            if (currentPage > 1 && binding.rvChallengeList.adapter != null) {
                                (binding.rvChallengeList.adapter as ArcadeLiveChallengeListAdapter).addItems(challengesList)
                            } else {
                                setLiveChallengeList(challengesList.toMutableList())
                            }
                        }
                    }
                    Status.Error -> {
                        isInProgress = false
                        // This rolls back to the page that was loaded before the failed request,
                        // so the next scroll asks for the same page again. For example, with
                        // current page 2 a request for page 3 fails; currentPage goes back to 2,
                        // and the next scroll requests 3 again.
                        currentPage = previousPage
                        // Code "100" sends the user to log in again instead of showing the error
                        // dialog.
                        if (result.errorCode == "100") {
                            loginAgainTokenExpired(requireActivity())
                            return@observe
                        }
                        showErrorDialog(requireActivity(), result.message) {
                        }
                    }
                    Status.Loading -> {
                        showDotsLoadersDialog()
                    }
                    else -> {}
                }
            }
    }

    private fun observeAcceptChallenges() {
        viewModel.observeAcceptChallenge().observe(viewLifecycleOwner) { result ->
            hideDotsLoadersDialog()
            when (result.status) {
                Status.Success -> {
                    // The id is read before tempCb is cleared below, so the next screen still
                    // receives it.
                    val challengeId = tempCb?.id
                    tempCb?.let { tCB ->
                        (binding.rvChallengeList.adapter as ArcadeLiveChallengeListAdapter).removeItem(
                            tCB
                        )
                        // When the accepted row was the last one, the list reloads from page 1.
                        if ((binding.rvChallengeList.adapter as ArcadeLiveChallengeListAdapter).itemCount == 0) {
                            getAllLiveChallenges()
                        }
                        tempCb = null
                    }
                    // The context is cast to FragmentCallback, so the host activity must implement
                    // it. The new screen gets the challenge id and post_type 3; if tempCb was
                    // already null, the id passed is null.
                    context?.let {
                        (it as FragmentCallback).addFragment(
                            ArcadeNewChallengesFragment().also {
                                val bundle = Bundle()
                                bundle.putString("challenge_id", challengeId)
                                bundle.putInt("post_type", 3)
                                it.arguments = bundle
                            },
                            false,
                            ArcadeNewChallengesFragment::class.java.simpleName,
                            AnimationType.FADE_IN_FADE_OUT
                        )
                    }
                }
                // On a failed accept, tempCb is left set and the row stays in the list.
                Status.Error -> {
                    if (result.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                        return@observe
                    }
                    showErrorDialog(requireActivity(), result.message) {
                    }
                }
                Status.Loading -> {
                    showDotsLoadersDialog()
                }
                else -> {}
            }
        }
    }

    private fun observeCancelChallenge() {
        viewModel.observeCancelChallenge()
            .observe(viewLifecycleOwner) { result ->
                hideDotsLoadersDialog()
                when (result.status) {
                    Status.Success -> {
                        // A successful cancel drops the pending row and reloads page 1 if the list
                        // is now empty.
                        tempCb?.let { tCB ->
                            (binding.rvChallengeList.adapter as ArcadeLiveChallengeListAdapter).removeItem(
                                tCB
                            )
                            if (binding.rvChallengeList.adapter?.itemCount == 0) {
                                getAllLiveChallenges()
                            }
                            tempCb = null
                        }
                    }
                    Status.Error -> {
                        // An error that carries data brings back the server's version of the
                        // challenge, which is flagged with isError and the error message before it
                        // is shown.
                        if (result.data != null) {
                            result.data?.challengeBean?.apply {
                                this.isError = true
                                this.message = result.message.toString()
                                // If the server reports the challenge as denied, the pending row
                                // is removed. Otherwise that row is replaced by the server's
                                // flagged bean so the error shows in place.
                                if (result.data?.challengeBean?.challengeStatus == ChallengeStatus.DENIED_BY_OPPONENT.status || result.data?.challengeBean?.challengeStatus == ChallengeStatus.CHALLENGE_DENIED.status) {
                                    tempCb?.let {
                                        (binding.rvChallengeList.adapter as ArcadeLiveChallengeListAdapter).removeItem(
                                            it
                                        )
                                    }
                                    if (binding.rvChallengeList.adapter?.itemCount == 0) {
                                        getAllLiveChallenges()
                                    }
                                } else {
                                    (binding.rvChallengeList.adapter as ArcadeLiveChallengeListAdapter).replaceItem(
                                        tempCb,
                                        this
                                    )
                                }
                                tempCb = null
                            }
                            return@observe
                        }
                        // Without data, code "100" forces a new login and "108" is only logged;
                        // every other code falls through to the error dialog.
                        when (result.errorCode) {
                            "100" -> {
                                loginAgainTokenExpired(requireActivity())
                                return@observe
                            }
                            "108" -> {
                                Timber.i("Show error layout")
                                return@observe
                            }
                        }
                        showErrorDialog(requireActivity(), result.message) {
                        }
                    }
                    Status.Loading -> {
                        showDotsLoadersDialog()
                    }
                    else -> {}
                }
            }
    }

    /**
     * Each call builds a new adapter, so the previous rows and their scroll position are dropped.
     * The click callback dispatches on the ArcadeClickType it receives.
     */
    fun setLiveChallengeList(challengeList: MutableList<ChallengeBean>) {
        binding.rvChallengeList.adapter = ArcadeLiveChallengeListAdapter(
            this,
            reqManager,
            challengeList
        ) { cb: ChallengeBean?, type: ArcadeClickType ->
            when (type) {
                // Cancel is sent immediately without confirmation, and tempCb is set whenever a
                // token exists, even if the row has no id and nothing was sent.
                ArcadeClickType.CANCEL -> {
                    context?.let { context ->
                        getToken(context)?.let { token ->
                            cb?.id?.let {
                                viewModel.cancelChallenge(token, it)
                            }
                            tempCb = cb
                        }
                    }
                }
                // Accept first shows a confirmation dialog; tempCb is set and the request sent
                // only after confirmation, and only when both a token and an id exist.
                ArcadeClickType.ACCEPT -> {
                    activity?.let { activity ->
                        if (cb != null) {
                            confirmationDialog(
                                cb,
                                true
                            ) {
                                getToken(activity)?.let { token ->
                                    cb.id?.let {
                                        tempCb = cb
                                        viewModel.acceptChallenge(token, it)
                                    }
                                }
                            }
                        }
                    }
                }
                // Challenger info opens the stats dialog with isSelf true and the signed-in user's
                // id, or an empty string when no activity or user is available.
                ArcadeClickType.CHALLENGER_INFO -> {
                    with(ArcadeUserStatsDialog()) {
                        arguments = Bundle().apply {
                            putString(
                                "gameId",
                                cb?.gameId
                            )
                            putBoolean("isSelf", true)
                            putString(
                                "userId",
                                this@LiveChallengeTabFragment.activity?.let { getUser(it) }?.userid
                                    ?: ""
                            )
                            putString(
                                "gameName",
                                cb?.gameName ?: ""
                            )
                            putString(
                                "user_name",
                                cb?.userFirstName ?: ""
                            )
                            putString(
                                "user_image_link",
                                cb?.challenger_user_image ?: ""
                            )
                            putInt("corner_type", cb?.challenger_user_type ?: 0)
                        }
                        this.show(
                            requireActivity().supportFragmentManager,
                            "ArcadeUserDialogFragment"
                        )
                    }
                }
                // Opponent info passes the row's own userId and the challenger display name;
                // isSelf is not set.
                ArcadeClickType.OPPONENT_INFO -> {
                    with(ArcadeUserStatsDialog()) {
                        arguments = Bundle().apply {
                            putString(
                                "gameId",
                                cb?.gameId
                            )
                            putString(
                                "userId",
                                cb?.userId
                            )
                            putString(
                                "gameName",
                                cb?.gameName ?: ""
                            )
                            putString(
                                "user_name",
                                cb?.challenger_display_name.toString()
                            )
                            putString(
                                "user_image_link",
                                cb?.challenger_user_image ?: ""
                            )
                            putInt("corner_type", cb?.challenger_user_type ?: 0)
                        }
                        this.show(
                            requireActivity().supportFragmentManager,
                            "ArcadeUserDialogFragment"
                        )
                    }
                }
                // Sign-in goes through the result launcher, whose result this fragment ignores.
                ArcadeClickType.SIGN_IN -> {
                    startSignInActivity()
                }
                // Opens the game screen only when both the row's game id and the hosting activity
                // are available.
                ArcadeClickType.GAME -> {
                    cb?.gameId?.let { gameId ->
                        activity?.let {
                            openGameScreen(
                                activity = it,
                                gameId = gameId
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The intent is built from the fragment's context and launched through resultLauncher, so any
     * result returns to its empty callback.
     */
    fun startSignInActivity() {
        val intent = Intent(context, SignInActivity::class.java)
        resultLauncher.launch(intent)
    }
}
