/*
 * Shows the user's own posts in three swipeable tabs (videos, photos, facts) using a ViewPager2,
 * with a TabLayoutMediator keeping the tab strip in step. onViewCreated fills the shared tabs list
 * first, and both the pager adapter and the mediator read fragments and titles from it by
 * position, so the list must be filled before the adapter is attached.
 */
package com.prinono.fruitlabapp.view.myPost

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.FragmentMyPostTabHolerBinding
import com.prinono.fruitlabapp.utility.FragmentTabs
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MyPostTabHolderFragment : Fragment(R.layout.fragment_my_post_tab_holer) {
    /**
     * Built from requireView() on first use, so it may only be touched once the view exists.
     */
    private val binding: FragmentMyPostTabHolerBinding by viewLifecycleLazy {
        FragmentMyPostTabHolerBinding.bind(requireView())
    }

    /**
     * Each entry pairs a page fragment with its tab title, and its index here is both the pager
     * page and the tab position.
     */
    private var tabs: MutableList<FragmentTabs> = arrayListOf()
    private lateinit var tabAdapter: FragmentStateAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return tabs[position].fragment
            }
        }
        // Emptied first because onViewCreated runs again when the view is recreated, and appending
        // again would grow the list to six tabs.
        tabs.clear()
        tabs.add(
            FragmentTabs(
                MyVideoPostFragment(),
                requireContext().resources.getString(R.string.VIDEOS)
            )
        )
        tabs.add(
            FragmentTabs(
                MyPhotoPostFragment(),
                requireContext().resources.getString(R.string.PHOTOS)
            )
        )
        tabs.add(
            FragmentTabs(
                MyFactPostFragment(),
                requireContext().resources.getString(R.string.Facts)
            )
        )
        // With three pages, a limit of 2 keeps every page alive whichever one is showing, for
        // example pages 1 and 2 while page 0 is current.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = tabAdapter
        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Selecting or leaving a tab hides the soft keyboard; reselecting the current tab does
        // nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                hideKeyboard()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                hideKeyboard()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // attach() needs the pager's adapter already set, so this must come after the adapter
        // assignment; position 2, for example, is labelled with the Facts string.
        TabLayoutMediator(binding.tabLayout, binding.viewPager)
        { tab, position -> tab.text = tabs[position].name }.attach()
    }
}
