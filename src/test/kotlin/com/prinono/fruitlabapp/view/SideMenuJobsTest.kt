/*
 * Drives the home activity under Robolectric against the backend rule and follows three user
 * paths: the useful-information rows reached from the profile and the menu, the XP page leading
 * into a grapevine entry and its detail, and the maintenance and update-required dialogs that are
 * raised and cleared by writing database values. Each test builds its own activity. It then waits
 * with idleUntil at every screen change, because the next fragment, row or dialog only exists
 * after the main looper has run.
 */
package com.prinono.fruitlabapp.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.shown
import com.prinono.fruitlabapp.utility.Navigation
import com.prinono.fruitlabapp.view.dailyXpBonus.XpFragment
import com.prinono.fruitlabapp.view.game.GameActivity
import com.prinono.fruitlabapp.view.grapevine.GrapevineDetailFragment
import com.prinono.fruitlabapp.view.grapevine.GrapevineFragment
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.homepage.MenuFragment
import com.prinono.fruitlabapp.view.homepage.UsefulInformationFragment
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The side menu's useful-information page, the XP page's way to the grapevine, the record
 * screen's controls and the maintenance and update dialogs, signed in as alex.
 */
@RunWith(RobolectricTestRunner::class)
class SideMenuJobsTest {
    /**
     * Each test gets a fresh rule. The grapevine test edits the rule's store before building its
     * activity, so the screen loads the changed entry.
     */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun usefulInformationRowsShowTheirWordsAndOpenTheirPages() {
        // visible() attaches the window, so views get measured and laid out; the height checks
        // below depend on that.
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        home.findViewById<View>(R.id.profileMenu).performClick()
        // Profile, then menu, then help: each tap target exists only once the previous fragment is
        // shown, so every step waits for it first.
        idleUntil { home.shown<PlayerProfileFragment>() }.findViewById<View>(R.id.imgMenu).performClick()
        idleUntil { home.shown<MenuFragment>() }.findViewById<View>(R.id.imgHelp).performClick()
        // A fragment can be shown before it has been laid out, so waiting for a positive height
        // keeps the per-row isShown and height checks from failing too early.
        val page = idleUntil { home.shown<UsefulInformationFragment>()?.takeIf { it.height > 0 } }
        // Fifteen row container ids, each paired with the string resource its label must show.
        val rows = mapOf(
            R.id.clAboutUs to R.string.about_us, R.id.clFAQ to R.string.faq, R.id.clAPress to R.string.press,
            R.id.clAdvertise to R.string.advertise, R.id.clHowToEarnXP to R.string.how_to_earn_xp,
            R.id.clAwards to R.string.awards, R.id.clPrivacyPolicy to R.string.privacy_policy,
            R.id.clTermsOfUse to R.string.terms_of_use, R.id.clTrademarkPolicy to R.string.trademark_policy,
            R.id.clCommunityGuidelines to R.string.community_guidelines, R.id.clDMCAGuidelines to R.string.dmca_guidelines,
            R.id.clHatefulConduct to R.string.hateful_conduct, R.id.clMusicGuidelines to R.string.music_guidelines,
            R.id.clSexualContent to R.string.sexual_content, R.id.clPhotosensitive to R.string.photosensitive_seizure_warning,
        )
        for ((row, word) in rows) {
            // The label is taken to be the first child of each row group; a row with another first
            // child fails the cast or the text check.
            val label = page.findViewById<ViewGroup>(row).getChildAt(0) as TextView
            assertEquals(home.getString(word), label.text.toString())
            assertTrue(label.isShown && label.height > 0)
        }
        // Tapping a row starts an activity, and nextStartedActivity returns the most recently
        // started intent, so its data string is the page address that was opened.
        page.findViewById<View>(R.id.clPrivacyPolicy).performClick()
        assertEquals("https://app.example/content/privacy-policy", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun xpPageOpensTheGrapevine() {
        // An entry with no closing date.
        backend.server.store().all("grapevines").single().remove("entriesby")
        // The navigation extra opens the home activity directly on the XP page, with no menu taps.
        val intent = Intent(backend.ctx, HomePageActivity::class.java).putExtra("navigation", Navigation.XP)
        val home = Robolectric.buildActivity(HomePageActivity::class.java, intent).setup().visible().get()
        idleUntil { home.shown<XpFragment>() }.findViewById<View>(R.id.imgGrapevine).performClick()
        val list = idleUntil { home.shown<GrapevineFragment>()?.findViewById<RecyclerView>(R.id.rvGrapevine) }
        // Row 0 only has a view holder once the list has laid it out, hence the wait.
        val row = idleUntil { list.findViewHolderForAdapterPosition(0) }.itemView
        // With entriesby removed, the date part is empty and the label keeps only its prefix and
        // trailing space; the detail screen must show the same text.
        assertEquals("Entries by: ", row.findViewById<TextView>(R.id.tvPublishedDate).text.toString())
        row.performClick()
        val detail = idleUntil { home.shown<GrapevineDetailFragment>() }
        assertEquals("Entries by: ", detail.findViewById<TextView>(R.id.tvPublishedDate).text.toString())
    }

    @Test
    fun maintenanceAndRequiredUpdateDialogsSayWhatIsHappening() {
        // The dialogs react to values written through this database instance while the activity is
        // open.
        val db = FirebaseDatabase.getInstance()
        val screen = Robolectric.buildActivity(GameActivity::class.java).setup().visible().get()
        // Matches only the newest dialog that is still showing and contains the given view, so an
        // older or dismissed dialog is never picked.
        fun dialogWith(id: Int) = idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null } }

        // allow_app 0 raises the maintenance dialog. Writing 1 must dismiss it, and the test waits
        // for that before the version check so the two dialogs are never on screen together.
        db.getReference("android_maintenance/allow_app").setValue(0)
        val maintenance = dialogWith(R.id.txtMaintenance)
        assertEquals(screen.getString(R.string.app_under_maintenance), maintenance.findViewById<TextView>(R.id.txtMaintenance).text.toString())
        db.getReference("android_maintenance/allow_app").setValue(1)
        // takeIf turns false into null, so the wait lasts until the dialog is no longer showing.
        idleUntil { (!maintenance.isShowing).takeIf { it } }

        // The installed build is older than the one the database names.
        db.getReference("server-a/android_version_code").setValue(1000)
        val update = dialogWith(R.id.txtUpdateRequired)
        assertEquals(screen.getString(R.string.update_required), update.findViewById<TextView>(R.id.txtUpdateRequired).text.toString())
        // A code of 1 no longer exceeds the installed build, so the update dialog must close.
        db.getReference("server-a/android_version_code").setValue(1)
        idleUntil { (!update.isShowing).takeIf { it } }
    }
}
