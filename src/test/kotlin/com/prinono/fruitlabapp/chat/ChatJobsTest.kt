/*
 * Drives the chat screens under Robolectric. The other participants act inside CometChat.runAs
 * with their uid, and the app's REST calls go to the server BackendRule starts. Each test begins
 * signed in through the rule, with three chat users created and u1 logged in. idle() then pumps
 * the main looper for a fixed number of rounds so replies posted from other threads arrive.
 * Assertions read either the views or ChatMessageAdapter.messageList directly.
 */
package com.prinono.fruitlabapp.chat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.MessagesRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.Group
import com.cometchat.pro.models.TextMessage
import com.cometchat.pro.models.TypingIndicator
import com.cometchat.pro.models.User
import com.google.firebase.messaging.RemoteMessage
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ChatMessageAdapter
import com.prinono.fruitlabapp.notification.MyCustomMessagingService
import com.prinono.fruitlabapp.shown
import com.prinono.fruitlabapp.view.juice.JuiceActivity
import com.prinono.fruitlabapp.view.juice.directMsg.DirectMsgActivity
import com.prinono.fruitlabapp.view.share.ShareDMFragment
import com.prinono.fruitlabapp.view.share.SharingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Juice chat jobs through the app's screens, with the other side of each chat
 * driven through the chat stand-in and the app's REST calls answered by the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    @get:Rule
    val backend = BackendRule()
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Pairs of uid and display name. The display names are what the screens show and what the
        // assertions below compare.
        listOf("u1" to "AlexPlays", "u2" to "BlairB", "u3" to "CaseyDev").forEach { (uid, name) ->
            CometChat.createUser(User(uid, name), "key", null)
        }
        // Every test acts as u1 unless it logs in again, as the moderator test does with u5.
        CometChat.login("u1", "key", null)
        idle()
    }

    @Test
    fun juiceJoinsTheFirstServerChannelAndSwitchesChannelFromTheDrawer() {
        // The channels are the backend's chat groups, which the chat service starts with.
        CometChat.runAs("u3") {
            // u3 joins and posts before the screen opens, so the first channel already holds
            // exactly one message when Juice loads it.
            CometChat.joinGroup("general", "public", null, null)
            CometChat.sendMessage(TextMessage("general", "Welcome to General", "group"), null)
        }
        val activity = Robolectric.buildActivity(JuiceActivity::class.java).setup().get()
        idle()
        assertEquals("General", activity.findViewById<TextView>(R.id.txtChannelName).text.toString())
        assertEquals(listOf("Welcome to General"), shownMessages(activity.findViewById(R.id.rvMessageList)))
        // A group chat starts without the blocked-player bar and the @-mention list.
        assertFalse(activity.findViewById<View>(R.id.blockedUserLayout).isShown || activity.findViewById<View>(R.id.rvGrpMember).isShown)
        var joined = false
        // isJoined is read for the logged-in user u1 after the screen opened, which shows that
        // opening Juice joined the channel.
        CometChat.getGroup("general", listener<Group> { joined = it.isJoined })
        idle()
        assertTrue(joined)

        // The channels button slides the channel list in.
        activity.findViewById<View>(R.id.imgChannels).performClick()
        // Adapter position 1 is the second channel in the drawer. Its holder exists only if the
        // list was laid out after the click, so the !! fails the test otherwise.
        val row = activity.findViewById<RecyclerView>(R.id.rvChannel).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Speedrunners", row.findViewById<TextView>(R.id.txtChannelName).text.toString())
        // The click goes to the row's container view, and the header name must then change to the
        // chosen channel.
        row.findViewById<View>(R.id.container).performClick()
        idle()
        assertEquals("Speedrunners", activity.findViewById<TextView>(R.id.txtChannelName).text.toString())
    }

    @Test
    fun directMessagesListShowsTheConversationAndCountsNewMessages() {
        // One message exists before the list opens, so u2's conversation row is present from the
        // first load.
        CometChat.runAs("u2") { CometChat.sendMessage(TextMessage("u1", "hey Alex", "user"), null) }
        val activity = Robolectric.buildActivity(DirectMsgActivity::class.java).setup().get()
        idle()
        assertTrue(texts(activity.window.decorView).contains("BlairB"))
        // A new message from u2 updates its row rather than adding one: two unread messages.
        CometChat.runAs("u2") { CometChat.sendMessage(TextMessage("u1", "still there?", "user"), null) }
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvConversations)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(list).contains("2"))
    }

    @Test
    fun moderatorIsOfferedBanAndRemoveAndRemovesAMessageForTheMembers() {
        // u5 is created only in this test. It switches both identities: the backend session moves
        // to the eli account and the chat login to u5, so the screen runs as that user.
        CometChat.createUser(User("u5", "EliMod"), "key", null)
        CometChat.runAs("u2") {
            CometChat.joinGroup("general", "public", null, null)
            CometChat.sendMessage(TextMessage("general", "spam", "group"), null)
        }
        backend.signIn("eli@example.com", "secret5")
        CometChat.login("u5", "key", null)
        idle()
        val activity = Robolectric.buildActivity(JuiceActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvMessageList)
        val messages = (list.adapter as ChatMessageAdapter).messageList
        // The row is found by its text, not a fixed position, because earlier messages in the
        // channel may come first. The long click opens the options dialog.
        list.findViewHolderForAdapterPosition(messages.indexOfFirst { (it as TextMessage).text == "spam" })!!.itemView.performLongClick()
        // getLatestDialog returns the last dialog shown, which here is the one the long click
        // opened.
        val options = ShadowDialog.getLatestDialog()
        assertTrue(options.findViewById<View>(R.id.banLayout).isShown && options.findViewById<View>(R.id.removeLayout).isShown)
        options.findViewById<View>(R.id.removeLayout).performClick()
        idle()
        // The chat service tells every member, this device's moderator too, that it is deleted.
        assertTrue(messages.single { (it as TextMessage).text == "spam" }.deletedAt != 0L)
    }

    @Test
    fun chatShowsWhileThePartnerTypes() {
        // txtTyping is looked up once, and the same TextView is read after each typing event.
        val typing = openChatWithBlair().findViewById<TextView>(R.id.txtTyping)
        // The indicator goes to receiver u1 with the user receiver type, which is the chat this
        // screen has open with u2.
        CometChat.runAs("u2") { CometChat.startTyping(TypingIndicator("u1", "user")) }
        idle()
        assertEquals("BlairB is typing…", typing.text.toString())
        CometChat.runAs("u2") { CometChat.endTyping(TypingIndicator("u1", "user")) }
        idle()
        // The assertion checks only that the label text is emptied, not whether the view is
        // hidden.
        assertEquals("", typing.text.toString())
    }

    @Test
    fun stickerButtonOpensTheStickerPanel() {
        val activity = openChatWithBlair()
        activity.findViewById<View>(R.id.imgStickers).performClick()
        idle()
        // The sticker list is checked without picking a category, so it holds what the panel shows
        // on opening. The category titled Reactions comes first in its list.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvStickersCategories).adapter!!.itemCount)
        assertEquals("Reactions", texts(activity.findViewById(R.id.rvStickersCategories)).first())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvStickers).adapter!!.itemCount)
    }

    @Test
    fun chatWithAUserSendsAndReceivesMessages() {
        val activity = openChatWithBlair()
        activity.findViewById<EditText>(R.id.editMsg).setText("gg")
        // The message is sent through the screen's button, then read back from u2's side. The
        // check therefore passes only if the message reached the chat service, not just the local
        // list.
        activity.findViewById<View>(R.id.btnSendMsg).performClick()
        idle()
        var received = emptyList<BaseMessage>()
        CometChat.runAs("u2") {
            // This fetches up to ten messages of u2's conversation with u1, and the test takes the
            // last one as the message just sent.
            MessagesRequest.MessagesRequestBuilder().setUID("u1").setLimit(10).build()
                .fetchPrevious(listener { received = it })
        }
        idle()
        assertEquals("gg", (received.last() as TextMessage).text)
        CometChat.runAs("u2") { CometChat.sendMessage(TextMessage("u1", "well played", "user"), null) }
        idle()
        // takeLast(2) ignores earlier history and leaves the sent and the received message in
        // order.
        assertEquals(listOf("gg", "well played"), shownMessages(activity.findViewById(R.id.rvMessageList)).takeLast(2))
    }

    @Test
    fun aMessageEndingInGifThatIsNoLinkShowsItsText() {
        val activity = openChatWithBlair()
        // The text ends in .gif but is not a URL, so it must render as an ordinary text row with
        // txtMessage visible.
        CometChat.runAs("u2") { CometChat.sendMessage(TextMessage("u1", "saved it as run.gif", "user"), null) }
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvMessageList)
        // The last adapter position holds the message just received.
        val text = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<TextView>(R.id.txtMessage)
        assertTrue(text.isShown)
        assertEquals("saved it as run.gif", text.text.toString())
    }

    @Test
    fun aPartnerWithPercentInTheNameWhoBlockedYouIsNamedInTheBar() {
        // The display name contains a percent sign, which the blocked bar must carry through
        // unchanged.
        CometChat.createUser(User("u4", "Dana 100%"), "key", null)
        // u4 blocks u1 before the chat opens, so the bar has to appear on the first load.
        CometChat.runAs("u4") { CometChat.blockUsers(listOf("u1"), null) }
        val intent = Intent(context, DirectMsgActivity::class.java)
            .putExtra("type", "user").putExtra("uid", "u4").putExtra("name", "Dana 100%")
        val activity = Robolectric.buildActivity(DirectMsgActivity::class.java, intent).setup().get().also { idle() }
        assertEquals("Dana 100% has blocked you", activity.findViewById<TextView>(R.id.txtBlockedUserName).text.toString())
    }

    @Test
    fun shareSearchFindsEveryMatchAgainWhenTheQueryShortens() {
        // u2 and u3 each send u1 one message, so both appear as conversations to share to.
        listOf("u2", "u3").forEach { CometChat.runAs(it) { CometChat.sendMessage(TextMessage("u1", "hi", "user"), null) } }
        val intent = Intent(context, SharingActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://gamehub.example/fact/m3")
        // shown<ShareDMFragment>() searches nested child fragments as well, so it finds the share
        // page wherever SharingActivity places it.
        val page = Robolectric.buildActivity(SharingActivity::class.java, intent).setup().get().also { idle() }.shown<ShareDMFragment>()!!
        val search = page.findViewById<EditText>(R.id.editSearch)
        val list = page.findViewById<RecyclerView>(R.id.rvConversations)
        // Of the two conversation names, only u2's contains "ai", which leaves one row.
        search.setText("ai")
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        // "a" is in both names, so both rows come back, not only the one "ai" left.
        search.setText("a")
        idle()
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun chatPushShowsANotificationThatOpensJuice() {
        // The chat message JSON travels under the "message" data key, next to a "title" key, with
        // sender u2 and receiver u1.
        val message = """{"id":41,"category":"message","type":"text","receiverType":"user","receiver":"u1",
            "sender":{"uid":"u2","name":"BlairB"},"sentAt":1700000000,"text":"hi"}"""
        val service = Robolectric.setupService(MyCustomMessagingService::class.java)
        // onMessageReceived is called directly with a RemoteMessage built only from the data map,
        // without any delivery through Firebase.
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("message" to message, "title" to "BlairB")).build())
        val manager = context.getSystemService(NotificationManager::class.java)
        // single() also fails the test unless exactly one notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("BlairB has send you a DM.", shadowOf(posted).contentTitle)
        assertEquals(JuiceActivity::class.java.name,
            shadowOf(posted.contentIntent).savedIntents.last().component?.className)
    }

    private fun openChatWithBlair(): DirectMsgActivity {
        val intent = android.content.Intent(context, DirectMsgActivity::class.java)
            .putExtra("type", "user").putExtra("uid", "u2").putExtra("name", "BlairB")
        return Robolectric.buildActivity(DirectMsgActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Every message is cast to TextMessage, so this helper works only while the chat holds nothing
     * but text messages.
     */
    private fun shownMessages(list: RecyclerView) =
        (list.adapter as ChatMessageAdapter).messageList.map { (it as TextMessage).text }

    /**
     * Adapts a lambda to CometChat's callback type. Any error fails the test at once with the
     * error's message.
     */
    private fun <T> listener(onSuccess: (T) -> Unit) = object : CometChat.CallbackListener<T>() {
        override fun onSuccess(result: T) = onSuccess(result)
        override fun onError(e: CometChatException) = throw AssertionError(e.message)
    }

    /** Runs the main looper until the app's HTTP replies and chat events have all arrived. */
    private fun idle() {
        // Forty rounds with a 25 ms sleep each, about one second in all, give other threads time
        // to post their replies. A single idle() runs only what is already queued.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    /**
     * Hidden groups are still entered here. Each TextView is kept only if isShown, which also
     * checks its ancestors.
     */
    private fun texts(v: View): List<String> = when {
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.isShown -> listOf(v.text.toString())
        else -> emptyList()
    }
}
