/*
 * Drives the arcade challenge screens end to end under Robolectric against the server held by
 * BackendRule, signed in as u1, and checks both the views and the server's store afterwards.
 * Screens are opened through host or by building activities directly. Every wait goes through
 * idleUntil with a block that answers null until its condition holds. Seed challenges are reshaped
 * in the store with awaiting before any screen loads, so the screens fetch the altered rows.
 * Balances are read back through pips, and the expected numbers chain from u1's 500 PIPS, each
 * stake, refund or prize added or taken in order.
 */
package com.prinono.fruitlabapp.view.arcade

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.SpinnerSelectsOnLayout
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.ArcadeAPIService
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.getArcadeFeatureGames
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.view.player.PlayersActivity
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Head-to-head challenges against the backend stand-in, signed in as alex (u1, 500 PIPS): creating
 * one, finding public ones, and playing out my own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpinnerSelectsOnLayout::class])
class ChallengeJobsTest {
    /**
     * JUnit builds a new test instance, and with it a new BackendRule, for each test method.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * Builds and shows a HomePageActivity, adds the fragment under its simple class name with no
     * animation, then drains the main looper once so the transaction and its first posted work
     * have run before the caller looks at its views.
     */
    private fun host(fragment: Fragment) = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get().also {
        it.addFragment(fragment, true, fragment.javaClass.simpleName, AnimationType.NONE)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Searches the top-level fragments plus one level of their children, so a fragment nested in a
     * pager or host fragment is found; deeper nesting is not searched. lastOrNull returns the most
     * recently listed match, or null while none exists yet, which lets idleUntil keep waiting.
     */
    private inline fun <reified F : Fragment> FragmentManager.find(): F? =
        fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<F>().lastOrNull()

    /**
     * Reads the store directly; first throws if no challenge has that id.
     */
    private fun challenge(id: String) = backend.server.store().all("challenges").first { it["id"].asString == id }

    /**
     * u1's PIPS balance straight from the store, used to check each stake and refund.
     */
    private fun pips() = backend.server.store().all("users").first { it["userid"].asString == "u1" }["pips"].asLong

    /** Turns a seed challenge into one awaiting its opponent. */
    private fun awaiting(id: String, challenger: String, opponent: String, type: String) = challenge(id).apply {
        // Drops both scores and the winner so the seed row reads as unplayed, then sets status 0,
        // the same status the first test expects on a newly created challenge.
        listOf("challenger_score", "challegee_score", "winner").forEach { remove(it) }
        addProperty("challenge_status", 0); addProperty("challenger_userid", challenger)
        addProperty("opponent_id", opponent); addProperty("challenge_type", type)
    }

    /** Lays the list out and returns its row views in adapter order. */
    private fun rows(rv: RecyclerView): List<View> {
        // Measuring at a fixed 1080 by 4000 pixels and laying out makes the RecyclerView bind
        // every row that fits; findViewHolderForAdapterPosition then finds each one, and the !!
        // fails if the list holds more rows than fit in that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until (rv.adapter?.itemCount ?: 0)).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Each row's txt_ref text; the tests expect "A" followed by the challenge id, so ch2 reads
     * "Ach2".
     */
    private fun refs(rv: RecyclerView) = rows(rv).map { it.findViewById<TextView>(R.id.txt_ref).text.toString() }

    /**
     * getShownDialogs keeps dialogs that were already dismissed, so the isShowing check and
     * lastOrNull pick the newest open dialog holding the view; this matters when several confirm
     * dialogs with btnConfirm appear in one test.
     */
    private fun dialogWith(id: Int): Dialog =
        idleUntil { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null } }

    /**
     * Fills the stake and win fields of the open create dialog and submits it. The wait on the
     * game spinner's adapter count keeps the click from landing before the dialog's game list has
     * entries.
     */
    private fun create(activity: FragmentActivity, stake: String, win: String) {
        val dialog = idleUntil { activity.supportFragmentManager.find<CreateChallengeDialogFragment>() }
        idleUntil { dialog.binding.spinnerGame.adapter?.count?.takeIf { it > 0 } }
        dialog.binding.txtPipToChallenge.setText(stake)
        dialog.binding.txtPipToWin.setText(win)
        dialog.binding.btnCreateChallenge.performClick()
    }

    @Test
    fun challengesCreatedFromAGamePageAndAProfileAreStakedAndListedInMyChallenges() {
        // Game detail for game a1, passed as the gameId argument.
        val detail = HeadToHeadGameDetailFragment().apply { arguments = Bundle().apply { putString("gameId", "a1") } }
        val home = host(detail)
        detail.requireView().findViewById<View>(R.id.imgCreateChallenge).performClick()
        create(home, "120", "200")
        // Only the server row counts here: the wait ends when the store holds an awaiting
        // challenge from u1.
        val made = idleUntil { backend.server.store().all("challenges").firstOrNull { it["challenger_userid"].asString == "u1" && it["challenge_status"].asInt == 0 } }
        // A challenge opened from a game page is stored as Public with an empty opponent_id, and
        // with the game id and both amounts as typed.
        assertEquals(listOf("a1", "Public", "", "120", "200"),
            listOf("game_id", "challenge_type", "opponent_id", "pips_to_challenge", "pips_for_winning").map { made[it].asString })
        // Only the stake is taken at creation: 500 minus 120 is 380; the 200 to win is not
        // deducted.
        assertEquals(380L, pips())
        // The app then opens My Challenges, the new challenge on top.
        val mine = idleUntil { home.supportFragmentManager.find<AllMyChallengeFragment>() }
        // "A" plus the new id on the first row shows the newest challenge is listed on top.
        idleUntil { refs(mine.binding.rvChallengeList).firstOrNull()?.takeIf { it == "A" + made["id"].asString } }

        // Opens u2's profile in its own activity; waiting for the name "BlairB" makes sure the
        // profile has loaded before its challenge button is clicked.
        val profile = Robolectric.buildActivity(PlayersActivity::class.java, Intent().putExtra("uid", "u2")).setup().visible().get()
        val page = idleUntil { profile.supportFragmentManager.find<PlayerProfileFragment>()?.view
            ?.takeIf { it.findViewById<TextView>(R.id.txtPlayerName1).text.toString() == "BlairB" } }
        page.findViewById<View>(R.id.img_challenge).performClick()
        create(profile, "50", "80")
        val direct = idleUntil { backend.server.store().all("challenges").firstOrNull { it["opponent_id"].asString == "u2" } }
        // Opened from a profile, the challenge is Private and aimed at that player, with no
        // opponent typed.
        assertEquals("Private", direct["challenge_type"].asString)
        // Stakes add up across the test: 380 minus 50 leaves 330.
        assertEquals(330L, pips())
    }

    @Test
    fun aPrivateChallengeGoesToTheOpponentPickedFromThePlayerSearch() {
        val detail = HeadToHeadGameDetailFragment().apply { arguments = Bundle().apply { putString("gameId", "a1") } }
        val home = host(detail)
        detail.requireView().findViewById<View>(R.id.imgCreateChallenge).performClick()
        // The takeIf on view waits until the dialog's view exists, since its binding is used
        // straight after.
        val dialog = idleUntil { home.supportFragmentManager.find<CreateChallengeDialogFragment>()?.takeIf { it.view != null } }
        dialog.binding.spinnerChallenge.setSelection(1) // Private
        // A lowercase part of the name is enough for the search to list exactly one player;
        // picking that row fills in the full name "BlairB".
        dialog.binding.edtOpponent.setText("blai")
        val found = idleUntil { dialog.binding.rvOpponent.takeIf { it.visibility == View.VISIBLE && it.adapter?.itemCount == 1 } }
        rows(found).single().performClick()
        assertEquals("BlairB", dialog.binding.edtOpponent.text.toString())
        create(home, "40", "70")
        val made = idleUntil { backend.server.store().all("challenges").firstOrNull { it["challenger_userid"].asString == "u1" && it["challenge_status"].asInt == 0 } }
        // The stored opponent_id is the picked player's id u2, not the typed text.
        assertEquals(listOf("Private", "u2", "40"), listOf("challenge_type", "opponent_id", "pips_to_challenge").map { made[it].asString })
    }

    @Test
    fun aPrivateChallengeToATypedNameNotPickedFromTheSearchIsRefused() {
        val detail = HeadToHeadGameDetailFragment().apply { arguments = Bundle().apply { putString("gameId", "a1") } }
        val home = host(detail)
        detail.requireView().findViewById<View>(R.id.imgCreateChallenge).performClick()
        val dialog = idleUntil { home.supportFragmentManager.find<CreateChallengeDialogFragment>()?.takeIf { it.view != null } }
        dialog.binding.spinnerChallenge.setSelection(1) // Private
        // Typing the full name still lists the player, but the row is never picked, so creating is
        // refused with the error shown on the dialog.
        dialog.binding.edtOpponent.setText("BlairB")
        idleUntil { dialog.binding.rvOpponent.takeIf { it.visibility == View.VISIBLE && it.adapter?.itemCount == 1 } }
        create(home, "40", "70")
        assertEquals("Please Enter Opponent", dialog.binding.lblOpponentError.text.toString())
    }

    @Test
    fun liveChallengesOfAGameLoadPageAfterPageAsTheListScrolls() {
        val api = RetrofitClient.getClient()!!.create(ArcadeAPIService::class.java)
        // Created straight through the API with the stored token, each call synchronous, so all 25
        // rows exist before the screen's first fetch; at ten per page that gives pages of 10, 10
        // and 5.
        repeat(25) { // three pages of ten
            api.createChallenge("bearer " + backend.ctx.getToken(), hashMapOf("game_id" to "a1", "pips_to_challenge" to "5",
                "pips_for_winning" to "8", "challenge_type" to "Public", "opponent_id" to "")).execute()
        }
        val detail = HeadToHeadGameDetailFragment().apply { arguments = Bundle().apply { putString("gameId", "a1") } }
        host(detail)
        // The live list is a child of the detail fragment; the wait ends on the first page of 10
        // rows.
        val list = idleUntil { detail.childFragmentManager.find<LiveChallengeTabFragment>()?.view
            ?.findViewById<RecyclerView>(R.id.rvChallengeList)?.takeIf { it.adapter?.itemCount == 10 } }
        // Each pass measures the list at a short 400-pixel height, scrolls past its end and checks
        // the count, and the block is retried until the next page has arrived: first 10 to 20,
        // then 20 to 25. At that height the list cannot show every row at once, so the scroll to
        // the end actually moves it.
        for (shown in listOf(20, 25)) idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 400)
            list.scrollBy(0, 5000) // to the end of the list
            list.adapter?.itemCount?.takeIf { it == shown }
        }
    }

    @Test
    fun findChallengesKeepTheRowsShownWhenTheNextPageLoads() {
        val api = RetrofitClient.getClient()!!.create(ArcadeAPIService::class.java)
        // Twelve challenges: a first page of 10 and a second of 2.
        repeat(12) { // two pages
            api.createChallenge("bearer " + backend.ctx.getToken(), hashMapOf("game_id" to "a1", "pips_to_challenge" to "5",
                "pips_for_winning" to "8", "challenge_type" to "Public", "opponent_id" to "")).execute()
        }
        val find = ArcadeFindChallengeFragment()
        host(find)
        val list = idleUntil { find.view?.findViewById<RecyclerView>(R.id.rvChallengeList)?.takeIf { it.adapter?.itemCount == 10 } }
        idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 400)
            list.scrollBy(0, 5000) // to the end of the list
            // Reaching 12, not 2, shows the second page was added after the first page's rows
            // rather than replacing them.
            list.adapter?.itemCount?.takeIf { it == 12 }
        }
    }

    @Test
    fun findChallengesSortsByPipsFiltersByGameAndCancelsMyOwn() {
        // ch1 becomes u1's own Public challenge with no opponent, and ch2 a Public one by u3;
        // listed newest first, ch2 comes before ch1.
        awaiting("ch1", "u1", "", "Public") // Rocket Run, 20 PIPS staked
        challenge("ch2").addProperty("challenge_type", "Public") // Cave Quest by casey, 10 PIPS, newer
        val home = host(ArcadeHomeFragment())
        // Waits for the featured games, because the filter dialog offers them as its game rows.
        idleUntil { home.getArcadeFeatureGames()?.takeIf { it.isNotEmpty() } } // the filter offers the featured games
        home.findViewById<View>(R.id.cl_challenges).performClick()
        val challenges = idleUntil { home.supportFragmentManager.find<ArcadeNewChallengesFragment>()?.view }
        challenges.findViewById<View>(R.id.card_public_challenges).performClick()
        val find = idleUntil { home.supportFragmentManager.find<ArcadeFindChallengeFragment>() }
        // The default order puts ch2, the newer, first.
        val list = idleUntil { find.view?.findViewById<RecyclerView>(R.id.rvChallengeList)?.takeIf { refs(it) == listOf("Ach2", "Ach1") } }

        // Opens the filter-and-sort dialog, clicks the row at the given index in whichever list
        // the caller picks, then applies; the dialog is used only once its view exists.
        fun filter(row: Int, choose: (ArcadeFilterAndSortDialog) -> RecyclerView) {
            find.requireView().findViewById<View>(R.id.imgFilter).performClick()
            val dialog = idleUntil { home.supportFragmentManager.find<ArcadeFilterAndSortDialog>()?.takeIf { it.view != null } }
            rows(choose(dialog))[row].performClick()
            dialog.requireView().findViewById<View>(R.id.btnApplyFilter).performClick()
        }
        filter(2) { it.requireView().findViewById(R.id.rvSort) } // Challenger PIPs (High to Low)
        // Sorted by stake, ch1's 20 PIPS beats ch2's 10, so the order flips.
        idleUntil { refs(list).takeIf { it == listOf("Ach1", "Ach2") } }
        filter(0) { it.requireView().findViewById(R.id.rvFilter) } // Rocket Run
        // Filtering to ch1's game leaves only ch1.
        idleUntil { refs(list).takeIf { it == listOf("Ach1") } }

        // Cancelling from the find list needs no confirm click, unlike My Challenges below. The
        // status goes to 5 and the 20 staked come back: 500 plus 20 is 520.
        rows(list)[0].findViewById<View>(R.id.btn_cancel).performClick()
        idleUntil { challenge("ch1")["challenge_status"].asInt.takeIf { it == 5 } }
        assertEquals(520L, pips())
        // With the filter still applied, the count label reads "(0)" once ch1 is gone.
        idleUntil { find.requireView().findViewById<TextView>(R.id.txt_count).text.toString().takeIf { it == "(0)" } }
    }

    @Test
    fun myChallengesCancelsASentOneAcceptsAndPlaysAReceivedOneAndShowsTheWinner() {
        // ch1 was sent by u1 to u2, and ch2 by u3 to u1; both are listed, ch2 first.
        awaiting("ch1", "u1", "u2", "direct") // alex challenged blair at Rocket Run, 20 PIPS staked
        awaiting("ch2", "u3", "u1", "direct") // casey challenged alex at Cave Quest: 10 PIPS, 18 to win
        val challenges = ArcadeNewChallengesFragment()
        val home = host(challenges)
        val mine = idleUntil { challenges.childFragmentManager.find<AllMyChallengeFragment>() }
        val list = idleUntil { mine.view?.findViewById<RecyclerView>(R.id.rvChallengeList)?.takeIf { refs(it) == listOf("Ach2", "Ach1") } }

        // Row 1 is ch1, the one u1 sent. Cancelling needs the confirm click, then the row leaves
        // the list, its status becomes 5 and the 20 PIPS come back, giving 520.
        rows(list)[1].findViewById<View>(R.id.btn_cancel).performClick()
        dialogWith(R.id.btnConfirm).findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { refs(list).takeIf { it == listOf("Ach2") } }
        assertEquals(5, challenge("ch1")["challenge_status"].asInt)
        assertEquals(520L, pips())

        // Accepting ch2 takes u1's 10 PIPS stake, 520 down to 510, and shows the row's Play
        // button.
        rows(list)[0].findViewById<View>(R.id.btn_accept).performClick()
        dialogWith(R.id.btnConfirm).findViewById<View>(R.id.btnConfirm).performClick()
        val play = idleUntil { rows(list)[0].findViewById<View>(R.id.btn_play).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(510L, pips())

        // Edits the store to show u3 has already played with 500, so u1's turn decides the
        // challenge.
        challenge("ch2").apply { addProperty("challenger_score", 500); addProperty("challenge_status", 3) } // casey has played
        play.performClick()
        dialogWith(R.id.btnConfirm).findViewById<View>(R.id.btnConfirm).performClick()
        // The game is launched for a result; its intent carries the game's address as "game_url".
        val started = idleUntil { shadowOf(home).nextStartedActivityForResult }
        val url = started.intent.getStringExtra("game_url")!!
        // The score is sent to the server with a plain GET before the page-finished callback, so
        // the server holds 900 before the game screen is told the page finished.
        URL("$url?score=900").readText() // the web game reports its score
        // Builds the game screen from the very intent home started and fakes the end of the page
        // load with the score query. It expects RESULT_OK, which is then handed back to home as
        // the activity result.
        val game = Robolectric.buildActivity(GamePlayActivity::class.java, started.intent).setup().get()
        val web = game.findViewById<WebView>(R.id.webView)
        shadowOf(web).webViewClient.onPageFinished(web, "$url?score=900")
        assertEquals(Activity.RESULT_OK, shadowOf(game).resultCode)
        shadowOf(home).receiveResult(started.intent, shadowOf(game).resultCode, shadowOf(game).resultIntent)
        // Advances the main looper's clock three seconds so work delayed after the result runs
        // before the winner dialog is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val winner = dialogWith(R.id.txtPipWon)
        assertEquals("Cave Quest", winner.findViewById<TextView>(R.id.txtGameValue2).text.toString())
        // 900 beats 500, so u1 wins the 18 to win: 510 plus 18 is 528.
        assertEquals("18", winner.findViewById<TextView>(R.id.txtPipWon).text.toString())
        assertEquals(528L, pips())
        winner.findViewById<View>(R.id.tvClose).performClick()
        // Closing the winner dialog empties the list and leaves the pager on page index 2.
        idleUntil { list.adapter?.itemCount?.takeIf { it == 0 } }
        assertEquals(2, challenges.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }
}
