/*
 * Runs the Juice channels screen in two stages. getChatGroupsFromServer loads the channel list
 * into the drawer adapter, and then the remembered or the first channel is selected. selectChannel
 * stores its id and asks the view model to fetch the chat group. That group's result then replaces
 * the chat fragment in the child container. The view model is scoped to the activity, so the
 * selected channel id outlives this fragment's view.
 */
package com.prinono.fruitlabapp.view.juice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cometchat.pro.models.Group
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ChannelAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentChannelTabBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.juice.GroupChat
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.navigateToPipsInfoScreen
import com.prinono.fruitlabapp.utility.showBannedUserErrorDialog
import com.prinono.fruitlabapp.utility.showNotificationCount
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.arcade.ArcadeHomeFragment
import com.prinono.fruitlabapp.view.dailyXpBonus.XpFragment
import com.prinono.fruitlabapp.view.juice.directMsg.DirectMsgActivity
import com.prinono.fruitlabapp.view.notifications.NotificationsFragment
import com.prinono.fruitlabapp.viewModel.JuiceActivityViewModel

/**
 * The Juice screen: the channels from the server in a drawer, and the chat of the selected
 * channel (joined on first open) below the header.
 */
class ChannelTabFragment : Fragment(R.layout.fragment_channel_tab) {
    private lateinit var binding: FragmentChannelTabBinding
    /**
     * Built in onViewCreated and refilled on each channel list result.
     */
    private lateinit var channelAdapter: ChannelAdapter
    private val juiceActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(JuiceActivityViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChannelTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tapped channel closes the drawer before it is selected.
        channelAdapter = ChannelAdapter(GlideApp.with(this), mutableListOf()) {
            binding.drawerLayout.closeDrawer(binding.drawer)
            selectChannel(it)
        }
        binding.rvChannel.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChannel.adapter = channelAdapter

        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.imgChannels.setOnClickListener { binding.drawerLayout.openDrawer(binding.drawer) }
        binding.imgCloseDrawer.setOnClickListener { binding.drawerLayout.closeDrawer(binding.drawer) }
        binding.imgDirectMsg.setOnClickListener { startActivity(Intent(requireContext(), DirectMsgActivity::class.java)) }
        binding.imgNotification.setOnClickListener {
            (requireActivity() as FragmentCallback).addFragment(NotificationsFragment(), animationType = AnimationType.RIGHT_TO_LEFT)
        }
        binding.imgPips.setOnClickListener { requireActivity().navigateToPipsInfoScreen() }
        binding.imgXp.setOnClickListener {
            (requireActivity() as FragmentCallback).addFragment(XpFragment(), animationType = AnimationType.FADE_IN_FADE_OUT)
        }
        binding.imgArcade.setOnClickListener {
            (requireActivity() as FragmentCallback).addFragment(ArcadeHomeFragment(), animationType = AnimationType.FADE_IN_FADE_OUT)
        }
        showNotificationCount(context, binding.txtNotificationCount, binding.txtArcadeCount)

        juiceActivityViewModel.observeGroupChatStatus().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // The channel chosen earlier is selected again while it is still in the list,
                // otherwise the first one. For example, with a remembered id of "b" and channels a
                // and b, b is selected; if b is gone, a is. An empty list selects nothing.
                Status.Success -> resource.data?.let { channels ->
                    channelAdapter.refreshAdapter(channels)
                    (channels.firstOrNull { it.groupId == juiceActivityViewModel.selectedChannelId }
                        ?: channels.firstOrNull())?.let { selectChannel(it) }
                }
                Status.Error -> Toast.makeText(requireContext(), resource.message, Toast.LENGTH_LONG).show()
                else -> {}
            }
        }
        // The loader is hidden on every emission and shown again on Loading; the host activity
        // must be a BaseActivity for these casts.
        juiceActivityViewModel.observeChannelStatus().observe(viewLifecycleOwner) { resource ->
            (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (resource.status) {
                Status.Loading -> (requireActivity() as BaseActivity).showDotsLoadersDialog()
                Status.Success -> resource.data?.let { showChat(it) }
                // The banned dialog appears only when the message equals this text exactly,
                // trailing space included; any other error is shown as a toast.
                Status.Error -> if (resource.message == "You are banned from a group ") {
                    requireActivity().showBannedUserErrorDialog()
                } else {
                    Toast.makeText(requireContext(), resource.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
        // Sent last, after both observers are registered.
        juiceActivityViewModel.getChatGroupsFromServer(requireActivity().getToken())
    }

    private fun selectChannel(channel: GroupChat) {
        // Reselecting the channel already shown is skipped, but only while a chat fragment is in
        // the container. With an empty container the same channel is fetched again, which is how
        // the first open shows its chat.
        if (juiceActivityViewModel.selectedChannelId == channel.groupId && childFragmentManager.findFragmentById(R.id.container) != null) return
        // Stored before the fetch so the next channel list result can pick this channel again.
        juiceActivityViewModel.selectedChannelId = channel.groupId
        binding.txtChannelName.text = channel.grpName
        juiceActivityViewModel.fetchGroup(channel.groupId, requireContext())
    }

    private fun showChat(group: Group) {
        val bundle = Bundle()
        bundle.putString("guid", group.guid)
        bundle.putString("name", group.name)
        // The chat fragment gets the group's guid and name, with type "group".
        bundle.putString("type", "group")
        val chatScreenFragment = ChatScreenFragment()
        chatScreenFragment.arguments = bundle
        // replace keeps a single chat in the container, and without addToBackStack the back button
        // does not return to the previous channel.
        childFragmentManager.beginTransaction().replace(R.id.container, chatScreenFragment).commit()
    }
}
