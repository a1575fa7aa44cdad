package com.prinono.fruitlabapp.view.homepage

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.database.FirebaseDatabase
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.pullDown
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.UploadAPIService
import com.prinono.fruitlabapp.utility.Navigation
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.view.arcade.CreateChallengeDialogFragment
import com.prinono.fruitlabapp.view.comment.CommentActivity
import com.prinono.fruitlabapp.view.deep_link.FactDeepLinkingFragment
import com.prinono.fruitlabapp.view.deep_link.PhotoDeepLinkingFragment
import com.prinono.fruitlabapp.view.player.DonatePipsFragment
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.view.share.SharingActivity
import com.prinono.fruitlabapp.SpinnerSelectsOnLayout
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.prinono.fruitlabapp.view.videoPlayer.slices_video_player.SlicesVideoPlayerActivity
import com.prinono.fruitlabapp.view.videoPlayer.slices_video_player.SlicesVideoPlayerFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowView

/**
 * Opening posts and what hangs off them, signed in as alex (u1): the feed's pages, a view recorded
 * while a video plays, the slices the feed's logo opens, a feed row's challenge, donation, @mention and #tag, a photo or fact post
 * opened from a notification or a link, and the upload check behind the home screen's upload
 * button.
 */
@RunWith(RobolectricTestRunner::class)
// The plain layouts stack every header view, so a tall screen leaves the lists room.
@Config(qualifiers = "w400dp-h1600dp")
class PostOpeningJobsTest {
    @get:Rule val backend = BackendRule()

    /**
     * Frames come at the display's pace, as on a device: the video and fact rows' bindings rebind on
     * every frame once their post is set again, and Robolectric's default of running the next frame
     * at once would then never let the looper go idle.
     */
    @Before
    fun framesAtVsync() = ShadowChoreographer.setPaused(true)

    private fun home(intent: Intent? = null) =
        Robolectric.buildActivity(HomePageActivity::class.java, intent).setup().visible().get()

    private fun top(home: HomePageActivity): Fragment? = home.supportFragmentManager.findFragmentById(R.id.container)

    private fun feed(home: HomePageActivity) = home.findViewById<RecyclerView>(R.id.rvUserPosts)

    private fun row(home: HomePageActivity, pos: Int) = idleUntil { feed(home).findViewHolderForAdapterPosition(pos) }.itemView

    private fun post(id: String) = backend.server.store().all("posts").single { it["postid"].asString == id }

    /** alex's fact posts, written as the fact editor sends them. */
    private fun postFacts(n: Int) = repeat(n) {
        RetrofitClient.getClient()!!.create(UploadAPIService::class.java)
            .createNewFactPost(backend.ctx.getToken()!!, "Fact number $it").execute()
    }

    /** A finger drawn down the feed from its top. */
    private fun clickSpan(text: TextView, word: String) {
        val spanned = text.text as Spanned
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .single { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString().trim() == word }
            .onClick(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    // The refresh spinner tells its listener when its animation ends, which takes drawing.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun feedLoadsTheNextPageOnScrollAndRefreshesAfterAMinute() {
        ShadowView.setUseRealDrawTraversals(true)
        postFacts(5)
        val home = home()
        // 12 live posts: a first page of 10, every one a row of its own (the ad adapter adds none).
        idleUntil { feed(home).adapter?.itemCount?.takeIf { it == 10 } }
        idleUntil { feed(home).scrollBy(0, 2000); feed(home).adapter?.itemCount?.takeIf { it == 12 } }

        // A pull within a minute of loading only goes back to the top; after that it reloads page 1.
        feed(home).scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        home.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).pullDown()
        idleUntil { home.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing.takeIf { !it } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(12, feed(home).adapter?.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        home.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).pullDown()
        idleUntil { feed(home).adapter?.itemCount?.takeIf { it == 10 } }
    }

    @Test
    fun aPlayingVideoRecordsOneViewADay() {
        // casey's (u3) 20-second video is the newest, so it is the first row and plays at once.
        post("v2").addProperty("created", "2026-12-16 23:00:00")
        fun views() = backend.server.store().all("views").count { it["postid"].asString == "v2" && it["userid"].asString == "u1" }
        repeat(2) {
            val home = home()
            // The row's timer counts down from 00:20 while the clip plays; past 3 s a view counts.
            val left = row(home, 0).findViewById<TextView>(R.id.txtDuration)
            idleUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                left.text.toString().takeIf { it.isNotEmpty() && it <= "00:15" }
            }
            idleUntil { views().takeIf { it == 1 } }
            home.finish()
        }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals(1, views())
        assertEquals("18", post("v2")["views"].asString)
    }

    @Test
    fun feedLogoOpensSlicesOnTheNewestSliceWhichPlaysAndCountsAView() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible()
        home.get().findViewById<View>(R.id.img_app_logo).performClick()
        val intent = shadowOf(home.get()).nextStartedActivity
        home.pause().stop()
        val slices = Robolectric.buildActivity(SlicesVideoPlayerActivity::class.java, intent).setup().visible().get()
        // The first page is blair's (u2) newest slice, not a blank post; it plays, and alex's view counts.
        val pager = slices.supportFragmentManager.fragments.filterIsInstance<SlicesVideoPlayerFragment>().single()
        assertEquals(listOf("v4", "v3"), idleUntil { pager.shortVideoPageAdapter.dataList.map { it.videoId }.takeIf { it.isNotEmpty() } })
        idleUntil(15_000) { backend.server.store().all("views").find { it["postid"].asString == "v4" && it["userid"].asString == "u1" } }
    }

    @Test
    // The challenge dialog's spinners select on layout, as on a device.
    @Config(shadows = [SpinnerSelectsOnLayout::class], instrumentedPackages = ["androidx.appcompat.widget"])
    fun feedRowOpensChallengeDonationMentionAndTag() {
        post("v4").addProperty("description", "So close, ask @CaseyDev")
        val home = home()
        // Row 0 is blair's (u2) slice v4.
        row(home, 0).findViewById<View>(R.id.ll_challenge).performClick()
        val challenge = idleUntil { home.supportFragmentManager.findFragmentByTag("CreateChallengeDialogFragment") as? CreateChallengeDialogFragment }
        assertEquals("u2", challenge.requireArguments().getString("opponent_id"))
        challenge.dismiss()

        row(home, 0).findViewById<View>(R.id.iv_option).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.donateLayout).performClick()
        val donate = idleUntil { top(home) as? DonatePipsFragment }
        assertEquals("BlairB", donate.requireView().findViewById<TextView>(R.id.txtSelectedPlayerName).text.toString())
        home.onBackPressed()

        clickSpan(row(home, 0).findViewById(R.id.txtTags), "#funny")
        val tag = shadowOf(home).nextStartedActivity
        assertEquals(TrendingTagsActivity::class.java.name, tag.component?.className)

        clickSpan(row(home, 0).findViewById(R.id.txt_description), "@CaseyDev")
        val profile = idleUntil { top(home) as? PlayerProfileFragment }
        assertEquals("u3", profile.playerId)
    }

    @Test
    fun notificationOpensAPhotoPostWithItsActions() {
        val tap = Intent(backend.ctx, HomePageActivity::class.java)
            .putExtra("navigation", Navigation.NotificationDeepLink).putExtra("post_id", "m2")
        val home = home(tap)
        val photo = idleUntil { top(home) as? PhotoDeepLinkingFragment }.requireView()
        idleUntil { photo.findViewById<TextView>(R.id.tvPlayerName).text.takeIf { it == "CaseyDev" } }

        photo.findViewById<View>(R.id.ll_like).performClick()
        idleUntil { backend.server.store().all("ratings").find { it["postid"].asString == "m2" && it["userid"].asString == "u1" } }
        photo.findViewById<View>(R.id.ll_follow).performClick()
        // alex already follows casey, so this unfollows.
        idleUntil { backend.server.store().all("follows").none { it["channel_userid"].asString == "u3" && it["userid"].asString == "u1" }.takeIf { it } }
        photo.findViewById<View>(R.id.ll_comment).performClick()
        assertEquals(CommentActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun linkOpensAFactPostWithItsActions() {
        val link = Intent(backend.ctx, HomePageActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://gamehub.example/post/m3"))
        val home = home(link)
        val fact = idleUntil { top(home) as? FactDeepLinkingFragment }.requireView()
        idleUntil { fact.findViewById<TextView>(R.id.tvPlayerName).text.takeIf { it == "CaseyDev" } }

        fact.findViewById<View>(R.id.ll_like).performClick()
        idleUntil { backend.server.store().all("ratings").find { it["postid"].asString == "m3" && it["userid"].asString == "u1" } }
        fact.findViewById<View>(R.id.ll_comment).performClick()
        assertEquals(CommentActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        fact.findViewById<View>(R.id.ll_share).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.prinonoLayout).performClick()
        val share = shadowOf(home).nextStartedActivity
        assertEquals(SharingActivity::class.java.name, share.component?.className)
        assertEquals("https://gamehub.example/fact/m3", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun factPostsUnfollowFromItsOptionsShowsFollowAgain() {
        val link = Intent(backend.ctx, HomePageActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://gamehub.example/post/m3"))
        val home = home(link)
        val fact = idleUntil { top(home) as? FactDeepLinkingFragment }.requireView()
        // alex follows casey, the poster, so the page offers no follow.
        val follow = idleUntil { fact.findViewById<View>(R.id.ll_follow).takeIf { fact.findViewById<TextView>(R.id.tvPlayerName).text == "CaseyDev" } }
        assertEquals(View.GONE, follow.visibility)
        fact.findViewById<View>(R.id.iv_option).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.unfollowLayout).performClick()
        idleUntil { backend.server.store().all("follows").none { it["channel_userid"].asString == "u3" && it["userid"].asString == "u1" }.takeIf { it } }
        idleUntil { follow.takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun uploadChecksTheDailyLimitAndTheMaintenanceSwitch() {
        postFacts(5)
        val home = home()
        fun choose(option: Int): String {
            home.findViewById<View>(R.id.uploadMenu).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
            return idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtMsg)?.text?.toString() }
        }
        assertEquals("You have reached your upload limit of 5", choose(R.id.factLayout))

        val switch = FirebaseDatabase.getInstance().getReference("android_maintenance/allow_video_upload")
        switch.setValue(0)
        try {
            assertEquals("Upload is temporarily out of service. Please try again later.", choose(R.id.videoLayout))
        } finally {
            switch.setValue(1)
        }
    }
}
