/*
 * Tests the app's video players and recorder under Robolectric against the backend that
 * BackendRule sets up. Posts are fetched by title from the home feed through the app's own
 * Retrofit service. A bare FragmentActivity with an empty fragment then calls the app's navigation
 * helpers, so the intent they start can be captured and replayed into the real player activity.
 * Each player test waits with idleUntil for the pager's adapter to hold the following posts of the
 * feed. The recording test supplies a back camera and a preview surface itself, then follows the
 * result from recorder to picker to the picker's caller.
 */
package com.prinono.fruitlabapp.view.videoPlayer

import android.Manifest
import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.imagePicker2.CreateNormalVideoActivity
import com.prinono.fruitlabapp.imagePicker2.VideoPickerActivity
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.UserPostsAPIService
import com.prinono.fruitlabapp.utility.ParamType
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.navigateToFullVideoPage
import com.prinono.fruitlabapp.utility.navigateToSlicesVideoPage
import com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2.LandscapeVideoPlayerActivity2
import com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2.LandscapeVideoPlayerFragment2
import com.prinono.fruitlabapp.view.videoPlayer.slices_video_player.SlicesVideoPlayerActivity
import com.prinono.fruitlabapp.view.videoPlayer.slices_video_player.SlicesVideoPlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * The video jobs against the backend stand-in: the full-video and slices players as the feed
 * opens them, and recording a video from the video picker.
 */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    /**
     * The rule's server store is read directly in the view-count test, and its context supplies
     * the signed-in token.
     */
    @get:Rule
    val backend = BackendRule()
    /**
     * Read on each access; the !! fails the test outright when no token is stored.
     */
    private val token: String get() = backend.ctx.getToken()!!

    /**
     * Asks for page 1 of the home feed and takes the first post with this exact title; a title
     * missing from that page throws NoSuchElementException, and an empty body fails on the !!.
     */
    private fun post(title: String): Post = RetrofitClient.getClient()!!.create(UserPostsAPIService::class.java)
        .getGenericUserPosts(1, hashMapOf("mode" to "home", "token" to token)).execute().body()!!
        .postDataHolder.posts.first { it.title == title }

    /** Opens a player the way a feed fragment does and returns the started intent. */
    private fun openFromFeed(open: Fragment.() -> Unit) = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().let { host ->
        val feed = Fragment()
        // commitNow attaches the fragment synchronously, so it already has a host activity when
        // the navigation helper runs on it.
        host.supportFragmentManager.beginTransaction().add(feed, "feed").commitNow()
        feed.open()
        // Robolectric records started activities instead of launching them; this takes the one the
        // helper started, or null if it started none.
        shadowOf(host).nextStartedActivity
    }

    @Test
    fun fullVideoPlayerPagesOnToTheNextVideosOfTheFeed() {
        val post = post("Pixel Dash world record")
        // ParamType.HOME tells the player which feed to page through after this post.
        val intent = openFromFeed { navigateToFullVideoPage(post, ParamType.HOME) }
        val player = Robolectric.buildActivity(LandscapeVideoPlayerActivity2::class.java, intent).setup().visible().get()
        val pager = player.supportFragmentManager.fragments.first { it is LandscapeVideoPlayerFragment2 } as LandscapeVideoPlayerFragment2
        // The adapter can start with only the opened post; takeIf returns null until it holds more
        // than one, so idleUntil keeps idling the looper until the next videos have loaded.
        val titles = idleUntil { pager.longVideoPageAdapter.dataList.map { it.title }.takeIf { it.size > 1 } }
        assertEquals(listOf("Pixel Dash world record", "Star Blaster dev diary"), titles)
        // A video that ends in portrait starts the next one.
        pager.startNextVideoIfAvailable()
        // The page change is posted to the main looper; idling runs it before currentItem is read,
        // and index 1 is the second title asserted above.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, player.findViewById<ViewPager2>(R.id.view_pager_stories).currentItem)
    }

    @Test
    fun landscapeVideoOffersFullScreenAndCountsAViewWhileItPlays() {
        val intent = openFromFeed { navigateToFullVideoPage(post("Star Blaster dev diary"), ParamType.HOME) }
        val player = Robolectric.buildActivity(LandscapeVideoPlayerActivity2::class.java, intent).setup().visible().get()
        // Polls until the full-screen button is shown for this landscape video; the replay button
        // is expected to stay hidden while it plays.
        idleUntil { player.findViewById<View>(R.id.ivFullScreen)?.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, player.findViewById<View>(R.id.iv_replay).visibility)
        // Casey's 20-second clip: 3 s after it is ready, Alex's view is recorded.
        idleUntil(15_000) { backend.server.store().all("views").find { it["postid"].asString == "v2" && it["userid"].asString == "u1" } }
    }

    @Test
    fun slicesPlayerPagesOnlyThroughSlices() {
        val slice = post("Wall jump trick")
        val intent = openFromFeed { navigateToSlicesVideoPage(slice, ParamType.HOME) }
        val player = Robolectric.buildActivity(SlicesVideoPlayerActivity::class.java, intent).setup().visible().get()
        val pager = player.supportFragmentManager.fragments.first { it is SlicesVideoPlayerFragment } as SlicesVideoPlayerFragment
        // Same wait as the full-video test, on the slices adapter, until at least two entries have
        // loaded.
        val titles = idleUntil { pager.shortVideoPageAdapter.dataList.map { it.title }.takeIf { it.size > 1 } }
        assertEquals(listOf("Wall jump trick", "Block Logic fail"), titles)
    }

    @Test
    fun recordedVideoGoesBackThroughThePickerAsTheVideoToUpload() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Granted before any activity starts, so the picker and recorder pass their permission
        // checks without a prompt.
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
        // One back-facing camera under id "0" is registered, so the recorder finds a camera to
        // open.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(cameras).addCamera("0", characteristics)

        val picker = Robolectric.buildActivity(VideoPickerActivity::class.java).setup().get()
        // This button starts the recorder for a result; the next line reads that request.
        picker.findViewById<View>(R.id.fabSlice).performClick()
        val started = shadowOf(picker).nextStartedActivityForResult
        assertEquals(CreateNormalVideoActivity::class.java.name, started.intent.component?.className)

        val recorder = Robolectric.buildActivity(CreateNormalVideoActivity::class.java, started.intent).setup().visible().get()
        // Runs the recorder's posted setup work before the buttons' visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        val start = recorder.findViewById<View>(R.id.startRecord)
        val stop = recorder.findViewById<View>(R.id.stopRecord)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(start.visibility, stop.visibility))
        val viewFinder = recorder.findViewById<SurfaceView>(R.id.view_finder)
        // Robolectric's SurfaceView has no surface; the preview gets one of its own.
        val holder = object : SurfaceHolder by viewFinder.holder {
            override fun getSurface() = Surface(SurfaceTexture(0))
        }
        // Every callback the view finder registered is told the surface exists, handing it the
        // wrapper whose getSurface works.
        shadowOf(viewFinder).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(holder) }
        shadowOf(Looper.getMainLooper()).idle()
        start.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Starting a recording swaps the buttons, so only stop is shown.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(start.visibility, stop.visibility))
        stop.performClick()
        // Stopping finishes the recorder at once, with RESULT_OK and the recorded file's path
        // under the "video" extra.
        assertTrue(recorder.isFinishing)
        val result = shadowOf(recorder).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).resultCode)
        val path = result.getStringExtra("video")!!
        assertTrue(path, path.endsWith(".mp4"))

        // The picker hands the recorded file on to its own caller.
        shadowOf(picker).receiveResult(started.intent, Activity.RESULT_OK, result)
        // receiveResult delivers the recorder's intent to the picker, which must set its own
        // result with the same path.
        assertEquals(path, shadowOf(picker).resultIntent.getStringExtra("video"))
    }
}
