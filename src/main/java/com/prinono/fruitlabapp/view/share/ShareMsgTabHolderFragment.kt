/*
 * Hosts a two-page ViewPager2 with a TabLayout, and both pages receive the same optional shared
 * text and image URI. onViewCreated reads those two values from the fragment arguments. It copies
 * them into a fresh bundle for each page fragment, then wires the adapter, the tab titles, the
 * back and cancel buttons, and the keyboard hiding. It also asks the view model scoped to the
 * activity to load conversations. Whenever that model reports a refresh, the conversations are
 * reloaded and the pager returns to the first tab.
 */
package com.prinono.fruitlabapp.view.share

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.ShareMsgTabHolderBinding
import com.prinono.fruitlabapp.utility.FragmentTabs
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.adapter.FragmentStateAdapter

class ShareMsgTabHolderFragment : BaseFragment() {
    private lateinit var binding: ShareMsgTabHolderBinding
    /**
     * Holds the "textToShare" argument. It stays null when the key is absent, and then it is not
     * forwarded to the tabs.
     */
    private var textToShare: String? = null
    private lateinit var tabAdapter: FragmentStateAdapter
    /**
     * Holds the URI rebuilt from the "imagesIntent" string argument. It is turned back into a
     * string when it is handed to each tab.
     */
    private var imageUri: Uri? = null

    /**
     * Both the adapter and the tab mediator read this list by index, so page N always gets the
     * title stored at entry N.
     */
    private var tabs = mutableListOf<FragmentTabs>()

    /**
     * Scoped to the host activity, so this instance outlives this fragment's view and is returned
     * to anyone else asking the same activity for it.
     */
    private val directMessageActivityViewModel by lazy {
        ViewModelProvider(requireActivity())[DirectMessageActivityViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareMsgTabHolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null && requireArguments().containsKey("textToShare")) {
            textToShare = arguments?.getString("textToShare")
        }

        if (arguments != null && requireArguments().containsKey("imagesIntent")) {
            imageUri = Uri.parse(arguments?.getString("imagesIntent"))
        }

        // onViewCreated runs again whenever the view is recreated, for example on return from the
        // back stack. Clearing first keeps the list at exactly two entries instead of growing to
        // four.
        tabs.clear()
        tabs.add(
            FragmentTabs(
                ShareDMFragment().apply {
                    // Each tab gets its own bundle holding only the keys that are set. A text
                    // share forwards just "textToShare" and an image share just "imagesIntent".
                    val arg = Bundle()
                    if (textToShare != null) {
                        arg.putString("textToShare", textToShare)
                    }
                    if (imageUri != null) {
                        arg.putString("imagesIntent", imageUri?.toString())
                    }
                    arguments = arg
                },
                requireContext().resources.getString(R.string.dms)
            )
        )

        tabs.add(
            FragmentTabs(
                ShareFindPlayersTabFragment().apply {
                    val arg = Bundle()
                    if (textToShare != null) {
                        arg.putString("textToShare", textToShare)
                    }
                    if (imageUri != null) {
                        arg.putString("imagesIntent", imageUri?.toString())
                    }
                    arguments = arg
                },
                requireContext().resources.getString(R.string.find_players)
            )
        )

        // Page count and page instances come straight from tabs, so index 0 is the first tab added
        // above and index 1 is the second.
        tabAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return tabs[position].fragment
            }
        }

        binding.viewPager.adapter = tabAdapter
        // Keeps one page on each side alive, so with only two pages both stay created while either
        // one is shown.
        binding.viewPager.offscreenPageLimit = 1

        binding.imgBtnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.txtCancel.setOnClickListener {
            activity?.onBackPressed()
        }

        //Direct Message
        directMessageActivityViewModel.loadConversationsUsers()

        //Sync Tabs with ViewPager
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // hideKeyboard runs on both selection and unselection, so one tab switch calls it
            // twice. Reselecting the current tab does nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                hideKeyboard()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                hideKeyboard()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // attach() links tab clicks and page swipes in both directions, and this callback titles
        // each tab from tabs[position].name.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position].name
        }.attach()
        observeRefreshConversationsStatus()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }


    private fun observeRefreshConversationsStatus() {
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // and added once more on recreation, not stacked. A false value is ignored, and a true one
        // reloads the conversations and moves to tab 0.
        directMessageActivityViewModel.observeRefreshConversationsStatus()
            .observe(viewLifecycleOwner) { isRefresh ->
                if (isRefresh) {
                    directMessageActivityViewModel.loadConversationsUsers()
                    selectTabIndex()
                }
            }
    }

    /**
     * select a certain tab index.
     *
     * @param index position of the tab to select
     */
    private fun selectTabIndex(index: Int = 0) {
        // The switch is posted to the main looper and runs 100 ms later, after the current
        // observer callback has returned. It moves both the tab indicator and the pager to the
        // same index.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.tabLayout.setScrollPosition(index, 0f, true)
            binding.viewPager.currentItem = index
        }, 100)
    }
}
