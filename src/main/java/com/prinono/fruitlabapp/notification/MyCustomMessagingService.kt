/*
 * Receives push messages through the Pusher FCM MessagingService and turns them into Android
 * notifications. onMessageReceived sends CometChat chat payloads, found under the "message" data
 * key, to showNotificationForJuice on the "Juice" channel, but only while the user is off the chat
 * screen. Every other payload, and any chat payload that fails to parse, goes to showNotification.
 * That method reads the data keys to pick a target activity and builds a "General" notification,
 * with an image loaded through Glide if one is given. The json field carries the raw data map from
 * onMessageReceived to showNotificationForJuice, so it has to be set before that call.
 */
package com.prinono.fruitlabapp.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import com.cometchat.pro.helpers.CometChatHelper
import com.cometchat.pro.models.BaseMessage
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.MediaUtils
import com.prinono.fruitlabapp.utility.Navigation
import com.prinono.fruitlabapp.utility.getJuiceSoundSetting
import com.prinono.fruitlabapp.utility.getNotificationSoundSetting
import com.prinono.fruitlabapp.utility.isOnJuiceScreen
import com.prinono.fruitlabapp.utility.setUnreadNotification
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.juice.JuiceActivity
import com.prinono.fruitlabapp.view.player.PlayersActivity
import com.google.firebase.messaging.RemoteMessage
import com.pusher.pushnotifications.fcm.MessagingService
import java.util.Date
import kotlin.random.Random
import org.json.JSONObject
import timber.log.Timber

/**
 * Subclass of Pusher's FCM MessagingService; onNewToken and onMessageReceived are the entry points
 * that FCM delivery calls.
 */
class MyCustomMessagingService : MessagingService() {
    var token: String? = null
    private val TAG = "MyFirebaseService"
    /**
     * Holds the latest message's data map as JSON. showNotificationForJuice reads its "title", so
     * onMessageReceived must assign it before calling that method.
     */
    private var json: JSONObject? = null
    private var intent: Intent? = null
    private var count = 0

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Stores the latest FCM registration token after the base class has handled it.
        this.token = token
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // Chat messages are only shown while the user is not on the chat screen;
            // anything that is not a chat message falls through to the general notification.
            if (isOnJuiceScreen(this) == false || !remoteMessage.data.containsKey("message")) {
                count++
                val data: Map<String, String> = remoteMessage.data
                json = JSONObject(data as Map<*, *>?)
                Timber.d("TAG -- >JSONObject:  $json")
                // org.json getString throws JSONException when "message" is missing. The catch
                // below then shows the general notification, which is how payloads that are not
                // chat messages reach showNotification.
                val json2 = json?.getString("message") ?: ""
                // Also throws when "message" does not hold a JSON object, which sends the payload
                // to the general notification as well.
                val jsonData = JSONObject(json2)
                val data2: Map<String, String> = remoteMessage.data
                // CometChatHelper.processMessage turns the chat payload into a BaseMessage, whose
                // id later becomes the notification id.
                val baseMessage: BaseMessage = CometChatHelper.processMessage(JSONObject(data2["message"]!!))
                showNotificationForJuice(baseMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Every failure above ends here, including a missing key or a parse error, so a
            // malformed chat payload still gets a general notification.
            showNotification(remoteMessage.data, remoteMessage)
        }
    }

    /**
     * Title and body start from the FCM notification block and are overridden by data keys of the
     * same name. The data keys also choose the target screen, an optional image and whether the
     * unread flag is set. Every failure is logged and swallowed, so no exception leaves this
     * method.
     */
    private fun showNotification(data: Map<String, String>?, remoteMessage : RemoteMessage) {
        var title: String? = remoteMessage.notification?.title
        var body : String? = remoteMessage.notification?.body
        try {
            var type = ""
            var url: String? = null
            var user_id: String? = null
            var image: String? = null
            var intent = Intent(this, HomePageActivity::class.java)
            if (data != null) {
                if(data.containsKey("title")){
                    title = data.getValue("title")
                }
                if(data.containsKey("body")){
                    body = data.getValue("body")
                }
                if(data.containsKey("sender_userid")){
                    user_id = data.getValue("sender_userid")
                }

                if (data.containsKey("type")) {
                    type = data.getValue("type")
                    // Any payload that carries a "type", whatever its value, marks notifications
                    // as unread.
                    setUnreadNotification(this,true)
                }

                if (data.containsKey("link")) {
                    url = data.getValue("link")
                }

                var post_type = ""
                var post_id =""

                if (data.containsKey("posttype")) {
                    post_type = data.getValue("posttype")
                }

                if (data.containsKey("postid")) {
                    post_id = data.getValue("postid")
                }


                if (data.containsKey("sender_profileimagelink")) {
                    image = data.getValue("sender_profileimagelink")
                }

                // Checked after the sender picture, so a payload that has both uses "image".
                if (data.containsKey("image")) {
                    image = data.getValue("image")
                }



                // For example, type "comment" with postid "42" opens HomePageActivity on the
                // deep-link route for post 42 and that comment. An unknown type with a
                // sender_userid opens that player's screen. Otherwise the default HomePageActivity
                // intent set above is kept.
                when(type) {
                    "comment" -> {
                        // getValue throws when "commentid" is absent, and the outer catch then
                        // drops the notification entirely.
                        val commentId = data.getValue("commentid")
                        intent = Intent(this, HomePageActivity::class.java)
                        intent.putExtra("navigation", Navigation.NotificationDeepLink)
                        intent.putExtra("post_id", post_id)
                        intent.putExtra("commentId", commentId)
                    }
                    "videoapproval" -> {
                        intent = Intent(this, HomePageActivity::class.java)
                        intent.putExtra("navigation", Navigation.EditPost)
                    }
                    "arcade" -> {
                        intent = Intent(this, HomePageActivity::class.java)
                        intent.putExtra("navigation", Navigation.Arcade)
                        try {
                        // A non-numeric posttype leaves the "type" extra unset, while "id" is
                        // still passed.
                        intent.putExtra("type", post_type.toInt())
                        } catch (e:NumberFormatException){
                            Timber.d("error")
                        }
                        intent.putExtra("id", post_id)

                    }
                    "broadcast" -> {
                        // Without a link, a broadcast keeps the default home screen intent.
                        if (url != null && url.isNotEmpty()) {
                            intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        }
                    }
                    "newpost", "post_liked", "description" -> {
                        intent = Intent(this, HomePageActivity::class.java)
                        intent.putExtra("navigation", Navigation.NotificationDeepLink)
                        intent.putExtra("post_id", post_id)
                    }
                    else -> {
                        if(user_id != null && user_id.isNotEmpty()) {
                            intent = Intent(this, PlayersActivity::class.java)
                            intent.putExtra("uid", user_id)
                        }
                    }
                }
            }
            // A value from 1 to 999, used both as the PendingIntent request code and as the
            // notification id. Each notification therefore gets its own intent, and a repeated
            // value replaces the earlier notification.
            val iden = Random.nextInt(1,1000)
            // FLAG_ONE_SHOT lets the intent fire only once. Apps targeting Android 12 or later
            // must state mutability, which FLAG_IMMUTABLE does here.
            val pendingIntent = PendingIntent.getActivity(this, iden, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

            val mBuilder = NotificationCompat.Builder(this, "General")
                .setSmallIcon(R.drawable.ic_notification_prinono)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

            var bitmapImage : Bitmap?
            if(image != null) {
                val futureTarget = GlideApp.with(this)
                    .asBitmap()
                    .load(image)
                    .submit()
                // get() blocks until Glide has the bitmap; a failed load leaves the notification
                // without an image.
                bitmapImage = try {
                    futureTarget.get()
                } catch (e: Exception) {
                    Timber.d("notification image ${e.message}")
                    null
                }

                // Only broadcasts show the picture expanded; other types get it only as the large
                // icon. If the load failed, bitmapImage is null and no picture appears.
                if (type == "broadcast") {
                    mBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmapImage))
                }

                mBuilder.setLargeIcon(bitmapImage)
                // Releases Glide's resources for the bitmap once the builder holds it.
                GlideApp.with(this).clear(futureTarget)
            }

            val sound = getNotificationSoundSetting(this)
            // This sound is played by the app itself, in addition to whatever sound the channel
            // makes.
            if(sound == true){
                MediaUtils.playSendSound(this, R.raw.notify)
            }

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                // Channels exist from Android O onward. Creating the "General" id again for every
                // message does not add a second channel.
                val generalChannel = NotificationChannel("General", "General", importance)
                notificationManager.createNotificationChannel(generalChannel)
                mBuilder.setChannelId("General")
            }

            notificationManager.notify(iden, mBuilder.build())

        } catch (e : Exception){
            Timber.d("notification crash ${e.message}")
        }
    }

    /**
     * Builds the chat notification that opens JuiceActivity. Errors are caught here and only
     * printed, so a failure does not fall back to the general notification.
     */
    private fun showNotificationForJuice(message: BaseMessage) {
        try {
            val intent = Intent(this, JuiceActivity::class.java)
            val stackBuilder = TaskStackBuilder.create(this)
            // Adds JuiceActivity's declared parent activities, so Back from the opened screen
            // walks the app's stack instead of leaving the app.
            stackBuilder.addNextIntentWithParentStack(intent)
            // Request code 0 with FLAG_UPDATE_CURRENT makes all chat notifications share one
            // PendingIntent, updated by the newest one.
            val resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val timestamp = Date().time
            val mBuilder = NotificationCompat.Builder(this, "Juice")
            mBuilder.setSmallIcon(R.drawable.ic_notification_prinono)
            mBuilder.setContentIntent(resultPendingIntent)

            json?.let {
                // The sender name comes from the top-level "title" data key, not from the
                // BaseMessage; a title "X" gives "X has send you a DM." A missing "title" throws,
                // and the catch below then shows nothing.
                mBuilder.setContentTitle(StringBuilder().append(it.getString("title")).append(" has send you a DM.").toString())
                mBuilder.priority = Notification.PRIORITY_HIGH
                mBuilder.setGroup("group_id");
                mBuilder.setCategory(Notification.CATEGORY_MESSAGE);
                mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
                mBuilder.setAutoCancel(true)
            }

            val sound = getJuiceSoundSetting(this)
            if(sound == true){
                MediaUtils.playSendSound(this, R.raw.notify)
            }

            val notificationManager = NotificationManagerCompat.from(this)
            // The "Juice" channel is set up the same way as the general one, with high importance
            // on Android O and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val businessChannel = NotificationChannel("Juice", "Juice", importance)
                notificationManager.createNotificationChannel(businessChannel)
                mBuilder.setChannelId("Juice")
            }
            // The chat message id is the notification id, so each message gets its own entry and a
            // repeated id replaces the earlier one.
            notificationManager.notify(message.id, mBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
