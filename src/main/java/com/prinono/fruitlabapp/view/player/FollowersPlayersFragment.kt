/*
 * Shows a player's followers in a two-column grid that loads page by page, with on-device text
 * filtering and follow/unfollow toggling. onViewCreated reads the "uid" argument, wires the
 * scroll, search and button listeners, requests page 1 through PlayersPageViewModel, then
 * registers two observers. The followers observer records currentPage and lastPage and either
 * builds PlayersAdapter or appends to it. The scroll listener asks for the next page once the grid
 * nears its end, guarded by isInProgress and isNoMoreData. A follow button tap goes to the view
 * model, and the second observer flips the matching player's isFollowing and redraws that row.
 */
package com.prinono.fruitlabapp.view.player

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.PlayersAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentFollowersPlayersBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.Player
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.loader.LazyLoader
import com.prinono.fruitlabapp.viewModel.PlayersPageViewModel
import timber.log.Timber

class FollowersPlayersFragment : Fragment() {

    private lateinit var playersPageViewModel: PlayersPageViewModel
    private lateinit var binding: FragmentFollowersPlayersBinding
    /**
     * Highest page already handed to the adapter; it starts at 0 so the first successful page 1
     * passes the staleness check in the followers observer.
     */
    private var currentPage: Int = 0
    private var playerId: String? = null
    private var isNoMoreData = false
    /**
     * Set when a page request is sent and cleared by the observer on any non-Loading status, so
     * one scroll burst sends only one request.
     */
    private var isInProgress = false
    /**
     * It stays -1 until a page arrives, so the scroll check currentPage < lastPage (0 < -1) cannot
     * request a page before page 1 has loaded.
     */
    private var lastPage: Int = -1
    /**
     * Stays null until the first page arrives; the search filter and follow updates use safe
     * calls, so they do nothing before then.
     */
    private var playersAdapter: PlayersAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFollowersPlayersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment through ViewModelProvider(this), so the
        // observers below and the page requests share one instance.
        playersPageViewModel = ViewModelProvider(this)[PlayersPageViewModel::class.java]

        // requireArguments() throws if the fragment was created without arguments; a missing "uid"
        // leaves playerId null, and it is then sent as "".
        if (requireArguments().getString("uid") != null) {
            playerId = requireArguments().getString("uid") ?: ""
        }

        val gridLayoutManager = GridLayoutManager(context, 2)
        binding.rvPlayersList.layoutManager = gridLayoutManager

        binding.rvPlayersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) { //check for scroll down
                    val visibleItemCount = gridLayoutManager.childCount
                    val totalItemCount = gridLayoutManager.itemCount
                    val pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition()
                    val findLastCompletelyVisibleItemPosition =
                        gridLayoutManager.findLastCompletelyVisibleItemPosition()
                    // This fires when the last fully visible item is within two of the end, e.g.
                    // with 20 items and the last fully visible index at 18, 20 <= 20 is true.
                    if ((gridLayoutManager.itemCount <= (findLastCompletelyVisibleItemPosition + 2))) {
                        if (!isNoMoreData && !isInProgress) {
                            Timber.i(
                                "Visible ItemCount - $visibleItemCount \n" + "PastVisibleItem > $pastVisibleItems \n" + "Total -> ${pastVisibleItems + visibleItemCount} \n" + " totalCount $totalItemCount"
                            )
                            // For example, with currentPage 2 and lastPage 5, page 3 is requested
                            // and the loader shown here stays visible until the observer hides it.
                            if (currentPage < lastPage && !isInProgress) {
                                isInProgress = true
                                playersPageViewModel.getFollowersPlayersDB(
                                    currentPage + 1, getToken(requireActivity()), playerId ?: ""
                                )
                                binding.dataLoaderImage.run {
                                    startLoading()
                                    visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        })

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence, start: Int, count: Int, after: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence, start: Int, before: Int, count: Int,
            ) {
            }

            // Each edit re-runs the adapter's filter with the full text and shows the clear icon
            // only while the field is not empty.
            override fun afterTextChanged(editable: Editable) {
                playersAdapter?.filter?.filter(editable.toString())
                if (editable.isNotEmpty()) {
                    requireView().findViewById<ImageView>(R.id.clearSearch).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<ImageView>(R.id.clearSearch).visibility = View.GONE
                }
            }
        })

        // Only the search key is consumed, after the keyboard is hidden; returning false for other
        // actions leaves them to the default handling.
        binding.editSearch.setOnEditorActionListener { textView, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideKeyboard(this@FollowersPlayersFragment)
                    playersAdapter?.filter?.filter(binding.editSearch.text.toString())
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        // Page 1 is requested on every view creation; the observers registered just below receive
        // its result.
        playersPageViewModel.getFollowersPlayersDB(
            1, getToken(requireActivity()), playerId ?: ""
        )

        // The host activity must implement FragmentCallback, or this cast throws.
        binding.imgBtnBack.setOnClickListener {
            (requireActivity() as FragmentCallback).removeFragment(this)
        }

        binding.clearSearch.setOnClickListener {
            // Clearing the text fires afterTextChanged with an empty string, which resets the
            // filter and hides the clear icon.
            binding.editSearch.text?.clear()
        }

        observeFollowersPlayersResponse()
        observeFollowUnFollowResponse()
    }

    private fun observeFollowersPlayersResponse() =
        playersPageViewModel.observeFollowersPlayersResponseDb()
            .observe(viewLifecycleOwner) { response ->
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                requireView().findViewById<LazyLoader>(R.id.dataLoaderImage).visibility = View.GONE
                // Cleared on every status but Loading, errors included, so the next scroll can
                // request the page again.
                if (response.status != Status.Loading) isInProgress = false
                when (response.status) {
                    Status.Success -> {
                        // Pages at or below the one already shown are ignored, e.g. a second
                        // delivery of page 2 when currentPage is 2; a missing page number reads as
                        // 0 and is always ignored.
                        if (currentPage >= response.data?.playersListData?.currentPage ?: 0) {
                            return@observe
                        }
                        currentPage = response.data?.playersListData?.currentPage ?: 0
                        lastPage = response.data?.playersListData?.lastPage ?: -1
                        // With lastPage 3, receiving page 3 stops further scroll requests; a
                        // single-page result (lastPage 1) stops them at once.
                        if (currentPage == lastPage) {
                            isNoMoreData = true
                        }
                        initPlayerListAdapter(
                            response.data?.playersListData?.playersList?.toMutableList(),
                            currentPage
                        )
                    }
                    else -> {}
                }
            }

    /**
     * A new adapter is built when none exists or when page 1 arrives; later pages are passed to
     * the existing adapter.
     */
    private fun initPlayerListAdapter(players: MutableList<Player?>?, currentPage: Int) {
        if (playersAdapter == null || currentPage == 1) {
            players?.run {
                // adapter class is initialized with the first page
                val user = getUser(requireActivity())
                // The item animator is removed before the adapter is attached, so updates to the
                // grid are not animated.
                requireView().findViewById<RecyclerView>(R.id.rvPlayersList).itemAnimator = null
                playersAdapter = PlayersAdapter(requireContext(),
                    this,
                    user,
                    itemClickListener = { player ->
                        val playerFragment = PlayerProfileFragment()
                        val bundle = bundleOf(
                            "uid" to player?.userId
                        )
                        playerFragment.arguments = bundle
                        playerFragment.arguments = bundle
                        (requireActivity() as FragmentCallback).addFragment(
                            fragment = playerFragment,
                            animationType = AnimationType.RIGHT_TO_LEFT
                        )
                    },
                    btnFollowClickListener = { user ->
                        playersPageViewModel.followUnFollowResponse(
                            getToken(requireActivity()) ?: "", user?.userId ?: ""
                        )
                    })
                requireView().findViewById<RecyclerView>(R.id.rvPlayersList).adapter = playersAdapter
                playersAdapter?.notifyDataSetChanged()
            }
        } else {
            // if list needs to append
            players?.let {
                // refreshAdapter receives only the newly loaded page's players.
                playersAdapter?.refreshAdapter(it)
            }
        }
    }

    private fun observeFollowUnFollowResponse() =
        playersPageViewModel.observeFollowUnFollowResponse()
            .observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Status.Success -> {
                        try {
                            // The lookup uses searchedPlayersList, the adapter's currently
                            // filtered list, so a followed player hidden by the search filter is
                            // not updated here.
                            val d =
                                playersAdapter?.searchedPlayersList?.filter { it?.userId?.equals(response.data?.playerId) == true }
                            if (d?.isNotEmpty() == true)
                                d[0]?.apply {
                                    // A message2 of "UnSubscribed", in any case, sets "No"; any
                                    // other value, including null, sets "Yes".
                                    if (response.data?.message2?.equals(
                                            "UnSubscribed", ignoreCase = true
                                        ) == true
                                    ) {
                                        isFollowing = "No"
                                    } else {
                                        isFollowing = "Yes"
                                    }
                                    // The row is redrawn at the player's index in the filtered
                                    // list, falling back to 0 if the adapter is null; any
                                    // exception in this block is caught and ignored.
                                    playersAdapter?.notifyItemChanged(
                                        playersAdapter?.searchedPlayersList?.indexOf(
                                            this
                                        ) ?: 0
                                    )
                                }
                        } catch (e: Exception) {
                        }
                    }
                    Status.Error -> {
                        // Only error code "100" triggers the re-login flow; other errors produce
                        // no visible action here.
                        if (response.errorCode == "100") {
                            requireActivity().loginAgainTokenExpired()
                        }
                    }
                    else -> {}
                }
            }

}
