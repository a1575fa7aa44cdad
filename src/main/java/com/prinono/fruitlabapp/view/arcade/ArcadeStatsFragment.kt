/*
 * Shows two stats pages in a ViewPager2 that can be switched only by tapping two text buttons,
 * since swiping is turned off. The page fragments are kept in a list on the fragment instance and
 * handed to the pager adapter. On each tap, the tapped button gets the selected style, the other
 * gets the unselected style, and the pager moves to page 0 or 1. The binding comes from
 * requireView(), so it is valid only while the view exists.
 */
package com.prinono.fruitlabapp.view.arcade

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.FragmentArcadeStatsBinding
import com.prinono.fruitlabapp.utility.viewLifecycleLazy

class ArcadeStatsFragment : Fragment(R.layout.fragment_arcade_stats),
    View.OnClickListener {

    /**
     * Built from requireView(), so reading it before onViewCreated or after the view is destroyed
     * throws.
     */
    private val binding by viewLifecycleLazy { FragmentArcadeStatsBinding.bind(requireView()) }
    /**
     * Holds the page fragments in page order. Index 0 is game stats and index 1 is player stats,
     * which matches the indexes used in onClick.
     */
    private var tabs : MutableList<Fragment> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list lives longer than the view, so this guard stops a re-created view from
        // appending a second pair and growing the pager to four pages.
        if (tabs.isEmpty()){

            tabs.add(ArcadeGameStatsTab())
            tabs.add(ArcadePlayerStatsTab())
        }
        with(binding)
        {
            // With only two pages, a limit of 1 keeps the page that is not shown built as well.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = object : FragmentStateAdapter(this@ArcadeStatsFragment) {
                override fun createFragment(position: Int): Fragment {
                    // Returns the stored instance for the position rather than a new one. The
                    // position runs from 0 to tabs.size - 1.
                    return tabs[position]
                }

                override fun getItemCount(): Int {
                    return tabs.size
                }
            }
            // Swipes are blocked so the page changes only through onClick, which keeps the button
            // styling in step with the visible page.
            viewPager.isUserInputEnabled = false
            txtGameStats.setOnClickListener(this@ArcadeStatsFragment)
            txtPlayerStats.setOnClickListener(this@ArcadeStatsFragment)
        }
    }

    /**
     * Does nothing if the fragment has no context (not attached) or the button is null. Clearing
     * the tint lets the unselected drawable show its own colours.
     */
    private fun setButtonNotSelected(unSelectedBtn : TextView?){
        context?.let {
            if (unSelectedBtn != null) {
                unSelectedBtn.background = ContextCompat.getDrawable(it,R.drawable.arcade_unselected_button_bg)
                unSelectedBtn.setTextColor(ContextCompat.getColor(it, R.color.captionGray2))
                unSelectedBtn.backgroundTintList = null
            }
        }
    }

    /**
     * Mirrors setButtonNotSelected. The white tint set here is what the unselected style later
     * clears. It also does nothing without a context or with a null button.
     */
    private fun setButtonSelection(selectedBtn : TextView?) {
        context?.let {
            if (selectedBtn != null){
                selectedBtn.background = ContextCompat.getDrawable(it,R.drawable.semi_circlecorner_12dp)
                selectedBtn.backgroundTintList =  ContextCompat.getColorStateList(it, R.color.tt_white);
                selectedBtn.setTextColor(ContextCompat.getColor(it, R.color.defaultTextColor))
            }
        }
    }
    /**
     * Ids other than the two buttons are ignored. The styling is swapped before the pager scrolls
     * with animation.
     */
    override fun onClick(v: View?) {
        v?.let {
            when(it.id) {
                R.id.txtGameStats -> {
                    setButtonSelection(binding.txtGameStats)
                    setButtonNotSelected(binding.txtPlayerStats)
                    binding.viewPager.setCurrentItem(0, true)
                }
                R.id.txtPlayerStats -> {
                    setButtonSelection(binding.txtPlayerStats)
                    setButtonNotSelected(binding.txtGameStats)
                    binding.viewPager.setCurrentItem(1,true)
                }
            }
        }
    }

}
