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
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        val myPosts = MyPostTabHolderFragment()
        home.addFragment(myPosts, true, "MyPosts", AnimationType.NONE)
        val photos = idleUntil { myPosts.childFragmentManager.fragments.filterIsInstance<MyPhotoPostFragment>().firstOrNull()?.view }
        val list = photos.findViewById<RecyclerView>(R.id.rvMyPost)
        idleUntil { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.txtEdit).performClick()

        val edit = idleUntil { home.supportFragmentManager.fragments.filterIsInstance<PostEditPageFragment>().firstOrNull() }
        val text = idleUntil { edit.view?.findViewById<EditText>(R.id.edtPostDescription)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("My setup for tonight's stream", text.text.toString())
        text.setText("New setup")
        edit.requireView().findViewById<View>(R.id.btnSavePostEdit).performClick()
        idleUntil { backend.store().all("posts").firstOrNull { it["postid"].asString == "m1" && it["description"].asString == "New setup" } }
    }
}
