/*
 * Shows featured players in a two-column grid, loads further pages as the user scrolls to the end,
 * and reloads page 1 on swipe-to-refresh. All requests go through PlayersPageViewModel, and the
 * observer on its players response updates the paging fields. That observer then either builds a
 * new PlayersAdapter or passes the page to the existing one. Follow taps call the view model, and
 * a second observer flips the matching player's isFollowing value and redraws that row. An RxBus
 * subscription to EventIsUserFollowed reads that user's follow state from the local repository and
 * applies it the same way.
 */
package com.prinono.fruitlabapp.view.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.PlayersAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentFeaturedPlayersTabBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.FollowUnFollowResponse
import com.prinono.fruitlabapp.model.players.Player
import com.prinono.fruitlabapp.model.players.PlayersListResponse
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.PlayersPageViewModel
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeaturedPlayerTabFragment: Fragment() {

    private lateinit var playersPageViewModel: PlayersPageViewModel
    /**
     * Binds to the view already inflated in onCreateView through requireView, so it can only be
     * used once that view exists.
     */
    internal val binding by viewLifecycleLazy {
        FragmentFeaturedPlayersTabBinding.bind(requireView())
    }

    private var playersAdapter: PlayersAdapter? = null
    /**
     * This is lateinit, so every dispose is guarded by an isInitialized check.
     */
    private lateinit var isUserFollowingDisposable: Disposable
    /**
     * Starts at 0 with lastPage at -1, so the scroll check currentPage < lastPage (0 < -1) fails
     * and no paging happens until the first page has loaded.
     */
    private var currentPage = 0
    private var lastPage = -1


    /**
     * Set when the loaded page is the last one, which stops further scroll-triggered requests.
     */
    private var isNoMoreData = false
    /**
     * Blocks a second page request while one is pending; it is cleared on both success and error.
     */
    private var isInProgress = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The view is not attached here because the fragment manager attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_featured_players_tab, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment and must exist before any request or observer
        // below.
        playersPageViewModel = ViewModelProvider(this).get(PlayersPageViewModel::class.java)

        // Despite the variable name this is a grid with two columns per row.
        val linearLayoutManager = GridLayoutManager(context, 2)
        binding.rvPlayersList.layoutManager = linearLayoutManager
        binding.rvPlayersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolling can trigger loading of the next page.
                if (dy > 0) {
                    val visibleFruitItemCount: Int = linearLayoutManager.childCount
                    val totalItemCount: Int = linearLayoutManager.itemCount
                    val pastVisibleItem: Int = linearLayoutManager.findFirstVisibleItemPosition()
                    // For example, with 6 children shown, the first visible at position 14 and 20
                    // items in total, 6 + 14 >= 20 means the end is reached.
                    if (visibleFruitItemCount + pastVisibleItem >= totalItemCount) {
                        if (!isNoMoreData) {
                            if (!isInProgress) {
                                // For example, with currentPage 2 and lastPage 5, page 3 is
                                // requested.
                                if (currentPage < lastPage) {
                                    isInProgress = true
                                    playersPageViewModel.getFeaturedPlayers(currentPage + 1, activity?.let {
                                        it.getToken()
                                    })
                                    // This is the bottom loader for paging, separate from the full
                                    // loader used for the first load.
                                    binding.dataLoaderImage.startLoading()
                                    binding.dataLoaderImage.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        })

        binding.rvPlayersList.isNestedScrollingEnabled = true;
        binding.loaderImage.startLoading()
        binding.loaderImage.visibility = View.VISIBLE

        // Requests the first page, and the observer registered next applies the result.
        playersPageViewModel.getFeaturedPlayers(1, requireActivity().getToken())
        observeFeaturedPlayersResponse()
        observeFollowUnFollowResponse()

        // A refresh asks for page 1, which initPlayerListAdapter treats as a reset and answers
        // with a new adapter.
        binding.swipeRefresh.setOnRefreshListener {
            playersPageViewModel.getFeaturedPlayers(1, requireActivity().getToken())
        }

        // onViewCreated can run again for the same fragment instance, so any earlier subscription
        // is disposed before subscribing again.
        if (this::isUserFollowingDisposable.isInitialized) isUserFollowingDisposable.dispose()
        isUserFollowingDisposable = RxBus.listen(RxEvent.EventIsUserFollowed::class.java)
                .doOnError {
                }
                .subscribe({ event ->

                    observerUserFollowUnFollowFromDb(event.userId)

                },
                        {
                        })
    }

    private fun observeFeaturedPlayersResponse() {
        playersPageViewModel.observeFeaturedPlayersResponse().observe(viewLifecycleOwner, object :
                Observer<Resource<PlayersListResponse>> {
            override fun onChanged(response: Resource<PlayersListResponse>) {
                // Skips responses once the fragment is detached, because requireActivity would
                // throw then.
                if (isAdded) {
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                    binding.dataLoaderImage.visibility = View.GONE
                    when (response.status) {
                        Status.Success -> {
                            isInProgress = false
                            binding.loaderImage.visibility = View.GONE
                            binding.swipeRefresh.isRefreshing = false
                            // When page data is missing, the values fall back to 0 and -1, which
                            // leaves paging stopped.
                            currentPage = response.data?.playersListData?.currentPage ?: 0
                            lastPage = response.data?.playersListData?.lastPage ?: -1
                            // For example, page 5 of 5 marks the end of the data.
                            isNoMoreData = currentPage == lastPage
                            initPlayerListAdapter(response.data?.playersListData?.playersList?.toMutableList(), currentPage)
                        }
                        Status.Error -> {
                            isInProgress = false
                            binding.swipeRefresh.isRefreshing = false
                            binding.loaderImage.visibility = View.GONE;
                        }
                        else -> {}
                    }
                }
            }
        })
    }

    private fun initPlayerListAdapter(player: List<Player>?, currentPage: Int) {
        // A new adapter is built when none exists yet or when page 1 arrives; any later page is
        // handed to refreshAdapter. A null list changes nothing.
        if (!(playersAdapter != null && currentPage != 1) && player != null) {
            val user = getUser(requireActivity())
            // Removing the animator keeps notifyItemChanged from animating the follow-state
            // redraws.
            binding.rvPlayersList.itemAnimator = null
            playersAdapter = PlayersAdapter(
                    context = requireContext(),
                    players = player,
                    isUserLoggedIn = user,
                    itemClickListener = { profileData ->
                        val playerProfileFragment = PlayerProfileFragment()
                        val bundle = Bundle()
                        bundle.putString("uid", profileData?.userId)
                        playerProfileFragment.arguments = bundle
                        (requireActivity() as FragmentCallback).addFragment(playerProfileFragment, animationType = AnimationType.RIGHT_TO_LEFT)
                    },
                    btnFollowClickListener = { playerData ->
                        playersPageViewModel.followUnFollowResponse(
                                requireActivity().getToken() ?: "",
                                playerData?.userId ?: ""
                        )
                    })
            binding.rvPlayersList.adapter = playersAdapter
            playersAdapter?.notifyDataSetChanged()
        } else player?.let { playersAdapter?.refreshAdapter(it) }
    }

    private fun observeFollowUnFollowResponse() {
        playersPageViewModel.observeFollowUnFollowResponse()
                .observe(viewLifecycleOwner, object : Observer<Resource<FollowUnFollowResponse>> {
                    override fun onChanged(response: Resource<FollowUnFollowResponse>) {
                        when (response.status) {
                            Status.Success -> {
                                // Finds the player in the adapter's list whose userId equals the
                                // response's playerId; only the first match is updated.
                                val playerDataList: List<Player?>? = playersAdapter?.players?.filter { player ->
                                    player?.userId?.equals(response.data?.playerId) == true
                                }

                                playerDataList?.takeIf { it.isNotEmpty() }?.let { data: List<Player?> ->
                                    val playerData: Player? = data[0]

                                    // An "UnSubscribed" message2, ignoring case, means unfollowed;
                                    // any other value, including null, is treated as followed.
                                    if (response.data?.message2.equals("UnSubscribed", ignoreCase = true)) {
                                        playerData?.isFollowing = "No"
                                    } else {
                                        playerData?.isFollowing = "Yes"
                                    }

                                    // The player came from this same list, so indexOf finds it; 0
                                    // is used only when the adapter is null.
                                    val playerIndex: Int = playersAdapter?.players?.indexOf(playerData) ?: 0
                                    playersAdapter?.notifyItemChanged(playerIndex)
                                }
                            }
                            Status.Error -> {
                                // Error code "100" makes the activity send the user to log in
                                // again.
                                if (response.errorCode == "100") {
                                    requireActivity().loginAgainTokenExpired()
                                }
                            }
                            else -> {}
                        }
                    }

                })
    }

    private fun observerUserFollowUnFollowFromDb(userId: String) {
        // Runs on the main thread so the adapter is touched there, while the repository read is
        // moved to IO below.
        playersPageViewModel.viewModelScope.launch(Dispatchers.Main) {
            val userDbInfo = withContext(Dispatchers.IO) {
                userId.let { playersPageViewModel.usersFollowingDBRepository.getUsersFollowingById(it) }
            }

            val playerDataList: List<Player?>? = playersAdapter?.players?.filter { player ->
                player?.userId?.equals(userDbInfo?.userId) == true
            }

            // Nothing changes when the user has no stored follow row or is not in the current
            // list.
            if (userDbInfo != null && playerDataList != null && playerDataList.isNotEmpty()) {
                val playerData: Player? = playerDataList[0]

                // The stored boolean is converted to the "Yes"/"No" strings that the Player model
                // uses.
                if (!userDbInfo.isFollowing) {
                    playerData?.isFollowing = "No"
                } else {
                    playerData?.isFollowing = "Yes"
                }

                val playerIndex: Int = playersAdapter?.players?.indexOf(playerData) ?: 0
                playersAdapter?.notifyItemChanged(playerIndex)

            }
        }
    }

    /**
     * The RxBus subscription lasts until the fragment itself is destroyed; the isInitialized check
     * covers the case where onViewCreated never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::isUserFollowingDisposable.isInitialized && !isUserFollowingDisposable.isDisposed) {
            isUserFollowingDisposable.dispose()
        }
    }
}
