/*
 * Shows the user's blocked players from DirectMessageActivityViewModel, which is shared with the
 * host activity, in a searchable list. onResume asks for the list, the observer hands each result
 * to BlockedPlayersAdapter, and the search box filters through the adapter's filter. Tapping a
 * player opens the direct message options sheet, whose block action here calls unblockUser. A
 * successful unblock reloads the list.
 */
package com.prinono.fruitlabapp.view.juice.directMsg

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.BlockedPlayersAdapter
import com.prinono.fruitlabapp.databinding.FragmentFindPlayersTabBinding
import com.prinono.fruitlabapp.utility.showDirectMessagesListOption
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel
import com.google.android.material.snackbar.Snackbar

/**
 * Lists the users the logged-in user has blocked, with a search box; a tap offers to unblock.
 */
class BlockedTabFragment : Fragment(R.layout.fragment_find_players_tab) {
    private lateinit var binding: FragmentFindPlayersTabBinding
    private lateinit var blockedPlayersAdapter: BlockedPlayersAdapter
    private val directMessageActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DirectMessageActivityViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFindPlayersTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's send-message option is turned off, and its block callback unblocks this
        // user.
        blockedPlayersAdapter = BlockedPlayersAdapter(requireContext(), mutableListOf(), { user ->
            requireActivity().showDirectMessagesListOption(true, onBlock = { unblockUser(user) }, enableSendDm = false)
        }, directMessageActivityViewModel)
        binding.rvFindPlayers.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFindPlayers.adapter = blockedPlayersAdapter

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Each edit refilters the list; the clear button shows only while the box holds
                // text.
                blockedPlayersAdapter.getFilter().filter(s.toString())
                binding.clearSearch.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        // Clearing the text fires afterTextChanged, which resets the filter and hides the button.
        binding.clearSearch.setOnClickListener { binding.editSearch.text?.clear() }

        // Only the data is used: a result without data leaves the list as it is, whatever its
        // status.
        directMessageActivityViewModel.observeBockedPlayers().observe(viewLifecycleOwner) { resource ->
            resource.data?.let { blockedPlayersAdapter.refreshAdapter(it.toMutableList()) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume keeps the list current when the user comes back to this tab.
        directMessageActivityViewModel.blockedPlayers()
    }

    private fun unblockUser(user: User) {
        // Unblocks a single user by uid through the CometChat SDK. The callbacks arrive later, so
        // each checks isAdded before touching the view or resources.
        CometChat.unblockUsers(listOf(user.uid), object : CometChat.CallbackListener<HashMap<String, String>>() {
            override fun onSuccess(result: HashMap<String, String>) {
                if (isAdded) {
                    // The user's name fills the user_unblocked string, and the list is requested
                    // again so it reflects the change.
                    Snackbar.make(binding.rvFindPlayers, String.format(getString(R.string.user_unblocked), user.name),
                        Snackbar.LENGTH_SHORT).show()
                    directMessageActivityViewModel.blockedPlayers()
                }
            }

            override fun onError(e: CometChatException) {
                if (isAdded) Snackbar.make(binding.rvFindPlayers, R.string.unblock_user_error, Snackbar.LENGTH_SHORT).show()
            }
        })
    }
}
