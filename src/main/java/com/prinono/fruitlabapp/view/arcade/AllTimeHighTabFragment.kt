/*
 * Reads the game id and name from the arguments. It sets up the mode spinner, observes the score
 * LiveData and makes the first request. Every load goes through refreshData, which sends gameId
 * with the current filter's value. On success the observer shows either the no-data panel or a new
 * AllTimeHighScoreAdapter, so each successful response replaces the whole list. Tapping a row
 * opens that player's stats for this game.
 */
package com.prinono.fruitlabapp.view.arcade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.AllTimeHighScoreAdapter
import com.prinono.fruitlabapp.adapter.ArcadeGameTypeSortByAdapter
import com.prinono.fruitlabapp.databinding.ArcadeAllTimeHighTabFragmentBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.utility.GameFilterBy
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showStatsDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.AllTimeHighScoreViewModel

/**
 * The best scores ever made in one game, filtered by game mode; a tab of the game detail screen.
 */
class AllTimeHighTabFragment : BaseFragment() {
    /**
     * Owned by the fragment rather than its view, so it outlives a recreated view.
     */
    private val viewModel: AllTimeHighScoreViewModel by lazy {
        ViewModelProvider(this)[AllTimeHighScoreViewModel::class.java]
    }
    /**
     * Bound to requireView(), so it is usable only between onViewCreated and onDestroyView.
     */
    private val binding by viewLifecycleLazy { ArcadeAllTimeHighTabFragmentBinding.bind(requireView()) }
    private val reqManager by lazy { GlideApp.with(this) }
    private var gameId = ""
    private var gameName = ""
    /**
     * The value used by the first request; a spinner selection equal to it does not reload.
     */
    private var filterBy = GameFilterBy.AllTime

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments become "", which is then sent to the server unchanged.
        gameId = arguments?.getString("gameId") ?: ""
        gameName = arguments?.getString("gameName") ?: ""
        return inflater.inflate(R.layout.arcade_all_time_high_tab_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvTodayHeroes.layoutManager = LinearLayoutManager(context)
        binding.spinnerSort.adapter = ArcadeGameTypeSortByAdapter(requireContext(), GameFilterBy.values().toList())
        binding.spinnerSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
                val selected = parent.getItemAtPosition(position) as GameFilterBy
                // The spinner reports its first item when it is laid out; that load is already made.
                if (selected != filterBy) {
                    filterBy = selected
                    refreshData()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Attached before the first request in onViewCreated.
        viewModel.observeAllTimeHighScore().observe(viewLifecycleOwner) {
            // Hidden on every state; the Loading branch shows it again.
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    val scores = it.data?.dataList
                    // Error code 108 on a successful response means no score yet.
                    if (it.data?.errorCode == 108 || scores.isNullOrEmpty()) {
                        binding.txtNoData.root.visibility = View.VISIBLE
                        binding.txtNoData.txtInfo.text = getString(R.string.no_data_yet)
                        binding.txtNoData.btnAction.visibility = View.GONE
                        // Clears rows left over from a previous filter.
                        binding.rvTodayHeroes.adapter = null
                        return@observe
                    }
                    binding.txtNoData.root.visibility = View.GONE
                    // A score row without its own gameId falls back to this screen's gameId.
                    binding.rvTodayHeroes.adapter = AllTimeHighScoreAdapter(this, reqManager, scores) { bean ->
                        showStatsDialog(bean.gameId ?: gameId, bean.userId, gameName, bean.displayname, bean.userimage, bean.usertype)
                    }
                }
                // The error dialog's close callback does nothing, so the old list stays.
                Status.Error -> requireActivity().showErrorDialog(it.message) { }
                Status.Loading -> showDotsLoadersDialog()
                else -> {}
            }
        }
        refreshData()
    }

    /**
     * Reloads the list; the game detail screen calls it after an XP free play.
     */
    fun refreshData() {
        // With no view (not yet created, or already destroyed), nothing is requested;
        // onViewCreated makes the load itself.
        if (view == null) return
        viewModel.getAllTimeHighScore(gameId = gameId, filterBy = filterBy.value)
    }
}
