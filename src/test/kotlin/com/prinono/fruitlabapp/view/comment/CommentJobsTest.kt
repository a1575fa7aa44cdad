/*
 * Exercises the comment screen under Robolectric, checking both the screen and the server's
 * comments in the store. Each test fetches a home-feed post through the same Retrofit service the
 * app uses and opens CommentActivity with it. Waits go through idleUntil; row waits for a view
 * holder to be bound, and clickSpan fires a link inside a posted comment's text. Posting and
 * deleting are checked on both sides: the list's item count or the count label, and the matching
 * rows in the store.
 */
package com.prinono.fruitlabapp.view.comment

import android.content.Intent
import android.view.View
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.UserPostsAPIService
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The comment jobs against the backend stand-in: read a post's comments, post one, then delete it
 * from its long-press menu; the count with replies; an @-picked player and a #tag as links; a sticker.
 */
@RunWith(RobolectricTestRunner::class)
class CommentJobsTest {
    @get:Rule
    val backend = BackendRule()
    /**
     * The !! fails if no token is stored, that is if nobody is signed in.
     */
    private val token: String get() = backend.ctx.getToken()!!

    private fun comments(text: String) = backend.server.store().all("comments").filter { it["comment"].asString == text }

    /** The comment screen of a home-feed post, as the feed opens it. */
    private fun open(title: String): CommentActivity {
        // Page 1 of the home feed, fetched synchronously with the current token; first throws if
        // no post on that page has the title. Passing the same Post as the "post" extra mirrors
        // how the feed opens the screen.
        val post: Post = RetrofitClient.getClient()!!.create(UserPostsAPIService::class.java)
            .getGenericUserPosts(1, hashMapOf("mode" to "home", "token" to token)).execute().body()!!
            .postDataHolder.posts.first { it.title == title }
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java).putExtra("post", post)
        return Robolectric.buildActivity(CommentActivity::class.java, intent).setup().visible().get()
    }

    /**
     * Waits until the row at that position is bound; a row outside the laid-out area never is.
     */
    private fun row(list: RecyclerView, position: Int) = idleUntil { list.findViewHolderForAdapterPosition(position) }.itemView

    private fun clickSpan(text: TextView, word: String) {
        // The text must already be Spanned; single fails if the word is covered by no
        // ClickableSpan or by more than one.
        val spanned = text.text as Spanned
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .single { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() == word }.onClick(text)
    }

    @Test
    fun postThenDeleteOwnCommentFromItsMenu() {
        val screen = open("Pixel Dash world record")
        val list = screen.findViewById<RecyclerView>(R.id.rvComments)
        // One top-level comment; its reply stays inside it.
        idleUntil { list.adapter?.itemCount?.takeIf { it == 1 } }

        screen.findViewById<EditText>(R.id.editMsg).setText("Great video")
        screen.findViewById<View>(R.id.btnSendMsg).performClick()
        // The count goes from 1 to 2 with the new comment appended as row 1, and the store row's
        // entityid is the post's id v1.
        idleUntil { list.adapter?.itemCount?.takeIf { it == 2 } }
        assertEquals("v1", comments("Great video").single()["entityid"].asString)

        // Long-press opens the own-comment menu; Remove deletes it on the server and in the list.
        row(list, 1).performLongClick()
        // The long-press menu is the latest dialog, and removeLayout is its remove entry.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.removeLayout).performClick()
        idleUntil { list.adapter?.itemCount?.takeIf { it == 1 } }
        assertTrue(comments("Great video").isEmpty())
    }

    @Test
    fun turningTheScreenKeepsOneCommentsScreen() {
        val controller = Robolectric.buildActivity(CommentActivity::class.java, open("Pixel Dash world record").intent).setup()
        // recreate acts as a configuration change; exactly one CommentsFragment must be present
        // afterwards, with no second one added on restore.
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<CommentsFragment>().size)
    }

    @Test
    fun countTakesInRepliesAsTheyArePostedAndDeleted() {
        // Blair's comment and Alex's reply to it: two.
        var screen = open("Pixel Dash world record")
        // A local function that reads the current screen through the var, so it follows the
        // reassignment further down.
        fun count() = screen.findViewById<TextView>(R.id.txtCommentsCount).text.toString()
        idleUntil { count().takeIf { it == "2" } }
        // Replying to row 0 shows the reply bar and prefixes the sent text with the author's
        // handle, as the stored "@BlairB Same here" with parentid c1 confirms.
        row(screen.findViewById(R.id.rvComments), 0).findViewById<View>(R.id.txtReplay).performClick()
        assertTrue(screen.findViewById<View>(R.id.replyCommentToLayout).isShown)
        screen.findViewById<EditText>(R.id.editMsg).setText("Same here")
        screen.findViewById<View>(R.id.btnSendMsg).performClick()
        // The count goes from 2 to 3 on the screen itself.
        idleUntil { count().takeIf { it == "3" } }
        assertEquals("c1", comments("@BlairB Same here").single()["parentid"].asString)
        screen.finish()

        // The server counts as the screen did; Blair's comment goes with its two replies.
        backend.signIn("blair@example.com", "secret2")
        // After signing in as the comment's author, the fresh screen reads 3 from the server.
        screen = open("Pixel Dash world record")
        idleUntil { count().takeIf { it == "3" } }
        // Deleting the top-level comment takes both replies with it, so the count drops from 3 to
        // 0.
        row(screen.findViewById(R.id.rvComments), 0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.removeLayout).performClick()
        idleUntil { count().takeIf { it == "0" } }
    }

    @Test
    fun playerPickedAfterAnAtAndATagAreLinksInThePostedComment() {
        val screen = open("Pixel Dash world record")
        val message = screen.findViewById<EditText>(R.id.editMsg)
        // An '@' typed last opens the player search in place of the comments.
        message.setText("GG @")
        // With "@" as the last character, the search pane shows and the comment list hides.
        assertEquals(listOf(true, false), listOf(R.id.clCommentsSearch, R.id.clComments).map { screen.findViewById<View>(it).isShown })
        screen.findViewById<EditText>(R.id.editSearch).setText("Bl")
        // Picking the first result replaces the "@" with the name plus a trailing space, so the
        // tag appended next starts a new word.
        row(screen.findViewById(R.id.rvPlayerSearch), 0).performClick()
        assertEquals("GG @BlairB ", message.text.toString())
        assertTrue(screen.findViewById<View>(R.id.clComments).isShown)

        message.append("#speedrun")
        screen.findViewById<View>(R.id.btnSendMsg).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.rvComments)
        idleUntil { list.adapter?.itemCount?.takeIf { it == 2 } }
        val text = row(list, 1).findViewById<TextView>(R.id.txtMessage)
        // Each link is checked by firing its span. "@BlairB" opens the profile for uid u2, and
        // "#speedrun" opens TrendingTagsActivity with the tag, without its "#", as a serializable
        // extra.
        clickSpan(text, "@BlairB")
        assertEquals("u2", shadowOf(screen).nextStartedActivity.getStringExtra("uid"))
        clickSpan(text, "#speedrun")
        val tag = shadowOf(screen).nextStartedActivity
        assertEquals(TrendingTagsActivity::class.java.name, tag.component?.className)
        assertEquals("speedrun", (tag.getSerializableExtra("trending_tag") as TrendingTag).tag)
    }

    @Test
    fun stickerOfTheSecondCategoryIsPostedFromTheStickerPanel() {
        val screen = open("Pixel Dash world record")
        val panel = screen.findViewById<View>(R.id.llStickers)
        // The panel starts hidden.
        assertTrue(!panel.isShown)
        screen.findViewById<View>(R.id.imgStickers).performClick()
        idleUntil { panel.takeIf { it.isShown } }
        // The first category's two stickers show; the categories scroll sideways, the second is Games, with one.
        val stickers = screen.findViewById<RecyclerView>(R.id.rvStickers)
        idleUntil { stickers.adapter?.itemCount?.takeIf { it == 2 } }
        val categories = screen.findViewById<RecyclerView>(R.id.rvStickersCategories)
        // Scrolls the category strip so position 1 is laid out before row waits for it.
        categories.scrollToPosition(1)
        row(categories, 1).performClick()
        idleUntil { stickers.adapter?.itemCount?.takeIf { it == 1 } }
        row(stickers, 0).findViewById<View>(R.id.imgSticker).performClick()
        // A sticker is posted as a comment whose text ends with the sticker image's path.
        idleUntil { backend.server.store().all("comments").find { it["comment"].asString.endsWith("/media/sticker-pad.png") } }

        // The sticker button closes the panel again.
        screen.findViewById<View>(R.id.imgStickers).performClick()
        // The same button hides the panel again.
        idleUntil { panel.takeIf { !it.isShown } }
    }
}
