/*
 * Lists the signed-in user's one-to-one CometChat conversations and sends them either text or an
 * image passed in the fragment arguments. Conversations are fetched page by page through a
 * ConversationsRequest, wrapped in CometConversationShareModel and fed to ShareToDmAdapter, whose
 * filter is driven by the search box. Tapping a row sends text through postText, or an image
 * through sendMediaMessage and then sendImageToCometChat. After a successful send, the row's model
 * is flagged isShared and its row is redrawn. onResume resets the request, reloads from the first
 * page and registers a presence listener that onPause removes.
 */
package com.prinono.fruitlabapp.view.share

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cometchat.pro.constants.CometChatConstants
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.ConversationsRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Conversation
import com.cometchat.pro.models.MediaMessage
import com.cometchat.pro.models.TextMessage
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ShareToDmAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentDmShareBinding
import com.prinono.fruitlabapp.model.share.CometConversationShareModel
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.MediaUtils
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.juice.ChatScreenFragment
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

/**
 * Text and images are sent by the same row tap; which one goes out depends on which argument key
 * was present, and text is chosen when both were given.
 */
class ShareDMFragment : BaseFragment() {

    private lateinit var binding: FragmentDmShareBinding
    /**
     * Null means the next load starts from the first page; onResume sets it back to null, while a
     * non-null request keeps its position so bottom-scroll loads fetch the following page.
     */
    private var conversationsRequest: ConversationsRequest? = null
    /**
     * Stops the scroll listener from starting a second page fetch while one is pending; the
     * success, empty, detached and error paths all clear it again.
     */
    private var isLoadingConversations = false
    /**
     * The same id registers the presence listener in onResume and removes it in onPause, so both
     * calls must use this value.
     */
    private val listenerId = "ShareDMFragment"
    /**
     * Scoped to the activity, so it is shared with that activity's other fragments; its
     * viewModelScope runs the sends and the list building here.
     */
    internal val directMessageActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DirectMessageActivityViewModel::class.java)
    }
    lateinit var directMessagesAdapter: ShareToDmAdapter
    private val reqManager: GlideRequests by lazy { GlideApp.with(this) }
    private var textToShare: String? = null
    private var imageUri: Uri? = null
    /**
     * These two fields record that the shared image was compressed and where the result is, so
     * taps on further conversations reuse that file instead of compressing again; both live as
     * long as this fragment instance.
     */
    var isFileCompressed = false
    var compressedFile: File? = null


    /**
     * The result callback is empty, so granting the permission sends nothing by itself; the image
     * goes out when the user taps the conversation again and the permission check passes.
     */
    private val requestPermissionExtStorageLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDmShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        if (args != null && args.containsKey("textToShare")) {
            textToShare = args.getString("textToShare");
        }
        // The image arrives as a string and is parsed back into a Uri; it is only resolved to a
        // file path when a row is tapped.
        if (args != null && args.containsKey("imagesIntent")) {
            imageUri = Uri.parse(args.getString("imagesIntent"));
        }

        context?.let {
            // The adapter starts with an empty list; makeConversationList fills it page by page.
            directMessagesAdapter = ShareToDmAdapter(
                it,
                reqManager,
                mutableListOf(),
                directMessageActivityViewModel,
                { res, clickType ->
                    if (textToShare != null) {
                        postText(res)
                    } else if (imageUri != null && context != null) {
                        val filePath = MediaUtils.getRealPath(requireContext(), imageUri!!)
                        // When the Uri cannot be resolved to a path, the tap does nothing.
                        if (filePath != null) {
                            if (Utils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // viewModelScope dispatches on the main thread by default, so
                                // sendMediaMessage starts there, where the loader dialog and the
                                // Glide request are started.
                                directMessageActivityViewModel.viewModelScope.launch {
                                    sendMediaMessage(res, filePath)
                                }
                            } else {
                                requestPermissionExtStorageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                        }
                    }
                },
                { res ->

                })
        }

        binding.rvConversations.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, the notifyItemChanged calls after a send redraw the row without a
        // change animation.
        binding.rvConversations.itemAnimator = null
        binding.rvConversations.adapter = directMessagesAdapter

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Filtering on every edit keeps the adapter's filterConversationList in step with
                // the search text; the send callbacks and presence updates look up rows in that
                // filtered list.
                directMessagesAdapter.filter.filter(s.toString())
                if (s.isNotEmpty()) binding.clearSearch.visibility = View.VISIBLE
                else binding.clearSearch.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        })

        binding.editSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
                // The search key applies the same filter the watcher already applied and also
                // hides the keyboard; returning true consumes the action, while other actions
                // return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(this@ShareDMFragment)
                    directMessagesAdapter.filter.filter(binding.editSearch.text.toString())
                    return true
                }
                return false
            }

        })

        binding.clearSearch.setOnClickListener {
            // Clearing the text triggers afterTextChanged, which resets the filter to empty and
            // hides this button.
            binding.editSearch.text?.clear()
        }

        binding.rvConversations.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(1) is false once the list is at its bottom, which triggers
                // fetching the next page of the current request.
                if (!recyclerView.canScrollVertically(1) && !isLoadingConversations) {
                    makeConversationList()
                }
            }

        })

        observeChatModeratorsStatus()
    }

    private fun postText(res: CometConversationShareModel) {
        // Only user conversations reach the adapter, so conversationWith is cast to User; a null
        // uid becomes an empty receiver id. Unlike the media path, no loader dialog is shown for
        // text.
        val receiverId = (res.conversation?.conversationWith as User).uid.orEmpty()
        val textMessage = TextMessage(receiverId, textToShare.orEmpty(), CometChatConstants.RECEIVER_TYPE_USER)
        CometChat.sendMessage(textMessage, object : CometChat.CallbackListener<TextMessage>() {
            override fun onSuccess(result: TextMessage?) {
                // The row is looked up in the filtered list at the moment the reply arrives; if
                // the search has hidden it, indx is -1, and only the model flag changes without a
                // redraw now.
                val indx = directMessagesAdapter.filterConversationList.indexOf(res)
                res.isShared = true
                if (indx > -1) {
                    directMessagesAdapter.notifyItemChanged(indx)
                }
            }

            override fun onError(e: CometChatException?) {
                Toast.makeText(context, e?.message, Toast.LENGTH_LONG).show()
                Timber.d("Message sending failed with exception: " + e?.message)
            }
        })
    }

    private fun sendMediaMessage(
        res: CometConversationShareModel,
        file: File,
        filetype: String = CometChatConstants.MESSAGE_TYPE_IMAGE,
        metadata: JSONObject? = null
    ) {
        // The loader is hidden again on the Glide failure path and in both send callbacks of
        // sendImageToCometChat.
        showDotsLoadersDialog()
        // Images are compressed once and the compressed file is reused for later shares
        if (file.extension == "jpg" || file.extension == "jpeg" || file.extension == "png") {
            if (compressedFile == null && !isFileCompressed) {
                // The name depends only on the extension, and the file sits in the app's own
                // external pictures folder, so each new compression overwrites the previous file
                // of that type.
                val targetFile = File(context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "compressed.${file.extension}")
                // Glide decodes the file into a Bitmap with centerCrop and hands it to the target
                // below on the main thread.
                GlideApp.with(this)
                    .asBitmap()
                    .centerCrop()
                    .load(file)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            hideDotsLoadersDialog()
                        }
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Checked again because two quick taps can both start a load before
                            // either finishes; the later result then skips writing and sends the
                            // file the first one produced.
                            if (!isFileCompressed) {
                                val fstream = FileOutputStream(targetFile)
                                // Quality 70 applies to JPEG; PNG is lossless, and Android ignores
                                // the quality value for it.
                                when (file.extension) {
                                    "jpg" -> resource.compress(Bitmap.CompressFormat.JPEG, 70, fstream)
                                    "jpeg" -> resource.compress(Bitmap.CompressFormat.JPEG, 70, fstream)
                                    "png" -> resource.compress(Bitmap.CompressFormat.PNG, 70, fstream)
                                }
                                fstream.close()
                                compressedFile = targetFile
                                isFileCompressed = true
                            }
                            // Sending from inside the callback ensures the message uses the
                            // finished file; when decoding fails, onLoadFailed runs instead and
                            // nothing is sent.
                            compressedFile?.let { sendImageToCometChat(res, it, filetype, metadata) }
                        }

                    })
            } else {
                // Both fields are set together in onResourceReady, so on this branch the cached
                // compressed file is present and is sent directly.
                compressedFile?.let { sendImageToCometChat(res, it, filetype, metadata) }
            }
        } else {
            // The extension test is case-sensitive, so for example a file named photo.JPG lands
            // here and is sent uncompressed.
            sendImageToCometChat(res, file, filetype, metadata)
        }
    }

    /**
     * filetype defaults to an image message, and metadata is attached only when a value is given.
     */
    fun sendImageToCometChat(
        res: CometConversationShareModel,
        file: File,
        filetype: String = CometChatConstants.MESSAGE_TYPE_IMAGE,
        metadata: JSONObject? = null
    ) {
        // Uses the same User cast as postText, and the receiver type is always a user.
        val receiverId = (res.conversation?.conversationWith as User).uid
        val mediaMessage =
            MediaMessage(
                receiverId,
                file,
                filetype,
                CometChatConstants.RECEIVER_TYPE_USER
            )
        metadata?.let { mediaMessage.metadata = it }
        CometChat.sendMediaMessage(mediaMessage, object : CometChat.CallbackListener<MediaMessage>() {
            override fun onSuccess(result: MediaMessage) {
                hideDotsLoadersDialog()
                // Same lookup as in postText: the flag is always set, but a row hidden by the
                // search is not redrawn now.
                val indx = directMessagesAdapter.filterConversationList.indexOf(res)
                res.isShared = true
                if (indx > -1) {
                    directMessagesAdapter.notifyItemChanged(indx)
                }
            }

            // On failure the row stays unmarked; the loader and toast are only shown while the
            // fragment still has an activity.
            override fun onError(e: CometChatException) {
                if (activity != null) {
                    hideDotsLoadersDialog()
                    Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The moderator list is fetched again on every resume; the LiveData observed in
        // observeChatModeratorsStatus then redraws the rows.
        directMessageActivityViewModel.getChatModeratorsFromServer(requireActivity().getToken())
        // Resetting the request makes the next fetch a refresh, so the list is rebuilt from the
        // first page each time the screen returns.
        conversationsRequest = null
        makeConversationList()
        addUserListener()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with addUserListener in onResume, so presence events stop arriving while the
        // screen is paused.
        CometChat.removeUserListener(listenerId)
    }

    private fun observeChatModeratorsStatus() {
        directMessageActivityViewModel.observeChatModeratorsStatus().observe(viewLifecycleOwner) {
            // Any change redraws every row; the emitted value itself is not read.
            directMessagesAdapter.notifyDataSetChanged()
        }
    }

    private fun sendDM(conversation: Conversation) {
        val user = conversation.conversationWith as User
        val bundle = Bundle()
        bundle.putString("uid", user.uid)
        bundle.putString("avatar", user.avatar)
        bundle.putString("status", user.status)
        bundle.putString("name", user.name)
        bundle.putString("type", "user")
        hideKeyboard(this)
        val chatScreenFragment = ChatScreenFragment()
        chatScreenFragment.arguments = bundle
        (requireActivity() as FragmentCallback).addFragment(chatScreenFragment)
    }

    private fun unblockUser(user: User) {
        val users = ArrayList<String>()
        users.add(user.uid)
        CometChat.unblockUsers(users, object : CometChat.CallbackListener<HashMap<String, String>>() {
            override fun onSuccess(s: HashMap<String, String>) {
                if (isAdded) {
                    user.setBlockedByMe(false)
                    val message = String.format(resources.getString(R.string.user_unblocked), user.name.toString())
                    Snackbar.make(binding.rvConversations, message, Snackbar.LENGTH_SHORT).show()
                    directMessagesAdapter.notifyDataSetChanged()
                }
            }

            override fun onError(e: CometChatException) {
                if (isAdded) {
                    Snackbar.make(binding.rvConversations, resources.getString(R.string.unblock_user_error), Snackbar.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun blockUser(user: User) {
        val users = ArrayList<String>()
        users.add(user.uid)
        CometChat.blockUsers(users, object : CometChat.CallbackListener<HashMap<String, String>>() {
            override fun onSuccess(s: HashMap<String, String>) {
                if (isAdded) {
                    user.setBlockedByMe(true)
                    val message = String.format(resources.getString(R.string.user_is_blocked), user.name.toString())
                    Snackbar.make(binding.rvConversations, message, Snackbar.LENGTH_SHORT).show()
                    directMessagesAdapter.notifyDataSetChanged()
                }
            }

            override fun onError(e: CometChatException) {
                if (isAdded) {
                    val message = String.format(resources.getString(R.string.block_user_error))
                    Snackbar.make(binding.rvConversations, message, Snackbar.LENGTH_SHORT).show()
                }
            }
        })
    }


    private fun makeConversationList() {
        // For example, after onResume the request is null, so a new one is built and isRefresh is
        // true; a later bottom scroll reuses that request with isRefresh false, and fetchNext
        // returns the following page.
        val isRefresh = if (conversationsRequest == null) {
            conversationsRequest =
                ConversationsRequest.ConversationsRequestBuilder().setConversationType(CometChatConstants.CONVERSATION_TYPE_USER).build()
            true
        } else false
        isLoadingConversations = true
        conversationsRequest?.fetchNext(object : CometChat.CallbackListener<List<Conversation>>() {
            override fun onSuccess(list: List<Conversation>) {
                // A detached fragment or an empty page leaves the adapter untouched; the flag is
                // cleared so a later bottom scroll can call fetchNext on the same request again.
                if (!isAdded || list.isEmpty()) {
                    isLoadingConversations = false
                    return
                }
                // Filtering and wrapping run on the IO dispatcher; the adapter update and the flag
                // reset switch back to the main thread.
                directMessageActivityViewModel.viewModelScope.launch(Dispatchers.IO) {
                    val conversations = mutableListOf<Conversation>()
                    // Keeping only user conversations is what makes the User casts in postText,
                    // sendImageToCometChat and updateUserStatus hold.
                    list.forEach { item ->
                        if (item.conversationType == CometChatConstants.CONVERSATION_TYPE_USER) {
                            conversations.add(item)
                        }
                    }

                    val mList = mutableListOf<CometConversationShareModel>()
                    conversations.forEach { m ->
                        val convo = CometConversationShareModel()
                        convo.conversation = m
                        mList.add(convo)
                    }

                    withContext(Dispatchers.Main) {
                        // isRefresh is passed on so the adapter can tell a fresh first page from
                        // an appended later one; the loading flag is cleared only after the
                        // update.
                        directMessagesAdapter.updateList(mList, isRefresh)
                        isLoadingConversations = false
                    }
                }
            }

            override fun onError(e: CometChatException) {
                // Clearing the flag lets a later bottom scroll retry with the same request.
                isLoadingConversations = false
                if (activity != null) Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun observeRefreshConversationsStatus() {
        directMessageActivityViewModel.observeRefreshConversationsStatus().observe(viewLifecycleOwner) { res ->
            if (res) {
                conversationsRequest = null
                makeConversationList()
            }
        }
    }

    /**
     * Online and offline events are handled the same way; the listener stays registered under
     * listenerId until onPause.
     */
    private fun addUserListener() {
        CometChat.addUserListener(
            listenerId,
            object : CometChat.UserListener() {
                override fun onUserOnline(user: User) {
                    updateUserStatus(user)
                }

                override fun onUserOffline(user: User) {
                    updateUserStatus(user)
                }
            }
        )
    }

    internal fun updateUserStatus(user: User) {
        // Presence events that arrive after the fragment is detached are ignored.
        if (!isAdded) return
        directMessageActivityViewModel.viewModelScope.launch(Dispatchers.IO) {
            val mList = mutableListOf<CometConversationShareModel>()
            // Matches are found by uid in the filtered list only, so a user currently hidden by
            // the search is not updated here.
            directMessagesAdapter.filterConversationList.forEach { convo ->
                val convoUser = convo.conversation?.conversationWith as User
                if (convoUser.uid == user.uid) mList.add(convo)
            }
            mList.forEach { convo ->
                val convoUser = convo.conversation?.conversationWith as User
                // The new status is copied onto the User object held by each matching
                // conversation; since their positions are not tracked, every row is redrawn on the
                // main thread afterwards.
                if (convoUser.uid == user.uid) convoUser.status = user.status
            }
            withContext(Dispatchers.Main) {
                directMessagesAdapter.notifyDataSetChanged()
            }
        }
    }
}
