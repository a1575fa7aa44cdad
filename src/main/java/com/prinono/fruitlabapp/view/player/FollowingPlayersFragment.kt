/*
 * Shows a two-column grid of the players that the user passed as the "uid" argument follows,
 * loading it page by page from PlayersPageViewModel. onViewCreated asks for page 1, and the scroll
 * listener asks for each later page. observeFollowingPlayersResponseDB records the page numbers
 * from each reply and passes the list to initPlayerListAdapter, which builds the adapter for page
 * 1 and hands later pages to refreshAdapter. Follow taps and RxBus follow events both change a
 * row's isFollowing text and redraw that row. The fields currentPage, lastPage, isInProgress and
 * isNoMoreData are shared between the scroll listener and the observers, and together they decide
 * when the next request may go out.
 */
package com.prinono.fruitlabapp.view.player

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.PlayersAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentFollowingPlayersBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.Player
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.loader.LazyLoader
import com.prinono.fruitlabapp.viewModel.PlayersPageViewModel
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class FollowingPlayersFragment : Fragment() {

    /**
     * Only ever set to true, once a reply reports its current page equal to the last page; after
     * that the scroll listener sends no more requests.
     */
    private var isNoMoreData: Boolean = false
    private lateinit var playersPageViewModel: PlayersPageViewModel
    /**
     * Starting at 0, with lastPage at -1, keeps the scroll check currentPage < lastPage false (0 <
     * -1) until the first successful reply sets real page numbers.
     */
    private var currentPage: Int = 0
    private var lastPage: Int = -1
    private var isInProgress: Boolean = false
    private lateinit var binding: FragmentFollowingPlayersBinding
    private var playersAdapter: PlayersAdapter? = null

    /**
     * Assigned in onViewCreated, so callers check isInitialized before they touch it.
     */
    private lateinit var isUserFollowingDisposable: Disposable

    /**
     * Stays null when the "uid" argument is missing, and requests then send "" in its place.
     */
    private var playerId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFollowingPlayersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it lives as long as the fragment and not
        // just its view.
        playersPageViewModel = ViewModelProvider(this).get(PlayersPageViewModel::class.java)

        // requireArguments throws if the fragment was created without an arguments bundle.
        if (requireArguments().getString("uid") != null) {
            playerId = (requireArguments().getString("uid") ?: "")
        }

        val gridLayoutManager = GridLayoutManager(context, 2)

        binding.rvPlayersList.layoutManager = gridLayoutManager
        binding.rvPlayersList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls (dy > 0) can start a page load.
                if (dy > 0) {

                    val visibleItemCount: Int = gridLayoutManager.childCount
                    val totalItemCount: Int = gridLayoutManager.itemCount
                    val pastVisibleItem: Int = gridLayoutManager.findFirstVisibleItemPosition()
                    val totalScrolledItem = visibleItemCount + pastVisibleItem
                    val lastDisplayPosition =
                        gridLayoutManager.findLastCompletelyVisibleItemPosition()

                    // Loads when the last fully visible position is within two of the end. With 20
                    // items, position 18 gives 20 <= 20 and loads, while position 17 gives 20 <=
                    // 19 and does not.
                    if (gridLayoutManager.itemCount <= lastDisplayPosition + 2) {
                        if (!isNoMoreData) {
                            //Pagination Logic
                            if (!isInProgress) {
                                Timber.i(
                                    "Visible ItemCount - $visibleItemCount " +
                                            "\nPastVisibleItem > $pastVisibleItem " +
                                            "\nTotal -> $totalScrolledItem " +
                                            "\n totalCount $totalItemCount"
                                )

                                // Example: currentPage 2 and lastPage 5 pass this check, and page
                                // 3 is requested.
                                if (currentPage < lastPage) {
                                    Timber.i("Current page $currentPage")
                                    if (!isInProgress) {
                                        // Set before the request so later scroll events cannot
                                        // send a second request for the same page. The observers
                                        // clear it on any status but Loading, Error included.
                                        isInProgress = true

                                        // The reply comes back through
                                        // observeFollowingPlayersResponseDB, which moves
                                        // currentPage forward.
                                        playersPageViewModel.getFollowingPlayersDB(
                                            (currentPage + 1),
                                            getToken(requireActivity()),
                                            playerId ?: ""
                                        )

                                        // The loader shown here is hidden by the observer on its
                                        // next emission, whatever the status.
                                        binding.dataLoaderImage.startLoading()
                                        binding.dataLoaderImage.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }

            }
        })

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs the adapter's filter on every edit, and does nothing before the first page has
            // created the adapter. The clear button shows only while the text is non-empty.
            override fun afterTextChanged(s: Editable) {
                playersAdapter?.filter?.filter(s.toString())
                if (s.isNotEmpty()) {
                    binding.clearSearch.visibility = View.VISIBLE
                } else {
                    binding.clearSearch.visibility = View.GONE
                }
            }

        })

        binding.editSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed (true). Any other action returns false, so
                // the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(this@FollowingPlayersFragment)

                    playersAdapter?.filter?.filter(binding.editSearch.text.toString())

                    return true
                }
                return false
            }

        })

        // Always starts at page 1, and initPlayerListAdapter then builds a fresh adapter from that
        // list.
        playersPageViewModel.getFollowingPlayersDB(1,getToken(requireActivity()), playerId?:"")

        // If onViewCreated runs again for a new view, the earlier subscription is disposed first,
        // so one listener stays active.
        if (this::isUserFollowingDisposable.isInitialized && !isUserFollowingDisposable.isDisposed) {
            isUserFollowingDisposable.dispose()
        }
        // Each EventIsUserFollowed posted elsewhere in the app re-reads that user's follow state
        // and brings the matching row up to date.
        isUserFollowingDisposable = RxBus.listen(RxEvent.EventIsUserFollowed::class.java)
            .doOnError {

            }
            .subscribe({
                observerUserFollowUnFollowFromDb(it.userId)
            }, {

            })

        // The hosting activity must implement FragmentCallback, or this cast throws.
        binding.imgBtnBack.setOnClickListener {
            (requireActivity() as FragmentCallback).removeFragment(this)
        }

        binding.clearSearch.setOnClickListener {
            binding.editSearch.text.clear()
        }

        // Both observers are tied to viewLifecycleOwner, so they stop once the view is destroyed.
        observeFollowingPlayersResponseDB()
        observeFollowUnFollowResponse()
    }

    /**
     * Reads the stored follow record on the IO dispatcher, then returns to Main to change the
     * adapter. It sets the first row whose userId matches that record to "Yes" or "No" from the
     * record's isFollowing boolean and redraws that row. If there is no record or no matching row,
     * nothing changes.
     */
    private fun observerUserFollowUnFollowFromDb(followerId: String?) {
        playersPageViewModel.viewModelScope.launch(Dispatchers.Main) {

            val currentPlayer = withContext(Dispatchers.IO){
                playersPageViewModel.usersFollowingDBRepository.getUsersFollowingById(followerId.orEmpty())
            }
            // Rows, or row ids, that are null never match.
            val currentPlayerList = playersAdapter?.players?.filter {
                if (it != null && it.userId != null) {
                    it.userId == currentPlayer?.userId
                } else {
                    false
                }
            }

            // Only the first matching row is updated.
            if (currentPlayer != null && !currentPlayerList.isNullOrEmpty()) {
                val followingStatusPlayer = currentPlayerList[0]
                if (!currentPlayer.isFollowing){
                    followingStatusPlayer?.isFollowing = "No"
                } else {
                    followingStatusPlayer?.isFollowing = "Yes"
                }

                val index = playersAdapter?.players?.indexOf(followingStatusPlayer) ?: 0
                playersAdapter?.notifyItemChanged(index)

            }
        }
    }

    private fun observeFollowingPlayersResponse() {
        playersPageViewModel.observeFollowingPlayersResponse()
            .observe(viewLifecycleOwner, Observer { followingPlayersResponse ->

                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                requireView().findViewById<LazyLoader>(R.id.dataLoaderImage).visibility = View.GONE
                if (followingPlayersResponse.status != Status.Loading) isInProgress = false
                when (followingPlayersResponse.status) {

                    Status.Success -> {

                        if (currentPage >= (followingPlayersResponse.data?.playersListData?.currentPage
                                ?: 0)
                        ) {
                            return@Observer
                        }

                        currentPage =
                            (followingPlayersResponse.data?.playersListData?.currentPage ?: 0)
                        lastPage =
                            (followingPlayersResponse.data?.playersListData?.lastPage ?: -1)

                        if (currentPage == lastPage) {
                            isNoMoreData = true
                        }

                        val playersList =
                            followingPlayersResponse.data?.playersListData?.playersList?.toMutableList()
                        initPlayerListAdapter(playersList, currentPage)
                    }
                    Status.Loading -> {
                    }
                    Status.Error -> {
                    }
                    else -> {}
                }

            })
    }

    /**
     * Every emission hides both loaders. isInProgress is cleared for every status but Loading. On
     * Success the reply's page numbers replace currentPage and lastPage; when they are missing
     * they become 0 and -1, which keep the scroll check false. For example, page 3 of 3 sets
     * isNoMoreData.
     */
    private fun observeFollowingPlayersResponseDB() {
        playersPageViewModel.observeFollowingPlayersResponseDB()
            .observe(viewLifecycleOwner, Observer{playersFollowingResponse ->

            (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            requireView().findViewById<LazyLoader>(R.id.dataLoaderImage).visibility = View.GONE
            // Cleared for every status but Loading, so a failed page can be requested again.
            if (playersFollowingResponse.status != Status.Loading) isInProgress = false
            when (playersFollowingResponse.status) {

                Status.Success -> {

                    currentPage =
                        (playersFollowingResponse.data?.playersListData?.currentPage ?: 0)
                    lastPage =
                        (playersFollowingResponse.data?.playersListData?.lastPage ?: -1)

                    if (currentPage == lastPage) {
                        isNoMoreData = true
                    }

                    val playersList =
                        playersFollowingResponse.data?.playersListData?.playersList?.toMutableList()
                    initPlayerListAdapter(playersList, currentPage)
                }
                Status.Loading -> {
                }
                Status.Error -> {
                }
                else -> {}
            }
        })
    }

    /**
     * Picks the path from the page number. For a page other than 1 with an adapter already
     * present, the list goes to refreshAdapter, if it is non-null, and the adapter is kept. For
     * page 1, or when there is no adapter yet, a new adapter is built, unless the list is null, in
     * which case the current adapter stays.
     */
    private fun initPlayerListAdapter(
        playerList: MutableList<Player>?,
        currentPage: Int
    ) {

        if (playersAdapter != null && currentPage != 1) {
            playerList?.let { playersAdapter?.refreshAdapter(it) }
            return
        }

        if (playerList == null) {
            return
        }

        // A tap on an item opens PlayerProfileFragment with the player's userId as "uid". The
        // follow button sends a follow/unfollow request, and its result is handled in
        // observeFollowUnFollowResponse.
        playersAdapter = PlayersAdapter(
            requireContext(),
            playerList,
            isUserLoggedIn = getUser(requireActivity()),
            itemClickListener = {

                val playerProfileFragment = PlayerProfileFragment()
                val bundle = Bundle()
                bundle.putString("uid", it?.userId)
                playerProfileFragment.arguments = bundle

                playerProfileFragment.arguments = bundle
                (requireActivity() as FragmentCallback).addFragment(
                    playerProfileFragment,
                    animationType = AnimationType.RIGHT_TO_LEFT
                )
            },
            btnFollowClickListener = {
                playersPageViewModel.followUnFollowResponse(getToken(requireActivity()) ?: "", it?.userId ?: "")
            }
        )
        // With the item animator removed, notifyItemChanged redraws a row without the change
        // animation.
        requireView().findViewById<RecyclerView>(R.id.rvPlayersList).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.rvPlayersList).adapter = playersAdapter
        playersAdapter?.notifyDataSetChanged()
    }

    /**
     * On Success, finds the first row in the adapter's searchedPlayersList whose userId equals the
     * reply's playerId and sets its text, then redraws that row. An Error with code "100" sends
     * the user through loginAgainTokenExpired to log in again.
     */
    private fun observeFollowUnFollowResponse() {
        playersPageViewModel.observeFollowUnFollowResponse()
            .observe(viewLifecycleOwner, Observer { response ->
                when (response.status) {
                    Status.Success -> {
                        try {

                            val playerList = playersAdapter?.searchedPlayersList?.filter {
                                if (it != null && it.userId != null) {
                                    it.userId == response.data?.playerId
                                } else {
                                    false
                                }
                            }

                            if (playerList != null && playerList.isNotEmpty()) {
                                val following = playerList[0]
                                // The match ignores case. A null message2 does not equal
                                // "UnSubscribed", so the row is set to "Yes".
                                if (response.data?.message2.equals("UnSubscribed", true)) {
                                    following?.isFollowing = "No"
                                } else {
                                    following?.isFollowing = "Yes"
                                }

                                val index = playersAdapter?.searchedPlayersList?.indexOf(following) ?: 0
                                playersAdapter?.notifyItemChanged(index)
                            }
                        } catch (e: java.lang.Exception) {
                        }

                    }
                    Status.Loading -> {
                    }
                    Status.Error -> {
                        if (response.errorCode == "100") {
                            loginAgainTokenExpired(requireActivity())
                        }
                    }
                    else -> {}
                }
            })
    }

    /**
     * Disposes the RxBus subscription when the fragment itself is destroyed. The isInitialized
     * check covers a fragment that never reached onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::isUserFollowingDisposable.isInitialized) {
            if (!isUserFollowingDisposable.isDisposed) {
                isUserFollowingDisposable.dispose()
            }
        }
    }
}
