/*
 * Shows one arcade game's detail screen and starts play sessions for it. onViewCreated reads the
 * game id, builds six pager tabs, wires the click listeners, requests the game through
 * ArcadeGameTabViewModel and subscribes to the load and play responses. A play button calls
 * playGame, and a successful play response carries a URL that openGameUrl opens in
 * GamePlayActivity. When that activity returns, gameLaunchForResult updates games played and the
 * high score, and for XP free play it refreshes four tabs. gameType, set by the play buttons, and
 * highestScorerId are the state shared between the click handler, the observers and the result
 * callback.
 */
package com.prinono.fruitlabapp.view.arcade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeGameRatingAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentHeadToHeadGameDetailBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.GameType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.signIn.SignInActivity
import com.prinono.fruitlabapp.viewModel.ArcadeGameTabViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.roundToInt

/**
 * Implements View.OnClickListener so that the single onClick handles all eight clickable views
 * registered in onViewCreated.
 */
class HeadToHeadGameDetailFragment : BaseFragment(), View.OnClickListener {
    /**
     * Taken from the "gameId" argument. While it is null, the load request sends an empty id and
     * playGame sends nothing.
     */
    private var gameId: String? = null
    /**
     * Scoped to this fragment; the load request, the play request and both observers all go
     * through this one instance.
     */
    private val arcadeGameTabViewModel: ArcadeGameTabViewModel by lazy {
        ViewModelProvider(this)[ArcadeGameTabViewModel::class.java]
    }
    private lateinit var arcadeGameRatingAdapter: ArcadeGameRatingAdapter
    /**
     * Bound to requireView(), so it is usable only while the view exists; both observers and the
     * activity-result callback write through it.
     */
    private val binding: FragmentHeadToHeadGameDetailBinding by viewLifecycleLazy {
        FragmentHeadToHeadGameDetailBinding.bind(requireView())
    }
    /**
     * Stays null until the load response succeeds, so the tab bundle built in onViewCreated
     * carries an empty game name on first creation.
     */
    private var arcadeGame: ArcadeGame? = null
    /**
     * Tab positions are fixed: 0 Today Heroes, 2 live XP board, 3 XP results, 4 all-time high. The
     * result callback casts by these indexes, so reordering the list breaks those refreshes.
     */
    private var tabs: MutableList<Fragment> = ArrayList()
    private var tabsNames: MutableList<String> = ArrayList()

    private var gameType: GameType? = null
    /**
     * Registered at field initialisation because a launcher must exist before the fragment starts.
     * The callback acts only on RESULT_OK with a non-null data intent.
     */
    private val gameLaunchForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    if (data.hasExtra("gameOver")
                        && data.getBooleanExtra("gameOver", false)
                    ) {
                        // Counts one finished game locally, e.g. 41 becomes 42. If gamesPlayed is
                        // null it stays null and the label shows 0.
                        arcadeGame?.gamesPlayed = arcadeGame?.gamesPlayed?.plus(1)
                        binding.txtGamePlayedValue.text =
                            decimalFormatter(arcadeGame?.gamesPlayed ?: 0)
                    }
                    // A score counts only if it is strictly above the stored best, with null
                    // treated as 0. For example, 1500 against 1200 replaces it, but 1200 against
                    // 1200 does not. The signed-in user then becomes the high scorer shown by the
                    // clHighScore dialog.
                    if (data.hasExtra("sCoRe")) {
                        val score = data.getIntExtra("sCoRe", 0)
                        if (score > (arcadeGame?.highestScore ?: 0)) {
                            highestScorerId = context?.let { context -> getUser(context) }?.userid
                            arcadeGame?.highestScoreUserId = highestScorerId
                            arcadeGame?.highestScore = score
                            binding.txtHighScoreValue.text = decimalFormatter(score)
                        }
                    }
                    //Xp Free Play
                    if (gameType == GameType.XP_FREE_PLAY){
                        (tabs[0] as? TodayHeroesTabFragment)?.refreshData()
                        (tabs[2] as? XpLeaderBoardLiveTabFragment)?.getXpLeaderBoardLiveData()
                        (tabs[3] as? XpLeaderBoardResultTabFragment)?.refreshData()
                        (tabs[4] as? AllTimeHighTabFragment)?.refreshData()
                    }
                }
            }
        }
    /**
     * Used only to open sign-in; its callback is empty, so nothing is reloaded after signing in.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ){

        }
    /**
     * Set from the load response and from a new local best. Tapping the high-score area does
     * nothing while it is null.
     */
    private var highestScorerId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_head_to_head_game_detail,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            if (it.containsKey("gameId")) {
                gameId = it.getString("gameId")
            }

        }
        // The click lambda is empty, so the rating row only displays and ignores taps.
        arcadeGameRatingAdapter = ArcadeGameRatingAdapter(0, true) {

        }
        binding.rvGameRatings.adapter = arcadeGameRatingAdapter


        // One Bundle instance is shared as the arguments of all six tab fragments.
        val gameBundle = Bundle()
        gameBundle.putString("gameId", gameId)
        gameBundle.putString("gameName", arcadeGame?.name ?: "")
        // The list survives view recreation with the fragment instance, so tabs are created only
        // once and keep their arguments.
        if (tabs.isEmpty()) {
            tabs.add(TodayHeroesTabFragment().apply { arguments = gameBundle })
            tabs.add(LiveChallengeTabFragment().apply {arguments = gameBundle})
            tabs.add(XpLeaderBoardLiveTabFragment().apply {arguments = gameBundle})
            tabs.add(XpLeaderBoardResultTabFragment().apply {arguments = gameBundle})
            tabs.add(AllTimeHighTabFragment().apply {arguments = gameBundle})
            tabs.add(ArcadeGameReviewTabFragment().apply {arguments = gameBundle})
        }

        tabsNames.add(getString(R.string.TODAY_HEROES))
        tabsNames.add(getString(R.string.LIVE_CHALLENGES))
        tabsNames.add(getString(R.string.xp_leaderboard_live))
        tabsNames.add(getString(R.string.xp_leaderboard_result))
        tabsNames.add(getString(R.string.all_time_high_scores))
        tabsNames.add(getString(R.string.REVIEWS))
        // Six matches the tab count, so every page is kept alive, including those the result
        // callback refreshes.
        binding.viewPager.offscreenPageLimit = 6
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the stored instance rather than a new one, so the objects the result
                // callback casts are the ones the pager shows.
                return tabs[position]
            }
        }
        // Titles are looked up by position, so tabsNames must stay in the same order as tabs.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabsNames[position]
        }.attach()

        binding.imgMyStats.setOnClickListener(this)
        binding.txtMyStats.setOnClickListener(this)
        binding.imgCreateChallenge.setOnClickListener(this)
        binding.imgBtnBack.setOnClickListener(this)
        binding.imgPractice.setOnClickListener(this)
        binding.imgXpFreePLay.setOnClickListener(this)
        binding.btnRate.setOnClickListener(this)
        binding.clHighScore.setOnClickListener(this)
        // A missing token or id is sent as an empty string instead of skipping the request.
        arcadeGameTabViewModel.getArcadeGameById(getToken(requireContext()) ?: "", gameId ?: "")

        // Both observers use viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        observerArcadeGameByIdResponse()
        observeArcadeGamePlayResponse()
    }

    private fun observeArcadeGamePlayResponse() {
        arcadeGameTabViewModel.observePlayGameResponse().observe(viewLifecycleOwner) {
            // Every emission hides the loader first; only a Loading emission shows it again.
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    // A success response without a play URL is ignored silently.
                    it.data?.let { data ->
                        data.arcadeGamePlayUrl?.let { url ->
                            openGameUrl(url)
                        }
                    }
                }
                Status.Error -> {
                    // Error code "100" sends the user to log in again; any other error shows its
                    // message in a dialog.
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(requireActivity(), it.message) { }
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
     * Does nothing while the fragment is detached. It passes the URL and the current gameType,
     * which the game activity receives before returning its result here.
     */
    private fun openGameUrl(gameUrl: String) {
        context?.let {
            gameLaunchForResult.launch(
                Intent(it, GamePlayActivity::class.java).apply {
                    putExtra("game_url", gameUrl)
                    putExtra("game_type", gameType)
                })

        }

    }

    private fun observerArcadeGameByIdResponse() {
        arcadeGameTabViewModel.observerArcadeGameByIdResponse().observe(viewLifecycleOwner) {
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    // The game is also pushed into the view model, where the tab fragments may
                    // read it.
                    arcadeGame = it.data?.arcadeGame
                    arcadeGame?.let { game ->
                        arcadeGameTabViewModel.setArcadeGame(game)
                    }
                    // The average rating is rounded to a whole count, e.g. 3.6 becomes 4 filled
                    // items and 0.4 becomes 0, which shows the no-review text instead of the list.
                    val ratingCount = arcadeGame?.rating?.roundToInt() ?: 0
                    if (ratingCount == 0) {
                        binding.rvGameRatings.visibility = View.GONE
                        binding.tvNoReview.visibility = View.VISIBLE
                    } else {
                        binding.rvGameRatings.visibility = View.VISIBLE
                        binding.tvNoReview.visibility = View.GONE
                        arcadeGameRatingAdapter.refreshAdapter(ratingCount)
                    }

                    GlideApp.with(requireContext()).load(arcadeGame?.cover)
                        .into(binding.imgGameBg)
                    GlideApp.with(requireContext()).load(arcadeGame?.logo)
                        .into(binding.imgGame)
                    binding.txtGamesName.text = arcadeGame?.name ?: ""
                    binding.txtGameNote.text = arcadeGame?.description ?: ""
                    // The initial values come from total_game_played and highestScore and are
                    // shown with toString, not decimalFormatter.
                    binding.txtGamePlayedValue.text =
                        (it.data?.arcadeGame?.total_game_played ?: 0).toString()
                    binding.txtHighScoreValue.text =
                        (it.data?.arcadeGame?.highestScore ?: 0).toString()

                    // Remembered so that tapping the high-score area opens the current holder's
                    // stats.
                    highestScorerId = it.data?.arcadeGame?.highestScoreUserId
                }
                Status.Error -> {
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(requireActivity(), it.message) { }
                    }
                }
                Status.Loading -> {
                    showDotsLoadersDialog()
                }
                else -> {}
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.imgMyStats, R.id.txtMyStats -> {
                    // The context is cast to FragmentCallback, so the host activity must implement
                    // it or this tap throws.
                    context?.let { context ->
                        val myStateFragment = MyStatsFragment().apply {
                            arguments = Bundle().apply {
                                putString("gameName", arcadeGame?.name)
                                putString("gameId", arcadeGame?.id)
                                putString("gameLogo", arcadeGame?.logo)
                            }
                        }
                        (context as FragmentCallback).addFragment(
                            myStateFragment,
                            false,
                            MyStatsFragment::class.java.simpleName,
                            AnimationType.FADE_IN_FADE_OUT
                        )
                    }
                }

                R.id.imgBtnBack -> {
                    requireActivity().onBackPressed()
                }

                R.id.imgCreateChallenge -> {
                    // Creating a challenge needs a stored user; otherwise sign-in is opened
                    // instead.
                    if (context?.let { context -> getUser(context) } != null)
                        CreateChallengeDialogFragment().apply {
                            arguments = Bundle().apply {
                                putString("gameId", gameId)
                                putSerializable("creation_from", ChallengeCreationFrom.HomeActivity)
                            }
                        }.show(
                            requireActivity().supportFragmentManager,
                            "CreateChallengeDialogFragment"
                        )
                    else startSignInActivity()
                }

                R.id.btnRate -> {
                    // Rating also needs a stored user; the dialog receives the id and the name, or
                    // "" if the game has not loaded.
                    if (context?.let { context -> getUser(context) } != null)
                        RateReviewDialogFragment().apply {
                            arguments = Bundle().apply {
                                putString("gameId", gameId)
                                putString("gameName", arcadeGame?.name ?: "")

                            }

                        }.show(
                            requireActivity().supportFragmentManager,
                            "RateReviewDialogFragment"
                        )
                    else startSignInActivity()

                }

                // No user check is made here; the dialog opens only once a high scorer id is
                // known.
                R.id.clHighScore -> {
                    val userDialog = ArcadeUserStatsDialog()
                    highestScorerId?.let { id ->
                        userDialog.arguments = Bundle().apply {
                            putString("gameId", arcadeGame?.id)
                            putString("userId", id)
                            putString("gameName", arcadeGame?.name ?: "")
                        }
                        userDialog.show(
                            requireActivity().supportFragmentManager,
                            "ArcadeUserDialogFragment"
                        )
                    }
                }

                // The server receives the string "Practice", while the GameType enum stored next
                // is what the result callback checks.
                R.id.imgPractice -> {
                    if (context?.let { context -> getUser(context) } != null) {
                        playGame("Practice")
                        gameType = GameType.PRACTICE
                    } else startSignInActivity()
                }

                // Sends "XP" and marks the session as XP free play, which makes the result
                // callback refresh the leaderboard tabs.
                R.id.imgXpFreePLay -> {
                    if (context?.let { context -> getUser(context) } != null){
                        playGame("XP")
                        gameType = GameType.XP_FREE_PLAY
                    }else startSignInActivity()
                }
            }
        }
    }

    /**
     * Sends nothing when there is no context, no token or no game id. challengeId defaults to an
     * empty string because these buttons start no challenge.
     */
    private fun playGame(gameType: String, challengeId: String = "") {
        context?.let { context ->
            getToken(context)?.let { token ->
                gameId?.let { id ->
                    arcadeGameTabViewModel.playGame(token, id, gameType, challengeId)
                }
            }
        }

    }

    /**
     * Launched through resultLauncher, so the sign-in result is received but not acted on.
     */
    private fun startSignInActivity() {
        resultLauncher.launch(
            Intent(
                context,
                SignInActivity::class.java
            )
        )

    }

}
