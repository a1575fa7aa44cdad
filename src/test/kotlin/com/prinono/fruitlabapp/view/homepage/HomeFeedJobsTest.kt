/*
 * Runs the home screen's feed, menus and links under Robolectric at a tall screen size, against
 * the server held by BackendRule. After each action it checks the server store, the Room database
 * and the views. Frames are paused before each test, so the click helpers advance the main looper
 * by one 16 ms frame instead of draining it, and waits go through idleUntil. Row actions target
 * row 0 of the feed through inRow, dialogs are reached through ShadowDialog's latest dialog, and
 * Room is queried through io.
 */
package com.prinono.fruitlabapp.view.homepage

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.VideoPostsAdapter2
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.room.database.VideoRecordViewDataBase
import com.prinono.fruitlabapp.room.tables.LikeDisLikeCompositeId
import com.prinono.fruitlabapp.room.tables.PostLikeDislike
import com.prinono.fruitlabapp.utility.saveToken
import com.prinono.fruitlabapp.utility.saveUser
import com.prinono.fruitlabapp.view.game.GamesFragment
import com.prinono.fruitlabapp.view.player.DonatePipsFragment
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.view.search.SearchFragment
import com.prinono.fruitlabapp.view.share.SharingActivity
import com.prinono.fruitlabapp.view.signIn.SignInActivity
import com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2.LandscapeVideoPlayerActivity2
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog

/**
 * The home screen's jobs against the backend stand-in: the feed (newest first, so row 0 is v4 by
 * u2) and its row actions (like, follow, repost, the options menu, share), signed in as alex (u1)
 * unless noted; the bottom and side menus, the unread badge and a post link.
 */
@RunWith(RobolectricTestRunner::class)
// The plain layouts stack every header view, so a tall screen leaves the lists room.
@Config(qualifiers = "w400dp-h1600dp")
class HomeFeedJobsTest {
    @get:Rule val backend = BackendRule()

    // A device draws at most one frame per vsync; by default Robolectric runs each frame that a
    // frame asks for within the same idle, so a row that rebinds every frame never lets it end.
    @Before
    fun paceFrames() = ShadowChoreographer.setPaused(true)

    /**
     * A null intent gives a plain launch; the last test passes a link intent instead.
     */
    private fun home(intent: Intent? = null) =
        Robolectric.buildActivity(HomePageActivity::class.java, intent).setup().visible().get()

    /** [id] in the first feed row, once the feed has loaded. */
    private fun inRow(home: HomePageActivity, id: Int): View {
        val list = home.findViewById<RecyclerView>(R.id.rvUserPosts)
        // Waits only for row 0's holder and looks the view up on each call, so the caller gets the
        // row as currently bound.
        return idleUntil { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById(id)
    }

    private fun clickInRow(home: HomePageActivity, id: Int) {
        inRow(home, id).performClick()
        // With frames paused, one 16 ms step lets the click's posted work and a single frame run,
        // without a row that rebinds each frame keeping the idle from ending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun clickInDialog(id: Int) {
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(id) }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun top(home: HomePageActivity): Fragment? = home.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * The ?. on the field tolerates rows missing that key; they are left out instead of throwing.
     */
    private fun rows(name: String, key: String, value: String) = backend.server.store().all(name).filter { it[key]?.asString == value }

    /**
     * Room rejects queries on the main thread, so DAO calls run on Dispatchers.IO while
     * runBlocking holds the test thread until they return.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * Does not wait; callers use it right after clickInRow or clickInDialog has shown the dialog.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun likeReachesTheServerAndCountsInRoomUpToTenADay() {
        val home = home()
        val likes = VideoRecordViewDataBase.getDatabase(backend.ctx).postLikeDislikeDao()
        clickInRow(home, R.id.ll_like)
        // A like is stored on the server as rating 1 for v4; the row's count then reads "1" and
        // Room records one like by u1 on v4.
        assertEquals(1, idleUntil { rows("ratings", "postid", "v4").firstOrNull() }["rating"].asInt)
        idleUntil { (inRow(home, R.id.txtLikeCount) as TextView).takeIf { it.text == "1" } }
        idleUntil { io { likes.getPostLikeDislikeById("u1", "v4") }?.takeIf { it.count == 1 } }

        // The eleventh like of the day stays on the phone; a new day starts the count again.
        io { likes.insert(PostLikeDislike(LikeDisLikeCompositeId("u1", "v4"), 10, Date())) }
        // Room now says u1 has liked v4 ten times today, so this click must not reach the server.
        clickInRow(home, R.id.ll_like)
        // With nothing to wait for when nothing happens, the test gives the app 30 frames with
        // real sleeps for background threads, then checks the store still holds one rating.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(20) }
        assertEquals(1, rows("ratings", "postid", "v4").size)
        // The same count of 10 dated 86,400,000 ms, one day, back: the limit resets, a second
        // rating row arrives and Room's count starts again at 1.
        io { likes.insert(PostLikeDislike(LikeDisLikeCompositeId("u1", "v4"), 10, Date(System.currentTimeMillis() - 86_400_000))) }
        clickInRow(home, R.id.ll_like)
        idleUntil { rows("ratings", "postid", "v4").getOrNull(1) }
        idleUntil { io { likes.getPostLikeDislikeById("u1", "v4") }?.takeIf { it.count == 1 } }
    }

    @Test
    fun followFromTheRowAndUnfollowFromItsOptions() {
        val home = home()
        val following = VideoRecordViewDataBase.getDatabase(backend.ctx).usersFollowingDao()
        clickInRow(home, R.id.iv_option)
        // Before following, the options menu hides unfollow.
        assertEquals(View.GONE, dialogView(R.id.unfollowLayout).visibility)
        ShadowDialog.getLatestDialog().dismiss()

        clickInRow(home, R.id.ll_follow)
        // Following writes a follows row from u1 to channel u2, hides the row's follow button and
        // marks u2 as followed in Room.
        idleUntil { rows("follows", "channel_userid", "u2").firstOrNull { it["userid"].asString == "u1" } }
        // Unit.takeIf turns a plain condition into the null-or-value form that idleUntil waits on.
        idleUntil { Unit.takeIf { inRow(home, R.id.ll_follow).visibility == View.GONE } }
        idleUntil { io { following.getUsersFollowingById("u2") }?.takeIf { it.isFollowing } }

        clickInRow(home, R.id.iv_option)
        clickInDialog(R.id.unfollowLayout)
        // Unfollowing from the options reverses all three: the store row goes, the button returns
        // and the Room flag is cleared.
        idleUntil { Unit.takeIf { rows("follows", "channel_userid", "u2").isEmpty() } }
        idleUntil { Unit.takeIf { inRow(home, R.id.ll_follow).visibility == View.VISIBLE } }
        idleUntil { io { following.getUsersFollowingById("u2") }?.takeUnless { it.isFollowing } }
    }

    @Test
    fun repostThenRemoveTheRepostFromItsOptions() {
        val home = home()
        clickInRow(home, R.id.ll_repost)
        // btnAgree confirms the repost.
        clickInDialog(R.id.btnAgree)
        // The repost is a new posts row by u1 with parent_postid v4.
        val repost = idleUntil { rows("posts", "parent_postid", "v4").firstOrNull { it["userid"].asString == "u1" } }
        idleUntil { (inRow(home, R.id.txtTitle) as TextView).takeIf { it.text.toString() == "1" } }

        // Reopened, the feed starts with alex's repost, whose options offer only its removal.
        val again = home()
        // A second HomePageActivity fetches the feed again, and its first row is now u1's repost,
        // shown as "AlexPlays".
        assertEquals("AlexPlays", (inRow(again, R.id.tvPlayerName) as TextView).text.toString())
        clickInRow(again, R.id.iv_option)
        // On one's own repost the options hide report. Remove marks the store row "Deleted"
        // instead of dropping it, and the feed's first row goes back to u2's post.
        assertEquals(View.GONE, dialogView(R.id.reportLayout).visibility)
        clickInDialog(R.id.removeLayout)
        idleUntil { rows("posts", "postid", repost["postid"].asString).firstOrNull { it["status"].asString == "Deleted" } }
        idleUntil { (inRow(again, R.id.tvPlayerName) as TextView).takeIf { it.text == "BlairB" } }
    }

    @Test
    fun reportFromTheOptionsSendsTheChosenReason() {
        val home = home()
        clickInRow(home, R.id.iv_option)
        // On another player's post the options hide remove.
        assertEquals(View.GONE, dialogView(R.id.removeLayout).visibility)
        clickInDialog(R.id.reportLayout)
        // rb1 picks the reason; the stored reason is that string resource's text, and entityid is
        // the reported post.
        ShadowDialog.getLatestDialog().findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rb1)
        clickInDialog(R.id.btnSubmitReport)
        val sent = idleUntil { rows("reports", "userid", "u1").firstOrNull() }
        assertEquals("v4", sent["entityid"].asString)
        assertEquals("1", sent["entitytype"].asString)
        assertEquals(home.getString(R.string.inappropriate_for_prinono), sent["reason"].asString)
        // Waits for the confirmation dialog's message.
        idleUntil { (ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtMsg))?.takeIf { it.text == "Thanks, the post was reported" } }
    }

    @Test
    fun shareInAppOrToAnotherApp() {
        val home = home()
        clickInRow(home, R.id.ll_share)
        // The in-app share option starts SharingActivity with the post's link as EXTRA_TEXT.
        clickInDialog(R.id.prinonoLayout)
        val inApp = shadowOf(home).nextStartedActivity
        assertEquals(SharingActivity::class.java.name, inApp.component?.className)
        assertEquals("https://gamehub.example/video/v4", inApp.getStringExtra(Intent.EXTRA_TEXT))

        // No other app takes text: the user is told so.
        clickInRow(home, R.id.ll_share)
        clickInDialog(R.id.othersAppLayout)
        // With no activity resolving a text/plain ACTION_SEND, only a toast appears and nothing is
        // started.
        assertEquals("No apps to share!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        // Registers one resolving activity with the shadow package manager; after that, the same
        // option starts a chooser wrapping a send intent that carries the link.
        shadowOf(backend.ctx.packageManager).addResolveInfoForIntent(send, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.example.chat"; name = "org.example.chat.Send" }
        })
        clickInRow(home, R.id.ll_share)
        clickInDialog(R.id.othersAppLayout)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://gamehub.example/video/v4",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun donatingFromTheOptionsPausesThePlayingVideo() {
        val home = home()
        val list = home.findViewById<RecyclerView>(R.id.rvUserPosts)
        val row = idleUntil { list.findViewHolderForAdapterPosition(0) as? VideoPostsAdapter2.VideoPostViewHolder }
        // Waits until row 0's player is actually playing, so the check below sees a pause and not
        // a video that never started.
        val player = idleUntil { row.exoPlayer?.takeIf { it.isPlaying } }
        clickInRow(home, R.id.iv_option)
        clickInDialog(R.id.donateLayout)
        // The donate option puts DonatePipsFragment on top in the container.
        idleUntil { top(home) as? DonatePipsFragment }
        assertFalse(player.isPlaying)
    }

    @Test
    fun soundTappedBeforeTheVideoStartsIsOnOnceItPlays() {
        val home = home()
        // Music volume is set to 5, so the check below cannot pass or fail just because the device
        // is muted.
        home.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val list = home.findViewById<RecyclerView>(R.id.rvUserPosts)
        val row = idleUntil { list.findViewHolderForAdapterPosition(0) as? VideoPostsAdapter2.VideoPostViewHolder }
        // The row's player starts 500 ms after the row shows; the tap comes before that.
        row.itemView.findViewById<View>(R.id.iv_audio_control).performClick()
        val player = idleUntil { row.exoPlayer?.takeIf { it.isPlaying } }
        // The tap made before the player started must still leave its volume above 0.
        assertNotEquals(0f, player.audioComponent!!.volume)
    }

    @Test
    fun signedOutLikeOpensSignInAndPosterNameOpensProfile() {
        // Clearing the stored user and token signs out before the activity starts.
        backend.ctx.saveUser(null)
        backend.ctx.saveToken(null)
        val home = home()
        val ratings = backend.server.store().all("ratings").size
        clickInRow(home, R.id.ll_like)
        assertEquals(SignInActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // The like opens sign-in and writes no rating: the count is compared with the one taken
        // before the click.
        assertEquals(ratings, backend.server.store().all("ratings").size)

        clickInRow(home, R.id.tvPlayerName)
        // Tapping the poster's name opens the row author's profile, "BlairB".
        val profile = idleUntil { top(home) as? PlayerProfileFragment }
        idleUntil { profile.view?.findViewById<TextView>(R.id.txtPlayerName1)?.takeIf { it.text == "BlairB" } }
    }

    @Test
    fun bottomMenuAndSideMenuOpenTheirScreens() {
        val home = home()
        home.findViewById<View>(R.id.searchMenu).performClick()
        idleUntil { top(home) as? SearchFragment }
        home.findViewById<View>(R.id.profileMenu).performClick()
        val profile = idleUntil { top(home) as? PlayerProfileFragment }
        // The profile tab opens the signed-in player's own profile, u1.
        assertEquals("u1", profile.playerId)

        profile.requireView().findViewById<View>(R.id.imgMenu).performClick()
        // Waits until the side menu has laid-out rows; only those children are searched, by title,
        // for the games entry.
        val menu = idleUntil { (top(home) as? MenuFragment)?.view?.findViewById<RecyclerView>(R.id.rvMenu)?.takeIf { it.childCount > 0 } }
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtMenuTitle).text == home.getString(R.string.games) }
            .performClick()
        idleUntil { top(home) as? GamesFragment }

        home.findViewById<View>(R.id.videosMenu).performClick()
        idleUntil { top(home) as? UserVideoPostsFragment }
    }

    @Test
    fun unreadNotificationCountShowsOnTheFeed() {
        val home = home()
        // The badge is read only once it is shown with text, and must then read 1.
        val badge = idleUntil { home.findViewById<TextView>(R.id.txtNotificationCount)?.takeIf { it.isShown && it.text.isNotEmpty() } }
        assertEquals("1", badge.text.toString())
    }

    @Test
    fun postLinkOpensTheFullVideoPlayer() {
        // An ACTION_VIEW intent carrying a video link for v1, delivered as an opened link would
        // be.
        val link = Intent(backend.ctx, HomePageActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://gamehub.example/video/v1"))
        val home = home(link)
        // The home activity passes the link on: it starts LandscapeVideoPlayerActivity2 with the
        // Post for v1 as a parcelable "post" extra.
        val next = idleUntil { shadowOf(home).nextStartedActivity }
        assertEquals(LandscapeVideoPlayerActivity2::class.java.name, next.component?.className)
        assertEquals("v1", next.getParcelableExtra<Post>("post")?.videoId)
    }
}
