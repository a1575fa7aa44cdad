/*
 * Lets the user edit an uploaded video's post: title, description with @mentions, hashtags, age
 * restriction, commenting and thumbnail, and then save or delete it. When the view is created, the
 * fragment asks UploadViewModel to open the edit page and registers observers.
 * OpenEditVideoObserver fills the form when that response succeeds, and each later user action
 * triggers a view-model call whose result comes back through another observer. Fragment state such
 * as videoId, feedType, hashTagsArray and the lazily built updatedUserPost is shared with the
 * nested observer classes through their fragment reference. After a successful save,
 * SaveVideoAction fills updatedUserPost and decides whether onDestroy publishes it on RxBus as an
 * edit event. Typing '@' in the description swaps the form for a player search overlay, and the
 * picked player is appended back to the description.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.AutoSuggestGameAdapter
import com.prinono.fruitlabapp.adapter.AutoSuggestTagsAdapter
import com.prinono.fruitlabapp.adapter.GamingDevicesArrayAdapter
import com.prinono.fruitlabapp.adapter.HashTagsAdapter
import com.prinono.fruitlabapp.adapter.PlayerSearchEditPostAdapter
import com.prinono.fruitlabapp.adapter.StringArrayAdapter
import com.prinono.fruitlabapp.databinding.FragmentVideoEditPageBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.SearchPlayerResponse
import com.prinono.fruitlabapp.model.upload.AutoSuggestTagsResponse
import com.prinono.fruitlabapp.model.upload.UploadVideoThumbnailResponse
import com.prinono.fruitlabapp.model.upload.editVideo.AutoSuggestTag
import com.prinono.fruitlabapp.model.upload.editVideo.EVGame
import com.prinono.fruitlabapp.model.upload.editVideo.GamingDevicesCollection
import com.prinono.fruitlabapp.model.upload.editVideo.OpenEditVideoPageResponse
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.FeedPostUpdate
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.MediaUtils
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.setError
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.resizeBitmap
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.utility.replaceStyleSpans
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.UploadViewModel
import com.google.android.material.snackbar.Snackbar
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.games.GetGamesResponse
import com.prinono.fruitlabapp.view.homepage.UserVideoPostsFragment
import com.prinono.fruitlabapp.view.myPost.MyPostTabHolderFragment

/**
 * Screen controller for one video's edit form. What it shows depends on the videoId, isVideoReady
 * and feedType arguments read in onViewCreated and on the open-edit-page response.
 */
class VideoEditPageFragment : Fragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so one instance serves every
     * request and observer here. It is first built when onViewCreated uses it.
     */
    internal val uploadViewModel: UploadViewModel by lazy {
        ViewModelProvider(this)[UploadViewModel::class.java]
    }

    /**
     * Starts from the videoId argument, then is replaced by the id in the open-edit-page response.
     * Each save, delete and thumbnail upload sends its current value, or an empty string when
     * null.
     */
    internal var videoId: String? = null
    /**
     * When true, the preview button starts hidden, and after a save SaveVideoAction opens a post
     * list instead of only popping back.
     */
    internal var isVideoReady = false
    /**
     * Null means no age restriction is chosen, which makes validate fail. The spinner's first
     * position also maps to null.
     */
    private var selectedAgeRestriction: String? = null
    private var videoTypeArrayAdapter: StringArrayAdapter? = null
    internal lateinit var ageRestrictionAdapter: StringArrayAdapter
    private var selectedVideoType: String? = null
    /**
     * Defaults to 1. The value 2 switches the labels to the slice strings and, after saving a
     * ready video, leads to UserVideoPostsFragment instead of MyPostTabHolderFragment. The
     * response's feedtype overrides the argument.
     */
    internal var feedType = 1
    private var selectedGamingDevice: GamingDevicesCollection? = null
    private var selectedGame: EVGame? = null
    private var gamingDevicesArrayAdapter: GamingDevicesArrayAdapter? = null
    private var autoSuggestGameAdapter: AutoSuggestGameAdapter? = null
    private var isVideoTypeGamingSelected = false
    private var isGamingSelectedBefore = false
    private var autoSuggestTagsAdapter: AutoSuggestTagsAdapter? = null
    internal var hashTagsAdapter: HashTagsAdapter? = null
    /**
     * Backing list shared with HashTagsAdapter. It is changed in place and the adapter is
     * notified, so the list object itself must not be replaced. Typed additions stop once it holds
     * 10 tags.
     */
    internal val hashTagsArray = mutableListOf<String>()
    /**
     * Set false when a suggested tag is picked and reset to true by the next hashtag text change.
     * Inside that watcher it only decides whether a log line is written.
     */
    private var isSearchForAutoSuggestTag = true
    lateinit var playerSearchEditPostAdapter: PlayerSearchEditPostAdapter
    /**
     * Position of the last '@' in the description, recomputed by showSearchPage on each change; -1
     * when there is none.
     */
    private var indexOfAT = -1
    /**
     * Read in onDestroy: when true, updatedUserPost is published as an edit event. Only
     * SaveVideoAction sets it.
     */
    internal var shouldNotifyPostEdited = false
    /**
     * Built on first use. saveVideoPost writes its tags and SaveVideoAction writes the remaining
     * fields, before onDestroy may publish it.
     */
    internal val updatedUserPost: Post by lazy {
        Post()
    }

    internal lateinit var binding: FragmentVideoEditPageBinding
    /**
     * Inflates the view binding. Because binding is lateinit, no code that touches views may run
     * before this.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoEditPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While the player search overlay is showing, back only closes the overlay.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.clEditPostSearch.visibility == View.VISIBLE) {
                    hideSearchPlayer()
                } else {
                    // The callback disables itself before forwarding; otherwise
                    // activity.onBackPressed would route back through the dispatcher into this
                    // same enabled callback.
                    isEnabled = false
                    activity?.onBackPressed()

                }
            }

        }
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are required here. A missing videoId leaves the field null, and later requests
        // turn that into an empty string.
        if (requireArguments().getString("videoId") != null) {
            videoId = requireArguments().getString("videoId")
        }

        isVideoReady = requireArguments().getBoolean("isVideoReady", false)
        if (arguments != null) {
            if (requireArguments().containsKey("feedType")) {
                feedType = requireArguments().getInt("feedType", 1)
            }
        }

        // Applies the slice labels from the argument right away so the screen is correct before
        // the server response, which may change feedType again.
        if (feedType == 2) {
            changeTitleForSlice()
        }

        // A ready video starts with the preview hidden. setVideoPageData may show it again if the
        // response has a preview path.
        if (isVideoReady) {
            binding.btnVdoPreview.visibility = View.GONE
        } else {
            binding.btnVdoPreview.visibility = View.VISIBLE
        }

        // Starts loading the page; the result arrives through OpenEditVideoObserver, registered
        // below. A missing token or id is sent as an empty string.
        uploadViewModel.openEditVideoPage(
            requireActivity().getToken()
                ?: "", videoId ?: ""
        )

        //region spinnerAgeRestriction
        ageRestrictionAdapter = StringArrayAdapter(requireContext(), mutableListOf())
        // The adapter starts empty and is filled by OpenEditVideoObserver once the age restriction
        // list arrives.
        binding.spinnerAgeRestriction.adapter = ageRestrictionAdapter
        binding.spinnerAgeRestriction.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 counts as no choice, so selecting the first entry leaves
                    // selectedAgeRestriction null and validation fails.
                    selectedAgeRestriction = if (position == 0)
                        null
                    else
                        ageRestrictionAdapter.stringArray?.get(
                            position
                        )
                }

            }

        //endregion

        binding.edtHashTags.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {

                // An empty field clears and hides the tag suggestions. Clearing the field further
                // below re-enters this watcher through this branch.
                if (s.toString().isEmpty()) {
                    autoSuggestTagsAdapter?.refreshAdapter(mutableListOf())
                    binding.rvTags.isGone = true
                    return
                }
                if (isSearchForAutoSuggestTag) {
                    Timber.i("If isSearchForAutoSuggestTag")
                } else {
                    isSearchForAutoSuggestTag = true
                }

                // A tag is committed when the text ends with a space or comma and fewer than 10
                // tags exist. Example: "fun game " splits on spaces into "fun", "game" and "". The
                // empty item is dropped, and only the last item, "game", is added.
                if ((s.last() == ' ' || s.last() == ',') && hashTagsArray.size < 10) {
                    var list =
                        if (s.last() == ' ') s.split(' ') else s.split(',')
                    // Remove all empty string items
                    list = buildList {
                        for (item in list) {
                            if (item.isNotEmpty()) {
                                add(item)
                            }
                        }
                    }
                    // The field is cleared before the duplicate check, so a repeated tag
                    // disappears from the field without being added.
                    binding.edtHashTags.text.clear()
                    if (list.isNotEmpty()) {
                        // Tags are compared exactly, so "Game" and "game" count as different tags.
                        if (hashTagsArray.contains(list.last())) {
                            return
                        }
                        hashTagsArray.add(list.last())
                        hashTagsAdapter?.notifyDataSetChanged()
                        // The counter shows the current count over the limit, for example 3/10.
                        binding.txtHashTagsCount.text =
                            "${hashTagsArray.size}/10"
                    }
                }
            }
        })

        //region rvHashTags
        val layoutManager = GridLayoutManager(context, 3)
        binding.rvHashTags.layoutManager = layoutManager
        // Removal callback: it finds the tag by value and notifies only that row. A tag that is
        // not in the list is ignored.
        hashTagsAdapter = HashTagsAdapter(hashTagsArray) {
            val removedIndex = hashTagsArray.indexOf(it)
            if (removedIndex != -1) {
                hashTagsArray.remove(it)
                hashTagsAdapter?.notifyItemRemoved(removedIndex)
                binding.txtHashTagsCount.text =
                    "${hashTagsArray.size}/10"
            }
        }
        binding.rvHashTags.adapter = hashTagsAdapter
        //endregion rvHashTags

        //region playerSearchEditPostAdapter
        playerSearchEditPostAdapter = PlayerSearchEditPostAdapter(
            requireContext(),
            mutableListOf()
        ) {
                // The picked player's text, or an empty string when null, is appended to the
                // description followed by a space, after the '@' that opened the search. The
                // overlay then closes.
                binding.edtVideoDescription.text?.let { editable ->
                    val playerName = it?.text ?: ""
                    editable.append(playerName).append(" ")
                }
                hideSearchPlayer()
            }
        binding.rvPlayerSearch.adapter = playerSearchEditPostAdapter
        //endregion playerSearchEditPostAdapter

        clickListener()

        // Observers are registered after the adapters and listeners above exist, because their
        // callbacks use them.
        observeOpenEditVideoPageResponse()
        observeAutoSearchResponse()
        observeUploadVideoThumbnailResponse()
        observeSaveVideoResponse()
        observeDeleteVideo()
        selectedtVideoDescriptionListener()
        setEdtSearchListener()
        observeSearchPlayerResponse()

    }


    /**
     * Wires the static buttons. Both the toolbar text and the save button run saveVideoPost.
     */
    private fun clickListener() {
        binding.apply {

            //region Listeners
            imgBtnBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            btnSaveVideoEdit.setOnClickListener {
                saveVideoPost()
            }
            txtSaveVideoEditPage.setOnClickListener {
                saveVideoPost()
            }

            //endregion

            //region cardVideoThumbnailUpload
            cardVideoThumbnailUpload.setOnClickListener {
                // With storage permission, the system document picker opens, limited to JPEG, PNG
                // and GIF. Without it, only the permission request is made.
                if (Utils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "*/*"
                        putExtra(
                            Intent.EXTRA_MIME_TYPES,
                            arrayOf("image/jpeg", "image/png", "image/gif")
                        )
                    }
                    // Request code 1 is the code onActivityResult checks for.
                    startActivityForResult(intent, 1)
                } else {
                    requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)

                }
            }
            //endregion

            //region Search
            imgBtnBackSearch.setOnClickListener {
                hideSearchPlayer()
            }
            clearPlayerSearch.setOnClickListener {
                // Clearing the query fires the empty branch of setEdtSearchListener, which empties
                // the results and hides this button.
                binding.editSearch.setText("")
            }
            txtCancelPostEditPageSearch.setOnClickListener {
                hideSearchPlayer()
            }
            //endregion

            //region btnDelete
            btnDelete.setOnClickListener {
                // The request is sent straight away, and DeleteVideoObserver handles the outcome.
                uploadViewModel.deleteVideo(
                    context?.getToken() ?: "",
                    videoId ?: ""
                )
            }
            //endregion

        }
    }

    /**
     * Validates the form, then sends it; the outcome arrives through SaveVideoObserver.
     */
    private fun saveVideoPost() {
        if (validate()) {
            var tags = ""
            // Joins the tags with commas, so ["fun", "game"] becomes "fun,game". The non-null
            // assertion relies on validate, which fails when the adapter is null or holds no tags.
            for (tag in hashTagsAdapter?.hashTags!!) {
                tags = if (tags.isNotEmpty()) "${tags},$tag" else tag
            }

            // The same list is kept on updatedUserPost for the edit event published later.
            updatedUserPost.tags = hashTagsAdapter?.hashTags ?: emptyList()
            // Arguments are positional. Unset selections are sent as empty strings, and the
            // commenting checkbox as "Yes" or "No".
            uploadViewModel.saveVideoPage(
                requireActivity().getToken()
                    ?: "",
                videoId ?: "",
                binding.editVideoTitle.text.toString(),
                selectedGamingDevice?.deviceid ?: "",
                selectedAgeRestriction ?: "",
                binding.edtVideoDescription.text.toString(),
                if (binding.checkBoxAllowCommenting.isChecked) "Yes" else "No",
                selectedVideoType ?: "",
                "",
                selectedGame?.id ?: "",
                tags
            )
        }
    }

    /**
     * Checks every field without stopping at the first failure, so all error messages appear
     * together. Returns true only if the tags, title and age restriction all pass.
     */
    private fun validate(): Boolean {
        var isValid = true

        // hashTags
        if ((hashTagsAdapter?.hashTags?.size ?: 0) == 0) {
            // This error view is looked up by id through the root view rather than through the
            // binding.
            requireView().findViewById<TextView>(R.id.errorHashTag).apply {
                visibility = View.VISIBLE
                text = "The tags field is required."
            }

            isValid = false
        } else {
            requireView().findViewById<TextView>(R.id.errorHashTag).visibility = View.GONE
        }

        // videoTitle
        if (binding.editVideoTitle.text.trim().isEmpty()) {
            binding.editVideoTitle.setError(
                true,
                binding.errorVideoTitle,
                "Please enter video title"
            )
            isValid = false
        } else {
            binding.editVideoTitle.setError(false, binding.errorVideoTitle, null)
        }

        // ageRestriction
        when {
            (selectedAgeRestriction == null) -> {
                binding.spinnerAgeRestriction.setError(
                    true,
                    binding.errorAgeRestriction,
                    "Please select age restriction"
                )
                isValid = false
            }
            else -> {
                binding.spinnerAgeRestriction.setError(false, binding.errorAgeRestriction, null)
            }
        }

        return isValid
    }

    private fun observeOpenEditVideoPageResponse() =
        uploadViewModel.observeOpenEditVideoPageResponse()
            .observe(viewLifecycleOwner, OpenEditVideoObserver(this))

    /**
     * Swaps both save labels and the title to the slice strings. Called from onViewCreated and
     * again by OpenEditVideoObserver.
     */
    internal fun changeTitleForSlice() {
        binding.txtSaveVideoEditPage.text = getString(R.string.post)
        binding.btnSaveVideoEdit.text = getString(R.string.post)

        binding.txtTitle.text = getString(R.string.slice)
    }

    /**
     * Fills the form from the first video holder in the response. A missing video leaves the title
     * and description empty.
     */
    internal fun setVideoPageData(openEditVideoPageResponse: OpenEditVideoPageResponse?) {
        val videoPageData = openEditVideoPageResponse?.videoHolder?.get(0)?.video
        // videoId is overwritten with the server's id, which later save, delete and upload calls
        // use.
        videoId = videoPageData?.videoId
        binding.editVideoTitle.setText(videoPageData?.title)
        // Delete is shown only when the server sends exactly "Yes". This check is case-sensitive,
        // unlike allowComment below, which ignores case.
        if (videoPageData?.displayDeleteButton == "Yes") {
            binding.btnDelete.visibility = View.VISIBLE
        } else binding.btnDelete.visibility = View.GONE
        binding.edtVideoDescription.setText(videoPageData?.description)
        binding.checkBoxAllowCommenting.isChecked =
            videoPageData?.allowComment.equals("Yes", true)

        // Age Restriction Spinner
        if (openEditVideoPageResponse?.videoHolder?.get(0)?.ageRestrictionCollection != null)
            // Selects the spinner row whose text matches the stored restriction ignoring case, and
            // records it. OpenEditVideoObserver fills the adapter just before this call, so the
            // index is valid. If no row matches, selectedAgeRestriction keeps its earlier value.
            for ((i, ageRestriction) in openEditVideoPageResponse.videoHolder?.get(0)?.ageRestrictionCollection!!.withIndex()) {
                if (videoPageData?.ageRestriction.equals(ageRestriction, true)) {
                    selectedAgeRestriction = videoPageData?.ageRestriction
                    binding.spinnerAgeRestriction.setSelection(i)
                }
            }

        try {
            // A missing preview path hides the preview button through the catch below
            if (videoPageData?.fullVideoPreviewPath!!.isNotBlank()) {

                // A non-blank path makes the preview visible whatever isVideoReady is. A blank
                // path leaves the visibility set in onViewCreated.
                binding.btnVdoPreview.visibility = View.VISIBLE
                binding.btnVdoPreview.setOnClickListener {
                    // Opens the preview through a chooser in any app that handles video URIs.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(
                        Uri.parse(videoPageData?.fullVideoPreviewPath),
                        "video/*"
                    )
                    startActivity(Intent.createChooser(intent, "Complete action using"))
                }
            }
        } catch (e: Exception) {
            binding.btnVdoPreview.visibility = View.GONE
        }

    }

    private fun observeSaveVideoResponse() =
        uploadViewModel.observeSaveVideoResponse()
            .observe(viewLifecycleOwner, SaveVideoObserver(this))

    private fun observeDeleteVideo() =
        uploadViewModel.observeDeleteVideo().observe(viewLifecycleOwner, DeleteVideoObserver(this))

    /**
     * Only successful responses are used, and their trending tags go to initAutoSearchAdapter.
     */
    private fun observeAutoSearchResponse() {
        uploadViewModel.observeAutoSuggestTagsResponse()
            .observe(viewLifecycleOwner, object : Observer<Resource<AutoSuggestTagsResponse>> {
                override fun onChanged(value: Resource<AutoSuggestTagsResponse>) {
                    when (value.status) {
                        Status.Success -> {
                            initAutoSearchAdapter(value.data?.trendingTags)
                        }
                        else -> {}
                    }
                }

            })
    }

    private fun observeUploadVideoThumbnailResponse() {
        uploadViewModel.observeUploadVideoThumbnailResponse().observe(viewLifecycleOwner,
            object : Observer<Resource<UploadVideoThumbnailResponse>> {
                // Every state first hides the loader, so Loading shows it again while Success and
                // Error leave it dismissed.
                override fun onChanged(value: Resource<UploadVideoThumbnailResponse>) {
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                    when (value.status) {
                        Status.Loading -> {
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                        Status.Success -> {

                            // Loads the returned thumbnail path into the preview image.
                            GlideApp.with(requireContext())
                                .load(value.data?.uploadedVideoThumbnailPath)
                                .into(binding.imgVideoThumbnail)

                            requireActivity().showSuccessDialog(
                                value.data?.message2,
                                function = UpdateUserPostNoOpAction
                            )
                        }
                        Status.Error -> {
                            // Error code "100" calls loginAgainTokenExpired instead of showing the
                            // message.
                            if (value.errorCode == "100") {
                                requireActivity().loginAgainTokenExpired()
                            } else {
                                requireActivity().showErrorDialog(
                                    value.message,
                                    function = UpdateUserPostNoOpAction
                                )
                            }
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * Creates the suggestion adapter from the first non-null list and refreshes it on later calls.
     * The list is made visible only when non-empty and is never hidden here; the hashtag watcher
     * hides it.
     */
    private fun initAutoSearchAdapter(autoSuggestTags: List<AutoSuggestTag>?) {
        if ((autoSuggestTags?.size ?: 0) > 0) {
            binding.rvTags.isVisible = true
        }
        if (autoSuggestTagsAdapter == null && autoSuggestTags != null) {
            binding.rvTags.itemAnimator = null
            // Picking a suggestion writes its name plus a trailing space into the field, which
            // makes the hashtag watcher commit it as a tag at once.
            autoSuggestTagsAdapter = AutoSuggestTagsAdapter(autoSuggestTags.toMutableList()) {
                isSearchForAutoSuggestTag = false
                binding.edtHashTags.setText("${it?.name} ")
            }
            binding.rvTags.adapter = autoSuggestTagsAdapter
            autoSuggestTagsAdapter?.notifyDataSetChanged()
        } else autoSuggestTags?.let { autoSuggestTagsAdapter?.refreshAdapter(it) }
    }

    private fun observeGetGamesResponse() =
        uploadViewModel.observeGetGamesResponse().observe(viewLifecycleOwner, GetGamesObserver)

    /**
     * Handles the thumbnail picker result: it checks type, extension and size, writes a resized
     * JPEG to the cache directory and uploads it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (data != null) {

                val fileUri: Uri? = data.data
                val file: File? =
                    fileUri?.let { MediaUtils.getRealPath(requireContext(), fileUri) }

                // A result whose MIME type does not contain "image" is ignored without a message.
                val mimeType: String? =
                    requireActivity().contentResolver.getType(data.data!!)
                val isImage: Boolean = mimeType?.contains("image") ?: false
                if (isImage) {
                    var isValid = true
                    if (file != null && file.exists()) {
                        // The extension is checked ignoring case. Anything other than gif, jpg,
                        // jpeg or png marks the file invalid.
                        if (!file.extension.equals("gif", true) && !file.extension.equals("jpg", true)
                            && !file.extension.equals("jpeg", true) && !file.extension.equals("png", true)
                        ) {
                            isValid = false
                        }
                        // Integer division by 1,048,576 bytes truncates, so 5,767,168 bytes (5.5
                        // MB) gives 5 and still passes the 5 MB limit.
                        val fileSizeInMB: Long = file.length() / 1048576
                        if (isValid && fileSizeInMB <= 5) {

                            // use closes the stream. A file that cannot be decoded shows the
                            // format error and stops the upload.
                            val bitmap: Bitmap? = FileInputStream(file).use {
                                BitmapFactory.decodeStream(it)
                            }
                            if (bitmap == null) {
                                Snackbar.make(binding.clVideoEdit, R.string.file_format_error, Snackbar.LENGTH_LONG).show()
                                return
                            }

                            // Compress with the format matching the file extension
                            val baos = ByteArrayOutputStream()
                            when (file.extension) {
                                "jpg", "jpeg" -> bitmap?.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    100,
                                    baos
                                )
                                "png" -> bitmap?.compress(
                                    Bitmap.CompressFormat.PNG,
                                    100,
                                    baos
                                )
                            }
                            // Resize bitmap
                            val bm: Bitmap = resizeBitmap(
                                bitmap,
                                480
                            )

                            // The file name in the cache directory is fixed, so each upload
                            // overwrites the previous temporary thumbnail.
                            val sourceFile = File(context?.cacheDir, "thumnailFile")

                            sourceFile.createNewFile()

                            val bos = ByteArrayOutputStream()
                            // The resized bitmap is encoded as JPEG at quality 100 whatever the
                            // source format, matching the image.jpg name used in the upload part.
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                            val bitmapData: ByteArray = bos.toByteArray()

                            //write the bytes in file
                            var fos: FileOutputStream? = null
                            // Failures to open or write the file are only logged; the upload below
                            // still runs with whatever the file contains.
                            try {
                                fos = FileOutputStream(sourceFile)
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                            try {
                                fos?.write(bitmapData)
                                fos?.flush()
                                fos?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                            // Sent as the multipart part "thumbnail". The result comes back
                            // through observeUploadVideoThumbnailResponse.
                            val requestFile: RequestBody =
                                sourceFile.asRequestBody("image/*".toMediaTypeOrNull())
                            val image: MultipartBody.Part =
                                MultipartBody.Part.createFormData("thumbnail", "image.jpg", requestFile)

                            uploadViewModel.uploadVideoThumbnail(
                                requireActivity().getToken()
                                    ?: "", image,
                                videoId ?: ""
                            )


                        } else if (fileSizeInMB > 5)
                            // The size check comes first, so a file that is both too large and of
                            // a wrong type reports the size error.
                            Snackbar.make(
                                binding.clVideoEdit,
                                R.string.file_size_error,
                                Snackbar.LENGTH_LONG
                            ).show()
                        else if (!isValid)
                            Snackbar.make(
                                binding.clVideoEdit,
                                R.string.file_format_error,
                                Snackbar.LENGTH_LONG
                            ).show()

                    } else Snackbar.make(
                        binding.clVideoEdit,
                        R.string.file_not_exist,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Keeps the description counter, mention styling and '@' search trigger in step with every
     * change.
     */
    private fun selectedtVideoDescriptionListener() {
        binding.edtVideoDescription.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The counter shows the length over 600, for example 42/600. This watcher does not
                // itself cap the length.
                binding.txtVideoDescriptionCount.text = "${s.length}/600"
                // Builds a styled copy of the text and hands its spans to replaceStyleSpans on the
                // live text, so mentions are restyled as they are typed.
                val spannable = getColoredUserName(s.toString(), 0, SpannableString(s.toString()))
                (s as? Spannable)?.replaceStyleSpans(spannable)

                showSearchPage(s)

            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    /**
     * Each non-empty change of the search field sends a player search. Emptying the field clears
     * the results and hides the clear button.
     */
    private fun setEdtSearchListener() {
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {

                if (s.isNotEmpty()) {
                    uploadViewModel.searchPlayer(
                        requireActivity().getToken() ?: "",
                        s.toString()
                    )
                    binding.clearPlayerSearch.visibility = View.VISIBLE
                } else {
                    playerSearchEditPostAdapter.refreshAdapter(mutableListOf())
                    binding.clearPlayerSearch.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Opens the player search only when the last character is '@'. Example: "nice @" has length 6
     * and its last '@' at index 5, so the overlay shows. "a@b" has it at index 1 of 3, so it does
     * not.
     */
    private fun showSearchPage(s: CharSequence) {
        indexOfAT = s.lastIndexOf('@')
        if (indexOfAT != -1 && indexOfAT == s.length - 1) {
            binding.clEditPostSearch.visibility = View.VISIBLE
            binding.clVideoEditPost.visibility = View.GONE
            binding.editSearch.requestFocus()
        }
    }

    private fun observeSearchPlayerResponse() {
        uploadViewModel.observeSearchPlayerResponse().observe(viewLifecycleOwner, object :
            Observer<Resource<SearchPlayerResponse>> {
            override fun onChanged(value: Resource<SearchPlayerResponse>) {
                when (value.status) {
                    Status.Success -> {
                        val search = value.data?.players
                        // Results are dropped if the query field has been emptied in the meantime,
                        // so a late response does not refill a cleared list.
                        if (search != null && !binding.editSearch.text.isNullOrEmpty())
                            playerSearchEditPostAdapter.refreshAdapter(search)
                    }
                    else -> { }
                }
            }

        })
    }

    // Styles every @mention from startIndex on in bold yellow.
    internal fun getColoredUserName(
        cleanMsg: String,
        startIndex: Int = 0, spannable: SpannableString
    ): SpannableString {
        // A mention runs from '@' to the next space or to the end of the text. Example: "hi @bob
        // and @amy" styles 3 to 7 and recurses from 7. It then styles 12 to 16 and stops, because
        // 16 is the length.
        val atRateIndex = cleanMsg.indexOf('@', startIndex)
        var endIndex = cleanMsg.indexOf(' ', atRateIndex)
        if (atRateIndex != -1) {
            try {
                if (endIndex == -1) {
                    endIndex = cleanMsg.length
                }
                // Both spans use the same range with exclusive ends, so characters typed at either
                // edge are not styled until the next pass.
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    atRateIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(),R.color.yellow)),
                    atRateIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Recursion continues from the space that ended this mention, one call level per
                // mention.
                if (cleanMsg.length > endIndex)
                    getColoredUserName(cleanMsg, endIndex, spannable)
            } catch (e: Exception) {
                // Any failure while styling is logged, and the spans set so far are kept.
                Timber.e(e)
            }
        }

        return spannable
    }

    /**
     * Restores the form and clears the query, which also clears the results through the search
     * watcher, then hides the keyboard.
     */
    internal fun hideSearchPlayer() {
        binding.clEditPostSearch.visibility = View.GONE
        binding.clVideoEditPost.visibility = View.VISIBLE
        binding.editSearch.setText("")
        hideKeyboard(this)
    }

    /**
     * Publishes the edited post only when SaveVideoAction has set shouldNotifyPostEdited. Leaving
     * without saving publishes nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (shouldNotifyPostEdited) {
            RxBus.publish(RxEvent.EventPostUpdate(updatedUserPost, FeedPostUpdate.EDIT))
        }
    }

    private object GetGamesObserver : Observer<Resource<GetGamesResponse>>{
        override fun onChanged(it: Resource<GetGamesResponse>) {
            when(it.status){
                Status.Loading -> {

                }
                Status.Success -> {

                }
                Status.Error -> {

                }
                else -> {}
            }
        }
    }

    /**
     * Applies the open-edit-page response. The order matters: the age restriction list is loaded
     * into its adapter before setVideoPageData selects a row from it.
     */
    private class OpenEditVideoObserver(private val fragment: VideoEditPageFragment) :
        Observer<Resource<OpenEditVideoPageResponse>> {
        override fun onChanged(it: Resource<OpenEditVideoPageResponse>) {
            (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Loading -> {
                    (fragment.requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
                Status.Success -> {
                    fragment.binding.clVideoEdit.visibility = View.VISIBLE
                    // Tags from the server replace any tags currently in the list.
                    fragment.hashTagsArray.clear()
                    it.data?.videoHolder?.get(0)?.video?.tags?.let { tags ->
                        fragment.hashTagsArray.addAll(0, tags)
                    }
                    fragment.hashTagsAdapter?.notifyDataSetChanged()

                    fragment.ageRestrictionAdapter.updateAdapter(it.data?.videoHolder?.get(0)?.ageRestrictionCollection)
                    // The server's feedtype overrides the argument and defaults to 1 when absent.
                    fragment.feedType = it.data?.videoHolder?.get(0)?.video?.feedtype ?: 1

                    if (fragment.feedType == 2) {
                        fragment.changeTitleForSlice()

                    }
                    fragment.setVideoPageData(it.data)
                }
                Status.Error -> {
                    // Other errors show a dialog whose callback calls onBackPressed to leave the
                    // screen.
                    if (it.errorCode == "100") {
                        fragment.requireActivity().loginAgainTokenExpired()
                    } else {
                        fragment.requireActivity().showErrorDialog(it.message) {
                            fragment.requireActivity().onBackPressed()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Action passed to the save error dialog. It does nothing, so the user stays on the form.
     */
    private object SaveVideoNoOpAction : () -> Unit {
        override fun invoke() { /* no-op */
        }
    }

    /**
     * Handles the save response. Success shows a dialog whose action is SaveVideoAction, which
     * updates the post and navigates.
     */
    private class SaveVideoObserver(private val fragment: VideoEditPageFragment) :
        Observer<Resource<OpenEditVideoPageResponse>> {
        override fun onChanged(it: Resource<OpenEditVideoPageResponse>) {
            (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Loading -> {
                    (fragment.requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
                Status.Success -> {
                    fragment.requireActivity().showSuccessDialog(it.data?.message, function = SaveVideoAction(fragment, it))
                }
                Status.Error -> {
                    if (it.errorCode == "100") {
                        fragment.requireActivity().loginAgainTokenExpired()
                    } else {
                        fragment.requireActivity().showErrorDialog(it.message, SaveVideoNoOpAction)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Runs from the save success dialog: it copies the saved values into updatedUserPost, pops
     * this fragment and, for a ready video, opens the matching post list.
     */
    private class SaveVideoAction(
        private val fragment: VideoEditPageFragment,
        private val resource: Resource<OpenEditVideoPageResponse>
    ) : () -> Unit {
        override fun invoke() {
            val post = fragment.updatedUserPost
            post.posttype = 1
            post.videoId = fragment.videoId
            post.title = fragment.binding.editVideoTitle.text.toString()
            post.description = fragment.binding.edtVideoDescription.text.toString()
            // allowComment is taken from the save response, not from the checkbox.
            post.allowComment = resource.data?.videoHolder?.get(0)?.video?.allowComment

            // Must be set before popBackStackImmediate, because the pop can destroy this fragment
            // and onDestroy reads the flag. It is true when the video is not ready or the activity
            // is gone.
            fragment.shouldNotifyPostEdited = !fragment.isVideoReady || fragment.activity == null
            fragment.activity?.supportFragmentManager?.popBackStackImmediate()

            if (fragment.isVideoReady && fragment.activity != null) {
                // feedType 2 leads to UserVideoPostsFragment. It uses replaceFragment when exactly
                // one back stack entry remains after the pop, and addFragment otherwise. Any other
                // type adds MyPostTabHolderFragment.
                when (fragment.feedType) {
                    2 -> {
                        when {
                            fragment.activity?.supportFragmentManager != null && fragment.activity!!.supportFragmentManager.backStackEntryCount == 1 -> {
                                (fragment.activity as FragmentCallback).replaceFragment(
                                    UserVideoPostsFragment(),
                                    false,
                                    UserVideoPostsFragment::class.java.simpleName
                                )
                            }
                            else -> {
                                (fragment.activity as FragmentCallback).addFragment(
                                    UserVideoPostsFragment(),
                                    true,
                                    UserVideoPostsFragment::class.java.simpleName
                                )
                            }
                        }
                    }
                    else -> {
                        (fragment.activity as FragmentCallback).addFragment(
                            MyPostTabHolderFragment(), true, MyPostTabHolderFragment::class.java
                                .simpleName
                        )
                    }
                }
            } else {
                // Covers a video that is not ready or an activity that is gone, matching the value
                // set before the pop.
                fragment.shouldNotifyPostEdited = true
            }
        }
    }

    /**
     * Handles deletion. Success publishes the deleted id on RxBus and goes back after the dialog.
     * Errors also go back after their dialog, except error "100", which calls
     * loginAgainTokenExpired.
     */
    private class DeleteVideoObserver(private val fragment: VideoEditPageFragment) :
        Observer<Resource<ResponseModel>> {
        override fun onChanged(it: Resource<ResponseModel>) {
            (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Loading -> {
                    (fragment.requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
                Status.Success -> {
                    // Skips everything if the fragment is no longer added, so no deletion event is
                    // published in that case.
                    if (fragment.isAdded) {
                        RxBus.publish(RxEvent.EventPostDeleted(fragment.videoId ?: ""))
                        fragment.activity?.let { act ->
                            act.showSuccessDialog(it.data?.message) {
                                fragment.activity?.onBackPressed()
                            }
                        }
                    }
                }
                Status.Error -> {
                    if (it.errorCode == "100") {
                        fragment.activity?.let { act -> act.loginAgainTokenExpired() }
                    } else {
                        fragment.activity?.let { act ->
                            act.showErrorDialog(it.message) {
                                fragment.activity?.onBackPressed()
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
