package com.prinono.fruitlabapp.chat

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.adapter.NotificationsAdapter
import com.google.gson.JsonParser
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.utility.saveToken
import com.prinono.fruitlabapp.utility.saveUser
import com.prinono.fruitlabapp.view.juice.JuiceActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Notification jobs (jobs.md §L), opened from the Juice header, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    private lateinit var backend: BackendServer
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        RetrofitClient.getClient(backend.baseUrl(), "stub-key", true)
        val login = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "login")
            .header("x-api-key", "stub-key")
            .post(FormBody.Builder().add("email", "alex@example.com").add("password", "secret1").build()).build())
            .execute().body!!.string()
        context.saveToken(JsonParser.parseString(login).asJsonObject["Token"].asString)
        context.saveUser(com.prinono.fruitlabapp.model.User(userid = "u1", displayName = "AlexPlays"))
    }

    @After
    fun tearDown() = backend.stop()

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
        val mine = backend.store().all("notifications").filter { it["userid"].asString == "u1" }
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
        val prefs = backend.store().all("users").first { it["userid"].asString == "u1" }.getAsJsonObject("notification_preferences")
        assertEquals(0, prefs["Arcade_Notification"].asInt)
    }

    private fun idle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }
}
