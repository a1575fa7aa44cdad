package com.prinono.fruitlabapp.view.myPost

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.LoginAPIService
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.saveToken
import com.prinono.fruitlabapp.utility.saveUser
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.uploadmenu.PostEditPageFragment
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

/** My posts against the backend stand-in: a photo post opened from its tab and edited. */
@RunWith(RobolectricTestRunner::class)
class MyPostJobsTest {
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
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun photoPostFromMyPostsIsEditedOnItsEditPage() {
        // The edit page orders a post's images by the digit before the extension, as uploads name them.
        val images = com.google.gson.JsonArray().apply { add("photo-m1-1.png"); add("photo-m1-2.png") }
        backend.store().all("posts").first { it["postid"].asString == "m1" }.add("images", images)
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        // The photos tab of My posts.
        val photosTab = MyPhotoPostFragment()
        home.addFragment(photosTab, true, "MyPhotos", AnimationType.NONE)
        val photos = idleUntil { photosTab.view }
        val list = photos.findViewById<RecyclerView>(R.id.rvMyPost)
        val adapter = idleUntil { list.adapter?.takeIf { it.itemCount == 1 } }
        // The plain layout gives the list no size, so its row is bound here.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        row.itemView.findViewById<View>(R.id.txtEdit).performClick()

        val edit = idleUntil { home.supportFragmentManager.fragments.filterIsInstance<PostEditPageFragment>().firstOrNull() }
        val text = idleUntil { edit.view?.findViewById<EditText>(R.id.edtPostDescription)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("My setup for tonight's stream", text.text.toString())
        text.setText("New setup")
        edit.requireView().findViewById<View>(R.id.btnSavePostEdit).performClick()
        idleUntil { backend.store().all("posts").firstOrNull { it["postid"].asString == "m1" && it["description"].asString == "New setup" } }
    }
}
