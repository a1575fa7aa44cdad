/*
 * Shows one grapevine item passed in the fragment arguments: its tag, entry deadline, prize,
 * description and avatar, plus either a muted, looping video preview or a cover image.
 * onViewCreated reads the parcelable, setGrapevineData fills the views and wires the taps, and
 * showContentType picks the video or image path by post type. The ExoPlayer built on the video
 * path is state shared across the lifecycle: onResume and onPause toggle its playWhenReady, and
 * onDestroyView releases it and sets it to null. Taps on the tag open TrendingTagsActivity, while
 * the upload and full-post actions go to the hosting HomePageActivity or JuiceActivity.
 */
package com.prinono.fruitlabapp.view.grapevine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.aghajari.zoomhelper.ZoomHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.GrapevineDetailScreenBinding
import com.prinono.fruitlabapp.model.grapevine.GrapevinesItem
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.UploadAreaFrom
import com.prinono.fruitlabapp.utility.VIDEO_POST
import com.prinono.fruitlabapp.utility.buildMediaSource
import com.prinono.fruitlabapp.utility.loadControl
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.navigateToSignInActivity
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.juice.JuiceActivity
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView

import java.text.SimpleDateFormat

import kotlin.properties.Delegates

import timber.log.Timber

class GrapevineDetailFragment : Fragment(R.layout.grapevine_detail_screen) {

    /**
     * Request code that onActivityResult compares against to recognize a result coming back from
     * the sign-in screen.
     */
    private val signInActivityResult = 1002
    /**
     * The binding is built from requireView(), which throws when no view exists, so the first
     * access must come after the view has been created.
     */
    internal val binding by viewLifecycleLazy {
        GrapevineDetailScreenBinding.bind(
            requireView()
        )
    }

    /**
     * Set only on the video path, and only between showContentType and releasePlayer; every other
     * use goes through safe calls, so for image posts those calls do nothing.
     */
    var exoplayer: ExoPlayer? = null
    /**
     * Delegates.notNull throws if this is read before showContentType assigns it.
     */
    var postType by Delegates.notNull<Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, the views keep their layout defaults and only the back
        // button is wired.
        if (arguments?.getParcelable<GrapevinesItem>("grapevine_data") != null) {
            val grapevineDetail = arguments?.getParcelable<GrapevinesItem>("grapevine_data")
            grapevineDetail?.let {
                setGrapevineData(it,view)
            }
        }
        clickListener()
    }

    private fun setGrapevineData(grapevinesItem: GrapevinesItem, view: View) {
        binding.txtGameName.text = String.format("#%s", grapevinesItem.tag)
        binding.tvTitle.text = String.format("#%s", grapevinesItem.tag)
        // formatDate returns an empty string for a null or unparsable deadline, which leaves only
        // the "Entries by: " prefix.
        binding.tvPublishedDate.text =
            String.format("Entries by: ${formatDate(grapevinesItem.entriesby ?: "", "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")}")
        binding.tvPips.text = String.format("${grapevinesItem.prize} PIPs")
        // Builds the line "Please add #tag to your post." with a clickable tag; an empty tag still
        // gives a bare "#" link.
        generateSpannablePrivacyPolicy(grapevinesItem.tag ?: "", binding.textView10)
        binding.txtDescription.text = grapevinesItem.shortDescription

        // Loads only while attached to a context; the default profile drawable is shown both while
        // loading and on failure, and the result is circle-cropped.
        context?.let {
            GlideApp.with(this)
                .load(grapevinesItem.userimage)
                .error(R.drawable.user_profile_normal)
                .placeholder(R.drawable.user_profile_normal)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgAvatar)
        }

        binding.uploadEntryBtn.setOnClickListener {
            context?.let {
                // Signed-in users get the upload options from HomePageActivity with GRAPEVINE as
                // the source, and under any other host the tap does nothing. Guests go to sign-in.
                if (getUser(requireActivity()) != null) {
                    if (activity is HomePageActivity) {
                        (activity as HomePageActivity).showPostUploadOption(UploadAreaFrom.GRAPEVINE)
                    }
                } else {
                    navigateToSignInActivity(this)
                }
            }
        }
        binding.imgAvatar.setOnClickListener {
        }

        binding.mCover.setOnClickListener {
        }

        binding.txtGameName.setOnClickListener {
            val intent =
                Intent(activity as Context, TrendingTagsActivity::class.java)
            // Same intent shape as the span tap in generateSpannablePrivacyPolicy: the tag with an
            // empty second field, under the "trending_tag" extra.
            val trendingTag = TrendingTag(grapevinesItem.tag ?: "", "")
            intent.putExtra("trending_tag", trendingTag)
            startActivity(intent)
        }
        showContentType(grapevinesItem)
    }

    private fun showContentType(grapevinesItem: GrapevinesItem) {
        // posttype must be non-null; otherwise !! throws before any media view is changed.
        postType = grapevinesItem.posttype!!
        if (postType == VIDEO_POST) {
            ZoomHelper.addZoomableView(binding.playerView)

            // The cover shows the thumbnail over the player until the listener below sees
            // STATE_READY.
            GlideApp.with(this)
                .load(grapevinesItem.thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .into(binding.mCover)

            // If the duration does not parse as an integer, toInt throws, the catch swallows it,
            // and txtDuration keeps its previous text.
            try {
                // The seconds are split into parts. For example, 3725 gives hours 1, minutes 2 and
                // seconds 5, shown as "01:02:05"; 125 gives hours 0, so the text is "02:05".
                val hours = (grapevinesItem.duration?.toInt()
                    ?: 0) / 3600
                val minutes = ((grapevinesItem.duration?.toInt()
                    ?: 0) % 3600) / 60
                val seconds = (grapevinesItem.duration?.toInt() ?: 0) % 60
                if (hours > 0) {
                    binding.txtDuration.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                } else {
                    binding.txtDuration.text = String.format("%02d:%02d", minutes, seconds)
                }
            } catch (e: Exception) {
            }

            // The cover stays visible while the player is buffering, idle or in error, and hides
            // only once it is ready, so an empty player surface is never exposed.
            val listener = object : Player.EventListener {
                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    Timber.w("PlayerError")
                    binding.mCover.visibility = View.VISIBLE
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    if (playbackState==Player.STATE_BUFFERING)
                        binding.mCover.visibility = View.VISIBLE

                    if (playbackState==Player.STATE_IDLE)
                        binding.mCover.visibility = View.VISIBLE

                    if (playbackState==Player.STATE_READY)
                        binding.mCover.visibility = View.INVISIBLE
                }
            }

            // Must be built before initializePlayer, which only uses safe calls on exoplayer and
            // would otherwise set up nothing.
            exoplayer = SimpleExoPlayer.Builder(requireContext()).
            setLoadControl(loadControl).build()
            initializePlayer(binding.playerView,grapevinesItem.videoPreviewLink?:"", listener)

            // Asks the host activity to open the full post by its id; a null postid or any other
            // host makes the tap do nothing.
            binding.btnWatchFullVideo.setOnClickListener {
                if (activity is HomePageActivity) {
                    grapevinesItem.postid?.let { it1 ->
                        (activity as HomePageActivity).getSingleUserPost(
                            it1
                        )
                    }
                }
                if (activity is JuiceActivity)
                    grapevinesItem.postid?.let { it1 ->
                        (activity as JuiceActivity).getSingleUserPost(
                            it1
                        )
                    }
            }
        } else {
            // On the image path the cover is the only media view, so the duration, the live badge
            // and the full-video button are hidden.
            binding.mCover.visibility=View.VISIBLE
            binding.imgTwitchLive.visibility=View.GONE
            binding.txtDuration.visibility=View.GONE
            binding.btnWatchFullVideo.visibility=View.GONE

            // Replaces the empty listener set in setGrapevineData, so on this path a tap on the
            // cover opens the full post.
            binding.mCover.setOnClickListener {
                if (activity is HomePageActivity) {
                    grapevinesItem.postid?.let { it1 ->
                        (activity as HomePageActivity).getSingleUserPost(
                            it1
                        )
                    }
                }
                if (activity is JuiceActivity)
                    grapevinesItem.postid?.let { it1 ->
                        (activity as JuiceActivity).getSingleUserPost(
                            it1
                        )
                    }
            }

             context?.let {
                GlideApp.with(this)
                    .load(grapevinesItem.thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.1f)
                    .into(binding.mCover)
            }
            ZoomHelper.addZoomableView(binding.mCover)
        }
    }

    private fun clickListener() {
        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Input that does not match the first pattern, an empty date included, gives an empty string.
     * SimpleDateFormat here uses the default locale, so month names follow the device language.
     */
    private fun formatDate(date: String, initDateFormat: String, endDateFormat: String): String {
        val initDateFormat = try {
            SimpleDateFormat(initDateFormat).parse(date)
        } catch (e: Exception) {
            return ""
        }
        val formatter = SimpleDateFormat(endDateFormat)
        return formatter.format(initDateFormat)
    }

    private fun generateSpannablePrivacyPolicy(spannableTxt: String, tv: TextView) {
        // Built in three parts, a plain prefix, a span covering the whole "#tag" and a plain
        // suffix, so only the tag reacts to taps.
        val builder = SpannableStringBuilder("Please add ")
        val spannableString =
            SpannableStringBuilder(String.format("#%s", spannableTxt))
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = Intent(
                    activity as Context,
                    TrendingTagsActivity::class.java
                )
                val trendingTag = TrendingTag(spannableTxt, "")
                intent.putExtra("trending_tag", trendingTag)
                startActivity(intent)
            }

            // The link is marked only by a fixed color, with the underline removed.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#33CC33")
            }
        }, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = builder
        tv.append(spannableString)
        tv.append(" to your post.")
        // LinkMovementMethod is what routes taps to the ClickableSpan; a highlightColor of 0
        // removes the tap highlight.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = 0
    }

    override fun onPause() {
        super.onPause()
        // Pausing playback here and resuming it in onResume keeps the preview from playing while
        // the fragment is not in the foreground.
        exoplayer?.playWhenReady = false
        Timber.d("OnPause")
    }

    override fun onResume() {
        super.onResume()
        exoplayer?.playWhenReady = true
        Timber.d("OnResume")
    }
    private fun initializePlayer(playerView: PlayerView, videoPath: String, listener: Player.EventListener) {
        // Loops the preview endlessly and registers the listener before prepare, so the first
        // state changes already move the cover.
        exoplayer?.repeatMode = (Player.REPEAT_MODE_ALL)
        exoplayer?.addListener(listener)

        playerView.player = exoplayer

        val uri: Uri = Uri.parse(videoPath)
        val mediaSource: MediaSource = buildMediaSource(uri)
        // The preview is muted.
        exoplayer?.audioComponent?.volume=0f
        exoplayer?.addMediaSource(mediaSource)
        exoplayer?.prepare()
        // Starts playing as soon as the media is prepared; onPause clears this flag again.
        exoplayer?.playWhenReady = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is attached to the playerView of the view being destroyed, so it is released
        // here and not in onDestroy.
        releasePlayer()
    }

    private fun releasePlayer() {
        if (exoplayer != null) {
            exoplayer?.release()
            // Setting it to null makes later onPause or onResume calls no-ops rather than calls on
            // a released player.
            exoplayer = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /*Get sign in result*/
        if (requestCode == signInActivityResult && resultCode == Activity.RESULT_OK && data != null) {
            data.getBooleanExtra("signIn", false)
        }
    }
}
