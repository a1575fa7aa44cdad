/*
 * Gathers app-wide helpers as top-level and extension functions. They cover fragment transactions,
 * form error styling, keyboard control, storage of the signed-in user, token, settings and
 * counters, view animations, image and video handling, request-parameter maps and user-type
 * styling. Saved values live in two private preference files: "User Details" holds per-user state,
 * which loginAgainTokenExpired wipes as one unit, and "Global" holds the server config and banner
 * timing. Objects are stored as Gson JSON strings, and most writes use commit, which blocks until
 * the data is on disk. Shared formatters are top-level values reused by every call.
 */
package com.prinono.fruitlabapp.utility

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.prinono.fruitlabapp.PrinoNoApplication
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.User
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.model.firebase.AdsLogic
import com.prinono.fruitlabapp.model.firebase.Maintenance
import com.prinono.fruitlabapp.model.firebase.ServerConfig
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.view.arcade.HeadToHeadGameDetailFragment
import com.prinono.fruitlabapp.view.signIn.SignInActivity
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashChunkSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pusher.pushnotifications.BeamsCallback
import com.pusher.pushnotifications.PushNotifications
import com.pusher.pushnotifications.PusherCallbackError
import com.pusher.pushnotifications.auth.AuthData
import com.pusher.pushnotifications.auth.AuthDataGetter
import com.pusher.pushnotifications.auth.BeamsTokenProvider
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import com.prinono.fruitlabapp.utility.getUser as getSavedUser

/**
 * Gson needs this TypeToken to rebuild a List<ArcadeGame>, because a plain List class loses its
 * element type at runtime. saveArcadeFeaturedGames and getArcadeFeatureGames both pass it, so the
 * written and read shapes match.
 */
val fooType: Type = object : TypeToken<List<ArcadeGame>>() {}.type
/**
 * One shared DecimalFormat that groups every three digits using the default locale's separator, so
 * 1234567 formats as "1,234,567" where that separator is a comma. decimalFormatter reads it.
 */
var formatter = DecimalFormat("####,###,###,###,###")

/**
 * Parses the string as HTML in legacy mode and keeps only the visible text, so "<b>Hi</b> &amp;
 * bye" becomes "Hi & bye". toString drops the styling spans.
 */
fun String.stripHtml(): String {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}


/**
 * Reads server timestamps as UTC wall-clock time. getTime parses through it before converting to
 * the device zone.
 */
val sdfWithTime: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * Date-only counterpart, also in UTC, used by gatDateInDDMMYYFormatFromDateStr.
 */
val sdfDate: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd").apply {
    timeZone = TimeZone.getTimeZone("UTC")
}


/**
 * Runs func on a fresh transaction after applying the animation set chosen by animationType, then
 * commits. setCustomAnimations takes enter, exit, popEnter and popExit in that order, so
 * RIGHT_TO_LEFT animates only the incoming fragment and the one removed on back, while NONE keeps
 * the defaults. Any exception, such as committing after the host saved its state, is caught and
 * logged with an empty tag, so the caller never learns the transaction failed.
 */
fun FragmentManager.inTransaction(
    func: FragmentTransaction.() -> Unit,
    animationType: AnimationType = AnimationType.NONE
) {
    try {
        val transaction = beginTransaction()
        when (animationType) {
            AnimationType.RIGHT_TO_LEFT -> transaction.setCustomAnimations(
                R.anim.open_slide_enter,
                0,
                0,
                R.anim.close_slide_exit
            )
            AnimationType.LEFT_TO_RIGHT -> transaction.setCustomAnimations(
                R.anim.close_slide_enter,
                0,
                0,
                R.anim.open_slide_exit
            )
            AnimationType.FADE_IN_FADE_OUT -> transaction.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            AnimationType.SLIDE_UP -> transaction.setCustomAnimations(
                R.anim.slide_up,
                R.anim.fade_out,
                R.anim.slide_down,
                R.anim.fade_out
            )
            else -> {}
        }
        // func must run after setCustomAnimations, because custom animations apply only to
        // operations added after that call.
        transaction.func()
        // commit is asynchronous; the fragments change on a later main-thread pass, not when this
        // returns.
        transaction.commit()
    } catch (e: Exception) {
        Log.e("", e.message ?: "")
    }
}

/**
 * Replaces whatever sits in container frameId of this fragment's child manager and commits. With
 * addToBackStack true, back reverses the replace and restores the previous child.
 */
fun Fragment.replaceChildFragment(fragment: Fragment, frameId: Int, addToBackStack: Boolean = false) {
    val transaction = childFragmentManager.beginTransaction()
    if (addToBackStack) {
        transaction.addToBackStack(fragment.tag)
    }
    transaction.replace(frameId,fragment).commit()
}


/**
 * Shows errorMsg with the error background only when isError is true and errorMsg is non-null.
 * Every other combination, including isError true with a null message, restores the normal
 * selector background and empties and hides errorTextView.
 */
fun EditText.setError(
    isError: Boolean = false,
    errorTextView: TextView,
    errorMsg: String? = null
) {
    if (isError && errorMsg != null) {
        setBackgroundResource(R.drawable.edit_text_error_bg)
        errorTextView.text = errorMsg
        errorTextView.visibility = View.VISIBLE
    } else {
        setBackgroundResource(R.drawable.edit_text_selector)
        errorTextView.text = ""
        errorTextView.visibility = View.GONE
    }
}

/**
 * Same rule as the EditText version, applied to the Spinner's background.
 */
fun Spinner.setError(
    isError: Boolean = false,
    errorTextView: TextView,
    errorMsg: String? = null
) {
    if (isError && errorMsg != null) {
        setBackgroundResource(R.drawable.edit_text_error_bg)
        errorTextView.text = errorMsg
        errorTextView.visibility = View.VISIBLE
    } else {
        setBackgroundResource(R.drawable.edit_text_selector)
        errorTextView.text = ""
        errorTextView.visibility = View.GONE
    }
}

fun String.isValidEmail(): Boolean{
    return this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Forces a fresh sign-in. It synchronously wipes every key in "User Details" (user, token, flags
 * and counters) and starts a CometChat logout whose result is ignored, so the sign-in screen can
 * open before logout finishes. NEW_TASK with CLEAR_TASK finishes all activities in the current
 * task, so back cannot return to signed-in screens. The "Global" file with the server config and
 * banner time is kept.
 */
fun Activity.loginAgainTokenExpired(){
    getSharedPreferenceEditor("User Details")?.clear()?.commit()
    CometChat.logout(object : CometChat.CallbackListener<String?>() {
        override fun onSuccess(p0: String?) {

        }

        override fun onError(p0: CometChatException?) {
        }

    })
    val intent = Intent(this@loginAgainTokenExpired, SignInActivity::class.java)
    intent.flags =
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    this@loginAgainTokenExpired.startActivity(intent)
}

/**
 * Hides the soft keyboard using the window token of this fragment's view. requireActivity throws
 * if the fragment is detached, and a fragment without a view passes a null token.
 */
fun Fragment.hideKeyboard(){
    (this@hideKeyboard.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view?.windowToken, 0)
}
/**
 * Acts only when the focused view inside this fragment is an EditText. With no view, no focus or
 * another focused type, it returns without doing anything.
 */
fun Fragment.showKeyboard() {
    view?.findFocus()?.let { openKeyboard(it as? EditText ?: return) }
}
/**
 * SHOW_IMPLICIT asks the input method to appear without forcing it, so the system may decline.
 */
fun Fragment.openKeyboard(view: EditText){
    val imm: InputMethodManager =
        this@openKeyboard.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Changes made through this editor are only saved when the caller commits or applies. Each saver
 * in this file ends with commit, which writes on the calling thread.
 */
fun Context.getSharedPreferenceEditor(preferenceName: String): SharedPreferences.Editor? {
    return getSharedPreference(preferenceName)?.edit()
}

/**
 * Every preference in this file is opened with MODE_PRIVATE, so only this app can read it.
 */
fun Context.getSharedPreference(preferenceName: String): SharedPreferences? {
    return getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
}

//User Data
fun Context.saveUser(user: User?) {
    // Stores the user as Gson JSON under "User". Passing a null user writes the JSON text null.
    getSharedPreferenceEditor("User Details")?.apply {
        putString(
            "User",
            Gson().toJson(user)
        )
    }?.commit()
}

/**
 * Passing null to putString removes the key, after which getToken returns its default.
 */
fun Context.saveToken(token: String?) {
    getSharedPreferenceEditor("User Details")?.apply {
        putString("Token", token)
    }?.commit()
}


/**
 * Serialises through fooType so the reader can parse the list back with the same element type.
 */
fun Context.saveArcadeFeaturedGames(arcadeGameList: List<ArcadeGame>?) {
    getSharedPreferenceEditor("User Details")?.apply {
        putString(
            "FeaturedGames",
            Gson().toJson(arcadeGameList, fooType)
        )
    }?.commit()
}

/**
 * Returns null only when the preference object itself is missing. Otherwise the saved JSON, or the
 * getString default when nothing was saved, is handed to Gson.
 */
fun Context.getArcadeFeatureGames(): List<ArcadeGame>? {
    val gameList = getSharedPreference("User Details")?.getString("FeaturedGames", "")
    if (gameList != null) {
        return Gson().fromJson(gameList, fooType)
    }
    return null
}


/**
 * Maps the JSON written by saveUser onto User by field name. Nothing is cached, so every call
 * reads and parses again.
 */
fun Context.getUser(): User? {
    val user = getSharedPreference("User Details")?.getString("User", "")
    return Gson().fromJson<User>(user, User::class.java)
}

/**
 * This getter would compile to a static getUser(Context), the same JVM signature as the getUser
 * extension, so it gets its own JVM name. getSavedUser is this file's getUser, imported under an
 * alias.
 */
val Context.user: User?
    @JvmName("getSignedInUser") get() = getSavedUser()

/**
 * Reads what saveToken stored. loginAgainTokenExpired clears it together with the rest of "User
 * Details".
 */
fun Context.getToken(): String? {
    return getSharedPreference("User Details")?.getString("Token", "")
}

/**
 * The sound, notification and juice flags all follow one pattern: commit a Boolean, and the
 * matching getter returns false when nothing was saved.
 */
fun Context.saveNotificationSoundSetting(setting: Boolean) {
    getSharedPreferenceEditor("User Details")?.apply {
        putBoolean(
            "NotificationSound",
            setting
        )
    }?.commit()
}

fun Context.getNotificationSoundSetting(): Boolean? {
    return getSharedPreference("User Details")?.getBoolean("NotificationSound", false)
}
fun Context.saveNotificationToggleSetting(setting: Boolean) {
    getSharedPreferenceEditor("User Details")?.apply {
        putBoolean(
            "NotificationToggle",
            setting
        )
    }?.commit()
}


fun Context.getNotificationToggleSetting(): Boolean? {
    return getSharedPreference("User Details")?.getBoolean("NotificationToggle", false)
}

fun Context.saveJuiceSoundSetting(setting: Boolean) {
    getSharedPreferenceEditor("User Details")?.apply {
        putBoolean(
            "JuiceSound",
            setting
        )
    }?.commit()
}

fun Context.getJuiceSoundSetting(): Boolean? {
    return getSharedPreference("User Details")?.getBoolean("JuiceSound", false)
}

/**
 * The date string is stored exactly as given; comparing it with another day is left to the caller.
 */
fun Context.saveRewardsDate(date: String) {
    getSharedPreferenceEditor("User Details")?.apply {
        putString(
            "TodayDate",
            date
        )
    }?.commit()
}

fun Context.getRewardsDate(): String? {
    return getSharedPreference("User Details")?.getString("TodayDate", "")
}

/**
 * The reward date and this counter are saved by separate calls, and an unset counter reads back as
 * 0.
 */
fun Context.saveTodayRewardCount(count: Int) {
    getSharedPreferenceEditor("User Details")?.apply {
        putInt(
            "TodayRewardCount",
            count
        )
    }?.commit()
}

fun Context.getTodayRewardCount(): Int? {
    return getSharedPreference("User Details")?.getInt("TodayRewardCount", 0)
}


// Ads Logic

fun Context.saveAdsLogic(adsLogic: AdsLogic?){
    // Stores the ads settings as Gson JSON; a null object is written as the JSON text null.
    getSharedPreferenceEditor("User Details")?.apply {
        putString(
            "AdsLogic",
            Gson().toJson(adsLogic)
        )
    }?.commit()
}

/**
 * Parses what saveAdsLogic stored into AdsLogic. A null saved earlier reads back as null.
 */
fun Context.getAdsLogic():AdsLogic?{
    val adsLogic = getSharedPreference("User Details")?.getString("AdsLogic","")
    return Gson().fromJson<AdsLogic>(adsLogic,AdsLogic::class.java)
}

fun Context.saveMaintenanceState(maintenance: Maintenance?){
    getSharedPreferenceEditor("User Details")?.apply {
        putString(
            "MaintenanceState",
            Gson().toJson(maintenance)
        )
    }?.commit()
}

/**
 * Parses what saveMaintenanceState stored; as with getAdsLogic, a saved null reads back as null.
 */
fun Context.getMaintenanceState(): Maintenance? {
    val maintenanceState = getSharedPreference("User Details")?.getString("MaintenanceState","")
    return Gson().fromJson<Maintenance>(maintenanceState,Maintenance::class.java)
}


/**
 * Stores the caller's millisecond value unchanged. getLastRewardSeenAt returns 0 when nothing was
 * stored.
 */
fun Context.lastRewardSeenAt(mSec: Long) {
    getSharedPreferenceEditor("User Details")?.apply {
        putLong(
            "lastRewardSeenAt",
            mSec
        )
    }?.commit()
}

fun Context.getLastRewardSeenAt(): Long? {
    return getSharedPreference("User Details")?.getLong("lastRewardSeenAt", 0L)
}


/**
 * Kept in "Global" rather than "User Details", so it survives loginAgainTokenExpired.
 * beamPushNotificationLogin reads api_url and api_key from it.
 */
fun Context.saveServerConfig(serverConfig: ServerConfig?) {
    getSharedPreferenceEditor("Global")?.apply {
        putString(
            "ServerConfig",
            Gson().toJson(serverConfig)
        )
    }?.commit()
}

fun Context.getServerConfig(): ServerConfig? {
    val serverConfig = getSharedPreference("Global")?.getString("ServerConfig", "")
    return Gson().fromJson(serverConfig, ServerConfig::class.java)
}

/**
 * putLong returns the same editor, so the chained commit saves the value. getBannerFailedAt
 * returns 0 when it was never set.
 */
fun Context.lastBannerFailedAt(mSec: Long) {
    getSharedPreferenceEditor("Global")?.putLong("LastBannerFailedAt",mSec)?.commit()
}

fun Context.getBannerFailedAt(): Long? {
    return getSharedPreference("Global")?.getLong("LastBannerFailedAt", 0L)
}

/**
 * Lives in "User Details", so a forced re-login resets it, and isOnJuiceScreen then reads false.
 */
fun Context.setOnJuiceScreenFlag(flagOnJuiceScreen: Boolean) {
    getSharedPreferenceEditor("User Details")?.putBoolean("FlagOnJuiceScreen",flagOnJuiceScreen)?.commit()
}

fun Context.isOnJuiceScreen():Boolean?{
    return getSharedPreference("User Details")?.getBoolean("FlagOnJuiceScreen",false)
}

fun Context.setUnreadNotification(isUnreadNotification: Boolean){
    getSharedPreferenceEditor("User Details")?.putBoolean(
        "IsUnreadNotification",
        isUnreadNotification
    )?.commit()
}

fun Context.isUnreadNotification(): Boolean?{
    return getSharedPreference("User Details")?.getBoolean(
        "IsUnreadNotification",
        false
    )
}

/**
 * The count is stored as given, with no range check. getUnreadNotificationCount reads 0 when
 * unset.
 */
fun Context.setUnreadNotificationCount(count: Int){
    getSharedPreferenceEditor("User Details")?.putInt(
        "UnreadNotificationCount",
        count
    )?.commit()
}

fun Context.getUnreadNotificationCount(): Int?{
    return getSharedPreference("User Details")?.getInt("UnreadNotificationCount",0)
}

fun Context.setMyChallengesCount(count: Int){
    getSharedPreferenceEditor("User Details")?.putInt(
        "MyChallengesCount",
        count
    )?.commit()
}

fun Context.getMyChallengesCount(): Int?{
    return getSharedPreference("User Details")?.getInt("MyChallengesCount",0)
}


/**
 * Jumps to half alpha, makes the view visible, then fades up to alphaMax over 90 ms. The view's
 * property animator keeps its listener between runs, so setListener(null) removes the GONE
 * listener that animateAlphaGone may have left. Without that, this fade-in would hide the view
 * again when it ends.
 */
fun View.animateAlpha(alphaMax: Float = 1f) {
    alpha = 0.5f
    visibility = View.VISIBLE
    animate()
        .alpha(alphaMax)
        .setDuration(90)
        .setListener(null)
}

/**
 * Fades to fully transparent over 90 ms. GONE is set only in onAnimationEnd, so the view keeps its
 * layout space until the fade finishes.
 */
fun View.animateAlphaGone() {
    animate()
        .alpha(0f)
        .setDuration(90)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }
            override fun onAnimationCancel(animation: Animator) {

            }
            override fun onAnimationRepeat(animation: Animator) {

            }
        })
}

/**
 * Starts any app that handles ACTION_VIEW for the parsed url. startActivity throws
 * ActivityNotFoundException when no app does, and starting from a non-Activity context requires
 * FLAG_ACTIVITY_NEW_TASK.
 */
fun Context.openLink(url: String){
    startActivity(
        Intent(
        Intent.ACTION_VIEW,
        Uri.parse(url)
    )
    )
}

/**
 * A plain start with no flags, so the current screen stays on the back stack, unlike in
 * loginAgainTokenExpired.
 */
fun Activity.navigateToSignInActivity(){
    startActivity(Intent(this, SignInActivity::class.java))
}

/**
 * Links this device's Pusher Beams registration to userId. When the library needs a token, it
 * calls getAuthData and requests one from api_url followed directly by "get-beam-token", so the
 * stored api_url must end with a path separator. The API key and the user's bearer token are sent
 * as headers, with no query parameters. With no saved server config, both values are empty
 * strings. Setup exceptions are swallowed, and the outcome is only logged.
 */
fun Context.beamPushNotificationLogin(userId : String, token : String) {
    val serverConfig = getServerConfig()
    val api_url = serverConfig?.api_url ?: ""
    val api_key = serverConfig?.api_key ?: ""
    try {
        val tokenProvider =
            BeamsTokenProvider(
                api_url + "get-beam-token",
                object : AuthDataGetter {
                    override fun getAuthData(): AuthData {
                        val headers = HashMap<String, String>()
                        headers["x-api-key"] = api_key
                        headers["Authorization"] =
                            "bearer $token"
                        val queryParams = HashMap<String, String>()
                        return AuthData(headers, queryParams)
                    }
                }
            )
        PushNotifications.setUserId(
            userId,
            tokenProvider,
            object : BeamsCallback<Void, PusherCallbackError> {
                override fun onSuccess(vararg values: Void) {
                    Timber.d("BeamsAuth   ....   Beams login success")
                }

                override fun onFailure(error: PusherCallbackError) {
                    Timber.d("BeamsAuth ...... Could not login to Beams: " + error.message)
                }
            }
        )
    }catch (e: Exception){
    }
}


/**
 * Topic names are a fixed prefix plus the id. To leave a topic, unsubscribeUserNotification must
 * get the same UID, and the group pair the same GUID.
 */
fun Context.subscribeUserNotification(UID : String) {
        FirebaseMessaging.getInstance().subscribeToTopic("YOUR_COMETCHAT_APP_ID_user_${UID}")
}

fun Context.unsubscribeUserNotification(UID : String) {
    FirebaseMessaging.getInstance().unsubscribeFromTopic("YOUR_COMETCHAT_APP_ID_user_${UID}")
}

fun Context.subscribeGroupNotification(GUID : String) {
    FirebaseMessaging.getInstance().subscribeToTopic("YOUR_COMETCHAT_APP_ID_group_$GUID")
}

fun Context.unsubscribeGroupNotification(GUID : String) {
    FirebaseMessaging.getInstance().unsubscribeFromTopic("YOUR_COMETCHAT_APP_ID_group_$GUID")
}

fun Context.setPSDK(enable : Boolean){
    getSharedPreferenceEditor("User Details")?.putBoolean("PSDK", enable)
        ?.apply {
            apply()
            commit()
        }
}

/**
 * Returns false both when the flag is unset and when the preference object is null, so callers
 * always get a non-null Boolean.
 */
fun Context.getPSDK() : Boolean {
    return getSharedPreference("User Details")?.getBoolean("PSDK", false) ?: false
}

/**
 * Scales the image so its longer side equals maxLength and keeps the aspect ratio; a square image
 * takes the height branch. For example, 2000x1000 with maxLength 500 takes the width branch, ratio
 * 0.5, giving 500x250. The other side is truncated by toInt, and filter false uses
 * nearest-neighbour sampling. Images that already fit, and any case that throws, return the same
 * source object.
 */
fun resizeBitmap(source: Bitmap, maxLength: Int): Bitmap {
    try {
        if (source.height >= source.width) {
            if (source.height <= maxLength) { // if image height already smaller than the required height
                return source
            }
            val aspectRatio = source.width.toDouble() / source.height.toDouble()
            val targetWidth = (maxLength * aspectRatio).toInt()
            val result = Bitmap.createScaledBitmap(source, targetWidth, maxLength, false)
            return result
        } else {
            if (source.width <= maxLength) { // if image width already smaller than the required width
                return source
            }
            val aspectRatio = source.height.toDouble() / source.width.toDouble()
            val targetHeight = (maxLength * aspectRatio).toInt()
            val result = Bitmap.createScaledBitmap(source, maxLength, targetHeight, false)
            return result
        }
    } catch (e: java.lang.Exception) {
        return source
    }
}

/**
 * Reports the bytes of this process's Java heap in use: totalMemory minus freeMemory at the moment
 * of the call. It logs all three values and returns -1 if reading the runtime throws. This is heap
 * use, not device RAM.
 */
fun Context.getUsedMemorySize(): Long {
    var freeSize = 0L
    var totalSize = 0L
    var usedSize = -1L
    try {
        val runtime = Runtime.getRuntime()
        freeSize = runtime.freeMemory()
        totalSize = runtime.totalMemory()
        runtime.maxMemory()
        usedSize = totalSize - freeSize
        Timber.i("Total Memory : $totalSize")
        Timber.i("Free Memory : $freeSize")
        Timber.i("Used Memory : $usedSize")
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return usedSize
}

/**
 * Fills a fresh ActivityManager.MemoryInfo with the device's available and total RAM and its
 * low-memory state, as one snapshot per call.
 */
fun Context.getAvailableMemory(): ActivityManager.MemoryInfo {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    return memoryInfo
}

/**
 * Creates prefix plus suffix inside an "Orchard" folder in the app cache, making the folder if
 * needed. Returns null when the folder cannot be made or creation throws IOException.
 * File.createNewFile returns false for an existing file and that result is not checked, so an
 * existing file with this name is returned as it is. The system may clear the cache directory.
 */
fun Context.createNewFile(prefix: String, suffix: String): File? {
    val mFile: File
    val mDirectory = File(this.cacheDir, "Orchard")

    if (!mDirectory.exists() && !mDirectory.mkdirs()) {
        return null
    }
    mFile = File(mDirectory.absolutePath, prefix + suffix);
    Timber.i("File location : " + mFile.absolutePath)
    try {
        mFile.createNewFile()
    } catch (e: IOException) {
        Timber.e("Exception: " + e.message)
        return null
    }
    return mFile
}

/**
 * The arguments, in milliseconds, are the minimum buffer, the maximum buffer, the buffer needed to
 * start playback and the buffer needed to resume after a rebuffer. Playback therefore starts with
 * 1.5 s loaded, resumes with 2 s, and the player keeps between 2.5 s and 5 s buffered.
 */
fun getLoadControl(): DefaultLoadControl {
    return DefaultLoadControl.Builder()
        .setBufferDurationsMs(
            2500,
            5000,
            1500,
            2000,
        )
        .build()
}

/**
 * Every read builds a new DefaultLoadControl, so no two players share one. The JVM name avoids a
 * clash with getLoadControl.
 */
val loadControl: DefaultLoadControl
    @JvmName("loadControlValue") get() = getLoadControl()

/**
 * Ties a cover image to playback. The cover reappears on any playback error and becomes INVISIBLE,
 * keeping its layout space, once the state reaches STATE_READY. Later buffering or ending does not
 * show it again; only an error does. With mCover null, the listener only logs.
 */
fun getPlayBackListener(mCover: ImageView?): Player.Listener {
    return object : Player.Listener {
        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
            mCover?.visibility = View.VISIBLE
            Timber.i("Exoplayer Error "+ error)
        }
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            Timber.i("Player State : " + playbackState)
            if (playbackState == Player.STATE_READY) {
                Timber.i("Player -> PlayWhenReady")
                mCover?.visibility = View.INVISIBLE
            }
        }
    }
}

/**
 * Shows the view, then moves its drawing from one view-height below up to its laid-out position
 * over 500 ms, and fillAfter keeps the last frame. TranslateAnimation moves only the drawing, not
 * the layout or touch area. A view not yet measured has height 0 and shows no motion.
 */
fun slideUp(view: View) {
    view.visibility = View.VISIBLE
    val animate = TranslateAnimation(
        0f,  // fromXDelta
        0f,  // toXDelta
        view.height
            .toFloat(),  // fromYDelta
        0f
    ) // toYDelta
    animate.duration = 500
    animate.fillAfter = true
    view.startAnimation(animate)
}

// slide the view in from above its position, then hide it when the animation ends
fun slideDown(view: View) {
    val animate = TranslateAnimation(
        0f,  // fromXDelta
        0f,  // toXDelta
        -view.height
            .toFloat(),  // fromYDelta
        0f
    ) // toYDelta
    animate.duration = 500
    animate.fillAfter = true
    animate.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            view.visibility = View.INVISIBLE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    view.startAnimation(animate)
}



/**
 * Waits 500 ms, then fades to fully opaque over 500 ms with acceleration. The caller must lower
 * alpha first, or nothing visible changes.
 */
fun fadeInAnimation(view: View) {
    view.animate()
        .alpha(1f)
        .setDuration(500)
        .setStartDelay(500)
        .setInterpolator(AccelerateInterpolator())
        .start()
}

/**
 * Decodes the image sampled down toward 800x800, re-encodes it as JPEG at falling quality until it
 * is under MAX_IMAGE_SIZE bytes, and writes it to the cache. The path is the cache directory
 * string followed directly by fileName with no separator added, so fileName must start with one.
 * If decoding fails, the path is returned with no file written, and a failed write is only logged.
 */
fun resizeAndCompressImageBeforeSend(
    context: Context,
    filePath: String?,
    fileName: String,
    MAX_IMAGE_SIZE: Long
): String {
    val bmpFactoryOptions: BitmapFactory.Options = BitmapFactory.Options()
    // With inJustDecodeBounds set, the decode only reads the image size into outWidth and
    // outHeight and allocates no pixels; calculateInSampleSize needs those sizes.
    bmpFactoryOptions.inJustDecodeBounds = true
    BitmapFactory.decodeFile(filePath, bmpFactoryOptions)

    // Calculate inSampleSize
    bmpFactoryOptions.inSampleSize = calculateInSampleSize(
        bmpFactoryOptions, 800,
        800
    )

    // Decode bitmap with inSampleSize set
    bmpFactoryOptions.inJustDecodeBounds = false
    bmpFactoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
    // The decode returns null when the file is missing or is not a decodable image.
    val newBitmapImage: Bitmap = BitmapFactory.decodeFile(filePath, bmpFactoryOptions)
        ?: return context.cacheDir.toString() + fileName


    // Compress bitmap
    var quality: Int = 100
    var streamLength: Int
    // Re-encodes in memory, lowering quality by 5 each pass, until the JPEG is below
    // MAX_IMAGE_SIZE bytes or quality reaches 0.
    do {
        val bmpStream = ByteArrayOutputStream()
        Timber.d("compressBitmap Quality: $quality")
        newBitmapImage.compress(Bitmap.CompressFormat.JPEG, quality, bmpStream)
        val bmpPicByteArray = bmpStream.toByteArray()
        streamLength = bmpPicByteArray.size
        // Quality drops after the size check, so when the loop ends it is five below the pass that
        // was measured. If quality 100 already fits, the loop stops at 95, and the file below is
        // written at 95. If no pass fits, the loop ends at 0.
        quality -= 5
        Timber.d("compressBitmap Size:  " + streamLength / 1024 + " kb")
    } while (streamLength >= MAX_IMAGE_SIZE && quality > 0)


    // Save bitmap in cache
    try { //save the resized and compressed file to disk cache
        Timber.d("compressBitmap cacheDir: " + context.cacheDir)
        // use closes the stream even if compress throws; the flush inside runs before that close.
        val bmpStream = FileOutputStream(context.cacheDir.toString() + fileName)
        bmpStream.use {
            newBitmapImage.compress(Bitmap.CompressFormat.JPEG, quality, bmpStream)
            bmpStream.flush()
        }
    } catch (e: Exception) {
        Timber.d("compressBitmap Error on saving file")
    }
    return context.cacheDir.toString() + fileName
}

/**
 * Returns the power-of-two divisor for decoding that keeps both halved dimensions above the
 * requested size. For a 4000x3000 image with 800x800, the halves are 2000 and 1500. At 1 both
 * exceed 800, so it doubles to 2. At 2 the height half is 750, not above 800, so the result is 2
 * and the image decodes at 2000x1500. Images within the requested size get 1. The options must
 * come from a bounds-only decode.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    // Raw height and width of image
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1
        Timber.d("MemoryInformation image height: $height---image width: $width")


    if (height > reqHeight || width > reqWidth) {
        val halfHeight = height / 2
        val halfWidth = width / 2

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while (halfHeight / inSampleSize > reqHeight
            && halfWidth / inSampleSize > reqWidth
        ) {
            inSampleSize *= 2
        }
    }
    Timber.d("MemoryInformation inSampleSize: " + inSampleSize)
    return inSampleSize
}

/**
 * newHeight is in dp and is converted with the system display density, while currentHeight must
 * already be in pixels. At density 2, going from 0 to 100 dp animates 0 to 200 px over 400 ms.
 * Each frame writes the height into layoutParams and requests layout, so the parent re-measures
 * every frame. The AnimatorSet wraps the single animator only to apply the accelerate-decelerate
 * interpolator.
 */
fun animateSlideView(view: View, currentHeight: Int, newHeight: Float) {
    val slideAnimator: ValueAnimator = ValueAnimator
        .ofInt(currentHeight, (newHeight * Resources.getSystem().displayMetrics.density).toInt())
        .setDuration(400)
    slideAnimator.addUpdateListener { animation ->
        view.layoutParams.height = animation.animatedValue.toString().toInt()
        view.requestLayout()
    }
    val animationSet = AnimatorSet()
    animationSet.interpolator = AccelerateDecelerateInterpolator()
    animationSet.play(slideAnimator)
    animationSet.start()
}

/**
 * Warms Glide's caches for images a list is about to show. It preloads every non-empty image URL
 * of posts whose posttype is IMAGES_POST, and the selected thumbnail of posts whose posttype is
 * VIDEO_POST. Image posts load through the given requestManager, and thumbnails through a manager
 * bound to this fragment's lifecycle. All loads use high priority, automatic disk caching and
 * RGB_565, which uses two bytes per pixel instead of four. A null list does nothing.
 */
fun Fragment.preloadImages(posts: List<Post>?, requestManager: RequestManager) {
    Timber.i("Post size ${posts?.size}")
    posts?.filter { it.posttype == IMAGES_POST }?.forEach {
        val postUrls = it.postImages
        postUrls.forEach { url ->
            if (url != null && url.isNotEmpty()) {
                Timber.i("Current Thread Photo loading $url on: ${Thread.currentThread().name}")
                requestManager
                    .asBitmap()
                    .load(url)
                    .apply(RequestOptions.priorityOf(Priority.HIGH))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .preload()
            }
        }

    }
    posts?.filter { it.posttype == VIDEO_POST }?.forEach { post ->
        post?.let { post_link ->
            post_link.selected_thumbnail?.let {
                if (it.isNotEmpty()) {
                    Timber.i("Current Thread Photo loading $it on: ${Thread.currentThread().name}")
                    GlideApp.with(this)
                        .asBitmap()
                        .load(post.selected_thumbnail)
                        .apply(RequestOptions.priorityOf(Priority.HIGH))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .format(DecodeFormat.PREFER_RGB_565).preload()
                }
            }
        }
    }
}

/**
 * DecimalFormat.format accepts only numbers. 1234 becomes "1,234", and a fraction is rounded to a
 * whole number because the pattern has no decimals, so 1234.6 gives "1,235". A String makes format
 * throw and is returned unchanged; any other non-number returns an empty string.
 */
fun decimalFormatter(value: Any): String {
    return try {
        formatter.format(value)
    }catch (e: Exception){
         when(value) {
             is String -> value
             else -> ""
        }
    }
}

/**
 * Any.decimalFormatter() would compile to a static decimalFormatter(Object), the same JVM
 * signature as the function above, so it needs another name.
 */
@JvmName("decimalFormatterOf")
fun Any.decimalFormatter(): String = decimalFormatter(this)

fun TextView.setDecimalFormatted(value: Any){
    this.text = decimalFormatter(value)
}

/**
 * Builds the challenge query, adding a key only when its value is non-empty. sortby and include_me
 * have non-empty defaults, so they are sent unless the caller passes an empty string. For example,
 * getChallengeParams(game_id = "5") gives game_id=5, sortby=DESC and include_me=1. HashMap keeps
 * no key order.
 */
fun getChallengeParams(
    top_position_id: String = "",
    opponent_id: String = "",
    game_id: String = "",
    challenge_type: String = "",
    challenge_status: String = "",
    user_gamestate: String = "",
    created_at: String = "",
    orderby: String = "",
    sortby: String = "DESC",
    page: String = "",
    paginate: String = "",
    include_me: String = "1"
): HashMap<String, String> {
    val re = HashMap<String, String>()
    if (top_position_id.isNotEmpty()) {
        re["top_position_id"] = top_position_id
    }
    if (opponent_id.isNotEmpty()) {
        re["opponent_id"] = opponent_id
    }
    if (game_id.isNotEmpty()) {
        re["game_id"] = game_id
    }

    if (challenge_type.isNotEmpty()) {
        re["challenge_type"] = challenge_type
    }
    if (challenge_status.isNotEmpty()) {
        re["challenge_status"] = challenge_status
    }
    if (user_gamestate.isNotEmpty()) {
        re["user_gamestate"] = user_gamestate
    }
    if (created_at.isNotEmpty()) {
        re["created_at"] = created_at
    }
    if (orderby.isNotEmpty()) {
        re["orderby"] = orderby
    }
    if (sortby.isNotEmpty()) {
        re["sortby"] = sortby
    }
    if (page.isNotEmpty()) {
        re["page"] = page
    }
    if (include_me.isNotEmpty()) {
        re["include_me"] = include_me
    }
    if (paginate.isNotEmpty()) {
        re["paginate"] = paginate
    }
    return re
}
/**
 * Same rule as getChallengeParams. paginate defaults to "100", sortby to "DESC", and date is sent
 * under the key "createddate".
 */
fun getLeaderBoardParams(
    game_id: String = "",
    orderby: String = "",
    sortby: String = "DESC",
    paginate: String = "100",
    date: String = ""
): HashMap<String, String> {
    val re = HashMap<String, String>()
    if (game_id.isNotEmpty()) {
        re["game_id"] = game_id
    }
    if (orderby.isNotEmpty()) {
        re["orderby"] = orderby
    }
    if (sortby.isNotEmpty()) {
        re["sortby"] = sortby
    }
    if (paginate.isNotEmpty()) {
        re["paginate"] = paginate
    }
    if (date.isNotEmpty()) {
        re["createddate"] = date
    }
    return re
}


/**
 * type is always added, even when empty; the other keys only when non-empty. With all defaults,
 * the map holds type=all alone.
 */
fun getResultParams(
    top_position_id: String = "",
    type: String = "all",
    game_id: String = "",
    orderby: String = "",
    sortby: String = ""
): HashMap<String, String> {
    val re = HashMap<String, String>()
    re["type"] = type
    if (top_position_id.isNotEmpty()) {
        re["top_position_id"] = top_position_id
    }
    if(game_id.isNotEmpty()){
        re["game_id"] = game_id
    }
    if(orderby.isNotEmpty()){
        re["orderby"] =orderby
    }
    if(sortby.isNotEmpty()){
        re["sortby"] = sortby
    }
    return re
}
/**
 * radius is in dp, converted with the system density, and rounds all four corners. A detached
 * fragment has no context, so the stroke colour becomes null while the 1-pixel stroke width is
 * still set.
 */
fun ShapeableImageView.roundAllCorners(radius:Int, fragment:Fragment){
    this.shapeAppearanceModel = this.shapeAppearanceModel.toBuilder().setAllCorners(CornerFamily.ROUNDED, radius.getDpFromNumber()).build()
    this.strokeColor = fragment.context?.let { ContextCompat.getColor(it, R.color.strokeGray) }
        ?.let { ColorStateList.valueOf(it) }
    this.strokeWidth = 1f
    this.adjustViewBounds = true
}

/**
 * Creates the game detail fragment with gameId in its arguments and adds it with a fade. The
 * activity must implement FragmentCallback, or the cast throws ClassCastException.
 */
fun Activity.openGameScreen(gameId : String) {
    val gameDetailFragment = HeadToHeadGameDetailFragment()
    val args = Bundle()
    args.putString("gameId", gameId)
    gameDetailFragment.arguments = args
    (this as FragmentCallback).addFragment(gameDetailFragment, animationType = AnimationType.FADE_IN_FADE_OUT)
}


/**
 * Parses "yyyy-MM-dd" as UTC and prints it as "dd MMM yy", also in UTC, so the day never shifts
 * with the device zone. Month names follow the default locale, and unparseable input makes parse
 * throw ParseException.
 */
fun gatDateInDDMMYYFormatFromDateStr(date: String): String {
    val parsedDate: Date? = sdfDate.parse(date)
    return parsedDate?.let {
        val sdf1 = SimpleDateFormat("dd MMM yy")
        sdf1.timeZone = TimeZone.getTimeZone("UTC")
        return@let sdf1.format(it)
    } ?: "-- --- --"
}

@Throws(ParseException::class)
fun getTime(date: String): String {
    val dateLocal: Date? = sdfWithTime.parse(date)
    Timber.i("Time : " + date)
    dateLocal?.let{
        val displayTimezone = TimeZone.getDefault()
        Timber.i("TimeZone -> " + displayTimezone.displayName)
        val displayTimezoneName = TimeZone.getDefault().displayName
        val displayTimezoneNameInital = displayTimezoneName.split(" ").fold("") { accum, s -> "$accum${s[0]}" }
        // No zone is set on this formatter, so it uses the device default, which turns the UTC
        // instant into local time.
        val sdf1 = SimpleDateFormat("HH:mm")
        return sdf1.format(it) + " (" + displayTimezoneNameInital + ")"
    } ?: return "00:00"
}

/**
 * Badge rule: 0 hides the label, 1 to 99 show the number, 100 and above show "99+", and negatives
 * are shown as they are. A null tv makes this do nothing.
 */
fun setValuesToTabs(tv: TextView?, num: Int) {
    if (num == 0) {
        tv?.visibility = View.GONE
    } else {
        tv?.visibility = View.VISIBLE
        if (num == 0 || num < 100) {
            tv?.text = num.toString()
        } else {
            tv?.text = "99+"
        }
    }
}

/**
 * Multiplies by the system display density, so 10 at density 2.625 gives 26.25. The Int version
 * below truncates the same value to 26.
 */
fun Int.getDpFromNumber(): Float {
    return (this * Resources.getSystem().displayMetrics.density)
}

fun Int.getIntDpFromNumber(): Int {
   return (this * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Replaces the whole background with drawable, and null removes it.
 */
fun ConstraintLayout.setTintColor(drawable: Drawable?) {
    background = drawable
}


/**
 * Maps userType codes 1 to 5 and 7 to a colour and an animated border image. Every other value,
 * including 0, 6 and null, takes the gray branch with reset set, which clears any border
 * animation.
 */
fun Context.setAvatarBorder(
    img: ShapeableImageView,
    animImg: ShapeableImageView? = null,
    tv: TextView? = null,
    userType : Int? = 0,
    requestManager: RequestManager? = null
) = when(userType){
    1 -> setAvatarColorAndBorderAnimation(ContextCompat.getColorStateList(this, R.color.yellow), tv, img, animImg, "https://cdn.example/media/usergifs/1.gif", requestManager)
    2 -> setAvatarColorAndBorderAnimation(ContextCompat.getColorStateList(this, R.color.green), tv, img, animImg, "https://cdn.example/media/usergifs/2.gif", requestManager)
    3 -> setAvatarColorAndBorderAnimation(ContextCompat.getColorStateList(this, R.color.purple), tv, img, animImg, "https://cdn.example/media/usergifs/3.gif", requestManager,)
    4 -> setAvatarColorAndBorderAnimation(ContextCompat.getColorStateList(this, R.color.blue), tv, img, animImg, "https://cdn.example/media/usergifs/4.gif", requestManager)
    5 -> setAvatarColorAndBorderAnimation(ContextCompat.getColorStateList(this, R.color.orange), tv, img, animImg, "https://cdn.example/media/usergifs/5.gif", requestManager)
    7 -> setAvatarColorAndBorderAnimation(ContextCompat.getColorStateList(this, R.color.green2), tv, img, animImg, "https://cdn.example/media/usergifs/7.gif", requestManager)
    else -> setAvatarColorAndBorderAnimation(ContextCompat.getColorStateList(this, R.color.captionGray2), tv, img, animImg, null, requestManager, reset = true)
}

/**
 * Applies the colour to the image stroke and the optional label. With reset, the Glide load on
 * animImg is cleared; otherwise bdr_path is loaded into animImg. Both steps need animImg and
 * requestManager to be non-null; if either is missing, only the colours change.
 */
fun setAvatarColorAndBorderAnimation(
    colorStateList: ColorStateList?,
    tv: TextView?,
    img: ShapeableImageView,
    animImg: ShapeableImageView?,
    bdr_path : String?,
    requestManager: RequestManager?,
    reset: Boolean = false
) {
    img.strokeColor = colorStateList
    tv?.setTextColor(colorStateList)
    if(reset) {
        animImg?.let {
            requestManager?.let {
                requestManager.clear(animImg)
            }
        }
    }else{
        animImg?.let {
            Timber.i("Border Path $bdr_path")
            requestManager?.load(bdr_path)?.into(animImg)
        }
    }

}


// Keeps the value only for the lifetime of the fragment's view and drops it when the view is destroyed
fun <T> Fragment.viewLifecycleLazy(
    initialise: () -> T
): ReadOnlyProperty<Fragment, T> {
    // Ties the cached value to the fragment's view lifecycle. It observes
    // viewLifecycleOwnerLiveData from the fragment's own lifecycle and moves its observer to each
    // new view lifecycle. The cached value is cleared in that view's onDestroy. The first read
    // calls initialise and caches the result, and a read after the view is destroyed runs
    // initialise again.
    return object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
        private var binding: T? = null
        private var viewLifecycleOwner: LifecycleOwner? = null

        init {
            this@viewLifecycleLazy.viewLifecycleOwnerLiveData.observe(this@viewLifecycleLazy) { viewLifecycleOwner ->
                this.viewLifecycleOwner?.lifecycle?.removeObserver(this)
                viewLifecycleOwner.lifecycle.addObserver(this)
                this.viewLifecycleOwner = viewLifecycleOwner
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            binding = null
        }

        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): T = binding ?: initialise().also { binding = it }
    }
}

/**
 * Uses the application's cache factory when one is set, so streamed bytes go through that cache;
 * otherwise it uses plain HTTP. Util.inferContentType judges the type from the URI, each branch
 * builds the matching factory, and any other type throws IllegalStateException. Both chunk-source
 * factories are built even when the chosen branch does not use them.
 */
fun buildMediaSource(uri: Uri): MediaSource {
    val dataSourceFactory: DataSource.Factory = PrinoNoApplication.cacheDataSourceFactory ?: DefaultHttpDataSource.Factory()
    Timber.i("Orchard cache "+ dataSourceFactory)
    val dashChunkSourceFactory: DashChunkSource.Factory = DefaultDashChunkSource.Factory(dataSourceFactory)
    val ssChunkSourceFactory: SsChunkSource.Factory = DefaultSsChunkSource.Factory(dataSourceFactory)
    when (val type = Util.inferContentType(uri)) {
        0 -> return DashMediaSource.Factory(dashChunkSourceFactory, dataSourceFactory).createMediaSource(
            MediaItem.fromUri(uri)
        )
        1 -> return SsMediaSource.Factory(ssChunkSourceFactory, dataSourceFactory).createMediaSource(
            MediaItem.fromUri(uri)
        )
        2 -> return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.fromUri(uri)
        )
        4 -> return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.fromUri(uri)
        )
        else -> {
            throw IllegalStateException("Unsupported type: $type")
        }
    }
}

/**
 * Opens the media to read its video height and width metadata. The retriever is released in
 * finally even when setDataSource throws, and that exception still propagates. The width-to-height
 * ratio is computed only when both values exist, so 1920 by 1080 gives about 1.78. Results are
 * only logged, and nothing is returned.
 */
fun Context.getMediaInfo(uri: Uri) {
    val mmdr = MediaMetadataRetriever()
    val height: String?
    val width: String?
    try {
        mmdr.setDataSource(this, uri)
        height = mmdr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        width = mmdr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
    } finally {
        mmdr.release()
    }
    var ratio: Float? = null
    if (height != null && width != null) {
        ratio = width.toFloat()/height.toFloat()
    }
    Timber.i("Media Info = %s %s  %s", height, width, ratio)
}

/**
 * Uses the same code-to-colour map as setAvatarBorder: codes 1 to 5 and 7 get their colours, and
 * any other value gets gray.
 */
fun getUserTypeColorStateList(userType: Int, view: View): ColorStateList? {
    return when (userType) {
        1 -> ContextCompat.getColorStateList(
            view.context,
            R.color.yellow
        )
        2 -> ContextCompat.getColorStateList(
            view.context,
            R.color.green
        )
        3 -> ContextCompat.getColorStateList(
            view.context,
            R.color.purple
        )
        4 -> ContextCompat.getColorStateList(
            view.context,
            R.color.blue
        )
        5 -> ContextCompat.getColorStateList(
            view.context,
            R.color.orange
        )
        7 -> ContextCompat.getColorStateList(
            view.context,
            R.color.green2
        )
        else -> {
            ContextCompat.getColorStateList(
                view.context,
                R.color.captionGray2
            )
        }
    }
}

/**
 * Styles a user's row by type. Codes 1 to 5 and 7 take avatar, rank, type-icon and panel drawables
 * and a colour from the matching UserType. That colour becomes the name's background when
 * setUserNameBG is true, and its text colour otherwise. Any other code, including null, uses
 * Normal: the type icon is hidden, the name text is always white, and the Normal colour is used as
 * background only when the flag is set. Null view arguments are skipped.
 */
fun Context.setUserNameAvatarRankBgColor(
    txtUsername: TextView? = null,
    imgAvatar: ImageView? = null,
    imgRank: ImageView? = null,
    imgUserType: ImageView? = null,
    background: View? = null,
    userType: Int? = 0,
    setUserNameBG: Boolean = false){
    when(userType) {
        1 -> {
            imgAvatar?.background = ContextCompat.getDrawable(this, UserType.Moderator().imgAvatar)
            imgRank?.background = ContextCompat.getDrawable(this, UserType.Moderator().imgRankBg)
            imgUserType?.background = ContextCompat.getDrawable(this, UserType.Moderator().imgUserType)
            background?.background = ContextCompat.getDrawable(this, UserType.Moderator().imgPlayerBg)
            if(setUserNameBG)
                txtUsername?.setBackgroundColor(ContextCompat.getColor(this, UserType.Moderator().color))
            else
                txtUsername?.setTextColor(ContextCompat.getColor(this, UserType.Moderator().color))
        }
        2 -> {
            imgAvatar?.background = ContextCompat.getDrawable(this, UserType.Team().imgAvatar)
            imgRank?.background = ContextCompat.getDrawable(this, UserType.Team().imgRankBg)
            imgUserType?.background = ContextCompat.getDrawable(this, UserType.Team().imgUserType)
            background?.background = ContextCompat.getDrawable(this, UserType.Team().imgPlayerBg)
            if(setUserNameBG)
                txtUsername?.setBackgroundColor(ContextCompat.getColor(this, UserType.Team().color))
            else
                txtUsername?.setTextColor(ContextCompat.getColor(this, UserType.Team().color))
        }
        3 -> {
            imgAvatar?.background = ContextCompat.getDrawable(this, UserType.Partner().imgAvatar)
            imgRank?.background = ContextCompat.getDrawable(this, UserType.Partner().imgRankBg)
            imgUserType?.background = ContextCompat.getDrawable(this, UserType.Partner().imgUserType)
            background?.background = ContextCompat.getDrawable(this, UserType.Partner().imgPlayerBg)
            if(setUserNameBG)
                txtUsername?.setBackgroundColor(ContextCompat.getColor(this, UserType.Partner().color))
            else
                txtUsername?.setTextColor(ContextCompat.getColor(this, UserType.Partner().color))

        }
        4 -> {
            imgAvatar?.background = ContextCompat.getDrawable(this, UserType.Master().imgAvatar)
            imgRank?.background = ContextCompat.getDrawable(this, UserType.Master().imgRankBg)
            imgUserType?.background = ContextCompat.getDrawable(this, UserType.Master().imgUserType)
            background?.background = ContextCompat.getDrawable(this, UserType.Master().imgPlayerBg)
            if(setUserNameBG)
                txtUsername?.setBackgroundColor(ContextCompat.getColor(this, UserType.Master().color))
            else
                txtUsername?.setTextColor(ContextCompat.getColor(this, UserType.Master().color))
        }
        5 -> {
            imgAvatar?.background = ContextCompat.getDrawable(this, UserType.Organiser().imgAvatar)
            imgRank?.background = ContextCompat.getDrawable(this, UserType.Organiser().imgRankBg)
            imgUserType?.background = ContextCompat.getDrawable(this, UserType.Organiser().imgUserType)
            background?.background = ContextCompat.getDrawable(this, UserType.Organiser().imgPlayerBg)
            if(setUserNameBG)
                txtUsername?.setBackgroundColor(ContextCompat.getColor(this, UserType.Organiser().color))
            else
                txtUsername?.setTextColor(ContextCompat.getColor(this, UserType.Organiser().color))
        }
        7 -> {
            imgAvatar?.background = ContextCompat.getDrawable(this, UserType.ArcadeMarshal().imgAvatar)
            imgRank?.background = ContextCompat.getDrawable(this, UserType.ArcadeMarshal().imgRankBg)
            imgUserType?.background = ContextCompat.getDrawable(this, UserType.ArcadeMarshal().imgUserType)
            background?.background = ContextCompat.getDrawable(this, UserType.ArcadeMarshal().imgPlayerBg)
            if(setUserNameBG)
                txtUsername?.setBackgroundColor(ContextCompat.getColor(this, UserType.ArcadeMarshal().color))
            else
                txtUsername?.setTextColor(ContextCompat.getColor(this, UserType.ArcadeMarshal().color))
        }
        else -> {
            imgAvatar?.background = ContextCompat.getDrawable(this, UserType.Normal().imgAvatar)
            imgRank?.background = ContextCompat.getDrawable(this, UserType.Normal().imgRankBg)
            imgUserType?.visibility = View.GONE
            background?.background = ContextCompat.getDrawable(this, UserType.Normal().imgPlayerBg)
            txtUsername?.setTextColor(ContextCompat.getColor(this, R.color.tt_white))
            if (setUserNameBG)
                txtUsername?.setBackgroundColor(ContextCompat.getColor(this, UserType.Normal().color))
        }
    }
}

/**
 * Uses this context's density and truncates, so 10 dp at density 2.75 gives 27 px. pxToDp also
 * truncates, so 27 px at 2.75 returns 9, not 10.
 */
fun Context.dpToPx(dp: Int): Int {
    return (dp * resources.displayMetrics.density).toInt()
}

fun Context.pxToDp(px: Int) : Int{
    return  (px / resources.displayMetrics.density).toInt()
}

/**
 * Creates a new [LiveData] that will only emit distinct contiguous values from the original [LiveData].
 *
 *
 * It uses [Object.equals] to determine if 2 emitted items are equal. If they are, the second one
 * is ignored. Only the stream of [LiveData] objects is affected, the underlying
 * stream will be kept untouched.
 *
 * @return A [LiveData] only giving distinct items
 */
fun <T> LiveData<T>.getDistinct(): LiveData<T> {
    val distinctLiveData = MediatorLiveData<T>()
    distinctLiveData.addSource(this, object : Observer<T> {
            private var initialized = false
            private var lastObj: T? = null

            // The first value is stored and posted only if non-null. After that, a value is posted
            // only when it differs from the last one seen and is non-null; a differing null is
            // recorded but not posted. So A, A, B, null, B emits A, B, B, because the null resets
            // the last value. postValue delivers later on the main thread, so quick successive
            // posts may arrive as only the latest.
            override fun onChanged(obj: T?) {
            if (!initialized) {
            initialized = true
            lastObj = obj
            obj?.let {
            distinctLiveData.postValue(lastObj)
        }
        } else if ((obj != null || lastObj != null) && obj != lastObj) {
            lastObj = obj
            lastObj?.let {
                distinctLiveData.postValue(lastObj)
            }
        }
        }
        })
    return distinctLiveData
    }

// The same functions in the form some callers use: the receiver passed as the first argument.
@JvmName("isValidEmailWith")
fun isValidEmail(text: String): Boolean = text.isValidEmail()
@JvmName("loginAgainTokenExpiredWith")
fun loginAgainTokenExpired(activity: Activity) = activity.loginAgainTokenExpired()
@JvmName("hideKeyboardWith")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
@JvmName("openKeyboardWith")
fun openKeyboard(fragment: Fragment, view: EditText) = fragment.openKeyboard(view = view)
@JvmName("getSharedPreferenceEditorWith")
fun getSharedPreferenceEditor(context: Context, preferenceName: String): SharedPreferences.Editor? = context.getSharedPreferenceEditor(preferenceName = preferenceName)
@JvmName("saveTokenWith")
fun saveToken(context: Context, token: String?) = context.saveToken(token = token)
/**
 * Delegates to Context.getUser, which this file imports as getSavedUser.
 */
@JvmName("getUserWith")
fun getUser(context: Context): User? = context.getSavedUser()
@JvmName("getTokenWith")
fun getToken(context: Context): String? = context.getToken()
@JvmName("getNotificationSoundSettingWith")
fun getNotificationSoundSetting(context: Context): Boolean? = context.getNotificationSoundSetting()
@JvmName("getJuiceSoundSettingWith")
fun getJuiceSoundSetting(context: Context): Boolean? = context.getJuiceSoundSetting()
@JvmName("getMaintenanceStateWith")
fun getMaintenanceState(context: Context): Maintenance? = context.getMaintenanceState()
@JvmName("isOnJuiceScreenWith")
fun isOnJuiceScreen(context: Context): Boolean? = context.isOnJuiceScreen()
@JvmName("setUnreadNotificationWith")
fun setUnreadNotification(context: Context, isUnreadNotification: Boolean) = context.setUnreadNotification(isUnreadNotification = isUnreadNotification)
@JvmName("setUnreadNotificationCountWith")
fun setUnreadNotificationCount(context: Context, count: Int) = context.setUnreadNotificationCount(count = count)
@JvmName("getUnreadNotificationCountWith")
fun getUnreadNotificationCount(context: Context): Int? = context.getUnreadNotificationCount()
@JvmName("setMyChallengesCountWith")
fun setMyChallengesCount(context: Context, count: Int) = context.setMyChallengesCount(count = count)
@JvmName("getMyChallengesCountWith")
fun getMyChallengesCount(context: Context): Int? = context.getMyChallengesCount()
@JvmName("animateAlphaWith")
fun animateAlpha(view: View, alphaMax: Float = 1f) = view.animateAlpha(alphaMax = alphaMax)
@JvmName("animateAlphaGoneWith")
fun animateAlphaGone(view: View) = view.animateAlphaGone()
@JvmName("openLinkWith")
fun openLink(context: Context, url: String) = context.openLink(url = url)
@JvmName("navigateToSignInActivityWith")
fun navigateToSignInActivity(activity: Activity) = activity.navigateToSignInActivity()
@JvmName("beamPushNotificationLoginWith")
fun beamPushNotificationLogin(context: Context, userId : String, token : String) = context.beamPushNotificationLogin(userId = userId, token = token)
@JvmName("subscribeUserNotificationWith")
fun subscribeUserNotification(context: Context, UID : String) = context.subscribeUserNotification(UID = UID)
@JvmName("preloadImagesWith")
fun preloadImages(fragment: Fragment, posts: List<Post>?, requestManager: RequestManager) = fragment.preloadImages(posts = posts, requestManager = requestManager)
@JvmName("setDecimalFormattedWith")
fun setDecimalFormatted(textView: TextView, value: Any) = textView.setDecimalFormatted(value = value)
@JvmName("openGameScreenWith")
fun openGameScreen(activity: Activity, gameId : String) = activity.openGameScreen(gameId = gameId)
@JvmName("getDpFromNumberWith")
fun getDpFromNumber(value: Int): Float = value.getDpFromNumber()
@JvmName("getIntDpFromNumberWith")
fun getIntDpFromNumber(value: Int): Int = value.getIntDpFromNumber()
/**
 * The defaults repeat those of the extension, so callers can omit the same arguments.
 */
@JvmName("setAvatarBorderWith")
fun setAvatarBorder(context: Context, img: ShapeableImageView, animImg: ShapeableImageView? = null, tv: TextView? = null, userType : Int? = 0, requestManager: RequestManager? = null) = context.setAvatarBorder(img = img, animImg = animImg, tv = tv, userType = userType, requestManager = requestManager)
@JvmName("setUserNameAvatarRankBgColorWith")
fun setUserNameAvatarRankBgColor(context: Context, txtUsername: TextView? = null, imgAvatar: ImageView? = null, imgRank: ImageView? = null, imgUserType: ImageView? = null, background: View? = null, userType: Int? = 0, setUserNameBG: Boolean = false) = context.setUserNameAvatarRankBgColor(txtUsername = txtUsername, imgAvatar = imgAvatar, imgRank = imgRank, imgUserType = imgUserType, background = background, userType = userType, setUserNameBG = setUserNameBG)
@JvmName("dpToPxWith")
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp = dp)
@JvmName("setErrorWith")
fun setError(editText: EditText, isError: Boolean = false, errorTextView: TextView, errorMsg: String? = null) = editText.setError(isError, errorTextView, errorMsg)
@JvmName("setErrorWith")
fun setError(spinner: Spinner, isError: Boolean = false, errorTextView: TextView, errorMsg: String? = null) = spinner.setError(isError, errorTextView, errorMsg)
