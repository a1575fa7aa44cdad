package com.prinono.fruitlabapp.chat

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.NotificationsAdapter
import com.prinono.fruitlabapp.view.juice.JuiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Notification jobs (jobs.md §L), opened from the Juice header, against the backend stand-in. */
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
        val shown = (activity.findViewById<RecyclerView>(R.id.rvNotificationList).adapter as NotificationsAdapter).notifications
        assertTrue(shown.any { it.content?.message == "BlairB: Insane run!" })
        activity.findViewById<View>(R.id.txtMarkAllAsRead).performClick()
        idle()
        val mine = backend.server.store().all("notifications").filter { it["userid"].asString == "u1" }
        assertTrue(mine.isNotEmpty() && mine.all { it["is_read"].asInt == 1 })
    }

    @Test
    fun notificationSettingsAreSavedWhenLeaving() {
        val activity = Robolectric.buildActivity(JuiceActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.imgNotification).performClick()
        idle()
        activity.findViewById<View>(R.id.imgNotificationSetting).performClick()
        idle()
        activity.findViewById<CompoundButton>(R.id.switchArcade).isChecked = false
        activity.onBackPressed()
        idle()
        val prefs = backend.server.store().all("users").first { it["userid"].asString == "u1" }.getAsJsonObject("notification_preferences")
        assertEquals(0, prefs["Arcade_Notification"].asInt)
    }

    private fun idle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }
}
