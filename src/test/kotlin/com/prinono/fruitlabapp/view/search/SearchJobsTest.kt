package com.prinono.fruitlabapp.view.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.pullDown
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.view.arcade.HeadToHeadGameDetailFragment
import com.prinono.fruitlabapp.view.game.GameDetailFragment
import com.prinono.fruitlabapp.view.grapevine.GrapevineFragment
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.player.PlayerListTabHolderFragment
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2.LandscapeVideoPlayerActivity2
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowView

/**
 * Search, discover and tags against the backend stand-in, from the home screen's search button:
 * the discover page and its featured row, searching everything, the tags tab, and the posts of a
 * #tag.
 */
@RunWith(RobolectricTestRunner::class)
// The plain layouts stack every header view, so a tall screen leaves the tab pages room.
@Config(qualifiers = "w400dp-h1600dp")
class SearchJobsTest {
    @get:Rule
    val backend = BackendRule()

    /** The home feed stays beneath the search screens; its rows rebind every frame unless frames wait for vsync. */
    @Before
    fun paceFrames() = ShadowChoreographer.setPaused(true)

    private fun top(home: HomePageActivity): Fragment? = home.supportFragmentManager.findFragmentById(R.id.container)

    /** The home screen with its discover page open. */
    private fun discover(): HomePageActivity {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        home.findViewById<View>(R.id.searchMenu).performClick()
        idleUntil { top(home) as? SearchFragment }
        return home
    }

    /** Taps the row at [position] of [list] once it is laid out. */
    private fun tap(list: RecyclerView, position: Int) {
        idleUntil { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
    }

    private fun started(home: HomePageActivity) = idleUntil { shadowOf(home).nextStartedActivity }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the refresh spinner tells its listener when its drawn animation ends
    fun discoverPageShowsTilesAndOpensEachFeaturedItem() {
        ShadowView.setUseRealDrawTraversals(true)
        // The discover tiles are the listed videos; v1 is listed only after the page first loads.
        val v1 = backend.server.store().all("posts").single { it["postid"].asString == "v1" }.apply { addProperty("status", "Pending") }
        val home = discover()
        val page = top(home)!!.requireView()
        val tiles = page.findViewById<RecyclerView>(R.id.rvDiscoverTiles)
        assertEquals(1, idleUntil { tiles.adapter?.itemCount?.takeIf { it > 0 } })
        // A pull down lists v1 too, and a slice after the two videos.
        v1.addProperty("status", "Published")
        page.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).pullDown()
        idleUntil { tiles.childCount.takeIf { it == 3 } }
        // Partners and Join in, then the seed's featured player, video and arcade game.
        val featured = page.findViewById<RecyclerView>(R.id.rvHomePageFeatured)
        idleUntil { featured.adapter?.itemCount?.takeIf { it == 5 } }

        tap(featured, 0)
        idleUntil { top(home) as? PlayerListTabHolderFragment }
        tap(featured, 1)
        idleUntil { top(home) as? GrapevineFragment }
        tap(featured, 2)
        assertEquals("u1", idleUntil { top(home) as? PlayerProfileFragment }.playerId)
        tap(featured, 3)
        val video = started(home)
        assertEquals(LandscapeVideoPlayerActivity2::class.java.name, video.component?.className)
        assertEquals("v2", video.getParcelableExtra<Post>("post")?.videoId)
        tap(featured, 4)
        assertEquals("a1", idleUntil { top(home) as? HeadToHeadGameDetailFragment }.requireArguments().getString("gameId"))
    }

    @Test
    fun searchEverythingShowsAndOpensPlayersGamesVideosAndTags() {
        val home = discover()
        top(home)!!.requireView().findViewById<EditText>(R.id.editSearch).performClick()
        val holder = idleUntil { top(home) as? SearchTabHolderFragment }
        // "d" finds, first in each tab, #speedrun, CaseyDev, Pixel Dash and its world-record video.
        assertEquals(View.GONE, holder.requireView().findViewById<View>(R.id.clear_search).visibility)
        holder.requireView().findViewById<EditText>(R.id.editSearch).setText("d")
        // Tabs: tags, players, games, videos.
        fun results(tab: Int) = idleUntil {
            (holder.childFragmentManager.findFragmentByTag("f$tab") as FragmentDiscoverAutoSearchTab?)?.view
                ?.findViewById<RecyclerView>(R.id.rvAutoSearch)?.takeIf { it.findViewHolderForAdapterPosition(0) != null }
        }
        fun name(tab: Int) = results(tab).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txtName).text.toString()
        assertEquals(listOf("#speedrun", "CaseyDev", "Pixel Dash", "Pixel Dash world record"), (0..3).map(::name))

        tap(results(1), 0)
        assertEquals("u3", idleUntil { top(home) as? PlayerProfileFragment }.playerId)
        tap(results(2), 0)
        assertEquals("g1", idleUntil { top(home) as? GameDetailFragment }.requireArguments().getString("uid"))
        tap(results(3), 0)
        assertEquals("v1", started(home).getParcelableExtra<Post>("post")?.videoId)
        tap(results(0), 0)
        val tag = started(home)
        assertEquals(TrendingTagsActivity::class.java.name, tag.component?.className)
        assertEquals("t1", (tag.getSerializableExtra("trending_tag") as TrendingTag).tagId)
    }

    @Test
    fun searchStillShowsItsResultsAfterTheScreenIsRecreated() {
        val first = Robolectric.buildActivity(SearchActivity::class.java).setup().visible()
        fun holder(screen: SearchActivity) = screen.supportFragmentManager.fragments.filterIsInstance<SearchTabHolderFragment>().firstOrNull()
        first.get().findViewById<EditText>(R.id.editSearch).performClick()
        idleUntil { holder(first.get())?.childFragmentManager?.findFragmentByTag("f3")?.view }
        // The screen is rotated: its state is saved and a new one is built from it.
        val state = Bundle()
        first.saveInstanceState(state).pause().stop().destroy()
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup(state).visible().get()
        idleUntil { holder(screen)?.view }.findViewById<EditText>(R.id.editSearch).setText("d")
        val players = idleUntil {
            holder(screen)!!.childFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.rvAutoSearch)
                ?.findViewHolderForAdapterPosition(0)
        }
        assertEquals("CaseyDev", players.itemView.findViewById<TextView>(R.id.txtName).text.toString())
    }

    @Test
    fun tagsTabShowsTrendingAndPopularTagsAndSeesAllOfThem() {
        // Trending counts this month's posts: only v3 (#speedrun #funny) is new.
        val now = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        backend.server.store().all("posts").forEach { it.addProperty("created", if (it["postid"].asString == "v3") now else "2020-01-01 00:00:00") }
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
        screen.findViewById<EditText>(R.id.editSearch).performClick()
        val tags = idleUntil {
            screen.supportFragmentManager.fragments.filterIsInstance<SearchTabHolderFragment>().firstOrNull()
                ?.childFragmentManager?.findFragmentByTag("f0")?.view
        }
        fun shownRows(id: Int) = idleUntil { tags.findViewById<RecyclerView>(id).takeIf { it.isShown && it.childCount > 0 } }
        // All-time: #retro (3 posts), #speedrun, #funny, #indie (2 each).
        assertEquals(4, shownRows(R.id.rvMostPopularTags).adapter!!.itemCount)
        assertEquals(2, shownRows(R.id.rvTrendingTags).adapter!!.itemCount)

        tap(shownRows(R.id.rvMostPopularTags), 0)
        assertEquals("retro", (idleUntil { shadowOf(screen).nextStartedActivity }.getSerializableExtra("trending_tag") as TrendingTag).tag)
        tags.findViewById<View>(R.id.txtMostPopularSeeAll).performClick()
        val all = idleUntil { screen.supportFragmentManager.fragments.filterIsInstance<FragmentSeeAllTagsTab>().firstOrNull()?.view }
        assertEquals(4, idleUntil { all.findViewById<RecyclerView>(R.id.rvTrendingTags).childCount.takeIf { it > 0 } })
    }

    @Test
    fun tagScreenListsThePostsOfTheTag() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TrendingTagsActivity::class.java)
            .putExtra("trending_tag", TrendingTag("speedrun", "t1"))
        val screen = Robolectric.buildActivity(TrendingTagsActivity::class.java, intent).setup().visible().get()
        assertEquals(2, idleUntil { screen.findViewById<RecyclerView>(R.id.rvUserPosts)?.adapter?.itemCount?.takeIf { it > 0 } })
    }
}
