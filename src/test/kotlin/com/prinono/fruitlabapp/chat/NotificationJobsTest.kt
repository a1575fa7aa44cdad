/*
 * Notification tests that open JuiceActivity, tap the notification button in its header, and check
 * both the screen and the server's store, read through backend.server.store(). Two ways of waiting
 * are used. The local idle() pumps the looper a fixed number of rounds. The shared idleUntil
 * advances the clock in 16 ms steps until a probe gives a non-null value, and fails after ten
 * seconds.
 */
package com.prinono.fruitlabapp.chat

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.NotificationsAdapter
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.NotificationsAPIService
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.view.juice.JuiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Notification jobs, opened from the Juice header, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    @get:Rule
    val backend = BackendRule()
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun notificationsShowAndMarkAllReadReachesTheServer() {
        val activity = Robolectric.buildActivity(JuiceActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.imgNotification).performClick()
        idle()
        // This reads the adapter's notifications list rather than the rows, so items scrolled off
        // screen count too.
        val shown = (activity.findViewById<RecyclerView>(R.id.rvNotificationList).adapter as NotificationsAdapter).notifications
        assertTrue(shown.any { it.content?.message == "BlairB: Insane run!" })
        activity.findViewById<View>(R.id.txtMarkAllAsRead).performClick()
        idle()
        // Only the rows for u1, the signed-in user, are checked, and there must be at least one so
        // the all() check cannot pass on an empty list.
        val mine = backend.server.store().all("notifications").filter { it["userid"].asString == "u1" }
        assertTrue(mine.isNotEmpty() && mine.all { it["is_read"].asInt == 1 })
    }

    @Test
    fun aLikeNotificationOpensItsPostOverTheJuiceScreen() {
        // The stored type of notification 1 is changed to post_liked before the screen loads, so
        // the list receives a like notification from the server.
        backend.server.store().all("notifications").first { it["id"].asInt == 1 }
            .getAsJsonObject("content").addProperty("type", "post_liked")
        val activity = Robolectric.buildActivity(JuiceActivity::class.java).setup().visible().get()
        idleUntil { activity.findViewById<View>(R.id.imgNotification) }.performClick()
        val list = idleUntil { activity.findViewById<RecyclerView>(R.id.rvNotificationList)?.takeIf { it.childCount > 0 } }
        val liked = (list.adapter as NotificationsAdapter).notifications.indexOfFirst { it.content?.type == "post_liked" }
        // scrollToPosition is repeated inside the probe because the holder exists only after the
        // row has been laid out.
        idleUntil { list.scrollToPosition(liked); list.findViewHolderForAdapterPosition(liked) }.itemView.performClick()
        // nextStartedActivity stays null until the click starts something, and idleUntil keeps
        // waiting through that. The started intent must carry the post with videoId v1.
        val opened = idleUntil { shadowOf(activity).nextStartedActivity }
        assertEquals("v1", opened.getParcelableExtra<Post>("post")?.videoId)
    }

    @Test
    fun notificationSettingsKeepEveryCategoryAndTheChange() {
        // Comments off, every other category on.
        RetrofitClient.getClient()!!.create(NotificationsAPIService::class.java)
            .updateUserNotificationPreferences("bearer " + backend.ctx.getToken(), comment = 0).execute()
        val activity = Robolectric.buildActivity(JuiceActivity::class.java).setup().visible().get()
        idleUntil { activity.findViewById<View>(R.id.imgNotification) }.performClick()
        idleUntil { activity.findViewById<View>(R.id.imgNotificationSetting) }.performClick()
        idleUntil { activity.findViewById<View>(R.id.groupPreferencesSettings)?.takeIf { it.visibility == View.VISIBLE } }
        fun switch(id: Int) = activity.findViewById<CompoundButton>(id)
        assertFalse(switch(R.id.switchReceivingComment).isChecked)
        assertTrue(switch(R.id.switchLikeOnPost).isChecked)
        // Only the Arcade switch is changed on screen. Leaving with back is what has to send the
        // preferences to the server.
        switch(R.id.switchArcade).isChecked = false
        activity.onBackPressed()

        val prefs = backend.server.store().all("users").first { it["userid"].asString == "u1" }.getAsJsonObject("notification_preferences")
        // This polls the stored Arcade_Notification until it reads 0, or times out after ten
        // seconds.
        idleUntil { prefs["Arcade_Notification"].asInt.takeIf { it == 0 } }
        // The five other categories must stay 1 and Comment must stay 0, so the save has to keep
        // every category, not only the changed one.
        for (key in listOf("New_Post_Notification", "Following_Notification", "Donation_Notification", "Updates_Notification", "PostLiked_Notification"))
            assertEquals(key, 1, prefs[key].asInt)
        assertEquals(0, prefs["Comment_Notification"].asInt)
    }

    /**
     * Same fixed pumping as in the chat tests: forty looper rounds with 25 ms sleeps, so HTTP
     * replies from other threads get delivered.
     */
    private fun idle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }
}
