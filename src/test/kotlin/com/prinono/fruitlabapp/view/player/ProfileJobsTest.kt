/*
 * Drives the profile, follow, donation, menu and games screens through Robolectric activities and
 * checks each action by reading the rows it leaves in the server store. Each test opens an
 * activity, or the home screen plus a menu entry, then waits for network-filled text before
 * clicking. The waits pass a block to idleUntil in which takeIf turns a not-yet-matching value
 * into null, so the test goes on only once the expected value shows. The follows helper and the
 * store lookups turn each click into a check on stored data rather than on the screen alone.
 */
package com.prinono.fruitlabapp.view.player

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.rows
import com.prinono.fruitlabapp.shown
import com.prinono.fruitlabapp.view.game.GameActivity
import com.prinono.fruitlabapp.view.game.GameDetailFragment
import com.prinono.fruitlabapp.view.game.GamesFragment
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.homepage.MenuFragment
import com.prinono.fruitlabapp.view.profile.AboutProfileFragment
import com.prinono.fruitlabapp.view.profile.MyProfileFragment
import com.prinono.fruitlabapp.view.profile.ReferralFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Player profiles, donations, followers, editing my profile and links, and the games pages
 * against the backend stand-in, signed in as alex (u1, 500 PIPS).
 */
@RunWith(RobolectricTestRunner::class)
// The plain layouts stack every header view, so a tall screen leaves the tab pages room.
@Config(qualifiers = "w400dp-h1600dp")
class ProfileJobsTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Reads a child TextView's text as a String; an id that is not under this view fails with a
     * NullPointerException instead of returning an empty string.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * A reified type lets one helper build and start any activity; setup() runs create, start and
     * resume, and visible() attaches the window so views are measured and laid out before the test
     * touches them.
     */
    private inline fun <reified A : Activity> open(vararg extras: Pair<String, String>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), A::class.java)
        // Only String extras can be passed, each pair becoming one key and value on the intent.
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(A::class.java, intent).setup().visible().get()
    }

    /** Opens the profile page of [uid] the way a notification does, once its name shows. */
    private fun openProfile(uid: String, name: String): Pair<PlayersActivity, View> {
        val host = open<PlayersActivity>("uid" to uid)
        // The name check matters because the fragment can be shown before the profile request
        // returns; waiting on the name keeps later reads of counts and buttons from seeing blank
        // fields.
        val page = idleUntil { host.shown<PlayerProfileFragment>()?.takeIf { it.text(R.id.txtPlayerName1) == name } }
        return host to page
    }

    /**
     * Direction matters: from is the follower (userid) and to is the followed channel
     * (channel_userid), so follows("u1", "u3") is not the same check as follows("u3", "u1").
     */
    private fun follows(from: String, to: String) =
        backend.server.store().all("follows").any { it["userid"].asString == from && it["channel_userid"].asString == to }

    @Test
    fun playerPageShowsItsTabsThenFollowTogglesOffAndOn() {
        val (host, page) = openProfile("u3", "CaseyDev")
        // u3 starts with one follower, which is u1, so the first click on ll_follow below removes
        // that follow.
        assertEquals("1", page.text(R.id.txtFollowersValue))
        idleUntil { host.shown<PlayersPostsGridTabFragment>()?.rows(R.id.rvUserPosts) }
        idleUntil { host.shown<RankTabFragment>()?.takeIf { it.text(R.id.txtXpValue) == "7000" } }
        // Casey's 7000 XP earns all three emblems.
        assertEquals(3, idleUntil { host.shown<AwardsTabFragment>()?.rows(R.id.rvAwards) })
        val about = idleUntil { host.shown<PlayerAboutTabFragment>()?.takeIf { it.text(R.id.txtBioValue) == "Indie developer." } }
        assertEquals(View.GONE, about.findViewById<View>(R.id.imgEditBio).visibility) // another player's bio has no edit button

        page.findViewById<View>(R.id.ll_follow).performClick()
        // !follows(...) is true once the row is gone, and takeIf keeps it non-null only then, so
        // the wait ends on the unfollow.
        idleUntil { (!follows("u1", "u3")).takeIf { it } }
        // The second click waits for ll_follow to be clickable again, so it acts on the state
        // after the unfollow has come back instead of racing the first toggle.
        idleUntil { page.findViewById<View>(R.id.ll_follow).takeIf { it.isClickable } }
        page.findViewById<View>(R.id.ll_follow).performClick()
        idleUntil { follows("u1", "u3").takeIf { it } }
    }

    @Test
    fun aPlayerLinkOpensThatPlayersProfile() {
        // A slash in the query, as in a referrer address, is not part of the slug.
        val link = Intent(backend.ctx, PlayersActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://gamehub.example/player/CaseyDev?ref=https://gamehub.example/feed"))
        // The slug is read from the link's path; the query's own address holds another slash, and
        // the page must still open for the CaseyDev name.
        val host = Robolectric.buildActivity(PlayersActivity::class.java, link).setup().visible().get()
        idleUntil { host.shown<PlayerProfileFragment>()?.takeIf { it.text(R.id.txtPlayerName1) == "CaseyDev" } }
    }

    @Test
    fun donatingMoreThanTheBalanceIsRefusedThenADonationIsStored() {
        val (host, page) = openProfile("u2", "BlairB")
        page.findViewById<View>(R.id.img_donate).performClick()
        // Waiting for 500 in the available field ties the check to u1's loaded balance, which the
        // refusal below compares against.
        val donate = idleUntil { host.shown<DonatePipsFragment>()?.takeIf { it.text(R.id.txtPipsAvailableValue) == "500" } }
        // The button stays disabled until the terms are agreed.
        assertFalse(donate.findViewById<View>(R.id.btnDonatePips).isEnabled)
        donate.findViewById<android.widget.CheckBox>(R.id.checkBoxDonateAgree).isChecked = true
        // 600 is more than the 500 available, so the click shows the error text and stores no
        // donation.
        donate.findViewById<EditText>(R.id.editEnterPipsValue).setText("600")
        donate.findViewById<View>(R.id.btnDonatePips).performClick()
        assertEquals("Please enter value less than available PIPS", donate.text(R.id.errorPipsValue))
        // 100 fits the balance; after it is stored, u1's pips drop from 500 to 400, as the last
        // assertion checks.
        donate.findViewById<EditText>(R.id.editEnterPipsValue).setText("100")
        donate.findViewById<View>(R.id.btnDonatePips).performClick()
        // singleOrNull fails the wait if the refused 600 had also been stored, since there would
        // then be two rows from u1.
        val gift = idleUntil { backend.server.store().all("donations").singleOrNull { it["from"].asString == "u1" } }
        assertEquals("u2", gift["to"].asString)
        assertEquals(100L, gift["pips"].asLong)
        assertEquals(400L, backend.server.store().all("users").first { it["userid"].asString == "u1" }["pips"].asLong)
    }

    @Test
    fun followersAndFollowingOpenFromTheProfileCountsWithFollowButtons() {
        val (host, page) = openProfile("u1", "AlexPlays")
        page.findViewById<View>(R.id.txtFollowersValue).performClick()
        val followers = idleUntil { host.shown<FollowersPlayersFragment>()?.findViewById<RecyclerView>(R.id.rvPlayersList) }
        // The followers list is waited on until it has any rows, then must hold exactly two.
        assertEquals(2, idleUntil { followers.adapter?.itemCount?.takeIf { it > 0 } })
        // Following back Blair, who follows Alex, from her row.
        idleUntil { (0 until followers.childCount).map { followers.getChildAt(it) }.firstOrNull { it.text(R.id.txtPlayerName) == "BlairB" } }
            .findViewById<View>(R.id.ll_follow).performClick()
        idleUntil { follows("u1", "u2").takeIf { it } }
        page.findViewById<View>(R.id.txtFollowingValue).performClick()
        // Casey and now Blair.
        assertEquals(2, idleUntil { host.shown<FollowingPlayersFragment>()?.rows(R.id.rvPlayersList) })
    }

    @Test
    fun followingSearchFiltersByNameAndClearShowsAllAgain() {
        val (host, page) = openProfile("u1", "AlexPlays")
        page.findViewById<View>(R.id.txtFollowingValue).performClick()
        // The list starts with one followed player, u3, and no other.
        val following = idleUntil { host.shown<FollowingPlayersFragment>()?.takeIf { it.rows(R.id.rvPlayersList) == 1 } }
        val list = following.findViewById<RecyclerView>(R.id.rvPlayersList)
        val clear = following.findViewById<View>(R.id.clear_search)
        following.findViewById<EditText>(R.id.editSearch).setText("blair")
        // With only u3 followed, "blair" matches no row, and typing text makes the clear_search
        // button visible.
        idleUntil { (list.adapter!!.itemCount == 0 && clear.visibility == View.VISIBLE).takeIf { it } }
        // The name as shown, capitals and all, still matches.
        following.findViewById<EditText>(R.id.editSearch).setText("Casey")
        // "Casey" keeps its capitals and still brings back the one row.
        idleUntil { (list.adapter!!.itemCount == 1).takeIf { it } }
        clear.performClick()
        // Clearing empties the search, restores the full list of one and hides the clear button
        // again.
        idleUntil { (list.adapter!!.itemCount == 1 && clear.visibility == View.GONE).takeIf { it } }
    }

    @Test
    fun playersMenuListsPlayersAndOpensOne() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        home.findViewById<View>(R.id.playersMenu).performClick()
        // rows returns null until the list can be counted, so any count, even zero, ends the wait.
        val list = idleUntil { home.shown<FeaturedPlayerTabFragment>()?.takeIf { it.rows(R.id.rvPlayersList) != null } }
        val row = idleUntil { list.findViewById<RecyclerView>(R.id.rvPlayersList).findViewHolderForAdapterPosition(0) }.itemView
        // The name is read from the first row before the click so the profile that opens can be
        // matched to it, whatever player the server lists first.
        val name = row.text(R.id.txtPlayerName)
        row.performClick()
        idleUntil { home.shown<PlayerProfileFragment>()?.takeIf { it.text(R.id.txtPlayerName1) == name } }
    }

    @Test
    fun editMyProfileSavesTheNewStatusAndBio() {
        val (host, page) = openProfile("u1", "AlexPlays")
        page.findViewById<View>(R.id.txtEdit).performClick()
        // Waiting until the first name is filled keeps the loaded profile from overwriting the
        // status and bio typed below.
        val edit = idleUntil { host.shown<MyProfileFragment>()?.takeIf { it.findViewById<EditText>(R.id.editFirstName).text.toString() == "Alex" } }
        edit.findViewById<EditText>(R.id.edtStatus).setText("Back from holiday")
        edit.findViewById<EditText>(R.id.edtBiography).setText("Retro speedrunner.")
        edit.findViewById<View>(R.id.btnUpdateProfile).performClick()
        // The stored biostatus is polled until the update reaches the server, and the biography is
        // checked from that same row.
        val me = idleUntil {
            backend.server.store().all("users").first { it["userid"].asString == "u1" }
                .takeIf { it["biostatus"].asString == "Back from holiday" }
        }
        assertEquals("Retro speedrunner.", me["biography"].asString)
    }

    /** From the home screen: my profile, its menu, then the menu entry titled [title]. */
    private fun openMenuEntry(title: Int): HomePageActivity {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        home.findViewById<View>(R.id.profileMenu).performClick()
        idleUntil { home.shown<PlayerProfileFragment>()?.takeIf { it.text(R.id.txtPlayerName1) == "AlexPlays" } }
            .findViewById<View>(R.id.imgMenu).performClick()
        val menu = idleUntil { home.shown<MenuFragment>()?.findViewById<RecyclerView>(R.id.rvMenu) }
        idleUntil {
            (0 until menu.childCount).map { menu.getChildAt(it) }.firstOrNull { it.text(R.id.txtMenuTitle) == home.getString(title) }
        }.performClick()
        return home
    }

    @Test
    fun donateFromTheMenuFindsAPlayerByNameAndDonatesToHer() {
        val home = openMenuEntry(R.string.donate)
        val donate = idleUntil { home.shown<DonatePipsFragment>()?.takeIf { it.text(R.id.txtPipsAvailableValue) == "500" } }
        // A lowercase "casey" finds CaseyDev, and clicking the first search result selects her as
        // the recipient.
        donate.findViewById<EditText>(R.id.editSearchPlayer).setText("casey")
        val found = donate.findViewById<RecyclerView>(R.id.rvPlayerSearch)
        idleUntil { found.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        assertEquals("CaseyDev", donate.text(R.id.txtSelectedPlayerName))
        donate.findViewById<android.widget.CheckBox>(R.id.checkBoxDonateAgree).isChecked = true
        donate.findViewById<EditText>(R.id.editEnterPipsValue).setText("50")
        donate.findViewById<View>(R.id.btnDonatePips).performClick()
        val gift = idleUntil { backend.server.store().all("donations").singleOrNull { it["from"].asString == "u1" } }
        assertEquals("u3", gift["to"].asString)
    }

    @Test
    fun editSocialLinksFromTheMenuSavesThem() {
        // The tiktok value is seeded before the page opens so it is loaded with the other links.
        backend.server.store().all("users").first { it["userid"].asString == "u1" }.addProperty("tiktok", "alextok")
        val home = openMenuEntry(R.string.edit_social)
        // The wait on the twitter field being "alexplays" ensures the loaded links are in place
        // before youtube is edited.
        val about = idleUntil { home.shown<AboutProfileFragment>()?.takeIf { it.findViewById<EditText>(R.id.editTwitter).text.toString() == "alexplays" } }
        about.findViewById<EditText>(R.id.editYoutube).setText("alexyt")
        about.findViewById<View>(R.id.txtSaveSocialPage).performClick()
        idleUntil { backend.server.store().all("users").first { it["userid"].asString == "u1" }["youtube"]?.asString?.takeIf { it == "alexyt" } }
        // The link that was not edited is sent back as loaded.
        assertEquals("alextok", backend.server.store().all("users").first { it["userid"].asString == "u1" }["tiktok"].asString)
    }

    @Test
    fun referralScreenShowsMyLinkAndReferredPlayers() {
        val home = openMenuEntry(R.string.referral)
        val referral = idleUntil { home.shown<ReferralFragment>()?.takeIf { it.text(R.id.txtYourReferralLinkValue).isNotEmpty() } }
        // The link is the server's base URL followed by "ref/" and the user id, here "ref/u1".
        assertEquals(backend.server.baseUrl() + "ref/u1", referral.text(R.id.txtYourReferralLinkValue))
        // Dana signed up through Alex's link and is not verified yet.
        assertEquals("1", referral.text(R.id.txtUnverifiedValue))
    }

    @Test
    fun gamesCatalogueOpensAGamePageWhereARatingIsStored() {
        // Opened with no extras, GameActivity shows the games list first.
        val host = open<GameActivity>()
        val list = idleUntil { host.shown<GamesFragment>()?.takeIf { it.rows(R.id.rvGames) == 3 } }
        val rv = list.findViewById<RecyclerView>(R.id.rvGames)
        // Scrolling first makes sure row 2 has a view holder to click.
        rv.scrollToPosition(2)
        // Sorted by name, the third game is Star Blaster.
        idleUntil { rv.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        val game = idleUntil { host.shown<GameDetailFragment>()?.takeIf { it.text(R.id.txtGameName) == "Star Blaster" } }
        game.findViewById<View>(R.id.txtRate).performClick()
        val dialog = idleUntil { ShadowDialog.getLatestDialog() }
        val submit = dialog.findViewById<View>(R.id.btnSubmitRating)
        // Submitting stays disabled until a rating row is picked.
        assertFalse(submit.isEnabled) // until a rating is picked
        // Adapter position 4 is the fifth rating choice, and it is stored as rating 5, as checked
        // below.
        idleUntil { dialog.findViewById<RecyclerView>(R.id.rvGameRatings).findViewHolderForAdapterPosition(4) }.itemView.performClick()
        assertTrue(submit.isEnabled)
        submit.performClick()
        // g2 is the id stored for Star Blaster, and the rating row must carry u1 as its author.
        val rating = idleUntil { backend.server.store().all("game_ratings").firstOrNull { it["gameid"].asString == "g2" } }
        assertEquals("u1", rating["userid"].asString)
        assertEquals(5L, rating["rating"].asLong)
    }
}
