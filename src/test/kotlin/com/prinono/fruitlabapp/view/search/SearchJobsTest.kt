package com.prinono.fruitlabapp.view.search

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Search, discover and tags against the backend stand-in: the discover page, searching everything
 * from it, and the posts of a #tag.
 */
@RunWith(RobolectricTestRunner::class)
// The plain layouts stack every header view, so a tall screen leaves the tab pages room.
@Config(qualifiers = "w400dp-h1600dp")
class SearchJobsTest {
    @get:Rule
    val backend = BackendRule()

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
