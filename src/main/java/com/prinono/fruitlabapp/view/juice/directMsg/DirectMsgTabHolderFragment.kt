/*
 * Hosts a three-tab pager for direct messages, finding players and blocked users, backed by a view
 * model shared through the hosting activity. When the view is created it builds the tab list,
 * attaches a ViewPager2 adapter and a TabLayoutMediator that both read that list by index, and
 * asks the view model to load conversation users. A refresh flag from the view model reloads those
 * users and jumps back to the first tab. While resumed, a CometChat group listener is registered
 * under a fixed ID and shows a banned-user dialog on ban events; it is removed again on pause.
 */
package com.prinono.fruitlabapp.view.juice.directMsg

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.Action
import com.cometchat.pro.models.Group
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.FragmentDirectMsgTabHolerBinding
import com.prinono.fruitlabapp.utility.FragmentTabs
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.showBannedUserErrorDialog
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class DirectMsgTabHolderFragment : Fragment(R.layout.fragment_direct_msg_tab_holer) {

    /**
     * Obtained from the activity's store rather than this fragment's, so every caller asking the
     * same activity for this class gets one instance; lazy delays the lookup until first use, when
     * requireActivity can succeed.
     */
    private val directMessageActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            DirectMessageActivityViewModel::class.java
        )
    }
    private lateinit var tabAdapter: FragmentStateAdapter
    private lateinit var binding: FragmentDirectMsgTabHolerBinding
    /**
     * The same string is passed to add and remove, which is how removeGroupListener finds the
     * listener registered in onResume.
     */
    private val listenerID = "DirectMsgTabHolderFragment"
    /**
     * List order is tab order: the adapter's position and the mediator's label both index into it.
     */
    private var tabs: MutableList<FragmentTabs> = ArrayList()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDirectMsgTabHolerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment and this field can outlive its view, so onViewCreated may run again;
        // without clearing, a second pass would leave six entries.
        tabs.clear()
        tabs.add(FragmentTabs(DirectMsgTabFragment(), requireContext().resources.getString(R.string.dms)))
        tabs.add(FragmentTabs(FindPlayersTabFragment(), requireContext().resources.getString(R.string.find_players)))
        tabs.add(FragmentTabs(BlockedTabFragment(), requireContext().resources.getString(R.string.blocked)))



        tabAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return tabs[position].fragment
            }
        }


        binding.apply {
            viewPager.adapter = tabAdapter
            // One page on each side stays alive, e.g. while tab 1 shows, tabs 0 and 2 are kept.
            viewPager.offscreenPageLimit = 1

            imgBtnBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        // Initial load; the refresh observer repeats this same call.
        directMessageActivityViewModel.loadConversationsUsers()

        // Both selection callbacks hide the keyboard, so switching away from a tab with text input
        // closes it.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                hideKeyboard(this@DirectMsgTabHolderFragment)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                hideKeyboard(this@DirectMsgTabHolderFragment)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // The mediator builds one tab per adapter item, so the adapter must already be set; each
        // label is taken from the list at that position.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager, object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.text = tabs[position].name
                }
            }).attach()
        observeRefreshConversationsStatus()
    }

    private fun observeRefreshConversationsStatus() {
        directMessageActivityViewModel.observeRefreshConversationsStatus()
            .observe(viewLifecycleOwner, object : Observer<Boolean> {
                // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; only a
                // true value reloads and returns to index 0, while false does nothing.
                override fun onChanged(t: Boolean?) {

                    if (t!!) {
                        directMessageActivityViewModel.loadConversationsUsers()
                        selectTabIndex(0)
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so ban events are only handled while this
        // fragment is in the foreground.
        addGroupListener()
    }

    private fun addGroupListener() {

        CometChat.addGroupListener(listenerID, object : CometChat.GroupListener() {
            override fun onGroupMemberBanned(
                action: Action?,
                bannedUser: User?,
                bannedBy: User?,
                bannedFrom: Group?
            ) {
                // The safe call skips the dialog when the fragment is no longer attached to an
                // activity.
                activity?.showBannedUserErrorDialog()
            }

            override fun onGroupMemberKicked(action: Action?, kickedUser: User?, kickedBy: User?, kickedFrom: Group?) {}

            override fun onGroupMemberUnbanned(
                action: Action?,
                unbannedUser: User?,
                unbannedBy: User?,
                unbannedFrom: Group?
            ) {
            }

        })

    }

    /**
     * Runs 100 ms later on the main thread, reading binding at that time; setScrollPosition moves
     * the tab indicator and currentItem switches the page.
     */
    private fun selectTabIndex(index: Int = 0) {
        Handler(Looper.getMainLooper())
            .postDelayed({
                binding.tabLayout.setScrollPosition(index, 0f, true)
                binding.viewPager.currentItem = index
            }, 100)
    }

    override fun onPause() {
        super.onPause()
        CometChat.removeGroupListener(listenerID)
    }


}
