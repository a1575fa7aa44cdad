package com.prinono.fruitlabapp.view.homepage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.LoginAPIService
import com.prinono.fruitlabapp.utility.saveToken
import com.prinono.fruitlabapp.utility.saveUser
import com.prinono.fruitlabapp.view.game.GamesFragment
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.view.search.SearchFragment
import com.prinono.fruitlabapp.view.signIn.SignInActivity
import com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2.LandscapeVideoPlayerActivity2
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The home screen's jobs against the backend stand-in: the feed (newest first, so row 0 is v4 by
 * u2) and its row actions, signed in as alex (u1) unless noted; the bottom and side menus, the
 * unread badge and a post link.
 */
@RunWith(RobolectricTestRunner::class)
// The plain layouts stack every header view, so a tall screen leaves the lists room.
@Config(qualifiers = "w400dp-h1600dp")
class HomeFeedJobsTest {
    private lateinit var backend: BackendServer
    private val ctx: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        RetrofitClient.getClient(backend.baseUrl(), "stub-key", true)
    }

    @After
    fun tearDown() = backend.stop()

    private fun signIn(email: String = "alex@example.com", password: String = "secret1") {
        val login = RetrofitClient.getClient()!!.create(LoginAPIService::class.java)
            .login(email, password, hashMapOf()).execute().body()!!
        ctx.saveUser(login.user)
        ctx.saveToken(login.token)
    }

    private fun <T> idleUntil(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Advancing the clock lets the layout frames run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun home(intent: Intent? = null) =
        Robolectric.buildActivity(HomePageActivity::class.java, intent).setup().visible().get()

    /** [id] in the first feed row, once the feed has loaded. */
    private fun inRow(home: HomePageActivity, id: Int): View {
        val list = home.findViewById<RecyclerView>(R.id.rvUserPosts)
        return idleUntil { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById(id)
    }

    private fun clickInRow(home: HomePageActivity, id: Int) {
        inRow(home, id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun top(home: HomePageActivity): Fragment? = home.supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun signedOutLikeOpensSignInAndPosterNameOpensProfile() {
        val home = home()
        val ratings = backend.store().all("ratings").size
        clickInRow(home, R.id.ll_like)
        assertEquals(SignInActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertEquals(ratings, backend.store().all("ratings").size)

        clickInRow(home, R.id.tvPlayerName)
        val profile = idleUntil { top(home) as? PlayerProfileFragment }
        idleUntil { profile.view?.findViewById<TextView>(R.id.txtPlayerName1)?.takeIf { it.text == "BlairB" } }
    }

    @Test
    fun bottomMenuAndSideMenuOpenTheirScreens() {
        signIn()
        val home = home()
        home.findViewById<View>(R.id.searchMenu).performClick()
        idleUntil { top(home) as? SearchFragment }
        home.findViewById<View>(R.id.profileMenu).performClick()
        val profile = idleUntil { top(home) as? PlayerProfileFragment }
        assertEquals("u1", profile.playerId)

        profile.requireView().findViewById<View>(R.id.imgMenu).performClick()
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
        signIn()
        val home = home()
        val badge = idleUntil { home.findViewById<TextView>(R.id.txtNotificationCount)?.takeIf { it.isShown } }
        assertEquals("1", badge.text.toString())
    }

    @Test
    fun postLinkOpensTheFullVideoPlayer() {
        val link = Intent(ctx, HomePageActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://gamehub.example/video/v1"))
        val home = home(link)
        val next = idleUntil { shadowOf(home).nextStartedActivity }
        assertEquals(LandscapeVideoPlayerActivity2::class.java.name, next.component?.className)
        assertEquals("v1", next.getParcelableExtra<Post>("post")?.videoId)
    }
}
