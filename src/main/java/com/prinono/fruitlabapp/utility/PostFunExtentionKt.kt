/*
 * Holds extension helpers shared by post-feed screens. processDescriptionText puts a caption into
 * a TextView, cuts it to a set number of lines with a tappable "...more", and passes the text
 * through getClickableUserName. That function bolds, colours and makes tappable each @mention, and
 * reports the tapped name to a callback. The bottom-sheet builders inflate a layout, show only the
 * rows that fit the post or upload source, and dismiss the sheet when a row is tapped. The
 * coroutine helpers run Room repository work on Dispatchers.IO inside the fragment's view
 * lifecycle scope, then update VideoPostsAdapter2 rows on the main thread; the plain functions at
 * the end forward to the extensions with the receiver passed first.
 */
package com.prinono.fruitlabapp.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ImageView.ScaleType.CENTER_CROP
import android.widget.ImageView.ScaleType.FIT_CENTER
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.VideoPostsAdapter2
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.room.databaseRepository.PostLikeDislikeRepository
import com.prinono.fruitlabapp.room.databaseRepository.UsersFollowingRepository
import com.prinono.fruitlabapp.room.tables.LikeDisLikeCompositeId
import com.prinono.fruitlabapp.room.tables.PostLikeDislike
import com.prinono.fruitlabapp.room.tables.UsersFollowing
import com.prinono.fruitlabapp.room.tables.VideoRecordView
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.reflect.KFunction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * An empty description hides the view. Otherwise the text is set first so its line count can be
 * read. If it runs past reqCount lines, the first reqCount lines are kept, seven characters are
 * cut to make room for the seven-character "...more", and tapping that suffix lifts the line limit
 * and shows the full text with its mentions.
 */
fun Context.processDescriptionText(
    post: Post,
    tv: TextView,
    reqCount: Int = 2,
    onTagListener: (String, Boolean) -> Unit
) {
    if (post.descriptionOfSpecificType.isNotEmpty()) {
        tv.text = post.descriptionOfSpecificType
        // The loop adds each line from the previous line's end, so with reqCount 2 and line ends
        // 40 and 82 it keeps characters 0 to 82 of the shown text.
        if (tv.getLineCount() > reqCount) {
            var showMoreText: String = ""
            var lineEndIndex = 0
            for (i in 0 until reqCount) {
                val lineStartIndex = lineEndIndex
                lineEndIndex = tv.layout.getLineEnd(i)
                showMoreText += tv.text.subSequence(lineStartIndex, lineEndIndex).toString()
            }
            // Leave room for the "...more" suffix
            try {
                // A kept text shorter than seven characters throws here, and the catch leaves only
                // the suffix to show.
                showMoreText = showMoreText.substring(0, showMoreText.length - 7)
            } catch (e: StringIndexOutOfBoundsException) {
                showMoreText = ""
            }
            // The clickable span covers indexes 0 to 7, the whole suffix. It is drawn grey without
            // underline, and its click swaps in the whole description with its mentions made
            // clickable.
            val ss = SpannableStringBuilder(String.format("...more"))
            ss.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.setColor(ContextCompat.getColor(this@processDescriptionText, R.color.captionGray2))
                }

                override fun onClick(widget: View) {
                    tv.maxLines = Int.MAX_VALUE
                    tv.text = getClickableUserName(onTagListener,post.descriptionOfSpecificType,0,SpannableString(post.descriptionOfSpecificType))
                    tv.movementMethod = LinkMovementMethod.getInstance()
                }
            }, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The cut text gets its own mention spans before the suffix is appended;
            // LinkMovementMethod is what lets the ClickableSpans receive taps.
            tv.text = getClickableUserName(onTagListener,showMoreText,0,SpannableString(showMoreText))
            tv.append(ss)
            tv.movementMethod = LinkMovementMethod.getInstance()
            tv.visibility = View.VISIBLE
            Timber.i("ShowMore : ${tv.text}")
        } else {
            // A caption within reqCount lines is shown whole, with only its mentions marked.
            val spannable = SpannableString(post.descriptionOfSpecificType)

            tv.text = getClickableUserName(onTagListener,post.descriptionOfSpecificType,0,spannable)
            tv.movementMethod = LinkMovementMethod.getInstance()
            tv.visibility = View.VISIBLE
        }
    } else {
        tv.visibility = View.GONE
    }
}

fun Context.getClickableUserName(
    onTagListener: (String, Boolean) -> Unit,
    cleanMsg: String,
    startIndex: Int=0,
    spannable: SpannableString
) : SpannableString
{
  try {
      val firstIndexOf = cleanMsg.indexOf('@',startIndex)
      // This is searched before the -1 check, but its value is only used once an "@" has been
      // found.
      val nextIndexOf = cleanMsg.indexOf(' ', firstIndexOf)
      if(firstIndexOf != -1) {
          val endIndex = if (nextIndexOf != -1) nextIndexOf else cleanMsg.length
          spannable.setSpan(
              StyleSpan(BOLD),
              firstIndexOf, endIndex,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
          spannable.setSpan(
              ForegroundColorSpan(
                  ContextCompat.getColor(
                      this,
                      R.color.captionGray2
                  )
              ),
              firstIndexOf, endIndex,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
          // Starting at firstIndexOf + 1 skips the "@", so the listener gets the bare name; a lone
          // "@" followed by a space gives an empty name and a zero-length span.
          val clickableUserName = cleanMsg.subSequence(firstIndexOf + 1, endIndex)
          Timber.d("clickableUserName -- > $clickableUserName")
          spannable.setSpan(object : ClickableSpan() {
              override fun onClick(widget: View) {
                  Timber.d("ClickableSpan -- > $clickableUserName")
                  onTagListener(clickableUserName.toString(), false)
              }

              override fun updateDrawState(ds: TextPaint) {
                  super.updateDrawState(ds)
                  ds.isUnderlineText = false
                  ds.color = ContextCompat.getColor(this@getClickableUserName, R.color.captionGray2)
              }

          }, firstIndexOf + 1, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

          // Continue with the next mention after this one
          if (cleanMsg.length > endIndex) {
              // Each call resumes at endIndex, which lies past the mention just handled, so the
              // search always moves forward; the depth of recursion equals the number of mentions.
              getClickableUserName(onTagListener, cleanMsg, endIndex, spannable)
          }
      }
  }
  catch (e:Exception)
  {
      // Failures are logged and swallowed, for example setSpan throwing for an index past the
      // spannable's length, so the caller still gets a spannable back.
      Timber.e(e)
  }
    return spannable
}

/**
 * Puts the spans of [coloured], which holds the same text, on this text in place of the bold and
 * colour spans it had, so a typed field shows its mentions coloured as it is edited.
 */
fun Spannable.replaceStyleSpans(coloured: Spanned) {
    // Only bold and colour spans are removed; spans of other types already on this text stay, next
    // to those copied in below.
    getSpans(0, length, StyleSpan::class.java).forEach { removeSpan(it) }
    getSpans(0, length, ForegroundColorSpan::class.java).forEach { removeSpan(it) }
    // Every span of coloured, of any type, is copied at coloured's own offsets, so the two texts
    // must be the same length or setSpan throws; all copied spans get exclusive flags.
    coloured.getSpans(0, coloured.length, Any::class.java).forEach {
        setSpan(it, coloured.getSpanStart(it), coloured.getSpanEnd(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Builds the post-options sheet. The copy row always shows and puts post.shareUrl on the
 * clipboard. For a post that has a user, the owner sees remove on a repost (isRepost 1) and edit
 * otherwise; anyone else sees donate, report and, when isFollowing is "Yes", unfollow. Taps reach
 * onclickListener as an OptionClickType plus, for reports, the chosen reason. Without a context
 * the dialog is null, and every step below does nothing.
 */
fun Fragment.showPostOptions(post: Post,onclickListener: (OptionClickType,String) -> Unit) {

    val bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.BottomSheetDialog) }
    bottomSheetDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    bottomSheetDialog?.setCancelable(true)
    bottomSheetDialog?.setContentView(R.layout.dialog_post_options)

    val donateLayout = bottomSheetDialog?.findViewById<View>(R.id.donateLayout)
    val copyLayout = bottomSheetDialog?.findViewById<View>(R.id.copyLayout)
    val reportLayout = bottomSheetDialog?.findViewById<View>(R.id.reportLayout)
    val editLayout = bottomSheetDialog?.findViewById<View>(R.id.editLayout)
    val cancelLayout = bottomSheetDialog?.findViewById<View>(R.id.cancelLayout)
    val unfollowLayout = bottomSheetDialog?.findViewById<View>(R.id.unfollowLayout)
    val removeLayout = bottomSheetDialog?.findViewById<View>(R.id.removeLayout)

    copyLayout?.apply {
        visibility = View.VISIBLE
        setOnClickListener {
            it.animateAlpha()
            bottomSheetDialog?.dismiss()
            Toast.makeText(context,"Link Copied to Clipboard.",Toast.LENGTH_SHORT).show()
            val clip = ClipData.newPlainText("Orchardly", post.shareUrl)
            // requireContext throws if the fragment has been detached by the time the row is
            // tapped.
            ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)?.setPrimaryClip(clip)
        }
    }
    if(post.user != null) {
        when {
            post.isPostOwner -> {
                when (post.isRepost) {
                    1 -> {
                        removeLayout?.apply {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                bottomSheetDialog?.dismiss()
                                onclickListener(OptionClickType.REMOVE_POST, "")
                            }
                        }
                    }
                    else -> {
                        editLayout?.apply {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                it.animateAlpha()
                                bottomSheetDialog?.dismiss()
                                // A video edit also sends PAUSE_VIDEO so the caller can stop
                                // playback; a post type matching none of the three only closes the
                                // sheet.
                                when (post.posttype) {
                                    VIDEO_POST -> {
                                        navigateToVideoEditPageFragment(this@showPostOptions, post)
                                        onclickListener(OptionClickType.PAUSE_VIDEO, "")
                                    }
                                    IMAGES_POST -> navigateToImagePostEditFragment(
                                        this@showPostOptions,
                                        post
                                    )
                                    FACT_POST -> navigateToFactEditPageFragment(this@showPostOptions, post)
                                }
                            }
                        }
                    }
                }
            }
            else -> {

                donateLayout?.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // PAUSE_VIDEO is sent before leaving for the donate screen, so the caller
                        // stops playback first.
                        onclickListener(OptionClickType.PAUSE_VIDEO, "")
                        navigateToDonateScreen(this@showPostOptions, post)
                        bottomSheetDialog?.dismiss()
                        it.animateAlpha()
                    }
                }

                reportLayout?.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        it.animateAlpha()
                        bottomSheetDialog?.dismiss()
                        // The sheet is dismissed before the report dialog opens, and the reason
                        // picked there is forwarded with REPORT; a null activity shows no dialog.
                        activity?.showReportDialog { reason ->
                            onclickListener(OptionClickType.REPORT, reason)
                        }
                    }
                }

                // Only the literal "Yes" wires and shows the unfollow row.
                if (post.isFollowing == "Yes") {
                    unfollowLayout?.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            it.animateAlpha()
                            bottomSheetDialog?.dismiss()
                            onclickListener(OptionClickType.UNFOLLOW, "")
                        }
                    }
                }
            }
        }
    }
    else
    {
        // With no user on the post only donate is hidden, and no owner or viewer rows are wired.
        donateLayout?.visibility = View.GONE
    }

    cancelLayout?.setOnClickListener {
        it.animateAlpha()
        bottomSheetDialog?.dismiss()
    }

    bottomSheetDialog?.show()
}

/**
 * Opens the upload-type sheet. From GRAPEVINE the slice and fact rows are hidden, while every
 * other source leaves all four. Each row runs its callback, if one was given, before dismissing,
 * so a null callback just closes the sheet.
 */
fun Context.showPostUploadOptions(from: UploadAreaFrom,onVideo : (() -> Unit) ? = null,onSlices : (() -> Unit) ? = null,onPhoto : (() -> Unit) ? = null,onFact : (() -> Unit) ? = null) {

    val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
    bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    bottomSheetDialog.setCancelable(true)
    bottomSheetDialog.setContentView(R.layout.dialog_post_upload_options)

    val videoLayout = bottomSheetDialog.findViewById<View>(R.id.videoLayout)
    val sliceLayout = bottomSheetDialog.findViewById<View>(R.id.sliceLayout)
    val photoLayout = bottomSheetDialog.findViewById<View>(R.id.photoLayout)
    val factLayout = bottomSheetDialog.findViewById<View>(R.id.factLayout)
    val cancelLayout = bottomSheetDialog.findViewById<View>(R.id.cancelLayout)

    when(from)
    {
        UploadAreaFrom.GRAPEVINE->{
            sliceLayout?.visibility = View.GONE
            factLayout?.visibility = View.GONE
        }
        else ->{}
    }

    videoLayout?.setOnClickListener {
        it.animateAlpha()
        onVideo?.invoke()
        bottomSheetDialog.dismiss()
    }

    sliceLayout?.setOnClickListener {
        it.animateAlpha()
        onSlices?.invoke()
        bottomSheetDialog.dismiss()
    }
    photoLayout?.setOnClickListener {
        it.animateAlpha()
        onPhoto?.invoke()
        bottomSheetDialog.dismiss()
    }
    factLayout?.setOnClickListener {
        it.animateAlpha()
        onFact?.invoke()
        bottomSheetDialog.dismiss()
    }
    cancelLayout?.setOnClickListener {
        it.animateAlpha()
        bottomSheetDialog.dismiss()
    }

    bottomSheetDialog.show()
}

/**
 * Uses the same sheet pattern with two choices; each row calls its optional callback and then
 * dismisses.
 */
fun Context.showShareOptions(onPrinono : (() -> Unit) ? = null,onOtherApp : (() -> Unit) ? = null) {

    val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
    bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    bottomSheetDialog.setCancelable(true)
    bottomSheetDialog.setContentView(R.layout.dialog_share_option)

    val prinonoLayout = bottomSheetDialog.findViewById<View>(R.id.prinonoLayout)
    val othersAppLayout = bottomSheetDialog.findViewById<View>(R.id.othersAppLayout)
    val cancelLayout = bottomSheetDialog.findViewById<View>(R.id.cancelLayout)

    prinonoLayout?.setOnClickListener {
        it.animateAlpha()
        onPrinono?.invoke()
        bottomSheetDialog.dismiss()
    }

    othersAppLayout?.setOnClickListener {
        it.animateAlpha()
        onOtherApp?.invoke()
        bottomSheetDialog.dismiss()
    }

    cancelLayout?.setOnClickListener {
        it.animateAlpha()
        bottomSheetDialog.dismiss()
    }

    bottomSheetDialog.show()
}

/**
 * Formats a millisecond length as a clock and drops leading zero fields: 3,725,000 gives 1:02:05,
 * 65,000 gives 01:05, 5,000 gives 00:05, and anything under a second gives 00:00. Hours wrap at
 * 24, so 90,000,000 ms (25 hours) gives 1:00:00.
 */
fun Long.formatToDigitalClock(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this).toInt() % 24
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this).toInt() % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this).toInt() % 60
    return when {
        hours > 0 -> {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        }
        minutes > 0 -> {
            String.format("%02d:%02d", minutes, seconds)
        }
        seconds > 0 -> {
            String.format("00:%02d", seconds)
        }
        else -> {
            "00:00"
        }
    }
}

/**
 * Acts for feedType 2 only: the slices label shows half a second after the call and hides at three
 * seconds. Both posts go on the holder's handler, so clearing that handler's queue cancels them.
 */
fun animateSlicesView(vvh: VideoPostsAdapter2.VideoPostViewHolder) {
    if (vvh.post?.feedType == 2) {
        vvh.handler.postDelayed({
            vvh.binding.tvSlices.visibility = View.VISIBLE
        }, 500L)
        vvh.handler.postDelayed({
            vvh.binding.tvSlices.visibility = View.GONE
        }, 3000L)
    }
}

/**
 * Sets the view's ConstraintLayout aspect ratio. Square posts are 1:1; otherwise L is 16:9, P is
 * 4:5, S is 1:1 and any other value is 16:9. The view's layout params must be
 * ConstraintLayout.LayoutParams, or the cast throws.
 */
fun setPostDimension(isSquare: Int, postOrientation: String, view: View) {
    (view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
        if (isSquare == 1) "1:1"
        else
            when (postOrientation) {
                "L" -> {
                    "16:9"
                }
                "P" -> {
                    "4:5"
                }
                "S" -> {
                    "1:1"
                }
                else -> {
                    "16:9"
                }
            }
    // The log works out the same choice a second time, so a change to the mapping above must be
    // repeated here for the log to match.
    Timber.i(
        "Orientation -> ${
            if (isSquare == 1) "1:1"
            else
                when (postOrientation) {
                    "L" -> {
                        "16:9"
                    }
                    "P" -> {
                        "4:5"
                    }
                    "S" -> {
                        "1:1"
                    }
                    else -> {
                        "16:9"
                    }
                }
        }"
    )
}

/**
 * Chooses a photo post's frame ratio and, when an image view is given, its scale type. Square
 * posts use 1:1 and fit. With both container sizes known, a width-to-height ratio of at least 0.8
 * (the width of 4:5) keeps the real size ratio and fits the image. Anything taller is framed at
 * 4:5 and center-cropped: 1080×1350 gives exactly 0.8 and the frame 1080:1350, while 1080×1920
 * gives 0.5625 and a cropped 4:5. Without sizes, it falls back to the orientation letters and
 * crops.
 */
fun setPostDimensionPhotoPost(isSquare: Int,post: Post, view: View,ivSinglePic : ImageView ?= null) {
    if(isSquare == 1)
    {
        ivSinglePic?.apply {
            scaleType = FIT_CENTER
        }
        (view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
    }
    else
    {
        if(post.containerWidth != null && post.containerHeight != null) {
            // Both sizes become Double so the division keeps its fraction: 1080 and 1350 give 0.8,
            // not 0.
            val currentRatio = post.containerWidth!!.toDouble() / post.containerHeight!!.toDouble()
            Timber.i(
                "${post.message}  ratio $currentRatio ----------------------------------------${post.containerWidth}: ${post.containerHeight} "
            )
            if (currentRatio >= 0.8) {
                ivSinglePic?.apply {
                    scaleType = FIT_CENTER
                }
                (view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "${post.containerWidth}:${post.containerHeight}"
                Timber.i("Ratio : 0.8")
            } else {
                ivSinglePic?.apply {
                    scaleType = CENTER_CROP
                }
                (view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "4:5"
                Timber.i("Ratio : less")
            }
        }
        else
        {
            Timber.i("NULL CONDITIONS FOR PHOTOS")
            ivSinglePic?.apply {
                scaleType = CENTER_CROP
            }
            (view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                when (post.postOrientation) {
                    "L" -> {
                        "16:9"
                    }
                    "P" -> {
                        "4:5"
                    }
                    "S" -> {
                        "1:1"
                    }
                    else -> {
                        "16:9"
                    }
                }
        }
    }
}

/**
 * Sends a like or dislike while keeping a local per-user, per-entity counter in Room. The record
 * is keyed by the signed-in user id (empty when there is none) and entityId; a first rating
 * inserts a count of 1, and later ones update it. rateVideo is cast unchecked to (String, String,
 * String, Int) -> Unit, so a function of another shape fails only when called. It receives the
 * token (empty when null), entityId, "0" for a Repost click or "1" otherwise, and entityType, and
 * it runs before the local write.
 */
fun Fragment.likeDislikePost(
    rateVideo: Function<*>,
    postLikeDislikeRepository: PostLikeDislikeRepository,
    entityId: String,
    entityType: Int,
    postAdapterClick: PostAdapterClick
) {
    context
    // The coroutine runs in the view's lifecycle scope, so destroying the view cancels it; Room
    // reads and writes go to Dispatchers.IO.
    viewLifecycleOwner.lifecycleScope.launch {
        val user = getUser(requireContext())
        val likeDisLikeId = LikeDisLikeCompositeId(user?.userid ?: "", entityId)
        val likeDislikePost = withContext(Dispatchers.IO) {
            postLikeDislikeRepository.getPostLikeDislikeById(likeDisLikeId)
        }

        val currentDate = Calendar.getInstance().time

        if (likeDislikePost == null) {
            val slecteNewLikeDislike = PostLikeDislike(likeDisLikeId, 1, currentDate)
            @Suppress("UNCHECKED_CAST")
            (rateVideo as (String, String, String, Int) -> Unit)(requireActivity().getToken() ?: "", entityId, if (postAdapterClick == PostAdapterClick.Repost) "0" else "1", entityType)
            withContext(Dispatchers.IO) {
                postLikeDislikeRepository.insertPostLikeDislike(slecteNewLikeDislike)
            }
        } else {
            // At most 10 ratings per post per day; the count resets on a new day
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            // Days are compared as yyyyMMdd text in the default time zone. The first rating stores
            // 1 and each same-day rating adds one up to 10, so the eleventh returns before
            // rateVideo runs and before anything is written.
            if (!sdf.format(currentDate).equals(sdf.format(likeDislikePost.recordDate))) {
                likeDislikePost.recordDate = currentDate
                likeDislikePost.count = 1
            }else if (likeDislikePost.count < 10) {
                likeDislikePost.count += 1
            }else{
               return@launch
            }
            @Suppress("UNCHECKED_CAST")
            (rateVideo as (String, String, String, Int) -> Unit)(requireActivity().getToken() ?: "", entityId, if (postAdapterClick == PostAdapterClick.Repost) "0" else "1", entityType)
            withContext(Dispatchers.IO) {
                postLikeDislikeRepository.updatePostLikeDislike(likeDislikePost)
            }
        }
    }
}

suspend fun Fragment.recordVideoView(
    videoId: String?,
    userPostsViewModel: UserPostsViewModel
) {
    // Store the view locally, then report it to the server
    val videoRecordViewNew = VideoRecordView(videoId ?: "", System.currentTimeMillis())

    // The local insert completes before the server call starts; a null videoId is stored and sent
    // as an empty string, and a missing context gives an empty token.
    withContext(Dispatchers.IO) {
        userPostsViewModel.insertVideoRecordView(videoRecordViewNew)
    }
    userPostsViewModel.recordVideoView(context?.getToken() ?: "",videoId?:"")
}

fun Fragment.insertUserFollowing(
    usersFollowingRepository: UsersFollowingRepository,
    userId: String,
    isFollowing: Boolean
) {
    // Writes the follow state for userId on Dispatchers.IO inside the view scope, so a write not
    // yet started when the view is destroyed is cancelled.
    viewLifecycleOwner.lifecycleScope.launch {
        val usersFollowing = UsersFollowing(userId, isFollowing)
        withContext(Dispatchers.IO)
        {
            usersFollowingRepository.insertUserFollowing(usersFollowing)
        }
    }
}

/**
 * Calling async and then awaiting at once only moves the repository call to Dispatchers.IO inside
 * the view scope and hands back its LiveData; if that scope is cancelled, the await throws
 * CancellationException.
 */
suspend fun Fragment.observerUserFollowUnFollow(
    usersFollowingRepository: UsersFollowingRepository,
    userId: String
): LiveData<UsersFollowing?> {
    return viewLifecycleOwner.lifecycleScope.async {
        withContext(Dispatchers.IO)
        {
            usersFollowingRepository.getDistinctUserFollowingById(userId)
        }
    }.await()
}

/**
 * Returns the LiveData over every following row through the same IO hop inside the view scope.
 */
suspend fun Fragment.observerUsersFollowUnFollow(
    usersFollowingRepository: UsersFollowingRepository
): LiveData<List<UsersFollowing?>> {
    return viewLifecycleOwner.lifecycleScope.async {
        withContext(Dispatchers.IO)
        {
            usersFollowingRepository.getDistinctAllUsersFollowing()
        }
    }.await()
}

/**
 * Reads the stored follow row for playerId on Dispatchers.IO. Then, on the main thread, it sets
 * isFollowing to "Yes" or "No" on every adapter post owned by that user and redraws each such row.
 * A missing row, or one whose isFollowing is false, gives "No".
 */
fun Fragment.updateUserFollowUnFollowFromDb(
    playerId: String,
    usersFollowingRepository: UsersFollowingRepository,
    postsAdapter: VideoPostsAdapter2?
) {
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        val usersFollowing = withContext(Dispatchers.IO) {
            usersFollowingRepository.getUsersFollowingById(playerId)
        }
        postsAdapter?.posts?.forEachIndexed { index, post ->
            if (post.genericPostOwnerId == playerId) {
                post.isFollowing = if (usersFollowing?.isFollowing == true) "Yes" else "No"
                postsAdapter?.notifyItemChanged(index)
            }
        }
    }
}

/**
 * Puts the updated post back into the adapter on the main thread through updatePostObjectInList.
 */
fun Fragment.updatePostLikeDisLikeAndCommentCount(
    post: Post,
    postsAdapter: VideoPostsAdapter2?
) {
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        updatePostObjectInList(postsAdapter, post)
    }
}

/**
 * Does the same replacement for a post returned from editing.
 */
fun Fragment.updatePostForEdited(post: Post,postsAdapter: VideoPostsAdapter2?) {
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        updatePostObjectInList(postsAdapter, post)
    }
}

/**
 * Finds tempPost with indexOf, so matching depends on Post's equals, then stores the given object
 * in that slot and asks the adapter to redraw it. With no adapter or list, the index falls back to
 * 0; when the post is not found, the index is -1 and the list is left as it was.
 */
fun updatePostObjectInList(postsAdapter: VideoPostsAdapter2?, tempPost: Post?) {
    val index =
        if (postsAdapter != null && postsAdapter.posts != null) postsAdapter.posts!!.indexOf(tempPost) else 0
    Timber.i("update index -> $index $tempPost")
    if (tempPost != null && index >= 0 && postsAdapter != null && postsAdapter.posts != null) {
        postsAdapter.posts!![index] = tempPost
    }
    postsAdapter?.notifyItemChanged(index)
}

/**
 * Asks a signed-in user to confirm a repost, then sends it through the view model; with no context
 * or no stored user it opens sign-in instead. The request goes out only when the token, entityId
 * and genericPostOwnerId are all non-null, and otherwise the lambda ends without a call.
 * parent_postid is added only when the post has one, and posttype is sent in its string form.
 */
fun Fragment.repostFunctionCall(
    post: Post,
    userPostsViewModel: UserPostsViewModel
) {
    if (context?.let { getUser(it) } == null)
        navigateToSignInActivity(this)
    else {
        showMessageDialog(
            getString(R.string.repost_info),
            "Repost",
            getString(R.string.cancel)
        ) {
            context?.getToken()?.let { accessToken ->
                post.entityId?.let { entityId ->
                    post.genericPostOwnerId?.let { owner_userid ->
                        userPostsViewModel.rePost(
                            accessToken,
                            HashMap<String, String>().apply {
                                put("postid", entityId)
                                post.parentPostId?.let { put("parent_postid", it) }
                                put("posttype", post.posttype.toString())
                                put("owner_userid", owner_userid)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Observes repost results for the view's lifetime. Every emission first hides the dots loader.
 * Then Success reports to the callback and shows the message, Error shows an error dialog, and
 * Loading shows the loader again; a null status leaves the loader hidden. Only Success reaches the
 * callback.
 */
fun BaseFragment.observeRepostResponse(
    userPostsViewModel: UserPostsViewModel,
    onResponseListener: (Status) -> Unit
) {
    userPostsViewModel.observeRepostResponse()
        .observe(viewLifecycleOwner) {
            Timber.i("observePostItemChanges $it")
            hideDotsLoadersDialog()
            it.status?.let { status ->
                when (status) {
                    Status.Success -> {
                        onResponseListener.invoke(Status.Success)
                        showMessageDialog(it.message, dismissBtnName = "OK") {
                        }
                    }
                    Status.Error -> {
                        showErrorDialog(it.message) {
                        }
                    }
                    Status.Loading -> {
                        showDotsLoadersDialog()
                    }
                    else -> {}
                }
            }
        }
}

// The same functions in the form some callers use: the receiver passed as the first argument.
@JvmName("showPostOptionsWith")
fun showPostOptions(fragment: Fragment, post: Post, onclickListener: (OptionClickType, String) -> Unit) = fragment.showPostOptions(post, onclickListener)
@JvmName("showShareOptionsWith")
fun showShareOptions(context: Context, onPrinono: (() -> Unit)? = null, onOtherApp: (() -> Unit)? = null) = context.showShareOptions(onPrinono, onOtherApp)
@JvmName("likeDislikePostWith")
fun likeDislikePost(fragment: Fragment, rateVideo: Function<*>, postLikeDislikeRepository: PostLikeDislikeRepository, entityId: String, entityType: Int, postAdapterClick: PostAdapterClick) = fragment.likeDislikePost(rateVideo, postLikeDislikeRepository, entityId, entityType, postAdapterClick)
@JvmName("recordVideoViewWith")
suspend fun recordVideoView(fragment: Fragment, videoId: String?, userPostsViewModel: UserPostsViewModel) = fragment.recordVideoView(videoId, userPostsViewModel)
@JvmName("insertUserFollowingWith")
fun insertUserFollowing(fragment: Fragment, usersFollowingRepository: UsersFollowingRepository, userId: String, isFollowing: Boolean) = fragment.insertUserFollowing(usersFollowingRepository, userId, isFollowing)
@JvmName("updateUserFollowUnFollowFromDbWith")
fun updateUserFollowUnFollowFromDb(fragment: Fragment, playerId: String, usersFollowingRepository: UsersFollowingRepository, postsAdapter: VideoPostsAdapter2?) = fragment.updateUserFollowUnFollowFromDb(playerId, usersFollowingRepository, postsAdapter)
@JvmName("updatePostLikeDisLikeAndCommentCountWith")
fun updatePostLikeDisLikeAndCommentCount(fragment: Fragment, post: Post, postsAdapter: VideoPostsAdapter2?) = fragment.updatePostLikeDisLikeAndCommentCount(post, postsAdapter)
@JvmName("updatePostForEditedWith")
fun updatePostForEdited(fragment: Fragment, post: Post, postsAdapter: VideoPostsAdapter2?) = fragment.updatePostForEdited(post, postsAdapter)
@JvmName("repostFunctionCallWith")
fun repostFunctionCall(fragment: Fragment, post: Post, userPostsViewModel: UserPostsViewModel) = fragment.repostFunctionCall(post, userPostsViewModel)
@JvmName("observeRepostResponseWith")
fun observeRepostResponse(fragment: BaseFragment, userPostsViewModel: UserPostsViewModel, onResponseListener: (Status) -> Unit) = fragment.observeRepostResponse(userPostsViewModel, onResponseListener)
