/*
 * Shows arcade stats either for all players or for one searched player, filtered by a day range
 * picked in a spinner. Typing in the search field asks the view model for matching players, and
 * successful results fill a list under the field. Picking an entry stores the player, fills the
 * field and requests that player's stats. The stats observer switches between the all-players
 * label and the player header, then writes the counts. The fields selectedPlayer, time and
 * isPlayerSelected tie these paths together, so a spinner change keeps the current player and a
 * reset goes back to the all-players query.
 */
package com.prinono.fruitlabapp.view.arcade

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeGameStatsDaysSortByAdapter
import com.prinono.fruitlabapp.adapter.PlayerSearchEditPostAdapter
import com.prinono.fruitlabapp.databinding.FragmentPlayerStatsTabBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.SearchPlayer
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.StatsSortByDay
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.setAvatarBorder
import com.prinono.fruitlabapp.utility.setDecimalFormatted
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.ArcadeStatsViewModel
import timber.log.Timber

class ArcadePlayerStatsTab : BaseFragment(), View.OnClickListener {

    /**
     * Bound through requireView to the view inflated in onCreateView, so it can only be read from
     * onViewCreated onward.
     */
    private val binding by viewLifecycleLazy { FragmentPlayerStatsTabBinding.bind(requireView()) }
    // Set when a player is picked so the resulting text change does not start a new search
    private var isPlayerSelected = false

    lateinit var playerSearchEditPostAdapter: PlayerSearchEditPostAdapter
    private val arcadeStatsViewModel by lazy {
        ViewModelProvider(this).get(ArcadeStatsViewModel::class.java)
    }
    private val reqManager by lazy { GlideApp.with(this) }
    /**
     * Sent as the player id whenever no player is chosen: on the first request, on reset and from
     * the spinner while selectedPlayer is null.
     */
    private val allPlayers = "all_players"
    /**
     * Null means the all-players view. It is set by the search list callback and cleared by the
     * reset button, and the stats observer reads it to pick which header to show.
     */
    private var selectedPlayer: SearchPlayer? = null
    /**
     * Starts at Yesterday, which is also the spinner's first entry, so the first request matches
     * the range the spinner shows.
     */
    private var time = StatsSortByDay.Yesterday.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_player_stats_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.spinnerDaySort.adapter = ArcadeGameStatsDaysSortByAdapter(
            requireContext(),
            mutableListOf(
                StatsSortByDay.Yesterday,
                StatsSortByDay.Today,
                StatsSortByDay.AllTime
            )
        )

        // A Spinner also reports its starting selection, so position 0 (Yesterday) can send a
        // request after the one made at the end of onViewCreated.
        binding.spinnerDaySort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position >= 0) {
                    Timber.i("Selected Game ${(parent.getItemAtPosition(position) as StatsSortByDay).value}")
                    // The new range is kept in time so the search callback and the reset button
                    // send the same range later.
                    time = (parent.getItemAtPosition(position) as StatsSortByDay).value
                    arcadeStatsViewModel.getPlayerStats(
                        context?.getToken() ?: "",
                        selectedPlayer?.id ?: allPlayers,
                        time
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.clearPlayerSearch.setOnClickListener(this)
        binding.clReset.setOnClickListener(this)

        // isPlayerSelected must be set before setText. setText runs afterTextChanged right away,
        // and the flag makes that one call skip the search.
        playerSearchEditPostAdapter = PlayerSearchEditPostAdapter(
            requireContext(),
            arrayListOf()
        ) { player ->
            isPlayerSelected = true
            binding.edtPlayer.setText(player?.text ?: "")
            binding.rvPlayer.visibility = View.GONE
            selectedPlayer = player
            arcadeStatsViewModel.getPlayerStats(
                context?.getToken() ?: "",
                player?.id ?: "",
                time
            )
        }
        binding.rvPlayer.adapter = playerSearchEditPostAdapter
        setEdtSearchListener()
        // First load: all players for the default range, sent before the observers below are
        // attached.
        arcadeStatsViewModel.getPlayerStats(context?.getToken() ?: "", allPlayers, time)
        observeSearchPlayerResponse()
        observePlayerStats()
    }

    private fun setEdtSearchListener() {
        binding.edtPlayer.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // Worked case: picking "Ann" sets the field, and this call sees the flag, clears it
            // and returns. Typing one more letter then starts a normal search. An empty field
            // empties the list and hides both the list and the clear button.
            override fun afterTextChanged(editable: Editable) {
                if (isPlayerSelected) {
                    isPlayerSelected = false
                    return
                }
                if (editable.isNotEmpty()) {
                    arcadeStatsViewModel.searchPlayer(requireActivity().getToken() ?: "", editable.toString())
                    binding.clearPlayerSearch.visibility = View.VISIBLE
                } else {
                    playerSearchEditPostAdapter.refreshAdapter(arrayListOf())
                    binding.rvPlayer.visibility = View.GONE
                    binding.clearPlayerSearch.visibility = View.GONE
                }
            }
        })
    }

    private fun observeSearchPlayerResponse() {
        arcadeStatsViewModel.observeSearchPlayerResponse().observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Status.Error -> {

                }
                Status.Loading -> {

                }
                Status.Success -> {
                    // The list is shown on any success while a search is typed, even when no
                    // players came back.
                    val query = binding.edtPlayer.text?.toString() ?: ""
                    // Matching the query to the selected player's name stops a search reply that
                    // arrives after a pick from reopening the list over the chosen name.
                    if (query.isNotEmpty() && query != selectedPlayer?.text) {
                        binding.rvPlayer.visibility = View.VISIBLE
                        resource?.data?.players?.also {
                            playerSearchEditPostAdapter.refreshAdapter(it)
                        }
                    }
                }
                else -> {}
            }
        })

    }

    private fun observePlayerStats() {
        arcadeStatsViewModel.observePlayerStats().observe(viewLifecycleOwner, { resource ->
            if (isAdded) {
                hideDotsLoadersDialog()
            }
            when (resource.status) {
                Status.Error -> {

                }
                Status.Loading -> {
                    if (isAdded) {
                        showDotsLoadersDialog()
                    }
                }
                Status.Success -> {
                    // The header follows selectedPlayer as it is when the reply arrives, not as it
                    // was when the request was sent.
                    if (selectedPlayer == null) {
                        binding.txtAllPlayers.visibility = View.VISIBLE
                        binding.grpPlayer.visibility = View.GONE
                    } else {
                        binding.txtAllPlayers.visibility = View.GONE
                        binding.grpPlayer.visibility = View.VISIBLE
                        context?.apply {
                            // cuType falls back to 0 when no player is stored.
                            setAvatarBorder(
                                binding.imgPlayer,
                                binding.imgAvatarAnimBorder,
                                binding.txtPlayerName,
                                selectedPlayer?.cuType ?: 0,
                                reqManager
                            )
                        }
                        // The default profile image stands in both while loading and when
                        // userImage fails to load.
                        reqManager
                            .load(selectedPlayer?.userImage)
                            .placeholder(R.drawable.user_profile_normal)
                            .error(R.drawable.user_profile_normal)
                            .into(binding.imgPlayer)
                        binding.txtPlayerName.text = selectedPlayer?.text
                    }
                    val data = resource.data?.arcadeGameOrPlayerStat
                    binding.txtGamesPlayedValue.setDecimalFormatted(data?.gamesPlayed ?: 0)
                    binding.txtChallengesValue.setDecimalFormatted(data?.challenges ?: 0)
                    binding.txtWonValue.setDecimalFormatted(data?.win ?: 0)
                    // With winPercentage 45 this shows "(45%)", and a missing value shows "(0%)".
                    // lossPercentage below works the same way.
                    binding.txtPipWonPercentageValue.text =
                        "(${"${data?.winPercentage ?: 0}%"})"
                    binding.txtLossValue.setDecimalFormatted(data?.loss ?: 0)
                    binding.txtLossPercentageValue.text =
                        "(${"${data?.lossPercentage ?: 0}%"})"
                    binding.txtPipWonValue.setDecimalFormatted(data?.pipsWon ?: 0)
                    // Unlike the other counts, pips lost is formatted inline inside a label, for
                    // example "(Loss 1,200)" or "(Loss 0)" when missing. The exact separator
                    // depends on decimalFormatter.
                    binding.txtPipLossValue.text =
                        "(Loss ${data?.pipsLoss?.decimalFormatter() ?: 0})"
                    binding.txtChallengePipsValue.setDecimalFormatted(data?.challengesPips ?: 0)
                }
                else -> {}
            }
        })

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.clearPlayerSearch -> {
                // Only the text is cleared, and the watcher then hides the list and this button.
                // selectedPlayer and the shown stats stay as they were.
                binding.edtPlayer.text?.clear()
            }
            R.id.clReset -> {
                // Clearing the text hides the search list through the watcher. Then the
                // all-players stats are requested for the current range.
                binding.edtPlayer.text?.clear()
                arcadeStatsViewModel.getPlayerStats(
                    context?.getToken() ?: "",
                    allPlayers,
                    time
                )
                // After this, later spinner changes and stats replies treat the view as all
                // players.
                selectedPlayer = null
            }
        }
    }
}
