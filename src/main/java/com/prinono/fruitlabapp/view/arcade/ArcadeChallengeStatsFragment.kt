/*
 * Shows arcade challenge statistics filtered by game, time period and player. The day spinner, the
 * game spinner and the player search field each update one piece of shared state: time,
 * selectedGameId and selectedArcadeGame, or selectedPlayer. Each change asks ArcadeStatsViewModel
 * for stats again, passing the token, the game id, the player id (or the all-players key) and the
 * time value. Two observers apply the results: one fills the player suggestion list, the other
 * fills the stat views and decides which player and header views are visible. The isPlayerSelected
 * flag links the suggestion click callback to the text watcher.
 */
package com.prinono.fruitlabapp.view.arcade

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeGameStatsDaysSortByAdapter
import com.prinono.fruitlabapp.adapter.ArcadeSpinnerAdapter
import com.prinono.fruitlabapp.adapter.PlayerSearchEditPostAdapter
import com.prinono.fruitlabapp.databinding.FragmentArcadeChallengeStatsBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.model.players.SearchPlayer
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.StatsSortByDay
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.getArcadeFeatureGames
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.setAvatarBorder
import com.prinono.fruitlabapp.utility.setDecimalFormatted
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.ArcadeStatsViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import timber.log.Timber

/**
 * Implements View.OnClickListener itself, so the stats icon, the reset area and the clear-search
 * icon all go to one onClick.
 */
class ArcadeChallengeStatsFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentArcadeChallengeStatsBinding

    /**
     * Assigned in onViewCreated before setEdtSearchListener runs, because the text watcher and the
     * search observer both call refreshAdapter on it.
     */
    lateinit var playerSearchEditPostAdapter: PlayerSearchEditPostAdapter

    /**
     * Scoped to this fragment, so every stats and search request and both observed streams share
     * one view model instance.
     */
    internal val arcadeStatsViewModel: ArcadeStatsViewModel by lazy {
        ViewModelProvider(this).get(ArcadeStatsViewModel::class.java)
    }

    /**
     * One lifecycle-bound Glide manager, used both by setAvatarBorder and by the player image load
     * in the stats observer.
     */
    private val reqManager by lazy {
        GlideApp.with(this)
    }

    /**
     * Sent as the player id whenever selectedPlayer is null.
     */
    private val allPlayers = "all_players"

    /**
     * A null value means all players. It is set by a suggestion click and cleared by an emptied
     * search field, by reset and by the clear icon.
     */
    private var selectedPlayer: SearchPlayer? = null

    private val allPlayersLabel by lazy { getString(R.string.all_players) }

    /**
     * Starts at Yesterday, which is the first entry of the day spinner, so the default request and
     * the spinner's initial position agree.
     */
    private var time = StatsSortByDay.Yesterday.value

    /**
     * Stays null if no feature games are available. The stats observer then treats the game as a
     * single game, because a null id never equals allGames.
     */
    private var selectedArcadeGame: ArcadeGame? = null

    private val allGames = "all_games"

    /**
     * Changed only by the game spinner listener; reset relies on that listener to set it back.
     */
    private var selectedGameId = allGames

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentArcadeChallengeStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The entry order matters: position 0 is Yesterday, which reset selects with
        // setSelection(0). If there is no context, the spinner gets a null adapter.
        binding.spinnerDaySort.adapter = context?.let { context ->
            val days = mutableListOf(
                StatsSortByDay.Yesterday,
                StatsSortByDay.Today,
                StatsSortByDay.AllTime
            )
            ArcadeGameStatsDaysSortByAdapter(context, days)
        }
        binding.spinnerDaySort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Android spinners also report their initial position, so this can run once without
            // user input and send a request alongside the initial one.
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                if (i >= 0) {
                    Timber.i("Selected Game ${(adapterView.getItemAtPosition(i) as StatsSortByDay).value}")
                    // Only the time changes here; the current game id and the selected player are
                    // kept.
                    time = (adapterView.getItemAtPosition(i) as StatsSortByDay).value
                    arcadeStatsViewModel.getGamePlayerStats(
                        context?.getToken() ?: "",
                        selectedGameId,
                        selectedPlayer?.id ?: allPlayers,
                        time
                    )
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        binding.clearPlayerSearch.setOnClickListener(this)
        binding.clReset.setOnClickListener(this)
        binding.imgPlayerStats.setOnClickListener(this)


        // Starts with an empty list. The click callback receives the chosen player, which may be
        // null.
        playerSearchEditPostAdapter = PlayerSearchEditPostAdapter(
            requireContext(),
            ArrayList<SearchPlayer>()
        ) { player ->
            // Skips the search that setting the text would otherwise start
            isPlayerSelected = true
            with(binding) {
                edtPlayer.setText(player?.text ?: "")
                rvPlayer.visibility = View.GONE
                // The player is stored before the request, so the request sends its id in place of
                // the all-players key.
                selectedPlayer = player
                arcadeStatsViewModel.getGamePlayerStats(
                    context?.getToken() ?: "",
                    selectedGameId,
                    selectedPlayer?.id ?: allPlayers,
                    time
                )
            }
        }
        // The list is hidden or shown by the text watcher and the search observer, not here.
        binding.rvPlayer.adapter = playerSearchEditPostAdapter


        // Attached after the adapter is created, because the watcher's empty-text branch calls
        // refreshAdapter.
        setEdtSearchListener()

        // Set ArcadeGames Spinner Adapter
        binding.spinnerGameName.adapter = ArcadeSpinnerAdapter(requireContext(), arrayListOf())
        // The list is copied to a mutable list so setGameSpinner can insert the All Games entry.
        // If the list is null, the empty placeholder adapter stays.
        context?.getArcadeFeatureGames()?.toMutableList()?.let { gamesList ->
            if (isAdded) {
                setGameSpinner(gamesList)
            }
        }

        // The first load always uses all games and all players, with time still at Yesterday.
        arcadeStatsViewModel.getGamePlayerStats(
            context?.getToken() ?: "",
            allGames,
            allPlayers,
            time
        )
        observeSearchPlayerResponse()
        observeGamePlayerStats()
    }

    /**
     * A synthetic entry with id allGames is put first, so position 0 means all games. Reset
     * depends on this.
     */
    private fun setGameSpinner(gamesList: MutableList<ArcadeGame>) {

        // Add All Games item at position 0
        selectedArcadeGame = ArcadeGame().apply {
            name = context?.getString(R.string.all_games)
            id = allGames
        }
        gamesList.add(0, selectedArcadeGame!!)
        binding.spinnerGameName.adapter = ArcadeSpinnerAdapter(requireContext(), gamesList)
        binding.spinnerGameName.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                if (isAdded) {
                    // Ignores callbacks with no adapter view or a non-game item, so selectedGameId
                    // only changes to a real entry's id.
                    if (i >= 0 && adapterView != null && adapterView.getItemAtPosition(i) is ArcadeGame) {
                        selectedArcadeGame = adapterView.getItemAtPosition(i) as ArcadeGame
                        // A game with a null id is sent as an empty string, not as allGames.
                        selectedGameId = selectedArcadeGame?.id ?: ""
                        arcadeStatsViewModel.getGamePlayerStats(
                            context?.getToken() ?: "",
                            selectedGameId,
                            selectedPlayer?.id ?: allPlayers,
                            time
                        )
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * A non-empty field starts a player search. An emptied field returns the view to all players
     * for the current game.
     */
    private fun setEdtSearchListener() {
        binding.edtPlayer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // The flag is used only once: it swallows the single change that the suggestion
                // click makes with setText, then resets.
                if (isPlayerSelected) {
                    isPlayerSelected = false
                    return
                }
                // Every edit sends a search with the whole current text.
                if (editable.isNotEmpty()) {
                    arcadeStatsViewModel.searchPlayer(
                        requireActivity().getToken() ?: "",
                        editable.toString()
                    )
                    binding.clearPlayerSearch.visibility = View.VISIBLE
                } else {
                    // The list is emptied and hidden, and the stats reload with allPlayers.
                    // Clearing the field in onClick also reaches this branch when the field had
                    // text.
                    playerSearchEditPostAdapter.refreshAdapter(ArrayList<SearchPlayer>())
                    binding.rvPlayer.visibility = View.GONE
                    binding.clearPlayerSearch.visibility = View.GONE
                    selectedPlayer = null
                    arcadeStatsViewModel.getGamePlayerStats(
                        context?.getToken() ?: "",
                        selectedGameId,
                        allPlayers,
                        time
                    )
                }
            }
        })
    }

    /**
     * Set to true only by the suggestion click callback, just before that callback calls setText.
     */
    private var isPlayerSelected = false

    private fun observeSearchPlayerResponse() {
        arcadeStatsViewModel.observeSearchPlayerResponse()
            .observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Status.Success -> {
                        // A result that arrives after the field has been emptied is dropped, so
                        // the suggestion list stays hidden.
                        if (!binding.edtPlayer.text.isNullOrEmpty()) {
                            binding.rvPlayer.visibility = View.VISIBLE
                            it.data?.players?.let { list ->
                                playerSearchEditPostAdapter.refreshAdapter(list)
                            }
                        }
                    }
                    else -> {}
                }
            })
    }

    private fun observeGamePlayerStats() {
        arcadeStatsViewModel.observeGamePlayerStats()
            .observe(viewLifecycleOwner, Observer {
                if (isAdded) {
                    // The loader is hidden on every emission and shown again only for Loading, so
                    // repeated Loading states do not stack dialogs.
                    hideDotsLoadersDialog()
                }
                when (it.status) {
                    Status.Loading -> {
                        if (isAdded) {
                            showDotsLoadersDialog()
                        }
                    }
                    Status.Success -> {
                        // No player is chosen. The all-players header is shown only when the
                        // all-games entry is selected.
                        if (selectedPlayer == null) {
                            binding.grpPlayer.visibility = View.GONE
                            binding.imgPlayerStats.visibility = View.GONE
                            // show ALL_PLAYERS only while neither a player nor a single game is selected
                            if (selectedArcadeGame?.id == allGames) {
                                binding.txtAllPlayers.visibility = View.VISIBLE
                                binding.hrzLine.visibility = View.VISIBLE
                            } else {
                                binding.txtAllPlayers.visibility = View.GONE
                                binding.hrzLine.visibility = View.GONE
                            }
                        } else {
                            binding.txtAllPlayers.visibility = View.GONE
                            binding.grpPlayer.visibility = View.VISIBLE
                            binding.hrzLine.visibility = View.VISIBLE

                            // show or hide stats for selected user
                            binding.imgPlayerStats.visibility = if (selectedArcadeGame?.id != allGames) View.VISIBLE else View.GONE

                            // The border style comes from the player's cuType, with 0 used when it
                            // is missing.
                            context?.let {
                                setAvatarBorder(
                                    context = it,
                                    img = binding.imgPlayer,
                                    animImg = binding.imgAvatarAnimBorder,
                                    tv = binding.txtPlayerName,
                                    userType = selectedPlayer?.cuType ?: 0,
                                    requestManager = reqManager
                                )
                            }
                            // The placeholder image shows while the image loads, or stays if the
                            // player has no image link.
                            reqManager
                                .load(selectedPlayer?.userImage)
                                .placeholder(R.drawable.user_profile_normal)
                                .into(binding.imgPlayer)
                            binding.txtPlayerName.text = selectedPlayer?.text
                        }

                        // A missing stats object makes every field show zero.
                        val stats = it.data?.arcadeGameOrPlayerStat
                        binding.txtChallengesValue.setDecimalFormatted(stats?.challenges ?: 0)

                        binding.txtWonValue.setDecimalFormatted(stats?.win ?: 0)
                        // For example, winPercentage 42.46f gives "(42.5%)". The number uses the
                        // default locale's format.
                        binding.txtPipWonPercentageValue.text =
                            String.format("(%.1f%s)", stats?.winPercentage ?: 0f, "%")

                        binding.txtLossValue.setDecimalFormatted(stats?.loss ?: 0)
                        binding.txtLossPercentageValue.text =
                            String.format("(%.1f%s)", stats?.lossPercentage ?: 0f, "%")

                        binding.txtPipWonValue.setDecimalFormatted(stats?.pipsWon ?: 0)
                        // The text is built first with decimalFormatter and then passed to
                        // String.format as the format string.
                        binding.txtPipLossValue.text =
                            String.format("(Lost ${(stats?.pipsLoss ?: 0).decimalFormatter()})")

                        binding.txtChallengePipsValue.setDecimalFormatted(stats?.challengesPips ?: 0)
                    }
                    else -> {}
                }
            })
    }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.imgPlayerStats -> {
                    // The icon is made visible only when a player is selected and a single game is
                    // chosen, so these arguments come from that state.
                    val dialogFragment = ArcadeUserStatsDialog()
                    val bundle = Bundle()
                    bundle.putString("gameId", selectedArcadeGame?.id)
                    bundle.putString("userId", selectedPlayer?.id)
                    bundle.putString("gameName", selectedArcadeGame?.name ?: "")
                    bundle.putString("user_name", selectedPlayer?.text.toString())
                    bundle.putString("user_image_link", selectedPlayer?.userImage ?: "")
                    bundle.putInt("corner_type", selectedPlayer?.cuType ?: 0)
                    dialogFragment.arguments = bundle
                    dialogFragment.show(requireActivity().supportFragmentManager, "ArcadeUserDialogFragment")
                }
                R.id.clReset -> {
                    // Position 0 means All Games in the game spinner and Yesterday in the day
                    // spinner. If a position changes, that spinner's listener also sends a
                    // request.
                    binding.spinnerGameName.setSelection(0)
                    binding.spinnerDaySort.setSelection(0)
                    time = StatsSortByDay.Yesterday.value
                    selectedPlayer = null
                    // If the field had text, clearing it runs the watcher's empty branch, which
                    // sends another all-players request.
                    binding.edtPlayer.text?.clear()
                    arcadeStatsViewModel.getGamePlayerStats(
                        context?.getToken() ?: "",
                        allGames,
                        allPlayers,
                        time
                    )
                }
                // Clears only the player filter; the game and time stay as they are.
                R.id.clearPlayerSearch -> {
                    binding.edtPlayer.text?.clear()
                    selectedPlayer = null
                    arcadeStatsViewModel.getGamePlayerStats(
                        context?.getToken() ?: "",
                        selectedGameId,
                        allPlayers,
                        time
                    )
                }
            }
        }
    }
}
