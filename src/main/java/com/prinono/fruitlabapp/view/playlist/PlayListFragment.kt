/*
 * Shows the signed-in user's playlists in a swipe-to-refresh list and lets them create, open,
 * delete or toggle the active status of each one. onViewCreated creates the view model and starts
 * the first fetch. It then wires the adapter's callbacks to navigation, delete and update, and
 * subscribes three observers. Each observer hides the dots loader first and shows it again only on
 * Loading. A successful delete starts a fresh fetch, so the rows and header redraw through the
 * list observer. The allowApiCall flag throttles pull-to-refresh: it is set false on each
 * non-empty load and true again a minute later.
 */
package com.prinono.fruitlabapp.view.playlist

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.PlayListAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentPlaylistBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.playlist.Playlist
import com.prinono.fruitlabapp.utility.PlaylistPostAdapterClick
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.PlaylistViewModel

class PlayListFragment : Fragment(R.layout.fragment_playlist) {

    /**
     * Built from requireView(), so the first read must happen while the fragment's view exists.
     */
    private val binding by viewLifecycleLazy { FragmentPlaylistBinding.bind(requireView()) }
    private lateinit var playlistViewModel: PlaylistViewModel

    lateinit var playListPostsAdapter: PlayListAdapter
    /**
     * Starts false, so a swipe is blocked until a non-empty load has happened and its 60-second
     * timer has run.
     */
    var allowApiCall = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playlistViewModel = ViewModelProvider(this)[PlaylistViewModel::class.java]
        // A missing token becomes an empty string, so the request is still sent.
        playlistViewModel.getUserPlayLists(getToken(requireActivity()) ?: "")
        clickListeners()

        // The adapter starts empty and is filled by refreshAdapter when the list observer sees a
        // non-empty result. The first lambda handles row clicks by type; the trailing lambda
        // handles the active-status toggle.
        playListPostsAdapter = PlayListAdapter(
            requireContext(),
            arrayListOf<Playlist>(),
            { playlistData, adapterListClickType ->
                when (adapterListClickType) {
                    PlaylistPostAdapterClick.Edit -> {
                        val fragment = PlayListDetailFragment()
                        val bundle = Bundle()
                        // The detail screen gets the playlist id under "uid". createNewPlaylist
                        // opens the same screen with no arguments.
                        bundle.putString("uid", playlistData?.playlistId)
                        fragment.arguments = bundle
                        (requireActivity() as FragmentCallback).replaceFragment(fragment)
                    }
                    PlaylistPostAdapterClick.Delete -> {
                        // A row without an id sends an empty id. The list is refetched in
                        // observeDeleteUserPlayListResponse once the delete succeeds.
                        playlistViewModel.deleteUserPlayList(
                            getToken(requireActivity()) ?: "",
                            playlistData?.playlistId ?: ""
                        )
                    }
                    else -> {}
                }
            }
        ) { playlistData, activeStatus ->

            val status = when (activeStatus) {
                // The toggle maps to status strings: true gives "Active", and false gives
                // "In-Active".
                true -> "Active"
                else -> "In-Active"
            }

            // Resends the row's current title and display order along with the new status. Display
            // order is trimmed and then parsed, so " 3 " becomes 3, while "abc" or null becomes 0.
            playlistViewModel.updateUserPlayList(
                getToken(requireActivity()) ?: "",
                playlistData?.playlistId ?: "",
                playlistData?.title ?: "",
                playlistData?.displayOrder?.trim()?.toIntOrNull() ?: 0,
                status, null
            )
        }

        binding.rvPlayLists.adapter = playListPostsAdapter

        binding.swipeRefresh.setOnRefreshListener {
            // When blocked, the spinner is cleared at once and the list scrolls to the top instead
            // of refetching.
            if (allowApiCall) {
                playlistViewModel.getUserPlayLists(getToken(requireActivity()) ?: "")
            } else {
                binding.swipeRefresh.isRefreshing = false
                binding.rvPlayLists.smoothScrollToPosition(0)
            }
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        observeUserPlayListResponse()
        observeDeleteUserPlayListResponse()
        observeUpdateUserPlayListResponse()
    }

    private fun observeUpdateUserPlayListResponse() {
        playlistViewModel.observeUpdateUserPlayListResponse()
            .observe(viewLifecycleOwner) { response ->
                if (isAdded) {
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                }
                // There is no Success branch here, so a status update does not refetch the list.
                when (response.status) {
                    Status.Loading -> {
                        if (isAdded) {
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                    }
                    Status.Error -> {
                        // Error code "100" routes to the re-login flow, and any other error shows
                        // its message in a dialog.
                        if (response.errorCode == "100") {
                            loginAgainTokenExpired(requireActivity())
                        } else {
                            showErrorDialog(requireActivity(), response.message) {}
                        }
                    }
                    else -> {}
                }
            }
    }

    private fun clickListeners() {
        binding.txtCreate.setOnClickListener {
            createNewPlaylist()
        }
        binding.txtCreatePlaylist.setOnClickListener {
            createNewPlaylist()
        }
        // The casts here and on the loader calls require the host activity to implement
        // FragmentCallback and extend BaseActivity; otherwise they throw ClassCastException.
        binding.imgBtnBack.setOnClickListener {
            (requireActivity() as FragmentCallback).removeFragment(this)
        }
    }

    private fun observeUserPlayListResponse() {
        playlistViewModel.observeUserPlayListResponse().observe(viewLifecycleOwner) { response ->
            if (isAdded) {
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            }
            when (response.status) {
                Status.Loading -> {
                    if (isAdded) {
                        (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    }
                }
                Status.Success -> {
                    binding.swipeRefresh.isRefreshing = false
                    // Header shows the count, so 4 playlists gives "PLAYLISTS (4)".
                    val playList = response.data?.playlists
                    if (!playList.isNullOrEmpty()) {
                        binding.txtPlaylistHeader.text =
                            String.format("PLAYLISTS (" + playList.size + ")")
                        binding.txtCreate.visibility = View.VISIBLE
                        binding.clNoPlaylist.visibility = View.GONE
                        binding.rvPlayLists.visibility = View.VISIBLE

                        playListPostsAdapter.refreshAdapter(playList)

                        // Allow a manual refresh again one minute after a successful load
                        Handler(Looper.getMainLooper()).postDelayed({
                            allowApiCall = true
                        }, 60000)
                        // Reset right away so the one-minute window starts from this load; the
                        // posted runnable flips the flag later on the main thread.
                        allowApiCall = false
                    } else {
                        // A null or empty list shows the empty-state layout and hides both the
                        // list and the header create button.
                        binding.txtPlaylistHeader.text = getString(R.string.playlists)
                        binding.txtCreate.visibility = View.GONE
                        binding.clNoPlaylist.visibility = View.VISIBLE
                        binding.rvPlayLists.visibility = View.GONE
                    }
                }
                Status.Error -> {
                    // The spinner is cleared on error too, so a failed refresh does not leave it
                    // spinning.
                    binding.swipeRefresh.isRefreshing = false
                    if (response.errorCode == "100") {
                        if (isAdded) {
                            loginAgainTokenExpired(requireActivity())
                        }
                    } else {
                        if (isAdded) {
                            showErrorDialog(requireActivity(), response.message) {}
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun observeDeleteUserPlayListResponse() {
        playlistViewModel.observeDeleteUserPlayListResponse()
            .observe(viewLifecycleOwner) { response ->
                if (isAdded) {
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                }
                when (response.status) {
                    Status.Loading -> {
                        if (isAdded) {
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                    }
                    Status.Success -> {
                        // The refetch goes back through observeUserPlayListResponse, which redraws
                        // the rows and the count.
                        playlistViewModel.getUserPlayLists(getToken(requireActivity()) ?: "")
                    }
                    Status.Error -> {
                        if (response.errorCode == "100") {
                            if (isAdded) {
                                loginAgainTokenExpired(requireActivity())
                            }
                        } else {
                            if (isAdded) {
                                showErrorDialog(requireActivity(), response.message) {}
                            }
                        }
                    }
                    else -> {}
                }
            }
    }


    private fun createNewPlaylist() {
        // Guarded because requireActivity throws when the fragment is not attached. The detail
        // screen opens without a "uid" argument, unlike the Edit path.
        if (isAdded) {
            (requireActivity() as FragmentCallback).replaceFragment(
                PlayListDetailFragment()
            )
        }
    }
}
