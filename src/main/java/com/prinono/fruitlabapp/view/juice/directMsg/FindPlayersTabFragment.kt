/*
 * Runs a live user search through the activity-scoped DirectMessageActivityViewModel and shows the
 * results in FindPlayersAdapter. Each non-empty edit of the search box asks the ViewModel for
 * matches, and the results LiveData refills the list. Clearing the box empties the list on the
 * spot, and results that arrive afterwards are dropped because the box is checked again when they
 * land. Moderator statuses are fetched on every resume and only cause a redraw of the current
 * rows. Tapping a row passes the user's details to a new ChatScreenFragment through the hosting
 * activity, which must implement FragmentCallback.
 */
package com.prinono.fruitlabapp.view.juice.directMsg

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.FindPlayersAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentFindPlayersTabBinding
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.view.juice.ChatScreenFragment
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel

/**
 * Searches chat users by name as the user types; a tap opens the chat with that user.
 */
class FindPlayersTabFragment : Fragment(R.layout.fragment_find_players_tab) {
    private lateinit var binding: FragmentFindPlayersTabBinding
    private lateinit var findPlayersAdapter: FindPlayersAdapter
    /**
     * Scoped to the activity rather than this fragment, so every
     * ViewModelProvider(requireActivity()) caller in the same activity gets this instance, and it
     * outlives this tab's view.
     */
    private val directMessageActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DirectMessageActivityViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFindPlayersTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts with an empty list, and the lambda is its row-tap handler.
        findPlayersAdapter = FindPlayersAdapter(requireContext(), mutableListOf(), { openChat(it) },
            directMessageActivityViewModel)
        binding.rvFindPlayers.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFindPlayers.adapter = findPlayersAdapter

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit sends its own request, so typing "abc" sends three searches. An empty box
            // sends none and empties the rows directly.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    directMessageActivityViewModel.findPlayer(s.toString())
                    binding.clearSearch.visibility = View.VISIBLE
                } else {
                    findPlayersAdapter.refreshAdapter(emptyList())
                    binding.clearSearch.visibility = View.GONE
                }
            }
        })
        // Only the search action is consumed, after the keyboard is hidden; for any other action
        // false is returned and the default handling runs.
        binding.editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) hideKeyboard(this)
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // Clearing the text fires afterTextChanged with an empty value, and that empties the list
        // and hides this button.
        binding.clearSearch.setOnClickListener { binding.editSearch.text?.clear() }

        directMessageActivityViewModel.observeFindPlayers().observe(viewLifecycleOwner) { resource ->
            resource.data?.let {
                // A response that arrives after the box was cleared is ignored, so stale matches
                // don't refill the emptied list.
                if (!binding.editSearch.text.isNullOrEmpty()) findPlayersAdapter.refreshAdapter(it)
            }
        }
        directMessageActivityViewModel.observeChatModeratorsStatus().observe(viewLifecycleOwner) {
            // Only a redraw of the rows the adapter already holds; no new list is passed.
            findPlayersAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the statuses are requested again each time the tab returns to
        // the front.
        directMessageActivityViewModel.getChatModeratorsFromServer(requireActivity().getToken())
    }

    private fun openChat(user: User) {
        val bundle = Bundle()
        bundle.putString("uid", user.uid)
        bundle.putString("avatar", user.avatar)
        bundle.putString("status", user.status)
        bundle.putString("name", user.name)
        // Chats opened from this search always get the type "user".
        bundle.putString("type", "user")
        hideKeyboard(this)
        val fragment = ChatScreenFragment()
        fragment.arguments = bundle
        (requireActivity() as FragmentCallback).addFragment(fragment)
    }
}
