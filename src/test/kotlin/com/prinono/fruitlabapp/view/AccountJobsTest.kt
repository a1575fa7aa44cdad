/*
 * Drives sign-in, sign-up, e-mail verification, password reset, logout and the maintenance, update
 * and no-network dialogs through real activities under Robolectric, with BackendRule's server
 * answering the app. Each test clicks views, then waits with idleUntil for the screen, dialog or
 * started intent it expects. It then checks what the flow left in the "User Details" preferences,
 * the server store, the chat SDK or Room. Codes the app asks the server to mail are read back from
 * the store's outbox by lastCode, so each verify or reset step types the code the server actually
 * issued. Shared values a test changes are put back in finally blocks.
 */
package com.prinono.fruitlabapp.view

import `in`.aabhasjindal.otptextview.OtpTextView
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.User as ChatUser
import com.google.firebase.database.FirebaseDatabase
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.room.database.VideoRecordViewDataBase
import com.prinono.fruitlabapp.room.databaseRepository.PostLikeDislikeRepository
import com.prinono.fruitlabapp.room.tables.LikeDisLikeCompositeId
import com.prinono.fruitlabapp.room.tables.PostLikeDislike
import com.prinono.fruitlabapp.shown
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.homepage.MenuFragment
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.view.registerUser.RegisterUserActivity
import com.prinono.fruitlabapp.view.registerUser.VerifyEmailFragment
import com.prinono.fruitlabapp.view.resetPassword.ResetPasswordActivity
import com.prinono.fruitlabapp.view.signIn.SignInActivity
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The account jobs against the backend stand-in: sign in, create an account, verify the e-mail,
 * reset a forgotten password, and the maintenance and update dialogs every screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * The rule's server holds the users, the outbox of mailed codes and the records that the tests
     * read through backend.server.store().
     */
    @get:Rule
    val backend = BackendRule(null)

    @Before
    fun setUp() {
        // Fixes the device's ANDROID_ID before any activity is built, so every screen that reads
        // it sees the same value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robo-device")
    }

    @Test
    fun signInRejectsWrongPasswordThenOpensHome() {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().visible().get()
        // A known account with a wrong password: the server's refusal comes back as a message
        // dialog.
        signIn(activity, "blair@example.com", "wrong")
        val error = messageDialog()
        assertEquals("Invalid email or password", error.findViewById<TextView>(R.id.txtMsg).text.toString())
        // Dismisses the error so it no longer counts as showing, and messageDialog cannot pick it
        // up again later.
        error.findViewById<Button>(R.id.btnAgree).performClick()

        signIn(activity, "blair@example.com", "secret2")
        // A successful sign-in starts HomePageActivity. Robolectric records the intent instead of
        // launching it, and idleUntil waits for it.
        val home = idleUntil { shadowOf(activity).nextStartedActivity }
        assertEquals(HomePageActivity::class.java.name, home?.component?.className)
        val prefs = activity.getSharedPreferences("User Details", Context.MODE_PRIVATE)
        // Sign-in stores a non-empty token, and a User entry that contains the account's display
        // name.
        assertTrue(prefs.getString("Token", "")!!.isNotEmpty())
        assertTrue(prefs.getString("User", "")!!.contains("BlairB"))
    }

    @Test
    fun unverifiedSignInResendsCodeAndVerifiesEmail() {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().visible().get()
        signIn(activity, "dana@example.com", "secret4")
        // Error 109 opens the verification screen, which asks for a fresh code at once.
        val fragment = idleUntil { activity.supportFragmentManager.fragments.lastOrNull() as? VerifyEmailFragment }
        // The sent line turns visible only after the code request made by the fragment has
        // returned.
        val sent = idleUntil { fragment.binding.txtVerificationEmailSent.takeIf { it.visibility == View.VISIBLE } }
        assertNotNull(sent)
        assertTrue(fragment.binding.txtEmailSent.text.contains("dana@example.com"))

        // A wrong four-digit code is refused with a message dialog, and the fragment stays open
        // for a retry.
        fragment.binding.otpView.setOTP("0000")
        fragment.binding.btnVerifyEmail.performClick()
        val error = messageDialog()
        assertEquals("Invalid verification code", error.findViewById<TextView>(R.id.txtMsg).text.toString())
        error.findViewById<Button>(R.id.btnAgree).performClick()

        // lastCode waits for the last verify_code entry in the outbox for this address and returns
        // its code.
        fragment.binding.otpView.setOTP(lastCode("dana@example.com", "verify_code"))
        fragment.binding.btnVerifyEmail.performClick()
        val home = idleUntil { shadowOf(activity).nextStartedActivity }
        assertEquals(HomePageActivity::class.java.name, home?.component?.className)
        val prefs = activity.getSharedPreferences("User Details", Context.MODE_PRIVATE)
        // Verifying through the sign-in path sets NewRegistration in the preferences.
        assertTrue(prefs.getBoolean("NewRegistration", false))
    }

    @Test
    fun createdAccountIsVerifiedAndOpensHomeWithItsChatAccount() {
        // The form is filled with a display name that no existing account holds.
        val activity = fillSignUp("robin_g")
        val create = activity.findViewById<Button>(R.id.createAccountBtn)
        // The create button stays disabled until the end-user agreement box is ticked.
        assertFalse(create.isEnabled)
        activity.findViewById<CheckBox>(R.id.checkBoxEndUserAgreement).isChecked = true
        assertTrue(create.isEnabled)
        // Advances the main looper's clock by 200 ms so that work the form posted with a delay has
        // run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        create.performClick()

        val fragment = idleUntil { activity.supportFragmentManager.fragments.lastOrNull() as? VerifyEmailFragment }
        // Lets the fragment finish binding the sent-to address and the message before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.binding.txtEmailSent.text.contains("robin@example.com"))
        assertEquals(activity.getString(R.string.verification_email_sent), fragment.binding.txtVerificationEmailSent.text.toString())
        // The resend link shows only after its delay.
        assertEquals(View.GONE, fragment.binding.txtDidntRcvEmail.visibility)
        // Ten seconds of looper time run the delayed task that reveals the resend link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(View.VISIBLE, fragment.binding.txtDidntRcvEmail.visibility)

        // Types the code the server mailed to the new account.
        fragment.binding.otpView.setOTP(lastCode("robin@example.com", "verify_code"))
        fragment.binding.btnVerifyEmail.performClick()
        assertEquals(HomePageActivity::class.java.name, idleUntil { shadowOf(activity).nextStartedActivity }.component?.className)
        // The new player has a chat account, signed in, and the server has their open-app record.
        val user = backend.server.store().all("users").first { it["email"].asString == "robin@example.com" }
        // Sign-up ends with a chat session open for the new userid.
        idleUntil { CometChat.getLoggedInUser()?.takeIf { it.uid == user["userid"].asString } }
        // Then waits until the server's user row has a last_open value.
        idleUntil { user["last_open"] }
    }

    @Test
    fun takenDisplayNameShowsTheErrorOnTheNameField() {
        // The same form, but with a display name that an existing account already uses.
        val activity = fillSignUp("BlairB")
        activity.findViewById<CheckBox>(R.id.checkBoxEndUserAgreement).isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        activity.findViewById<Button>(R.id.createAccountBtn).performClick()
        // The server's refusal is dismissed first. The error then stays on the field under the
        // display name.
        messageDialog().findViewById<Button>(R.id.btnAgree).performClick()
        val error = activity.findViewById<TextView>(R.id.errorDisplayName)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Display name already taken.", error.text.toString())
    }

    @Test
    fun forgottenPasswordIsResetWithTheMailedCode() {
        // The reset screen starts at the e-mail step. The code entry appears once the server
        // accepts the address.
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().visible().get()
        text(activity, R.id.editEmail, "casey@example.com")
        activity.findViewById<Button>(R.id.btnSendMail).performClick()
        // The OTP view is looked up again on each idle until the screen switches to the code step.
        val otp = idleUntil { activity.findViewById<OtpTextView>(R.id.otpView) }

        // A wrong code is refused without leaving the code step, so the same OTP view is used
        // again below.
        otp.setOTP("0000")
        activity.findViewById<Button>(R.id.btnResetPassword).performClick()
        val error = messageDialog()
        assertEquals("Invalid reset code", error.findViewById<TextView>(R.id.txtMsg).text.toString())
        error.findViewById<Button>(R.id.btnAgree).performClick()

        otp.setOTP(lastCode("casey@example.com", "reset_code"))
        activity.findViewById<Button>(R.id.btnResetPassword).performClick()
        // The new-password fields appear only after the right code is accepted.
        idleUntil { activity.findViewById<EditText>(R.id.editNewPassword) }
        text(activity, R.id.editNewPassword, "n3w!pass")
        text(activity, R.id.editConfirmNewPassword, "n3w!pass")
        activity.findViewById<Button>(R.id.btnUpdatePassword).performClick()
        val done = messageDialog()
        assertEquals("Password changed", done.findViewById<TextView>(R.id.txtMsg).text.toString())
        done.findViewById<Button>(R.id.btnAgree).performClick()
        // Dismissing the success dialog closes the reset screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun maintenanceAndRequiredUpdateBlockTheScreen() {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().visible().get()
        // The screen listens to both Firebase values. The test writes them directly and then idles
        // until the screen reacts.
        val maintenance = FirebaseDatabase.getInstance().getReference("android_maintenance/allow_app")
        val versionCode = FirebaseDatabase.getInstance().getReference("server-a/android_version_code")
        try {
            assertNull(updateDialog())
            // Dialogs shown earlier stay in ShadowDialog's list, so only the dialogs shown after
            // this count are searched.
            val shownBefore = ShadowDialog.getShownDialogs().size
            // An allow_app of 0 blocks the screen with a dialog. Setting it back to 1 dismisses
            // that dialog.
            maintenance.setValue(0)
            val dialog = idleUntil { ShadowDialog.getShownDialogs().drop(shownBefore).lastOrNull { it.isShowing } }
            maintenance.setValue(1)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)

            // A version code no installed build can reach makes the update dialog appear.
            versionCode.setValue(Long.MAX_VALUE)
            idleUntil { updateDialog() }.findViewById<Button>(R.id.btnUpdate).performClick()
            val store = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            // The update button opens a VIEW intent whose data ends with this app's package id.
            assertTrue(store.dataString!!.endsWith("id=" + activity.packageName))
        } finally {
            // Both values are set back even when an assertion fails, so what the app reads is back
            // to 1.
            maintenance.setValue(1)
            versionCode.setValue(1)
        }
    }

    @Test
    fun logoutFromTheSideMenuClearsTheSessionAndReopensHomeSignedOut() {
        val ctx = RuntimeEnvironment.getApplication()
        // Puts a signed-in session for the account in place before home is built.
        backend.signIn("alex@example.com", "secret1")
        // Alex has a chat account (made as the chat admin would); no chat session is open yet.
        CometChat.createUser(ChatUser("u1", "AlexPlays"), "key", null)
        CometChat.logout(null)
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        // Home opens a chat session for u1 without further action.
        idleUntil { CometChat.getLoggedInUser()?.takeIf { it.uid == "u1" } }
        // A like count kept in Room while signed in.
        val likes = PostLikeDislikeRepository(VideoRecordViewDataBase.getDatabase(ctx).postLikeDislikeDao())
        val liked = LikeDisLikeCompositeId("u1", "v4")
        // A Room row for the signed-in user, which must be gone after logout.
        io { likes.insertPostLikeDislike(PostLikeDislike(liked, 1, Date())) }
        assertNotNull(io { likes.getPostLikeDislikeById(liked) })

        // My profile -> side menu -> Log out.
        home.findViewById<View>(R.id.profileMenu).performClick()
        idleUntil { home.shown<PlayerProfileFragment>() }.findViewById<View>(R.id.imgMenu).performClick()
        val menu = idleUntil { home.shown<MenuFragment>()?.findViewById<RecyclerView>(R.id.rvMenu) }
        // The logout row is searched only among laid-out children, so the list is first scrolled
        // to its last item.
        idleUntil { menu.adapter?.itemCount?.takeIf { it > 0 } }.let { menu.scrollToPosition(it - 1) }
        // Returns null until a laid-out row has the logout title, so idleUntil keeps idling until
        // that row exists.
        idleUntil {
            (0 until menu.childCount).map { menu.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.txtMenuTitle).text == home.getString(R.string.logout_s) }
        }.performClick()

        val restart = idleUntil { shadowOf(home).nextStartedActivity }
        assertEquals(HomePageActivity::class.java.name, restart.component?.className)
        // The restart clears the task, so no signed-in screen stays behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        val prefs = ctx.getSharedPreferences("User Details", Context.MODE_PRIVATE)
        // Logout removes both the user and the token from the preferences.
        assertNull(prefs.getString("User", null))
        assertNull(prefs.getString("Token", null))
        // The chat logout and the Room clear finish later than the restart, so each is waited for
        // on its own.
        idleUntil { true.takeIf { CometChat.getLoggedInUser() == null } }
        idleUntil { true.takeIf { io { likes.getPostLikeDislikeById(liked) } == null } }

        // The restarted home is signed out: it opens no chat session and its profile button asks
        // for sign-in.
        val again = Robolectric.buildActivity(HomePageActivity::class.java, restart).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(CometChat.getLoggedInUser())
        again.findViewById<View>(R.id.profileMenu).performClick()
        assertEquals(SignInActivity::class.java.name, idleUntil { shadowOf(again).nextStartedActivity }.component?.className)
    }

    @Test
    fun lostNetworkShowsTheWoopsDialogUntilItComesBack() {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().visible().get()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val shadow = shadowOf(connectivity)
        // Keeps the current network and its info so they can be handed back after the simulated
        // loss.
        val network = connectivity.activeNetwork!!
        val info = connectivity.activeNetworkInfo
        // Runs the start-up work pending on the main looper before checking that no WOOPS dialog
        // is up.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(woopsDialog())
        try {
            // Clearing the active info and telling each registered callback that the network is
            // lost mimics a dropped connection.
            shadow.setActiveNetworkInfo(null)
            shadow.networkCallbacks.forEach { it.onLost(network) }
            val dialog = idleUntil { woopsDialog() }
            assertTrue(dialog.findViewById<TextView>(R.id.tv_message).text.startsWith("Sorry we couldn't connect you"))

            shadow.setActiveNetworkInfo(info)
            // Restoring the info and reporting the network as available dismisses the dialog.
            shadow.networkCallbacks.forEach { it.onAvailable(network) }
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)
        } finally {
            // Puts the network info back even if an assertion failed.
            shadow.setActiveNetworkInfo(info)
        }
    }

    /**
     * Matches the no-network dialog by its title. Returns null at once, without waiting, when none
     * is showing.
     */
    private fun woopsDialog() = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tv_title)?.text == "WOOPS!" }

    /**
     * The whole runBlocking runs on the IO dispatcher, and the caller waits for the block's
     * result.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Types into both fields and clicks. The answer arrives later, so callers wait for the
     * resulting dialog or intent.
     */
    private fun signIn(activity: AppCompatActivity, email: String, password: String) {
        text(activity, R.id.editEmail, email)
        text(activity, R.id.editPassword, password)
        activity.findViewById<Button>(R.id.btnSignIn).performClick()
    }

    /** The sign-up form filled in, the countries and genders loaded from the server. */
    private fun fillSignUp(displayName: String): RegisterUserActivity {
        val activity = Robolectric.buildActivity(RegisterUserActivity::class.java).setup().visible().get()
        val country = activity.findViewById<AppCompatSpinner>(R.id.spinnerCountry)
        val gender = activity.findViewById<AppCompatSpinner>(R.id.spinnerGender)
        // Both lists come from the server with a "Select" row in front.
        idleUntil { country.adapter.count.takeIf { it > 1 && gender.adapter.count > 1 } }
        // Index 0 is the "Select" row, so 1 picks the first country and 2 picks the second gender.
        country.setSelection(1)
        gender.setSelection(2)
        text(activity, R.id.editFirstName, "Robin")
        text(activity, R.id.editLastName, "Gale")
        text(activity, R.id.editDisplayName, displayName)
        text(activity, R.id.editDateOfBirth, "1990-05-07")
        text(activity, R.id.editEmail, "robin@example.com")
        text(activity, R.id.editPassword, "ab12!xyz")
        // The password and its confirmation match, so the form has no mismatch to report.
        text(activity, R.id.editConfirmPassword, "ab12!xyz")
        return activity
    }

    private fun text(activity: AppCompatActivity, id: Int, value: String) =
        activity.findViewById<EditText>(id).setText(value)

    /**
     * Waits for the last outbox entry sent to this address with this kind, and returns its code
     * field as a string.
     */
    private fun lastCode(email: String, kind: String): String = idleUntil {
        backend.server.store().outbox.lastOrNull { it["to"].asString == email && it["kind"].asString == kind }
    }["code"].asString

    /** The error or success dialog on screen, the ones with a message and an OK button. */
    private fun messageDialog(): Dialog = idleUntil {
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.txtMsg) != null }
    }

    /**
     * Does not wait, so it returns null when no update dialog is up. This lets the maintenance
     * test assert that there is none.
     */
    private fun updateDialog() =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btnUpdate) != null }
}
