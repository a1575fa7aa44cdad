/*
 * Loads one player's emblems through the profile's shared PlayersPageViewModel and shows them
 * three per row. The request goes out once per view creation with the "uid" argument. The observer
 * builds a new adapter on each Success or Error, and an Error shows the same empty state as a
 * player with no emblems. Without a parent fragment the ViewModel is null, so nothing is observed
 * or requested.
 */
package com.prinono.fruitlabapp.view.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.prinono.fruitlabapp.adapter.AwardsAdapter
import com.prinono.fruitlabapp.databinding.FragmentPlayerAwardsTabBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.EmblemModel
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.PlayersPageViewModel

/**
 * The AWARDS tab of a player profile: the emblems (get-player-emblems) of the player in "uid".
 */
class AwardsTabFragment : BaseFragment() {

    /** Shared with the other tabs through the parent profile fragment, like RankTabFragment. */
    private val playersPageViewModel by lazy {
        parentFragment?.run { ViewModelProvider(this)[PlayersPageViewModel::class.java] }
    }
    private lateinit var binding: FragmentPlayerAwardsTabBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayerAwardsTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvAwards.layoutManager = GridLayoutManager(requireContext(), 3)
        playersPageViewModel?.observePlayerEmblemsResponse()?.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.Success -> setAwards(it.data?.emblems.orEmpty())
                Status.Error -> setAwards(emptyList())
                else -> {}
            }
        }
        // A missing uid is sent as an empty string; the request is still made.
        playersPageViewModel?.getPlayerEmblems(arguments?.getString("uid").orEmpty())
    }

    private fun setAwards(emblems: List<EmblemModel>) {
        binding.txtNoAwards.visibility = if (emblems.isEmpty()) View.VISIBLE else View.GONE
        // Each award shows its explanation as text and tooltip; a tap only animates it.
        binding.rvAwards.adapter = AwardsAdapter(GlideApp.with(this), emblems.toMutableList()) {}
    }
}
