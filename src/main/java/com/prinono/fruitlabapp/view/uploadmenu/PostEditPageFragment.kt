/*
 * Screen for preparing a photo post. It shows the picked images in a pager, lets each one be
 * opened in the photo editor SDK and replaced by the edited file, and collects a description with
 * highlighted @player mentions, up to ten hashtags and a commenting flag. When a "uid" argument is
 * present it works in edit mode: it loads that post through UploadViewModel and offers update,
 * archive or delete instead of create. All network work goes through UploadViewModel, and the
 * fragment reacts by observing its LiveData with the view lifecycle, partly through separate
 * observer classes that are given this fragment. uploadFilesToAmazonServer starts one coroutine
 * per image path, and a successfully edited post is published on RxBus when the fragment is
 * destroyed.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.AutoSuggestTagsAdapter
import com.prinono.fruitlabapp.adapter.HashTagsAdapter
import com.prinono.fruitlabapp.adapter.ImagePostEditURISliderAdapter
import com.prinono.fruitlabapp.adapter.PlayerSearchEditPostAdapter
import com.prinono.fruitlabapp.databinding.FragmentPhotoEditPageBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.comments.StickersCategory
import com.prinono.fruitlabapp.model.upload.editPhotoPost.UserPhotoPost
import com.prinono.fruitlabapp.model.upload.editVideo.AutoSuggestTag
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.FeedPostUpdate
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.MediaUtils
import com.prinono.fruitlabapp.utility.PhotoPostStatus
import com.prinono.fruitlabapp.utility.dpToPx
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.setError
import com.prinono.fruitlabapp.utility.setPSDK
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.utility.replaceStyleSpans
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.UploadViewModel
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext
import ly.img.android.pesdk.PhotoEditorSettingsList
import ly.img.android.pesdk.assets.filter.basic.FilterPackBasic
import ly.img.android.pesdk.assets.font.basic.FontPackBasic
import ly.img.android.pesdk.assets.frame.basic.FramePackBasic
import ly.img.android.pesdk.assets.overlay.basic.OverlayPackBasic
import ly.img.android.pesdk.assets.sticker.emoticons.StickerPackEmoticons
import ly.img.android.pesdk.assets.sticker.shapes.StickerPackShapes
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigFrame
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.PersonalStickerAddItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.ToolItem
import timber.log.Timber

class PostEditPageFragment : Fragment() {
    /**
     * Assigned in onCreateView and used by every method that touches views, including the back
     * callback that onCreate registers before the view exists.
     */
    internal lateinit var binding: FragmentPhotoEditPageBinding
    /**
     * True when the "uid" argument was supplied; createNewPost then updates that post instead of
     * creating a new one.
     */
    private var isEditMode = false
    /**
     * Id of the post being edited, taken from the "uid" argument and sent with update requests.
     */
    private var messageBoardId: String? = null
    private var imageIntent: Intent? = null
    private var imagePostEditURISliderAdapter: ImagePostEditURISliderAdapter? = null
    /**
     * Pager index of the image last opened in the editor; onActivityResult writes the edited
     * file's path back into imageURIs at this index.
     */
    private var positionSelected: Int = 0
    /**
     * One of "S", "L" or "P" from setOrientationOfImage, set only when exactly one image was
     * picked and null otherwise; it sizes the pager and is sent with a new post.
     */
    private var postOrientation: String? = null
    /**
     * Post returned by the edit load or by a successful update; its status decides which popup the
     * options icon shows.
     */
    internal var userPhotoPost: UserPhotoPost? = null
    internal val uploadViewModel: UploadViewModel by lazy {
        ViewModelProvider(this).get(
                UploadViewModel::class.java
        )
    }

    /**
     * Glide request manager bound to this fragment, created on first use and handed to the slider
     * adapter.
     */
    internal val reqManager: GlideRequests by lazy { GlideApp.with(this) }

    /**
     * File paths of the images in pager order; onActivityResult replaces entries in place and then
     * notifies the slider adapter, and uploadFilesToAmazonServer iterates this list.
     */
    internal var imageURIs = arrayListOf<String>()
    internal var hashTagsAdapter: HashTagsAdapter? = null
    private var autoSuggestTagsAdapter: AutoSuggestTagsAdapter? = null
    /**
     * Hashtags the user has added, capped at ten by the edtHashTags watcher; HashTagsAdapter is
     * built over this list and its remove callback edits it.
     */
    internal val hashTagsArray = arrayListOf<String>()

    /**
     * Set after a successful update so onDestroy publishes the edited post; it stays false in
     * create mode.
     */
    private var shouldNotifyPostEdited: Boolean = false

    /**
     * Reset together with imagesUploadedCount by uploadFilesToAmazonServer before each batch of
     * uploads starts.
     */
    internal val imagesUploadedNames = arrayListOf<String>()
    internal var imagesUploadedCount = 0
    /**
     * Sent with a new post: 1 when more than one image was picked, else 0.
     */
    private var isSquare: Int = 0
    /**
     * One-shot switch: picking a suggested tag clears it so the text that the tag writes into
     * edtHashTags does not fire another suggestion request; the watcher then sets it back to true.
     */
    private var isSearchForAutoSuggestTag: Boolean = true

    /**
     * Filled from the same-named fragment arguments when they are present.
     */
    var uploadAccessKey: String? = null
    var uploadSecretKey: String? = null
    internal var postId: String? = null
    /**
     * Stickers from the server kept as two parallel lists: the assets are registered with the
     * editor config and the items fill the custom sticker category in openEditor. Both lists only
     * grow; nothing here clears them.
     */
    private var imageStickerAssetList: MutableList<ImageStickerAsset> = mutableListOf()
    private var imageStickerItemList: MutableList<ImageStickerItem> = mutableListOf()


    companion object {
        // Request code that ties onActivityResult to the photo editor launched in openEditor.
        private const val PESDK_RESULT = 512
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPhotoEditPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it stops handling back presses
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // While the player search panel is open, back closes it and keeps the post
                        // form on screen.
                        if (binding.clEditPostSearch.visibility == View.VISIBLE) {
                            hideSearchPlayer()
                        } else {
                            // Disabling this callback first lets the following onBackPressed reach
                            // the next handler or the activity; without it the same callback would
                            // catch the press again.
                            isEnabled = false
                            activity?.onBackPressed()
                        }
                    }
                })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //get Stickers
        uploadViewModel.getStickers()

        // A "uid" argument means an existing post is being edited: load it and register the
        // observers that only edit mode needs.
        if (requireArguments().getString("uid") != null) {
            messageBoardId = requireArguments().getString("uid")
            isEditMode = true
            binding.imgOption.visibility = View.VISIBLE
            binding.txtSavePostEditPage.visibility = View.INVISIBLE
            uploadViewModel.openUserPhotoPostEdit(
                    getToken(requireActivity()) ?: "",
                    messageBoardId ?: ""
            )
            observeOpenPhotoEditPostResponse()
            observeUpdateUserPostResponse()
            observeDeleteUserPostResponse()
        } else {
            binding.txtSavePostEditPage.visibility = View.INVISIBLE
        }
        // Image paths arrive inside a parceled Intent under "imagesIntent"; setImageURiList
        // unpacks them and builds the pager.
        if (requireArguments().getParcelable<Intent>("imagesIntent") != null) {
            imageIntent = requireArguments().getParcelable("imagesIntent")!!
            setImageURiList(imageIntent)
        }
        if (requireArguments().getString("uploadAccessKey") != null) {
            uploadAccessKey = requireArguments().getString("uploadAccessKey")
        }
        if (requireArguments().getString("uploadSecretKey") != null) {
            uploadSecretKey = requireArguments().getString("uploadSecretKey")
        }
        // Character counter for the description, e.g. 42 characters shows "42/600".
        binding.edtPostDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().isEmpty()) {
                    binding.txtVideoDescriptionCount.text = "0/600"
                } else
                    binding.txtVideoDescriptionCount.text = "${editable.toString().length}/600"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        binding.edtHashTags.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().isEmpty()) {
                    // An empty field clears and hides the suggestions; this branch also runs right
                    // after a tag is committed, because clearing the field below re-enters this
                    // watcher.
                    autoSuggestTagsAdapter?.refreshAdapter(arrayListOf())
                    binding.rvTags.visibility = View.GONE
                    return
                }
                // Every non-empty edit asks for suggestions, except the one edit caused by picking
                // a suggestion, which only resets the flag.
                if (isSearchForAutoSuggestTag) {
                    uploadViewModel.getAutoSuggestTags(editable.toString())
                } else {
                    isSearchForAutoSuggestTag = true
                }

                // A trailing space or comma commits a tag. Since && binds tighter than ||, a space
                // always gets here while a comma only does below ten tags; the inner size check
                // keeps the cap of ten either way. Example: "rock," with three tags gives
                // ["rock"], clears the field, adds "rock" and shows "4/10".
                if (editable.toString().last() == ' '
                        || editable.toString().last() == ','
                        && hashTagsArray.size < 10
                ) {
                    // Only the last non-empty piece is kept, so pasted text "a b " adds just "b".
                    val listOfUserAddedHashTags = (if (editable.toString().last() == ' ')
                        editable.toString().split(' ') else
                        editable.toString().split(',')).filter { it.isNotEmpty() }.toList()
                    // The field is cleared before the duplicate check, so a repeated tag is simply
                    // dropped from the input.
                    binding.edtHashTags.text.clear()
                    if (listOfUserAddedHashTags.isNotEmpty() && hashTagsArray.size < 10) {
                        if (hashTagsArray.contains(
                                        listOfUserAddedHashTags.last()
                                )
                        )
                            return
                        hashTagsArray.add(listOfUserAddedHashTags.last())
                        hashTagsAdapter?.notifyDataSetChanged()
                        binding.txtHashTagsCount.text = "${hashTagsArray.size}/10"
                    }
                }
            }

            override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
            ) {
            }

            override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
            ) {
            }
        })
        // Three hashtags per row.
        binding.rvHashTags.layoutManager = GridLayoutManager(context, 3)
        // Finding the index before removing lets notifyItemRemoved animate only that row; the
        // counter is then refreshed to match.
        hashTagsAdapter = HashTagsAdapter(hashTagsArray) { hashTagModel ->
            val index = hashTagsArray.indexOf(hashTagModel)
            if (index != -1) {
                hashTagsArray.remove(hashTagModel)
                hashTagsAdapter?.notifyItemRemoved(index)
                binding.txtHashTagsCount.text = "${hashTagsArray.size}/10"
            }
        }
        binding.rvHashTags.adapter = hashTagsAdapter
        //search adapter
        playerSearchEditPostAdapter =
                PlayerSearchEditPostAdapter(
                        requireContext(), mutableListOf()
                ) { clickedPlayer ->
                    binding.edtPostDescription.text?.append(
                            clickedPlayer?.text ?: ""
                    )?.append(" ")
                    // The picked player's text plus a space is appended to the description, so
                    // showSearchPage no longer finds '@' as the last character and the panel is
                    // not reopened; hideSearchPlayer then returns to the form.
                    hideSearchPlayer()
                }
        binding.rvPlayerSearch.adapter = playerSearchEditPostAdapter
        // Observers below are registered with viewLifecycleOwner, so they detach when the view is
        // destroyed and are registered again for a new view.
        clickListener()
        observeCreateNewPostResponseResponse()
        observeLiveNewPostResponse()
        observeUploadedAllFilesResponse()
        observeAutoSearchResponse()
        setEdtPostDescriptionListener()
        setEdtSearchListener()
        observeSearchPlayerResponse()
        observeStickersCategoriesResponse()
        observeStickersResponse()
    }


    private fun setImageURiList(data: Intent?) {
        if (data != null && data.hasExtra("images_result")) {
            val images = data.getStringArrayListExtra("images_result")
            if (images != null) {
                // A multi-image post is flagged through isSquare; orientation is measured only
                // when there is exactly one image.
                isSquare = if (images.size > 1) 1 else 0
                if (images.size == 1) setOrientationOfImage(images[0])
                for (path in images) {
                    imageURIs.add(path)
                }
            }
        }
        // Only a lone image resizes the pager: a 1080×1350 photo is "P" and gets a 4:5 ratio, a
        // 1920×1080 photo is "L" and gets 16:9 with a 180 dp height. With several images the
        // layout keeps its XML size.
        if (imageURIs.size == 1) {
            val layoutParams = binding.viewPagerImages.layoutParams as ConstraintLayout.LayoutParams
            when (postOrientation) {
                "P" -> run { layoutParams.dimensionRatio = "w,4:5" }
                "L" -> run {
                    layoutParams.height = dpToPx(requireContext(), 180)
                    layoutParams.dimensionRatio = "w,16:9"
                }
                "S" -> run { layoutParams.dimensionRatio = "w,1:1" }
            }
            binding.viewPagerImages.layoutParams = layoutParams
        }
        // Tapping a slide opens that file in the photo editor and records its position; the editor
        // result arrives later, so setting the position after the launch is still in time for
        // onActivityResult.
        imagePostEditURISliderAdapter =
                ImagePostEditURISliderAdapter(
                        imageURIs,
                        reqManager
                ) { uri, position ->
                    openEditor(
                            Uri.fromFile(
                                    File(
                                            uri
                                    )
                            )
                    )
                    positionSelected = position
                }
        binding.viewPagerImages.adapter = imagePostEditURISliderAdapter
        //Attaching the viewpager with the tab layout.
        TabLayoutMediator(binding.tabIndicator, binding.viewPagerImages) { _, _ -> }
                .attach()
    }

    /**
     * Reads only the image header through inJustDecodeBounds, so no bitmap is allocated. Equal
     * sides give "S", a wider image gives "L", anything else "P"; e.g. 4000×3000 is "L". If
     * decoding fails both sizes are -1, which yields "S".
     */
    private fun setOrientationOfImage(imagePath: String) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)

        val imageHeight = options.outHeight
        val imageWidth = options.outWidth

        postOrientation = when {
            imageWidth == imageHeight -> "S"
            imageWidth > imageHeight -> "L"
            else -> "P"
        }
    }

    /**
     * Starts uploading every path in imageURIs and reports progress through ldUploadedAllFiles,
     * which is set to Loading before any coroutine begins. The shared name list and counter are
     * reset first so values from an earlier run do not mix into this one.
     */
    fun uploadFilesToAmazonServer() {
        try {
            imagesUploadedNames.clear()
            imagesUploadedCount = 0
            uploadViewModel.ldUploadedAllFiles.postValue(Resource.Loading())
            for ((index, file) in imageURIs.withIndex()) {
                val mFile = File(file)
                // Each file gets its own single-thread context and coroutine, so files upload
                // concurrently. The index travels along so each result can be matched to its slot.
                // The context is closed, ending its thread, once the coroutine has handed the file on.
                val uploadContext = newSingleThreadContext("upload")
                val coroutine1 = CoroutineScope(uploadContext)
                coroutine1.launch {
                    System.gc()
                    s3Upload(
                            mFile, index
                    )
                }.invokeOnCompletion { uploadContext.close() }
            }
        } catch (e: Exception) {
            // Only exceptions raised while setting up the loop land here; a failure inside a
            // launched coroutine is not caught by this block.
            Timber.e(e)
        }
    }

    /**
     * Both save controls lead to createNewPost, which chooses between create and update from
     * isEditMode.
     */
    private fun clickListener() {
        binding.imgBtnBack.setOnClickListener {
            this@PostEditPageFragment.requireActivity().onBackPressed()
        }
        binding.btnSavePostEdit.setOnClickListener {
            createNewPost()
        }
        binding.txtSavePostEditPage.setOnClickListener {
            createNewPost()
        }
        //value post options if we find the edit post if status Listed then show PostArchive if status Archived then show PostDelete
        binding.imgOption.setOnClickListener {
            // No popup appears before the edit load has set userPhotoPost, or when the status
            // matches neither value.
            if (userPhotoPost != null)
                if (userPhotoPost?.status != null &&
                        userPhotoPost?.status.equals(PhotoPostStatus.Listed.value)
                ) {
                    showArchivePopup(it)
                } else if (userPhotoPost?.status != null &&
                        userPhotoPost?.status.equals(PhotoPostStatus.Archived.value)
                ) {
                    showDeletePopup(it)
                }
        }
        binding.imgBtnBackSearch.setOnClickListener { hideSearchPlayer() }
        binding.clearSearch.setOnClickListener { binding.editSearch.setText("") }
        binding.txtCancelPostEditPageSearch.setOnClickListener { hideSearchPlayer() }
    }

    /**
     * Swaps the search panel back for the post form; emptying the search field also clears the
     * results and hides the clear button through its watcher, and the keyboard is closed.
     */
    internal fun hideSearchPlayer() {
        binding.clEditPostSearch.visibility = View.GONE
        binding.clPhotoEditPost.visibility = View.VISIBLE
        binding.editSearch.setText("")
        hideKeyboard(this@PostEditPageFragment)
    }

    /**
     * Archiving resends the post's current message, comment flag and tags unchanged, with
     * "Archive" as the last argument. Tags are joined with commas, e.g. ["a","b","c"] becomes
     * "a,b,c".
     */
    private fun showArchivePopup(view: View) {
        val popup = PopupMenu(context, view)
        popup.inflate(R.menu.post_archive_menu)

        popup.setOnMenuItemClickListener { item ->
            val tagsArrayList: List<String> = userPhotoPost?.tags!!
            var mStringWithCommas = ""
            for (tag in tagsArrayList) {
                mStringWithCommas = if (mStringWithCommas.isEmpty()) tag else "$mStringWithCommas,$tag"
            }
            when (item?.itemId) {
                R.id.archivePost -> {
                    // isAdded guards requireActivity, which would throw if the fragment had
                    // detached while the popup was open.
                    if (isAdded)
                        uploadViewModel.updateUserPost(
                                getToken(requireActivity()) ?: "",
                                userPhotoPost?.messageBoardId ?: "",
                                userPhotoPost?.message ?: "",
                                userPhotoPost?.allow_comment ?: "",
                                mStringWithCommas,
                                "Archive"
                        )
                }
            }
            true
        }
        popup.show()
    }

    /**
     * Offered only for archived posts; the request needs the token and the post's messageBoardId,
     * and its result is handled by DeleteUserPostResponseObserver.
     */
    private fun showDeletePopup(view: View) {
        val popup = PopupMenu(context, view)
        popup.inflate(R.menu.post_delete__menu)

        popup.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.deletePost -> {
                    uploadViewModel.deleteUserPhotoPost(
                            activity?.let { getToken(it) } ?: "",
                            userPhotoPost?.messageBoardId ?: ""
                    )
                }
            }
            true
        }
        popup.show()
    }

    /**
     * Tags are joined in adapter order with commas, e.g. ["fun","art"] gives "fun,art", and
     * allowComment is "Yes" or "No". Nothing is sent unless validate passes.
     */
    private fun createNewPost() {
        val allowComment = if (binding.checkBoxAllowCommenting.isChecked) "Yes" else "No"
        var finalHashTags = ""
        hashTagsAdapter?.hashTags!!.forEach { hash ->
            finalHashTags = if (finalHashTags.isEmpty())
                hash
            else
                "$finalHashTags,$hash"
        }
        if (validate()) {
            // A new post also carries the orientation and the multi-image flag; an update sends an
            // empty string in the last argument where the archive path sends "Archive".
            if (!isEditMode) uploadViewModel.createNewUserPost(
                    getToken(requireActivity()) ?: "",
                    binding.edtPostDescription.text.toString(),
                    allowComment,
                    finalHashTags,
                    postOrientation,
                    isSquare
            )
            else {
                // Tags are copied into updatedUserPost here because the update response handler
                // fills its other fields but not the tags.
                updatedUserPost.tags = hashTagsAdapter?.hashTags ?: emptyList()
                uploadViewModel.updateUserPost(
                        getToken(requireActivity()) ?: "",
                        messageBoardId ?: "",
                        binding.edtPostDescription.text.toString(),
                        allowComment,
                        finalHashTags,
                        ""
                )
            }
        }
    }

    /**
     * Checks only that the description is non-empty, showing or clearing the error text under the
     * field to match.
     */
    private fun validate(): Boolean {
        //validation of Description
        var isValid = true
        if (binding.edtPostDescription.text.toString().isEmpty()) {
            isValid = false
            binding.edtPostDescription.setError(
                    true,
                    binding.txtErrorDescription,
                    "Please enter description"
            )
        } else {
            binding.edtPostDescription.setError(
                    false,
                    binding.txtErrorDescription, null
            )
        }
        return isValid
    }

    private fun observeAutoSearchResponse() {
        // Only successful responses matter; errors and loading leave the current suggestions in
        // place.
        uploadViewModel.observeAutoSuggestTagsResponse().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.Success -> {
                    initAutoSearchAdapter(it.data?.trendingTags)
                }
                else -> {
                }
            }
        })
    }

    /**
     * The load result for the post being edited is handled by OpenPhotoEditPostObserver, which is
     * given this fragment.
     */
    private fun observeOpenPhotoEditPostResponse() {
        uploadViewModel.observeOpenPhotoEditPostResponse()
                .observe(viewLifecycleOwner, OpenPhotoEditPostObserver(this))
    }

    private fun observeUpdateUserPostResponse() {
        uploadViewModel.observeUpdateUserPostResponse().observe(viewLifecycleOwner, {
            // The loader is hidden on every emission first, and a Loading emission shows it again,
            // so it stays up only while a request is in flight.
            if (isAdded) (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    if (isAdded) {
                        activity?.run {
                            showSuccessDialog(
                                    it.data?.message
                            ) { /* no need Todo here*/
                            }
                        }
                        //Hide description error
                        binding.edtPostDescription.setError(false, binding.txtErrorDescription, null)
                        // Replacing the text re-runs the description watchers, refreshing the
                        // counter and the mention highlighting.
                        binding.edtPostDescription.setText(it.data?.userPhotoPost?.message)
                        // From here onDestroy will broadcast updatedUserPost, whose fields are
                        // filled just below; posttype is set to 3 on every successful update.
                        shouldNotifyPostEdited = true

                        userPhotoPost = it.data?.userPhotoPost
                        updatedUserPost.posttype = 3
                        updatedUserPost.messageBoardId = it.data?.userPhotoPost?.messageBoardId
                        updatedUserPost.message = it.data?.userPhotoPost?.message
                        updatedUserPost.allowComment = it.data?.userPhotoPost?.allow_comment
                    }
                }
                Status.Error -> {
                    // Errors that arrive after the fragment detached are ignored.
                    if (activity == null || !isAdded) return@observe
                    // Code "100" sends the user to log in again, "121" shows the message as the
                    // description error, and any other code opens an error dialog.
                    when (it.errorCode) {
                        "100" -> {
                            //For session out
                            activity?.let {
                                loginAgainTokenExpired(it)
                            }
                        }
                        "121" -> binding.edtPostDescription.setError(
                                true,
                                binding.txtErrorDescription,
                                it.message
                        )
                        else -> activity?.let { act ->
                            showErrorDialog(act, it.message) {/* no need Todo here*/ }
                        }
                    }
                }
                //show progressBar
                Status.Loading -> {
                    if (isAdded)
                        (requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
                else -> {
                }
            }
        })
    }

    private fun observeDeleteUserPostResponse() {
        uploadViewModel.observeDeleteUserPostResponse().observe(viewLifecycleOwner,
                DeleteUserPostResponseObserver(this))
    }

    private fun observeStickersCategoriesResponse() {
        // A successful category response leads to initStickerCategoryAdapter, which requests the
        // stickers that observeStickersResponse then collects.
        uploadViewModel.observeStickersCategoriesResponse().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.Success -> {
                    initStickerCategoryAdapter(it.data?.stickersCategories)
                }
                else -> {
                }
            }
        })
    }

    private fun observeStickersResponse() {
        uploadViewModel.observeStickersResponse().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.Success -> {
                    it.data?.let {
                        if (it.stickers?.isNotEmpty() == true) {
                            for (sticker in it.stickers) {
                                // skip GIF images unless they belong to a category other than "GIFs"
                                if (sticker?.image?.contains(".gif") != false &&
                                        sticker?.category?.equals("GIFs", true) != false)
                                    continue

                                // Each kept sticker goes into both lists with the same id and
                                // image URI.
                                imageStickerAssetList.add(ImageStickerAsset(
                                        sticker!!.stickerId,
                                        ImageSource.create(Uri.parse(sticker.image))))
                                imageStickerItemList.add(ImageStickerItem(
                                        sticker.stickerId,
                                        sticker.name,
                                        ImageSource.create(Uri.parse(sticker.image))))
                            }
                        }
                    }

                }
                else -> {
                }
            }
        })
    }


    private fun initAutoSearchAdapter(autoSuggestTags: List<AutoSuggestTag>?) {
        // The list is shown whenever suggestions are non-empty; an empty result does not hide it,
        // only emptying edtHashTags does.
        if (autoSuggestTags?.size ?: 0 > 0) binding.rvTags.visibility = View.VISIBLE
        // The adapter is built on the first non-null result and only refreshed afterwards; item
        // animations are turned off, so each refresh redraws the list without animation.
        if (autoSuggestTagsAdapter == null && autoSuggestTags != null) {
            binding.rvTags.itemAnimator = null
            // Picking a suggestion writes "name " into edtHashTags with isSearchForAutoSuggestTag
            // off: the watcher skips the lookup, turns the flag back on, sees the trailing space
            // and commits the tag, so one tap adds it.
            autoSuggestTagsAdapter = AutoSuggestTagsAdapter(
                    autoSuggestTags.toMutableList()
            ) { tag ->
                isSearchForAutoSuggestTag = false
                //set hashTag if selected
                binding.edtHashTags.setText("${tag?.name} ")
            }
            binding.rvTags.adapter = autoSuggestTagsAdapter
            autoSuggestTagsAdapter?.notifyDataSetChanged()
        } else autoSuggestTags?.let { autoSuggestTagsAdapter?.refreshAdapter(it) }
    }

    /**
     * Create, publish and upload results go to separate observer classes, each constructed with
     * this fragment.
     */
    private fun observeCreateNewPostResponseResponse() {
        uploadViewModel.observeCreateNewPostResponseResponse().observe(viewLifecycleOwner,
                CreateNewPostResponseObserver(this))
    }

    private fun observeLiveNewPostResponse() {
        uploadViewModel.observeLiveNewPostResponse().observe(viewLifecycleOwner,
                LiveNewPostResponseObserver(this))
    }

    private fun observeUploadedAllFilesResponse() {
        uploadViewModel.observeUploadedAllFilesResponse().observe(viewLifecycleOwner,
                UploadedAllFilesObserver(this))
    }


    /**
     * Moves the work onto the IO dispatcher while the per-file thread from
     * uploadFilesToAmazonServer waits; that coroutine completes, and its context is closed, only
     * after the uploadToS3 call returns.
     */
    suspend fun s3Upload(file: File, index: Int) {
        withContext(Dispatchers.IO) {
            uploadToS3(this@PostEditPageFragment, index, file)
        }
    }

    /**
     * openEditor starts from this list on every launch and then adds the server stickers and its
     * own tool order on top.
     */
    private fun createPesdkSettingsList(): PhotoEditorSettingsList {
        // Create a new settings List and load the default settings into it
        return PhotoEditorSettingsList().apply {
            // Load the filter package and display it in the filter tool.
            this.getSettingsModel(UiConfigFilter::class.java).setFilterList(FilterPackBasic.getFilterPack())

            //Load the basic fonts and display them in the text tool.
            this.getSettingsModel(UiConfigText::class.java).setFontList(FontPackBasic.getFontPack())

            //Load the basic frames and display them in the frame tool.
            this.getSettingsModel(UiConfigFrame::class.java).setFrameList(
                    FramePackBasic.getFramePack()
            )

            //Load the basic overlays and display them in the overlay tool.
            this.getSettingsModel(UiConfigOverlay::class.java).setOverlayList(
                    OverlayPackBasic.getOverlayPack())

            //Load the emoticon and shape stickers
            this.getSettingsModel(UiConfigSticker::class.java).setStickerLists(
                    PersonalStickerAddItem(), //This will add the button to add images from the image library
                    StickerPackEmoticons.getStickerCategory(),
                    StickerPackShapes.getStickerCategory()
            )


            //Set custom editor image export settings
            this.getSettingsModel(PhotoEditorSaveSettings::class.java).apply {
                setOutputToGallery(Environment.DIRECTORY_DCIM)
                setOutputMode(OutputMode.EXPORT_IF_NECESSARY)
            }

        }
    }

    /**
     * Each call builds a fresh settings list, so server stickers that arrived since the last
     * launch are included.
     */
    private fun openEditor(inputImage: Uri) {
        createPesdkSettingsList().apply {
            // Set input image
            this.getSettingsModel(LoadSettings::class.java).setSource(inputImage)
            // Every server sticker asset is added to the config before the category listing the
            // matching items is set.
            val ac = config
            imageStickerAssetList.listIterator().forEach { imageStickerAsset ->
                ac.addAsset(true, imageStickerAsset)
            }
            // Add the new sticker category
            val myStickerCategory = StickerCategoryItem(
                    "MyStickerCategoryId",
                    "cat_name",
                    ImageSource.create(R.raw.prinono_logo_font),
                    imageStickerItemList
            )
            // This second setStickerLists call passes only the category built from the server
            // stickers.
            this.getSettingsModel(UiConfigSticker::class.java).setStickerLists(myStickerCategory)

            // Define the tool bar items with your custom order/selection of ToolItems
            val toolList = arrayOf(
                    ToolItem(
                            "imgly_tool_sticker_selection",
                            R.string.pesdk_sticker_title_name,
                            ImageSource.create(R.drawable.imgly_icon_tool_sticker)
                    ), ToolItem(
                    "imgly_tool_transform",
                    R.string.pesdk_transform_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_transform)
            ), ToolItem(
                    "imgly_tool_filter",
                    R.string.pesdk_filter_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_filters)
            ), ToolItem(
                    "imgly_tool_adjustment",
                    R.string.pesdk_adjustments_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_adjust)
            ),
                    ToolItem(
                            "imgly_tool_text_design",
                            R.string.pesdk_textDesign_title_name,
                            ImageSource.create(R.drawable.imgly_icon_tool_text_design)
                    ), ToolItem(
                    "imgly_tool_text",
                    R.string.pesdk_text_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_text)
            ), ToolItem(
                    "imgly_tool_overlay",
                    R.string.pesdk_overlay_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_overlay)
            ), ToolItem(
                    "imgly_tool_frame",
                    R.string.pesdk_frame_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_frame)
            ), ToolItem(
                    "imgly_tool_brush",
                    R.string.pesdk_brush_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_brush)
            ), ToolItem(
                    "imgly_tool_focus",
                    R.string.pesdk_focus_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_focus)
            )
            )
            this.getSettingsModel(UiConfigMainMenu::class.java).setToolList(*toolList)

            // The context check keeps requireContext from throwing when the fragment is no longer
            // attached.
            if (this@PostEditPageFragment.context != null) {
                requireContext().setPSDK(true)
            }

            //start photo editor for activity result
            PhotoEditorBuilder(requireActivity())
                    .setSettingsList(this)
                    .startActivityForResult(this@PostEditPageFragment, PESDK_RESULT)
        }
    }


    /**
     * Results without data are ignored. On a saved edit the result URI is turned into a file path
     * and put at positionSelected, so the pager shows, and later uploads use, the edited image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Editor has saved an Image.
            if (resultCode == Activity.RESULT_OK && requestCode == PESDK_RESULT) {
                val resultImage = EditorSDKResult(data)
                Timber.i("PESDK : Source image is located here ${resultImage.sourceUri}")
                Timber.i("PESDK : Result image is located here ${resultImage.resultUri}")
                // If getPath cannot resolve the URI, the original image path stays in place.
                val path = resultImage.resultUri?.let { getPath(requireContext(), it) }
                if (path != null) {
                    imageURIs[positionSelected] = path
                    imagePostEditURISliderAdapter?.notifyDataSetChanged()
                }
                // Editor was canceled.
            } else if (resultCode == Activity.RESULT_CANCELED && requestCode == PESDK_RESULT) {
                // The cancel branch only reads the source URI; imageURIs is left unchanged.
                EditorSDKResult(data).sourceUri
            }
        }
    }

    /**
     * Resolves a URI to a file path by its kind: document URIs from external storage, downloads or
     * media; plain content URIs through their data column; file URIs directly. Anything else
     * returns null.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            if (MediaUtils.isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // An external-storage id such as "primary:DCIM/a.jpg" becomes the external storage
                // directory plus "/DCIM/a.jpg"; ids on other volumes fall through to return null.
                val split: Array<String> = docId.split(":").toTypedArray()
                if (split[0].equals("primary", ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (MediaUtils.isDownloadsDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A downloads id is parsed as a number and appended to the public downloads
                // content URI, and the path is read from that row.
                val contentUri: Uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(docId)
                )
                return MediaUtils.getDataColumn(context, contentUri, null, null)
            } else if (MediaUtils.isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A media id such as "image:42" selects the images table and row _id 42;
                // MediaStore.Images.Media._ID is the shared "_id" column, so the same selection
                // works for video and audio.
                val split: Array<String> = docId.split(":").toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                val selection: String? = MediaStore.Images.Media._ID + "=?"
                val selectionArgs = arrayOf(
                        split[1]
                )
                return MediaUtils.getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if (uri.scheme.equals("content", ignoreCase = true)) {
            return MediaUtils.getDataColumn(context, uri, null, null)
        } else if (uri.scheme.equals("file", ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Initialised in onViewCreated before any watcher or observer that uses it is registered.
     */
    lateinit var playerSearchEditPostAdapter: PlayerSearchEditPostAdapter
    /**
     * Position of the last '@' in the description, or -1; updated by showSearchPage on every
     * change.
     */
    private var indexOfAT: Int = -1

    private fun setEdtPostDescriptionListener() {
        // A second watcher on the description, next to the counter watcher, restyles every mention
        // on each change and may open the player search.
        binding.edtPostDescription.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
                // Spans are rebuilt from scratch on a copy of the whole text starting at index 0,
                // then handed to replaceStyleSpans on the live text when it is Spannable.
                val spannable = getColoredUserName(
                        s.toString(),
                        0,
                        SpannableString(s.toString())
                )
                (s as? Spannable)?.replaceStyleSpans(spannable)
                showSearchPage(s)
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }
        })
    }

    private fun setEdtSearchListener() {
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Each non-empty edit sends a player search request and shows the clear button;
                // emptying the field clears the results and hides the button.
                if (editable.isNotEmpty()) {
                    uploadViewModel.searchPlayer(
                            getToken(requireActivity()) ?: "",
                            editable.toString()
                    )
                    binding.clearSearch.visibility = View.VISIBLE
                } else {
                    playerSearchEditPostAdapter.refreshAdapter(arrayListOf())
                    binding.clearSearch.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
            ) {
            }

            override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
            ) {
            }
        })
    }

    private fun showSearchPage(message: CharSequence) {
        indexOfAT = message.lastIndexOf('@')
        // show and hide page
        if (indexOfAT != -1) {
            when (indexOfAT) {
                message.length - 1 -> {
                    binding.clEditPostSearch.visibility = View.VISIBLE
                    binding.clPhotoEditPost.visibility = View.GONE
                    binding.editSearch.requestFocus()
                }
            }
        }
    }

    private fun observeSearchPlayerResponse() {
        uploadViewModel.observeSearchPlayerResponse().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.Success -> {
                    // Results that arrive after the field was emptied are dropped, so stale
                    // matches do not refill the cleared list.
                    if (binding.editSearch.text.isNotEmpty())
                        it.data?.players?.let { it1 -> playerSearchEditPostAdapter.refreshAdapter(it1) }
                }
                else -> {
                }
            }
        })
    }

    /*get Specific part of text colored between '@' an ' ' */
    private fun getColoredUserName(
            cleanMsg: String,
            startIndex: Int,
            spannable: SpannableString
    ): SpannableString {
        // A mention runs from '@' up to, but not including, the next space, or to the end of the
        // text. In "hi @bob ok" the first pass styles 3..7 ("@bob") bold and yellow, then recurses
        // from 7, finds no '@' and stops.
        val startIndexOfLink = cleanMsg.indexOf('@', startIndex)
        val endIndexOfLink = cleanMsg.indexOf(' ', startIndexOfLink)
        if (startIndexOfLink != -1) {
            try {
                val end = if (endIndexOfLink == -1) cleanMsg.length else endIndexOfLink
                spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndexOfLink,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                        ForegroundColorSpan(
                                ContextCompat.getColor(
                                        requireContext(),
                                        R.color.yellow
                                )
                        ),
                        startIndexOfLink, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Recursion continues only while text remains after the mention, one call per
                // mention.
                if (cleanMsg.length > end) {
                    getColoredUserName(cleanMsg, end, spannable)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return spannable
    }

    /**
     * The categories themselves are not read: any non-null list triggers a request for one fixed
     * category id, whose result feeds observeStickersResponse.
     */
    private fun initStickerCategoryAdapter(stickersCategories: List<StickersCategory?>?) {
        stickersCategories ?: return
        //get stickers for specific category
        uploadViewModel.getStickers("bdf8903i")
    }

    /**
     * Lazily created payload for the RxBus edit event; createNewPost sets its tags and a
     * successful update fills the rest.
     */
    private val updatedUserPost: Post by lazy { Post() }

    /**
     * The event is published once, when the fragment is destroyed, and only if an update succeeded
     * while it was open.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (shouldNotifyPostEdited) RxBus.publish(
                RxEvent.EventPostUpdate(
                        updatedUserPost,
                        FeedPostUpdate.EDIT
                )
        )
    }
}
