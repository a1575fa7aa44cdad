/*
 * Shows two result pages, personal results and all results, in a ViewPager2 tied to a TabLayout,
 * with a back button that forwards to the activity. Page fragments and tab titles are kept in two
 * lists with the same order, so the adapter and the mediator read matching entries by position.
 */
package com.prinono.fruitlabapp.view.arcade

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.FragmentArcadeResultBinding
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale

class ArcadeResultFragment  : Fragment(R.layout.fragment_arcade_result){
    private val binding by viewLifecycleLazy {
        FragmentArcadeResultBinding.bind(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The list belongs to the fragment, not the view, so when the view is rebuilt the same
        // page instances are reused.
        if (tabs.isEmpty()) {
            tabs.add(ArcadeMyResultTabFragment())
            tabs.add(ArcadeAllResultTabFragment())
        }

        tabsNames.add( getString(R.string.my_results).uppercase(Locale.getDefault()))
        tabsNames.add(getString(R.string.all_results).uppercase(Locale.getDefault()))


        binding.apply {
            // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either page.
            viewPager.offscreenPageLimit = 2
            // Swiping is disabled, so pages change only when a tab is tapped.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = object : FragmentStateAdapter(this@ArcadeResultFragment) {
                override fun getItemCount(): Int = tabs.size
                override fun createFragment(position: Int): Fragment = tabs[position]
            }

            // Each tab takes its title from tabsNames at the page's position.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabsNames[position]
            }.attach()

            imgBtnBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private var tabs: MutableList<Fragment> = mutableListOf()
    private var tabsNames: MutableList<String> = mutableListOf()
}
