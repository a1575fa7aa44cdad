package com.prinono.fruitlabapp.view.search

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.LoginAPIService
import com.prinono.fruitlabapp.utility.saveToken
import com.prinono.fruitlabapp.utility.saveUser
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * Search, discover and tags against the backend stand-in: the discover page, searching everything
 * from it, and the posts of a #tag.
 */
@RunWith(RobolectricTestRunner::class)
// The plain layouts stack every header view, so a tall screen leaves the tab pages room.
@Config(qualifiers = "w400dp-h1600dp")
class SearchJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        RetrofitClient.getClient(backend.baseUrl(), "stub-key", true)
        val login = RetrofitClient.getClient()!!.create(LoginAPIService::class.java)
            .login("alex@example.com", "secret1", hashMapOf()).execute().body()!!
        val ctx: Context = RuntimeEnvironment.getApplication()
        ctx.saveUser(login.user)
        ctx.saveToken(login.token)
    }

    @After
    fun tearDown() = backend.stop()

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

    private fun RecyclerView.count() = adapter?.itemCount?.takeIf { it > 0 }

    @Test
    fun discoverPageThenSearchEverything() {
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
        // The discover tiles are the listed videos.
        idleUntil { screen.findViewById<RecyclerView>(R.id.rvDiscoverTiles).count() }

        screen.findViewById<EditText>(R.id.editSearch).performClick()
        val holder = idleUntil {
            screen.supportFragmentManager.fragments.filterIsInstance<SearchTabHolderFragment>().firstOrNull()?.view
        }
        holder.findViewById<EditText>(R.id.editSearch).setText("blair")
        // Tabs: tags, players, games, videos; the one player found goes to the players tab.
        val playersTab = idleUntil {
            (screen.supportFragmentManager.fragments.filterIsInstance<SearchTabHolderFragment>().single()
                .childFragmentManager.findFragmentByTag("f1") as FragmentDiscoverAutoSearchTab?)?.view
        }
        assertEquals(1, idleUntil { playersTab.findViewById<RecyclerView>(R.id.rvAutoSearch).count() })
    }

    @Test
    fun tagScreenListsThePostsOfTheTag() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TrendingTagsActivity::class.java)
            .putExtra("trending_tag", TrendingTag("speedrun", "t1"))
        val screen = Robolectric.buildActivity(TrendingTagsActivity::class.java, intent).setup().visible().get()
        assertEquals(2, idleUntil { screen.findViewById<RecyclerView>(R.id.rvUserPosts)?.count() })
    }
}
