/*
 * Runs the arcade home screen: play counters, a paged list of featured games, a horizontal list of
 * heroes, and a muted, looping background video. onViewCreated wires the tiles, starts the view
 * model loads (page 1 of home games, heroes, featured games) and then subscribes to their results.
 * The home-games result sets the video URL, the counters, the paging fields and the list adapter.
 * The scroll listener and that observer share the paging fields (currentPage, lastPage,
 * isInProgress), which onDestroyView resets. The player is released on pause and before navigating
 * away, and rebuilt from vdoUrl on resume.
 */
package com.prinono.fruitlabapp.view.arcade

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeFeaturedGameAdapter
import com.prinono.fruitlabapp.adapter.ArcadeHeroesListAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.ArcadeHomeFragmentBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.model.arcade.ArcadeHero
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.buildMediaSource
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.getLoadControl
import com.prinono.fruitlabapp.utility.getPlayBackListener
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.navigateToPlayerPageWithId
import com.prinono.fruitlabapp.utility.openGameScreen
import com.prinono.fruitlabapp.utility.saveArcadeFeaturedGames
import com.prinono.fruitlabapp.utility.setValuesToTabs
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.signIn.SignInActivity
import com.prinono.fruitlabapp.viewModel.ArcadeHomeFragmentViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import java.math.BigInteger

class ArcadeHomeFragment : BaseFragment(), View.OnClickListener {

    private var _binding: ArcadeHomeFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private var arcadeFeaturedGameAdapter: ArcadeFeaturedGameAdapter? = null
    private var arcadeHeroListAdapter: ArcadeHeroesListAdapter? = null
    /**
     * Overwritten by every successful home-games response, so it becomes null when a response has
     * no video_url. initializeArcadeHomeVideoPlayer reads it to rebuild the player.
     */
    private var vdoUrl: String? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this), so every load and observer below
     * uses the same instance.
     */
    internal val arcadeHomeFragmentViewModel by lazy {
        ViewModelProvider(this)[ArcadeHomeFragmentViewModel::class.java]
    }
    private val requestManager by lazy {
        GlideApp.with(this)
    }

    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Set in onPause so that onResume rebuilds the player only after it was torn down, and not on
     * the first resume.
     */
    private var onPause: Boolean = false

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. The callback ignores the sign-in result.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ArcadeHomeFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clGame.setOnClickListener(this)
        binding.clChallenges.setOnClickListener(this)
        binding.clLeaderBoards.setOnClickListener(this)
        binding.clResults.setOnClickListener(this)
        // A refresh reloads only page 1. When page 1 arrives, currentPage is 1, so
        // initFeaturedArcadeAdapter builds a fresh adapter instead of adding to the old list.
        binding.swipeRefresh.setOnRefreshListener {
            arcadeHomeFragmentViewModel.getArcadeHomePageGames(requireContext().getToken() ?: "", 1)
        }
        // This load takes no token, unlike the two game loads below.
        arcadeHomeFragmentViewModel.getArcadeHeroesList()

        binding.imgBtnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvFeaturedGames.layoutManager = linearLayoutManager

        // Request the next page once the list is scrolled to its end
        binding.rvFeaturedGames.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls (dy > 0) can request another page.
                if (dy > 0) {
                    val countItem: Int = linearLayoutManager.childCount
                    val totalItem: Int = linearLayoutManager.itemCount
                    val pastVisibleItems: Int = linearLayoutManager.findFirstVisibleItemPosition()
                    // The end is reached when the visible rows plus the rows above them cover
                    // every item. For example, 5 visible children with the first visible at
                    // position 15 and 20 items gives 20 >= 20, so the next page is requested.
                    if ((countItem + pastVisibleItems) >= totalItem) {
                        // isInProgress blocks duplicate requests until the observer sees Success
                        // or Error. Before the first success, currentPage 0 < lastPage -1 is
                        // false, so no paging happens.
                        if (!isNoMoreData && !isInProgress && currentPage < lastPage) {
                            isInProgress = true
                            arcadeHomeFragmentViewModel.getArcadeHomePageGames(
                                requireContext().getToken() ?: "", currentPage + 1
                            )
                        }
                    }
                }
            }
        })

        // A missing token is sent as an empty string rather than skipping the call.
        arcadeHomeFragmentViewModel.getArcadeHomePageGames(requireContext().getToken() ?: "", 1)
        arcadeHomeFragmentViewModel.getArcadeFeaturedGame(requireContext().getToken() ?: "")
        // Observers attach after the loads start. The observed objects are LiveData, which hands
        // the latest value to an observer when it becomes active, so a result that arrives first
        // is still delivered.
        observerArcadeHomeGamesResponse()
        observeArcadeHeroesListResponse()
        observerArcadeFeaturedGamesResponse()
    }

    /**
     * Public entry point that rebuilds the player from the last known vdoUrl. It does nothing
     * while vdoUrl is null.
     */
    fun resumePlayBack() {
        initializeArcadeHomeVideoPlayer()
    }

    /**
     * Releases any previous player before building a new one, so the fragment keeps only one
     * player. If the fragment has no context, exoPlayer becomes null and the view is given no
     * player.
     */
    private fun initializeArcadeHomeVideoPlayer() {
        vdoUrl?.let { url ->
            exoPlayer?.release()
            exoPlayer =
                context?.let {
                    SimpleExoPlayer.Builder(it).setLoadControl(getLoadControl()).build()
                }
            initializePlayer(
                exoPlayer,
                binding.arcadePlayer,
                url,
                getPlayBackListener(null)
            )
        }
    }

    private var currentPage = 0
    /**
     * -1 means the last page is not yet known. Paging needs currentPage < lastPage.
     */
    private var lastPage = -1
    private var isInProgress: Boolean = false
    private var isNoMoreData: Boolean = false

    private fun observerArcadeHomeGamesResponse() {
        arcadeHomeFragmentViewModel.observerArcadeHomeGamesResponse()
            .observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                // The loader is hidden on every emission and shown again only for Loading, so
                // repeated Loading states don't stack dialogs. isAdded avoids dialog calls on a
                // detached fragment.
                if (isAdded)
                    hideDotsLoadersDialog()
                when (it.status) {
                    Status.Loading -> {
                        if (isAdded)
                            showDotsLoadersDialog()
                    }
                    Status.Success -> {
                        isInProgress = false
                        binding.swipeRefresh.isRefreshing = false
                        // This runs on every success, including later pages, so loading another
                        // page rebuilds and restarts the video.
                        vdoUrl = it.data?.video_url
                        vdoUrl?.let { url ->
                            initializeArcadeHomeVideoPlayer()
                        }
                        it.data?.challengeCount?.let { challengeCount ->
                            setValuesToTabs(
                                binding.txtChallengeCount,
                                challengeCount
                            )
                        }

                        // BigInteger lets the counter exceed Long range before formatting. A null
                        // or empty value shows "0", and a non-numeric string would throw
                        // NumberFormatException.
                        val pointsWon = it.data?.pips_won_in_challenges
                        if (it.data != null && pointsWon != null && pointsWon.isNotEmpty()) {
                            val finalPoints = BigInteger(pointsWon)
                            binding.txtPipsWonInChallenge.text =
                                decimalFormatter(finalPoints)
                        } else {
                            binding.txtPipsWonInChallenge.text = "0"
                        }

                        val gamePlayed = it.data?.total_game_played
                        if (it.data != null && gamePlayed != null && gamePlayed.isNotEmpty()) {
                            val finalGamePlayed = BigInteger(gamePlayed)
                            binding.txtGamePlayed.text =
                                decimalFormatter(finalGamePlayed)
                        } else {
                            binding.txtGamePlayed.text = "0"
                        }
                        // If the response has no game holder, currentPage is 0 and lastPage is -1,
                        // which stops further paging until a later success supplies real values.
                        currentPage = it.data?.arcadeGameHolder?.currentPage ?: 0
                        lastPage = it.data?.arcadeGameHolder?.lastPage ?: -1
                        initFeaturedArcadeAdapter(it.data?.arcadeGameHolder?.arcadeGameList?.toMutableList())
                    }

                    Status.Error -> {
                        isInProgress = false
                        binding.swipeRefresh.isRefreshing = false
                        // Error code "100" is treated as an expired token and sends the user to
                        // log in again. Every other error shows a dialog.
                        if (it.errorCode == "100") {
                            requireActivity().loginAgainTokenExpired()
                        } else {
                            requireActivity().showErrorDialog(it.message) {}
                        }
                    }
                    else -> {}
                }

            })
    }

    private fun observerArcadeFeaturedGamesResponse() {
        arcadeHomeFragmentViewModel.observerArcadeFeaturedGamesResponse()
            .observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                when (it.status) {
                    Status.Success -> {
                        // Featured games are only saved through the context here. Nothing on this
                        // screen displays them.
                        context?.saveArcadeFeaturedGames(it.data?.arcadeGameHolder?.arcadeGameList)
                    }
                    else -> {}
                }
            })
    }

    private fun observeArcadeHeroesListResponse() {
        arcadeHomeFragmentViewModel.observeArcadeHeroesList()
            .observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                when (it.status) {
                    Status.Success -> {
                        initializeTodayHeroListAdapter(it.data?.arcadeHeroesList)
                    }
                    else -> {

                    }
                }
            })
    }

    /**
     * A null list hides the hero group. An empty list leaves the group visible but sets no
     * adapter, and a non-empty list fills a horizontal row whose item clicks open the player page
     * for that user id.
     */
    private fun initializeTodayHeroListAdapter(arcadeHeroesList: List<ArcadeHero>?) {
        arcadeHeroesList?.let {
            binding.groupArcadeHero.visibility = View.VISIBLE
            if (arcadeHeroesList.isNotEmpty()) {
                arcadeHeroListAdapter =
                    ArcadeHeroesListAdapter(
                        fragment = this,
                        reqManager = GlideApp.with(this),
                        list = arcadeHeroesList
                    ) { id ->
                        navigateToPlayerPageWithId(
                            this@ArcadeHomeFragment, userId = id
                        )
                    }
                binding.rvArcadeHeroes.apply {
                    layoutManager = LinearLayoutManager(
                        /* context = */   context,
                        /* orientation = */ RecyclerView.HORIZONTAL,
                        /* reverseLayout = */ false
                    )
                    adapter = arcadeHeroListAdapter
                }
            }
        } ?: run {
            binding.groupArcadeHero.visibility = View.GONE
        }
    }

    /**
     * Example: the first load (page 1) creates the adapter. Scrolling to page 2 passes that page's
     * games to refreshAdapter. A swipe refresh brings page 1 again and replaces the adapter,
     * dropping any later pages. When currentPage is 1 a new adapter is built even if arcadeGames
     * is null.
     */
    private fun initFeaturedArcadeAdapter(arcadeGames: MutableList<ArcadeGame>?) {

        if ((arcadeFeaturedGameAdapter == null && arcadeGames != null)
            || currentPage == 1
        ) {

            arcadeFeaturedGameAdapter = ArcadeFeaturedGameAdapter(
                fragment = this@ArcadeHomeFragment,
                gameList = arcadeGames,
                requestManager = requestManager,
                onGameClickListener = {
                    it?.id?.let { id ->
                        activity
                            ?.let { mainActivity ->
                                openGameScreen(
                                    activity = mainActivity,
                                    gameId = id
                                )
                            }
                    }
                }
            )
            binding.rvFeaturedGames.adapter = arcadeFeaturedGameAdapter
            arcadeFeaturedGameAdapter?.notifyDataSetChanged()

        } else if (arcadeGames != null) {
            arcadeFeaturedGameAdapter?.refreshAdapter(arcadeGames)
        }
    }

    /**
     * Each tile releases the video player before the next fragment is added. The host activity is
     * cast to FragmentCallback, so a host that does not implement it throws ClassCastException.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.cl_game -> {
                    stopAndReleasePlayer()
                    activity?.let { activity ->
                        (activity as FragmentCallback).addFragment(
                            fragment = GamesFragment(),
                            name = GamesFragment::class.java.simpleName,
                            animationType = AnimationType.RIGHT_TO_LEFT
                        )
                    }
                }
                R.id.cl_challenges -> {
                    stopAndReleasePlayer()
                    activity?.let { activity ->
                        (activity as FragmentCallback).addFragment(
                            fragment = ArcadeNewChallengesFragment(),
                            name = ArcadeNewChallengesFragment::class.java.simpleName,
                            animationType = AnimationType.RIGHT_TO_LEFT
                        )
                    }
                }
                R.id.cl_leader_boards -> {
                    stopAndReleasePlayer()
                    activity?.let { activity ->
                        (activity as FragmentCallback).addFragment(
                            fragment = ArcadeLeaderBoardFragment(),
                            name = ArcadeLeaderBoardFragment::class.java.simpleName,
                            animationType = AnimationType.RIGHT_TO_LEFT
                        )
                    }
                }
                R.id.cl_results -> {
                    stopAndReleasePlayer()
                    // Results need a signed-in user. With no stored user, the sign-in activity
                    // opens instead of the results tab.
                    val currentUser = context?.getUser()
                    if (currentUser == null) {
                        startSignInActivity()
                    } else {
                        activity?.let { activity ->
                            (activity as FragmentCallback).addFragment(
                                fragment = ArcadeNewAllResultTabFragment(),
                                name = ArcadeNewAllResultTabFragment::class.java.simpleName,
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }
                    }
                }
            }
        }
    }

    private fun startSignInActivity() {
        val intent = Intent(context, SignInActivity::class.java)
        resultLauncher.launch(intent)
    }

    /**
     * Sets up muted, looping playback that starts by itself. REPEAT_MODE_ALL replays the single
     * media source forever, and volume 0 keeps the background video silent.
     */
    private fun initializePlayer(
        exoplayer: ExoPlayer?,
        playerView: PlayerView,
        url: String,
        listener: Player.Listener,

        ) {
        exoplayer?.repeatMode = Player.REPEAT_MODE_ALL
        exoplayer?.addListener(listener)
        // The view is attached before the media is added, so it shows the player once preparation
        // finishes.
        playerView.player = exoplayer
        context?.let {
            val uri = Uri.parse(url)
            val mediaSource: MediaSource = buildMediaSource(uri)
            exoplayer?.audioComponent?.volume = 0f
            exoplayer?.addMediaSource(mediaSource)
            exoplayer?.prepare()
            exoplayer?.playWhenReady = true
        }
    }

    /**
     * The exoPlayer reference is not cleared here, so the next initializeArcadeHomeVideoPlayer
     * calls release on it again before building a new player.
     */
    private fun stopAndReleasePlayer() {
        exoPlayer?.stop()
        exoPlayer?.release()
    }

    /**
     * The player is torn down whenever the fragment pauses. The flag tells onResume to rebuild it.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer?.stop()
        exoPlayer?.release()
        onPause = true
    }

    override fun onResume() {
        super.onResume()
        if (onPause) {
            initializeArcadeHomeVideoPlayer()
            onPause = false
        }
    }

    /**
     * Resets the paging fields so a recreated view starts again from the initial state (0, -1) and
     * requests page 1. The observers are tied to viewLifecycleOwner, so they stop before the
     * binding is used again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null //release the binding object
        currentPage = 0
        lastPage = -1
        isInProgress = false
        isNoMoreData = false
    }
}
