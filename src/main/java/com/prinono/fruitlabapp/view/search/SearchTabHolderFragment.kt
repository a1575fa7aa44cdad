/*
 * Hosts a search box over a four-page tab pager, and every page is the same tab fragment class.
 * Each text change either empties all pages at once or asks the view model for suggestions of
 * every kind. The observed response is split by kind and handed to the page at the matching
 * position. Pages are looked up through the pager's fragment tags, so only pages that already
 * exist with a view receive a result.
 */
package com.prinono.fruitlabapp.view.search

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.FragmentSearchTabHolderBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.search.AutoSearchModel
import com.prinono.fruitlabapp.utility.openKeyboard
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.viewModel.SearchViewModel

/**
 * Search everything: each typed text asks for auto-suggestions, and the tags, players, games and
 * videos found go to one tab each. The tags tab shows the trending and most popular tags while
 * the search is empty.
 */
class SearchTabHolderFragment : Fragment(R.layout.fragment_search_tab_holder) {
    private val binding by viewLifecycleLazy { FragmentSearchTabHolderBinding.bind(requireView()) }
    private lateinit var searchViewModel: SearchViewModel
    /**
     * This order fixes both the tab titles and which result list each page receives in
     * showResults: tags, users, games and posts go to positions 0 to 3.
     */
    private val tabsNames = listOf("Tags", "Players", "Games", "Videos")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchViewModel = ViewModelProvider(this)[SearchViewModel::class.java]
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabsNames.size

            override fun createFragment(position: Int): Fragment = FragmentDiscoverAutoSearchTab().apply {
                // Only the first page gets the isTrendingTab flag; the other pages are created
                // without arguments.
                if (position == 0) arguments = Bundle().apply { putBoolean("isTrendingTab", true) }
            }
        }
        // Every page stays created, so results can be handed to all of them at once.
        binding.viewPager.offscreenPageLimit = tabsNames.size
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabsNames[position]
        }.attach()

        binding.editSearch.doAfterTextChanged { text ->
            val searchText = text?.toString()?.trim().orEmpty()
            binding.clearSearch.visibility = if (searchText.isEmpty()) View.GONE else View.VISIBLE
            // Clearing the box empties all four pages without sending a request.
            if (searchText.isEmpty()) showResults(emptyList(), emptyList(), emptyList(), emptyList())
            else searchViewModel.getAutoSuggestAll(searchText)
        }
        binding.clearSearch.setOnClickListener { binding.editSearch.setText("") }
        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }

        searchViewModel.observeAutoSearchResponse().observe(viewLifecycleOwner) {
            // A response that arrives after the box was emptied is dropped, so older suggestions
            // do not refill the cleared tabs.
            if (it.status == Status.Success && binding.editSearch.text.isNotBlank()) {
                val result = it.data?.autoSearchResult
                showResults(result?.tags, result?.users, result?.games, result?.posts)
            }
        }
        binding.editSearch.requestFocus()
        openKeyboard(binding.editSearch)
    }

    private fun showResults(vararg results: List<AutoSearchModel>?) {
        tabsNames.indices.forEach { index ->
            val tab = childFragmentManager.findFragmentByTag("f$index") as? FragmentDiscoverAutoSearchTab
            // The vararg index follows the tab position, and a null list is shown as an empty one.
            if (tab != null && tab.view != null) tab.initAutoSearchAdapter(results[index] ?: emptyList())
        }
    }
}
