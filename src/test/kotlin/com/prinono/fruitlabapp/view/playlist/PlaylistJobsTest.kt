package com.prinono.fruitlabapp.view.playlist

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.VideoPostsAdapter2
import com.prinono.fruitlabapp.model.playlist.Playlist
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.LoginAPIService
import com.prinono.fruitlabapp.networking.apiServices.PlaylistAPIService
import com.prinono.fruitlabapp.utility.saveToken
import com.prinono.fruitlabapp.utility.saveUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Playlists against the backend stand-in: watching a playlist plays its posts in order. */
@RunWith(RobolectricTestRunner::class)
class PlaylistJobsTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        RetrofitClient.getClient(backend.baseUrl(), "stub-key", true)
        val login = RetrofitClient.getClient()!!.create(LoginAPIService::class.java)
            .login("alex@example.com", "secret1", hashMapOf()).execute().body()!!
        val ctx: Context = RuntimeEnvironment.getApplication()
        ctx.saveUser(login.user)
        ctx.saveToken(login.token)
        token = login.token!!
    }

    @After
    fun tearDown() = backend.stop()

    private fun <T> idleUntil(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun watchingAPlaylistShowsItsPostsInOrder() {
        val playlist: Playlist = RetrofitClient.getClient()!!.create(PlaylistAPIService::class.java)
            .getUserPlayLists("bearer $token").execute().body()!!.playlists!!.first { it.title == "Best runs" }
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayListActivity::class.java).putExtra("playlist", playlist)
        val screen = Robolectric.buildActivity(PlayListActivity::class.java, intent).setup().visible().get()
        assertEquals("Best runs", screen.findViewById<TextView>(R.id.txtTagName).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.rvUserPosts)
        val titles = idleUntil { (list.adapter as? VideoPostsAdapter2)?.posts?.map { it.title }?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Pixel Dash world record", "Wall jump trick"), titles)
    }
}
