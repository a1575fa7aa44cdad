/*
 * Shows the signed-in user's one-to-one CometChat conversations in a searchable, paged list, and
 * from each row opens a chat screen or blocks or unblocks that user. onViewCreated builds the
 * adapter and wires the search field to the adapter's filter and the bottom of the list to
 * fetching the next page. Each onResume starts paging again from the first page and registers
 * message and user listeners under one id, and onPause removes them. Incoming messages, receipts
 * and presence changes are pushed into the adapter. An activity-scoped view model triggers full
 * reloads and redraws when chat moderators change.
 */
package com.prinono.fruitlabapp.view.juice.directMsg

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.ConversationsRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.helpers.CometChatHelper
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.Conversation
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.MediaMessage
import com.cometchat.pro.models.MessageReceipt
import com.cometchat.pro.models.TextMessage
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.DirectMessagesAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentDirectMsgTabBinding
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.showDirectMessagesListOption
import com.prinono.fruitlabapp.view.juice.ChatScreenFragment
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel
import com.google.android.material.snackbar.Snackbar
import java.util.HashMap

class DirectMsgTabFragment : Fragment(R.layout.fragment_direct_msg_tab) {
    private lateinit var binding: FragmentDirectMsgTabBinding

    /**
     * Assigned only inside onViewCreated, so every later use depends on that having run with a
     * non-null context.
     */
    lateinit var directMessagesAdapter: DirectMessagesAdapter

    /**
     * The same request object is reused so each fetchNext returns the following page; null means
     * the next makeConversationList builds a new request and starts from page one.
     */
    private var conversationsRequest: ConversationsRequest? = null
    /**
     * Listeners are added and removed by this key, so the add and remove calls must use the same
     * string.
     */
    private val listenerId = "DirectMsgTabFragment"
    /**
     * Handed to the adapter when it is built, and scanned by the presence listener to copy user
     * statuses.
     */
    private var conversations: List<Conversation> = mutableListOf()
    /**
     * Scoped to the activity, so the moderator and refresh state is shared with the activity and
     * its other fragments; lazy so requireActivity runs only after attach.
     */
    private val directMessageActivityViewModel by lazy {
        ViewModelProvider(requireActivity())
                .get(DirectMessageActivityViewModel::class.java)
    }

    /**
     * Glide requests made through this manager follow this fragment's lifecycle.
     */
    private val reqManager by lazy { GlideApp.with(this) }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDirectMsgTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            directMessagesAdapter = DirectMessagesAdapter(it, reqManager, conversations
                    , directMessageActivityViewModel,
                    { sendDM(it) },
                    { conversation ->
                        val user = conversation.conversationWith as User
                        requireActivity().showDirectMessagesListOption(user.isBlockedByMe,
                                {
                                    // The flag is read when the option is tapped, so a block or
                                    // unblock that has just finished flips which action runs next
                                    // time.
                                    if (user.isBlockedByMe)
                                        unblockUser(user)
                                    else
                                        blockUser(user)
                                }
                                , { sendDM(conversation) })
                    })
        }


        binding.rvConversations.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, rows change without animation when the adapter updates them.
        binding.rvConversations.itemAnimator = null
        binding.rvConversations.adapter = directMessagesAdapter

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {
                // Every edit reruns the filter with the whole text. The clear button shows only
                // while text exists: typing "a" shows it, and deleting it hides it again.
                directMessagesAdapter.filter.filter(p0.toString())
                if (p0.isNotEmpty())
                    binding.clearSearch.visibility = View.VISIBLE
                else binding.clearSearch.visibility = View.GONE
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })

        binding.editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key hides the keyboard and reruns the filter; returning true consumes
                // the action, while any other action returns false and keeps its default handling.
                hideKeyboard(this)
                directMessagesAdapter.filter.filter(binding.editSearch.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.clearSearch.setOnClickListener {
            // Clearing fires afterTextChanged with empty text, which resets the filter and hides
            // this button.
            binding.editSearch.text?.clear()
        }

        // Load the next page of conversations once the list can't scroll further down
        binding.rvConversations.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(1) is false at the bottom, or when the list is shorter than
                // the screen, so each scroll-state change there fetches another page.
                if (!recyclerView.canScrollVertically(1)) {
                    makeConversationList()
                }
            }
        })

        observeRefreshConversationsStatus()
        observeChatModeratorsStatus()
    }

    override fun onResume() {
        super.onResume()
        directMessageActivityViewModel.getChatModeratorsFromServer(getToken(requireActivity()))
        // Dropping the request makes makeConversationList treat the next fetch as a first page.
        conversationsRequest = null
        makeConversationList()
        addConversationListener()
        addUserListener()
    }

    override fun onPause() {
        super.onPause()
        // Without this, message and presence callbacks would keep arriving while the fragment is
        // paused; onResume adds them again.
        removeConversationListener()
    }


    private fun observeChatModeratorsStatus() {
        directMessageActivityViewModel.observeChatModeratorsStatus()
                .observe(viewLifecycleOwner, Observer {
                    // All rows are redrawn because the adapter holds the same view model and can
                    // read the new moderator state.
                    directMessagesAdapter.notifyDataSetChanged()
                })
    }

    /**
     * Passes the user's uid, avatar, status and name, with type "user", as arguments to a new
     * ChatScreenFragment. The host activity must implement FragmentCallback, or the cast throws.
     */
    internal fun sendDM(conversation: Conversation) {
        val user = conversation.conversationWith as User
        val bundle = Bundle()
        bundle.putString("uid", user.uid)
        bundle.putString("avatar", user.avatar)
        bundle.putString("status", user.status)
        bundle.putString("name", user.name)
        bundle.putString("type", "user")
        hideKeyboard(this)
        val fragment = ChatScreenFragment()
        fragment.arguments = bundle
        requireActivity().run {
            (this as FragmentCallback).addFragment(fragment)
        }
    }

    internal fun unblockUser(user: User) {
        val uidsToUnblock: MutableList<String> = ArrayList()
        uidsToUnblock.add(user.uid)

        // The call takes a list of uids; here it holds one. The isAdded checks in both callbacks
        // matter because the reply can arrive after the fragment has left its activity, when
        // resources and binding are not usable.
        CometChat.unblockUsers(uidsToUnblock, object : CometChat.CallbackListener<HashMap<String, String>>() {
            override fun onSuccess(unblockedUsers: HashMap<String, String>) {
                if (isAdded) {
                    // The flag is changed on the same User object the row shows, so the redraw
                    // below reflects it without refetching.
                    user.isBlockedByMe = false
                    Snackbar.make(binding.rvConversations,
                            String.format(resources.getString(R.string.user_unblocked), user.name
                                    .toString()), Snackbar.LENGTH_SHORT).show()
                    directMessagesAdapter.notifyDataSetChanged()
                }
            }

            override fun onError(e: CometChatException) {
                if (isAdded)
                    Snackbar.make(binding.rvConversations, resources.getString(R.string.unblock_user_error),
                            Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    internal fun blockUser(user: User) {
        val usersToBlock: MutableList<String> = ArrayList()
        usersToBlock.add(user.uid)

        CometChat.blockUsers(usersToBlock, object : CometChat.CallbackListener<HashMap<String, String>>() {
            override fun onSuccess(blockedUsers: HashMap<String, String>) {
                if (isAdded) {
                    // As with unblocking, the shown User is changed in place and then every row is
                    // redrawn.
                    user.isBlockedByMe = true
                    Snackbar.make(binding.rvConversations,
                            String.format(resources.getString(R.string.user_is_blocked), user.name
                                    .toString())
                            , Snackbar.LENGTH_SHORT).show()
                    directMessagesAdapter.notifyDataSetChanged()
                }
            }

            override fun onError(e: CometChatException) {
                if (isAdded)
                    Snackbar.make(binding.rvConversations, String.format(resources.getString(R.string.block_user_error)),
                            Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    private fun makeConversationList() {
        // True only when this call builds a new request, so the adapter can tell the first page
        // from later ones.
        var firstRequest = false
        if (conversationsRequest == null) {
            firstRequest = true
            conversationsRequest = ConversationsRequest.ConversationsRequestBuilder().setConversationType("user")
                    .build()
        }

        conversationsRequest?.fetchNext(object : CometChat.CallbackListener<List<Conversation?>?>() {
            override fun onSuccess(p0: List<Conversation?>?) {
                // An empty later page changes nothing, so paging past the end leaves the list as it is.
                if (isAdded && (firstRequest || p0!!.isNotEmpty()))
                    // filterIsInstance drops null entries. The type filter repeats the request's
                    // "user" setting on the results.
                    p0.orEmpty().filterIsInstance<Conversation>().let { conversations ->
                        directMessagesAdapter.updateList(conversations.filter { it.conversationType == "user" }, firstRequest)
                    }
            }

            override fun onError(p0: CometChatException?) {
                // Showing a toast needs a context, so the message is skipped when the fragment has
                // no activity.
                if (activity != null) {
                    Toast.makeText(requireContext(), "Unable to load ", Toast.LENGTH_LONG).show()
                }
            }

        })
    }

    private fun addConversationListener() {
        // New, edited and deleted messages rebuild their conversation row; delivery and read
        // receipts only update ticks.
        CometChat.addMessageListener(listenerId, object : CometChat.MessageListener() {
            override fun onTextMessageReceived(textMessage: TextMessage) {
                refreshConversation(textMessage)
            }

            override fun onMediaMessageReceived(mediaMessage: MediaMessage) {
                refreshConversation(mediaMessage)
            }

            override fun onCustomMessageReceived(customMessage: CustomMessage) {
                refreshConversation(customMessage)
            }

            override fun onMessagesDelivered(messageReceipt: MessageReceipt) {
                setReceipts(messageReceipt)
            }

            override fun onMessagesRead(messageReceipt: MessageReceipt) {
                setReceipts(messageReceipt)
            }

            override fun onMessageEdited(textMessage: BaseMessage) {
                refreshConversation(textMessage)
            }

            override fun onMessageDeleted(textMessage: BaseMessage) {
                refreshConversation(textMessage)
            }

        })
    }

    private fun addUserListener() {
        CometChat.addUserListener(listenerId, object : CometChat.UserListener() {
            override fun onUserOnline(user: User) {
                if (isAdded) {
                    conversations.forEach {
                        // Statuses are copied onto every conversation whose user uid matches the
                        // user whose presence changed.
                        with(it.conversationWith as User) {
                            if (this.uid == user.uid) this.status = user.status
                        }
                    }
                    directMessagesAdapter.notifyDataSetChanged()
                }
            }

            override fun onUserOffline(user: User) {
                if (isAdded) {
                    conversations.forEach {
                        with(it.conversationWith as User) {
                            if (this.uid == user.uid) this.status = user.status
                        }
                    }
                    directMessagesAdapter.notifyDataSetChanged()
                }
            }
        })

    }

    fun setReceipts(messageReceipt: MessageReceipt) {
        // Receipts for group receivers are ignored, and any receipt type other than "delivered" is
        // treated as a read receipt.
        if (isAdded && messageReceipt.receivertype == "user") {
            if (messageReceipt.receiptType == "delivered") directMessagesAdapter.setDeliveredReceipts(messageReceipt)
            else directMessagesAdapter.setReadReceipts(messageReceipt)
        }
    }

    fun refreshConversation(message: BaseMessage) {
        if (isAdded) {
            // The conversation is derived from the message itself, so group messages are skipped
            // and user rows get the message as their new content.
            val conversation = CometChatHelper.getConversationFromMessage(message)
            if (conversation.conversationType == "user") directMessagesAdapter.update(conversation)
        }
    }

    private fun observeRefreshConversationsStatus() {
        directMessageActivityViewModel.observeRefreshConversationsStatus()
                .observe(viewLifecycleOwner, Observer {
                    // Only true triggers a reload, which starts again from page one; false values
                    // are ignored.
                    if (it) {
                        conversationsRequest = null
                        makeConversationList()
                    }
                })
    }

    private fun removeConversationListener() {
        // All three listener kinds are removed under the shared key.
        CometChat.removeMessageListener(listenerId)
        CometChat.removeGroupListener(listenerId)
        CometChat.removeUserListener(listenerId)
    }


}
