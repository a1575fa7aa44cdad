/*
 * Shows one game's list of today's heroes and opens a player's stats dialog on tap. The game id
 * and name come from the arguments. refreshData asks TodayHeroesViewModel for the list with the
 * user's token. The observer registered in onViewCreated then switches between the loader, an
 * empty message, the list (with the first entry's name shown on top) and the error handling. The
 * refresh image and the detail screen both go through refreshData.
 */
package com.prinono.fruitlabapp.view.arcade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.TodayHeroAdapter
import com.prinono.fruitlabapp.databinding.TodayHeroesFragmentBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showStatsDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.TodayHeroesViewModel

/**
 * Today's best plays of one game, a tab of the game detail screen.
 */
class TodayHeroesTabFragment : BaseFragment() {
    private val viewModel: TodayHeroesViewModel by lazy {
        ViewModelProvider(this)[TodayHeroesViewModel::class.java]
    }
    private val binding by viewLifecycleLazy { TodayHeroesFragmentBinding.bind(requireView()) }
    private val reqManager by lazy { GlideApp.with(this) }
    private var gameId = ""
    private var gameName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read in onCreateView so both values are set before onViewCreated and refreshData use
        // them.
        gameId = arguments?.getString("gameId") ?: ""
        gameName = arguments?.getString("gameName") ?: ""
        return inflater.inflate(R.layout.today_heroes_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvTodayHeroes.layoutManager = LinearLayoutManager(context)
        binding.txtGameName.text = gameName
        binding.imgRefresh.setOnClickListener { refreshData() }
        viewModel.observeTodayHeroResponse().observe(viewLifecycleOwner) {
            // Every emission first hides the loader; a Loading emission shows it again.
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    val heroes = it.data?.todayHeroListHolder?.todayHeroList
                    // Error code 108 on a successful response means nobody played today.
                    if (it.data?.errorCode == 108 || heroes.isNullOrEmpty()) {
                        binding.txtNoData.root.visibility = View.VISIBLE
                        binding.txtNoData.txtInfo.text = getString(R.string.no_data_yet)
                        binding.txtNoData.btnAction.visibility = View.GONE
                        binding.txtUserName.text = ""
                        // Clearing the adapter removes rows left from an earlier load that had
                        // heroes.
                        binding.rvTodayHeroes.adapter = null
                        return@observe
                    }
                    binding.txtNoData.root.visibility = View.GONE
                    // Past the check above the list is not empty, so the first entry exists.
                    binding.txtUserName.text = heroes[0].displayName ?: ""
                    // A tapped entry opens the stats dialog; when the entry has no game id, the
                    // screen's own game id is used.
                    binding.rvTodayHeroes.adapter = TodayHeroAdapter(this, reqManager, heroes.toMutableList()) { user ->
                        showStatsDialog(user?.gameId ?: gameId, user?.userId, gameName, user?.displayName, user?.userImage, user?.userType)
                    }
                }
                Status.Error -> {
                    // Error code "100" leads to a new login; other errors show their message.
                    if (it.errorCode == "100") requireActivity().loginAgainTokenExpired()
                    else requireActivity().showErrorDialog(it.message) { }
                }
                Status.Loading -> showDotsLoadersDialog()
                else -> {}
            }
        }
        // Runs after the observer is registered, so the first response is shown.
        refreshData()
    }

    /**
     * Reloads the list; the game detail screen calls it after an XP free play.
     */
    fun refreshData() {
        // Returns when the fragment has no view, so calls made before onViewCreated or after the
        // view is destroyed load nothing.
        if (view == null) return
        viewModel.getTodayHero(context?.getToken() ?: "", gameId)
    }
}
