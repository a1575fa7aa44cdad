/*
 * Runs a comment screen for one video or post. It loads paged comments through
 * PlayerActivityViewModel and shows them in a RecyclerView. A logged-in user can post, reply,
 * edit, send stickers or GIFs, and mention players. onViewCreated reads the arguments, sets
 * entityId and postType, requests the first page and registers LiveData observers. Those observers
 * write each server response back into the adapter's commentList and into flatTotalComments. The
 * fields parentCommentId (reply) and isEdit with editCommentId/parentEditCommentId (edit) decide
 * what the send button does. Typing a trailing '@' swaps in a player search panel, and on back
 * saveData hands the post, with its refreshed comment count, back as the activity result.
 */
package com.prinono.fruitlabapp.view.comment

import android.app.Activity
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
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.CommentMessageAdapter
import com.prinono.fruitlabapp.adapter.GIFsAdapter
import com.prinono.fruitlabapp.adapter.PlayerSearchEditPostAdapter
import com.prinono.fruitlabapp.adapter.StickersAdapter
import com.prinono.fruitlabapp.adapter.StickersCategoriesAdapter
import com.prinono.fruitlabapp.databinding.FragmentCommentScreenBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.User
import com.prinono.fruitlabapp.model.comments.CommentModel
import com.prinono.fruitlabapp.model.comments.StickersCategory
import com.prinono.fruitlabapp.model.juice.Sticker
import com.prinono.fruitlabapp.model.players.SearchPlayer
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.model.userPosts.Video
import com.prinono.fruitlabapp.utility.FACT_POST
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.IMAGES_POST
import com.prinono.fruitlabapp.utility.VIDEO_POST
import com.prinono.fruitlabapp.utility.animateAlpha
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.navigateToPlayerPageAtHomePageWithPlayerId
import com.prinono.fruitlabapp.utility.openKeyboard
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.stripHtml
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel
import timber.log.Timber
import java.util.Timer
import java.util.UnknownFormatConversionException
import kotlin.concurrent.schedule

/**
 * Handles taps on send, sticker toggle, reply-close, edit-close and back itself through
 * View.OnClickListener. Edit state and a few helpers are internal rather than private, so other
 * code in the module can read or set them.
 */
class CommentsFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onViewCreated through ViewModelProvider(this), so it is scoped to this fragment.
     * Any use before onViewCreated throws.
     */
    lateinit var playerActivityViewModel: PlayerActivityViewModel
    private var gifsAdapter: GIFsAdapter? = null
    private var stickersAdapter: StickersAdapter? = null
    private var stickersCategoriesAdapter: StickersCategoriesAdapter? = null
    /**
     * Created once on the first successful comments response, and later pages go through
     * updateList. Its commentList is the list every response observer searches by commentId.
     */
    private var commentMessageAdapter: CommentMessageAdapter? = null
    /**
     * Set in onCreateView, so reading it earlier throws.
     */
    internal lateinit var binding: FragmentCommentScreenBinding

    private var linearLayoutManager: LinearLayoutManager? = null
    private var post: Post? = null
    private var video: Video? = null
    /**
     * Non-null only while the user is replying. It is set by the reply tap, read by postComment,
     * and cleared after a reply is sent or the reply bar is closed.
     */
    private var parentCommentId: String? = null
    /**
     * Id of the parent comment when the comment being edited is a reply, and null for a top-level
     * comment. It is sent with updateComment and cleared when the update response arrives.
     */
    internal var parentEditCommentId: String? = null
    /**
     * Optional id taken from the arguments and forwarded with every comments page request. An
     * empty string is sent when it is absent.
     */
    private var commentId: String? = null
    /**
     * True while the send button should submit an edit instead of a new comment. onClick and the
     * update observer both clear it.
     */
    internal var isEdit = false
    /**
     * Lets the layout listener skip one keyboard-open layout pass right after the sticker button
     * was tapped. Without it, the panel could close again while the keyboard is still sliding
     * away.
     */
    private var isStickerVisibleByClick = false
    /**
     * Kept up to date by the global layout listener from the visible-frame height.
     */
    private var isKeyboardVisible = false
    private var isUserLoggedIn = false
    /**
     * Id of the comment being edited. It is sent with updateComment and cleared by the update
     * observer or the edit-close button.
     */
    internal var editCommentId: String? = null
    /**
     * Loaded once from storage in onViewCreated. When it is null, the message box is disabled.
     */
    internal var loggedInUser: User? = null
    /**
     * Either the video id or the post's messageBoardId. It is the entity every comment request,
     * post and update refers to, with an empty string as fallback.
     */
    internal var entityId: String? = null
    /**
     * Header count, reset from the server on each page. It rises by one per posted comment or
     * reply and falls when comments are deleted.
     */
    private var flatTotalComments = 0
    /**
     * Keeps the scroll listener to one outstanding page request. Only a Success response clears
     * it.
     */
    private var isInProgress = false
    /**
     * Becomes true once currentPage equals lastPage, and nothing sets it back to false.
     */
    private var isNoMoreComments = false
    /**
     * With currentPage 0 and lastPage -1, the check 0 < -1 fails, so no extra page is requested
     * before the first response arrives.
     */
    private var currentPage = 0
    private var lastPage = -1
    /**
     * 1 means video comments and 2 means image or fact posts. It is sent as the comment type in
     * requests and posts.
     */
    internal var postType = 1
    /**
     * Glide request manager tied to this fragment, created on first use. The comment adapter and
     * the GIF adapter share it.
     */
    private val reqManager by lazy {
        GlideApp.with(this)
    }

    // player Search view - Field
    lateinit var playerSearchEditPostAdapter: PlayerSearchEditPostAdapter
    /**
     * Position of the last '@' in the message text, or -1 when there is none.
     */
    private var indexOfAT = -1

    /**
     * Registers a back handler that stores the result before finishing the activity. This way,
     * leaving by system back also returns the updated post.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    saveData()
                    activity?.finish()
                }
            }
        // The fragment is the lifecycle owner, so the callback is dropped when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the fragment manager adds the root view itself.
        binding = FragmentCommentScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: ViewModel and layout manager first, then arguments, then the first page
     * request chosen by post type or video. Input state, listeners and the LiveData observers
     * follow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerActivityViewModel = ViewModelProvider(this)[PlayerActivityViewModel::class.java]
        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvComments.layoutManager = linearLayoutManager
        loggedInUser = getUser(requireActivity())
        // The post arrives as a Parcelable, while the video and commentId are probed as
        // Serializable values.
        if (requireArguments().getParcelable<Post>("post") != null) {
            post = requireArguments().getParcelable<Post>("post")
        }
        if (requireArguments().getSerializable("video") != null) {
            video = requireArguments().getSerializable("video") as Video
        }
        // commentId stays null unless the arguments hold a value under that key.
        if (requireArguments().getSerializable("commentId") != null) {
            commentId = requireArguments().getString("commentId")
        }
        // The post title is shown first. A given video overrides it, and the post-type branch
        // below may replace it again.
        binding.txtPostTitle.text = post?.title
        if (video != null) {
            binding.txtPostTitle.text = video?.video?.title
        }
        if (post != null) {
            Timber.d("comments post --> $post")
            // Video posts use videoId with postType 1. Image and fact posts use messageBoardId
            // with postType 2 and show a fixed title. Any other post type sends no comment
            // request.
            when (post?.posttype) {
                VIDEO_POST -> {
                    binding.txtPostTitle.text = post?.title
                    getVideoComments()
                }
                IMAGES_POST, FACT_POST -> {
                    binding.txtPostTitle.text = getString(R.string.comments)
                    getPhotosOrFactsComments()
                }
            }
        }
        // Without a stored user, typing is blocked and the hint is greyed. The send button then
        // stays disabled as well.
        if (loggedInUser == null) {
            binding.editMsg.isEnabled = false
            binding.editMsg.setHintTextColor(
                ContextCompat.getColor(requireContext(), R.color.disable_captionGray2))
        } else {
            isUserLoggedIn = true
            binding.editMsg.setHintTextColor(
                ContextCompat.getColor(requireContext(), R.color.captionGray2))
        }
        // Stickers fill 4 rows that scroll sideways, while GIFs fill 2 columns that scroll down.
        binding.rvStickers.layoutManager =
            GridLayoutManager(requireContext(), 4, RecyclerView.HORIZONTAL, false)
        binding.rvGIFs.layoutManager =
            GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        // Paging fires at the top of the list, not the bottom. For example, with currentPage 1 and
        // lastPage 3, reaching item 0 requests page 2 and blocks further requests until its
        // Success arrives.
        binding.rvComments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isNoMoreComments || isInProgress)
                    return
                if (linearLayoutManager?.findFirstVisibleItemPosition() == 0
                    && currentPage < lastPage)
                {
                    isInProgress = true
                    // Relies on entityId and postType already being set by the first request path.
                    playerActivityViewModel.getVideoComments(entityId ?: "", postType, currentPage + 1, commentId
                        ?: "")
                }
            }
        })
        setCommentListener(binding.editMsg)
        binding.btnSendMsg.setOnClickListener(this)
        binding.imgStickers.setOnClickListener(this)
        binding.imgReplyClose.setOnClickListener(this)
        binding.imgEditClose.setOnClickListener(this)
        binding.imgBtnBack.setOnClickListener(this)
        // Starts disabled; the message text watcher enables it only while the text is non-empty.
        binding.btnSendMsg.isEnabled = false
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A large gap between the visible frame and the root height means the keyboard is open
                val r = Rect()
                view.getWindowVisibleDisplayFrame(r)
                val screenHeight = view.rootView.height
                // For example, a root height of 2200 with a visible frame of 0..1400 gives 800,
                // which is above 500 and counts as the keyboard being open.
                val keypadHeight = screenHeight - (r.bottom - r.top)
                if (keypadHeight > 500) {
                    // First open-keyboard pass after a sticker tap: reset the flag and leave the
                    // panel as it is.
                    if (isStickerVisibleByClick && isKeyboardVisible) {
                        isStickerVisibleByClick = false
                        return
                    }
                    // A keyboard that opens while stickers are showing closes the panel, restores
                    // the sticker icon, and briefly fades the send bar.
                    if (binding.llStickers.isVisible) {
                        hideSendMsgViewFewMSec()
                        binding.llStickers.isVisible = false
                        binding.imgStickers.setImageResource(R.drawable.sticker)
                    }
                    isKeyboardVisible = true
                } else {
                    isKeyboardVisible = false
                }
            }
        })

        // Video arguments always use postType 1 and start from page 1.
        if (video != null) {
            postType = 1
            entityId = video?.video?.videoId
            playerActivityViewModel.getVideoComments(video?.video?.videoId
                ?: "", postType, 1, commentId ?: "")
        }

        // Categories are fetched up front. Their observer then requests the first category's
        // stickers.
        playerActivityViewModel.getStickersCategories()

        // player Search view - Code
        playerSearchEditPostAdapter = PlayerSearchEditPostAdapter(
            requireContext(), ArrayList()
        ) { searchPlayer: SearchPlayer? ->
            binding.editMsg.text?.append(searchPlayer?.text ?: "")?.append(" ")
            // The chosen player's text and a space have already been appended after the typed '@'.
            // The panel then closes and focus returns to the message box.
            hideSearchPlayer()
        }
        // Starts with an empty list; observeSearchPlayerResponse refreshes it.
        binding.rvPlayerSearch.adapter = playerSearchEditPostAdapter
        binding.imgBtnBackSearch.setOnClickListener {
            hideSearchPlayer()
        }
        binding.clearPlayerSearch.setOnClickListener {
            // Clearing the field triggers the search watcher, which empties the results and hides
            // this button.
            binding.editSearch.setText("")
        }
        binding.txtCancelPostEditPageSearch.setOnClickListener {
            hideSearchPlayer()
        }

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed.
        observeVideoCommentsResponse()
        observePostCommentResponse()
        observeStickersResponse()
        observeStickersCategoriesResponse()
        observeCommentRepliesResponse()
        observeDeleteCommentResponse()
        observeUpdateCommentResponse()
        // player Search view - Code
        observeSearchPlayerResponse()
        setEdtSearchListener()
    }

    /**
     * Image and fact posts read their comments by messageBoardId with postType 2.
     */
    private fun getPhotosOrFactsComments() {
        postType = 2
        entityId = post?.messageBoardId ?: ""
        playerActivityViewModel.getVideoComments(post?.messageBoardId ?: "", postType, 1, commentId ?: "")
    }

    /**
     * Video posts read their comments by the post's videoId with postType 1.
     */
    private fun getVideoComments() {
        entityId = post?.videoId ?: ""
        postType = 1
        playerActivityViewModel.getVideoComments(post?.videoId ?: "", postType, 1, commentId
            ?: "")
    }



    /**
     * Each text change sets the send button's state and checks whether the text now ends with '@'.
     */
    private fun setCommentListener(editMsg: EditText) {
        editMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A message of only spaces still enables the button. onClick trims it and sends
                // nothing.
                binding.btnSendMsg.isEnabled = s.isNotEmpty()
                // Player search in comments fragment - Code
                showSearchPage(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun observeVideoCommentsResponse() {
        // Every emission first hides the dots loader; only Loading shows it again. On Success, the
        // count, paging state and comment list are all refreshed from the response.
        playerActivityViewModel.observeVideoCommentResponse()
            .observe(viewLifecycleOwner, Observer { videoCommentResponseResource ->
                if (isAdded) {
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                }
                when (videoCommentResponseResource.status) {
                    Status.Loading -> {
                        if (isAdded) {
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                    }
                    Status.Success -> {
                        // The total arrives as a string. For example, "12" gives 12, while null or
                        // "abc" gives 0.
                        flatTotalComments = videoCommentResponseResource.data?.videoCommentHolder?.let {
                            try {
                                it.flatTotalComments?.toInt() ?: 0
                            } catch (e: NumberFormatException) {
                                0
                            }
                        } ?: 0
                        binding.txtCommentsCount.text = flatTotalComments.toString()
                        // Written into the post as well, so saveData returns the new count.
                        post?.flatTotalComments = flatTotalComments.toString()
                        binding.txtComment.isVisible = true
                        // Only counts above 1 use the plural label, so 0 and 1 both read singular.
                        binding.txtComment.text = if (flatTotalComments.toInt() > 1) {
                            resources.getString(R.string.comments)
                        } else {
                            resources.getString(R.string.comment)
                        }
                        // For example, page 2 with lastPage 2 sets isNoMoreComments, and the
                        // scroll listener stops requesting.
                        currentPage = videoCommentResponseResource.data?.videoCommentHolder?.currentPage ?: 0
                        lastPage = videoCommentResponseResource.data?.videoCommentHolder?.lastPage ?: -1
                        isInProgress = false
                        if (currentPage == lastPage) {
                            isNoMoreComments = true
                        }
                        val comments = videoCommentResponseResource.data?.videoCommentHolder?.comments
                            ?: mutableListOf()
                        // A null list becomes an empty mutable list, so the adapter is still
                        // created.
                        initMessageAdapter(comments = comments)
                    }
                    else -> {}
                }
            })
    }

    private fun observeStickersResponse() {
        // Stickers and GIFs share one response. When the first item's category equals "GIFs"
        // (ignoring case), the GIF grid is used; otherwise, including for an empty list, the
        // sticker grid is used.
        playerActivityViewModel.observeStickersResponse()
            .observe(viewLifecycleOwner, Observer { stickerResponseResource ->
                if (stickerResponseResource.status == Status.Success) {
                    stickerResponseResource.data?.let {
                        if (it.stickers?.isNotEmpty() == true && it.stickers[0]?.category.equals("GIFs", true)) {
                            initGIFsAdapter(it.stickers.toMutableList())
                        } else {
                            initStickerAdapter(it.stickers?.toMutableList())
                        }
                    }
                }
            })
    }

    private fun observeStickersCategoriesResponse() {
        // Only Success is handled; loading and error leave the category row unchanged.
        playerActivityViewModel.observeStickersCategoriesResponse()
            .observe(viewLifecycleOwner, Observer { stickersCategoriesResponseResource ->
                if (stickersCategoriesResponseResource.status == Status.Success) {
                    initStickerCategoryAdapter(stickersCategoriesResponseResource.data?.stickersCategories)
                }
            })
    }

    private fun observePostCommentResponse() {
        // Each successful post raises the count by one, whether it is a comment or a reply.
        // Top-level comments are appended and scrolled into view; replies are added to their
        // parent's replies.
        playerActivityViewModel.observePostCommentResponse()
            .observe(viewLifecycleOwner, Observer { postCommentResponseResource ->
                when (postCommentResponseResource.status) {
                    Status.Success -> {
                        binding.txtComment.isVisible = true
                        val commentModel = postCommentResponseResource.data?.commentModel
                        Timber.d("comment model --> $commentModel")
                        flatTotalComments += 1
                        binding.txtCommentsCount.text = flatTotalComments.toString()
                        post?.flatTotalComments = flatTotalComments.toString()
                        // A response with no commentModel changes only the count.
                        if (commentModel != null && postCommentResponseResource.data?.isReply != true) {
                            commentMessageAdapter?.commentList?.add(commentModel)
                            commentMessageAdapter
                                ?.commentList
                                ?.apply {
                                    commentMessageAdapter?.notifyItemInserted(size - 1)
                                }
                            scrollToBottom()
                        } else if (commentModel != null) {
                            // The parent is found by commentId and the first match is used. When
                            // no parent is loaded, the reply is not shown.
                            var parentCommentModelList =
                                commentMessageAdapter?.commentList?.filter {
                                    it.commentId == postCommentResponseResource.data?.parentCommentId
                                }
                            if (!parentCommentModelList.isNullOrEmpty()) {
                                parentCommentModelList[0].replyCount =
                                    (parentCommentModelList[0].replyCount) + 1
                                // replies may be null on a parent that has never been expanded, so
                                // it is created before the add.
                                if (parentCommentModelList[0].replies == null) {
                                    parentCommentModelList[0].replies = mutableListOf()
                                }
                                parentCommentModelList[0].replies?.add(commentModel)
                                val itemChangedPosition =
                                    commentMessageAdapter?.commentList?.indexOf(parentCommentModelList[0])
                                        ?: -1
                                // Stored on the adapter before the change notification, and -1
                                // when the parent is not in the list.
                                commentMessageAdapter?.itemChangedPositionForReply = itemChangedPosition
                                if (itemChangedPosition != -1) {
                                    commentMessageAdapter?.notifyItemChanged(itemChangedPosition)
                                }
                            }
                        }
                    }
                    Status.Error -> {
                        // Code "100" calls loginAgainTokenExpired, and code "121" is dropped
                        // without any message. Every other error code shows the server message in
                        // a dialog.
                        if (postCommentResponseResource.errorCode == "100") {
                            activity?.let {
                                it.loginAgainTokenExpired()
                            }
                        } else if (postCommentResponseResource.errorCode != "121") {
                            activity?.let {
                                it.showErrorDialog(
                                    postCommentResponseResource.message
                                ) {}
                            }
                        }
                    }
                    else -> {}
                }
            })
    }

    private fun observeCommentRepliesResponse() {
        // Handles only a Success that carries a reply list. The parent's replies are replaced with
        // the fetched list and its row is redrawn.
        playerActivityViewModel.observeCommentRepliesResponse()
            .observe(viewLifecycleOwner, Observer { commentRepliesResponseResource ->
                if (commentRepliesResponseResource.status == Status.Success &&
                    commentRepliesResponseResource.data?.repliesHolder?.comments != null
                ) {
                    commentRepliesResponseResource.data?.let {
                        val commentRePliesList =
                            commentRepliesResponseResource.data?.repliesHolder?.comments
                                ?: mutableListOf()
                        var parentCommentModelList =
                            commentMessageAdapter?.commentList?.filter { commentModel ->
                                commentModel.commentId == commentRepliesResponseResource.data?.parentCommentId
                            }
                        if (!parentCommentModelList.isNullOrEmpty()) {
                            if (parentCommentModelList[0].replies == null) {
                                parentCommentModelList[0].replies = mutableListOf()
                            }
                            parentCommentModelList[0].replies?.apply {
                                // Clearing before addAll means fetching the replies again does not
                                // duplicate them.
                                clear()
                                addAll(commentRePliesList)
                            }
                            val itemChangedPosition =
                                commentMessageAdapter?.commentList?.indexOf(parentCommentModelList[0])
                                    ?: -1
                            commentMessageAdapter?.itemChangedPositionForReply = itemChangedPosition
                            if (itemChangedPosition != -1) {
                                commentMessageAdapter?.notifyItemChanged(itemChangedPosition)
                            }
                        }
                    }
                }
            })
    }

    private fun observeDeleteCommentResponse() {
        // The response's parentCommentId tells the two cases apart: null means a top-level comment
        // was deleted, otherwise a reply. If the target is not loaded, nothing changes, including
        // the count.
        playerActivityViewModel.observeDeleteCommentResponse()
            .observe(viewLifecycleOwner, Observer { deleteCommentResponseResource ->
                when (deleteCommentResponseResource.status) {
                    Status.Success -> {
                        val deletedCommentItemId =
                            deleteCommentResponseResource.data?.commentId ?: ""
                        val parentCommentId = deleteCommentResponseResource.data?.parentCommentId
                        var commentListToBeChanged: List<CommentModel>? = null
                        if (parentCommentId != null) {
                            commentListToBeChanged = commentMessageAdapter?.commentList?.filter {
                                it.commentId == parentCommentId
                            }
                        } else {
                            commentListToBeChanged = commentMessageAdapter?.commentList?.filter {
                                it.commentId == deletedCommentItemId
                            }
                        }
                        if (!commentListToBeChanged.isNullOrEmpty()) {
                            val deletedPosition =
                                commentMessageAdapter?.commentList?.indexOf(commentListToBeChanged[0])
                                    ?: -1
                            if (parentCommentId == null) {
                                commentMessageAdapter?.commentList?.remove(commentListToBeChanged[0])
                                if (flatTotalComments > 0) {
                                    // A top-level deletion also removes its replies from the
                                    // count. For example, a comment with 3 replies out of a total
                                    // of 10 leaves 6.
                                    flatTotalComments -= ((commentListToBeChanged[0].replyCount + 1))
                                }
                                if (deletedPosition != -1) {
                                    commentMessageAdapter?.notifyItemRemoved(deletedPosition)
                                }
                            } else {
                                // Deleting a reply lowers the total and the parent's replyCount by
                                // one each.
                                if (flatTotalComments > 0) {
                                    flatTotalComments -= 1
                                }
                                if (commentListToBeChanged[0].replies == null) {
                                    commentListToBeChanged[0].replies = mutableListOf()
                                }
                                commentListToBeChanged[0].replyCount =
                                    (commentListToBeChanged[0].replyCount) - 1

                                val replyCommentListToBeChanged =
                                    commentListToBeChanged[0].replies?.filter {
                                        it.commentId == deletedCommentItemId
                                    }
                                if (replyCommentListToBeChanged?.isNotEmpty() == true) {
                                    val positionToDelete =
                                        commentListToBeChanged[0].replies?.indexOf(
                                            replyCommentListToBeChanged[0]
                                        )
                                            ?: -1
                                    if (positionToDelete != -1) {
                                        // The reply is removed from the parent's replies list only
                                        // when it is found there.
                                        commentListToBeChanged[0].replies?.removeAt(positionToDelete)
                                    }
                                    if (deletedPosition != -1) {
                                        commentMessageAdapter?.notifyItemChanged(deletedPosition)
                                    }
                                    // The parent's position is looked up again and stored on the
                                    // adapter before the row is redrawn.
                                    val emptyItemChanged =
                                        commentMessageAdapter?.commentList?.indexOf(commentListToBeChanged[0])
                                            ?: -1
                                    commentMessageAdapter?.itemChangedPositionForReply = emptyItemChanged
                                    if (emptyItemChanged != -1) {
                                        commentMessageAdapter?.notifyItemChanged(emptyItemChanged)
                                    }
                                }
                            }
                            // Set total post comment
                            playerActivityViewModel.let {
                                // Copies the new total into the cached comment response held by
                                // the ViewModel.
                                it.videoCommentResponse?.let {
                                    it.videoCommentHolder?.total = flatTotalComments
                                }
                            }
                            binding.txtCommentsCount.text = flatTotalComments.toString()
                            post?.flatTotalComments = flatTotalComments.toString()
                        }
                    }
                    Status.Error -> {
                        // Only code "100" is handled; other delete errors pass without a message.
                        if (deleteCommentResponseResource.errorCode == "100") {
                            requireActivity().loginAgainTokenExpired()
                        }
                    }
                    else -> {}
                }
            })
    }

    private fun observeUpdateCommentResponse() {
        // A top-level edit rewrites the stored comment text in place. An edited reply is swapped
        // into its parent's replies at the same index. Edit state is cleared after every emission.
        playerActivityViewModel.observeUpdateCommentResponse()
            .observe(viewLifecycleOwner, Observer { updateCommentResponseResource ->
                when (updateCommentResponseResource.status) {
                    Status.Success -> {
                        val data = updateCommentResponseResource.data
                        var commentListToBeChanged: List<CommentModel>? = null
                        if (data?.parentCommentId != null) {
                            commentListToBeChanged = commentMessageAdapter?.commentList?.filter { commentModel: CommentModel ->
                                commentModel.commentId == data.parentCommentId
                            }?.toMutableList()
                        } else {
                            commentListToBeChanged = commentMessageAdapter?.commentList?.filter { commentModel: CommentModel ->
                                commentModel.commentId == (data?.commentModel?.commentId ?: "")
                            }?.toMutableList()
                        }
                        if (!commentListToBeChanged.isNullOrEmpty()) {
                            val updatedPosition = commentMessageAdapter?.commentList?.indexOf(commentListToBeChanged[0])
                                ?: -1
                            if (data != null && data.parentCommentId == null) {
                                // Takes the returned comment text, falls back to message, then to
                                // an empty string.
                                commentListToBeChanged[0].comment = data.commentModel?.comment
                                    ?: data.commentModel?.message ?: ""
                                commentMessageAdapter?.setUpdatedMessage(commentListToBeChanged[0])
                            } else if (data != null) {
                                val replyCommentUpdationList =
                                    commentListToBeChanged[0].replies?.filter {
                                        it.commentId == data.commentModel?.commentId
                                    }
                                // The reply is replaced only when it is present in the parent's
                                // list.
                                if (!replyCommentUpdationList.isNullOrEmpty() &&
                                    commentListToBeChanged[0].replies
                                        ?.contains(replyCommentUpdationList[0]) == true
                                ) {
                                    val indexToBeChanged =
                                        commentListToBeChanged[0].replies?.indexOf(
                                            replyCommentUpdationList[0]
                                        )
                                            ?: 0
                                    // Removing and then inserting at the same index keeps the
                                    // reply's place in the thread.
                                    commentListToBeChanged[0].replies?.removeAt(indexToBeChanged)
                                    commentListToBeChanged[0].replies?.add(
                                        indexToBeChanged,
                                        data.commentModel
                                    )
                                }
                                commentMessageAdapter?.itemChangedPositionForReply =
                                    updatedPosition

                                if (updatedPosition != -1) {
                                    commentMessageAdapter?.notifyItemChanged(updatedPosition)
                                }
                            }
                        }
                    }
                    else -> {}
                }
                // Runs for every status, including Loading and Error, so edit mode ends as soon as
                // any update result comes in.
                parentEditCommentId = null
                editCommentId = null
                isEdit = false
            })
    }

    // player search in comments fragment - Code

    private fun observeSearchPlayerResponse() {
        // Results are applied only while the search field has text. A response arriving after the
        // field was cleared therefore does not refill the emptied list.
        playerActivityViewModel.observeSearchPlayerResponse()
            .observe(viewLifecycleOwner, Observer { searchPlayerResponse ->
                when (searchPlayerResponse.status) {
                    Status.Success -> {
                        if (!binding.editSearch.text.isNullOrEmpty()) searchPlayerResponse.data?.players?.let {
                            playerSearchEditPostAdapter.refreshAdapter(it)
                        }
                    }
                    else -> {}
                }
            })
    }

    /**
     * Does nothing when the fragment is detached. The first call builds the adapter around the
     * given list and scrolls to the end; later calls hand new pages to updateList.
     */
    private fun initMessageAdapter(comments: MutableList<CommentModel>) {
        if (context == null) return
        if (commentMessageAdapter == null) {
            binding.rvComments.itemAnimator = null
            commentMessageAdapter = CommentMessageAdapter(
                context = requireContext(),
                reqManager = reqManager,
                messageList = comments,
                loggedInUser = loggedInUser,
                // Long-press opens the comment's options menu (edit, delete, copy, view profile).
                onMessageLongPressListener = CommentMessageHandler(this, comments),
                onClickListener = { comment: CommentModel, isReply: Boolean, isUserProfileClick: Boolean ->
                    if (isUserProfileClick) {
                        // A profile tap opens that player's page. A reply tap enters reply mode
                        // and opens the keyboard. Any other tap fetches page 1 of that comment's
                        // replies.
                        navigateToPlayerPageAtHomePageWithPlayerId(comment.userId)
                    } else if (isReply) {
                        // onClick later reads this id and the name below to send the reply as
                        // "@name text".
                        parentCommentId = comment.commentId
                        binding.replyCommentToLayout.isVisible = true
                        binding.txtReplyToName.text = comment.displayName
                        openKeyboard(binding.editMsg)
                    } else {
                        playerActivityViewModel.getCommentReplies(comment.commentId, postType, 1)
                    }
                },
                onMentionsListener = { commentMention ->
                    if (commentMention.type.equals("user", false)) {
                        navigateToPlayerPageAtHomePageWithPlayerId(commentMention.id)
                    } else if ((commentMention.type.equals("tag", false) && commentMention.text != null)) {
                        val intent = Intent(
                            activity,
                            TrendingTagsActivity::class.java
                        )
                        intent.putExtra(
                            "trending_tag",
                            TrendingTag(commentMention.text!!.removePrefix("#"), commentMention.id)
                        )
                        startActivity(intent)
                    }
                })
            binding.rvComments.adapter = commentMessageAdapter
            // Scrolls before the data-set notification so the list opens at the last comment.
            scrollToBottom()
            commentMessageAdapter?.notifyDataSetChanged()
        } else {
            commentMessageAdapter?.updateList(comments)
        }
    }

    /**
     * A null list leaves the views unchanged. A tapped sticker is posted at once, as a reply when
     * reply mode is on, which also ends reply mode; empty text is ignored.
     */
    private fun initStickerAdapter(stickers: MutableList<Sticker>?) {
        stickers?.let {
            binding.rvStickers.isVisible = true
            binding.rvGIFs.isVisible = false
            if (context != null) {
                // Skipped when there is no context, since the adapter needs one.
                stickersAdapter = StickersAdapter(requireContext(), it) { text ->
                    text?.let {
                        if (parentCommentId != null) {
                            binding.replyCommentToLayout.isVisible = false
                            if (text.isNotEmpty()) {
                                postComment(text, true)
                            }
                            parentCommentId = null
                        } else {
                            if (text.isNotEmpty()) {
                                postComment(text)
                            }
                        }
                    }
                }
                binding.rvStickers.adapter = stickersAdapter
                stickersAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Behaves like the sticker grid but shows the GIF grid instead. It builds its adapter from the
     * shared request manager only, without a context check.
     */
    private fun initGIFsAdapter(stickers: MutableList<Sticker>?) {
        stickers?.let {
            binding.rvStickers.isVisible = false
            binding.rvGIFs.isVisible = true
            gifsAdapter = GIFsAdapter(reqManager, it) { text ->
                text?.let {
                    if (parentCommentId != null) {
                        binding.replyCommentToLayout.isVisible = false
                        if (text.isNotEmpty()) {
                            postComment(text, true)
                        }
                        parentCommentId = null
                    } else {
                        if (text.isNotEmpty()) {
                            postComment(text)
                        }
                    }
                }
            }
            binding.rvGIFs.adapter = gifsAdapter
            gifsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Requests the first category's stickers at once. A category tap requests that category's
     * stickers, and the sticker observer then picks the grid.
     */
    private fun initStickerCategoryAdapter(stickersCategories: List<StickersCategory>?) {
        stickersCategories?.let {
            if (it.isNotEmpty()) {
                // An empty category list sends no sticker request but still installs an empty
                // adapter.
                playerActivityViewModel.getStickers(it[0]?.categoryId ?: "")
            }
            stickersCategoriesAdapter =
                StickersCategoriesAdapter(requireContext(), it) { stickersCategory: StickersCategory? ->
                    playerActivityViewModel.getStickers(stickersCategory?.categoryId ?: "")
                }
            binding.rvStickersCategories.adapter = stickersCategoriesAdapter
            stickersCategoriesAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing until the adapter exists and holds at least one item.
     */
    private fun scrollToBottom() {
        commentMessageAdapter?.run {
            if (itemCount > 0) {
                val position = itemCount - 1
                binding.rvComments.layoutManager?.scrollToPosition(position)
            }
        }
    }

    /**
     * Hides the send bar, then shows it again 180 ms later. Timer runs on its own thread, so the
     * restore is posted to the UI thread and skipped once the activity is gone.
     */
    private fun hideSendMsgViewFewMSec() {
        hideSendMsgView()
        Timer("", false).schedule(180) {
            activity?.runOnUiThread {
                showSendMsgView()
            }
        }
    }

    private fun hideSendMsgView() {
        // Clears both send-bar backgrounds to transparent.
        binding.clSendMsg.animateAlpha()
        binding.sendMSGBg.setBackgroundResource(R.color.transparent)
        binding.bottomLayout.setBackgroundResource(R.color.transparent)
    }

    internal fun showSendMsgView() {
        // Restores the headerBlack background on both send-bar layers.
        binding.clSendMsg.animateAlpha()
        binding.sendMSGBg.setBackgroundResource(R.color.headerBlack)
        binding.bottomLayout.setBackgroundResource(R.color.headerBlack)
    }

    // player search in comments fragment - Code
    private fun setEdtSearchListener() {
        // Each non-empty edit sends a player search with the stored token. An empty field empties
        // the results and hides the clear button.
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty()) {
                    playerActivityViewModel.searchPlayer(requireActivity().getToken()
                        ?: "", editable.toString())
                    binding.clearPlayerSearch.visibility = View.VISIBLE
                } else {
                    playerSearchEditPostAdapter.refreshAdapter(ArrayList())
                    binding.clearPlayerSearch.visibility = View.GONE
                }
            }
        })
    }

    // player search in comments fragment - Code
    internal fun showSearchPage(s: CharSequence) {
        // Opens the search panel only when the last '@' is the final character. For example, "hi
        // @" opens it while "hi @jo" does not, and deleting back to "hi @" opens it again.
        indexOfAT = s.lastIndexOf('@')
        if (indexOfAT != -1 && indexOfAT == s.length - 1) {
            binding.clCommentsSearch.visibility = View.VISIBLE
            binding.clComments.visibility = View.GONE
            binding.editSearch.requestFocus()
        }
    }

    // player search in comments fragment - Code
    private fun hideSearchPlayer() {
        // Swaps back to the comments, empties the search field and returns focus to the message
        // box.
        binding.clCommentsSearch.visibility = View.GONE
        binding.clComments.visibility = View.VISIBLE
        binding.editSearch.setText("")
        binding.editMsg.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // postValue lets the flag be set without being on the main thread.
        playerActivityViewModel.ldResumePlayer.postValue(true)
    }

    /**
     * Send trims the text, strips HTML and clears the box. The text then goes out as a reply, an
     * edit or a new comment, in that order of precedence.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSendMsg -> {
                val msg = binding.editMsg.text.toString().trim()
                val text = msg.stripHtml()
                binding.editMsg.setText("")
                if (parentCommentId != null) {
                    binding.replyCommentToLayout.isVisible = false
                    try {
                        if (text.isNotEmpty()) {
                            // The reply is prefixed with the shown name. For example, replying
                            // "nice" to Sam sends "@Sam nice". postComment reads parentCommentId,
                            // so it is cleared only afterwards, in finally.
                            postComment("@${binding.txtReplyToName.text} $text", true)
                        }
                    } catch (e: UnknownFormatConversionException) {
                        Timber.e(e)
                    } finally {
                        parentCommentId = null
                    }
                } else if (isEdit) {
                    isEdit = false
                    binding.editMessageLayout.isVisible = false
                    if (text.isNotEmpty()) {
                        playerActivityViewModel.updateComment(requireActivity().getToken() ?: "",
                            entityId
                                ?: "", editCommentId
                                ?: "", text, postType, false, parentEditCommentId)
                    }
                } else {
                    if (text.isNotEmpty()) {
                        postComment(text)
                    }
                }
            }
            // Closing the panel fades the send bar and reopens the keyboard after 180 ms. Opening
            // it sets the skip flag, hides the keyboard and shows the panel after 180 ms, so the
            // two do not overlap.
            R.id.imgStickers -> {
                if (binding.llStickers.isVisible) {
                    hideSendMsgViewFewMSec()
                    isStickerVisibleByClick = false
                    binding.llStickers.isVisible = false
                    binding.imgStickers.setImageResource(R.drawable.sticker)
                    Timer("", false).schedule(180) {
                        activity?.runOnUiThread {
                            openKeyboard(binding.editMsg)
                        }
                    }
                } else {
                    isStickerVisibleByClick = true
                    hideSendMsgViewFewMSec()
                    hideKeyboard()
                    Timer("", false).schedule(180) {
                        activity?.runOnUiThread {
                            binding.llStickers.isVisible = true
                        }
                    }
                }
            }
            R.id.imgReplyClose -> {
                // Leaves reply mode; the message text stays in the box.
                binding.replyCommentToLayout.isVisible = false
                parentCommentId = null
            }
            R.id.imgBtnBack -> {
                // Routes through the back dispatcher, so the registered callback saves the result
                // and finishes the activity.
                hideKeyboard()
                activity?.onBackPressed()
            }
            R.id.imgEditClose -> {
                // Leaves edit mode and empties the message box along with both edit ids.
                binding.editMessageLayout.isVisible = false
                binding.editMsg.text.clear()
                editCommentId = null
                parentEditCommentId = null
                isEdit = false
            }
        }
    }

    /**
     * Returns RESULT_OK with the post. For a video-only screen the post is null.
     */
    fun saveData() {
        val returnIntent = Intent()
        returnIntent.putExtra("post", post)
        Timber.i("DataSendingBack $returnIntent Post $post")
        Timber.i("DataSendingBack " + returnIntent.extras + " ")
        activity?.setResult(Activity.RESULT_OK, returnIntent)
    }

    /**
     * Builds the form fields for a new comment. The parent id is added as "commentid" only for
     * replies, and parentCommentId is also passed on separately, as null for top-level comments.
     */
    private fun postComment(comment: String, isReply: Boolean = false) {
        val params: HashMap<String, String> = HashMap()
        params["entityid"] = entityId ?: ""
        params["comment"] = comment
        params["commenttype"] = postType.toString()
        if (isReply) {
            params["commentid"] = parentCommentId ?: ""
        }
        playerActivityViewModel.postNewComment(requireActivity().getToken() ?: "", params,
            isReply, parentCommentId)
    }
}
