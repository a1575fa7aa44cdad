package com.prinono.fruitlabapp.view.comment

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.UserPostsAPIService
import com.prinono.fruitlabapp.utility.getToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The comment job against the backend stand-in: read a post's comments, post one, then delete it
 * from its long-press menu.
 */
@RunWith(RobolectricTestRunner::class)
class CommentJobsTest {
    @get:Rule
    val backend = BackendRule()
    private val token: String get() = backend.ctx.getToken()!!

    private fun comments(text: String) = backend.server.store().all("comments").filter { it["comment"].asString == text }

    @Test
    fun postThenDeleteOwnCommentFromItsMenu() {
        val post: Post = RetrofitClient.getClient()!!.create(UserPostsAPIService::class.java)
            .getGenericUserPosts(1, hashMapOf("mode" to "home", "token" to token)).execute().body()!!
            .postDataHolder.posts.first { it.title == "Pixel Dash world record" }
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java).putExtra("post", post)
        val screen = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().visible().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvComments)
        // One top-level comment; its reply stays inside it.
        idleUntil { list.adapter?.itemCount?.takeIf { it == 1 } }

        screen.findViewById<EditText>(R.id.editMsg).setText("Great video")
        screen.findViewById<View>(R.id.btnSendMsg).performClick()
        idleUntil { list.adapter?.itemCount?.takeIf { it == 2 } }
        assertEquals("v1", comments("Great video").single()["entityid"].asString)

        // Long-press opens the own-comment menu; Remove deletes it on the server and in the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.removeLayout).performClick()
        idleUntil { list.adapter?.itemCount?.takeIf { it == 1 } }
        assertTrue(comments("Great video").isEmpty())
    }
}
