/*
 * Shows the six transaction report tabs in a ViewPager2 with a TabLayout strip and a back button.
 * onViewCreated fills two parallel lists, fragments and titles in the same order; a
 * FragmentStateAdapter serves fragments by position and TabLayoutMediator labels each tab from the
 * title list, so index i of one must match index i of the other.
 */
package com.prinono.fruitlabapp.view.transactionReport

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.FragmentTransactionReportsTabHolerBinding
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TransactionReportsTabHolderFragment :
    Fragment(R.layout.fragment_transaction_reports_tab_holer) {

    private val binding: FragmentTransactionReportsTabHolerBinding by viewLifecycleLazy {
        FragmentTransactionReportsTabHolerBinding.bind(requireView())
    }

    private var tabs: MutableList<Fragment> = mutableListOf()
    private var tabsNames: MutableList<String> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared first because onViewCreated runs again whenever the view is rebuilt while this
        // fragment instance survives, and appending again would double both lists.
        tabs.clear()
        tabsNames.clear()
        tabs.add(PipsEarnedTransactionReportTabFragment())
        tabs.add(PipsDonatedTransactionReportTabFragment())
        tabs.add(PipsReceivedTransactionReportTabFragment())
        tabs.add(OrdersTransactionReportTabFragment())
        tabs.add(PipsPurchasedTransactionReportTabFragment())
        tabs.add(ArcadeTransactionReportTabFragment())

        tabsNames.add(getString(R.string.Pips_earned))
        tabsNames.add(getString(R.string.Pips_donated))
        tabsNames.add(getString(R.string.Pips_received))
        tabsNames.add(getString(R.string.Orders))
        tabsNames.add(getString(R.string.pips_purchased).uppercase())
        tabsNames.add(getString(R.string.arcade).uppercase())

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return tabs[position]
            }
        }

        // Swiping is off, so pages change only through tab taps; a limit of 6 covers every other
        // page of the six, so each stays alive instead of being rebuilt on a switch.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 6

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
        ) { tab: TabLayout.Tab, position: Int ->
            run {
                tab.text = tabsNames[position]
            }
        }.attach()

        // Hands back to the activity, which finishes because the holder was added without a
        // back-stack entry.
        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

    }

}
