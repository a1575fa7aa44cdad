package com.prinono.fruitlabapp.view.myPost

import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.pullDown
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.UploadAPIService
import com.prinono.fruitlabapp.networking.apiServices.UserPostsAPIService
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.uploadmenu.PostEditPageFragment
import com.prinono.fruitlabapp.view.uploadmenu.VideoEditPageFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowView

/**
 * My posts against the backend stand-in, signed in as alex (u1: videos v5 unlisted, v3, v1; photo
 * m1): its three tabs, the video filter, listing switch and pull to refresh, removing a repost,
 * deleting a video and editing a photo post.
 */
@RunWith(RobolectricTestRunner::class)
// The plain layouts stack every header view, so a tall screen leaves the lists room.
@Config(qualifiers = "w400dp-h1600dp")
class MyPostJobsTest {
    @get:Rule val backend = BackendRule()

    private val bearer get() = "bearer ${backend.ctx.getToken()}"

    /** The home screen with [tab] opened on it, as the side menu's My posts entry adds it. */
    private fun open(tab: Fragment): HomePageActivity =
        Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
            .also { it.addFragment(tab, animationType = AnimationType.RIGHT_TO_LEFT) }

    private fun list(tab: Fragment) = idleUntil { tab.view?.findViewById<RecyclerView>(R.id.rvMyPost) }

    private fun header(tab: Fragment) = idleUntil { tab.view?.findViewById<TextView>(R.id.txtPost) }.text.toString()

    /** Row [position] of [list] as the user sees it, scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        idleUntil { list.adapter?.takeIf { it.itemCount > position } }
        list.scrollToPosition(position)
        return idleUntil { list.findViewHolderForAdapterPosition(position) }.itemView
    }

    /** A finger drawn down the list from its top. */
    /** The rows' [id] texts, once there are [count] of them. */
    private fun texts(list: RecyclerView, id: Int, count: Int): List<String> {
        idleUntil { list.adapter?.takeIf { it.itemCount == count } }
        return (0 until count).map { row(list, it).findViewById<TextView>(id).text.toString() }
    }

    private fun status(id: String) = backend.server.store().all("posts").first { it["postid"].asString == id }["status"].asString

    @Test
    fun theThreeTabsListMyVideosPhotosAndFacts() {
        RetrofitClient.getClient()!!.create(UploadAPIService::class.java).createNewFactPost(bearer, "Speedrunning started in 1993").execute()
        val holder = MyPostTabHolderFragment()
        open(holder)
        val tabs = idleUntil { holder.view?.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount == 3 } }
        assertEquals(listOf("VIDEOS", "PHOTOS", "Facts"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        // The pager keeps all three pages, each with its own list and count.
        val pages = idleUntil { holder.childFragmentManager.fragments.takeIf { it.size == 3 } }
        val (videos, photos, facts) = listOf(MyVideoPostFragment::class, MyPhotoPostFragment::class, MyFactPostFragment::class)
            .map { type -> pages.first { type.isInstance(it) } }
        assertEquals("VIDEOS(3)", idleUntil { header(videos).takeIf { it.contains("(") } })
        assertEquals(listOf("Unlisted test run", "Wall jump trick", "Pixel Dash world record"), texts(list(videos), R.id.txtVideoTitle, 3))
        assertEquals(listOf("My setup for tonight's stream"), texts(list(photos), R.id.txtMessage, 1))
        assertEquals("Facts(1)", header(facts))
        assertEquals(listOf("Speedrunning started in 1993"), texts(list(facts), R.id.txtMessage, 1))
    }

    @Test
    // The refresh spinner tells its listener when its animation ends, which takes drawing.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun filteringVideosAndSwitchingOneToListedReachTheServer() {
        ShadowView.setUseRealDrawTraversals(true)
        val videos = MyVideoPostFragment()
        open(videos)
        texts(list(videos), R.id.txtVideoTitle, 3)
        // Filter: Unlisted, then Apply.
        videos.requireView().findViewById<View>(R.id.imgFilter).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val filters = dialog.findViewById<RecyclerView>(R.id.rvFilter)
        idleUntil { filters.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        dialog.findViewById<View>(R.id.btnApplyFilter).performClick()
        assertEquals(listOf("Unlisted test run"), texts(list(videos), R.id.txtVideoTitle, 1))
        assertEquals(listOf("Unlisted from feed"), texts(list(videos), R.id.txtStatusValue, 1))

        // Switching it on lists it in the feed; the row then says so.
        row(list(videos), 0).findViewById<Switch>(R.id.switchStatus).performClick()
        idleUntil { status("v5").takeIf { it == "Published" } }
        idleUntil { texts(list(videos), R.id.txtStatusValue, 1).takeIf { it == listOf("Listed in feed") } }

        // A pull drops the filter and lists them all again.
        videos.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).pullDown()
        assertEquals(listOf("Unlisted test run", "Wall jump trick", "Pixel Dash world record"), texts(list(videos), R.id.txtVideoTitle, 3))
    }

    @Test
    fun removingARepostAndDeletingAVideoDropTheirRows() {
        // alex re-posts blair's video v4; it is the newest of his videos.
        RetrofitClient.getClient()!!.create(UserPostsAPIService::class.java).rePost(bearer, hashMapOf("postid" to "v4")).execute()
        val repost = backend.server.store().all("posts").first { it["parent_postid"]?.asString == "v4" }["postid"].asString
        val videos = MyVideoPostFragment()
        val home = open(videos)
        assertEquals("Block Logic fail", texts(list(videos), R.id.txtVideoTitle, 4)[0])
        val remove = row(list(videos), 0).findViewById<TextView>(R.id.txtEdit)
        assertEquals(home.getString(R.string.remove), remove.text.toString())
        // A repost hides the original post's listing switch and earnings.
        assertEquals(View.GONE, row(list(videos), 0).findViewById<View>(R.id.switchStatus).visibility)
        remove.performClick()
        idleUntil { status(repost).takeIf { it == "Deleted" } }
        assertEquals(listOf("Unlisted test run", "Wall jump trick", "Pixel Dash world record"), texts(list(videos), R.id.txtVideoTitle, 3))

        // Edit on the oldest video, then Delete on its edit page.
        row(list(videos), 2).findViewById<View>(R.id.txtEdit).performClick()
        val edit = idleUntil { home.supportFragmentManager.fragments.filterIsInstance<VideoEditPageFragment>().firstOrNull() }
        idleUntil { edit.view?.findViewById<View>(R.id.btnDelete)?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        idleUntil { status("v1").takeIf { it == "Deleted" } }
        assertEquals("VIDEOS(2)", idleUntil { header(videos).takeIf { it == "VIDEOS(2)" } })
        assertEquals(listOf("Unlisted test run", "Wall jump trick"), texts(list(videos), R.id.txtVideoTitle, 2))
    }

    @Test
    fun photoPostFromMyPostsIsEditedOnItsEditPage() {
        // The edit page orders a post's images by the digit before the extension, as uploads name them.
        val images = com.google.gson.JsonArray().apply { add("photo-m1-1.png"); add("photo-m1-2.png") }
        backend.server.store().all("posts").first { it["postid"].asString == "m1" }.add("images", images)
        val photos = MyPhotoPostFragment()
        val home = open(photos)
        row(list(photos), 0).findViewById<View>(R.id.txtEdit).performClick()

        val edit = idleUntil { home.supportFragmentManager.fragments.filterIsInstance<PostEditPageFragment>().firstOrNull() }
        val text = idleUntil { edit.view?.findViewById<EditText>(R.id.edtPostDescription)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("My setup for tonight's stream", text.text.toString())
        text.setText("New setup")
        edit.requireView().findViewById<View>(R.id.btnSavePostEdit).performClick()
        idleUntil { backend.server.store().all("posts").firstOrNull { it["postid"].asString == "m1" && it["description"].asString == "New setup" } }
    }
}
