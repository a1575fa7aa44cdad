/*
 * Shows a game's players in a two-column grid, loaded through GamesPageViewModel with the game id
 * passed in the "uid" argument. onViewCreated sends the players request and then registers two
 * observers on the view lifecycle. The players observer builds the adapter or refreshes it.
 * Tapping a player opens their profile, and the follow action sends a request whose result the
 * second observer writes back into the matching row. Both observers share playersAdapter, which is
 * cleared when the view is destroyed.
 */
package com.prinono.fruitlabapp.view.game

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.PlayersAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentGamePlayersTabBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.Player
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.viewModel.GamesPageViewModel

class GamePlayersTabFragment : Fragment(R.layout.fragment_game_players_tab) {
    private val binding by viewLifecycleLazy { FragmentGamePlayersTabBinding.bind(requireView()) }
    /**
     * Reset to false each time a players response arrives.
     */
    private var isInProgress = false
    private var currentPage = 0
    private var lastPage = -1
    private var isNoMoreData = false

    /**
     * Scoped to this fragment, so the request and both observers use the same ViewModel instance.
     */
    private val gamesPageViewModel: GamesPageViewModel by lazy { ViewModelProvider(this).get(GamesPageViewModel::class.java) }
    private var playersAdapter: PlayersAdapter? = null
    private var gameId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "uid" argument gameId stays null and the request below is sent with an empty
        // string.
        if (requireArguments().getString("uid") != null)
            gameId = requireArguments().getString("uid") ?: ""
        val layoutManager = GridLayoutManager(context, 2)
        binding.rvGamePlayersList.layoutManager = layoutManager
        binding.loaderImage.startLoading()
        binding.loaderImage.visibility = View.VISIBLE
        gamesPageViewModel.getGamesPlayers(gameId ?: "")
        observeGamePlayersResponse()
        observeFollowUnFollowResponse()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter makes the next view build a fresh one instead of refreshing one
        // bound to the old RecyclerView.
        playersAdapter = null
    }

    private fun observeGamePlayersResponse() {
        gamesPageViewModel.observeGamePlayersResponse().observe(viewLifecycleOwner) { response ->
            (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            binding.dataLoaderImage.visibility = View.GONE
            isInProgress = false
            when (response.status) {
                Status.Success -> {
                    binding.loaderImage.visibility = View.GONE
                    // Missing data yields null, which initPlayerListAdapter ignores, so the grid
                    // stays as it was.
                    val players = response.data?.gamePlayers?.toMutableList()
                    initPlayerListAdapter(players)
                }
                Status.Error -> {
                    binding.loaderImage.visibility = View.GONE
                }
                else -> {

                }
            }
        }
    }

    private fun initPlayerListAdapter(players: MutableList<Player>?) {
        // The adapter is built only on the first non-null list for each view; later lists go to refreshAdapter,
        // and a null list changes nothing.
        if (playersAdapter == null && players != null) {
            val user = getUser(requireActivity())
            // With no item animator, the row updated by notifyItemChanged after a follow change
            // redraws without a change animation.
            binding.rvGamePlayersList.itemAnimator = null
            // The first callback opens the tapped player's profile; the second sends a
            // follow/unfollow request with the stored token, or an empty string when none is
            // stored.
            playersAdapter = PlayersAdapter(requireContext(), players, user, true,
                { player ->
                    val fragment = PlayerProfileFragment()
                    val data = Bundle()
                    data.putString("uid", player?.userId)
                    fragment.arguments = data
                    (requireActivity() as FragmentCallback).addFragment(fragment)
                },
                { player ->
                    gamesPageViewModel.followUnFollowResponse(getToken(requireActivity()) ?: "", player?.userId ?: "")
                }
            )
            binding.rvGamePlayersList.adapter = playersAdapter
            playersAdapter?.notifyDataSetChanged()
        } else if (players != null) {
            playersAdapter?.refreshAdapter(players)
        }
    }

    private fun observeFollowUnFollowResponse() {
        gamesPageViewModel.observeFollowUnFollowResponse().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.Success -> {
                    // Only players with a known id can match the followed/unfollowed player
                    val playerFollowing = playersAdapter?.players?.filter {
                        it?.userId?.let { userId -> userId == response.data?.playerId } == true
                    }
                    if (playerFollowing != null && playerFollowing.isNotEmpty()) {
                        val playerTemp = playerFollowing[0]
                        // The match ignores case, so "unsubscribed" also gives "No"; any other
                        // message, including null, gives "Yes".
                        playerTemp?.isFollowing = if (response.data?.message2.equals("UnSubscribed", true))
                            "No"
                        else
                            "Yes"
                        // indexOf finds the first entry equal to the matched player; if the
                        // adapter is gone the index falls back to 0.
                        val index = playersAdapter?.players?.indexOf(playerTemp) ?: 0
                        playersAdapter?.notifyItemChanged(index)
                    }
                }
                Status.Error -> {
                    // Only error code "100" sends the user to log in again; other errors leave the
                    // list unchanged.
                    if (response.errorCode == "100") {
                        activity?.loginAgainTokenExpired()
                    }
                }
                else -> {

                }
            }
        }
    }
}
