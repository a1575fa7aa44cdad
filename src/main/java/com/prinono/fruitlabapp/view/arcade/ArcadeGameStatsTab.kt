/*
 * Two spinners pick the game (an all-games entry, then the feature games) and the day range; each
 * selection requests stats with both current values. The observer writes the counts into the text
 * fields, with 0 in place of any missing value. Both percentages appear in brackets, as does the
 * pips lost.
 */
package com.prinono.fruitlabapp.view.arcade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeGameStatsDaysSortByAdapter
import com.prinono.fruitlabapp.adapter.ArcadeSpinnerAdapter
import com.prinono.fruitlabapp.databinding.FragmentGameStatsTabBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.utility.StatsSortByDay
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.getArcadeFeatureGames
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.setDecimalFormatted
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.ArcadeStatsViewModel

/**
 * Challenge stats of one game, or of all games, over a day range; the twin of ArcadePlayerStatsTab.
 */
class ArcadeGameStatsTab : BaseFragment() {
    private val binding by viewLifecycleLazy { FragmentGameStatsTabBinding.bind(requireView()) }
    private val arcadeStatsViewModel by lazy {
        ViewModelProvider(this)[ArcadeStatsViewModel::class.java]
    }
    /**
     * Sent as the game id to ask for stats across all games.
     */
    private val allGames = "all_games"
    /**
     * Starts at all games and Yesterday, the first item of each spinner.
     */
    private var gameId = allGames
    private var time = StatsSortByDay.Yesterday.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_game_stats_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index 0 of the spinner: a made-up game whose id is allGames.
        val games = mutableListOf(ArcadeGame().apply {
            name = getString(R.string.all_games)
            id = allGames
        })
        context?.getArcadeFeatureGames()?.let { games.addAll(it) }
        binding.spinnerGameName.adapter = ArcadeSpinnerAdapter(requireContext(), games)
        binding.spinnerGameName.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
                // A game without an id counts as all games.
                gameId = (parent.getItemAtPosition(position) as ArcadeGame).id ?: allGames
                // There is no check against the current value, so every selection requests again,
                // including the one the spinner reports when laid out.
                getGameStats()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spinnerDaySort.adapter = ArcadeGameStatsDaysSortByAdapter(
            requireContext(),
            mutableListOf(StatsSortByDay.Yesterday, StatsSortByDay.Today, StatsSortByDay.AllTime)
        )
        binding.spinnerDaySort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
                time = (parent.getItemAtPosition(position) as StatsSortByDay).value
                getGameStats()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Made before the observer is attached; a newly attached LiveData observer receives the
        // latest value, so the state that was set is still seen.
        getGameStats()
        arcadeStatsViewModel.observeGameStats().observe(viewLifecycleOwner) { resource ->
            if (isAdded) hideDotsLoadersDialog()
            when (resource.status) {
                Status.Loading -> if (isAdded) showDotsLoadersDialog()
                Status.Success -> {
                    val data = resource.data?.arcadeGameOrPlayerStat
                    binding.txtGamesPlayedValue.setDecimalFormatted(data?.gamesPlayed ?: 0)
                    binding.txtChallengesValue.setDecimalFormatted(data?.challenges ?: 0)
                    binding.txtWonValue.setDecimalFormatted(data?.win ?: 0)
                    // A winPercentage of 45 shows as "(45%)", and a missing one as "(0%)".
                    binding.txtPipWonPercentageValue.text = "(${"${data?.winPercentage ?: 0}%"})"
                    binding.txtLossValue.setDecimalFormatted(data?.loss ?: 0)
                    binding.txtLossPercentageValue.text = "(${"${data?.lossPercentage ?: 0}%"})"
                    binding.txtPipWonValue.setDecimalFormatted(data?.pipsWon ?: 0)
                    // A missing pipsLoss shows as "(Loss 0)".
                    binding.txtPipLossValue.text = "(Loss ${data?.pipsLoss?.decimalFormatter() ?: 0})"
                    binding.txtChallengePipsValue.setDecimalFormatted(data?.challengesPips ?: 0)
                }
                else -> {}
            }
        }
    }

    private fun getGameStats() {
        // Without a context or token, "" is sent as the token.
        arcadeStatsViewModel.getGameStats(context?.getToken() ?: "", gameId, time)
    }
}
