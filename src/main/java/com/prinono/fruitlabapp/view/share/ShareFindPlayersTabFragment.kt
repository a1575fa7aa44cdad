/*
 * Lets the user search for players and send each one the shared text or image through CometChat.
 * Typed text goes to the view model's findPlayer. The observed results are wrapped as
 * CometUserShareModel rows in ShareToFindPlayersAdapter. A row's share callback sends the image if
 * one was passed in, otherwise the text, and on success marks the row shared and redraws it.
 * Images with a jpg, jpeg or png extension are first re-encoded through Glide into a file that
 * later sends reuse. onResume fetches chat moderators and registers a presence listener that
 * onPause removes, both keyed by listenerId.
 */
package com.prinono.fruitlabapp.view.share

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cometchat.pro.constants.CometChatConstants
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.MediaMessage
import com.cometchat.pro.models.TextMessage
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.adapter.ShareToFindPlayersAdapter
import com.prinono.fruitlabapp.databinding.FragmentFindPlayersTabBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.juice.ChatModerator
import com.prinono.fruitlabapp.model.share.CometUserShareModel
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

class ShareFindPlayersTabFragment : BaseFragment() {
    private lateinit var binding: FragmentFindPlayersTabBinding
    private var textToShare: String? = null
    private var imageUri: Uri? = null
    /**
     * The same ID is passed to addUserListener and removeUserListener, so onPause removes exactly
     * the listener that onResume registered.
     */
    private val listenerId: String = "ShareFindPlayersTabFragment"
    private val reqManager by lazy {
        GlideApp.with(this)
    }
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so its search and moderator
     * LiveData live as long as the fragment does.
     */
    internal val directMessageActivityViewModel: DirectMessageActivityViewModel by lazy {
        ViewModelProvider(this).get(DirectMessageActivityViewModel::class.java)
    }

    /**
     * Once compression has run, these fields stay set for the life of the fragment, and every
     * later image send reuses compressedFile whichever row was tapped.
     */
    var compressedFile: File? = null
    var isFileCompressed = false

    private lateinit var findPlayersAdapter: ShareToFindPlayersAdapter

    private val requestPermissionExtStorageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFindPlayersTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // imageUri stays null unless "imagesIntent" is present, and that null check decides text
        // versus image in the share callback below.
        if (arguments?.containsKey("textToShare") == true) {
            textToShare = arguments?.getString("textToShare")
        }
        if (arguments?.containsKey("imagesIntent") == true) {
            imageUri = Uri.parse(arguments?.getString("imagesIntent"))
        }
        // The adapter starts empty and is filled by observeFindPlayers; the first lambda is the
        // share action for the tapped row, the second does nothing.
        findPlayersAdapter = ShareToFindPlayersAdapter(
            requireActivity(), reqManager, arrayListOf(),
            directMessageActivityViewModel,
            { shareModel, _ ->
                // Share the image if one was passed in, otherwise the text
                val uri = imageUri
                if (uri != null) {
                    sendMediaMessage(shareModel, File(uri.path ?: ""))
                } else {
                    postText(shareModel)
                }
            },
            {}
        )
        binding.rvFindPlayers.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, the notifyItemChanged calls made after a successful send rebind
        // the row without a change animation.
        binding.rvFindPlayers.itemAnimator = null
        binding.rvFindPlayers.adapter = findPlayersAdapter

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Every edit starts a new search; an emptied field clears the list locally without
                // calling the view model and hides the clear button.
                if (s.isNotEmpty()) {
                    directMessageActivityViewModel.findPlayer(s.toString())
                    binding.clearSearch.setVisibility(View.VISIBLE)
                } else {
                    findPlayersAdapter.refreshAdapter(arrayListOf())
                    binding.clearSearch.setVisibility(View.GONE)
                }
            }
        })
        binding.editSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // The search key only hides the keyboard and consumes the event, since searching
                // already happens as the text changes; other actions return false so default
                // handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(this@ShareFindPlayersTabFragment)
                    return true
                }
                return false
            }
        })

        binding.clearSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing the text fires afterTextChanged with an empty Editable, which empties
                // the list and hides this button.
                binding.editSearch.text?.clear()
            }
        })
        // Both observers use viewLifecycleOwner, so they are dropped when the view is destroyed
        // and re-added on the next onViewCreated.
        observeChatModeratorsStatus()
        observeFindPlayers()
    }

    private fun observeFindPlayers() {
        // Each user becomes a new CometUserShareModel, so isShared flags start false on every
        // result; a Resource with null data leaves the current list untouched.
        directMessageActivityViewModel.observeFindPlayers()
            .observe(viewLifecycleOwner, Observer { resource ->
                resource.data?.let { users -> findPlayersAdapter.refreshAdapter(users.map { CometUserShareModel().apply { conversation = it } }) }
            })
    }

    fun postText(cometConversationModel: CometUserShareModel) {

        CometChat.sendMessage(
            TextMessage(
                cometConversationModel.conversation?.uid ?: "",
                textToShare ?: "", CometChatConstants.RECEIVER_TYPE_USER
            ),
            object : CometChat.CallbackListener<TextMessage>() {
                override fun onSuccess(p0: TextMessage?) {
                    // indexOf looks the model up in the adapter's current list; if a newer search
                    // has replaced that list, the result is -1 and only the flag is set, with no
                    // redraw.
                    val position: Int =
                        findPlayersAdapter.filterConversationList.indexOf(cometConversationModel)
                    cometConversationModel.isShared = true
                    if (position > -1)
                        findPlayersAdapter.notifyItemChanged(position)
                }

                override fun onError(p0: CometChatException?) {
                    Toast.makeText(context, p0?.message, Toast.LENGTH_LONG).show()
                    Timber.d("Message sending failed with exception: ${p0?.message}")
                }
            })
    }

    /**
     * The dots loader shown here is hidden later by onLoadFailed or by the callbacks in
     * sendImageToCometChat.
     */
    private fun sendMediaMessage(
        cometConversationModel: CometUserShareModel,
        file: File, filetype: String = CometChatConstants.MESSAGE_TYPE_IMAGE,
        metadata: JSONObject? = null
    ) {
        showDotsLoadersDialog()
        // The extension check is exact and case-sensitive, so "photo.JPG" has extension "JPG" and
        // skips compression, going straight to sendImageToCometChat.
        if (file.extension == "jpg" || file.extension == "jpeg" || file.extension == "png") {
            if (compressedFile == null && !isFileCompressed) {
                // The output name depends only on the extension, e.g. "compressed.png" in the
                // app's external Pictures directory, so each compression overwrites the same file.
                compressedFile = File(
                    context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "compressed.${file.extension}"
                )
                // Glide decodes the file to a bitmap asynchronously and hands it to this target.
                GlideApp.with(this).asBitmap()
                    .centerCrop()
                    .load(file).into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // Resetting compressedFile while isFileCompressed is still false lets
                            // the next tap try compression again.
                            compressedFile = null
                            hideDotsLoadersDialog()
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Quality 70 affects the JPEG branches; PNG is lossless, so Android
                            // ignores the quality value for it.
                            val fileOutputStream = compressedFile?.let { FileOutputStream(it) }
                            if (file.extension == "jpg") {
                                resource.compress(
                                    Bitmap.CompressFormat.JPEG, 70, fileOutputStream
                                )

                            }
                            if (file.extension == "jpeg") {
                                resource.compress(
                                    Bitmap.CompressFormat.JPEG, 70, fileOutputStream
                                )
                            }
                            if (file.extension == "png") {
                                resource.compress(Bitmap.CompressFormat.PNG, 70, fileOutputStream)
                            }
                            fileOutputStream?.close()
                            // Setting this flag after the stream is closed sends later calls into
                            // the else branch, which reuses the written file.
                            isFileCompressed = true
                            compressedFile?.let {
                                sendImageToCometChat(cometConversationModel, it, filetype, metadata)
                            }
                        }
                    })

            } else {
                // Later calls send the existing compressed file instead of decoding the image
                // again.
                compressedFile?.let {
                    sendImageToCometChat(cometConversationModel, it, filetype, metadata)
                }
            }
        } else {
            // Files with other extensions are sent unchanged, still typed as an image unless the
            // caller passes another filetype.
            sendImageToCometChat(cometConversationModel, file, filetype, metadata)
        }
    }

    /**
     * Builds a MediaMessage addressed to the row's user ID and attaches metadata only when it is
     * given. Success hides the loader, sets isShared and redraws the row the same way postText
     * does.
     */
    fun sendImageToCometChat(
        cometConversationModel: CometUserShareModel, file: File,
        filetype: String = CometChatConstants.MESSAGE_TYPE_IMAGE, metadata: JSONObject? = null
    ) {
        val mediaMessage = MediaMessage(
            cometConversationModel.conversation?.uid,
            file,
            filetype,
            CometChatConstants.RECEIVER_TYPE_USER
        )
        metadata?.let {
            mediaMessage.metadata = it
        }
        CometChat.sendMediaMessage(mediaMessage,
            object : CometChat.CallbackListener<MediaMessage>() {
                override fun onSuccess(mediaMessage: MediaMessage) {
                    hideDotsLoadersDialog()
                    val position: Int =
                        findPlayersAdapter.filterConversationList.indexOf(cometConversationModel)
                    cometConversationModel.isShared = true
                    if (position > -1)
                        findPlayersAdapter.notifyItemChanged(position)
                }

                override fun onError(e: CometChatException) {
                    // The callback can arrive after the fragment has been detached, so the loader
                    // and the toast are only touched while an activity is attached.
                    if (activity != null) {
                        hideDotsLoadersDialog()
                        Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Moderators are fetched again on every resume; the observer in
        // observeChatModeratorsStatus redraws all rows when the result arrives.
        directMessageActivityViewModel.getChatModeratorsFromServer(requireActivity().getToken())
        addUserListener()
    }

    override fun onPause() {
        super.onPause()
        // This removal is paired with addUserListener in onResume, so the presence listener is
        // active only while the fragment is resumed.
        CometChat.removeUserListener(listenerId)
    }

    private fun observeChatModeratorsStatus() {
        directMessageActivityViewModel.observeChatModeratorsStatus()
            .observe(
                viewLifecycleOwner,
                object : Observer<Resource<List<ChatModerator>>> {
                    override fun onChanged(userObjectResource: Resource<List<ChatModerator>>) {
                        // The payload is not read; every change simply rebinds all rows so they
                        // pick up moderator state from the view model.
                        findPlayersAdapter.notifyDataSetChanged()
                    }
                })
    }

    private fun addUserListener() {
        CometChat.addUserListener(listenerId, object : CometChat.UserListener() {
            override fun onUserOnline(user: User) {
                updateUserStatus(user)
            }

            override fun onUserOffline(user: User) {
                updateUserStatus(user)
            }
        })
    }

    /**
     * Runs only while the fragment is added. It updates the status of matching rows in place, on
     * the IO dispatcher in the view model's scope.
     */
    internal fun updateUserStatus(user: User) {
        if (isAdded) {
            directMessageActivityViewModel.viewModelScope.launch(Dispatchers.IO) {
                findPlayersAdapter.filterConversationList.filter {
                    it.conversation?.uid == user.uid
                }.map {
                    // The filter has already matched the user ID; the null check is what makes the
                    // !! below safe to reach.
                    if (it.conversation?.uid == user.uid && it.conversation != null) {
                        it.conversation!!.status = user.status
                    }
                }
                withContext(Dispatchers.Main) {
                }
            }
        }
    }
}
