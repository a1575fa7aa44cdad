/*
 * Shows the players the signed-in user follows in a two-column grid, fetched page by page through
 * the activity-scoped PlayersPageViewModel. onViewCreated requests page 1, adds a scroll listener
 * that asks for the next page when the list end comes into view, and makes pull-to-refresh reload
 * page 1. One observer turns each page response into paging counters and either builds a fresh
 * PlayersAdapter or hands the page to the existing one. A second observer flips a player's
 * following flag after a follow toggle, and an RxBus event triggers a database lookup that drops a
 * player from the list once they are unfollowed.
 */
package com.prinono.fruitlabapp.view.player

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.PlayersAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentFollowingPlayersTabBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.Player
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

class FollowingPlayersTabFragment : Fragment(R.layout.fragment_following_players_tab) {

    private var playersAdapter: PlayersAdapter? = null

    internal val binding by viewLifecycleLazy { FragmentFollowingPlayersTabBinding.bind(requireView()) }

    /**
     * Set when the loaded page equals the server's last page, and then blocks every
     * scroll-triggered request.
     */
    private var isNoMoreData = false
    private var currentPage = 0
    /**
     * Stays -1 until the first successful response, so the check currentPage < lastPage (0 < -1)
     * is false and no next-page request can fire before page 1 arrives.
     */
    private var lastPage = -1
    /**
     * Stops a second next-page request while one is pending; both Success and Error clear it.
     */
    private var isInProgress = false

    /**
     * lateinit, so both teardown methods check isInitialized before disposing.
     */
    private lateinit var isUserFollowingDisposable: Disposable

    /**
     * Scoped to the activity, so any fragment that asks the same activity gets this same view
     * model instance and its LiveData.
     */
    internal val playersPageViewModel by lazy { ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(PlayersPageViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A two-span grid, despite the variable name; childCount and findFirstVisibleItemPosition
        // below count grid cells.
        val linearLayoutManager = GridLayoutManager(context, 2)
        binding.rvPlayersList.layoutManager = linearLayoutManager

        binding.rvPlayersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) { //check for scroll down
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                    // Example: 6 attached children, first visible position 14, 20 items gives 6 +
                    // 14 >= 20, so the list end is reached and the next page is requested.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        if (!isNoMoreData) {
                            if (!isInProgress && currentPage < lastPage) {
                                isInProgress = true
                                // load the next page
                                playersPageViewModel.getFollowingPlayers(
                                    currentPage + 1,
                                    requireActivity().getToken(),
                                    getUser(requireActivity())?.userid ?: "",
                                )
                                binding.dataLoaderImage.startLoading()
                                binding.dataLoaderImage.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        })

        // service for getting following players list
        binding.loaderImage.startLoading()
        binding.loaderImage.visibility = View.VISIBLE
        // First load always asks for page 1; a missing user sends an empty user id.
        playersPageViewModel.getFollowingPlayers(
            1,
            requireActivity().getToken(),
            getUser(requireActivity())?.userid ?: ""
        )

        observeFollowingPlayersResponse()
        observeFollowUnFollowResponse()

        // Refresh asks for page 1 again, so the Success handler rebuilds the adapter instead of
        // passing the page to it.
        binding.swipeRefresh.setOnRefreshListener {
            playersPageViewModel.getFollowingPlayers(
                1,
                requireActivity().getToken(),
                getUser(requireActivity())?.userid ?: ""
            )
        }
        // Each followed or unfollowed event re-checks that player in the local database; errors
        // are swallowed by the empty handlers.
        isUserFollowingDisposable = RxBus.listen(RxEvent.EventIsUserFollowed::class.java).doOnError { }.subscribe({
            observerUserFollowUnFollowFromDb(it.userId)
        }, {

        })
    }


    private fun observeFollowingPlayersResponse() {
        // Bound to viewLifecycleOwner, so updates stop after onDestroyView; the isAdded check also
        // guards the requireActivity calls.
        playersPageViewModel.observeFollowingPlayersResponse().observe(viewLifecycleOwner, Observer { resource ->
            if (isAdded) {
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                binding.dataLoaderImage.visibility = View.GONE
                when (resource.status) {
                    Status.Success -> {
                        isInProgress = false
                        binding.swipeRefresh.isRefreshing = false
                        binding.loaderImage.visibility = View.GONE
                        // Missing paging data falls back to 0 and -1. Example: currentPage 3 and
                        // lastPage 3 set isNoMoreData to true, while the fallbacks 0 and -1 leave
                        // it false.
                        currentPage = resource.data?.playersListData?.currentPage ?: 0
                        lastPage = resource.data?.playersListData?.lastPage ?: -1
                        isNoMoreData = (currentPage == lastPage)
                        // The page number decides between building a new adapter (page 1) and
                        // handing the page to the current one.
                        resource.data?.playersListData?.playersList?.toMutableList()?.let { initPlayerListAdapter(it, currentPage) }
                    }
                    Status.Error -> {
                        isInProgress = false
                        binding.swipeRefresh.isRefreshing = false
                        binding.loaderImage.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Reads the player's row on the IO dispatcher, then resumes on Main to touch the adapter. It
     * removes the player only when a row exists and isFollowing is false.
     */
    private fun observerUserFollowUnFollowFromDb(playerId: String) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            var userFollowing = withContext(Dispatchers.IO) {
                    playersPageViewModel.usersFollowingDBRepository.getUsersFollowingById(playerId)
            }

            if (userFollowing != null) {
                if (!userFollowing.isFollowing) {
                    // This is -1 when the adapter is null or the player is not listed, and in both
                    // cases nothing is removed.
                    val itemIndex = playersAdapter?.searchedPlayersList?.indexOfFirst { it?.userId == userFollowing.userId } ?: -1
                    if (itemIndex != -1) {
                        playersAdapter?.searchedPlayersList?.removeAt(itemIndex)
                        playersAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun initPlayerListAdapter(players: MutableList<Player>, currentPage: Int) {
        // Only a later page with an existing adapter goes to refreshAdapter; page 1, or a first
        // response with no adapter yet, builds a new one.
        if (playersAdapter != null && currentPage != 1) {
            playersAdapter?.refreshAdapter(players)
        } else {
            playersAdapter = PlayersAdapter(
                requireContext(),
                players,
                getUser(requireActivity()),
                false,
                { playerData ->
                    PlayerProfileFragment().apply {
                        // The profile fragment receives the tapped player's id under the key
                        // "uid".
                        arguments = Bundle().apply { putString("uid", playerData?.userId) }
                    }.let {
                        (requireActivity() as FragmentCallback).addFragment(
                            it,
                            animationType = AnimationType.RIGHT_TO_LEFT
                        )
                    }
                }
            ) { playerData ->
                playersPageViewModel.followUnFollowResponse(
                    requireActivity().getToken() ?: "",
                    playerData?.userId ?: "",
                )
            }
            // Removing the item animator turns off change animations for the notify calls below
            // and in the observers.
            binding.rvPlayersList.itemAnimator = null
            binding.rvPlayersList.adapter = playersAdapter
            playersAdapter?.notifyDataSetChanged()
        }
    }



    private fun observeFollowUnFollowResponse() {
        playersPageViewModel.observeFollowUnFollowResponse().observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.Success -> {
                    // Finds the listed player whose non-null userId matches the player id in the
                    // response; only the first match is updated.
                    val adapterData = playersAdapter?.players?.filter { player -> (player?.userId != null) && player?.userId == resource.data?.playerId }

                    if (!adapterData.isNullOrEmpty()) {
                        adapterData[0]?.let {
                            // The message "UnSubscribed" (any case) marks the player as not
                            // followed, and any other success message marks them as followed.
                            if (resource.data?.message2.equals("UnSubscribed", ignoreCase = true)) {
                                it.isFollowing = "No"
                            } else {
                                it.isFollowing = "Yes"
                            }

                            // indexOf finds the item because it came from the same list; the 0
                            // fallback applies only when the adapter is null.
                            val position = playersAdapter?.players?.indexOf(it) ?: 0
                            playersAdapter?.notifyItemChanged(position)
                        }
                    }
                }
                Status.Error -> {
                    // Error code "100" is treated as an expired token and sends the user to log in
                    // again.
                    if (resource.errorCode == "100") {
                        requireActivity().loginAgainTokenExpired()
                    }
                }
                else -> {
                }
            }
        })
    }

    /**
     * Disposes the RxBus subscription with the view, because its callback uses viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (this::isUserFollowingDisposable.isInitialized && !isUserFollowingDisposable.isDisposed) {
            isUserFollowingDisposable.dispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isDisposed check makes this a no-op when onDestroyView has already disposed the
        // subscription.
        if (this::isUserFollowingDisposable.isInitialized) {
            if (!isUserFollowingDisposable.isDisposed) {
                isUserFollowingDisposable.dispose()
            }
        }
    }
}
