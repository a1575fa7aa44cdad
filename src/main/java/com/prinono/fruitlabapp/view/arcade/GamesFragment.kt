/*
 * The fragment asks GamesViewModel for a categorised game listing with the stored token, once when
 * the view is created and again on each swipe-to-refresh, and draws the result when the observed
 * response succeeds. The first head-to-head game fills a featured card, the remaining ones fill a
 * horizontal list, and the whole response feeds a vertical category listing. Head-to-head taps
 * open the game screen directly, while other games request a practice play URL whose response,
 * seen by a second observer, launches GamePlayActivity. Both observers treat error code "100" as
 * an expired login and show a dialog for any other error.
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
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeGameListingAdapter
import com.prinono.fruitlabapp.adapter.ArcadeGameRatingAdapter
import com.prinono.fruitlabapp.adapter.ArcadeGamesAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.GamesFragmentBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeCategoryListingResponse
import com.prinono.fruitlabapp.model.arcade.H2HGames
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.GameType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.openGameScreen
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.GamesViewModel
import kotlin.math.roundToInt

class GamesFragment : BaseFragment(), View.OnClickListener {

    /**
     * Built lazily with the fragment as owner, so the view model and its observed responses are
     * scoped to this fragment rather than to the activity.
     */
    private val viewModel: GamesViewModel by lazy {
        ViewModelProvider(this)[GamesViewModel::class.java]
    }

    /**
     * Binds to the view that onCreateView inflated, so it can only be read once that view exists,
     * from onViewCreated onwards.
     */
    private val binding by viewLifecycleLazy {
        GamesFragmentBinding.bind(requireView())
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.games_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context or a stored token no request is sent, and the lists stay empty with no
        // loader or error.
        context?.getToken()?.apply {
            viewModel.getCategoryGameListing(this)
        }
        // A refresh repeats the same request; the spinner is cleared only in the Success and Error
        // branches of the listing observer.
        binding.swipeRefresh.setOnRefreshListener {
            context?.getToken()?.apply {
                viewModel.getCategoryGameListing(this)
            }
        }
        binding.imgBtnBack.setOnClickListener(this)
        binding.gameLayout.cardAction.setOnClickListener(this)
        binding.gameLayout.cardAdventure.setOnClickListener(this)
        binding.gameLayout.cardArcade.setOnClickListener(this)
        binding.gameLayout.cardPuzzleNLogic.setOnClickListener(this)
        binding.gameLayout.cardSportsNRacing.setOnClickListener(this)
        binding.gameLayout.cardStrategy.setOnClickListener(this)
        // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // registered again with each new view.
        observeCategoryGameListingResponse()
        observeArcadeGamePlayResponse()
    }

    private fun observeCategoryGameListingResponse() {
        viewModel.observeGameCategoryListingResponse().observe(viewLifecycleOwner, {
            // The loader is hidden on every emission, and the Loading branch shows it again
            // straight away.
            hideDotsLoadersDialog()
            when(it.status) {
                Status.Success -> {
                    binding.swipeRefresh.isRefreshing = false
                    it.data?.apply {
                        setHeadToHeadGameListings(this.h2HGames)
                        setFirstItem(this.h2HGames)
                    }
                    // This is called even when data is null, in which case the vertical list gets
                    // a null adapter and shows nothing.
                    setGameListings(it.data)
                }
                Status.Error -> {
                    binding.swipeRefresh.isRefreshing = false
                    // Error code "100" sends the user to log in again instead of showing the
                    // message.
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(requireActivity(), it.message, {})
                    }
                }
                Status.Loading -> showDotsLoadersDialog()
                else -> {}
            }
        })
    }

    /**
     * Uses getOrNull(0), so a null or empty game list leaves the card's text null and makes each
     * tap return early because there is no id.
     */
    private fun setFirstItem(h2hGames: H2HGames) {
        GlideApp.with(this@GamesFragment).load(h2hGames.data?.getOrNull(0)?.cover).into(binding.gameLayout.cardView2.imgGameCover)
        GlideApp.with(this@GamesFragment).load(h2hGames.data?.getOrNull(0)?.logo).into(binding.gameLayout.cardView2.imgGameLogo)
        binding.gameLayout.cardView2.txtArcadeGameTitle.text = h2hGames.data?.getOrNull(0)?.name
        binding.gameLayout.cardView2.txtArcadeGameTitle.setOnClickListener {
            activity?.apply {
                openGameScreen(this, h2hGames.data?.getOrNull(0)?.id ?: return@setOnClickListener)
            }
        }
        binding.gameLayout.cardView2.imgGameLogo.setOnClickListener {
            activity?.apply {
                openGameScreen(this, h2hGames.data?.getOrNull(0)?.id ?: return@setOnClickListener)
            }
        }
        binding.gameLayout.cardView2.imgGameCover.setOnClickListener {
            activity?.apply {
                openGameScreen(this, h2hGames.data?.getOrNull(0)?.id ?: return@setOnClickListener)
            }
        }
        // A rating of 0.4 rounds to 0 and shows the no-review text, while 0.5 rounds up to 1 and
        // shows the star bar.
        if (h2hGames.data?.getOrNull(0)?.rating == null || h2hGames.data?.getOrNull(0)?.rating?.roundToInt() == 0) {
            binding.gameLayout.cardView2.tvNoReview.visibility = View.VISIBLE
            binding.gameLayout.cardView2.rvRatingBar.visibility = View.GONE
        } else {
            binding.gameLayout.cardView2.rvRatingBar.visibility = View.VISIBLE
            binding.gameLayout.cardView2.tvNoReview.visibility = View.GONE
            // Whenever a context is available, this adapter is replaced below. The replacement
            // uses roundToInt rather than toInt, so a rating of 2.7 ends up drawn as 3 stars, not
            // 2.
            binding.gameLayout.cardView2.rvRatingBar.adapter = h2hGames.data?.getOrNull(0)?.rating?.let {
                ArcadeGameRatingAdapter(it.toInt()) { }
            }
        }
        context?.let {
            binding.gameLayout.cardView2.rvRatingBar.layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            // When the rating is null, the count falls back to 0 and the bar is still hidden by
            // the branch above.
            binding.gameLayout.cardView2.rvRatingBar.adapter = ArcadeGameRatingAdapter(h2hGames.data?.getOrNull(0)?.rating?.roundToInt() ?: 0) { }
        }
    }

    private fun setHeadToHeadGameListings(h2hGames: H2HGames) {
        binding.gameLayout.rvHeadOnGames.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // With four games, index 0 goes to the featured card and the copy holding the other three
        // goes to this list. With one game or none, no adapter is assigned here.
        if ((h2hGames.data?.size ?: 0) > 1) {
            binding.gameLayout.rvHeadOnGames.adapter =
                ArcadeGamesAdapter(h2hGames.data?.toMutableList()?.apply {
                    // The first game is shown separately in the featured card
                    removeAt(0)
                }, this@GamesFragment, true) { id, _ ->
                    activity?.apply {
                        openGameScreen(this, id)
                    }
                }
        }
    }

    private fun setGameListings(arcadeCategoryListRes: ArcadeCategoryListingResponse?) {
        binding.gameLayout.rvGameListing.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The first callback receives a game id and its type, and the second receives a category
        // string that opens the category screen.
        binding.gameLayout.rvGameListing.adapter = arcadeCategoryListRes?.let { ArcadeGameListingAdapter(it, this@GamesFragment, { id, type ->
            if (type == GameType.H2H) {
                activity?.apply {
                    openGameScreen(this, id)
                }
            } else {
                playGame(id)
            }
        }, {
            openCategoryPracticeScreen(it)
        })
        }
    }

    private fun playGame(it: String) {
        context?.getToken()?.apply {
            // Requests a play in "Practice" mode. The URL comes back through
            // observeArcadeGamePlayResponse and not as a return value.
            viewModel.playGame(this, it, "Practice", "")
        }
    }

    override fun onClick(v: View?) {
        v?.apply {
            // Each category card passes its string resource text, so the category argument is the
            // localized label and not a fixed key.
            when (id) {
                R.id.imgBtnBack -> {
                    activity?.onBackPressed()
                }
                R.id.card_action -> {
                    openCategoryPracticeScreen(getString(R.string.action))
                }
                R.id.card_adventure -> {
                    openCategoryPracticeScreen(getString(R.string.adventure))
                }
                R.id.card_arcade -> {
                    openCategoryPracticeScreen(getString(R.string.arcade))
                }
                R.id.card_puzzle_n_logic -> {
                    openCategoryPracticeScreen(getString(R.string.puzzle_logic))
                }
                R.id.card_sports_n_racing -> {
                    openCategoryPracticeScreen(getString(R.string.sports_racing))
                }
                R.id.card_strategy -> {
                    openCategoryPracticeScreen(getString(R.string.strategy))
                }
            }
        }
    }

    /**
     * The fragment reads the category under the key "category_type". The cast throws if the host
     * activity is null or does not implement FragmentCallback.
     */
    private fun openCategoryPracticeScreen(category: String) {
        val fragment = ArcadeCategoryFragment()
        fragment.arguments = Bundle().apply {
            putString("category_type", category)
        }
        (activity as FragmentCallback).addFragment(fragment, animationType = AnimationType.FADE_IN_FADE_OUT)
    }

    private fun observeArcadeGamePlayResponse() {
        viewModel.observePlayGameResponse().observe(viewLifecycleOwner, {
            hideDotsLoadersDialog()
            when(it.status) {
                Status.Success -> {
                    // A successful response without a play URL is ignored silently.
                    it.data?.arcadeGamePlayUrl?.apply {
                        openGameUrl(this)
                    }
                }
                Status.Error -> {
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(requireActivity(), it.message, {})
                    }
                }
                Status.Loading -> showDotsLoadersDialog()
                else -> {}
            }
        })
    }

    /**
     * Marks the launch as PRACTICE because the only play request this fragment sends uses
     * "Practice" mode; nothing runs if the fragment has no context.
     */
    private fun openGameUrl(gameUrl: String) {
        context?.apply {
            val intent = Intent(this, GamePlayActivity::class.java)
            intent.putExtra("game_url", gameUrl)
            intent.putExtra("game_type", GameType.PRACTICE)
            startActivity(intent)
        }
    }
}
