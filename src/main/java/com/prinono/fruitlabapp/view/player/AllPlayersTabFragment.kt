/*
 * Shows players in a two-column grid and loads them from PlayersPageViewModel one page at a time.
 * onCreateView asks for page one with the stored token and then registers two observers. The
 * players observer keeps the paging fields current and feeds each page to the adapter. Scrolling
 * to the end of the list asks for the next page unless a request is already running or the last
 * page has arrived. Follow and unfollow results change one player's isFollowing value in place and
 * redraw only that row.
 */
package com.prinono.fruitlabapp.view.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.PlayersAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.Player
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.loader.LazyLoader
import com.prinono.fruitlabapp.viewModel.PlayersPageViewModel

class AllPlayersTabFragment : Fragment() {

    private lateinit var playersPageViewModel: PlayersPageViewModel
    private var playersAdapter: PlayersAdapter? = null
    /**
     * With currentPage at 0 and lastPage at -1, the check currentPage < lastPage is false, so
     * scrolling loads nothing until a successful response sets both values.
     */
    private var currentPage = 0
    private var lastPage = -1
    private var isInProgress = false
    private var isNoMoreData = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_all_players_tab, container, false)
        // The view model is scoped to the activity, not to this fragment, so the same instance
        // outlives this fragment's view.
        playersPageViewModel = ViewModelProvider(requireActivity()).get(PlayersPageViewModel::class.java)

        val layoutManager = GridLayoutManager(context, 2)

        view.findViewById<RecyclerView>(R.id.rvPlayersList).layoutManager = layoutManager

        view.findViewById<RecyclerView>(R.id.rvPlayersList)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls can trigger a page load.
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                    // Example: 6 visible children with the first at position 14 and 20 items in
                    // total gives 6 + 14 >= 20, so the end of the list counts as reached.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {

                        if (isNoMoreData) return
                        if (isInProgress) return

                        // Example: after page 2 of 5 this asks for page 3, and the loader at the
                        // bottom of the list stays visible until the next non-Loading result.
                        if (currentPage < lastPage) {
                            isInProgress = true
                            playersPageViewModel.getAllPlayers(currentPage + 1)

                            view.findViewById<LazyLoader>(R.id.dataLoaderImage).startLoading()
                            view.findViewById<LazyLoader>(R.id.dataLoaderImage).visibility = View.VISIBLE
                        }
                    }
                }
            }
        })

        // Players Page Loader
        view.findViewById<LazyLoader>(R.id.loaderImage).startLoading()
        view.findViewById<LazyLoader>(R.id.loaderImage).visibility = View.VISIBLE

        // Page one is requested before the observers are attached in the next two calls.
        playersPageViewModel.getAllPlayers(1, getToken(requireActivity()))

        observeAllPlayersResponse()
        observeFollowUnFollowResponse()

        return view
    }

    private fun observeAllPlayersResponse() {
        playersPageViewModel.observeAllPlayersResponse().observe(viewLifecycleOwner, Observer { users ->
            (requireActivity() as BaseActivity).hideDotsLoadersDialog()

            // The bottom loader is hidden on every status, Loading included.
            requireView().findViewById<LazyLoader>(R.id.dataLoaderImage).visibility = View.GONE
            // This is cleared on every result but Loading, error included, so scrolling again can
            // retry a page that failed.
            if (users?.status != Status.Loading) isInProgress = false

            when (users?.status) {
                Status.Success -> {
                    // The full-page loader from onCreateView is hidden on either Success or Error.
                    requireView().findViewById<LazyLoader>(R.id.loaderImage).visibility = View.GONE

                    // If the paging data is missing, the fallbacks 0 and -1 stop further scroll
                    // loads until the next successful response.
                    currentPage = users.data?.playersListData?.currentPage ?: 0
                    lastPage = users.data?.playersListData?.lastPage ?: -1

                    // isNoMoreData follows each successful response, so reloading page one clears it.
                    isNoMoreData = currentPage == lastPage

                    // currentPage is passed on so that initPlayerListAdapter can choose between
                    // building a new adapter and appending to the current one.
                    initPlayerListAdapter(users.data?.playersListData?.playersList?.toMutableList(), currentPage)
                }
                Status.Error -> {
                    requireView().findViewById<LazyLoader>(R.id.loaderImage).visibility = View.GONE
                }

                else -> Unit
            }
        })
    }

    private fun initPlayerListAdapter(players: MutableList<Player?>?, currentPage: Int) {
        // Page one always rebuilds the adapter, so a reload replaces the list instead of appending
        // to it. Any later page goes to refreshAdapter. A null list changes nothing in either
        // branch.
        if (playersAdapter == null || currentPage == 1) {
            if (players != null) {

                val loggedInUser = getUser(requireActivity())

                requireView().findViewById<RecyclerView>(R.id.rvPlayersList).itemAnimator = null
                // The first lambda opens PlayerProfileFragment with the tapped player's userId
                // under "uid". The second lambda sends a follow/unfollow request.
                playersAdapter = PlayersAdapter(requireContext(), players, loggedInUser, false, { player ->
                    val playerProfileFragment = PlayerProfileFragment()
                    val args = Bundle()
                    args.putString("uid", player?.userId)
                    playerProfileFragment.arguments = args
                    playerProfileFragment.arguments = args
                    (requireActivity() as FragmentCallback).addFragment(playerProfileFragment, false, "", AnimationType.RIGHT_TO_LEFT)
                }, {
                    // Missing token or userId values are sent as empty strings. The result comes
                    // back through observeFollowUnFollowResponse.
                    playersPageViewModel.followUnFollowResponse(
                        getToken(requireActivity()) ?: "",
                        it?.userId ?: ""
                    )
                })
                requireView().findViewById<RecyclerView>(R.id.rvPlayersList).adapter = playersAdapter
                playersAdapter?.notifyDataSetChanged()
            }
        } else {
            if (players != null) {
                playersAdapter?.refreshAdapter(players)
            }
        }
    }

    private fun observeFollowUnFollowResponse() {
        playersPageViewModel.observeFollowUnFollowResponse().observe(viewLifecycleOwner, Observer { followUnFollowResponse ->
            when (followUnFollowResponse?.status) {
                Status.Success -> {
                    val filteredItem =
                        playersAdapter?.players?.filter { it?.userId != null && it.userId == followUnFollowResponse.data?.playerId }

                    if (filteredItem!= null && filteredItem.isNotEmpty()) {
                        val item = filteredItem[0]
                        // The message is compared with "UnSubscribed" ignoring case. Any other
                        // successful message, or a null one, sets the player to "Yes".
                        if (followUnFollowResponse.data?.message2?.equals("UnSubscribed", true) == true) {
                            item?.isFollowing = "No"
                        } else {
                            item?.isFollowing = "Yes"
                        }

                        // Falls back to index 0 only when the adapter or its list is null.
                        playersAdapter?.notifyItemChanged(playersAdapter?.players?.indexOf(item) ?: 0)
                    }
                }
                Status.Error -> {
                    // Only error code "100" is acted on, by calling loginAgainTokenExpired. Other
                    // errors are ignored.
                    if (followUnFollowResponse.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    }
                }
                else -> Unit
            }
        })
    }
}
