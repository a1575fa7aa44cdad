/*
 * Shows eight leaderboard lists as pages of a ViewPager2 that can only be changed through a row of
 * buttons, one per page. Each button is wired to a page index. A single btnSelected field tracks
 * which button is highlighted, so a tap can recolor the old one, highlight the new one and scroll
 * to the matching page.
 */
package com.prinono.fruitlabapp.view.leaderBoard

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.FragmentLeaderboardTabHolerBinding
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel

class LeaderBoardTabHolderFragment : Fragment(R.layout.fragment_leaderboard_tab_holer) {
    private val binding by viewLifecycleLazy { FragmentLeaderboardTabHolerBinding.bind(requireView()) }
    private var tabs: MutableList<Fragment> = mutableListOf()
    private lateinit var directMessageActivityViewModel: DirectMessageActivityViewModel
    private var tabsNames: MutableList<String> = mutableListOf()
    private var btnSelected: Button? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        directMessageActivityViewModel = ViewModelProvider(requireActivity()).get(
            DirectMessageActivityViewModel::class.java
        )
        // Filled once per fragment instance; if the view is recreated while this fragment
        // survives, the same tab fragments are handed to the new adapter. Their order fixes the
        // page indices used by the buttons below.
        if (tabs.isEmpty()) {
            tabs.add(FollowersTabFragment())
            tabs.add(ViewsTabFragment())
            tabs.add(XpTabFragment())
            tabs.add(ChainTabFragment())
            tabs.add(MostLikedFragment())
            tabs.add(MostDonationsFragment())
            tabs.add(PipsDonatedFragment())
            tabs.add(MostCommentsReceivedFragment())
        }
        val viewPager = binding.viewPager
        // Keeps up to four pages on each side of the current one alive; with swiping disabled the
        // buttons are the only way to change page.
        viewPager.offscreenPageLimit = 4
        viewPager.isUserInputEnabled = false
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment {
                return tabs[position]
            }
        }
        // Followers starts highlighted to match page 0, which ViewPager2 shows by default.
        btnSelected = binding.btnFollowers
        btnSelected?.isSelected = true
        btnSelected?.setTextColor(
            ContextCompat.getColor(
                btnSelected?.context!!,
                R.color.defaultTextColor
            )
        )
        // Indices must match the order of tabs, e.g. btnHighestXp at 2 shows XpTabFragment.
        setButtonSelected(binding.btnFollowers, 0)
        setButtonSelected(binding.btnMostViews, 1)
        setButtonSelected(binding.btnHighestXp, 2)
        setButtonSelected(binding.btnXpStreak, 3)
        setButtonSelected(binding.btnMostLiked, 4)
        setButtonSelected(binding.btnDonation, 5)
        setButtonSelected(binding.btnPipsDonated, 6)
        setButtonSelected(binding.btnComments, 7)
        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setButtonSelected(selectedButton: Button, selectionPosition: Int) {
        selectedButton.setOnClickListener {
            // Tapping the already highlighted button does nothing. Otherwise, with Followers
            // highlighted and btnHighestXp tapped, Followers goes back to captionGray2,
            // btnHighestXp turns defaultTextColor and the pager scrolls smoothly to page 2.
            if (!selectedButton.isSelected) {
                selectedButton.isSelected = true

                btnSelected?.apply {
                    setTextColor(ContextCompat.getColor(btnSelected?.context!!, R.color.captionGray2))
                    isSelected = false
                }
                btnSelected = selectedButton
                selectedButton.setTextColor(
                    ContextCompat.getColor(
                        btnSelected?.context!!,
                        R.color.defaultTextColor
                    )
                )
                binding.viewPager.setCurrentItem(selectionPosition, true)
            }
        }
    }


}
