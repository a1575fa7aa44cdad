/*
 * Shows one arcade category's games as a paged, pull-to-refresh list and starts play when a game
 * is tapped. Page 1 loads when the view is created and on each refresh. Scrolling to the end asks
 * the view model for the next page. One observer reads each list response into the header, the
 * paging fields and the adapter. Tapping a non-H2H game asks the view model for a play URL, and a
 * second observer opens it in GamePlayActivity. H2H taps go straight to the game screen.
 */
package com.prinono.fruitlabapp.view.arcade

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.CategoryPracticeListAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentCategoryPracticeBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.utility.GameType
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.openGameScreen
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.ArcadeHomeFragmentViewModel
import timber.log.Timber

class ArcadeCategoryFragment : Fragment(R.layout.fragment_category_practice) {

    /**
     * Built from requireView(), so reading it before the view exists or after it is gone throws.
     */
    private val binding by viewLifecycleLazy { FragmentCategoryPracticeBinding.bind(requireView()) }
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so the activity and other
     * fragments do not share it.
     */
    private val arcadeHomeFragmentViewModel: ArcadeHomeFragmentViewModel by lazy {
        ViewModelProvider(this)[ArcadeHomeFragmentViewModel::class.java]
    }

    /**
     * Null until the first successful response that has a list. Later pages go through
     * refreshAdapter instead of a new adapter.
     */
    private var categoryPracticeListAdapter: CategoryPracticeListAdapter? = null

    /**
     * Taken from the arguments and sent with every list request. It stays empty if the argument is
     * absent or null.
     */
    private var category = ""
    /**
     * Set only when a next-page request starts and cleared on success or error, so scrolling
     * cannot fire a second page request while one is pending.
     */
    private var isInProgress = false
    private var currentPage = 0
    /**
     * Before the first response, currentPage 0 and lastPage -1 make the scroll check 0 < -1 fail,
     * so no next page is requested yet.
     */
    private var lastPage = -1
    /**
     * True once the server reports the current page equal to the last page.
     */
    private var isNoMoreData = false

    companion object {
        const val CATEGORY_TYPE = "category_type"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickListeners()

        // The category is only overwritten when the key is present; a null value becomes an empty
        // string.
        arguments?.let { bundle ->
            if (bundle.containsKey(CATEGORY_TYPE)) {
                val catName = bundle.getString(CATEGORY_TYPE)
                category = catName ?: ""
            }
        }

        // A missing token is sent as an empty string. When the server reports page 1 again, the
        // success handler builds a fresh adapter.
        binding.swipeRefresh?.setOnRefreshListener {
            arcadeHomeFragmentViewModel.getArcadeCategoryGamesGames(
                requireContext().getToken() ?: "", category, 1
            )
        }

        val mLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        with(binding.rvCategoryPracticeLists) { layoutManager = mLayoutManager }

        // Load the next page once the list is scrolled to its end
        binding.rvCategoryPracticeLists?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    val childCount = mLayoutManager.childCount
                    val totalItemCount = mLayoutManager.itemCount
                    val firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition()
                    // Example: with 5 rows laid out, the first visible at position 15 and 20 items
                    // in total, 5 + 15 >= 20, so the end has been reached.
                    if (childCount + firstVisibleItemPosition >= totalItemCount) {
                        if (!isNoMoreData) {
                            if (!isInProgress) {
                                // Example: currentPage 2 and lastPage 4 request page 3. At
                                // currentPage 4 nothing more is asked for.
                                if (currentPage < lastPage) {
                                    isInProgress = true
                                    val nextPage = currentPage + 1
                                    arcadeHomeFragmentViewModel.getArcadeCategoryGamesGames(
                                        requireContext().getToken() ?: "", category, nextPage
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })

        // The observers are attached below. LiveData gives an observer the latest value once it
        // becomes active, so an earlier result is still delivered.
        arcadeHomeFragmentViewModel.getArcadeCategoryGamesGames(
            requireContext().getToken() ?: "", category, 1
        )

        // On a first view this sets a null adapter. If the fragment outlived an earlier view, it
        // reattaches the adapter built then.
        with(binding.rvCategoryPracticeLists) { adapter = categoryPracticeListAdapter }

        binding.swipeRefresh.setOnRefreshListener {
            arcadeHomeFragmentViewModel.getArcadeCategoryGamesGames(
                requireContext().getToken() ?: "", category, 1
            )
        }

        observerArcadeCategoryGamesResponse()
        observeArcadeGamePlayResponse()
    }

    private fun clickListeners() {
        with(binding) {
            // The host activity must implement FragmentCallback, or this cast throws on the back
            // tap.
            imgBtnBack.setOnClickListener {
                (requireActivity() as FragmentCallback).removeFragment(
                    this@ArcadeCategoryFragment
                )
            }
        }
    }

    private fun observerArcadeCategoryGamesResponse() {
        with(arcadeHomeFragmentViewModel) {
            observerArcadeCategoryGamesResponse().observe(viewLifecycleOwner,
                Observer { it ->
                    if (isAdded) (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                    // A null response falls into the empty else branch.
                    when (it?.status) {
                        Status.Success -> {
                            binding.swipeRefresh.isRefreshing = false
                            // Example: category "Puzzle" with total 42 gives "Puzzle (42)".
                            binding.txtCategoryPracticeHeader.text =
                                String.format("$category (${it.data?.arcadeGameHolder?.total})")
                            isInProgress = false
                            // A response without a game holder resets the page to 0 and -1, which
                            // blocks further paging.
                            currentPage = it.data?.arcadeGameHolder?.currentPage ?: 0
                            lastPage = it.data?.arcadeGameHolder?.lastPage ?: -1
                            isNoMoreData = currentPage == lastPage
                            initCategoryPracticeListAdapter(
                                it.data?.arcadeGameHolder?.arcadeGameList,
                                currentPage
                            )
                        }
                        Status.Loading -> {
                            if (isAdded) (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                        Status.Error -> {
                            isInProgress = false
                            binding.swipeRefresh.isRefreshing = false
                            // Error code "100" is treated as an expired token and sends the user
                            // to log in again. Any other error shows its message.
                            if (it.errorCode == "100") requireActivity().loginAgainTokenExpired()
                            else requireActivity().showErrorDialog(it.message) {}
                        }
                        else -> {}
                    }
                })
        }
    }

    private fun initCategoryPracticeListAdapter(
        categoryPracticeList: List<ArcadeGame>?, currentPage: Int
    ) {
        // Page 1, or the first list to arrive, gets a new adapter that replaces any old one. Later
        // pages hand only their own list to refreshAdapter.
        if (currentPage == 1 || categoryPracticeListAdapter == null) {
            // A null list here leaves the current adapter untouched.
            if (categoryPracticeList != null) {
                categoryPracticeListAdapter = CategoryPracticeListAdapter(
                    requireContext(),
                    categoryPracticeList.toMutableList<ArcadeGame?>()
                ) { data, whichButton ->
                    if (whichButton == GameType.H2H) {
                        Timber.d("head to head go")
                        activity?.openGameScreen(data?.id ?: "")
                    } else data?.id?.let { playGame(it, "Practice") }
                }
				binding.rvCategoryPracticeLists.adapter = categoryPracticeListAdapter
				categoryPracticeListAdapter?.notifyDataSetChanged()
            }
        } else {
            categoryPracticeList?.let { categoryPracticeListAdapter?.refreshAdapter(it.toMutableList<ArcadeGame?>()) }
        }
    }

    private fun playGame(gameId: String, gameType: String, challengeId: String = "") {
        // Unlike the list requests, nothing is sent when there is no token or the fragment is
        // detached.
        context?.getToken()?.let { arcadeHomeFragmentViewModel.playArcadeGame(it, gameId, gameType, challengeId) }
    }

    private fun observeArcadeGamePlayResponse() {
        with(arcadeHomeFragmentViewModel) {
            observePlayGameResponse().observe(viewLifecycleOwner,
                Observer { it ->
                    if (isAdded) (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                    when (it?.status) {
                        Status.Success -> {
                            // A success without a URL does nothing.
                            it.data?.arcadeGamePlayUrl?.let { url -> openGameUrl(url) }
                        }
                        Status.Loading -> {
                            if (isAdded) (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                        Status.Error -> {
                            if (it.errorCode == "100") requireActivity().loginAgainTokenExpired()
                            else requireActivity().showErrorDialog(it.message) {}
                        }
                        else -> {}
                    }
                })
        }
    }

    private fun openGameUrl(gameUrl: String) {
        context?.let {
            // The game URL and GameType.PRACTICE are passed as extras. Nothing starts if the
            // fragment has no context.
            val intentGamePlay = Intent(it, GamePlayActivity::class.java)
            intentGamePlay.putExtra("game_url", gameUrl)
            intentGamePlay.putExtra("game_type", GameType.PRACTICE)
            startActivity(intentGamePlay)
        }
    }

}
