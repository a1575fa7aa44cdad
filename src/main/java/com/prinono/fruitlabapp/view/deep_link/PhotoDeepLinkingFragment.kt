/*
 * Shows a single photo post opened from a deep link, with its images, description, tags and action
 * buttons. onViewCreated stores the Post from the fragment arguments in
 * playerActivityViewModel.ldVideoInfo, which acts as the shared state for the screen. It may then
 * open the comments screen, and after that it fills the layout and wires the click listeners, both
 * of which read ldVideoInfo. Results coming back from the view models, and from the comments
 * screen through reqContract, are written into that same value by reassigning it. Any change
 * therefore reaches the bound layout, since the binding reads playerActivityViewModel with the
 * view's lifecycle. The post must be stored before setPhotoPostData and setClickListeners run,
 * because both read it only once.
 */
package com.prinono.fruitlabapp.view.deep_link

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ImageSliderAdapter
import com.prinono.fruitlabapp.databinding.SinglePhotoFragmentBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.PostAdapterClick
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.observeRepostResponse
import com.prinono.fruitlabapp.utility.setPostDimensionPhotoPost
import com.prinono.fruitlabapp.utility.processDescriptionText
import com.prinono.fruitlabapp.utility.likeDislikePost
import com.prinono.fruitlabapp.utility.repostFunctionCall
import com.prinono.fruitlabapp.utility.navigateToSignInActivity
import com.prinono.fruitlabapp.utility.navigateToPlayerPageAtHomePage
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.arcade.ChallengeCreationFrom
import com.prinono.fruitlabapp.view.arcade.CreateChallengeDialogFragment
import com.prinono.fruitlabapp.view.comment.CommentActivity
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import com.google.android.material.tabs.TabLayoutMediator
import java.math.BigInteger
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import com.prinono.fruitlabapp.view.uploadmenu.OpenPhotoEditTabStrategy
import timber.log.Timber

class PhotoDeepLinkingFragment : BaseFragment() {
    private lateinit var binding: SinglePhotoFragmentBinding
    /**
     * ViewModelProvider(this) scopes both view models to this fragment, so their state lives and
     * dies with it rather than with the host activity.
     */
    internal val playerActivityViewModel by lazy {
        ViewModelProvider(this).get(PlayerActivityViewModel::class.java)
    }
    internal val userPostsViewModel by lazy {
        ViewModelProvider(this).get(UserPostsViewModel::class.java)
    }

    /**
     * The launcher is registered in a property initializer so that registration happens while the
     * fragment is being created, before it is started. A RESULT_OK reply replaces ldVideoInfo with
     * the "post" extra, and if that extra is absent the value becomes null.
     */
    val reqContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                Timber.i("Contract Result ->" + it.data?.extras)
                val post = it.data?.extras?.getParcelable<Post>("post")
                Timber.i("Contract Result ->" + post.toString())
                playerActivityViewModel.ldVideoInfo.value = post
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            SinglePhotoFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = playerActivityViewModel
        // Using the view lifecycle stops bound LiveData updates once the view is destroyed, even
        // while the fragment instance itself survives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside run, this is the arguments Bundle, so the remove call below edits the fragment's
        // own arguments.
        arguments?.run {

            if (this.containsKey("post")) {
                val post = this.getParcelable<Post>("post");
                // The post's user is overwritten with the stored signed-in user, or with null when
                // there is none or no context. The comment button later relies on this field to
                // decide between opening comments and sending the user to sign in.
                post?.user = context?.let { getUser(it) }
                playerActivityViewModel.ldVideoInfo.value = post
            }
            // A "commentId" argument opens the comments screen at once, only once and only if a
            // post was supplied. Its result comes back through reqContract.
            if (arguments != null && arguments?.containsKey("commentId") == true){
                if (playerActivityViewModel.ldVideoInfo.value != null)
                    reqContract.launch(
                        Intent(context, CommentActivity::class.java).apply {
                            putExtra("post", playerActivityViewModel.ldVideoInfo.value)
                            putExtra("commentId",arguments?.getString("commentId"))
                        }
                    )
                // The key is removed whether or not a post was present, so a recreated view will
                // not reopen the comments screen.
                remove("commentId")
                }
            }

        setPhotoPostData()
        setClickListeners()
        observeRateVideoResponse()
        observeFollowUnFollowResponse()
        // A successful repost bumps the shown total in place. Other statuses are left to the
        // shared helper.
        observeRepostResponse(userPostsViewModel) { status ->
            if (status == Status.Success)
                playerActivityViewModel.ldVideoInfo.value?.incrementFlatTotalRepost()
        }

    }


    /**
     * Builds an ordered image list from postImages and shows it as one picture or as a paged
     * slider. It then fills the description and tags. Nothing happens when ldVideoInfo is null.
     */
    private fun setPhotoPostData() {
        playerActivityViewModel.ldVideoInfo.value?.apply {
            val list = this.postImages
            val imageListSize = this.postImages.size
            // The list has one slot per source image. Slots that the ordering below does not fill
            // stay null.
            val imageList: Array<String?> = arrayOfNulls(imageListSize)
            val sorted: MutableMap<Int, String> = LinkedHashMap()



            // A single image needs no ordering and is copied as is.
            if (list.size == 1) {
                imageList[0] = this.postImages[0]
            } else {
                try {
                    Timber.d(this.postImages.toString())
                    // order the images by the digit right before the file extension
                    for (i in list) {
                        // The sort key is the single character just before the last '.'. For
                        // example, "x/p2.jpg" and "x/p1.jpg" give keys 2 and 1, and the TreeSet
                        // below yields [p1, p2]. URLs whose character there is not a digit are
                        // skipped. Two URLs with the same digit keep only the later one, and
                        // "p10.jpg" sorts as 0.
                        if (i != null) {
                            val chars = i.toCharArray()
                            val searchChars = i.toCharArray()

                            if (!TextUtils.isDigitsOnly(chars[searchChars.lastIndexOf('.') - 1].toString()))
                                continue
                            val digitChars = i.toCharArray()
                            val digitSearchChars = i.toCharArray()

                            // A URL with no '.' or with '.' first makes this index negative and
                            // throws. The catch then ends the ordering before any slot is filled,
                            // because the copy loop runs only after this loop.
                            val position = digitChars[digitSearchChars.lastIndexOf('.') - 1].toString().toInt()


                            sorted[position] = i


                        }
                    }
                    var counter = 0
                    // The map keeps insertion order, so the keys are copied into a TreeSet to
                    // visit them in ascending digit order, filling imageList from index 0.
                    val t = TreeSet(sorted.keys)
                    for (i in t) {
                        Timber.d(counter.toString() + " ->>>>>>>" + sorted[i])
                        imageList[counter] = sorted[i]
                        counter++
                    }


                } catch (e: Exception) {

                }
            }
            // Passes 0 for a single image and 1 for several. The choice follows the same size test
            // as the display branch below.
            setPostDimensionPhotoPost(
                if (this.postImages.size == 1) 0 else 1,
                this,
                binding.layout.rlImageHolder,
                binding.layout.ivSinglePic
            )
            if (this.postImages.size == 1) {
                binding.layout.ivSinglePic.visibility = View.VISIBLE
                binding.layout.viewPagerImages.visibility = View.INVISIBLE

                // Caches both original and transformed data on disk and asks Glide to load this
                // request ahead of lower-priority ones.
                val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).priority(
                    Priority.HIGH)
                GlideApp.with(this@PhotoDeepLinkingFragment).load(imageList[0]).apply(requestOptions)
                    .into(binding.layout.ivSinglePic)
                binding.layout.tabIndicator.visibility = View.INVISIBLE
                // A mutable boolean holder starting at true, handed to the click listener so the
                // listener can keep and change the flag across clicks.
                val isStart = Ref.BooleanRef().apply {
                    element = true
                }


                binding.layout.ivSinglePic.setOnClickListener(
                    PhotoImageClickListener(
                        isStart,
                        imageList,
                        this@PhotoDeepLinkingFragment
                    )
                )


            } else {

                // An empty postImages list also lands here, giving a slider with no pages.
                binding.layout.ivSinglePic.visibility = View.INVISIBLE
                binding.layout.viewPagerImages.visibility = View.VISIBLE
                binding.layout.tabIndicator.visibility = View.VISIBLE


                val adapter = ImageSliderAdapter(imageList.toMutableList(), GlideApp.with(this@PhotoDeepLinkingFragment))
                binding.layout.viewPagerImages.adapter = adapter
                // ViewPager2 rejects a limit of 0, hence the guard. A positive limit keeps every
                // image page alive once created.
                if (imageListSize != 0)
                    binding.layout.viewPagerImages.offscreenPageLimit = imageListSize

                // Links the tab indicator dots to the pager so each page gets a tab.
                TabLayoutMediator(
                    binding.layout.tabIndicator,
                    binding.layout.viewPagerImages,
                    OpenPhotoEditTabStrategy
                )
                    .attach()

            }
            // The raw text is set first; processDescriptionText then receives the view and the
            // post only when there is a description, and otherwise the view is hidden.
            binding.layout.layoutPostInfo.txtDescription.text = this.description
            if (!this.description.isNullOrEmpty() && this.description?.isNotEmpty() == true){
                context?.let {
                    it.processDescriptionText(
                        this,
                        binding.layout.layoutPostInfo.txtDescription
                    ) { tag, isTrendingTag ->
                        if (isTrendingTag) {
                            startActivity(
                                Intent(
                                    activity,
                                    TrendingTagsActivity::class.java
                                ).apply {
                                    putExtra("trending_tag", TrendingTag(tag, ""))
                                })
                        } else {
                            userPostsViewModel.getUserIdFromSlug(tag)
                        }
                    }
                }
            }
            else {
                binding.layout.layoutPostInfo.txtDescription.visibility = View.GONE
            }


            setImageTags(this)
        }
    }

    /**
     * Wires every action button. The repost state is decided once from the post present at this
     * moment, while the other listeners read ldVideoInfo at click time.
     */
    private fun setClickListeners() {
        binding.imgBtnBack.setOnClickListener {
            activity?.onBackPressed()

        }


        binding.layout.layoutPostInfo.llFollow.setOnClickListener {
            // A missing token or owner id is sent as an empty string. The reply is handled in
            // observeFollowUnFollowResponse.
            playerActivityViewModel.followUnFollowResponse(
                requireActivity().getToken() ?: "",
                playerActivityViewModel.ldVideoInfo.value?.genericPostOwnerId ?: ""
            )
        }

        binding.layout.layoutPostInfo.llComment.setOnClickListener {
            // The user field here is the stored signed-in user set in onViewCreated, so this test
            // amounts to a sign-in check.
            if (playerActivityViewModel.ldVideoInfo.value?.user != null) {
                if (playerActivityViewModel.ldVideoInfo.value != null)
                    reqContract.launch(
                        Intent(context, CommentActivity::class.java).apply {
                            putExtra("post", playerActivityViewModel.ldVideoInfo.value)
                        }
                    )
            } else
                navigateToSignInActivity()
        }


        binding.layout.layoutPostInfo.ivPlayerImg.setOnClickListener {
            playerActivityViewModel.ldVideoInfo.value?.let {
                this.navigateToPlayerPageAtHomePage(
                    it
                )
            }
        }
        binding.layout.layoutPostInfo.tvPlayerName.setOnClickListener {
            playerActivityViewModel.ldVideoInfo.value?.let {
                this.navigateToPlayerPageAtHomePage(
                    it
                )
            }
        }

        binding.layout.layoutPostInfo.llLike.setOnClickListener {
            // A user must be signed in to like. The server reply updates the counts through
            // observeRateVideoResponse, and posttype falls back to 1 when unknown.
            if (context?.let { getUser(it) } == null)
                navigateToSignInActivity()
            else if (playerActivityViewModel.ldVideoInfo.value != null && playerActivityViewModel.ldVideoInfo.value?.isPostOwner == false)
                ///in case of image posts, we'll disable image owner's like/dislike
                likeDislikePost(
                    playerActivityViewModel::rateVideo,
                    playerActivityViewModel.postLikeDislikeRepository,
                    playerActivityViewModel.ldVideoInfo.value?.entityId ?: "",
                    playerActivityViewModel.ldVideoInfo.value?.posttype ?: 1, PostAdapterClick.Like
                )
        }



        playerActivityViewModel.ldVideoInfo.value?.apply {
            // Owners get a dimmed button with no listener. For others the listener reposts
            // whatever post is current when tapped.
            if (!this.isPostOwner) {
                binding.layout.layoutPostInfo.llRepost.apply {
                    alpha = 1f
                    setOnClickListener {
                        playerActivityViewModel.ldVideoInfo.value?.apply {
                            this@PhotoDeepLinkingFragment.repostFunctionCall(
                                this,
                                userPostsViewModel
                            )
                        }
                    }
                }

            } else {
                binding.layout.layoutPostInfo.llRepost.apply {
                    alpha = .3f
                }
            }
        }
        binding.layout.layoutPostInfo.llShare.setOnClickListener(
            PhotoShareClickListener(
                this@PhotoDeepLinkingFragment
            )
        )
        binding.layout.layoutPostInfo.llChallenge.setOnClickListener {
            // Signed-in users get the challenge dialog with the "creation_from" argument. The
            // opponent id and name are added only when the viewer does not own the post.
            if (context?.let { getUser(it) } != null) {
                CreateChallengeDialogFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(
                            "creation_from",
                            ChallengeCreationFrom.HomeActivity
                        )

                        // The let yields Unit for any post and null only when there is none. In
                        // that case the elvis returns from the click listener, so no dialog is
                        // shown.
                        playerActivityViewModel.ldVideoInfo.value?.let {
                            if (!it.isPostOwner) {
                                putString(
                                    "opponent_id", playerActivityViewModel.ldVideoInfo.value?.genericPostOwnerId
                                )
                                putString(
                                    "opponent_name",
                                    playerActivityViewModel.ldVideoInfo.value?.displayname
                                )
                            }
                        }
                            ?: return@setOnClickListener
                    }


                    show(
                        this@PhotoDeepLinkingFragment.requireActivity().supportFragmentManager,
                        "CreateChallengeDialogFragment"
                    )
                }
            } else {
                navigateToSignInActivity()
            }

        }
        binding.layout.layoutPostInfo.ivOption.setOnClickListener(
            PhotoOptionClickListener(
                this@PhotoDeepLinkingFragment
            )
        )
    }

    /**
     * On success, copies the rating and like/dislike counts from the reply into the post, with
     * missing counts becoming 0, and reassigns it so observers see the change. Error code "100"
     * sends the user to log in again, and other statuses are ignored.
     */
    private fun observeRateVideoResponse() {
        playerActivityViewModel.observeRateVideoResponse().observe(viewLifecycleOwner) {

            when (it.status) {
                Status.Success -> {
                    val response = it.data
                    playerActivityViewModel.ldVideoInfo.value =
                        playerActivityViewModel.ldVideoInfo.value?.apply {
                            this.myRating = response?.likeStatus?.myRating.toString()
                            this.flatLikes =
                                BigInteger.valueOf(response?.likeStatus?.flatLikes?.toLong() ?: 0)
                            this.flatDislikes =
                                BigInteger.valueOf(response?.likeStatus?.flatDislikes?.toLong() ?: 0)
                        }


                }
                Status.Error -> {
                    if (it.errorCode == "100")
                        requireActivity().loginAgainTokenExpired()

                }
                else -> {
                }
            }
        }
    }

    /**
     * On success, a message2 of "UnSubscribed" in any letter case marks the post as not followed.
     * Any other success, including one with no data, marks it followed. Error code "100" asks the
     * user to log in again.
     */
    private fun observeFollowUnFollowResponse() {
        playerActivityViewModel.observeFollowUnFollowResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.Success -> {
                    val data = it.data
                    if (data?.message2?.equals(
                            "UnSubscribed",
                            ignoreCase = true
                        ) == true
                    ) {
                        playerActivityViewModel.ldVideoInfo.value =
                            playerActivityViewModel.ldVideoInfo.value?.apply {
                                this.following = "No"
                            }
                    } else {
                        playerActivityViewModel.ldVideoInfo.value =
                            playerActivityViewModel.ldVideoInfo.value?.apply {
                                this.following = "Yes"
                            }

                    }
                }
                Status.Error -> {
                    if (it.errorCode == "100")
                        requireActivity().loginAgainTokenExpired()

                }
                else -> {

                }
            }
        }
    }


    /**
     * Renders each tag as a separate clickable "#tag " span appended to txtTags. The view is
     * hidden when the post has no tags.
     */
    private fun setImageTags(post: Post) {
        val imageTags = post.tags
        if (imageTags.isEmpty()) {
            binding.layout.layoutPostInfo.txtTags.visibility = View.GONE
        } else {
            binding.layout.layoutPostInfo.txtTags.visibility = View.VISIBLE
            // Clears the text first so that repeated calls do not add the tags a second time.
            binding.layout.layoutPostInfo.txtTags.text = ""
            val list = post.tags
            if (list != null && list.isNotEmpty()) {
                for (tag in post.tags) {
                    // The trailing space keeps consecutive appended tags apart.
                    val sequence = SpannableString("#$tag ")
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(textView: View) {
                            startActivity(
                                Intent(
                                    activity,
                                    TrendingTagsActivity::class.java
                                )
                                    .apply { putExtra("trending_tag", tag?.let { TrendingTag(it, "") }) })
                        }

                        // Recolors the span text and removes the link underline that ClickableSpan
                        // applies by default. If the fragment has no context, the default color
                        // stays.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            context?.let {
                                ds.color = ContextCompat.getColor(
                                    it,
                                    R.color.captionGray2
                                )
                            }
                            ds.isUnderlineText = false
                        }
                    }
                    sequence.setSpan(
                        clickableSpan,
                        0,
                        sequence.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sequence.trim()
                    binding.layout.layoutPostInfo.txtTags.append(sequence)
                    // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
                    // Setting it inside the loop has the same effect as setting it once.
                    binding.layout.layoutPostInfo.txtTags.movementMethod =
                        LinkMovementMethod.getInstance()
                }
            }
        }
    }
}
