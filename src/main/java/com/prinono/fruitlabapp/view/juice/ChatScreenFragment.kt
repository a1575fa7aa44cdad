/*
 * Runs one CometChat conversation screen, either a direct chat with one user or a group chat,
 * chosen by the "type" argument that onCreate reads. onResume builds a paged history request,
 * registers message, user and group listeners under one listener ID, and loads the peer or the
 * group members; onPause removes those listeners, so the two calls must stay paired. Incoming
 * messages, sends, edits and deletions all go to a single ChatMessageAdapter, which is rebuilt
 * from the newest page on each resume. A sticker and GIF panel, an @-mention member list and
 * gallery image upload share the bottom input area with the keyboard, and flags plus 180 ms timers
 * coordinate them.
 */
package com.prinono.fruitlabapp.view.juice

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.Scroller
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.GroupMembersRequest
import com.cometchat.pro.core.MessagesRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Action
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.Group
import com.cometchat.pro.models.GroupMember
import com.cometchat.pro.models.MediaMessage
import com.cometchat.pro.models.MessageReceipt
import com.cometchat.pro.models.TextMessage
import com.cometchat.pro.models.TypingIndicator
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ChatMessageAdapter
import com.prinono.fruitlabapp.adapter.GIFsAdapter
import com.prinono.fruitlabapp.adapter.GroupMemberAdapter
import com.prinono.fruitlabapp.adapter.StickersAdapter
import com.prinono.fruitlabapp.adapter.StickersCategoriesAdapter
import com.prinono.fruitlabapp.constants.StringContract.RequestCode
import com.prinono.fruitlabapp.databinding.FragmentChatScreenBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.comments.StickersCategory
import com.prinono.fruitlabapp.model.juice.Sticker
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.MediaUtils
import com.prinono.fruitlabapp.utility.Navigation
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.getJuiceSoundSetting
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.showBannedUserErrorDialog
import com.prinono.fruitlabapp.utility.showKeyboard
import com.prinono.fruitlabapp.utility.showOtherUserMessageOption
import com.prinono.fruitlabapp.utility.showSelfMessageOption
import com.prinono.fruitlabapp.utility.stripHtml
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.juice.directMsg.DirectMsgActivity
import com.prinono.fruitlabapp.viewModel.ChatFragmentViewModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * Handles its own view clicks through onClick, which dispatches on the clicked view's ID.
 */
class ChatScreenFragment : Fragment(), View.OnClickListener {

    //region Variable

    private val chatFragmentViewModel by lazy {
        // Scoped to this fragment through ViewModelProvider(this) and created lazily on first use,
        // so its LiveData and moderator list live as long as the fragment does.
        ViewModelProvider(this).get(ChatFragmentViewModel::class.java)
    }

    /**
     * Set in onCreateView. It is internal rather than private, so other code in the module can
     * reach the views.
     */
    internal lateinit var binding: FragmentChatScreenBinding

    /**
     * Stays null until the first history page arrives. onResume resets it to null so that the next
     * fetch builds a fresh adapter instead of updating the old one. sendMessage, sendMediaMessage
     * and setMessage all check it before adding rows.
     */
    private var messageAdapter: ChatMessageAdapter? = null

    private var groupMemberAdapter: GroupMemberAdapter? = null
    private var stickersAdapter: StickersAdapter? = null
    private var gifsAdapter: GIFsAdapter? = null
    private var stickersCategoriesAdapter: StickersCategoriesAdapter? = null

    /**
     * A single key for the message, user and group listeners. onPause removes all three by this
     * key.
     */
    private val listenerID = "ChatScreenFragment"

    /**
     * The peer fetched by getUser. getUser only runs when type is "user", so in group chats this
     * stays null and the long-press actions fall back to the message sender.
     */
    private var user: User? = null
    /**
     * The app-level account. Its userid is written into the metadata of every text, sticker and
     * GIF message sent from this screen.
     */
    private var prinonoUser: com.prinono.fruitlabapp.model.User? = null

    /**
     * True from choosing Edit in the long-press menu until the message is sent or the edit bar is
     * closed. While it is set, the send button edits baseMessage instead of sending a new message.
     */
    internal var isEdit: Boolean = false

    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Built once per resume in fetchMessage and reused, so each fetchPrevious call continues from
     * where the last page ended. onResume nulls it to restart from the newest messages.
     */
    private var messagesRequest: MessagesRequest? = null
    private var isInProgress: Boolean = false
    /**
     * Shared by endTypingTimer. Each text change queues another task on it, so several end-typing
     * signals can be pending at once.
     */
    private var timer = Timer()
    private var isKeyboardVisible: Boolean = false

    /**
     * Holds the peer uid for direct chats, or the group guid when type is "group". It is empty if
     * the argument is missing.
     */
    private var id = ""
    private var name: String? = ""
    private var avatarUrl: String? = null
    private var type: String? = null
    private var status: String? = ""
    /**
     * Length of the text typed after the last '@', set by showMemberList.
     */
    private var queryLength = 0

    /**
     * Set after an empty page so that scrolling to the top stops requesting more. onResume clears
     * it.
     */
    private var isNoMoreMessages = false

    /**
     * Page size for message history requests.
     */
    private val limit = 100
    /**
     * Only used when a message arrives before any adapter exists. setMessage appends to it and
     * builds the adapter from it.
     */
    private val messageList = mutableListOf<BaseMessage>()
    /**
     * The message that was last long-pressed. editMessage acts on it when the edit is sent.
     */
    private var baseMessage: BaseMessage? = null
    /**
     * Read from CometChat once, on first access, and then cached by lazy.
     */
    private val loggedInUser: User? by lazy {
        CometChat.getLoggedInUser()
    }

    /**
     * Position of the last '@' in the input, or -1 if there is none. showMemberList sets it, and
     * the member-click handler uses it to cut the text.
     */
    private var indexOfAT: Int = -1
    private var isBlockedByMe: Boolean = false
    private val reqManager by lazy { GlideApp.with(this) }
    /**
     * Set while the sticker button is opening the panel. It makes the global layout listener
     * ignore the keyboard change that follows instead of closing the panel.
     */
    private var isStickerVisibleByClick = false

    /**
     * Turned on when the sticker button opens the panel. The back-press callback then closes the
     * panel rather than leaving the screen.
     */
    private var shouldInterceptBackPress = false
    private var isSmartReplyClicked = false
    //endregion

    //region Adapter Access
    fun getMessageAdapter() = messageAdapter

    /**
     * Replaces the stored reference only. It does not attach the adapter to the RecyclerView.
     */
    fun setMessageAdapter(messageAdapter: ChatMessageAdapter?) {
        this.messageAdapter = messageAdapter
    }

    fun getGroupMemberAdapter() = groupMemberAdapter

    /**
     * Replaces the stored reference only. The RecyclerView keeps whatever adapter it already has.
     */
    fun setGroupMemberAdapter(groupMemberAdapter: GroupMemberAdapter?) {
        this.groupMemberAdapter = groupMemberAdapter
    }
    //endregion

    //region Override Function

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments must be read here, before onViewCreated and onResume, because both rely on
        // type and id.
        handleArguments()

        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While the button-opened panel is showing, back closes it, restores the sticker
                // icon and hides the keyboard instead of navigating away.
                if (shouldInterceptBackPress && binding.llStickers.visibility == View.VISIBLE) {
                    shouldInterceptBackPress = false
                    hideSendMsgViewFewMSec()
                    isStickerVisibleByClick = false
                    binding.llStickers.visibility = View.GONE
                    binding.imgStickers.setImageResource(R.drawable.sticker)
                    hideKeyboard()
                } else {
                    // Disabling the callback first lets the activity's back dispatch pass over it;
                    // otherwise onBackPressed would call straight back into it. Nothing in this
                    // class enables it again, so later back presses are not intercepted.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentChatScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prinonoUser = getUser(requireActivity())

        // Kept in a field because the scroll listener and the paging check both query its visible
        // positions.
        linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        binding.rvMessageList.layoutManager = linearLayoutManager
        binding.rvGrpMember.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Stickers fill 4 rows that scroll horizontally. GIFs fill 2 columns that scroll
        // vertically.
        binding.rvStickers.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.HORIZONTAL, false)
        binding.rvGIFs.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        binding.rvMessageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Paging trigger: reaching the top row loads the next older page. isInProgress
                // blocks repeat requests while one is outstanding, and the fetch's reply, success
                // or error, clears it. isNoMoreMessages stops paging after an empty page.
                if (!isNoMoreMessages && !isInProgress) {
                    val firstVisibleMessagePosition = linearLayoutManager?.findFirstVisibleItemPosition()
                    if (firstVisibleMessagePosition == 0) {
                        isInProgress = true
                        fetchMessage()
                    }
                }


                // Only when scrolling down: once the last row is on screen, the jump-to-latest
                // button is hidden. Example: 8 visible children starting at position 42 of 50
                // items gives 8 + 42 >= 50, so the button hides.
                if (dy > 0) {
                    val visibleItemCount: Int = linearLayoutManager?.childCount ?: 0
                    val totalItemCount: Int = linearLayoutManager?.itemCount ?: 0
                    val pastVisibleItem: Int = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0

                    if (visibleItemCount + pastVisibleItem >= totalItemCount) binding.clLatest.visibility = View.GONE

                }
            }

        })

        setEditMsgListener(binding.editMsg)
        binding.btnSendMsg.setOnClickListener(this)
        binding.btnImageUpload.setOnClickListener(this)
        binding.imgBtnBack.setOnClickListener(this)
        binding.imgEditClose.setOnClickListener(this)
        binding.btnUnblockUser.setOnClickListener(this)
        binding.clLatest.setOnClickListener(this)
        binding.imgStickers.setOnClickListener(this)

        // Infers whether the keyboard is showing from the window's visible frame on every layout
        // pass.
        view.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                val screenHeight = view.rootView.height
                // Height hidden below the visible frame. Example: a root of 2400 px with a visible
                // frame from 0 to 1500 gives 900, which is above the 500 threshold, so the
                // keyboard counts as shown.
                val keyboardHeight = screenHeight - (rect.bottom - rect.top)
                if (keyboardHeight > 500) {

                    // Check if isStickerVisibleByClick is true and the keyboard is currently visible
                    if (isStickerVisibleByClick && isKeyboardVisible) {
                        // Ignore the change in keyboard visibility
                        isStickerVisibleByClick = false
                        return
                    }
                    // The keyboard and the sticker panel do not share the space, so a keyboard
                    // appearing closes the panel and resets its icon.
                    if (binding.llStickers.visibility == View.VISIBLE) {
                        hideSendMsgViewFewMSec()
                        binding.llStickers.visibility = View.GONE
                        binding.imgStickers.setImageResource(R.drawable.sticker)
                    }

                    // The keyboard is visible
                    isKeyboardVisible = true
                } else {
                    // The keyboard is not visible
                    isKeyboardVisible = false
                }
            }
        })

        // A Scroller plus a vertical scroll bar let a multi-line input scroll inside its own
        // bounds.
        binding.editMsg.setScroller(Scroller(requireActivity()))
        binding.editMsg.isVerticalScrollBarEnabled = true

        // The name and status header only shows in direct chats. The status text is only written
        // when the argument says "online"; otherwise the layout's own text stays.
        if (type == "user") {
            binding.header.visibility = View.VISIBLE
            binding.txtUserName.text = name
            if (status == "online") {
                binding.txtStatus.text = String.format("($status)")
                binding.txtStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            }
        } else {
            binding.header.visibility = View.GONE
        }

        // Stays disabled until the text watcher sees non-empty input.
        binding.btnSendMsg.isEnabled = false

        // Starts the sticker chain. The categories response loads the first category's stickers,
        // and that response fills either the sticker grid or the GIF grid.
        chatFragmentViewModel.getStickersCategories()
        observeChatModeratorsStatus()
        observeBannedMessageStatus()
        observeStickersResponse()
        observeStickersCategoriesResponse()
    }

    private fun observeChatModeratorsStatus() {

        // Every emission redraws the whole message list, whatever its status.
        chatFragmentViewModel.observeChatModeratorsStatus().observe(viewLifecycleOwner) {
            if (isAdded) {
                messageAdapter?.notifyDataSetChanged()
                when (it.status) {
                    Status.Error -> {
                        // Matches the exact error text, including its trailing space. Any other
                        // error is ignored.
                        if (it.message == "You are banned from a group ") {
                            activity?.showBannedUserErrorDialog()
                        }

                    }
                    else -> {}
                }
            }

        }

    }

    private fun observeStickersResponse() {

        chatFragmentViewModel.observeStickersResponse().observe(viewLifecycleOwner) {
            if (isAdded) {
                when (it.status) {
                    Status.Success -> {
                        // The first sticker's category decides the whole response. "GIFs", in any
                        // letter case, goes to the GIF grid; anything else goes to the sticker
                        // grid.
                        if (!it.data?.stickers.isNullOrEmpty() && it.data?.stickers?.get(0)?.category.equals("GIFs", true)) {
                            initGIFsAdapter(it.data?.stickers?.toMutableList())
                        } else {
                            it.data?.stickers?.let { it1 ->
                                initStickerAdapter(it1.toMutableList())
                            }
                        }
                    }

                    else -> {}
                }
            }

        }

    }

    private fun observeStickersCategoriesResponse() {
        chatFragmentViewModel.observeStickersCategoriesResponse().observe(viewLifecycleOwner) {
            if (isAdded) {
                when (it.status) {
                    Status.Success -> {
                        // initStickerCategoryAdapter calls requireContext, which throws when the
                        // fragment is detached, so attachment is checked again here.
                        if (isAdded && activity != null) {
                            initStickerCategoryAdapter(it.data?.stickersCategories)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Dropping the adapter and the request makes the next fetch rebuild the list from the
        // newest page. Messages that arrived while the listeners were removed in onPause come back
        // this way.
        messageAdapter = null
        messagesRequest = null
        isNoMoreMessages = false
        fetchMessage()
        // These registrations are undone in onPause under the same listenerID.
        addMessageListener()
        addGroupListener()
        // Asks the view model for chat moderators using the stored token. onMessageLongClick later
        // checks chatModeratorList to decide whether to offer banning.
        chatFragmentViewModel.getChatModeratorsFromServer(requireActivity().getToken())

        type?.let {
            if (it == "user") {
                addUserListener()
                // Launched on viewModelScope, so it is tied to the view model rather than to this
                // fragment's view. The CometChat replies arrive through callbacks, which check
                // activity or isAdded before touching views.
                chatFragmentViewModel.viewModelScope.launch(Dispatchers.IO) {
                    getUser()
                }
            } else {
                chatFragmentViewModel.viewModelScope.launch(Dispatchers.IO) {
                    getMember()
                }
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registrations in onResume, so no listener callbacks are delivered while
        // the screen is paused.
        CometChat.removeMessageListener(listenerID)
        CometChat.removeUserListener(listenerID)
        CometChat.removeGroupListener(listenerID)
    }

    //endregion

    //region Function

    private fun handleArguments() {
        // Direct chats identify the peer by the "uid" argument. A missing value leaves id empty.
        id = requireArguments().getString("uid") ?: ""
        avatarUrl = requireArguments().getString("avatar")
        status = requireArguments().getString("status")
        name = requireArguments().getString("name")
        type = requireArguments().getString("type")
        // For groups, the "guid" argument replaces id, so every later request, receipt and message
        // uses the group ID.
        if (type != null && type == "group") {
            id = requireArguments().getString("guid") ?: ""
        }
    }

    private fun initMessageAdapter(messageList: List<BaseMessage>) {

        // The first call creates and attaches the adapter with a copy of the list and jumps to the
        // newest row. Later calls, such as older pages loaded by scrolling up, hand the list to
        // updateList.
        if (messageAdapter == null) {
            binding.rvMessageList.itemAnimator = null
            if (context != null) {
                messageAdapter = ChatMessageAdapter(
                    requireContext(), messageList.toMutableList(), chatFragmentViewModel
                ) { baseMessage, editable, canCopy, userType ->
                    onMessageLongClick(
                        baseMessage,
                        editable,
                        canCopy,
                        userType
                    )
                }
                binding.rvMessageList.adapter = messageAdapter
                scrollToBottom()
                messageAdapter?.notifyDataSetChanged()
            }

        } else {
            messageAdapter?.updateList(messageList)
        }
    }

    private fun initGrpMemberAdapter(groupMembers: MutableList<GroupMember>?) {
        try {
            // The adapter is built only once, and only from a non-null list. Later calls pass new
            // members to refreshAdapter.
            if (groupMemberAdapter == null && groupMembers != null) {
                binding.rvGrpMember.itemAnimator = null
                if (context != null) {
                    groupMemberAdapter = GroupMemberAdapter(
                        requireContext(), groupMembers, chatFragmentViewModel
                    ) { memberName ->
                        if (binding.editMsg.text.toString().length > indexOfAT) {
                            // Replaces the partial mention typed after the last '@' with the
                            // picked name plus a space. Example: "hi @jo" with indexOfAT 3 keeps
                            // "hi @" and becomes "hi @john ".
                            binding.editMsg.let {
                                val builder = it.text.subSequence(0, indexOfAT + 1)
                                it.text.clear();
                                it.text.append(builder)
                                it.text.append(memberName);
                                it.text.append(" ");
                            }
                        }
                        binding.rvGrpMember.visibility = View.GONE
                    }
                    binding.rvGrpMember.adapter = groupMemberAdapter
                    groupMemberAdapter?.notifyDataSetChanged()
                }
            } else {
                groupMembers?.let { groupMemberAdapter?.refreshAdapter(it) }
            }
        } catch (ex: java.lang.IllegalStateException) {
            Timber.e(ex)
        }

    }

    private fun initStickerAdapter(stickers: MutableList<Sticker>) {
        binding.rvStickers.visibility = View.VISIBLE
        binding.rvGIFs.visibility = View.GONE

        if (context != null) {
            stickersAdapter = StickersAdapter(requireContext(), stickers) {
                // Sticker metadata flags the message with "isSticker" and carries the app user ID.
                // The tapped sticker's value is sent as the message text.
                val jsonObject = JSONObject("{\"isSticker\":\"is-sticker\",\"userid\":\"${prinonoUser?.userid}\"}")
                if (it != null) {
                    sendMessage(it, jsonObject)
                }
                // The panel closes after any tap, even when the tapped item is null and nothing is
                // sent.
                binding.llStickers.visibility = View.GONE
                binding.imgStickers.setImageResource(R.drawable.sticker)
            }
            binding.rvStickers.adapter = stickersAdapter
            stickersAdapter?.notifyDataSetChanged()
        }
    }

    private fun initGIFsAdapter(stickers: MutableList<Sticker>?) {
        if (stickers == null) {
            return
        }
        binding.rvStickers.visibility = View.GONE
        binding.rvGIFs.visibility = View.VISIBLE

        // Takes the fragment-scoped Glide request manager rather than a context. Taps send the GIF
        // as a sticker message with the same metadata as stickers.
        gifsAdapter = GIFsAdapter(reqManager, stickers) {
            val jsonObject = JSONObject("{\"isSticker\":\"is-sticker\",\"userid\":\"${prinonoUser?.userid}\"}")
            if (it != null) {
                sendMessage(it, jsonObject)
            }
            binding.llStickers.visibility = View.GONE
            binding.imgStickers.setImageResource(R.drawable.sticker)
        }
        binding.rvGIFs.adapter = gifsAdapter
        gifsAdapter?.notifyDataSetChanged()
    }

    private fun initStickerCategoryAdapter(stickersCategories: List<StickersCategory>?) {
        if (stickersCategories == null) {
            return
        }
        if (stickersCategories.isNotEmpty()) {
            // Loads the first category at once so the grid is filled without a tap. A missing
            // categoryId is passed on as "".
            chatFragmentViewModel.getStickers(stickersCategories[0]?.categoryId ?: "")
        }

        stickersCategoriesAdapter = StickersCategoriesAdapter(
            requireContext(), stickersCategories
        ) {
            chatFragmentViewModel.getStickers(it?.categoryId ?: "")
        }
        binding.rvStickersCategories.adapter = stickersCategoriesAdapter
        stickersCategoriesAdapter?.notifyDataSetChanged()
    }

    private fun onMessageLongClick(baseMessage: BaseMessage?, editable: Boolean, canCopy: Boolean, userType: String) {
        this.baseMessage = baseMessage
        // For the user's own messages, text messages offer edit, delete and copy as the adapter's
        // flags allow.
        if (baseMessage?.sender?.uid == CometChat.getLoggedInUser().uid) {
            if (baseMessage?.type == "text") {
                requireActivity().showSelfMessageOption(
                    editable,
                    canCopy,
                    onEdit = {
                        isEdit = true
                        binding.editMessageLayout.visibility = View.VISIBLE
                        binding.editMsg.requestFocus()
                        binding.editMsg.setText((baseMessage as TextMessage).text)
                        binding.editMsg.setSelection(binding.editMsg.text.length ?: 0)
                        showKeyboard()
                    },
                    onRemove = { deleteMessage(baseMessage) },
                    onCopy = {
                        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = android.content.ClipData.newPlainText("", (baseMessage as TextMessage).text)
                        clipboard.setPrimaryClip(clip)
                    },
                )
            } else {
                // Own messages that are not text only offer delete, because edit and copy are
                // forced off.
                requireActivity().showSelfMessageOption(
                    false,
                    false,
                    onRemove = { baseMessage?.let { deleteMessage(it) } },
                )
            }

        } else if (type == "group") {
            if (baseMessage?.sender?.uid != CometChat.getLoggedInUser().uid) {
                // Staff roles of the sender can't be banned
                val isRegularUser: Boolean = when (userType) {
                    "Master" -> false
                    "Moderator" -> false
                    "Staff" -> false
                    "Partner" -> false
                    else -> true
                }
                // The logged-in user counts as staff when the first moderator entry whose
                // lowercased userId equals their uid has type Master, Moderator or Staff. Partner,
                // or no matching entry, gives false. The uid side is not lowercased.
                val isAdminOrModerator = chatFragmentViewModel.chatModeratorList.filter {
                    it?.userId?.lowercase() == loggedInUser?.uid
                }.let {
                    if (it.isNotEmpty()) {
                        when (it[0]?.type) {
                            "Master" -> true
                            "Moderator" -> true
                            "Staff" -> true
                            else -> false
                        }
                    } else {
                        false
                    }
                }
                // user is never set in group chats, because getUser only runs for "user", so this
                // resolves to the message's sender.
                val senderUser = this@ChatScreenFragment.user ?: baseMessage?.sender
                // The blocked flag reads as (user flag ?: sender flag) == true, because elvis
                // binds tighter than ==. Ban is offered only when staff long-press a regular
                // user's message, and it goes through the view model's server call. Profile links
                // prefer the "userid" entry of the sender's metadata over the uid. Remove goes
                // through deleteOtherUserMessage, not CometChat.deleteMessage.
                requireActivity().showOtherUserMessageOption(
                    isUserBlockedByMe = this@ChatScreenFragment.user?.isBlockedByMe ?: senderUser?.isBlockedByMe == true,
                    canCopy = canCopy,
                    canBanMember = isRegularUser && isAdminOrModerator,
                    onBlock = {
                        if (senderUser?.isBlockedByMe == true) {
                            unblockUser(senderUser)
                        } else {
                            blockUser(senderUser)
                        }
                    },
                    onSendDm = {
                        val intent = Intent(context, DirectMsgActivity::class.java)
                        intent.putExtra("uid", senderUser?.uid)
                        intent.putExtra("avatar", senderUser?.avatar)
                        intent.putExtra("status", senderUser?.status)
                        intent.putExtra(
                            "name", senderUser?.name
                        )
                        intent.putExtra("type", "user")
                        startActivity(intent)
                    },
                    onViewProfile = {
                        val metadata = senderUser?.metadata
                        val playerUid =
                            if (metadata != null && metadata.has("userid")) metadata.getString("userid") else senderUser?.uid
                        val intent = Intent(activity, HomePageActivity::class.java)
                        intent.putExtra(
                            "navigation", Navigation.Player
                        )
                        intent.putExtra(
                            "uid", playerUid
                        )
                        startActivity(intent)
                    },
                    onBan = {
                        chatFragmentViewModel.blockUserFromJuice(
                            requireActivity().getToken(), senderUser?.uid ?: "", senderUser?.name ?: ""
                        )
                    },
                    onCopy = {
                        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = android.content.ClipData.newPlainText("label", (baseMessage as TextMessage).text)
                        clipboard.setPrimaryClip(clip)

                    },
                    onRemove = { baseMessage?.let { deleteOtherUserMessage(it) } })
            }
        } else {
            if (baseMessage?.sender?.uid != CometChat.getLoggedInUser().uid) {
                // In a direct chat, every action works on the fetched peer user rather than on the
                // message sender. Remove uses deleteMessage.
                requireActivity().showOtherUserMessageOption(
                    isUserBlockedByMe = this@ChatScreenFragment.user?.isBlockedByMe ?: false,
                    canCopy = canCopy,
                    onBlock = {
                        if (user?.isBlockedByMe == true) {
                            unblockUser(user)
                        } else {
                            blockUser(user)
                        }
                    },
                    onViewProfile = {
                        val metadata = user?.metadata
                        val playerUid =
                            if (metadata != null && metadata.has("userid")) metadata.getString("userid") else user?.uid
                        val intent = Intent(activity, HomePageActivity::class.java)
                        intent.putExtra(
                            "navigation", Navigation.Player
                        )
                        intent.putExtra(
                            "uid", playerUid
                        )
                        startActivity(intent)
                    },
                    onCopy = {
                        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = android.content.ClipData.newPlainText("label", (baseMessage as TextMessage).text)
                        clipboard.setPrimaryClip(clip)
                    },
                    onRemove = { baseMessage?.let { deleteMessage(it) } },
                )
            }
        }
    }

    private fun unblockUser(user: User?) {
        val uidsToUnblock: MutableList<String> = ArrayList()
        // Falls back to the chat's id when no user object is known.
        uidsToUnblock.add(user?.uid ?: id)
        CometChat.unblockUsers(uidsToUnblock, object : CometChat.CallbackListener<HashMap<String?, String?>?>() {
            override fun onSuccess(stringStringHashMap: HashMap<String?, String?>?) {
                user?.isBlockedByMe = false
                // In groups, flags every loaded message from that sender as unblocked and redraws
                // the list. In direct chats, it hides the blocked banner and enables input again.
                if (type == "group") {
                    messageAdapter?.messageList?.filter {
                        it.sender.uid == user?.uid
                    }?.forEach {
                        it.sender.isBlockedByMe = false
                    }

                    Snackbar.make(
                        binding.rvMessageList, String.format(
                            resources.getString(R.string.user_unblocked),
                            user?.name.toString()
                        ), Snackbar.LENGTH_SHORT
                    ).show()
                    messageAdapter?.notifyDataSetChanged();

                } else {
                    isBlockedByMe = false
                    binding.blockedUserLayout.visibility = View.GONE
                    binding.editMsg.isEnabled = true

                }
            }

            override fun onError(e: CometChatException) {
                // Errors are only reported in group chats. Direct chats show nothing.
                if (type == "group") {
                    Snackbar.make(
                        binding.rvMessageList, resources.getString(R.string.unblock_user_error), Snackbar.LENGTH_SHORT
                    ).show()

                }
            }
        })
    }

    private fun blockUser(user: User?) {
        val uidsToBlock: MutableList<String> = ArrayList()
        uidsToBlock.add(user?.uid ?: "")
        CometChat.blockUsers(uidsToBlock, object : CometChat.CallbackListener<HashMap<String?, String?>?>() {
            override fun onSuccess(stringStringHashMap: HashMap<String?, String?>?) {
                user?.isBlockedByMe = true
                // In groups, the sender's loaded messages are flagged as blocked and the list is
                // redrawn.
                if (type == "group") {
                    messageAdapter?.messageList?.filter {
                        it.sender.uid == user?.uid
                    }?.forEach {
                        it.sender.isBlockedByMe = true
                    }

                    Snackbar.make(
                        binding.rvMessageList,
                        String.format(resources.getString(R.string.user_is_blocked), user?.name.toString()),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    messageAdapter?.notifyDataSetChanged()
                } else {

                    // In direct chats, shows the blocked banner and disables input: the same state
                    // getUser sets when the peer is already blocked.
                    isBlockedByMe = true
                    binding.txtBlockedUserName.text = String.format("You've blocked %s", user?.name)
                    binding.blockedUserLayout.visibility = View.VISIBLE
                    binding.editMsg.isEnabled = false

                }
            }

            override fun onError(e: CometChatException) {
                if (type == "group") {
                    Snackbar.make(
                        binding.rvMessageList,
                        String.format(resources.getString(R.string.block_user_error)),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    private fun observeBannedMessageStatus() {
        chatFragmentViewModel.observeUserBanStatus().observe(viewLifecycleOwner) {
            if (isAdded) {
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                when (it.status) {
                    Status.Success -> {
                        Snackbar.make(
                            binding.clChatFragment, it.data ?: "", Snackbar.LENGTH_LONG
                        ).show()
                    }
                    Status.Error -> {
                        Snackbar.make(
                            binding.clChatFragment, it.message ?: "", Snackbar.LENGTH_LONG
                        ).show()
                    }
                    Status.Loading -> {
                        (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    }
                    else -> {}
                }
            }

        }
    }

    private fun filterBaseMessages(baseMessages: List<BaseMessage?>): List<BaseMessage> {
        val baseMessageList = mutableListOf<BaseMessage>()
        // Keeps real, undeleted messages: category "message" with deletedAt 0. Nulls and entries
        // of other categories drop out. Group requests do not filter by category, so this is where
        // group action events are removed.
        baseMessages.forEach { baseMessage: BaseMessage? ->
            if (baseMessage?.category == "message" && baseMessage.deletedAt == 0L) {
                baseMessageList.add(baseMessage)
            }
        }
        return baseMessageList
    }

    private fun fetchMessage() {
        // Built only once per resume. If type is missing, the request stays null and the fetch
        // below does nothing.
        if (messagesRequest == null) {
            type?.let {
                messagesRequest = if (it == "user") {
                    // Direct chats restrict the request to the "message" category on the server.
                    // Groups fetch all categories and rely on filterBaseMessages.
                    MessagesRequest.MessagesRequestBuilder()
                        .setCategories(mutableListOf("message"))
                        .setLimit(limit).setUID(id).build()
                } else {
                    MessagesRequest.MessagesRequestBuilder()
                        .setLimit(limit).setGUID(id).build()
                }
            }
        }

        messagesRequest?.fetchPrevious(object : CometChat.CallbackListener<List<BaseMessage>>() {
            override fun onSuccess(baseMessages: List<BaseMessage>) {
                if (isAdded) {
                    // A reply that arrives after the fragment is detached is dropped entirely.
                    chatFragmentViewModel.setFetchedMessages(true)
                    isInProgress = false
                    initMessageAdapter(filterBaseMessages(baseMessages))
                    // Marks the last item of the raw page as read, even if the filter removed it.
                    // An empty page stops paging until the next resume resets isNoMoreMessages.
                    if (baseMessages.isNotEmpty()) {
                        markMessageAsRead(baseMessages[baseMessages.size - 1])
                    } else {
                        isNoMoreMessages = true
                    }
                }
            }

            override fun onError(e: CometChatException) {
                // Clearing the flag lets the next scroll to the top try again.
                isInProgress = false
            }
        })
    }

    private fun getUser() {
        CometChat.getUser(id, object : CometChat.CallbackListener<User>() {
            override fun onSuccess(user: User) {
                this@ChatScreenFragment.user = user
                if (activity != null) {

                    if (user.isBlockedByMe) {
                        binding.txtStatus.visibility = View.VISIBLE
                        binding.editMsg.clearFocus()
                        hideKeyboard()
                        isBlockedByMe = true
                        binding.txtBlockedUserName.text = String.format("You've blocked %s", user.name)
                        binding.blockedUserLayout.visibility = View.VISIBLE
                        binding.editMsg.isEnabled = false
                    } else if (user.isHasBlockedMe) {
                        binding.editMsg.clearFocus()
                        hideKeyboard()
                        binding.txtBlockedUserName.text = String.format("%s has blocked you", user.name)
                        binding.btnUnblockUser.visibility = View.GONE
                        binding.txtStatus.visibility = View.GONE
                        binding.blockedUserLayout.visibility = View.VISIBLE
                        binding.editMsg.isEnabled = false
                    } else {
                        binding.txtStatus.visibility = View.VISIBLE
                        isBlockedByMe = false
                        binding.blockedUserLayout.visibility = View.GONE
                        binding.editMsg.isEnabled = true
                        avatarUrl = user.avatar
                        if (user.status == "online") {
                            binding.txtStatus.text = String.format("(${user.status})")
                            binding.txtStatus.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.green
                                )
                            )
                        }
                    }
                    name = user.name
                    binding.txtUserName.text = name

                }
            }

            override fun onError(e: CometChatException) {
                if (context != null) {
                    // A plan quota restriction gets a fixed message. Any other error shows the
                    // SDK's message.
                    if (e.code == "ERR_PLAN_QUOTA_RESTRICTION") {
                        Toast.makeText(
                            context,
                            "Juice is currently unavailable. Please try again in few minutes",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                    }

                }

            }
        })
    }

    private fun getMember() {
        // Only the first page of up to 100 members is fetched. The logged-in user is removed from
        // the mention list.
        GroupMembersRequest.GroupMembersRequestBuilder(id).setLimit(100).build()
            .fetchNext(object : CometChat.CallbackListener<MutableList<GroupMember>?>() {
                override fun onSuccess(groupMembers: MutableList<GroupMember>?) {
                    if (isAdded) {
                        if (loggedInUser != null) {
                            initGrpMemberAdapter(groupMembers?.filter { it.uid != loggedInUser?.uid }?.toMutableList())
                        }
                    }
                }

                override fun onError(e: CometChatException) {
                    Timber.e(e)
                }
            })
    }

    private fun addUserListener() {
        type?.let {
            if (it == "user") {
                CometChat.addUserListener(listenerID, object : CometChat.UserListener() {

                    override fun onUserOnline(user: User) {
                        // Only status changes from this chat's peer recolor the status line: green
                        // when online, gray when offline.
                        if (isAdded && user.uid == id) {
                            binding.txtStatus.text = String.format("(${user.status})")
                            binding.txtStatus.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.green
                                )
                            )
                        }
                    }

                    override fun onUserOffline(user: User) {
                        if (isAdded && user.uid == id) {
                            binding.txtStatus.text = String.format("(${user.status})")
                            binding.txtStatus.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.captionGray2
                                )
                            )
                        }
                    }
                })
            }
        }
    }

    private fun addMessageListener() {
        CometChat.addMessageListener(listenerID, object : CometChat.MessageListener() {

            // Every callback checks isAdded before touching the fragment. Edits and deletions both
            // go to updateMessage.
            override fun onTextMessageReceived(baseMessage: TextMessage?) {
                if (isAdded) {
                    onMessageReceived(baseMessage)
                }
            }

            override fun onMediaMessageReceived(baseMessage: MediaMessage?) {
                if (isAdded) {
                    onMessageReceived(baseMessage)
                }
            }

            override fun onTypingStarted(typingIndicator: TypingIndicator?) {
                if (isAdded) {
                    typingIndicator?.let { setTypingIndicator(it, true) }
                }
            }

            override fun onTypingEnded(typingIndicator: TypingIndicator?) {
                if (isAdded) {
                    typingIndicator?.let { setTypingIndicator(it, false) }
                }
            }

            override fun onMessagesDelivered(messageReceipt: MessageReceipt?) {
                if (isAdded) {
                    messageReceipt?.let { setMessageReciept(it) }
                }
            }

            override fun onMessagesRead(messageReceipt: MessageReceipt?) {
                if (isAdded) {
                    messageReceipt?.let { setMessageReciept(it) }
                }
            }

            override fun onMessageEdited(baseMessage: BaseMessage?) {
                if (isAdded) {
                    baseMessage?.let { updateMessage(it) }
                }
            }

            override fun onMessageDeleted(baseMessage: BaseMessage?) {
                if (isAdded) {
                    baseMessage?.let { updateMessage(it) }
                }
            }


        })
    }

    private fun addGroupListener() {
        CometChat.addGroupListener(listenerID, object : CometChat.GroupListener() {
            override fun onGroupMemberBanned(
                action: Action?, bannedUser: User?, bannedBy: User?, bannedFrom: Group?
            ) {
                // Shows the banned dialog for every member-banned event this listener receives.
                // The event's arguments are not read.
                activity?.showBannedUserErrorDialog()
            }

            override fun onGroupMemberKicked(
                action: Action?, kickedUser: User?, kickedBy: User?, kickedFrom: Group?
            ) {

            }

            override fun onGroupMemberUnbanned(
                action: Action?, unbannedUser: User?, unbannedBy: User?, unbannedFrom: Group?
            ) {

            }
        })
    }

    private fun setMessageReciept(messageReceipt: MessageReceipt?) {
        if (messageAdapter != null) {
            // Receipts only apply in direct chats, and only when the peer sent them. Any receipt
            // type other than "delivered" is treated as a read receipt.
            if (messageReceipt?.receivertype == "user" && messageReceipt.sender.uid == id) {
                if (messageReceipt.receiptType == "delivered") {
                    messageAdapter?.setDeliveryReceipts(messageReceipt)
                } else {
                    messageAdapter?.setReadReceipts(messageReceipt)
                }
            }
        }
    }

    private fun setTypingIndicator(typingIndicator: TypingIndicator?, isTyping: Boolean) {
        typingIndicator?.let {
            // In direct chats, the typing user must be the peer. In groups, the indicator's
            // receiver must be this group. Both comparisons ignore case.
            if (it.receiverType.equals("user", ignoreCase = true)) {
                if (id.equals(typingIndicator.sender.uid, ignoreCase = true)) {
                    typingIndicator(typingIndicator.sender, isTyping)
                }
            } else {
                if (id.equals(typingIndicator.receiverId, ignoreCase = true)) {
                    typingIndicator(typingIndicator.sender, isTyping)
                }
            }
        }
    }

    private fun typingIndicator(sender: User, isTyping: Boolean) {
        // An empty string clears the typing line when typing ends.
        binding.txtTyping.text = if (isTyping) getString(R.string.user_is_typing, sender.name) else ""
    }

    private fun onMessageReceived(baseMessage: BaseMessage?) {
        // A case-sensitive match of the chat type against the message's receiver type drops
        // messages meant for the other kind of conversation before any sound plays.
        if (!type.equals(baseMessage?.receiverType, ignoreCase = false)) return

        if (isAdded) {
            // Group and direct chats play different incoming sounds, and only when the juice sound
            // setting is on.
            if (activity?.getJuiceSoundSetting() == true && type == "group") {
                MediaUtils.playSendSound(context, R.raw.juice_g)
            } else if (activity?.getJuiceSoundSetting() == true && type == "user") {
                MediaUtils.playSendSound(context, R.raw.juice_p)
            }


            // In direct chats, only messages from the peer are added. In groups, only messages
            // addressed to this group are added.
            if (baseMessage?.receiverType == "user") {
                if (id.equals(baseMessage.sender.uid, ignoreCase = true)) {
                    setMessage(baseMessage)
                }
            } else if (id.equals(baseMessage?.receiverUid, ignoreCase = true)) {
                setMessage(baseMessage)
            }
        }
    }

    private fun markMessageAsRead(baseMessage: BaseMessage?) {
        // Direct chats mark messages read against the sender's uid. Groups mark them against the
        // receiver's uid.
        if (type == "user" && baseMessage != null) {
            CometChat.markAsRead(baseMessage.id, baseMessage.sender.uid, baseMessage.receiverType)
        } else {
            baseMessage?.let {
                CometChat.markAsRead(baseMessage.id, baseMessage.receiverUid, baseMessage.receiverType)
            }
        }
    }

    private fun updateMessage(baseMessage: BaseMessage) {
        messageAdapter?.setUpdatedMessage(baseMessage)
    }

    private fun setMessage(baseMessage: BaseMessage?) {
        if (messageAdapter != null) {
            messageAdapter?.addMessage(baseMessage)
            markMessageAsRead(baseMessage)
            // Auto-scrolls only when the user is near the bottom. Example: with 50 items the last
            // index is 49; a last visible position of 46 gives 3 and scrolls, while 40 gives 9 and
            // shows the jump button instead.
            val lastPosition = messageAdapter?.let { it.itemCount - 1 } ?: 0
            if (lastPosition - (binding.rvMessageList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() < 5) scrollToBottom()
            else binding.clLatest.visibility = View.VISIBLE
        } else {
            // With no adapter yet, the message is kept in messageList and the adapter is built
            // from that list.
            baseMessage?.let {
                messageList.add(it)
                initMessageAdapter(messageList)
            }
        }
    }

    private fun deleteMessage(baseMessage: BaseMessage) {
        // On success, the deleted message returned by CometChat goes to setUpdatedMessage.
        // Failures are only logged.
        CometChat.deleteMessage(baseMessage.id, object : CometChat.CallbackListener<BaseMessage?>() {
            override fun onSuccess(baseMessage: BaseMessage?) {
                if (getMessageAdapter() != null) {
                    getMessageAdapter()!!.setUpdatedMessage(baseMessage)
                }
            }

            override fun onError(e: CometChatException) {
                Timber.d("onError: %s", e.message)
            }
        })
    }

    private fun deleteOtherUserMessage(baseMessage: BaseMessage) {
        // Deletes another user's group message through the view model, with the stored token and
        // this group's id.
        chatFragmentViewModel.deleteChatMessage(baseMessage, requireActivity().getToken(), id)
    }

    private fun editMessage(baseMessage: BaseMessage, newMessage: String) {
        isEdit = false
        // Rebuilds a TextMessage to the original receiver and gives it the original message id
        // below, so the edit targets that message.
        val textMessage: TextMessage = if (baseMessage.receiverType.equals("user", ignoreCase = true)) {
            TextMessage(baseMessage.receiverUid, newMessage, "user")
        } else {
            TextMessage(baseMessage.receiverUid, newMessage, "group")
        }
        // true ends the typing indicator, so the edit goes out with typing stopped, as sendMessage
        // does.
        sendTypingIndicator(true)
        textMessage.id = baseMessage.id
        CometChat.editMessage(textMessage, object : CometChat.CallbackListener<BaseMessage>() {
            override fun onSuccess(baseMessage: BaseMessage) {
                if (getMessageAdapter() != null) {
                    messageAdapter?.setUpdatedMessage(baseMessage)
                }
            }

            override fun onError(e: CometChatException) {
                Timber.d("onError: " + e.message)
            }
        })
    }

    private fun scrollToBottom() {
        binding.clLatest.visibility = View.GONE
        // The jump button is hidden even when there is nothing to scroll to.
        if (messageAdapter != null && (getMessageAdapter()?.itemCount ?: 0) > 0) {
            var itemCount: Int? = null
            if (messageAdapter != null) itemCount = messageAdapter!!.itemCount - 1
            binding.rvMessageList.layoutManager?.scrollToPosition(itemCount ?: 0)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSendMsg -> {
                //region Send Text Msg
                val message = binding.editMsg.text.toString().trim().stripHtml()
                // Clearing the field fires the text watcher, which ends typing and disables the
                // send button.
                binding.editMsg.setText("")
                if (isEdit) {
                    // In edit mode, the cleaned text replaces the long-pressed message and the
                    // edit bar closes.
                    baseMessage?.let { editMessage(it, message) }
                    binding.editMessageLayout.visibility = View.GONE
                } else {
                    val json = "{\"userid\":\"${prinonoUser?.userid}\"}"
                    val jsonObject = JSONObject(json)
                    // Text that is empty after trimming and stripping HTML is not sent.
                    if (message.isNotEmpty()) {
                        sendMessage(message, jsonObject)
                    }
                }
                //endregion

            }

            R.id.btnImageUpload -> {
                //region Upload Image
                if (Utils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Request code GALLERY routes the picked file to onActivityResult. A failure
                    // to launch the picker is swallowed.
                    try {
                        // Request code GALLERY must match the check in onActivityResult.
                        startActivityForResult(MediaUtils.openGallery(activity), RequestCode.GALLERY)
                    } catch (e: Exception) {
                    }
                } else {
                    // Without the permission, this tap asks for it with request code 1 and does
                    // not open the gallery.
                    requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                }
                //endregion
            }

            R.id.imgBtnBack -> {

                //region Back
                hideKeyboard()
                // Going through the activity gives the back-press callback its chance to close the
                // sticker panel first.
                requireActivity().onBackPressed()
                //endregion
            }

            R.id.imgEditClose -> {
                binding.editMessageLayout.visibility = View.GONE
                binding.editMsg.text.clear()
                isEdit = false
            }

            // user is null in group chats, so unblockUser falls back to id there.
            R.id.btnUnblockUser -> unblockUser(user)

            R.id.clLatest -> scrollToBottom()

            R.id.imgStickers -> {
                // A panel that is already visible is closed: the send bar fades, the icon resets,
                // and the flag is cleared now and again after 180 ms.
                if (binding.llStickers.visibility == View.VISIBLE) {
                    hideSendMsgViewFewMSec()
                    isStickerVisibleByClick = false
                    binding.llStickers.visibility = View.GONE
                    binding.imgStickers.setImageResource(R.drawable.sticker)
                    Timer("", false).schedule(object : TimerTask() {
                        override fun run() {
                            isStickerVisibleByClick = false
                        }
                    }, 180)
                } else {
                    // Opening hides the input and keyboard at once. ShowStickersTask, handed this
                    // fragment, runs 180 ms later, so the keyboard is dismissed before the panel
                    // appears.
                    shouldInterceptBackPress = true
                    isStickerVisibleByClick = true
                    hideSendMsgViewFewMSec()
                    hideKeyboard()
                    Timer("", false).schedule(object : TimerTask() {
                        override fun run() {
                            isStickerVisibleByClick = true
                        }
                    }, 180)
                    // java.util.Timer runs this task on its own background thread, not on the main
                    // thread.
                    Timer("", false).schedule(ShowStickersTask(this), 180)
                }
            }


        }
    }

    /**
     * Sets the send bar to INVISIBLE, so it still takes space, and clears both backgrounds.
     * showSendMsgView reverses this with headerBlack.
     */
    private fun hideSendMsgView() {
        binding.clSendMsg.apply {
            alpha = 1f
            visibility = View.INVISIBLE
            animate().alpha(0f).setDuration(150).setListener(null)
        }
        binding.sendMSGBg.setBackgroundResource(R.color.transparent)
        binding.bottomLayout.setBackgroundResource(R.color.transparent)

    }

    /**
     * Internal, unlike hideSendMsgView, so code elsewhere in the module can call it.
     */
    internal fun showSendMsgView() {
        binding.clSendMsg.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(150).setListener(null)
        }
        binding.sendMSGBg.setBackgroundResource(R.color.headerBlack)
        binding.bottomLayout.setBackgroundResource(R.color.headerBlack)

    }

    private fun hideSendMsgViewFewMSec() {
        hideSendMsgView()
        // Hides the send bar now and hands this fragment to HideSendMsgViewTask to run 180 ms
        // later on the Timer thread.
        Timer("", false).schedule(HideSendMsgViewTask(this), 180)
    }

    private fun sendMessage(message: String, metadata: JSONObject? = null) {
        // Any type other than "user", in any letter case, is sent as a group message, with id as
        // the receiver.
        val textMessage: TextMessage = if (type.equals("user", ignoreCase = true)) {
            TextMessage(id, message, "user")
        } else {
            TextMessage(id, message, "group")
        }
        // true ends the typing indicator before the message goes out.
        sendTypingIndicator(true)
        if (metadata != null) {
            textMessage.metadata = metadata
        }
        CometChat.sendMessage(textMessage, object : CometChat.CallbackListener<TextMessage>() {
            override fun onSuccess(textMessage: TextMessage?) {
                isSmartReplyClicked = false
                // A sent message is added locally only when the adapter exists. The sound plays
                // only while attached and with the sound setting on.
                if (getMessageAdapter() != null) {
                    try {
                        if (isAdded) {
                            if (requireActivity().getJuiceSoundSetting() == true) {
                                MediaUtils.playSendSound(context, R.raw.outgoing_message)
                            }
                        }
                        messageAdapter?.addMessage(textMessage)
                        scrollToBottom()
                    } catch (ex: Exception) {
                        Timber.e(ex)
                    }
                }
            }

            override fun onError(e: CometChatException) {
                Timber.e("onError: %s", e.message)
                if (isAdded) {
                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun sendMediaMessage(file: File?, filetype: String?, metadata: JSONObject? = null) {
        // Media uses the same receiver routing as text but does not change the typing indicator.
        val mediaMessage: MediaMessage = if (type.equals("user", ignoreCase = true)) {
            MediaMessage(id, file, filetype, "user")
        } else {
            MediaMessage(id, file, filetype, "group")
        }
        if (metadata != null) {
            mediaMessage.metadata = metadata
        }
        CometChat.sendMediaMessage(mediaMessage, object : CometChat.CallbackListener<MediaMessage>() {
            override fun onSuccess(mediaMessage: MediaMessage) {
                if (getMessageAdapter() != null) {
                    messageAdapter?.addMessage(mediaMessage)
                    scrollToBottom()
                }
            }

            override fun onError(e: CometChatException) {
                activity?.let {
                    Toast.makeText(it, e.message, Toast.LENGTH_SHORT).show()
                }

            }
        })
    }

    /**
     * true sends endTyping and false sends startTyping. The receiver type follows the chat type.
     */
    private fun sendTypingIndicator(isEnd: Boolean) {
        if (isEnd) {
            if (type == "user") {
                CometChat.endTyping(TypingIndicator(id, "user"))
            } else {
                CometChat.endTyping(TypingIndicator(id, "group"))
            }
        } else {
            if (type == "user") {
                CometChat.startTyping(TypingIndicator(id, "user"))
            } else {
                CometChat.startTyping(TypingIndicator(id, "group"))
            }
        }
    }

    private fun setEditMsgListener(editMessage: EditText) {
        editMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // In group chats, every text change drives the @-mention list.
                if (type == "group") {
                    showMemberList(charSequence)
                }
                // Any non-empty text starts typing and enables send. Empty text ends typing and
                // disables send.
                if (charSequence.isNotEmpty()) {
                    sendTypingIndicator(false)
                    binding.btnSendMsg.isEnabled = true
                } else {
                    sendTypingIndicator(true)
                    binding.btnSendMsg.isEnabled = false
                }
            }

            override fun afterTextChanged(editable: Editable) {
                // Every change queues an end-typing signal 2000 ms later on the shared timer, and
                // none is cancelled. End signals therefore fire about 2 s after each keystroke,
                // even while the user is still typing.
                endTypingTimer()
            }
        })
    }

    private fun showMemberList(charSequence: CharSequence) {
        // This local id shadows the chat's id field.
        var id: String?
        indexOfAT = charSequence.lastIndexOf('@')
        // A query needs at least one character after the last '@'. Example: "hey @an" has '@' at 4
        // and length 7, so "an" is the query; "hey @" hides the list.
        if (indexOfAT != -1 && (charSequence.length > indexOfAT + 1)) {
            id = charSequence.subSequence(indexOfAT + 1, charSequence.length).toString()
            queryLength = id.length
            // The adapter decides whether any member matches, and the list shows only when it
            // returns true.
            if (groupMemberAdapter?.showGrpMemberList(id) == true) {
                binding.rvGrpMember.visibility = View.VISIBLE
            } else {
                binding.rvGrpMember.visibility = View.GONE
            }
        } else {
            binding.rvGrpMember.visibility = View.GONE
        }
    }

    private fun endTypingTimer() {
        timer.schedule(object : TimerTask() {
            override fun run() {
                sendTypingIndicator(true)
            }
        }, 2000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only gallery results that carry data are handled. The resultCode is not checked.
        if (
            requestCode == RequestCode.GALLERY && data != null
        ) {
            val uri = data.data
            val file: File? = uri?.let { MediaUtils.getRealPath(requireContext(), it) }
            // The MIME type from the content resolver must contain "image"; anything else is
            // ignored without a message.
            val mediaType = requireActivity().contentResolver.getType(data.data!!)
            if (mediaType != null) {
                if (mediaType.contains("image")) {
                    // The file must resolve to a real path that exists; otherwise a not-found
                    // message shows.
                    if (file != null && file.exists()) {
                        val fileExtension = file.extension
                        // The extension match ignores case, so a file named "photo.JPG" is sent.
                        var flag = false
                        if (fileExtension.contentEquals("gif", true)) flag = true
                        else if (file.extension.contentEquals("jpg", true)) flag = true
                        else if (file.extension.contentEquals("jpeg", true)) flag = true
                        else if (file.extension.contentEquals("png", true)) flag = true
                        // Whole MiB by integer division. Example: 6,000,000 bytes gives 5 and
                        // passes; 6,291,456 gives 6 and fails.
                        val fileSize = file.length() / 1048576
                        // A valid format at 5 MiB or less is sent. Over 5 MiB shows the size error
                        // even when the format is also wrong; otherwise the format error shows.
                        if (flag && fileSize <= 5) sendMediaMessage(
                            file, "image"
                        )
                        else if (fileSize > 5) Snackbar.make(binding.rvMessageList, R.string.file_size_error, Snackbar.LENGTH_LONG).show()
                        else if (!flag) Snackbar.make(binding.rvMessageList, R.string.file_format_error, Snackbar.LENGTH_LONG).show()
                    } else {
                        Snackbar.make(binding.rvMessageList, R.string.file_not_exist, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
    //endregion

}
