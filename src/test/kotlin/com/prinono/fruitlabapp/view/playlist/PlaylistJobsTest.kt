/*
 * Drives the playlist screens through Robolectric against the backend held by BackendRule and
 * checks both what the screens show and what the backend store holds afterward. stored and postIds
 * read the store, while playlists, top, row and rows navigate and read the views. Every
 * asynchronous result is awaited through idleUntil with a lambda that yields null until its
 * condition holds, and the non-null value is then used. The list and edit tests start from the
 * home activity, and the watching tests build PlayListActivity from a Playlist fetched through
 * Retrofit. PickedImage supplies the display name and type of the picked thumbnail image.
 */
package com.prinono.fruitlabapp.view.playlist

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.VideoPostsAdapter2
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.model.playlist.Playlist
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.PlaylistAPIService
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Playlists against the backend stand-in, signed in as alex (u1: "Best runs" with v1 then v3,
 * "Drafts" empty and inactive): the list screen, the edit screen and watching one.
 */
@RunWith(RobolectricTestRunner::class)
// The plain layouts stack every header view, so a tall screen leaves the lists room.
@Config(qualifiers = "w400dp-h1600dp")
class PlaylistJobsTest {
    @get:Rule val backend = BackendRule()

    /**
     * Returns the first stored playlist with that exact title, or null when there is none; the
     * delete check relies on that null.
     */
    private fun stored(title: String) = backend.server.store().all("playlists").firstOrNull { it["title"].asString == title }

    /**
     * Post ids in the order the stored posts array holds them; the !! throws when no playlist has
     * the title.
     */
    private fun postIds(title: String) = stored(title)!!["posts"].asJsonArray.map { it.asJsonObject["postid"].asString }

    /** The home screen with the playlists screen added, as the side menu's Playlist entry does. */
    private fun playlists() = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        .also { it.addFragment(PlayListFragment(), animationType = AnimationType.RIGHT_TO_LEFT) }

    /**
     * The view stays null until the fragment in R.id.container is a T with a view, so calling this
     * right after a click waits for the navigation to finish.
     */
    private inline fun <reified T : Fragment> HomePageActivity.top(): View =
        idleUntil { (supportFragmentManager.findFragmentById(R.id.container) as? T)?.view }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /** Row [position] of list [list], scrolled into view. */
    private fun View.row(list: Int, position: Int): View {
        val rv = findViewById<RecyclerView>(list)
        return idleUntil {
            // When the holder is missing but the adapter has more than position items, it scrolls
            // there and yields null so the next pass looks again; with fewer items it only yields
            // null.
            rv.findViewHolderForAdapterPosition(position)
                ?: null.also { if ((rv.adapter?.itemCount ?: 0) > position) rv.scrollToPosition(position) }
        }.itemView
    }

    /** The [id] texts of list [list]'s rows, once it has [count] rows. */
    private fun View.rows(list: Int, id: Int, count: Int): List<String> {
        // Waits for the exact count, so a reload that is still showing the old rows is not read.
        idleUntil { findViewById<RecyclerView>(list).adapter?.takeIf { it.itemCount == count } }
        return (0 until count).map { row(list, it).text(id) }
    }

    @Test
    fun playlistsAreListedSwitchedCreatedRenamedAndDeleted() {
        val home = playlists()
        var list = home.top<PlayListFragment>()
        assertEquals(listOf("Best runs", "Drafts"), list.rows(R.id.rvPlayLists, R.id.txtPlaylistTitle, 2))
        assertEquals("PLAYLISTS (2)", list.text(R.id.txtPlaylistHeader))
        // Best runs is active and Drafts not; switching Drafts on makes it active.
        val switches = (0..1).map { list.row(R.id.rvPlayLists, it).findViewById<Switch>(R.id.switchStatus) }
        // Row 0 is Best runs (checked) and row 1 is Drafts (unchecked).
        assertEquals(listOf(true, false), switches.map { it.isChecked })
        switches[1].performClick()
        // The switch is only checked through the store, where Drafts must read "Active".
        idleUntil { stored("Drafts")!!["activestatus"].asString.takeIf { it == "Active" } }

        // Create: a title and a display order, then Save; the screen turns to editing it.
        list.click(R.id.txtCreate)
        var detail = home.top<PlayListDetailFragment>()
        detail.findViewById<EditText>(R.id.edtPlayListTitle).setText("Speedruns")
        detail.findViewById<EditText>(R.id.edtDisplayOrder).setText("3")
        detail.click(R.id.btnSave)
        idleUntil { stored("Speedruns") }
        // The stored playlist alone is not enough: the visible txtSave shows that the screen has
        // switched to editing the new playlist before Back is pressed.
        idleUntil { detail.findViewById<View>(R.id.txtSave).takeIf { it.visibility == View.VISIBLE } }
        detail.click(R.id.imgBtnBack)
        list = home.top<PlayListFragment>()
        assertEquals(listOf("Best runs", "Drafts", "Speedruns"), list.rows(R.id.rvPlayLists, R.id.txtPlaylistTitle, 3))

        // Rename: Edit on Best runs, a new title, Save, then OK on the success message.
        list.row(R.id.rvPlayLists, 0).click(R.id.txtEdit)
        detail = home.top<PlayListDetailFragment>()
        // The field is filled asynchronously, so the new title is typed only once it shows the
        // loaded one.
        val title = idleUntil { detail.findViewById<EditText>(R.id.edtPlayListTitle).takeIf { it.text.toString() == "Best runs" } }
        title.setText("Top runs")
        detail.click(R.id.txtSave)
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnAgree) }.performClick()
        // Renaming keeps the posts and their order.
        assertEquals(listOf("v1", "v3"), postIds("Top runs"))
        list = home.top<PlayListFragment>()
        assertEquals(listOf("Top runs", "Drafts", "Speedruns"), list.rows(R.id.rvPlayLists, R.id.txtPlaylistTitle, 3))

        // Delete Drafts; the list reloads without it.
        list.row(R.id.rvPlayLists, 1).click(R.id.txtDelete)
        // The count of 2 is what marks the reload after the delete.
        assertEquals(listOf("Top runs", "Speedruns"), list.rows(R.id.rvPlayLists, R.id.txtPlaylistTitle, 2))
        assertEquals(null, stored("Drafts"))
        assertEquals("PLAYLISTS (2)", list.text(R.id.txtPlaylistHeader))
    }

    @Test
    fun editingAPlaylistRemovesAndAddsPostsAndSetsItsThumbnail() {
        val home = playlists()
        home.top<PlayListFragment>().row(R.id.rvPlayLists, 0).click(R.id.txtEdit)
        var detail = home.top<PlayListDetailFragment>()
        assertEquals(listOf("Pixel Dash world record", "Wall jump trick"), detail.rows(R.id.rvPlayListPost, R.id.txtVideoTitle, 2))
        // Remove the first post.
        detail.row(R.id.rvPlayListPost, 0).click(R.id.txtSelect)
        // txtSelect on a row of the edit screen removes the post, and the store changes without
        // Save.
        assertEquals(listOf("Wall jump trick"), detail.rows(R.id.rvPlayListPost, R.id.txtVideoTitle, 1))
        assertEquals(listOf("v3"), postIds("Best runs"))
        assertEquals("POSTS (1)", detail.text(R.id.txtPost))

        // Add video: alex's listed videos not in it (v5 is unlisted); pick one and Save.
        detail.click(R.id.txtAddVideo)
        val add = home.top<PlaylistVideoPostFragment>()
        // Only v1 is offered: v3 is already in the playlist and v5 is unlisted.
        assertEquals(listOf("Pixel Dash world record"), add.rows(R.id.rvPostList, R.id.txtVideoTitle, 1))
        add.row(R.id.rvPostList, 0).click(R.id.txtSelect)
        add.click(R.id.txtSave)
        // The added post goes after the existing one.
        idleUntil { postIds("Best runs").takeIf { it == listOf("v3", "v1") } }
        detail = home.top<PlayListDetailFragment>()
        assertEquals(listOf("Wall jump trick", "Pixel Dash world record"), detail.rows(R.id.rvPlayListPost, R.id.txtVideoTitle, 2))

        // Thumbnail: a photo picked from the documents, sent with Save.
        val png = File(RuntimeEnvironment.getApplication().filesDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val picked = Uri.parse("content://picked.test/cover")
        // Gives the picked Uri a provider whose query returns the display name cover.png.
        Robolectric.setupContentProvider(PickedImage::class.java, "picked.test")
        shadowOf(home.contentResolver).registerInputStream(picked, png.inputStream())
        // The permission is granted before the camera tap, which then starts the document picker
        // checked on the next lines.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        detail.click(R.id.imgCamera)
        val started = idleUntil { shadowOf(home).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.action)
        // The picker's result is handed back with the picked Uri as its data.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        detail.click(R.id.txtSave)
        val thumbnail = idleUntil { stored("Best runs")!!["thumbnail"]?.asString?.takeIf { it.isNotEmpty() } }
        // The stored thumbnail name ends in .jpg even though the picked file is a PNG.
        assertEquals(".jpg", thumbnail.takeLast(4))
    }

    @Test
    fun watchingAPlaylistShowsItsPostsInOrder() {
        // Fetched synchronously with the signed-in token through the same Retrofit service, so the
        // screen gets a Playlist as the API returns it.
        val playlist: Playlist = RetrofitClient.getClient()!!.create(PlaylistAPIService::class.java)
            .getUserPlayLists("bearer ${backend.ctx.getToken()}").execute().body()!!.playlists!!.first { it.title == "Best runs" }
        val intent = Intent(backend.ctx, PlayListActivity::class.java).putExtra("playlist", playlist)
        val screen = Robolectric.buildActivity(PlayListActivity::class.java, intent).setup().visible().get()
        assertEquals("Best runs", screen.findViewById<TextView>(R.id.txtTagName).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.rvUserPosts)
        // Waits for the adapter to be a VideoPostsAdapter2 holding posts; an empty list yields
        // null and keeps waiting.
        val titles = idleUntil { (list.adapter as? VideoPostsAdapter2)?.posts?.map { it.title }?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Pixel Dash world record", "Wall jump trick"), titles)
    }

    @Test
    fun aWatchedPlaylistShowsOnceAfterTheScreenIsRecreated() {
        val playlist: Playlist = RetrofitClient.getClient()!!.create(PlaylistAPIService::class.java)
            .getUserPlayLists("bearer ${backend.ctx.getToken()}").execute().body()!!.playlists!!.first()
        val intent = Intent(backend.ctx, PlayListActivity::class.java).putExtra("playlist", playlist)
        // recreate() destroys the activity and builds a new one from the saved state.
        val screen = Robolectric.buildActivity(PlayListActivity::class.java, intent).setup().visible().recreate().get()
        // Runs queued fragment transactions so the count below includes any fragment added by the
        // new activity.
        screen.supportFragmentManager.executePendingTransactions()
        // Exactly one player fragment must exist, not one for each time the activity was created.
        assertEquals(1, screen.supportFragmentManager.fragments.filterIsInstance<PlayerPlaylistFragment>().size)
    }
}

/** The document picker's side: the type and name of the image picked under content://picked.test/ (its bytes are registered with the resolver). */
class PickedImage : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    /**
     * Ignores the projection, selection and sort arguments and always returns a single row holding
     * the display name.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("cover.png")) }
    /**
     * Insert, update and delete do nothing and change no rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
}
